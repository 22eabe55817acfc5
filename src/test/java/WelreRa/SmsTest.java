/*
 * Drops SMS files into the inbox from the numbers of ten saved objects. It checks the alert each
 * report raises, the archive kept for each object, and the outbox lines written by sending all
 * settings. phone(n) gives object n's number, so the sender decides which object a report is shown
 * and archived under. The class shares one MIDlet, so each archive check uses an object that no
 * other test sends from.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Incoming SMS reports, the SMS archive and "Отпр. все настройки". */
public class SmsTest {
    /** Words of the reports, as the MIDlet's source writes them. */
    static final String STATE_0 = "\u043d\u043e\u0440\u043c\u0430";
    static final String STATE_1 = "\u043d\u0435 \u043d\u043e\u0440\u043c\u0430";
    static final String SENSOR = "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a ";
    static final String INPUT = "\u0412\u0445\u043e\u0434 ";

    /** Ten objects, each with a number. */
    @BeforeClass
    public static void startWithTenObjects() throws Exception {
        start();
        // Twenty strings laid out as name then phone for each of the ten objects, the layout
        // saveObjects() types into the fields.
        String[] objects = new String[20];
        for (int index = 0; index < 10; index++) {
            objects[2 * index] = "Объект " + (index + 1);
            objects[2 * index + 1] = phone(index);
        }
        saveObjects(objects);
    }

    static String phone(int object) {
        // Object 0 gives +380501234500 and object 9 gives +380501234509; only single-digit
        // arguments give numbers of this form.
        return "+38050123450" + object;
    }

    @Before
    public void backHome() throws Exception {
        home();
        // Picks the first object, so every test starts from the same selection on the control
        // screen.
        pick(choice(0), 0);
    }

    /** The archive of the object picked on the control screen. */
    static String archive(int object) throws Exception {
        // The archive shown belongs to the object picked in choice 0 of the control screen.
        pick(choice(0), object);
        press("Архив SMS");
        return text();
    }

    @Test
    public void knownNumberShowsTheReportAndArchivesIt() throws Exception {
        Alert alert = receive(phone(1), "1/ 25.50;");
        assertEquals("Новое сообщение", alert.getTitle());
        assertEquals(AlertType.INFO, alert.getType());
        String report = alert.getString();
        // The report is framed by the START and END markers, and below that the archive must hold
        // exactly the same text.
        assertTrue(report, report.startsWith("=== START ===") && report.endsWith("=== END ==="));
        assertTrue(report, report.contains("\u041d\u0430 \u0441\u0447\u0435\u0442\u0443 \u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c 25.50 "));
        String archive = archive(1);
        // Only this test sends from object 1, so its archive holds exactly one record.
        assertTrue(archive, archive.contains("\nКол-во записей = 1\r\n"));
        assertTrue(archive, archive.contains(report));
    }

    @Test
    public void unknownNumberWarns() throws Exception {
        Alert alert = receive("+380999999999", "1/ 25.50;");
        assertEquals(AlertType.WARNING, alert.getType());
        assertEquals("СМС от неизвестного номера:\r\nsms://+380999999999", alert.getString());
    }

    @Test
    public void tenthObjectIsKnown() throws Exception {
        // The last of the ten saved numbers is matched as well and archived under object 9.
        Alert alert = receive(phone(9), "12/");
        assertEquals(AlertType.INFO, alert.getType());
        assertTrue(alert.getString().contains("\u0417\u0432\u043e\u043d\u043e\u043a \u0441 \u0434\u043e\u043c\u043e\u0444\u043e\u043d\u0430"));
        assertTrue(archive(9).contains("\nКол-во записей = 1\r\n"));
    }

    @Test
    public void archiveKeepsTheLastTenNewestFirst() throws Exception {
        for (int report = 1; report <= 11; report++) {
            // The dot after each number keeps report 1. from matching inside report 10. or report
            // 11.
            receive(phone(2), "11/ report " + report + ".");
        }
        String archive = archive(2);
        assertTrue(archive, archive.contains("\nКол-во записей = 10\r\n"));
        assertFalse("the oldest is dropped", archive.contains("report 1."));
        // With eleven reports sent, ten are kept: the header numbered 10 comes before the newest
        // report, and later reports come before earlier ones.
        assertTrue(archive.indexOf("Запись N 10") < archive.indexOf("report 11."));
        assertTrue(archive.indexOf("report 11.") < archive.indexOf("report 10."));
        assertTrue(archive.indexOf("report 3.") < archive.indexOf("report 2."));
    }

