/*
 * Each test calls start(), which deletes the record stores and the SMS folder, so the three cases
 * share no saved objects or passwords. Objects and the password are entered through settings
 * entries 0 and 16. The installer info is read as the text of the string items on its form.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Objects, the password entry and the installer info, each on a MIDlet of its own start. */
public class ObjectsTest {

    @Test
    public void objectsWithANumberComeFirstAndAreListed() throws Exception {
        start();
        // The control list drops Склад because it has no phone and keeps the other two in entry
        // order. The settings form puts the objects with numbers first, so Склад moves to the
        // third pair, field 4.
        saveObjects("Склад", "", "Дом", "+380501112233", "Дача", "+380671112233");
        assertEquals(2, choice(0).size());
        assertEquals("Дом", choice(0).getString(0));
        assertEquals("Дача", choice(0).getString(1));
        settings(0, 0);
        assertEquals("Дом", field(0).getString());
        assertEquals("+380501112233", field(1).getString());
        assertEquals("Дача", field(2).getString());
        assertEquals("Склад", field(4).getString());
    }

    @Test
    public void passwordIsSetAndClearedWithAnEmptyOne() throws Exception {
        start();
        settings(0, 16);
        type(field(0), "1111");
        press("Сохранить");
        assertEquals("Пароль установлен", alert().getString());
        settings(0, 16);
        // Saving with the field left empty clears the password instead of storing an empty one.
        press("Сохранить");
        assertEquals("Пароль снят", alert().getString());
        press("Назад");
        restart();
        // With no password saved, the restarted MIDlet opens straight onto the control screen.
        assertEquals("no password asked", "GSM 3x5 - режим управления", form.getTitle());
    }

    @Test
    public void installerInfoListsTheStoresButNotTheArchives() throws Exception {
        start();
        saveObjects("Дом", "+380501112233");
        receive("+380501112233", "12/");
        press("Реж. настройки");
        press("Спец. инфо");
        String info = text();
        // The listing must show store rec_01 with 20 entries and the saved object's line. No store
        // starting rec_06_ may appear, even though the SMS above was taken for that object.
        assertTrue(info, info.contains("rec_01 ( 20 )\r\n") && info.contains("\nДом; +380501112233; Объект 2; 0; "));
        assertFalse(info, info.contains("rec_06_"));
    }
}
