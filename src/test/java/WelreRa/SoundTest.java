/*
 * Checks which sound clips play: an SMS from the saved object's number, followed by the report
 * command, must play one fixed queue, and picking an item when idle must play only a click. Each
 * check takes a mark from quiet() and compares the clips played since that mark.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sounds: the voice report of an alarm SMS and the click of an item change. */
public class SoundTest {

    /**
     * Runs once, so both tests share the started phone and its one saved object.
     */
    @BeforeClass
    public static void startWithAnObject() throws Exception {
        start();
        saveObjects("Дом", "+380501234500");
    }

    @Test
    public void voiceReportPlaysTheQueuedClipsInOrder() throws Exception {
        receive("+380501234500", "10/ 3,A9,");
        int first = quiet();
        press("Рассказать последнее");
        String[] queue = {"/click.wav", "/new_mesage.wav", "/alarm.wav", "/in_3.wav", "/pause.wav", "/wr_1.wav", "/dat_offline.wav",
            "/pause.wav", "/battary.wav", "/battery_ok.wav", "/pause.wav", "/in_state.wav", "/in_ok.wav", "/pause.wav",
            "/tamper.wav", "/tamper_bad.wav"};
        assertEquals(Arrays.asList(queue), Arrays.asList(playedFrom(first)));
        // A new mark keeps the report's clips out of the click check.
        first = quiet();
        pick(choice(1), 2);
        assertEquals("idle again: an item change clicks", Arrays.asList("/click.wav"), Arrays.asList(playedFrom(first)));
    }

    @Test
    public void itemChangeClicksWhenIdle() throws Exception {
        int first = quiet();
        pick(choice(1), 1);
        assertEquals(Arrays.asList("/click.wav"), Arrays.asList(playedFrom(first)));
    }
}