    @Test
    public void stateAndSettingsReports() throws Exception {
        String state = receive(phone(0), "2/ 1,0,1,2,75,25,40.5;").getString();
        assertTrue(state, state.contains(" \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430\r\n"
                + "\u0422\u0440\u0435\u0432\u043e\u0433\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430\r\nUPS "
                + "\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\r\n\u041f\u0438\u0442\u0430\u043d\u0438\u0435 220 "
                + "\u0435\u0441\u0442\u044c, \u0430\u043a\u043a\u0443\u043c\u0443\u043b\u044f\u0442\u043e\u0440 - " + STATE_0 + "\r\n"));
        // The fifth, sixth and seventh values, 75, 25 and 40.5, each appear on a line of their own
        // with their unit.
        assertTrue(state, state.contains("= 75 %\r\n") && state.contains("= 25 \u00b0\u0421\r\n") && state.contains("= 40.5 "));
        state = receive(phone(0), "2/ 0,1,0,1").getString();
        assertTrue(state, state.contains("\u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\r\n\u041f\u0438\u0442\u0430\u043d\u0438\u0435 " + STATE_0 + "\r\n"));
        // Missing trailing fields give empty values such as =  %, and the 40.5 from the previous
        // report is not carried over.
        assertTrue("short message, empty fields", state.contains("= 40.5 ") == false && state.contains("=  %"));
        String accepted = "\u043f\u0440\u0438\u043d\u044f\u0442\u044b";
        assertTrue(receive(phone(0), "4/ ok").getString().contains(" " + accepted));
        // Only 4/ ok gives the first wording; 4/OK gives the second, which carries a prefix.
        assertTrue(receive(phone(0), "4/OK").getString().contains("\u043d\u0435 " + accepted));
    }

    @Test
    public void inputsAndOutputsNameTheSensorsOfEveryRadioInput() throws Exception {
        settings(0, 8);
        // Entry 8's first field names the first sensor of the fifth radio input.
        type(field(0), "Окно");
        press("Сохранить");
        String report = receive(phone(0), "8/ R: 0,0,0,0,0,0,0,0,0,0,0,0,1,0,0;IN: 1,0,37,0,0;OU: 0,1,0,0,0;").getString();
        assertTrue(report, report.contains(SENSOR + "1 " + STATE_0 + "\r\n"));
        // The thirteenth R value is the first sensor of the fifth group of three; it is 1, and it
        // shows under the name saved in entry 8.
        assertTrue("radio input 5's stored name", report.contains("\r\nОкно " + STATE_1 + "\r\n"));
        assertTrue(report, report.contains("\r\nДатчик 2 " + STATE_0 + "\r\n"));
        // IN values 1 and 0 give the two state words, while 37 is shown as a percentage.
        assertTrue(report, report.contains("\r\nВход 1 " + STATE_1 + "\r\nВход 2 " + STATE_0 + "\r\nВход 3 37 %\r\n"));
        assertTrue(report, report.contains("\r\nВыход 2 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\r\n"));
    }

    @Test
    public void alarmReport() throws Exception {
        String report = receive(phone(0), "10/ 1,G,A9,B0,Z1,7").getString();
        assertTrue(report, report.contains("\r\n" + INPUT + "1\r\nGSM "));
        assertTrue(report, report.contains("\r\n" + SENSOR + "1.1: \r\n"));
        assertTrue(report, report.contains("\r\n" + SENSOR + "1.2: " + STATE_0 + "\r\n"));
        assertFalse("an unknown letter gives no line", report.contains("Z1"));
        assertFalse("text after the last comma gives no line", report.contains("7\r\n"));
    }

    @Test
    public void versionInfoAndOtherText() throws Exception {
        assertTrue(receive(phone(0), "9/ 2.4.1").getString().contains(":\r\n2.4.1\r\n=== END ==="));
        assertTrue(receive(phone(0), "11/ Баланс 10").getString().contains("---\r\nБаланс 10\r\n=== END ==="));
        // A message with no known prefix, like one with prefix 11/, is shown as plain text after
        // the --- line.
        assertTrue(receive(phone(0), "Привет").getString().contains("---\r\nПривет\r\n=== END ==="));
    }

    @Test
    public void sendAllSettings() throws Exception {
        settings(0, 1);
        type(field(1), "+380671110001");
        type(field(3), "+380671110002");
        press("Сохранить");
        // Opens and saves each of entries 10 to 14 unchanged, so each holds saved values when the
        // send runs.
        for (int entry : new int[] {10, 11, 12, 13, 14}) {
            settings(0, entry);
            press("Сохранить");
        }
        // The password typed here follows the number in every SMS, as *1234*0.
        type(field(0), "1234");
        press("Отпр. все настройки");
        String done = alert().getString();
        List<String> sent = Files.readAllLines(new File(SMS, "outbox.txt").toPath(), StandardCharsets.UTF_8);
        int largest = 0;
        for (String sms : sent) {
            assertTrue(sms, sms.startsWith(phone(0) + "\t*1234*0"));
            String text = sms.substring(sms.indexOf('\t') + 1);
            // Each SMS text stays within 160 characters and ends with a star.
            assertTrue(sms, text.length() < 161 && text.endsWith("*"));
            // The size given in the alert leaves out the closing star, hence length minus one.
            largest = Math.max(largest, text.length() - 1);
        }
        assertEquals("Было отправлено " + sent.size() + " SMS. Максимальный размер SMS = " + largest + " символов", done);
        assertTrue(sent.toString(), sent.size() >= 8);
        // User 2's number, saved above, appears in the next-to-last SMS without its plus sign.
        assertTrue("users 1 and 2 each sent", sent.get(sent.size() - 2).contains("*0829380671110002*"));
    }
}
