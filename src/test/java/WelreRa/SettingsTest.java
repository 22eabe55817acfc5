/*
 * Runs on one MIDlet started once with two numbered objects. Each test opens a settings entry,
 * types or picks values, saves, then reopens the entry to read back what was stored. Every test
 * begins on the control screen through home(). settings(object, entry) picks the object in choice
 * 0 and the entry in choice 1. Record stores are shared by all tests, so a test checks only values
 * it set itself or defaults.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** "Реж. настройки": each entry's form shows what was saved on the next visit. */
public class SettingsTest {

    @BeforeClass
    public static void startWithTwoObjects() throws Exception {
        start();
        // The first object's number, +380501234500, is the one the reset entry dials.
        saveObjects("Дом", "+380501234500", "Дача", "+380501234501");
    }

    @Before
    public void backHome() throws Exception {
        home();
    }

    /**
     * Every entry shows this alert when saved; the reset entry shows a different one, so its test
     * presses Сохранить itself.
     */
    static void save() throws Exception {
        press("Сохранить");
        assertEquals("Настройки сохранены", alert().getString());
    }

    /**
     * Compares text fields from the first one on; any fields beyond the texts given are left
     * unchecked.
     */
    static void assertFields(String... texts) {
        for (int index = 0; index < texts.length; index++) {
            assertEquals(texts[index], field(index).getString());
        }
    }

    @Test
    public void userNamesAndPhones() throws Exception {
        settings(0, 1);
        typeAll("Иван", "+380671110001", "Мария", "+380671110002", "", "");
        save();
        settings(0, 1);
        // Blank name and phone for user 3 come back as the defaults Пользователь 3 and 0, so blank
        // means default, not empty.
        assertFields("Иван", "+380671110001", "Мария", "+380671110002", "Пользователь 3", "0");
        settings(0, 10);
        // The permissions entry lists the saved user names, so the second one now reads Мария.
        assertEquals("the permissions list the users", "Мария", choice(0).getString(1));
    }

    @Test
    public void inputNamesShowOnTheInputCommandScreen() throws Exception {
        settings(0, 2);
        typeAll("Дверь", "Окно", "Подвал", "Гараж", "Двор");
        save();
        settings(0, 2);
        assertFields("Дверь", "Окно", "Подвал", "Гараж", "Двор");
        press("Назад");
        press("Назад");
        control(7);
        // Control entry 7 lists the input names in choice 0, so the third name typed above shows
        // at index 2.
        assertEquals("Подвал", choice(0).getString(2));
    }

    @Test
    public void radioInputNamesHeadTheirSensorNames() throws Exception {
        settings(0, 3);
        typeAll("Сад", "Забор", "Ворота", "Крыша", "Баня");
        save();
        settings(0, 3);
        assertFields("Сад", "Забор", "Ворота", "Крыша", "Баня");
        settings(0, 6);
        // Entry 6 belongs to the third radio input, so for object 0 its text is headed by the
        // third name typed above.
        assertTrue(text().contains("\nВорота\r\n"));
    }

    @Test
    public void sensorNamesOfARadioInput() throws Exception {
        settings(1, 6);
        // Object 1's radio inputs were never renamed, so the heading is the default name.
        assertTrue("headed by radio input 3", text().contains("\nРадио вход 3\r\n"));
        assertFields("Датчик 1", "Датчик 2", "Датчик 3");
        typeAll("Кухня", "Зал", "Спальня");
        save();
        settings(1, 6);
        assertFields("Кухня", "Зал", "Спальня");
        settings(1, 7);
        // Saving the sensor names of entry 6 leaves entry 7's defaults as they were.
        assertFields("Датчик 1", "Датчик 2", "Датчик 3");
    }

    @Test
    public void outputNamesShowOnTheOutputCommandScreen() throws Exception {
        settings(0, 9);
        typeAll("Свет", "Насос", "Котел", "Ворота", "Сирена");
        save();
        settings(0, 9);
        assertFields("Свет", "Насос", "Котел", "Ворота", "Сирена");
        press("Назад");
        press("Назад");
        control(6);
        // Control entry 6 lists the output names, so the fifth shows at index 4.
        assertEquals("Сирена", choice(0).getString(4));
    }

