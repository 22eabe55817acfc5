package WelreRa;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: starts WelreRa_2 in MicroEmulator's headless host and works it as a user does,
 * through the host's display (commands, choices, text fields), its dialer and the SMS folder.
 */
class Phone {
    static final String DIAL = "MIDlet requests that the device handle the following URL: ";
    static final File SMS = new File(System.getProperty("sms.dir", "target/sms"));
    static final List<String> dialed = new ArrayList<>();
    static int seen;
    /** The sounds the MIDlet has played to the end, in order, by resource name. */
    static final List<String> played = Collections.synchronizedList(new ArrayList<>());
    static final File HOME = new File("target/home");
    static Form form;
    static Thread host;

    /** Starts the MIDlet anew: empty record stores (file RMS under target/home) and SMS folder. */
    static void start() throws Exception {
        if (host == null) {
            System.setProperty("user.home", HOME.getAbsolutePath());
            Message.addListener((level, title, text, error) -> {
                if (text != null && text.startsWith(DIAL)) {
                    synchronized (dialed) {
                        dialed.add(text.substring(DIAL.length()));
                        dialed.notifyAll();
                    }
                }
            });
            players().set(null, new ArrayList<Object>() {
                @Override
                public boolean remove(Object player) {
                    long time = ((Player) player).getMediaTime();
                    boolean playing = super.remove(player);
                    if (playing) {
                        played.add(sound(time));
                    }
                    return playing;
                }
            });
        } else if (MIDletBridge.getCurrentMIDlet() instanceof WelreRa_2) {
            ((WelreRa_2) MIDletBridge.getCurrentMIDlet()).exitMIDlet();
            host.join(5000);
        }
        launch(false);
    }

    /** The host's list of the players that are open, that is, playing. */
    private static Field players() throws Exception {
        Field players = MIDletBridge.class.getDeclaredField("players");
        players.setAccessible(true);
        return players;
    }

    /** Whether the MIDlet has a sound playing. */
    static boolean playing() throws Exception {
        return !((List<?>) players().get(null)).isEmpty();
    }

    /** Waits until no sound plays, then gives the number of sounds played so far. */
    static int quiet() throws Exception {
        for (int wait = 0, still = 0; wait < 400 && still < 20; wait++) {
            still = playing() ? 0 : still + 1;
            Thread.sleep(50);
        }
        return played.size();
    }

    /** The sounds played from the first given on, once the MIDlet is quiet again. */
    static Object[] playedFrom(int first) throws Exception {
        quiet();
        return played.subList(first, played.size()).toArray();
    }

    /** The sound resource of this length; each placeholder has a length of its own. */
    static String sound(long microseconds) {
        for (File file : new File("target/classes").listFiles()) {
            try {
                AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                if (Math.abs(format.getFrameLength() * 1000000L / (long) format.getFormat().getFrameRate() - microseconds) < 1000) {
                    return "/" + file.getName();
                }
            } catch (Exception notSound) {
            }
        }
        return "? " + microseconds;
    }

    /** Exits the MIDlet as a user does and starts it again on the same record stores. */
    static void restart() throws Exception {
        press("Выход из программы");
        host.join(5000);
        launch(true);
    }

