/*
 * Sets the capital-letter variant for sending commands and checks that the dialed URL then uses P
 * in place of p. The choice survives a restart on the same record stores until it is set back.
 */
package WelreRa;

import static WelreRa.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** "Вариант отпр. команд": capital letters in the dialed commands, kept across starts. */
public class LettersTest {

    @Test
    public void capitalLettersAreKeptAcrossStarts() throws Exception {
        start();
        press("Вариант отпр. команд");
        pick(choice(0), 1);
        press("Установить");
        assertEquals("Вариант выбора команд установлен", alert().getString());
        control(0);
        assertEquals("tel:0P*12PPP*80", dial());

        // restart() relaunches without deleting target/home, so here the variant can only come
        // from the saved record store.
        restart();
        control(0);
        assertEquals("tel:0P*12PPP*80", dial());
        press("Вариант отпр. команд");
        assertEquals(1, choice(0).getSelectedIndex());
        pick(choice(0), 0);
        press("Установить");
        control(0);
        assertEquals("tel:0p*12ppp*80", dial());
    }
}