    @Test
    public void userPermissions() throws Exception {
        settings(0, 10);
        assertTrue("user 1 may program by default", choice(0).isSelected(0));
        // These check boxes are set without notifying the form, so the saved result comes from the
        // groups' states when Сохранить is pressed.
        choice(0).setSelectedIndex(0, false);
        choice(1).setSelectedIndex(2, true);
        pick(choice(4), 7);
        save();
        settings(0, 10);
        assertFalse(choice(0).isSelected(0));
        assertTrue(choice(1).isSelected(2));
        assertEquals(7, choice(4).getSelectedIndex());
        // Choice 3 was never touched, so its default index 3 must survive the save.
        assertEquals("default rings", 3, choice(3).getSelectedIndex());
    }

    @Test
    public void inputsKeepThresholdsUpTo255() throws Exception {
        settings(0, 11);
        assertEquals("input 5 is 24-hour by default", 2, choice(4).getSelectedIndex());
        pick(choice(0), 3);
        choice(5).setSelectedIndex(1, true);
        // The empty second field is stored and shown again as 0.
        typeAll("15", "");
        // A value above 255 comes back as 255 instead of being refused, while 40 stays as typed.
        type(field(5), "300");
        type(field(6), "40");
        pick(choice(10), 4);
        save();
        settings(0, 11);
        assertEquals(3, choice(0).getSelectedIndex());
        assertTrue(choice(5).isSelected(1));
        assertFields("15", "0");
        assertEquals("255", field(5).getString());
        assertEquals("40", field(6).getString());
        assertEquals(4, choice(10).getSelectedIndex());
    }

    @Test
    public void radioInputs() throws Exception {
        settings(0, 12);
        pick(choice(2), 1);
        ChoiceGroup rearm = choice(6);
        rearm.setSelectedIndex(4, true);
        // An empty field is saved as 0, which assertFields checks below.
        type(field(0), "");
        type(field(4), "30");
        save();
        settings(0, 12);
        assertEquals(1, choice(2).getSelectedIndex());
        assertTrue(choice(6).isSelected(4));
        assertFields("0");
        assertEquals("30", field(4).getString());
    }

    @Test
    public void outputs() throws Exception {
        settings(0, 13);
        // Default taken from a fresh store, read before this test changes it.
        assertEquals("output 4 is a remote LED by default", 0, choice(3).getSelectedIndex());
        pick(choice(3), 5);
        choice(6).setSelectedIndex(0, true);
        typeAll("12", "");
        save();
        settings(0, 13);
        assertEquals(5, choice(3).getSelectedIndex());
        assertTrue(choice(6).isSelected(0));
        assertFields("12", "0");
    }

    @Test
    public void generalSettings() throws Exception {
        settings(0, 14);
        // Finds the default by its label 60 rather than by its index.
        assertEquals("60", choice(4).getString(choice(4).getSelectedIndex()));
        pick(choice(0), 1);
        pick(choice(4), 90);
        typeAll("20", "101", "");
        save();
        settings(0, 14);
        assertEquals(1, choice(0).getSelectedIndex());
        assertEquals(90, choice(4).getSelectedIndex());
        assertFields("20", "101", "0");
        // Clearing the first field and saving again stores 0 in it.
        type(field(0), "");
        save();
        settings(0, 14);
        assertFields("0");
    }

    @Test
    public void resetDialsAndWritesResetNames() throws Exception {
        settings(0, 2);
        typeAll("Дверь", "Окно", "Подвал", "Гараж", "Двор");
        save();
        settings(0, 15);
        pick(choice(0), 1);
        // Here the password field is typed directly, and the result is checked against its own
        // alert rather than through save().
        type(field(0), "1234");
        press("Сохранить");
        assertEquals("Настройки сброшены", alert().getString());
        // The reset dials the first object's number followed by p, *1234*, the code 0901, ppp and
        // *80.
        assertEquals("tel:+380501234500p*1234*0901ppp*80", dial());
        settings(0, 2);
        // The reset also puts the input names back to their defaults, overwriting the names saved
        // above.
        assertFields("Вход № 1", "Вход № 2", "Вход № 3", "Вход № 4", "Вход № 5");
        // Only the first input name is typed back before saving; the other four keep their reset
        // defaults.
        type(Phone.field(0), "Дверь");
        save();
    }
}
