/*
 * Drives the control screen of one MIDlet, started once for the whole class, and checks the URL
 * each command asks the dialer for and what the about alert shows. Every dialed command takes the
 * password from the screen's first text field, so each test starts by emptying it. dial() hands
 * out queued URLs in order, so each command needs its own dial() call, or a later check reads an
 * older URL.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The control screen's jobs: start, call commands, outputs and inputs, SMS request, top-up, about. */
public class ControlTest {

    /**
     * The MIDlet is started once here, so record stores and the played-sound list carry over from
     * one test to the next.
     */
    @BeforeClass
    public static void startPhone() throws Exception {
        start();
    }

    /** Back to the control screen with an empty password field. */
    @Before
    public void backHome() throws Exception {
        // home() presses Назад at most three times, so a test must not leave the MIDlet more than
        // three screens deep.
        home();
        // Clears a password that an earlier test typed, which would otherwise show up in this
        // test's dialed URLs.
        type(field(0), "");
    }

    @Test
    public void startShowsControlScreenAndListensForSms() throws Exception {
        assertEquals("GSM 3x5 - режим управления", form.getTitle());
        assertEquals("Объект 1", choice(0).getString(0));
        ChoiceGroup commands = choice(1);
        // control(n) picks by index in this list, so every index used below depends on this order
        // of twelve entries.
        assertEquals(12, commands.size());
        assertEquals("Поставить на охрану", commands.getString(0));
        assertEquals("Пополнить счет", commands.getString(11));
        assertTrue(commandLabels().contains("Выбрать"));
        // Waits until no sound has played for twenty checks 50 ms apart, so the start sound is in
        // the list before it is read.
        quiet();
        assertEquals("/java_on.wav", played.get(0));
        // receive() fails unless the inbox file is taken and an alert appears, so this proves the
        // listener started.
        assertEquals("Новое сообщение", receive("+380001112233", "1/ 5;").getTitle());
    }

    @Test
    public void callCommandsDialThePasswordAndCode() throws Exception {
        // Each pair is a control-list index and the code dialed after the password; entry 3 dials
        // only the number and is checked on its own below.
        String[][] codes = {{"0", "12"}, {"1", "14"}, {"2", "13"}, {"4", "29"}, {"5", "39"}, {"10", "28"}};
        type(field(0), "1234");
        for (String[] code : codes) {
            control(Integer.parseInt(code[0]));
            // With password 1234 and index 1 the URL is tel:0p*1234*14ppp*80, where 0 is the first
            // object's number in a fresh store.
            assertEquals("tel:0p*1234*" + code[1] + "ppp*80", dial());
        }
        type(field(0), "");
        control(0);
        // With an empty password the whole *password segment goes, not just the digits.
        assertEquals("without a password", "tel:0p*12ppp*80", dial());
        control(3);
        assertEquals("tel:0", dial());
    }

    @Test
    public void outputInputAndRadioInputCommands() throws Exception {
        control(6);
        pick(choice(0), 2);
        pick(choice(1), 1);
        press("Отпр. команду");
        // The code comes from both picks: output index 2 with action index 1 gives 33.
        assertEquals("tel:0p*33ppp*80", dial());
        control(7);
        pick(choice(0), 0);
        press("Отпр. команду");
        assertEquals("tel:0p*61ppp*80", dial());
        control(8);
        pick(choice(0), 4);
        pick(choice(1), 1);
        press("Отпр. команду");
        assertEquals("tel:0p*55ppp*80", dial());
        // Sending returns to the control screen, recognised by its twelve-entry list.
        assertEquals("back on the control screen", 12, choice(1).size());
    }

    @Test
    public void smsRequestDialsTheReportCode() throws Exception {
        control(9);
        pick(choice(0), 3);
        press("Отпр. команду");
        // Unlike the call commands, this URL ends at the code, with no ppp*80.
        assertEquals("tel:0p*88", dial());
    }

    @Test
    public void topUpDialsTheVoucher() throws Exception {
        control(11);
        type(field(0), "123456789012");
        press("Отпр. команду");
        // The twelve typed digits follow *9 directly.
        assertEquals("tel:0p*9123456789012ppp*80", dial());
    }

    @Test
    public void aboutShowsTheAlert() throws Exception {
        press("О программе");
        assertNotNull(alert());
        assertEquals("О программе", alert().getTitle());
        assertTrue(alert().getString().startsWith("Телефонный интерфейс для управления GSM 3x5"));
        assertNotNull("the logo", alert().getImage());
    }
}
