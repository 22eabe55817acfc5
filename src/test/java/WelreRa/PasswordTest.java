/*
 * Saves a password and restarts on the same record stores. It checks that start then shows a
 * password prompt, that a wrong entry raises an error alert and empties the field, and that the
 * right entry opens the control screen.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password gate: a saved password is asked for at every start. */
public class PasswordTest {

    @Test
    public void savedPasswordIsAskedAtStart() throws Exception {
        start();
        settings(0, 16);
        type(field(0), "4321");
        press("Сохранить");
        assertEquals("Пароль установлен", alert().getString());

        press("Назад");
        restart();
        assertTrue(text().startsWith("Введите пароль:"));
        type(field(0), "1111");
        press("\u041e\u041a");
        assertEquals("Ошибка при вводе пароля", alert().getString());
        // The field is emptied after a wrong entry, so the next attempt starts from nothing.
        assertEquals("asked again", "", field(0).getString());
        type(field(0), "4321");
        press("\u041e\u041a");
        assertEquals("GSM 3x5 - режим управления", form.getTitle());
        assertEquals(12, choice(1).size());
    }
}
