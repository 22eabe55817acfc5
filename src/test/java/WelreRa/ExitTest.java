/*
 * Checks that exiting ends the MIDlet completely. The host thread, which stays blocked in SMS_read
 * while the MIDlet runs, must finish within five seconds. A file dropped into the inbox afterwards
 * is then left untouched.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** "Выход из программы" closes the SMS listener and ends the MIDlet. */
public class ExitTest {

    @Test
    public void exitClosesTheListenerAndEndsTheMidlet() throws Exception {
        start();
        press("Выход из программы");
        host.join(5000);
        assertFalse("startApp has left SMS_read", host.isAlive());
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof WelreRa_2);
        File sms = new File(SMS, "inbox/late.txt");
        Files.write(sms.toPath(), "+380001112233\n1/ 5;".getBytes("UTF-8"));
        // Half a second gives any remaining listener time to take the file.
        Thread.sleep(500);
        assertTrue("nobody listens any more", sms.exists());
    }
}