    /** Starts the host in a daemon thread, since startApp stays in SMS_read, and waits till it is there. */
    private static void launch(boolean keepStores) throws Exception {
        if (!keepStores) {
            delete(HOME);
            delete(SMS);
        }
        new File(SMS, "inbox").mkdirs();
        form = null;
        host = new Thread(() -> Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "WelreRa.WelreRa_2"}));
        host.setDaemon(true);
        host.start();
        for (int wait = 0; wait < 200 && !(current() instanceof Form && host.getState() == Thread.State.TIMED_WAITING); wait++) {
            Thread.sleep(50);
        }
        form = (Form) current();
    }

    static void delete(File file) {
        File[] files = file.listFiles();
        for (int index = 0; files != null && index < files.length; index++) {
            delete(files[index]);
        }
        file.delete();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display() == null ? null : display().getCurrent();
    }

    @SuppressWarnings("unchecked")
    static List<Command> commands() throws Exception {
        Displayable screen = form != null ? form : current();
        if (screen == null) {
            return new ArrayList<>();
        }
        Method method = Displayable.class.getDeclaredMethod("getCommands");
        method.setAccessible(true);
        return new ArrayList<>((Vector<Command>) method.invoke(screen));
    }

    static List<String> commandLabels() throws Exception {
        List<String> labels = new ArrayList<>();
        for (Command command : commands()) {
            labels.add(command.getLabel());
        }
        return labels;
    }

    /** Presses the softkey or menu entry with this label on the form. */
    static void press(String label) throws Exception {
        for (Command command : commands()) {
            if (command.getLabel().equals(label)) {
                onHost(() -> display().commandAction(command, form));
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + form.getTitle());
    }

    /** The n-th item of this type on the form, from 0. */
    static <T extends Item> T item(Class<T> type, int n) {
        for (int index = 0; index < form.size(); index++) {
            if (type.isInstance(form.get(index)) && n-- == 0) {
                return type.cast(form.get(index));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " there");
    }

    static ChoiceGroup choice(int n) {
        return item(ChoiceGroup.class, n);
    }

    static TextField field(int n) {
        return item(TextField.class, n);
    }

    /** Picks an entry as a user does: the selection changes and the form hears of it. */
    static void pick(ChoiceGroup group, int index) throws Exception {
        onHost(() -> {
            group.setSelectedIndex(index, true);
            group.notifyStateChanged();
        });
    }

    static void type(TextField field, String text) throws Exception {
        onHost(() -> {
            field.setString(text);
            field.notifyStateChanged();
        });
    }

    /** Types into the form's text fields, one text each from the first. */
    static void typeAll(String... texts) throws Exception {
        for (int index = 0; index < texts.length; index++) {
            type(field(index), texts[index]);
        }
    }

    /** Runs a user's action on the host's event thread, as a key press does, and waits for it. */
    static void onHost(Runnable action) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        RuntimeException[] failure = new RuntimeException[1];
        display().getDisplay().callSerially(() -> {
            try {
                action.run();
            } catch (RuntimeException e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        assertTrue("the host did not run it", done.await(20, TimeUnit.SECONDS));
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** The text of every string item on the form, one after another. */
    static String text() {
        StringBuilder all = new StringBuilder();
        for (int index = 0; index < form.size(); index++) {
            if (form.get(index) instanceof StringItem) {
                all.append(((StringItem) form.get(index)).getText()).append('\n');
            }
        }
        return all.toString();
    }

    static Alert alert() {
        return current() instanceof Alert ? (Alert) current() : null;
    }

    /** The next URL the MIDlet asked the dialer for; the host hands it on from another thread. */
    static String dial() throws InterruptedException {
        synchronized (dialed) {
            for (int wait = 0; wait < 100 && dialed.size() <= seen; wait++) {
                dialed.wait(50);
            }
            return dialed.size() > seen ? dialed.get(seen++) : null;
        }
    }

    /** Picks a command on the control screen's list and presses "Выбрать". */
    static void control(int entry) throws Exception {
        pick(choice(1), entry);
        press("Выбрать");
    }

    /** Drops an SMS into the inbox and returns the alert that the MIDlet shows for it. */
    static Alert receive(String number, String text) throws Exception {
        Displayable before = current();
        File file = new File(SMS, "inbox/" + System.nanoTime() + ".txt");
        File written = new File(SMS, "inbox/." + file.getName());
        Files.write(written.toPath(), (number + "\n" + text).getBytes(StandardCharsets.UTF_8));
        assertTrue(written.renameTo(file));
        for (int wait = 0; wait < 100 && (current() == before || alert() == null); wait++) {
            Thread.sleep(50);
        }
        assertTrue("SMS not taken", !file.exists());
        return alert();
    }

    /** Back to the control screen. */
    static void home() throws Exception {
        for (int step = 0; step < 3 && !commandLabels().contains("Архив SMS"); step++) {
            press("Назад");
        }
    }

    /** Opens a settings entry ("Реж. настройки") for the object picked on the settings screen. */
    static void settings(int object, int entry) throws Exception {
        if (!commandLabels().contains("Отпр. все настройки")) {
            press("Реж. настройки");
        }
        pick(choice(0), object);
        pick(choice(1), entry);
        press("Выбрать");
    }

    /** Settings entry 0: names and phones of the ten objects, then back to the control screen. */
    static void saveObjects(String... namesAndPhones) throws Exception {
        settings(0, 0);
        typeAll(namesAndPhones);
        press("Сохранить");
        press("Назад");
    }
}
