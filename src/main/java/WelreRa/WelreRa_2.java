/*
 * Lets a phone control a GSM alarm unit. Commands are dialled as tel: URLs built from the selected
 * object's number, the optional password, dial pause characters and digit codes. Whole settings
 * pages are sent as SMS text to that number. Text messages arriving on port 16023 from a known
 * object are parsed into reports, which are archived in RMS and can be played back from a queue of
 * wav clips. Every screen is rebuilt on the single mainForm: commandAction dispatches on the
 * Command reference and, for send and save, on formCommandLabel, which the branch that built the
 * sub-form set earlier, so those branches read widgets still on screen. Per-object data sits in
 * RMS stores picked by objectIndex, each trusted only at its exact record count (5 names, 65
 * input, 20 output, 25 radio input, 24 permission, 6 user or 9 general records), with defaults
 * otherwise; startApp must run first, since startMIDlet's getForm creates mainForm, and it ends in
 * the blocking SMS receive loop.
 */
package WelreRa;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Besides commands, the MIDlet listens for item edits, which only play a click, and for player
 * events, which chain the clips of soundQueue one after another. The Command objects below are
 * compared by reference in commandAction, so each field must stay a distinct object even where two
 * labels are identical.
 */
public class WelreRa_2 extends MIDlet implements CommandListener, ItemStateListener, PlayerListener {
    /**
     * Reassigned from getDisplay() on every MessgeBox call. Those alerts are its only use, and
     * each of them returns the display to mainForm after its timeout.
     */
    private Display midletDisplay;
    /**
     * Opened in server mode by SMS_read and closed in its finally block or by exitMIDlet.
     * askPassword reads null here as "not listening yet" and then starts SMS_read itself.
     */
    private MessageConnection smsListener = null;
    /**
     * Shared by every RMS helper. Each helper opens the store it needs, works on it and closes it
     * within the same call, so the field holds no meaningful handle between calls and the next
     * helper simply reassigns it.
     */
    private RecordStore recordStore;
    /**
     * Created once by getForm and never replaced. Every screen method clears it with deleteAll and
     * appends its own items, so the widgets of one screen are gone as soon as another screen is
     * built.
     */
    private Form mainForm;

    /**
     * objectCount must stay declared above those arrays, since objectPhoneFields, objectNameFields, objectNames and objectPhones take their length from it,
     * and a simple-name forward reference in a field initializer does not compile. Changing objectCount
     * resizes all four arrays.
     */
    private byte archiveSize = 10;
    /**
     * Loops over objects use byte counters, and objectsStore is trusted only when it holds
     * objectCount << 1 records, which is 20 at the value 10: a name at the odd id and a phone at
     * the even id for each object.
     */
    private byte objectCount = 10;
    /**
     * Dial pause characters placed in tel: URLs. shortPause sits between the object's number and
     * the first '*', longPause between a command code and the trailing "*80". The letters page and
     * startApp switch both to capitals when capitalsStore holds "1".
     */
    private String longPause = "ppp";
    private String shortPause = "p";

    // record store names
    private String objectsStore = "rec_01";
    /**
     * RMS store names must be 1 to 32 characters and match exactly, so "rec_12" and the "rec_12_n"
     * names in sensorNameStores are separate stores.
     */
    private String passwordStore = "rec_12";
    /**
     * Ten store names per array, suffixed 0 to 9; sensorNameStores below has only five.
     */
    private String[] inputNameStores = {"rec_02_0", "rec_02_1", "rec_02_2", "rec_02_3", "rec_02_4", "rec_02_5", "rec_02_6", "rec_02_7", "rec_02_8", "rec_02_9"};
    /**
     * Every per-object array of store names is indexed by objectIndex, so each of the ten objects,
     * indices 0 to 9, has its own store of each kind, and the object count and these arrays share
     * the limit of ten.
     */
    private String[] outputNameStores = {"rec_03_0", "rec_03_1", "rec_03_2", "rec_03_3", "rec_03_4", "rec_03_5", "rec_03_6", "rec_03_7", "rec_03_8", "rec_03_9"};
    private String[] radioInputNameStores = {"rec_04_0", "rec_04_1", "rec_04_2", "rec_04_3", "rec_04_4", "rec_04_5", "rec_04_6", "rec_04_7", "rec_04_8", "rec_04_9"};
    private String[] userStores = {"rec_05_0", "rec_05_1", "rec_05_2", "rec_05_3", "rec_05_4", "rec_05_5", "rec_05_6", "rec_05_7", "rec_05_8", "rec_05_9"};
    private String[] archiveStores = {"rec_06_0", "rec_06_1", "rec_06_2", "rec_06_3", "rec_06_4", "rec_06_5", "rec_06_6", "rec_06_7", "rec_06_8", "rec_06_9"};
    private String[] inputSettingStores = {"rec_07_0", "rec_07_1", "rec_07_2", "rec_07_3", "rec_07_4", "rec_07_5", "rec_07_6", "rec_07_7", "rec_07_8", "rec_07_9"};
    private String[] outputSettingStores = {"rec_08_0", "rec_08_1", "rec_08_2", "rec_08_3", "rec_08_4", "rec_08_5", "rec_08_6", "rec_08_7", "rec_08_8", "rec_08_9"};
    private String[] radioInputSettingStores = {"rec_09_0", "rec_09_1", "rec_09_2", "rec_09_3", "rec_09_4", "rec_09_5", "rec_09_6", "rec_09_7", "rec_09_8", "rec_09_9"};
    private String[] generalSettingStores = {"rec_10_0", "rec_10_1", "rec_10_2", "rec_10_3", "rec_10_4", "rec_10_5", "rec_10_6", "rec_10_7", "rec_10_8", "rec_10_9"};
    private String[] userPermissionStores = {"rec_11_0", "rec_11_1", "rec_11_2", "rec_11_3", "rec_11_4", "rec_11_5", "rec_11_6", "rec_11_7", "rec_11_8", "rec_11_9"};
    /**
     * The real store names add "_" and the object index, so radio input 3 of object 0 uses
     * "rec_12_2_0". sensorInRange bounds the radio group by this array's length of five.
     */
    private String[] sensorNameStores = {"rec_12_0", "rec_12_1", "rec_12_2", "rec_12_3", "rec_12_4"};
    /**
     * Holds at most one record, "0" or "1". The letters page writes "0" only over an existing
     * record but creates the record for "1", so a store without records means lowercase pauses.
     */
    private String capitalsStore = "rec_ppp";

    /**
     * monospaceFont is set on one entry of most choice groups built later, in each case the entry
     * the defaults select. For example sirenDurationChoice marks entry 60, the default duration,
     * and the output type popups mark entries 4, 4, 4, 0 and 1, matching default types 5, 5, 5, 1
     * and 2, which are stored one-based.
     */
    private Font monospaceFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font headerFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_LARGE);


    /**
     * Among commands of one type, a lower priority number ranks higher, so priority 0 entries come
     * before archiveCommand (3) and aboutCommand (5).
     */
    private Command topUpCommand = new Command("Пополнить счет", Command.ITEM, 0);
    /**
     * outputsCommand, radioInputsCommand, inputsCommand, smsRequestCommand, topUpCommand and
     * intercomLockCommand are never added to the form. The first five lend their labels to
     * formCommandLabel when a control sub-form is built, and the send branch matches on those
     * labels, so the labels must stay distinct from one another.
     */
    private Command outputsCommand = new Command("Упр-е выходами", Command.ITEM, 0);
    private Command radioInputsCommand = new Command("Упр-е радио входами", Command.ITEM, 0);
    private Command inputsCommand = new Command("Упр-е входами", Command.ITEM, 0);
    private Command smsRequestCommand = new Command("Запрос SMS", Command.ITEM, 0);
    private Command archiveCommand = new Command("Архив SMS", Command.ITEM, 3);
    private Command aboutCommand = new Command("О программе", Command.ITEM, 5);
    private Command intercomLockCommand = new Command("Электрозамок домофона", Command.ITEM, 0);


    /**
     * commandAction skips its form rebuild for this command and for saveCommand, because both must
     * read the widgets of the sub-form still on screen and need formCommandLabel to survive from
     * the build.
     */
    private Command sendControlCommand = new Command("Отпр. команду", Command.ITEM, 1);
    /**
     * controlSelectCommand and settingsSelectCommand share a label but act on controlChoice and
     * settingsChoice respectively; startApp also makes them the default commands of the two select
     * buttons.
     */
    private Command controlSelectCommand = new Command("Выбрать", Command.ITEM, 1);
    private Command settingsSelectCommand = new Command("Выбрать", Command.ITEM, 0);
    private Command settingsModeCommand = new Command("Реж. настройки", Command.ITEM, 2);
    /**
     * Unlike the BACK-type commands, this one is of type ITEM. It is added by finishCommandForm
     * and by the archive view, and it leads to showControl.
     */
    private Command backItemCommand = new Command("Назад", Command.ITEM, 1);
    /**
     * backCommand, backToSettingsCommand and backToControlCommand share a label and type but are distinct objects, so a listener can tell them
     * apart by reference.
     */
    private Command backCommand = new Command("Назад", Command.BACK, 1);
    private Command backToSettingsCommand = new Command("Назад", Command.BACK, 1);
    private Command backToControlCommand = new Command("Назад", Command.BACK, 1);
    /**
     * Every OK-type command from here to passwordCommand is never added to the form. When a
     * settings page is built, its label goes into formCommandLabel and the save branch matches on
     * it, so each of these labels must differ from the others.
     */
    private Command generalSettingsCommand = new Command("Общие настройки", Command.OK, 0);
    private Command outputSettingsCommand = new Command("Выходы", Command.OK, 0);
    private Command inputSettingsCommand = new Command("Входы", Command.OK, 0);
    private Command radioInputSettingsCommand = new Command("Радио входы", Command.OK, 0);
    private Command userNamesCommand = new Command("Имена пользователей", Command.OK, 0);
    private Command userPermissionsCommand = new Command("Пользователи", Command.OK, 0);
    private Command inputNamesCommand = new Command("Назв. входов", Command.OK, 0);
    private Command outputNamesCommand = new Command("Назв. выходов", Command.OK, 0);
    private Command radioInputNamesCommand = new Command("Названия радио входов", Command.OK, 0);
    private Command objectsCommand = new Command("Объекты", Command.OK, 0);
    private Command installerInfoCommand = new Command("Спец. инфо", Command.ITEM, 2);
    private Command resetCommand = new Command("Восст. стд. настр.", Command.OK, 0);
    /**
     * Added by finishSettingsForm and bound to saveButton. Like sendControlCommand it bypasses the
     * rebuild, so the save branch can still read the settings widgets of the page.
     */
    private Command saveCommand = new Command("Сохранить", Command.ITEM, 1);
    private Command sensorNamesCommand = new Command("Назв. датч. радио входов", Command.OK, 0);
    /**
     * Opens the letters page; commandAction returns right after, before any dialling can happen.
     */
    private Command lettersCommand = new Command("Вариант отпр. команд", Command.ITEM, 4);
    private Command setLettersCommand = new Command("Установить", Command.ITEM, 0);
    private Command passwordCommand = new Command("Установить пароль", Command.OK, 0);
    private Command passwordOkCommand = new Command("\u041e\u041a", Command.ITEM, 1);
    private Command sendSettingsCommand = new Command("Отпр. все настройки", Command.OK, 0);
    private Command exitCommand = new Command("Выход из программы", Command.EXIT, 1);
    /**
     * Starts playback of soundQueue, which sms_parse fills for messages with code "10".
     */
    private Command tellLastCommand = new Command("Рассказать последнее", Command.ITEM, 1);


    /**
     * Each choice group from here down is created anew when its form is built and read back by the
     * save or send branch, so those branches rely on the form having been built earlier in the
     * same run; before that the fields are null.
     */
    private ChoiceGroup inputChoice;
    private ChoiceGroup inputStateChoice;
    private ChoiceGroup radioInputChoice;
    private ChoiceGroup radioInputStateChoice;
    private ChoiceGroup outputChoice;
    private ChoiceGroup outputStateChoice;
    private ChoiceGroup reportChoice;
    private ChoiceGroup programmingChoice;
    private ChoiceGroup emptyCallChoice;
    private ChoiceGroup speakerphoneChoice;
    private ChoiceGroup user1RingsChoice;
    private ChoiceGroup user2RingsChoice;
    private ChoiceGroup user3RingsChoice;
    private ChoiceGroup gsmLostSmsChoice;
    private ChoiceGroup alarmSmsChoice;
    private ChoiceGroup armSmsChoice;
    private ChoiceGroup lowPowerSmsChoice;
    /**
     * line1TypeChoice to line5TypeChoice are shared by the input, output and radio input pages,
     * each filling them with different entries; formCommandLabel, not the widgets, decides which
     * settings array a save fills.
     */
    private ChoiceGroup line1TypeChoice;
    private ChoiceGroup line2TypeChoice;
    private ChoiceGroup line3TypeChoice;
    private ChoiceGroup line4TypeChoice;
    private ChoiceGroup line5TypeChoice;
    private ChoiceGroup inversionChoice;
    private ChoiceGroup resistorChoice;
    private ChoiceGroup bypassChoice;
    private ChoiceGroup rearmChoice;
    private ChoiceGroup sirenChoice;
    private ChoiceGroup outputInversionChoice;
    private ChoiceGroup pulseChoice;
    private ChoiceGroup radioBypassChoice;
    private ChoiceGroup radioRearmChoice;
    private ChoiceGroup radioSirenChoice;
    private ChoiceGroup armSirenChoice;
    private ChoiceGroup phoneSupportChoice;
    private ChoiceGroup alarmCallChoice;
    private ChoiceGroup afterCallChoice;
    private ChoiceGroup sirenDurationChoice;
    /**
     * Rebuilt by loadObjects on each control or settings screen; commandAction copies its selected
     * index into objectIndex at the start of most commands.
     */
    private ChoiceGroup objectChoice;
    private ChoiceGroup resetChoice;
    private ChoiceGroup controlChoice;
    private ChoiceGroup settingsChoice;
    private ChoiceGroup lettersChoice;

    /**
     * One entry per wired input, rebuilt together with the member choices and threshold fields
     * each time the input settings page opens.
     */
    private ChoiceGroup[] highActionChoices = new ChoiceGroup[5];
    private ChoiceGroup[] lowActionChoices = new ChoiceGroup[5];
    private ChoiceGroup[] highMemberChoices = new ChoiceGroup[5];
    private ChoiceGroup[] lowMemberChoices = new ChoiceGroup[5];

    /**
     * Empty means no sub-form is active. commandAction clears it before handling any command other
     * than send and save, and the sub-form branches set it to the label of their key command.
     */
    private String formCommandLabel = "";
    /**
     * The text fields from here are single objects reused every time a form is rebuilt, so text
     * stays until setString overwrites it. An Item can belong to only one screen at a time; since
     * every screen is mainForm and is cleared first, appending them again is allowed.
     */
    private TextField user1NameField = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    private TextField user2NameField = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    private TextField user3NameField = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    private TextField user1PhoneField = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField user2PhoneField = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField user3PhoneField = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField inputName1Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField inputName2Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField inputName3Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField inputName4Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField inputName5Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField radioName1Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField radioName2Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField radioName3Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField radioName4Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField radioName5Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField outputName1Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField outputName2Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField outputName3Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField outputName4Field = new TextField((String) null, "", 30, TextField.ANY);
    private TextField outputName5Field = new TextField((String) null, "", 30, TextField.ANY);
    /**
     * Delay and pulse fields accept at most three characters, up to "999". The save branches run
     * them through parseNumber and clamp to 0..255, so "300" is saved as 255, and "1.5", not an
     * integer, becomes -1 and then 0.
     */
    private TextField inputDelay1Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField inputDelay2Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField inputDelay3Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField inputDelay4Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField inputDelay5Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField pulseLength1Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField pulseLength2Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField pulseLength3Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField pulseLength4Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField pulseLength5Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField radioDelay1Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField radioDelay2Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField radioDelay3Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField radioDelay4Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField radioDelay5Field = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField armDelayField = new TextField((String) null, "0", 3, TextField.DECIMAL);
    /**
     * Up to five digits. Saving general settings rewrites it through Integer.parseInt, so leading
     * zeros drop and anything unparsable becomes "0".
     */
    private TextField balanceNumberField = new TextField((String) null, "", 5, TextField.DECIMAL);
    /**
     * Shared by the voucher sub-form on the control side and the top-up number in general
     * settings, so either screen shows what the other last left in it.
     */
    private TextField topUpField = new TextField((String) null, "", 15, TextField.DECIMAL);
    /**
     * Appended to every control and settings screen. Its text is inserted as "*<text>*" after the
     * short pause in each dialled URL and as a "*<text>" prefix on each settings SMS; the reset
     * page asks for it as well.
     */
    private TextField passwordField = new TextField((String) null, "", 9, TextField.NUMERIC | TextField.PASSWORD);
    /**
     * Used for the application lock: askPassword clears it, the OK command compares its trimmed
     * text with record 1 of passwordStore, and the password page, settings entry 16, stores its
     * text there.
     */
    private TextField passwordEntryField = new TextField((String) null, "", 15, TextField.DECIMAL | TextField.PASSWORD);
    private TextField[] highThresholdFields = new TextField[5];
    private TextField[] lowThresholdFields = new TextField[5];

    private boolean paused = false;
    /**
     * Defaults shown until a names page is saved. Each form build overwrites these arrays from the
     * object's name store when it holds exactly five records, otherwise from the numbered defaults
     * again.
     */
    private String[] inputNames = {"Вход 1", "Вход 2", "Вход 3", "Вход 4", "Вход 5"};
    private String[] outputNames = {"Выход 1", "Выход 2", "Выход 3", "Выход 4", "Выход 5"};
    private String[] radioInputNames = {"Радио вход 1", "Радио вход 2", "Радио вход 3", "Радио вход 4", "Радио вход 5"};
    private String[] userNames = {"Пользователь 1", "Пользователь 2", "Пользователь 3"};
    /**
     * The user pages replace these with stored values. Blank entries become "0" when shown or
     * saved, and sendSettings skips any user whose stored phone has four characters or fewer.
     */
    private String[] userPhones = {"+380", "+380", "+380"};
    /**
     * Length comes from objectCount, so each array holds ten elements while objectCount is 10.
     */
    private TextField[] objectPhoneFields = new TextField[objectCount];
    private TextField[] objectNameFields = new TextField[objectCount];
    private String[] objectNames = new String[objectCount];
    private String[] objectPhones = new String[objectCount];
    private String modeTitle = "Управление";
    /**
     * Sizes match the record counts the stores must hold: 5 x 5 = 25 radio, 5 x 13 = 65 input, 5 x
     * 4 = 20 output, 3 x 8 = 24 permission records and 9 general values. Record ids are one-based
     * and row-major, so inputSettings[2][7] lives at id 2 x 13 + 7 + 1 = 34.
     */
    private int[][] radioInputSettings = new int[5][5];
    private int[][] inputSettings = new int[5][13];
    private int[][] outputSettings = new int[5][4];
    private int[][] userPermissions = new int[3][8];
    private String[] generalSettings = new String[9];
    /**
     * Index into every per-object store array and into objectNames and objectPhones. It is
     * refreshed from objectChoice at the start of each command other than send, save and the
     * letters setting.
     */
    private int objectIndex = 0;
    /**
     * Remembers the last settings entry; showSettings reselects it, so returning from a settings
     * page keeps the popup on the same position.
     */
    private int settingsIndex = 0;
    private Image logo = null;
    /**
     * Appearance mode 2 is Item.BUTTON. startApp gives each button a default command that matches
     * its text, and the screen methods place the buttons on mainForm.
     */
    private StringItem controlSelectButton = new StringItem((String) null, "Выбрать", 2);
    private StringItem settingsSelectButton = new StringItem((String) null, "Выбрать", 2);
    private StringItem setLettersButton = new StringItem((String) null, "Установить", 2);
    private StringItem sendButton = new StringItem((String) null, "Отправить", 2);
    private StringItem saveButton = new StringItem((String) null, "Сохранить", 2);
    private StringItem sendSettingsButton = new StringItem((String) null, "Отпр. все настройки", 2);
    private StringItem toControlButton = new StringItem((String) null, "В реж. управления", 2);
    private StringItem toSettingsButton = new StringItem((String) null, "В реж. настроек", 2);
    private StringItem passwordOkButton = new StringItem((String) null, "OK", 2);
    /**
     * Sensor letters used in code "10" alarms. Letter position n maps to radio group n / 3 and
     * channel n % 3 + 1, so 'A' is group 0 channel 1 and 'D' group 1 channel 1; 'P', at position
     * 15, falls into group 5 and sensorInRange rejects it.
     */
    private char[] sensorLetters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P'};
    /**
     * Set from the settings entry when a sensor-names page opens (entries 4 to 8 give 0 to 4) and
     * read again by the save branch to pick the same store.
     */
    private int sensorRadioInput = 0;
    /**
     * True while SMS_read is inside its receive loop; exitMIDlet waits on it.
     */
    private boolean smsListening = false;
    /**
     * Clip paths queued by sms_parse. playerUpdate walks it by queuePosition without removing
     * entries, and tellLastCommand may put newMessageSound in front.
     */
    private Vector soundQueue = new Vector();
    /**
     * Cleared by a player's STARTED event and by playClick, set again when a clip ends outside a
     * chain; playClick and tellLastCommand both check it before starting a sound.
     */
    private boolean soundIdle = true;
    /**
     * True only while the queue is being played back. playerUpdate starts the next queued clip
     * only while it is set and clears it when the queue runs out.
     */
    private boolean telling = false;
    /**
     * Event names kept in fields so playerUpdate can compare its event argument against them with
     * compareTo.
     */
    private String startedEvent = PlayerListener.STARTED;
    private String endOfMediaEvent = PlayerListener.END_OF_MEDIA;
    /**
     * Resource paths inside the application JAR. play() opens them with getResourceAsStream and
     * does nothing when one is absent, so an absent clip is silent rather than an error.
     */
    private String pauseSound = "/pause.wav";
    private String alarmSound = "/alarm.wav";
    private String newMessageSound = "/new_mesage.wav";
    /**
     * Five clips, one per entry in the five-element name arrays; sensorSounds holds fifteen, wr_1 to wr_15.
     */
    private String[] inputSounds = {"/in_1.wav", "/in_2.wav", "/in_3.wav", "/in_4.wav", "/in_5.wav"};
    private String[] sensorSounds = {"/wr_1.wav", "/wr_2.wav", "/wr_3.wav", "/wr_4.wav", "/wr_5.wav", "/wr_6.wav", "/wr_7.wav", "/wr_8.wav", "/wr_9.wav", "/wr_10.wav", "/wr_11.wav", "/wr_12.wav", "/wr_13.wav", "/wr_14.wav", "/wr_15.wav"};
    private String sensorOnlineSound = "/dat_online.wav";
    private String sensorOfflineSound = "/dat_offline.wav";
    private String batterySound = "/battary.wav";
    private String batteryOkSound = "/battery_ok.wav";
    private String batteryBadSound = "/battary_bad.wav";
    private String inputStateSound = "/in_state.wav";
    private String inputOkSound = "/in_ok.wav";
    private String inputAlarmSound = "/in_alarm.wav";
    private String tamperSound = "/tamper.wav";
    private String tamperOkSound = "/tamper_ok.wav";
    private String tamperBadSound = "/tamper_bad.wav";
    /**
     * Index of the next soundQueue clip to play; reset to 0 when it reaches the queue size.
     */
    private int queuePosition = 0;

    /**
     * Sets no fields; the form, commands and listeners are wired later by startApp.
     */
    public WelreRa_2() {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
    }

/**
 * Creates mainForm through getForm and shows it. This must happen before any screen method runs,
 * since those use mainForm directly.
 */
public void startMIDlet(){
	switchDisplayable(null, getForm());
}

// Формирует настройки и отправляет их несколькими SMS
private void sendSettings(){
	// count and maxSize feed the summary alert: the number of messages attempted and the length of
	// the longest text before its closing "*".
	int count = 0, maxSize = 0;
	String phoneNumber = "", sms = "";
	try {
		// Despite its name, phoneNumber holds the password prefix: with password 1234 it is
		// "*1234", and it starts every message. An empty password leaves it empty.
		if(passwordField.getString().trim().length() > 0) phoneNumber = "*" + passwordField.getString().trim();
	} catch (Exception e) {
	}
    // The form is emptied before sending; the alerts from sendSms show over the empty form until
    // showSettings rebuilds it at the end.
    mainForm.deleteAll();
    removeCommands();
	// Each block sends only when its store holds exactly the full record count, which is the case
	// once the matching settings page has been saved for this object.
	if (recordCount(radioInputSettingStores[objectIndex]) == 25){
		sms = phoneNumber;
		for (byte i = 0 ; i < 3; i++){
			for (byte j = 1; j < 6; j++){
				// Each radio entry is "*05", the input number 1 to 5, the parameter 1 to 5 and the
				// value from record i x 5 + j. Radio input 2, parameter 3 (id 8) with value 0
				// gives "*05230". Inputs 1 to 3 go in the first message and 4 and 5 in the second:
				// fifteen and ten entries of six characters each when values are single digits.
				sms += "*05" + String.valueOf(i + 1) + String.valueOf(j) + String.valueOf(readRecord(radioInputSettingStores[objectIndex], i * 5 + j)); 
			}
		}
		count++; maxSize = Math.max(maxSize, sms.length());
		sendSms(sms + "*");
		sms = phoneNumber;
		for (byte i = 3 ; i < 5; i++){
			for (byte j = 1; j < 6; j++){
				sms += "*05" + String.valueOf(i + 1) + String.valueOf(j) + String.valueOf(readRecord(radioInputSettingStores[objectIndex], i * 5 + j)); 
			}
		}
		count++; maxSize = Math.max(maxSize, sms.length());
		sendSms(sms + "*"); 
	}
	// Input entries are flushed whenever the text passes 145 characters. One entry is at most nine
	// characters ("*06", the input, a one- or two-digit parameter, a value of up to three digits),
	// so a flushed message has at most 154 characters plus the closing "*", under sendSms's limit
	// of 160.
	if (recordCount(inputSettingStores[objectIndex]) == 65){
		sms = phoneNumber;
		for (byte i = 0 ; i < 5; i++){
			for (byte j = 1; j < 14; j++){
				// Columns 10 and 13 hold zero-based choice indices for the output or user number,
				// so they are sent as 1 to 5.
				int add = 0; if ((j == 10) || (j == 13)) add = 1;
				// Parameter codes: columns 1 to 7 are sent as 1 to 7, columns 8 to 10 as 81 to 83,
				// and columns 11 to 13 as 91 to 93. Input 1's twelfth value, record 12, becomes
				// "*06192" followed by that value.
				sms += "*06" + String.valueOf(i + 1); if (j < 8) sms += String.valueOf(j); if ((j > 7) && (j < 11)) sms += "8" + String.valueOf(j - 7); if (j > 10) sms += "9" + String.valueOf(j - 10); 
				sms += ""+ String.valueOf(Integer.parseInt(readRecord(inputSettingStores[objectIndex], i * 13 + j)) + add);
				// SMS длиннее 145 символов отправляется сразу
				if (sms.length() > 145){
					count++; maxSize = Math.max(maxSize, sms.length());
					sendSms(sms + "*"); 
					sms = phoneNumber;
				}
			}
		}
		// Sends the remainder only when something was added after the last flush; comparing with
		// the bare prefix tells whether it was.
		if (!sms.equals(phoneNumber)){
			count++; maxSize = Math.max(maxSize, sms.length());
			sendSms(sms + "*"); 
		}
	}
	// Output entries are "*07", the output number, the parameter 1 to 4 and the value from record
	// 4 x i + j, with the same 145-character flush as the inputs.
	if (recordCount(outputSettingStores[objectIndex]) == 20){
		sms = phoneNumber;
		for (byte i = 0 ; i < 5; i++){
			for (byte j = 1; j < 5; j++){
				sms += "*07" + String.valueOf(i + 1); sms += String.valueOf(j); 
				sms += ""+ String.valueOf(readRecord(outputSettingStores[objectIndex], 4 * i + j)); 
				if (sms.length() > 145){
					count++; maxSize = Math.max(maxSize, sms.length());
					sendSms(sms + "*"); 
					sms = phoneNumber;
				}
			}
		}
		if (!sms.equals(phoneNumber)){
			count++; maxSize = Math.max(maxSize, sms.length());
			sendSms(sms + "*");
		}
	}
	// The 24 values form three groups of 8. A group is sent only when its userStores entry (2, 4 or 6) is
	// longer than 4 characters, and its first character is dropped.
	if (recordCount(userPermissionStores[objectIndex]) == 24 && recordCount(userStores[objectIndex]) == 6){
		// Users are read in pairs from userStores: the phone of user 1 is record 2, of user 2
		// record 4 and of user 3 record 6. A phone still at the default "+380" has exactly four
		// characters, so that user is not sent.
		if (String.valueOf(readRecord(userStores[objectIndex], 2)).length() > 4){
			sms = phoneNumber;
			for (byte i = 1; i < 9; i++){
				sms += String.valueOf("*081" + i + readRecord(userPermissionStores[objectIndex], i)); 
			}
			// Parameter 9 carries the phone minus its first character, so "+380…" goes as "380…".
			// Permission values come from records 1 to 8 for user 1, 9 to 16 for user 2 and 17 to
			// 24 for user 3.
			sms +=	"*0819" + String.valueOf(readRecord(userStores[objectIndex], 2)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			sendSms(sms + "*"); 
		}
		if (String.valueOf(readRecord(userStores[objectIndex], 4)).length() > 4){
			sms = phoneNumber;
			for (byte i = 9; i < 17; i++){
				sms += String.valueOf("*082" + (i - 8) + readRecord(userPermissionStores[objectIndex], i)); 
			}
			sms +=	"*0829" + String.valueOf(readRecord(userStores[objectIndex], 4)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			sendSms(sms + "*"); 
		}
		if (String.valueOf(readRecord(userStores[objectIndex], 6)).length() > 4){
			sms = phoneNumber;
			for (byte i = 17; i < 25; i++){
				sms += String.valueOf("*083" + (i - 16) + readRecord(userPermissionStores[objectIndex], i)); 
			}
			sms +=	"*0839" + String.valueOf(readRecord(userStores[objectIndex], 6)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			sendSms(sms + "*"); 
		}
	}
	// General settings go in one message. Parameters 1 and 3 to 8 take records 1 and 3 to 8, while
	// parameter 2 takes record 9, the siren duration saved from sirenDurationChoice; record 2 is
	// not sent.
	if (recordCount(generalSettingStores[objectIndex]) == 9){
		sms = phoneNumber;
		sms += "*091" + String.valueOf(readRecord(generalSettingStores[objectIndex], 1));
		sms += "*092" + String.valueOf(readRecord(generalSettingStores[objectIndex], 9));
		sms += "*093" + String.valueOf(readRecord(generalSettingStores[objectIndex], 3));
		sms += "*094" + String.valueOf(readRecord(generalSettingStores[objectIndex], 4));
		sms += "*095" + String.valueOf(readRecord(generalSettingStores[objectIndex], 5));
		sms += "*096" + String.valueOf(readRecord(generalSettingStores[objectIndex], 6));
		sms += "*097" + String.valueOf(readRecord(generalSettingStores[objectIndex], 7));
		sms += "*098" + String.valueOf(readRecord(generalSettingStores[objectIndex], 8));
         count++; maxSize = Math.max(maxSize, sms.length());
		 sendSms(sms + "*"); 
	}
	// The summary alert replaces whatever alert sendSms showed last, and showSettings then
	// rebuilds the settings screen behind it.
	MessgeBox("Было отправлено " + String.valueOf(count) + " SMS. Максимальный размер SMS = " + String.valueOf(maxSize) + " символов", "Отправка настроек", AlertType.INFO);
	showSettings();
}

/**
 * Alert with an image and no alert type, shown for three seconds before mainForm returns; used for
 * the about box.
 */
public void MessgeBox(String txt, String title, Image img){
	    midletDisplay = getDisplay(); 
		Alert alert = new Alert(title, txt, img, null); 
        alert.setTimeout(3000);
		midletDisplay.setCurrent(alert, mainForm); 
}

/**
 * Same as the three-argument form but with a caller-chosen timeout; incoming SMS use
 * Alert.FOREVER, so the message stays until it is dismissed.
 */
public void MessgeBox(String txt, String title, AlertType TAlertType, int duration){
	    midletDisplay = getDisplay(); 
        Alert alert = new Alert(title, txt, null, TAlertType); 
        alert.setTimeout(duration);
		midletDisplay.setCurrent(alert, mainForm); 
}

/**
 * Alert shown for three seconds, after which the display returns to mainForm, whichever screen it
 * holds by then.
 */
public void MessgeBox(String txt, String title, AlertType TAlertType){
	   midletDisplay = getDisplay();
       Alert alert = new Alert(title, txt, null, TAlertType); 
       alert.setTimeout(3000);
	   midletDisplay.setCurrent(alert, mainForm); 
}

/**
 * Hands the tel: URL to the platform, which dials it, and then rebuilds the control screen.
 */
public void SendCommand(String adrs){
// A ConnectionNotFoundException is ignored, and showControl() still runs.
try {
	platformRequest(adrs);
} catch (ConnectionNotFoundException e) {
}
  showControl();
}

/**
 * Chains clips: the tellLast command starts newMessageSound, and each END_OF_MEDIA closes the
 * finished player and starts the clip at queuePosition. For a queue of alarm, in_1 and pause the
 * three clips play in order, queuePosition reaches 3, equal to the size, and soundIdle, telling
 * and queuePosition reset; the last clip's END_OF_MEDIA then takes the else branch.
 */
public void playerUpdate(Player player, String event, Object eventData){
		// STARTED marks a sound as playing, which keeps playClick and tellLastCommand from
		// starting another sound at the same moment.
		if (event.compareTo(startedEvent) == 0){
			soundIdle = false;
			} 
			// A click from playClick also ends here: with telling false the else branch sets
			// soundIdle again, which re-enables the next click.
			if (event.compareTo(endOfMediaEvent) == 0){
			// следующий звук из очереди
			player.close();
			if(!soundQueue.isEmpty() && telling){
			play(soundQueue.elementAt(queuePosition).toString());
			queuePosition++;
			}else{
		    soundIdle=true;
		    telling=false;
		}
			// Runs after every END_OF_MEDIA; with an empty queue the position 0 already equals the
			// size, so the flags are reset as well.
			if(queuePosition==soundQueue.size()){
		    soundIdle=true;
		    telling=false;
			queuePosition=0;
		}
		}
}

    /**
     * Handles every command in one pass of independent if blocks rather than an else chain. Most
     * blocks rebuild mainForm or set flags; dialling is deferred to the end, where a set send flag
     * passes numbertoSend to SendCommand once. Only the letters setting, the letters page and exit
     * return early.
     */
    public void commandAction(Command command, Displayable displayable) {
        ///////////////////////////////////////////////////////////////////////////////////////////////

        playClick();
        if (command == setLettersCommand) {
            // Entry 0 chooses lowercase pauses and entry 1 capitals; the change applies at once to
            // longPause and shortPause and persists through capitalsStore for the next start.
            if (lettersChoice.isSelected(0)) {
                if (recordCount(capitalsStore) == 1) {
                    writeRecord(capitalsStore, "0", 1);
                }
                shortPause = "p";
                longPause = "ppp";
            } else {
                if (recordCount(capitalsStore) == 1) {
                    writeRecord(capitalsStore, "1", 1);
                } else {
                    appendRecord(capitalsStore, "1");
                }
                shortPause = "P";
                longPause = "PPP";
            }
            showControl();
            MessgeBox("Вариант выбора команд установлен", "Информация", AlertType.INFO);
            return;//leave method
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Clean form except for the send and save commands
        ///////////////////////////////////////////////////////////////////////////////////////////////
        if (command != this.sendControlCommand && command != saveCommand) {
            //Rebuild main remoting form 
            objectIndex = objectChoice.getSelectedIndex();
            settingsIndex = 0;
            // settingsChoice is null until showSettings first runs, so on the control side
            // getSelectedIndex throws a NullPointerException that the catch swallows, leaving
            // settingsIndex at 0.
            try {
                settingsIndex = settingsChoice.getSelectedIndex();
            } catch (Exception ex) {
            }

            // formCommandLabel is cleared here, so a later send without a freshly built sub-form
            // reports that no command was chosen.
            mainForm.deleteAll();
            formCommandLabel = "";
            //Add header
            StringItem headerItem = new StringItem(null, modeTitle + "\r\n");
            headerItem.setFont(headerFont);
            headerItem.setLayout(Item.LAYOUT_CENTER);
            mainForm.append(headerItem);

            //Add object's name to header
            StringItem objectItem = new StringItem(null, objectNames[objectIndex] + "\r\n");
            objectItem.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
            objectItem.setLayout(Item.LAYOUT_LEFT);
            mainForm.append(objectItem);
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Start playing
        ///////////////////////////////////////////////////////////////////////////////////////////////

        if (command == tellLastCommand) {
            // Playback starts only when something is queued and no playback is running. If a sound
            // is already playing, newMessageSound goes to the head of the queue so the chain plays
            // it first when that sound ends; otherwise it plays at once and playerUpdate continues
            // with the queue.
            if (!soundQueue.isEmpty() && !telling) {
                telling = true;
                if (soundIdle) {
                    play(newMessageSound);
                } else {
                    // Skips the insert when the head of the queue already is newMessageSound, as
                    // it stays there after an earlier playback because entries are not removed.
                    if (soundQueue.elementAt(0).toString().compareTo(newMessageSound) != 0) {
                        soundQueue.insertElementAt(newMessageSound, 0);
                    }
                }
            } //start playing
            showControl();//back to remoting
        }
        if (command == lettersCommand) {
            showLetters();
            return;
        }
        // sendSettings empties the form and ends with showSettings, so the header just built is
        // discarded.
        if (command == sendSettingsCommand) {
            sendSettings();
        }
        if (command == exitCommand) {
            exitMIDlet();
            return;
        }
        if (command == backCommand || command == backToControlCommand) {
            showControl();
        }
        if (command == backToSettingsCommand) {
            showSettings();
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Build the number to dial
        ///////////////////////////////////////////////////////////////////////////////////////////////
        String numbertoSend = "tel:" + objectPhones[objectIndex] + shortPause + "*";
        try {
            // passwordField is the one shared field on the control and settings screens, so
            // whatever was typed there last is used.
            if (passwordField.getString().length() != 0) {
                numbertoSend += passwordField.getString() + "*";
            }
        } catch (Exception ex) {
        }
        // Set by whichever branch built a complete number; SendCommand runs once at the very end
        // of this method.
        boolean send = false;


        ///////////////////////////////////////////////////////////////////////////////////////////////
        if (command == installerInfoCommand) {
            showInstallerInfo();
        }
        /////////////////////////////////////////////////////////////////
        //Show about message
        /////////////////////////////////////////////////////////////////
        if (command == aboutCommand) {
            // If the logo fails to load, logo keeps its previous value, null on the first try, and
            // the alert shows without an image.
            try {
                logo = Image.createImage("/logotype.png");
            } catch (Exception ex) {
            }

            MessgeBox("Телефонный интерфейс для управления GSM 3x5 Uneversal v2.4\r\nПроизводства ООО Образец",
                    "О программе", logo);
            // The control screen is rebuilt under the alert, which returns to it after three
            // seconds.
            showControl();
        }
        /////////////////////////////////////////////////////////////////

        ///////////////////////////////////////////////////////////////////////
        //RADIO RUN Command set
        /////////////////////////////////////////////////////////////////////
        if (command == controlSelectCommand) {
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 0) {
                // Entries 0, 1, 2, 4, 5 and 10 dial a fixed code at once: 12, 14, 13, 29, 39 and
                // 28 respectively, each followed by longPause and "*80". Entries 6 to 9 and 11
                // build a sub-form instead and leave send false.
                formCommandLabel = "";
                numbertoSend += "12" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 2) {
                formCommandLabel = "";
                numbertoSend += "13" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 1) {
                formCommandLabel = "";
                numbertoSend += "14" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 3) {
                ///////////////////////////////////////////////////////////
                //Call
                ///////////////////////////////////////////////////////////
                formCommandLabel = "";
                //Get remote object number
                numbertoSend = "tel:" + objectPhones[objectIndex];
                // Entry 3 replaced the whole URL above, so the call goes out with no pause,
                // password or code.
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 4) {
                formCommandLabel = "";
                numbertoSend += "29" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 5) {
                formCommandLabel = "";
                numbertoSend += "39" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 6) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = outputsCommand.getLabel();
                //Get names of outputs
                ///////////////////////////////////////////////////////////
                if (recordCount(outputNameStores[objectIndex]) == 5) {
                    // Names come from the store only at exactly five records; any other count
                    // restores the numbered defaults, which keeps the popup at five entries.
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = readRecord(outputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = "Выход " + String.valueOf(index + 1);
                    }
                }
                mainForm.append("Выход");
                outputChoice = new ChoiceGroup(null, Choice.POPUP);
                outputChoice.append(outputNames[0], null);
                outputChoice.append(outputNames[1], null);
                outputChoice.append(outputNames[2], null);
                outputChoice.append(outputNames[3], null);
                outputChoice.append(outputNames[4], null);
                mainForm.append(outputChoice);
                //add state choice group
                outputStateChoice = new ChoiceGroup(null, Choice.EXCLUSIVE);
                // Entry 0 of this list maps to action digit 2 and entry 1 to digit 3 in the send
                // branch.
                try {
                    outputStateChoice.append("Включить", Image.createImage("/apply.png"));
                    outputStateChoice.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    outputStateChoice.append("Включить", null);
                    outputStateChoice.append("Выключить", null);
                }
                mainForm.append(outputStateChoice);
                // Appends the send and back buttons after these items and swaps in the sub-form
                // commands; formCommandLabel stays set for the send that follows.
                finishCommandForm();
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 7) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = inputsCommand.getLabel();
                //Get name of inputs
                ///////////////////////////////////////////////////////////
                if (recordCount(inputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = readRecord(inputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = "Вход " + String.valueOf(index + 1);
                    }
                }
                mainForm.append("Вход");
                inputChoice = new ChoiceGroup(null, Choice.POPUP);
                inputChoice.append(inputNames[0], null);
                inputChoice.append(inputNames[1], null);
                inputChoice.append(inputNames[2], null);
                inputChoice.append(inputNames[3], null);
                inputChoice.append(inputNames[4], null);
                mainForm.append(inputChoice);
                //add state choice group
                inputStateChoice = new ChoiceGroup(null, Choice.EXCLUSIVE);
                // For wired inputs, entry 0 becomes action digit 6 and entry 1 digit 7 when sent.
                try {
                    inputStateChoice.append("Включить", Image.createImage("/apply.png"));
                    inputStateChoice.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    inputStateChoice.append("Включить", null);
                    inputStateChoice.append("Выключить", null);
                }
                mainForm.append(inputStateChoice);
                finishCommandForm();
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 8) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = radioInputsCommand.getLabel();
                //Get name of radio inputs
                ///////////////////////////////////////////////////////////
                if (recordCount(radioInputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = readRecord(radioInputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }
                mainForm.append("Радио вход");
                radioInputChoice = new ChoiceGroup(null, Choice.POPUP);
                radioInputChoice.append(radioInputNames[0], null);
                radioInputChoice.append(radioInputNames[1], null);
                radioInputChoice.append(radioInputNames[2], null);
                radioInputChoice.append(radioInputNames[3], null);
                radioInputChoice.append(radioInputNames[4], null);
                mainForm.append(radioInputChoice);
                //add state choice group
                radioInputStateChoice = new ChoiceGroup(null, Choice.EXCLUSIVE);
                // For radio inputs the two entries become action digits 4 and 5 when sent.
                try {
                    radioInputStateChoice.append("Включить", Image.createImage("/apply.png"));
                    radioInputStateChoice.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    radioInputStateChoice.append("Включить", null);
                    radioInputStateChoice.append("Выключить", null);
                }
                mainForm.append(radioInputStateChoice);
                finishCommandForm();
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 9) {
                ///////////////////////////////////////////////////////////
                //Reports
                ///////////////////////////////////////////////////////////
                formCommandLabel = this.smsRequestCommand.getLabel();
                // The report popup has five entries. The send branch appends 8 and then 1, 2, 3, 8
                // or 9 for entries 0 to 4, and unlike the other sub-forms it adds no longPause or
                // "*80".
                mainForm.append("Прислать СМС с ...");
                reportChoice = new ChoiceGroup(null, Choice.POPUP);
                try {
                    reportChoice.append("остатком средств", Image.createImage("/business.png"));
                    reportChoice.append("состоянием устройства", Image.createImage("/hwinfo.png"));
                    reportChoice.append("настройками", Image.createImage("/configure_1.png"));
                    reportChoice.append("состоянием входов и выходов", Image.createImage("/hwinfo.png"));
                    reportChoice.append("версией ПО", Image.createImage("/terminal.png"));
                } catch (IOException ex) {
                    reportChoice.append("остатком средств", null);
                    reportChoice.append("состоянием устройства", null);
                    reportChoice.append("настройками", null);
                    reportChoice.append("состоянием входов и выходов", null);
                    reportChoice.append("версией ПО", null);
                }
                mainForm.append(reportChoice);
                finishCommandForm();
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 10) {
                // Entry 10 dials code 28 directly, like the other fixed entries.
                formCommandLabel = "";
                numbertoSend += "28" + longPause + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (controlChoice.getSelectedIndex() == 11) {
                ///////////////////////////////////////////////////////////
                //Get voucher
                ///////////////////////////////////////////////////////////
                loadObjects(false);
                // loadObjects(false) has just refreshed objectNames, objectPhones and objectChoice
                // from the store without putting the chooser on this form.
                formCommandLabel = topUpCommand.getLabel();
                // The voucher code typed here is dialled after a 9, as in "…*9<code>ppp*80".
                mainForm.append("Введите секретный код ваучера (без номера оператора для пополнения счета)");
                mainForm.append(topUpField);
                finishCommandForm();
                ///////////////////////////////////////////////////////////
            }
            ///////////////////////////////////////////////////////////
            //Done with run commands 
            ///////////////////////////////////////////////////////////
        }
        ///////////////////////////////////////////////////////////////////////
        //Options command set
        ///////////////////////////////////////////////////////////////////////
        if (command == settingsSelectCommand) {
            // Entry 14, general settings. generalSettings has nine slots saved at ids 1 to 9; slot
            // 1 is never shown on the form, so it keeps its stored or default "1" through a save.
            if (settingsChoice.getSelectedIndex() == 14) {
                ///////////////////////////////////////////////////////////
                //Siren settings
                ///////////////////////////////////////////////////////////
                formCommandLabel = generalSettingsCommand.getLabel();
                // Nine records mean the page was saved before. Slots are kept as strings; slots 4
                // and 5 hold dialling numbers and may be empty.
                if (recordCount(generalSettingStores[objectIndex]) == 9) {
                    for (byte index = 0; index < 9; index++) {
                        String data = readRecord(generalSettingStores[objectIndex], index + 1);
                        generalSettings[index] = data;
                    }
                } else {
                    generalSettings[0] = "1";//siren enabled
                    generalSettings[1] = "1";
                    generalSettings[2] = "0"; //delay in seconds
                    generalSettings[3] = "0";
                    generalSettings[4] = "";
                    generalSettings[5] = "";
                    generalSettings[6] = "1";
                    generalSettings[7] = "0";
                    generalSettings[8] = "60";
                }
                armSirenChoice = new ChoiceGroup(null, Choice.POPUP);
                try {
                    armSirenChoice.append("Включать", Image.createImage("/apply.png"));
                    armSirenChoice.append("Не включать", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    armSirenChoice.append("Включать", null);
                    armSirenChoice.append("Не включать", null);
                }
                armSirenChoice.setFont(0, monospaceFont);

                phoneSupportChoice = new ChoiceGroup(null, Choice.POPUP);
                try {
                    phoneSupportChoice.append("Вкл. поддержку", Image.createImage("/apply.png"));
                    phoneSupportChoice.append("Выкл. поддержку", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    phoneSupportChoice.append("Вкл. поддержку", null);
                    phoneSupportChoice.append("Выкл. поддержку", null);
                }
                phoneSupportChoice.setFont(1, monospaceFont);

                alarmCallChoice = new ChoiceGroup(null, Choice.POPUP);
                try {
                    alarmCallChoice.append("Только одному пользователю", Image.createImage("/user.png"));
                    alarmCallChoice.append("Всем пользователям", Image.createImage("/users.png"));
                } catch (IOException ex) {
                    alarmCallChoice.append("Только одному пользователю", null);
                    alarmCallChoice.append("Всем пользователям", null);
                }
                alarmCallChoice.setFont(1, monospaceFont);

                afterCallChoice = new ChoiceGroup(null, Choice.POPUP);
                try {
                    afterCallChoice.append("Ложить трубку", Image.createImage("/exit.png"));
                    afterCallChoice.append("Слушать", Image.createImage("/kaboodle.png"));
                } catch (IOException ex) {
                    afterCallChoice.append("Ложить трубку", null);
                    afterCallChoice.append("Слушать", null);
                }
                afterCallChoice.setFont(0, monospaceFont);

                sirenDurationChoice = new ChoiceGroup(null, Choice.POPUP);
                // Entry text equals its index, 0 to 255, so a saved duration string can be turned
                // straight back into the index to select.
                for (int value = 0; value < 256; value++) {
                    sirenDurationChoice.append(String.valueOf(value), null);
                }
                sirenDurationChoice.setFont(60, monospaceFont);

                mainForm.append("1) Сирену при постановке/снятии:");
                mainForm.append(armSirenChoice);
                mainForm.append("2) Задержка постановки (сек)");
                mainForm.append(armDelayField);
                mainForm.append("3) Номер проверка счета (без \"*\" и \"#\"), напимер 101");
                mainForm.append(balanceNumberField);
                mainForm.append("4) Номер пополнение счета (без \"*\" и \"#\"), напимер 100");
                mainForm.append(topUpField);
                mainForm.append("5) Поддержка телефонного интерфейса:");
                mainForm.append(phoneSupportChoice);
                mainForm.append("6) Дозвон при тревоге:");
                mainForm.append(alarmCallChoice);
                mainForm.append("7) После дозвона по тревоге:");
                mainForm.append(afterCallChoice);
                mainForm.append("8) Длительность звучания сирены:");
                mainForm.append(sirenDurationChoice);
                //Fill choice groups
                if (generalSettings[0].compareTo("1") == 0) {//Siren enabled
                    armSirenChoice.setSelectedIndex(0, true);
                } else {
                    armSirenChoice.setSelectedIndex(1, true);
                }

                if (generalSettings[3].compareTo("1") == 0) {//support enabled
                    phoneSupportChoice.setSelectedIndex(0, true);
                } else {
                    phoneSupportChoice.setSelectedIndex(1, true);
                }

                if (generalSettings[6].compareTo("0") == 0) {//call one user only
                    alarmCallChoice.setSelectedIndex(0, true);
                } else {
                    alarmCallChoice.setSelectedIndex(1, true);
                }
                if (generalSettings[7].compareTo("0") == 0) {//hang up after alarm call
                    afterCallChoice.setSelectedIndex(0, true);
                } else {
                    afterCallChoice.setSelectedIndex(1, true);
                }

                // The arm delay is saved already clamped to 0..255, so its text fits the
                // three-character field.
                armDelayField.setString(generalSettings[2]);

                try {
                    balanceNumberField.setString(generalSettings[4]);
                } catch (Exception ex) {
                }
                try {
                    topUpField.setString(generalSettings[5]);
                } catch (Exception ex) {
                }
                // The saved duration is the text of the chosen entry, so parsing it gives back the
                // same index.
                sirenDurationChoice.setSelectedIndex(Integer.parseInt(generalSettings[8]), true);
                finishSettingsForm();
            }

            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 11) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = this.inputSettingsCommand.getLabel();
                ///////////////////////////////////////////////////////////
                if (recordCount(inputNameStores[objectIndex]) == 5) {
                    // Entry 11, wired inputs: type popups, five flag lists, delays and, per input,
                    // two thresholds each with an action and a target number.
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = readRecord(inputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = "Вход " + String.valueOf(index + 1);
                    }
                }

                //Input line 1
                line1TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line1TypeChoice.append("Вход постановки/снятия", null);
                line1TypeChoice.append("Обычный вход", null);
                line1TypeChoice.append("Круглосуточный вход", null);
                line1TypeChoice.append("Измерительный вход", null);
                line1TypeChoice.setFont(1, monospaceFont);
                //Input line 2
                line2TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line2TypeChoice.append("Вход постановки/снятия", null);
                line2TypeChoice.append("Обычный вход", null);
                line2TypeChoice.append("Круглосуточный вход", null);
                line2TypeChoice.append("Измерительный вход", null);
                line2TypeChoice.setFont(1, monospaceFont);
                //Input line 3
                line3TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line3TypeChoice.append("Вход постановки/снятия", null);
                line3TypeChoice.append("Обычный вход", null);
                line3TypeChoice.append("Круглосуточный вход", null);
                line3TypeChoice.append("Измерительный вход", null);
                line3TypeChoice.setFont(1, monospaceFont);
                //Input line 4
                line4TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line4TypeChoice.append("Вход постановки/снятия", null);
                line4TypeChoice.append("Обычный вход", null);
                line4TypeChoice.append("Круглосуточный вход", null);
                line4TypeChoice.append("Измерительный вход", null);
                line4TypeChoice.setFont(1, monospaceFont);
                //Input line 5
                line5TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line5TypeChoice.append("Вход постановки/снятия", null);
                line5TypeChoice.append("Обычный вход", null);
                line5TypeChoice.append("Круглосуточный вход", null);
                line5TypeChoice.append("Измерительный вход", null);
                line5TypeChoice.setFont(2, monospaceFont);
                //Form construct
                mainForm.append("1) Настр. типа входа" + "\r\n");
                mainForm.append(inputNames[0]);
                mainForm.append(line1TypeChoice);
                mainForm.append(inputNames[1]);
                mainForm.append(line2TypeChoice);
                mainForm.append(inputNames[2]);
                mainForm.append(line3TypeChoice);
                mainForm.append(inputNames[3]);
                mainForm.append(line4TypeChoice);
                mainForm.append(inputNames[4]);
                mainForm.append(line5TypeChoice);

                mainForm.append("2) Вкл. инверсию на...\r\n");
                inversionChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                // The five flag lists share the input names as entries, so entry n of each list is
                // input n + 1 and matches row n of inputSettings.
                for (byte index = 0; index < 5; index++) {
                    inversionChoice.append(inputNames[index], null);
                }
                mainForm.append(inversionChoice);
                mainForm.append("3) Вкл. поддержку резисторов на...\r\n");
                resistorChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    resistorChoice.append(inputNames[index], null);
                }
                mainForm.append(resistorChoice);
                mainForm.append("4) Вкл. обход входа при частичной охране...\r\n");
                bypassChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    bypassChoice.append(inputNames[index], null);
                }
                mainForm.append(bypassChoice);
                mainForm.append("5) Вкл. перепостоновку на...\r\n");
                rearmChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    rearmChoice.append(inputNames[index], null);
                }
                mainForm.append(rearmChoice);
                mainForm.append("6) Вкл. сирену при тревоге на...\r\n");
                sirenChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    sirenChoice.append(inputNames[index], null);
                }
                mainForm.append(sirenChoice);
                mainForm.append("7) Задержка на сработку (сек)\r\n");
                mainForm.append(inputNames[0]);
                mainForm.append(inputDelay1Field);
                mainForm.append(inputNames[1]);
                mainForm.append(inputDelay2Field);
                mainForm.append(inputNames[2]);
                mainForm.append(inputDelay3Field);
                mainForm.append(inputNames[3]);
                mainForm.append(inputDelay4Field);
                mainForm.append(inputNames[4]);
                mainForm.append(inputDelay5Field);
                //Thresholds
                mainForm.append("8) Настройка порогов\r\n");
                //Build forms with different settings
                for (byte index = 0; index < 5; index++) {
                    //choice groups
                    highActionChoices[index] = new ChoiceGroup(null, Choice.POPUP);
                    highActionChoices[index].append("Ничего не делать", null);
                    highActionChoices[index].append("Включить выход", null);
                    highActionChoices[index].append("Выключить выход", null);
                    highActionChoices[index].append("Компораторный выход", null);
                    highActionChoices[index].append("СМС пользователю", null);
                    ////
                    lowActionChoices[index] = new ChoiceGroup(null, Choice.POPUP);
                    lowActionChoices[index].append("Ничего не делать", null);
                    lowActionChoices[index].append("Включить выход", null);
                    lowActionChoices[index].append("Выключить выход", null);
                    lowActionChoices[index].append("Компораторный выход", null);
                    lowActionChoices[index].append("СМС пользователю", null);
                    ////
                    highMemberChoices[index] = new ChoiceGroup(null, Choice.POPUP);
                    // Target numbers 1 to 5 are entries 0 to 4; the stored value is the entry
                    // index and sendSettings adds 1 before sending.
                    lowMemberChoices[index] = new ChoiceGroup(null, Choice.POPUP);
                    for (byte number = 1; number < 6; number++) {
                        highMemberChoices[index].append(String.valueOf(number), null);
                        lowMemberChoices[index].append(String.valueOf(number), null);
                    }
                    //Text fields
                    highThresholdFields[index] = new TextField(null, "", 3, TextField.NUMERIC);
                    // Thresholds are NUMERIC with three characters. Fresh fields are made on each
                    // build, so their values come only from inputSettings below.
                    lowThresholdFields[index] = new TextField(null, "", 3, TextField.NUMERIC);

                    //Build form
                    mainForm.append(inputNames[index] + "\r\n");
                    mainForm.append("Верхний порог" + "\r\n");
                    mainForm.append("Порог" + "\r\n");
                    mainForm.append(highThresholdFields[index]);
                    mainForm.append("Действие" + "\r\n");
                    mainForm.append(highActionChoices[index]);
                    mainForm.append("Номер выхода или пользователя" + "\r\n");
                    mainForm.append(highMemberChoices[index]);
                    //second type of items
                    mainForm.append("Нижний порог" + "\r\n");
                    mainForm.append("Порог" + "\r\n");
                    mainForm.append(lowThresholdFields[index]);
                    mainForm.append("Действие" + "\r\n");
                    mainForm.append(lowActionChoices[index]);
                    mainForm.append("Номер выхода или пользователя" + "\r\n");
                    mainForm.append(lowMemberChoices[index]);
                }


                //Set up  choice groups
                if (recordCount(inputSettingStores[objectIndex]) == 13 * 5) {
                    // Record id is row x 13 + col + 1; input 3's delay, inputSettings[2][6], is id
                    // 33. An empty record leaves the cell as it was.
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            String data = readRecord(inputSettingStores[objectIndex], row * 13 + col + 1);
                            if (data.length() != 0) {
                                inputSettings[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    // Without a saved page the defaults fill the array but are not written to the
                    // store; only a save does that.
                    inputSettings[0][0] = 2;
                    inputSettings[1][0] = 2;
                    inputSettings[2][0] = 2;
                    inputSettings[3][0] = 2;
                    inputSettings[4][0] = 3;
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        inputSettings[row][1] = 0;//invertion
                        inputSettings[row][2] = 1;//resistor's line
                        inputSettings[row][3] = 0;//part guard
                        inputSettings[row][4] = 0;//re-arm
                        inputSettings[row][5] = 1;//Siren
                        inputSettings[row][6] = 0;//trigger delay

                        inputSettings[row][7] = 0;//high threshold
                        inputSettings[row][8] = 0;//high threshold action
                        inputSettings[row][9] = 1; //high threshold action member

                        inputSettings[row][10] = 0;//low threshold
                        inputSettings[row][11] = 0;//low threshold action
                        inputSettings[row][12] = 1; //low threshold action member
                    }
                }
                //
                line1TypeChoice.setSelectedIndex(inputSettings[0][0] - 1, true);
                // Types are stored one-based: stored type 2 selects entry 1, and the save branch
                // adds 1 back.
                line2TypeChoice.setSelectedIndex(inputSettings[1][0] - 1, true);
                line3TypeChoice.setSelectedIndex(inputSettings[2][0] - 1, true);
                line4TypeChoice.setSelectedIndex(inputSettings[3][0] - 1, true);
                line5TypeChoice.setSelectedIndex(inputSettings[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    // Flags only ever select here; the groups are new and start with nothing
                    // selected, so an unset flag needs no action.
                    if (inputSettings[row][1] == 1) {
                        inversionChoice.setSelectedIndex(row, true);
                    }
                    if (inputSettings[row][2] == 1) {
                        resistorChoice.setSelectedIndex(row, true);
                    }
                    if (inputSettings[row][3] == 1) {
                        bypassChoice.setSelectedIndex(row, true);
                    }
                    if (inputSettings[row][4] == 1) {
                        rearmChoice.setSelectedIndex(row, true);
                    }
                    if (inputSettings[row][5] == 1) {
                        sirenChoice.setSelectedIndex(row, true);
                    }
                }
                //Set delays

                inputDelay1Field.setString(String.valueOf(inputSettings[0][6]));
                inputDelay2Field.setString(String.valueOf(inputSettings[1][6]));
                inputDelay3Field.setString(String.valueOf(inputSettings[2][6]));
                inputDelay4Field.setString(String.valueOf(inputSettings[3][6]));
                inputDelay5Field.setString(String.valueOf(inputSettings[4][6]));
                //Set threshholds
                //loop through inputs
                for (byte index = 0; index < 5; index++) {
                    //text box
                    highThresholdFields[index].setString(String.valueOf(inputSettings[index][7]));
                    //choise groups
                    highActionChoices[index].setSelectedIndex(inputSettings[index][8], true);
                    // Action and target popups take the stored value directly as entry index,
                    // since it was saved from getSelectedIndex.
                    highMemberChoices[index].setSelectedIndex(inputSettings[index][9], true);
                    //Low threshhold
                    lowThresholdFields[index].setString(String.valueOf(inputSettings[index][10]));
                    //choise groups
                    lowActionChoices[index].setSelectedIndex(inputSettings[index][11], true);
                    lowMemberChoices[index].setSelectedIndex(inputSettings[index][12], true);
                }
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 13) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = outputSettingsCommand.getLabel();
                ///////////////////////////////////////////////////////////
                if (recordCount(outputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = readRecord(outputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = "Выход " + String.valueOf(index + 1);
                    }
                }

                //Set up  choice groups
                if (recordCount(outputSettingStores[objectIndex]) == 4 * 5) {
                    // Output record id is (row << 2) + col + 1, that is row x 4 + col + 1; output
                    // 3's pulse length, outputSettings[2][3], is id 12.
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            String data = readRecord(outputSettingStores[objectIndex], (row << 2) + col + 1);
                            if (data.length() != 0) {
                                outputSettings[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    // Default output types 5, 5, 5, 1 and 2 select entries 4, 4, 4, 0 and 1 once
                    // the one-based type is reduced by 1.
                    outputSettings[0][0] = 5;
                    outputSettings[1][0] = 5;
                    outputSettings[2][0] = 5;
                    outputSettings[3][0] = 1;
                    outputSettings[4][0] = 2;
                    //Loop throw outputs
                    for (byte row = 0; row < 5; row++) {
                        outputSettings[row][1] = 0;//invertion
                        outputSettings[row][2] = 0;//impulse
                        outputSettings[row][3] = 0;//pulse length
                    }
                }
                //Output line 1
                line1TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                // Six output types, stored as 1 to 6.
                line1TypeChoice.append("Выносной светодиод", null);
                line1TypeChoice.append("Выход сирены", null);
                line1TypeChoice.append("Выход \"тревога\"", null);
                line1TypeChoice.append("Выход \"охрана\"", null);
                line1TypeChoice.append("Тригерный", null);
                line1TypeChoice.append("Имитиция присутствия", null);
                line1TypeChoice.setFont(4, monospaceFont);
                //Output line 2
                line2TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line2TypeChoice.append("Выносной светодиод", null);
                line2TypeChoice.append("Выход сирены", null);
                line2TypeChoice.append("Выход \"тревога\"", null);
                line2TypeChoice.append("Выход \"охрана\"", null);
                line2TypeChoice.append("Тригерный", null);
                line2TypeChoice.append("Имитиция присутствия", null);
                line2TypeChoice.setFont(4, monospaceFont);

                //Output line 3
                line3TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line3TypeChoice.append("Выносной светодиод", null);
                line3TypeChoice.append("Выход сирены", null);
                line3TypeChoice.append("Выход \"тревога\"", null);
                line3TypeChoice.append("Выход \"охрана\"", null);
                line3TypeChoice.append("Тригерный", null);
                line3TypeChoice.append("Имитиция присутствия", null);
                line3TypeChoice.setFont(4, monospaceFont);

                //Output line 4
                line4TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line4TypeChoice.append("Выносной светодиод", null);
                line4TypeChoice.append("Выход сирены", null);
                line4TypeChoice.append("Выход \"тревога\"", null);
                line4TypeChoice.append("Выход \"охрана\"", null);
                line4TypeChoice.append("Тригерный", null);
                line4TypeChoice.append("Имитиция присутствия", null);
                line4TypeChoice.setFont(0, monospaceFont);

                //Output line 5
                line5TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line5TypeChoice.append("Выносной светодиод", null);
                line5TypeChoice.append("Выход сирены", null);
                line5TypeChoice.append("Выход \"тревога\"", null);
                line5TypeChoice.append("Выход \"охрана\"", null);
                line5TypeChoice.append("Тригерный", null);
                line5TypeChoice.append("Имитиция присутствия", null);
                line5TypeChoice.setFont(1, monospaceFont);


                //Form construct
                mainForm.append("1) Настр. типа выхода" + "\r\n");
                mainForm.append(outputNames[0]);
                mainForm.append(line1TypeChoice);
                mainForm.append(outputNames[1]);
                mainForm.append(line2TypeChoice);
                mainForm.append(outputNames[2]);
                mainForm.append(line3TypeChoice);
                mainForm.append(outputNames[3]);
                mainForm.append(line4TypeChoice);
                mainForm.append(outputNames[4]);
                mainForm.append(line5TypeChoice);

                mainForm.append("2) Вкл. инверсию на...\r\n");
                outputInversionChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    outputInversionChoice.append(outputNames[index], null);
                }
                mainForm.append(outputInversionChoice);
                mainForm.append("3) Вкл. импульсный выход на...\r\n");
                pulseChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    pulseChoice.append(outputNames[index], null);
                }
                mainForm.append(pulseChoice);

                mainForm.append("4) Длина импульса... (сек)" + "\r\n");
                mainForm.append(outputNames[0]);
                mainForm.append(pulseLength1Field);
                mainForm.append(outputNames[1]);
                mainForm.append(pulseLength2Field);
                mainForm.append(outputNames[2]);
                mainForm.append(pulseLength3Field);
                mainForm.append(outputNames[3]);
                mainForm.append(pulseLength4Field);
                mainForm.append(outputNames[4]);
                mainForm.append(pulseLength5Field);
                //
                //Fill form
                line1TypeChoice.setSelectedIndex(outputSettings[0][0] - 1, true);
                line2TypeChoice.setSelectedIndex(outputSettings[1][0] - 1, true);
                line3TypeChoice.setSelectedIndex(outputSettings[2][0] - 1, true);
                line4TypeChoice.setSelectedIndex(outputSettings[3][0] - 1, true);
                line5TypeChoice.setSelectedIndex(outputSettings[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    if (outputSettings[row][1] == 1) {
                        outputInversionChoice.setSelectedIndex(row, true);
                    }
                    if (outputSettings[row][2] == 1) {
                        pulseChoice.setSelectedIndex(row, true);
                    }
                }
                //Set pulse lengths
                pulseLength1Field.setString(String.valueOf(outputSettings[0][3]));
                pulseLength2Field.setString(String.valueOf(outputSettings[1][3]));
                pulseLength3Field.setString(String.valueOf(outputSettings[2][3]));
                pulseLength4Field.setString(String.valueOf(outputSettings[3][3]));
                pulseLength5Field.setString(String.valueOf(outputSettings[4][3]));
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 12) {
                ///////////////////////////////////////////////////////////
                formCommandLabel = radioInputSettingsCommand.getLabel();
                ///////////////////////////////////////////////////////////
                if (recordCount(radioInputNameStores[objectIndex]) == 5) {
                    // Entry 12, radio inputs. Unlike the other pages, the widgets are appended
                    // before the settings are loaded; the selection is applied afterwards either
                    // way.
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = readRecord(radioInputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }

                //Input line 1
                line1TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                // Two radio input types, stored as 1 and 2; the default 1 selects entry 0.
                line1TypeChoice.append("Обычный вход", null);
                line1TypeChoice.append("Круглосуточный вход", null);
                line1TypeChoice.setFont(0, monospaceFont);
                //Input line 2
                line2TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line2TypeChoice.append("Обычный вход", null);
                line2TypeChoice.append("Круглосуточный вход", null);
                line2TypeChoice.setFont(0, monospaceFont);
                //Input line 3
                line3TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line3TypeChoice.append("Обычный вход", null);
                line3TypeChoice.append("Круглосуточный вход", null);
                line3TypeChoice.setFont(0, monospaceFont);
                //Input line 4
                line4TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line4TypeChoice.append("Обычный вход", null);
                line4TypeChoice.append("Круглосуточный вход", null);
                line4TypeChoice.setFont(0, monospaceFont);
                //Input line 5
                line5TypeChoice = new ChoiceGroup(null, Choice.POPUP);
                line5TypeChoice.append("Обычный вход", null);
                line5TypeChoice.append("Круглосуточный вход", null);
                line5TypeChoice.setFont(0, monospaceFont);
                //Form construct
                mainForm.append("1) Настр. типа входа" + "\r\n");
                mainForm.append(radioInputNames[0]);
                mainForm.append(line1TypeChoice);
                mainForm.append(radioInputNames[1]);
                mainForm.append(line2TypeChoice);
                mainForm.append(radioInputNames[2]);
                mainForm.append(line3TypeChoice);
                mainForm.append(radioInputNames[3]);
                mainForm.append(line4TypeChoice);
                mainForm.append(radioInputNames[4]);
                mainForm.append(line5TypeChoice);
                mainForm.append("2) Вкл. обход входа при частичной охране на...\r\n");
                radioBypassChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    radioBypassChoice.append(radioInputNames[index], null);
                }
                mainForm.append(radioBypassChoice);
                mainForm.append("3) Вкл. перепостоновку на охрану на...\r\n");
                radioRearmChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    radioRearmChoice.append(radioInputNames[index], null);
                }
                mainForm.append(radioRearmChoice);
                mainForm.append("4) Вкл. сирену при тревоге на...\r\n");
                radioSirenChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    radioSirenChoice.append(radioInputNames[index], null);
                }
                mainForm.append(radioSirenChoice);
                mainForm.append("5) Задрежка по входу (сек)" + "\r\n");
                mainForm.append(radioInputNames[0]);
                mainForm.append(radioDelay1Field);
                mainForm.append(radioInputNames[1]);
                mainForm.append(radioDelay2Field);
                mainForm.append(radioInputNames[2]);
                mainForm.append(radioDelay3Field);
                mainForm.append(radioInputNames[3]);
                mainForm.append(radioDelay4Field);
                mainForm.append(radioInputNames[4]);
                mainForm.append(radioDelay5Field);
                //
                //Set up  choice groups
                if (recordCount(radioInputSettingStores[objectIndex]) == 5 * 5) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            // Record id is row x 5 + col + 1; radio input 4's delay,
                            // radioInputSettings[3][4], is id 20.
                            String data = readRecord(radioInputSettingStores[objectIndex], row * 5 + col + 1);
                            if (data.length() != 0) {
                                radioInputSettings[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        radioInputSettings[row][0] = 1;//input type
                        radioInputSettings[row][1] = 0;//partial guard bypass
                        radioInputSettings[row][2] = 0;//re-arm
                        radioInputSettings[row][3] = 1;//Siren
                        radioInputSettings[row][4] = 0;//delay
                    }
                }
                //Fill form
                line1TypeChoice.setSelectedIndex(radioInputSettings[0][0] - 1, true);
                line2TypeChoice.setSelectedIndex(radioInputSettings[1][0] - 1, true);
                line3TypeChoice.setSelectedIndex(radioInputSettings[2][0] - 1, true);
                line4TypeChoice.setSelectedIndex(radioInputSettings[3][0] - 1, true);
                line5TypeChoice.setSelectedIndex(radioInputSettings[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    if (radioInputSettings[row][1] == 1) {
                        radioBypassChoice.setSelectedIndex(row, true);
                    }
                    if (radioInputSettings[row][2] == 1) {
                        radioRearmChoice.setSelectedIndex(row, true);
                    }
                    if (radioInputSettings[row][3] == 1) {
                        radioSirenChoice.setSelectedIndex(row, true);
                    }
                }
                //Set delays
                radioDelay1Field.setString(String.valueOf(radioInputSettings[0][4]));
                radioDelay2Field.setString(String.valueOf(radioInputSettings[1][4]));
                radioDelay3Field.setString(String.valueOf(radioInputSettings[2][4]));
                radioDelay4Field.setString(String.valueOf(radioInputSettings[3][4]));
                radioDelay5Field.setString(String.valueOf(radioInputSettings[4][4]));
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 10) {
                ///////////////////////////////////////////////////////////////////////
                formCommandLabel = userPermissionsCommand.getLabel();
                ///////////////////////////////////////////////////////////
                //Set up user names and phones
                ///////////////////////////////////////////////////////////
                if (recordCount(userStores[objectIndex]) == 6) {
                    // Entry 10, user permissions. userStores keeps name and phone pairs, user u's
                    // name at id 2u + 1 and phone at 2u + 2. The fallback phone here is "0", while
                    // the user names page falls back to "+380".
                    for (byte index = 0; index < 3; index++) {
                        userNames[index] = readRecord(userStores[objectIndex], (index << 1) + 1);
                        userPhones[index] = readRecord(userStores[objectIndex], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        userNames[index] = "Пользователь " + String.valueOf(index + 1);
                        userPhones[index] = "0";
                    }
                }
                //Set up user permissoins

                if (recordCount(userPermissionStores[objectIndex]) == 24) {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            // Permission record id is (row << 3) + col + 1, so user 2's ring
                            // count, userPermissions[1][3], is id 12.
                            String data = readRecord(userPermissionStores[objectIndex], (row << 3) + col + 1);
                            userPermissions[row][col] = Integer.parseInt(data);
                        }
                    }
                } else {
                    //Loop throw users
                    for (byte row = 0; row < 3; row++) {
                        userPermissions[row][0] = 0;//programing
                        userPermissions[row][1] = 0;//arm/disarm by empty call
                        userPermissions[row][2] = 0;//speakerphone
                        userPermissions[row][3] = 3;//rings count
                        userPermissions[row][4] = 1;//alarm SMS
                        userPermissions[row][5] = 0;//arm SMS
                        userPermissions[row][6] = 0;//lowpower SMS
                        userPermissions[row][7] = 0;//GSM lost alarm
                    }
                    //
                    userPermissions[0][0] = 1;
                    // User 1 also gets the extra flags set here by default; users 2 and 3 keep
                    // only the alarm SMS and three rings.
                    userPermissions[0][2] = 1;
                    userPermissions[0][5] = 1;
                    userPermissions[0][6] = 1;
                    userPermissions[0][7] = 1;
                }

                programmingChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                emptyCallChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                speakerphoneChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                alarmSmsChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                armSmsChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                lowPowerSmsChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                user1RingsChoice = new ChoiceGroup(null, Choice.POPUP);
                user2RingsChoice = new ChoiceGroup(null, Choice.POPUP);
                user3RingsChoice = new ChoiceGroup(null, Choice.POPUP);
                gsmLostSmsChoice = new ChoiceGroup(null, Choice.MULTIPLE);
                // One loop fills both kinds: the seven user lists get the three names while index
                // is below 3, and the ring popups get 0 to 9, so an entry's index equals its ring
                // count.
                for (byte index = 0; index < 10; index++) {
                    if (index < 3) {
                        programmingChoice.append(userNames[index], null);
                        emptyCallChoice.append(userNames[index], null);
                        speakerphoneChoice.append(userNames[index], null);
                        alarmSmsChoice.append(userNames[index], null);
                        armSmsChoice.append(userNames[index], null);
                        lowPowerSmsChoice.append(userNames[index], null);
                        gsmLostSmsChoice.append(userNames[index], null);
                    }
                    user1RingsChoice.append(String.valueOf(index), null);
                    user2RingsChoice.append(String.valueOf(index), null);
                    user3RingsChoice.append(String.valueOf(index), null);
                }
                user1RingsChoice.setFont(3, monospaceFont);
                user2RingsChoice.setFont(3, monospaceFont);
                user3RingsChoice.setFont(3, monospaceFont);


                mainForm.append("1) Разрешить программировать" + "\r\n");
                mainForm.append(programmingChoice);
                mainForm.append("2) Разрешить постановку / снятие на охрану пустым звонком" + "\r\n");
                mainForm.append(emptyCallChoice);
                mainForm.append("3) Разрешить включение спикерфона" + "\r\n");
                mainForm.append(speakerphoneChoice);
                mainForm.append("4) Количество дозвонов" + "\r\n");
                mainForm.append("\t" + userNames[0]);
                mainForm.append(user1RingsChoice);
                mainForm.append("\t" + userNames[1]);
                mainForm.append(user2RingsChoice);
                mainForm.append("\t" + userNames[2]);
                mainForm.append(user3RingsChoice);
                mainForm.append("5) Отправлять СМС при тревоге" + "\r\n");
                mainForm.append(alarmSmsChoice);
                mainForm.append("6) Отправлять СМС при постановке/снятии с охраны" + "\r\n");
                mainForm.append(armSmsChoice);
                mainForm.append("7) Отправлять СМС при снижении питания до 11.4 В и/или остатке средств меньше 5 ден. ед." + "\r\n");
                mainForm.append(lowPowerSmsChoice);
                mainForm.append("8) Отправлять СМС о пропадании GSM сети" + "\r\n");
                mainForm.append(gsmLostSmsChoice);
                //Fill choice groups

                for (byte row = 0; row < 3; row++) {
                    if (userPermissions[row][0] == 1) {
                        programmingChoice.setSelectedIndex(row, true);//Programming
                    }
                    if (userPermissions[row][1] == 1) {
                        emptyCallChoice.setSelectedIndex(row, true);//arm/disarm by empty call
                    }
                    if (userPermissions[row][2] == 1) {
                        speakerphoneChoice.setSelectedIndex(row, true);//speakerphone
                    }
                    if (userPermissions[row][4] == 1) {
                        alarmSmsChoice.setSelectedIndex(row, true);//alarm sms
                    }
                    if (userPermissions[row][5] == 1) {
                        armSmsChoice.setSelectedIndex(row, true);//arm sms
                    }
                    if (userPermissions[row][6] == 1) {
                        lowPowerSmsChoice.setSelectedIndex(row, true);//low power sms
                    }
                    if (userPermissions[row][7] == 1) {
                        gsmLostSmsChoice.setSelectedIndex(row, true);//GSM lost alert
                    }
                }
                //
                user1RingsChoice.setSelectedIndex(userPermissions[0][3], true);
                // Ring counts are stored as the entry index, 0 to 9.
                user2RingsChoice.setSelectedIndex(userPermissions[1][3], true);
                user3RingsChoice.setSelectedIndex(userPermissions[2][3], true);

                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 1) {//Program users
                // Entry 1, user names and phones.
                formCommandLabel = userNamesCommand.getLabel();
                ///////////////////////////////////////////////////////////
                if (recordCount(userStores[objectIndex]) == 6) {
                    for (byte index = 0; index < 3; index++) {
                        userNames[index] = readRecord(userStores[objectIndex], (index << 1) + 1);
                        userPhones[index] = readRecord(userStores[objectIndex], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        userNames[index] = "Пользователь " + String.valueOf(index + 1);
                        userPhones[index] = "+380";
                    }
                }
                // Blank values get the same replacements the save branch uses: phone "0" and a
                // numbered default name.
                StringItem[] items = new StringItem[3];
                for (byte index = 0; index < 3; index++) {
                    //if user phone or name is empty
                    if (userPhones[index].trim().length() == 0) {
                        userPhones[index] = "0";
                    }
                    if (userNames[index].trim().length() == 0) {
                        userNames[index] = "Пользователь " + String.valueOf(index + 1);
                    }
                    items[index] = new StringItem(null, "Пользователь " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(boldFont);
                }
                //Make TextFields
                mainForm.append(items[0]);
                mainForm.append("\t" + "Имя" + "\r\n");
                user1NameField.setString(userNames[0]);
                mainForm.append(user1NameField);
                mainForm.append("\t" + "Номер телефона" + "\r\n");
                user1PhoneField.setString(userPhones[0]);
                mainForm.append(user1PhoneField);
                //2
                mainForm.append(items[1]);
                mainForm.append("\t" + "Имя" + "\r\n");
                user2NameField.setString(userNames[1]);
                mainForm.append(user2NameField);
                mainForm.append("\t" + "Номер телефона" + "\r\n");
                user2PhoneField.setString(userPhones[1]);
                mainForm.append(user2PhoneField);
                //3
                mainForm.append(items[2]);
                mainForm.append("\t" + "Имя" + "\r\n");
                user3NameField.setString(userNames[2]);
                mainForm.append(user3NameField);
                mainForm.append("\t" + "Номер телефона" + "\r\n");
                user3PhoneField.setString(userPhones[2]);
                mainForm.append(user3PhoneField);
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 2) {//Program inputs names
                formCommandLabel = inputNamesCommand.getLabel();
                ///////////////////////////////////////////////////////////
                //Program local inputs names
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[5];
                // Entry 2. The headings are numbered by position whatever the stored names are, so
                // each field shows which input it names.
                if (recordCount(inputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = readRecord(inputNameStores[objectIndex], index + 1);
                        items[index] = new StringItem(null, "Вход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(boldFont);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        inputNames[index] = "Вход " + String.valueOf(index + 1);
                        items[index] = new StringItem(null, "Вход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(boldFont);
                    }
                }
                inputName1Field.setString(inputNames[0]);
                inputName2Field.setString(inputNames[1]);
                inputName3Field.setString(inputNames[2]);
                inputName4Field.setString(inputNames[3]);
                inputName5Field.setString(inputNames[4]);
                //
                mainForm.append(items[0]);
                mainForm.append(inputName1Field);
                mainForm.append(items[1]);
                mainForm.append(inputName2Field);
                mainForm.append(items[2]);
                mainForm.append(inputName3Field);
                mainForm.append(items[3]);
                mainForm.append(inputName4Field);
                mainForm.append(items[4]);
                mainForm.append(inputName5Field);
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 9) {//Program output names
                // Entry 9, output names, built the same way as the input names page.
                formCommandLabel = outputNamesCommand.getLabel();
                ///////////////////////////////////////////////////////////
                //Program local output names
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[5];
                if (recordCount(outputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = readRecord(outputNameStores[objectIndex], index + 1);
                        items[index] = new StringItem(null, "Выход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(boldFont);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        outputNames[index] = "Выход " + String.valueOf(index + 1);
                        items[index] = new StringItem(null, "Выход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(boldFont);
                    }
                }
                outputName1Field.setString(outputNames[0]);
                outputName2Field.setString(outputNames[1]);
                outputName3Field.setString(outputNames[2]);
                outputName4Field.setString(outputNames[3]);
                outputName5Field.setString(outputNames[4]);
                //
                mainForm.append(items[0]);
                mainForm.append(outputName1Field);
                mainForm.append(items[1]);
                mainForm.append(outputName2Field);
                mainForm.append(items[2]);
                mainForm.append(outputName3Field);
                mainForm.append(items[3]);
                mainForm.append(outputName4Field);
                mainForm.append(items[4]);
                mainForm.append(outputName5Field);
                finishSettingsForm();
            }

            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 3) {//Radio inputs names
                // Entry 3, radio input names; the same five fields are reused by the sensor-names
                // pages for their first three names.
                formCommandLabel = radioInputNamesCommand.getLabel();
                ///////////////////////////////////////////////////////////
                //Programm radio inputs names
                ///////////////////////////////////////////////////////////

                if (recordCount(radioInputNameStores[objectIndex]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = readRecord(radioInputNameStores[objectIndex], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        radioInputNames[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }
                radioName1Field.setString(radioInputNames[0]);
                radioName2Field.setString(radioInputNames[1]);
                radioName3Field.setString(radioInputNames[2]);
                radioName4Field.setString(radioInputNames[3]);
                radioName5Field.setString(radioInputNames[4]);
                //
                StringItem[] items = new StringItem[5];
                for (byte index = 0; index < 5; index++) {
                    items[index] = new StringItem(null, "Радио вход " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(boldFont);
                }
                //Make form
                mainForm.append(items[0]);
                mainForm.append(radioName1Field);
                mainForm.append(items[1]);
                mainForm.append(radioName2Field);
                mainForm.append(items[2]);
                mainForm.append(radioName3Field);
                mainForm.append(items[3]);
                mainForm.append(radioName4Field);
                mainForm.append(items[4]);
                mainForm.append(radioName5Field);
                finishSettingsForm();
                ///////////////////////////////////////////////////////////
            }
            // Entries 4 to 8 name the three sensors of radio inputs 1 to 5. Choosing entry 6 sets
            // sensorRadioInput 2 and, for object 0, the key "rec_12_2_0"; the three fields are
            // radioName1Field to radioName3Field from the radio names page.
            if (settingsChoice.getSelectedIndex() > 3 && settingsChoice.getSelectedIndex() < 9) {
                ///////////////////////////////////////////////////////////
                //Program sensor's names
                ///////////////////////////////////////////////////////////
                formCommandLabel = sensorNamesCommand.getLabel();
                //
                sensorRadioInput = settingsChoice.getSelectedIndex() - 4;
                // Defaults are set first, so a store with other than three records still shows
                // three names.
                radioName1Field.setString("Датчик 1");
                radioName2Field.setString("Датчик 2");
                radioName3Field.setString("Датчик 3");
                StringItem[] items = new StringItem[3];
                //
                String key = sensorNameStores[sensorRadioInput].concat("_").concat(String.valueOf(objectIndex));
                //
                if (recordCount(key) == 3) {//3 sensors each radio channel
                    radioName1Field.setString(readRecord(key, 1));
                    radioName2Field.setString(readRecord(key, 2));
                    radioName3Field.setString(readRecord(key, 3));
                }
                for (byte index = 0; index < 3; index++) {
                    items[index] = new StringItem(null, "Назв. датчика " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(boldFont);
                }
                //Make form
                StringItem parentItem = new StringItem(null, "Радио вход " + String.valueOf(sensorRadioInput + 1) + "\r\n");
                parentItem.setFont(monospaceFont);
                // The heading shows the radio input's stored name when its names store is
                // complete.
                if (recordCount(radioInputNameStores[objectIndex]) == 5) {
                    parentItem.setText(readRecord(radioInputNameStores[objectIndex], sensorRadioInput + 1) + "\r\n");
                }
                mainForm.append(parentItem);
                mainForm.append(items[0]);
                mainForm.append(radioName1Field);
                mainForm.append(items[1]);
                mainForm.append(radioName2Field);
                mainForm.append(items[2]);
                mainForm.append(radioName3Field);
                finishSettingsForm();
                ///////////////////////////////////////////////////////////
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 0) {//Program local object phones
                // Entry 0, objects. Fresh fields are created for all objectCount entries from the
                // arrays loadObjects filled when the settings screen was shown.
                formCommandLabel = objectsCommand.getLabel();
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[objectNameFields.length];
                for (int index = 0; index < objectNameFields.length; index++) {
                    // The TextField constructor throws IllegalArgumentException when the text is
                    // longer than the maximum size or breaks the constraint, such as letters in a
                    // phone field; the catch then shows the object's default name and "+380".
                    try {
                        objectNameFields[index] = new TextField(null, objectNames[index], 50, TextField.INITIAL_CAPS_SENTENCE);
                        objectPhoneFields[index] = new TextField(null, objectPhones[index], 15, TextField.PHONENUMBER);
                    } catch (Exception ex) {
                        objectNameFields[index] = new TextField(null, "Объект " + String.valueOf(index + 1), 50,
                                TextField.INITIAL_CAPS_SENTENCE);
                        objectPhoneFields[index] = new TextField(null, "+380", 15, TextField.PHONENUMBER);
                    }
                    items[index] = new StringItem(null, "Объект " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(boldFont);
                    //
                    mainForm.append(items[index]);
                    mainForm.append("\t" + "Имя");
                    mainForm.append(objectNameFields[index]);
                    mainForm.append("\t" + "Номер телефона");
                    mainForm.append(objectPhoneFields[index]);
                }
                finishSettingsForm();
            }


            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 15) {//Reset settings
                ///////////////////////////////////////////////////////////
                formCommandLabel = resetCommand.getLabel();

                // Entry 15. The reset itself happens in the save branch, which dials "090" plus
                // the chosen entry index and then rewrites this object's local stores; the
                // password typed here goes into that URL.
                mainForm.append("Данное действие приведет к потере ВСЕХ настроек." + "\r\n");
                mainForm.append("Если Вы хотите продолжить то сделайте выбор:");
                //Make form
                resetChoice = new ChoiceGroup("", Choice.POPUP);
                resetChoice.append("С номерами", null);
                resetChoice.append("Без номеров", null);
                mainForm.append(resetChoice);
                //
                mainForm.append("Введите пароль" + "\r\n");
                mainForm.append(passwordField);
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
            if (settingsChoice.getSelectedIndex() == 16) {
                // Entry 16. deleteAll also removes the mode header added earlier, so only the
                // prompt and the field remain besides the buttons.
                formCommandLabel = passwordCommand.getLabel();
                mainForm.deleteAll();
                mainForm.append("Введите пароль:");
                passwordEntryField.setString("");
                mainForm.append(passwordEntryField);
                finishSettingsForm();
            }
            ///////////////////////////////////////////////////////////////////////
        }
        ///////////////////////////////////////////////////////////////////////
        //Check options password
        ///////////////////////////////////////////////////////////////////////
        if (command == passwordOkCommand) {
            //get entered
            String code = passwordEntryField.getString().trim();
            //get password from local
            String secretPasscode = readRecord(passwordStore, 1).trim();

            // One fixed entry shows an information alert and asks again instead of unlocking.
            if (code.compareTo("0500000000") == 0) {
                MessgeBox("IDE: NetBeans 6.8" + "\r\n" + "Developper: Sample Author (author)" + "\r\n"
                        + "author@mail.example",
                        "Инфомация", AlertType.INFO);
                askPassword();
            } else if (code.compareTo(secretPasscode) == 0) {
                // A match opens the control screen. With no stored password readRecord returns "",
                // so an empty entry matches.
                showControl();
            } else {
                // A wrong entry shows an error alert and rebuilds the prompt with a cleared field.
                MessgeBox("Ошибка при вводе пароля", "Не вышло", AlertType.ERROR);
                askPassword();
            }
        }

        ///////////////////////////////////////////////////////////////////////
        //Read log recordes
        ///////////////////////////////////////////////////////////////////////
        if (command == archiveCommand) {
            // Archive records are listed from the highest id down, which is newest first, because
            // sms_parse appends and, once full, shifts older reports toward id 1.
            int count = recordCount(archiveStores[objectIndex]);
            mainForm.append("Кол-во записей = " + String.valueOf(count) + "\r\n");


            for (int record = count; record > 0; record--) {
                try {
                    String toAppend = "Запись N " + String.valueOf(record);
                    String logEntity = readRecord(archiveStores[objectIndex], record);
                    // The number in parentheses is the report's character count.
                    toAppend += "( " + String.valueOf(logEntity.length()) + " )" + "\r\n";
                    toAppend += logEntity;
                    toAppend += "\r\n";

                    mainForm.append(toAppend);
                } catch (Exception ex) {
                    mainForm.append("Ошибка при открытии записи N" + String.valueOf(record) + "\r\n");
                }
            }
            //Allow back and clean
            removeCommands();
            // Only the back command stays, together with a button leading to the control screen.
            mainForm.addCommand(backItemCommand);
            mainForm.append(toControlButton);
        }
        //Send the selected command
        if (command == this.sendControlCommand && formCommandLabel.length() != 0) {
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(inputsCommand.getLabel()) == 0) {
                // Digits after the password: the action digit, then the input number 1 to 5, then
                // longPause and "*80". Input 3 with entry 1 of the state list gives "73ppp*80".
                send = true;
                ///////////////////////////////////////////////////////////
                //Input command
                ///////////////////////////////////////////////////////////
                //Get action command
                if (inputStateChoice.getSelectedIndex() == 0) {
                    numbertoSend += "6";
                } else {
                    numbertoSend += "7";
                }
                //get number of selected input
                if (inputChoice.getSelectedIndex() == 0) {
                    // Each selection index n appends n + 1, so the five ifs map entries 0 to 4 to
                    // the digits 1 to 5.
                    numbertoSend += "1";
                }
                if (inputChoice.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (inputChoice.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (inputChoice.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (inputChoice.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += longPause + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(radioInputsCommand.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Radio Input command
                ///////////////////////////////////////////////////////////
                send = true;
                // Radio inputs use action digits 4 and 5 in the same layout.
                if (radioInputStateChoice.getSelectedIndex() == 0) {
                    numbertoSend += "4";
                } else {
                    numbertoSend += "5";
                }
                //
                if (radioInputChoice.getSelectedIndex() == 0) {
                    numbertoSend += "1";
                }
                if (radioInputChoice.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (radioInputChoice.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (radioInputChoice.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (radioInputChoice.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += longPause + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(outputsCommand.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Output command
                ///////////////////////////////////////////////////////////
                send = true;

                //Get action command
                if (outputStateChoice.getSelectedIndex() == 0) {
                    // Outputs use action digits 2 and 3; output 2 with entry 0 gives "22ppp*80".
                    numbertoSend += "2";
                } else {
                    numbertoSend += "3";
                }
                //
                if (outputChoice.getSelectedIndex() == 0) {
                    numbertoSend += "1";
                }
                if (outputChoice.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (outputChoice.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (outputChoice.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (outputChoice.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += longPause + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(this.smsRequestCommand.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //SMS Report command
                ///////////////////////////////////////////////////
                send = true;
                // Report requests are "8" and a report digit, with no pause or "*80" after them.
                numbertoSend += "8";
                if (reportChoice.getSelectedIndex() == 0) {
                    numbertoSend += "1";//sms with balance
                }
                if (reportChoice.getSelectedIndex() == 1) {//device state
                    numbertoSend += "2";
                }
                if (reportChoice.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (reportChoice.getSelectedIndex() == 3) {
                    numbertoSend += "8";
                }
                if (reportChoice.getSelectedIndex() == 4) {//PO version
                    numbertoSend += "9";
                }
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(topUpCommand.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Voucher CMD
                ///////////////////////////////////////////////////////////
                send = true;
                // The voucher code follows a 9 unchanged, then longPause and "*80".
                numbertoSend += "9" + topUpField.getString();
                numbertoSend += longPause + "*80";
            }
            ///////////////////////////////////////////////////////////////
            //Return to main form
            showControl();
        } else if (command == this.sendControlCommand && formCommandLabel.length() == 0) {
            // Reached when send is pressed while no sub-form has set formCommandLabel; nothing is
            // dialled.
            MessgeBox("Не выбрана команда для отправки", "Ошибка", AlertType.ERROR);
        }
        /////////////////////////////////////////////////////////////////////////////////////////////////
        //Save settings
        /////////////////////////////////////////////////////////////////////////////////////////////////
        if (command == saveCommand) {
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(sensorNamesCommand.getLabel()) == 0) {
                // Same key as when the page was built, since a save leaves sensorRadioInput and
                // objectIndex unchanged. A new store gets three records; otherwise ids 1 to 3 are
                // overwritten.
                String key = sensorNameStores[sensorRadioInput].concat("_").concat(String.valueOf(objectIndex));
                if (recordCount(key) == 0) {
                    appendRecord(key, radioName1Field.getString());
                    appendRecord(key, radioName2Field.getString());
                    appendRecord(key, radioName3Field.getString());
                } else {
                    writeRecord(key, radioName1Field.getString(), 1);
                    writeRecord(key, radioName2Field.getString(), 2);
                    writeRecord(key, radioName3Field.getString(), 3);
                }
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(passwordCommand.getLabel()) == 0) {//programm system password
                // A blank entry is stored as a single space by writeRecord or appendRecord. The
                // trimmed read below is then empty, so the alert reports the password as removed
                // and startApp will not prompt.
                if (recordCount(passwordStore) == 0) {
                    appendRecord(passwordStore, passwordEntryField.getString());
                } else {
                    writeRecord(passwordStore, passwordEntryField.getString(), 1);
                }
                if (readRecord(passwordStore, 1).trim().length() != 0) {
                    MessgeBox("Пароль установлен", "Информация", AlertType.INFO);
                } else {
                    MessgeBox("Пароль снят", "Информация", AlertType.INFO);
                }
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(resetCommand.getLabel()) == 0) {//Delete numbers and reset settings
                // Besides rewriting local data, the reset dials "090" and the resetChoice index,
                // so entry 0 sends "0900" and entry 1 "0901", each followed by longPause and
                // "*80".
                send = true;
                numbertoSend += "090" + String.valueOf(resetChoice.getSelectedIndex());
                numbertoSend += longPause + "*80";
                //Reset locals
                int count;
                //Reset log recordes
                if ((count = recordCount(archiveStores[objectIndex])) > 0) {
                    // Archive records are overwritten with a placeholder text rather than deleted,
                    // so the record count stays the same.
                    for (int record = 0; record < count; record++) {
                        writeRecord(archiveStores[objectIndex], "Удалено", record + 1);
                    }
                }
                //reset inputs names
                if ((count = recordCount(inputNameStores[objectIndex])) == 5) {
                    // Name stores are rewritten only when they hold five records; a store that was
                    // never saved stays empty and the forms keep showing defaults.
                    for (int index = 0; index < 5; index++) {
                        writeRecord(inputNameStores[objectIndex], "Вход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset outputs names
                if ((count = recordCount(outputNameStores[objectIndex])) == 5) {
                    for (int index = 0; index < 5; index++) {
                        writeRecord(outputNameStores[objectIndex], "Выход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset radio inputs names
                if ((count = recordCount(radioInputNameStores[objectIndex])) == 5) {
                    for (int index = 0; index < 5; index++) {
                        writeRecord(radioInputNameStores[objectIndex], "Радио вход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset thresholds 
                if ((count = recordCount(inputSettingStores[objectIndex])) == 13 * 5) {
                    // Each settings block resets both the array in memory and, id by id, the
                    // store, but only when the store already has its full count.
                    inputSettings[0][0] = 2;
                    inputSettings[1][0] = 2;
                    inputSettings[2][0] = 2;
                    inputSettings[3][0] = 2;
                    inputSettings[4][0] = 3;
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        inputSettings[row][1] = 0;//invertion
                        inputSettings[row][2] = 1;//resistor's line
                        inputSettings[row][3] = 0;//part guard
                        inputSettings[row][4] = 0;//re-arm
                        inputSettings[row][5] = 1;//Siren
                        inputSettings[row][6] = 0;//trigger delay

                        inputSettings[row][7] = 0;//high threshold
                        inputSettings[row][8] = 0;//high threshold action
                        inputSettings[row][9] = 1; //high threshold action member

                        inputSettings[row][10] = 0;//low threshold
                        inputSettings[row][11] = 0;//low threshold action
                        inputSettings[row][12] = 1; //low threshold action member
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            writeRecord(inputSettingStores[objectIndex], String.valueOf(inputSettings[row][col]), row * 13 + col + 1);
                        }
                    }
                }
                //reset pulses
                if ((count = recordCount(outputSettingStores[objectIndex])) == 4 * 5) {
                    outputSettings[0][0] = 5;
                    outputSettings[1][0] = 5;
                    outputSettings[2][0] = 5;
                    outputSettings[3][0] = 1;
                    outputSettings[4][0] = 2;
                    //Loop throw outputs
                    for (byte row = 0; row < 5; row++) {
                        outputSettings[row][1] = 0;//invertion
                        outputSettings[row][2] = 0;//impulse
                        outputSettings[row][3] = 0;//pulse length
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            writeRecord(outputSettingStores[objectIndex], String.valueOf(outputSettings[row][col]), (row << 2) + col + 1);
                        }
                    }
                }

                //SIREN CFG
                if ((count = recordCount(generalSettingStores[objectIndex])) == 9) {
                    // The nine general records get the same values as the page's defaults.
                    writeRecord(generalSettingStores[objectIndex], "1", 1);
                    writeRecord(generalSettingStores[objectIndex], "1", 2);
                    writeRecord(generalSettingStores[objectIndex], "0", 3);
                    writeRecord(generalSettingStores[objectIndex], "0", 4);
                    writeRecord(generalSettingStores[objectIndex], "", 5);
                    writeRecord(generalSettingStores[objectIndex], "", 6);
                    writeRecord(generalSettingStores[objectIndex], "1", 7);
                    writeRecord(generalSettingStores[objectIndex], "0", 8);
                    writeRecord(generalSettingStores[objectIndex], "60", 9);
                }
                //reset radio input params
                if ((count = recordCount(radioInputSettingStores[objectIndex])) == 5 * 5) {
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        radioInputSettings[row][0] = 1;//input type
                        radioInputSettings[row][1] = 0;//partial guard bypass
                        radioInputSettings[row][2] = 0;//re-arm
                        radioInputSettings[row][3] = 1;//Siren
                        radioInputSettings[row][4] = 0;//delay
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            writeRecord(radioInputSettingStores[objectIndex], String.valueOf(radioInputSettings[row][col]), row * 5 + col + 1);
                        }
                    }
                }
                // Users and permissions are reset only for entry 0 of resetChoice.
                if (resetChoice.getSelectedIndex() == 0) {
                    //Set up user permissoins and names
                    if ((count = recordCount(userPermissionStores[objectIndex])) == 24) {
                        //Loop throw users
                        for (byte row = 0; row < 3; row++) {
                            userPermissions[row][0] = 0;//programing
                            userPermissions[row][1] = 0;//arm/disarm by empty call
                            userPermissions[row][2] = 0;//speakerphone
                            userPermissions[row][3] = 3;//rings count
                            userPermissions[row][4] = 1;//alarm SMS
                            userPermissions[row][5] = 0;//arm SMS
                            userPermissions[row][6] = 0;//lowpower SMS
                            userPermissions[row][7] = 0;//GSM lost alarm
                        }
                        //
                        userPermissions[0][0] = 1;
                        userPermissions[0][2] = 1;
                        userPermissions[0][6] = 1;
                        userPermissions[0][7] = 1;
                        //Write default
                        for (byte row = 0; row < 3; row++) {
                            for (byte col = 0; col < 8; col++) {
                                // Same row-major layout as the permissions page: id (row << 3) +
                                // col + 1.
                                writeRecord(userPermissionStores[objectIndex], String.valueOf(userPermissions[row][col]), (row << 3) + col + 1);
                            }
                        }
                    }
                    // Names return to numbered defaults and phones to "+380", four characters, so
                    // sendSettings skips those users afterwards.
                    if ((count = recordCount(userStores[objectIndex])) == 6) {
                        //Set up user names
                        for (byte index = 0; index < 3; index++) {
                            writeRecord(userStores[objectIndex], "Пользователь " + String.valueOf(index + 1), (index << 1) + 1);
                            writeRecord(userStores[objectIndex], "+380", (index << 1) + 2);
                        }
                    }
                }//Endif - clean users
                //Reset self number
                objectNames[objectIndex] = "Объект " + String.valueOf(objectIndex + 1);
                // The object's own entry is reset in memory and, when objectsStore holds all 20
                // records, at ids 2 x objectIndex + 1 and + 2.
                objectPhones[objectIndex] = "+380";

                if (recordCount(objectsStore) == this.objectCount << 1) {//clear self number
                    writeRecord(objectsStore, objectNames[objectIndex], (objectIndex << 1) + 1);
                    writeRecord(objectsStore, objectPhones[objectIndex], (objectIndex << 1) + 2);
                }

                // appendObjects reloads the objects and appends a fresh chooser; showSettings at
                // the end of the save branch rebuilds the screen anyway.
                appendObjects();
                MessgeBox("Настройки сброшены", "Внимание", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(objectsCommand.getLabel()) == 0) {//programing devices
                //
                for (byte index = 0; index < this.objectCount; index++) {
                    // Values are taken from the fields built on the objects page, which must still
                    // be on screen.
                    objectNames[index] = objectNameFields[index].getString();
                    objectPhones[index] = objectPhoneFields[index].getString();
                }
                //Move objects with a phone number before empty ones
                for (byte index = 0; index < this.objectCount - 1; index++) {
                    // A phone shorter than four characters swaps with the first later phone longer
                    // than four; a phone of exactly four, like "+380", neither moves nor is taken.
                    // Phones of lengths 0, 4 and 10 become 10, 4 and 0.
                    if (objectPhones[index].length() < 4) {//swap
                        for (int other = index + 1; other < this.objectCount; other++) {
                            if (objectPhones[other].length() > 4) {
                                String phone = objectPhones[index];
                                String name = objectNames[index];
                                objectPhones[index] = objectPhones[other];
                                objectNames[index] = objectNames[other];
                                objectPhones[other] = phone;
                                objectNames[other] = name;
                                break;
                            }
                        }
                    }
                }
                //save appearence
                if (recordCount(objectsStore) != 0) {
                    // A store with records is overwritten id by id; an empty one is filled by
                    // appending in order, so names land on odd ids and phones on even ids, the
                    // layout loadObjects reads.
                    for (byte index = 0; index < this.objectCount; index++) {
                        writeRecord(objectsStore, objectNames[index], (index << 1) + 1);
                        writeRecord(objectsStore, objectPhones[index], (index << 1) + 2);
                    }

                } else {
                    for (byte index = 0; index < this.objectCount; index++) {
                        appendRecord(objectsStore, objectNames[index]);
                        appendRecord(objectsStore, objectPhones[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(inputNamesCommand.getLabel()) == 0) {//programing devices
                inputNames[0] = inputName1Field.getString();
                inputNames[1] = inputName2Field.getString();
                inputNames[2] = inputName3Field.getString();
                inputNames[3] = inputName4Field.getString();
                inputNames[4] = inputName5Field.getString();
                //save appearence
                if (recordCount(inputNameStores[objectIndex]) != 0) {
                    // A store with any records is treated as holding five and overwritten; an
                    // empty one is filled by appending, which gives ids 1 to 5.
                    for (byte index = 0; index < 5; index++) {
                        writeRecord(inputNameStores[objectIndex], inputNames[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        appendRecord(inputNameStores[objectIndex], inputNames[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(outputNamesCommand.getLabel()) == 0) {//programing devices
                outputNames[0] = outputName1Field.getString();
                outputNames[1] = outputName2Field.getString();
                outputNames[2] = outputName3Field.getString();
                outputNames[3] = outputName4Field.getString();
                outputNames[4] = outputName5Field.getString();
                //save appearence
                if (recordCount(outputNameStores[objectIndex]) != 0) {
                    for (byte index = 0; index < 5; index++) {
                        writeRecord(outputNameStores[objectIndex], outputNames[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        appendRecord(outputNameStores[objectIndex], outputNames[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(radioInputNamesCommand.getLabel()) == 0) {//programing devices
                radioInputNames[0] = radioName1Field.getString();
                radioInputNames[1] = radioName2Field.getString();
                radioInputNames[2] = radioName3Field.getString();
                radioInputNames[3] = radioName4Field.getString();
                radioInputNames[4] = radioName5Field.getString();
                //save appearence
                if (recordCount(radioInputNameStores[objectIndex]) != 0) {
                    for (byte index = 0; index < 5; index++) {
                        writeRecord(radioInputNameStores[objectIndex], radioInputNames[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        appendRecord(radioInputNameStores[objectIndex], radioInputNames[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(userNamesCommand.getLabel()) == 0) {//programing devices
                userNames[0] = user1NameField.getString();
                userPhones[0] = user1PhoneField.getString();
                //
                userNames[1] = user2NameField.getString();
                userPhones[1] = user2PhoneField.getString();
                //
                userNames[2] = user3NameField.getString();
                userPhones[2] = user3PhoneField.getString();
                //fill empty names and phones
                for (byte index = 0; index < 3; index++) {
                    // Empty names and phones become a numbered default and "0" before storing, so
                    // this page never stores blanks.
                    if (userNames[index].length() == 0) {
                        userNames[index] = "Пользователь " + String.valueOf(index + 1);
                    }
                    if (userPhones[index].length() == 0) {
                        userPhones[index] = "0";
                    }
                }
                //save appearence
                if (recordCount(userStores[objectIndex]) != 0) {
                    for (byte index = 0; index < 3; index++) {
                        writeRecord(userStores[objectIndex], userNames[index], (index << 1) + 1);
                        // Names go to odd ids and phones to even ids, matching the user pages and
                        // sendSettings.
                        writeRecord(userStores[objectIndex], userPhones[index], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        appendRecord(userStores[objectIndex], userNames[index]);
                        appendRecord(userStores[objectIndex], userPhones[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(this.inputSettingsCommand.getLabel()) == 0) {//programing devices
                //save input type
                inputSettings[0][0] = line1TypeChoice.getSelectedIndex() + 1;
                // Types are saved one-based, entry index + 1, matching how the page subtracts 1 on
                // load.
                inputSettings[1][0] = line2TypeChoice.getSelectedIndex() + 1;
                inputSettings[2][0] = line3TypeChoice.getSelectedIndex() + 1;
                inputSettings[3][0] = line4TypeChoice.getSelectedIndex() + 1;
                inputSettings[4][0] = line5TypeChoice.getSelectedIndex() + 1;
                //Loop throw inputs
                for (byte row = 0; row < 5; row++) {
                    inputSettings[row][1] = 0;//invertion
                    if (inversionChoice.isSelected(row)) {
                        inputSettings[row][1] = 1;
                    }

                    inputSettings[row][2] = 0;//resistor's line
                    if (resistorChoice.isSelected(row)) {
                        inputSettings[row][2] = 1;
                    }

                    inputSettings[row][3] = 0;//part guard
                    if (bypassChoice.isSelected(row)) {
                        inputSettings[row][3] = 1;
                    }

                    inputSettings[row][4] = 0;//re-arm
                    if (rearmChoice.isSelected(row)) {
                        inputSettings[row][4] = 1;
                    }

                    inputSettings[row][5] = 0;//Siren
                    if (sirenChoice.isSelected(row)) {
                        inputSettings[row][5] = 1;
                    }

                    inputSettings[row][7] = 0;//high threshold
                    // Thresholds are parsed with Integer.parseInt after a blank check; the clamp
                    // below keeps them within 0..255.
                    if (highThresholdFields[row].getString().trim().length() != 0) {
                        inputSettings[row][7] = Integer.parseInt(highThresholdFields[row].getString());
                    }
                    // Action and target are stored as zero-based entry indices.
                    inputSettings[row][8] = highActionChoices[row].getSelectedIndex();//High threshold action
                    inputSettings[row][9] = highMemberChoices[row].getSelectedIndex(); //High threshold action member

                    inputSettings[row][10] = 0;//Low threshold
                    if (lowThresholdFields[row].getString().trim().length() != 0) {
                        inputSettings[row][10] = Integer.parseInt(lowThresholdFields[row].getString());
                    }
                    inputSettings[row][11] = lowActionChoices[row].getSelectedIndex();//Low threshold action
                    inputSettings[row][12] = lowMemberChoices[row].getSelectedIndex(); //Low threshold action member


                }
                //
                inputSettings[0][6] = parseNumber(inputDelay1Field.getString());
                // parseNumber turns any non-integer into -1, which the clamp below raises to 0.
                inputSettings[1][6] = parseNumber(inputDelay2Field.getString());
                inputSettings[2][6] = parseNumber(inputDelay3Field.getString());
                inputSettings[3][6] = parseNumber(inputDelay4Field.getString());
                inputSettings[4][6] = parseNumber(inputDelay5Field.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    // Clamped to 0..255: a delay of 999 is saved as 255.
                    inputSettings[row][6] = Math.max(0, inputSettings[row][6]);
                    inputSettings[row][6] = Math.min(0xFF, inputSettings[row][6]);
                    //
                    inputSettings[row][7] = Math.max(0, inputSettings[row][7]);
                    inputSettings[row][7] = Math.min(0xFF, inputSettings[row][7]);
                    //
                    inputSettings[row][10] = Math.max(0, inputSettings[row][10]);
                    inputSettings[row][10] = Math.min(0xFF, inputSettings[row][10]);
                }

                //save appearence
                if (recordCount(inputSettingStores[objectIndex]) != 0) {
                    // Writes ids row x 13 + col + 1, the same layout the page and sendSettings
                    // read.
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            writeRecord(inputSettingStores[objectIndex], String.valueOf(inputSettings[row][col]), row * 13 + col + 1);
                        }
                    }
                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            // Appending in row-major order to an empty store yields the same ids
                            // as the writes above.
                            appendRecord(inputSettingStores[objectIndex], String.valueOf(inputSettings[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ////
            if (formCommandLabel.compareTo(outputSettingsCommand.getLabel()) == 0) {//programing devices
                //save output type
                outputSettings[0][0] = line1TypeChoice.getSelectedIndex() + 1;
                outputSettings[1][0] = line2TypeChoice.getSelectedIndex() + 1;
                outputSettings[2][0] = line3TypeChoice.getSelectedIndex() + 1;
                outputSettings[3][0] = line4TypeChoice.getSelectedIndex() + 1;
                outputSettings[4][0] = line5TypeChoice.getSelectedIndex() + 1;
                //Save flags
                for (byte row = 0; row < 5; row++) {
                    outputSettings[row][1] = 0;//invertion
                    if (outputInversionChoice.isSelected(row)) {
                        outputSettings[row][1] = 1;
                    }
                    outputSettings[row][2] = 0;//impulse
                    if (pulseChoice.isSelected(row)) {
                        outputSettings[row][2] = 1;
                    }
                }
                //Save pulse lengths
                outputSettings[0][3] = parseNumber(pulseLength1Field.getString());
                // Pulse lengths go through parseNumber like the input delays.
                outputSettings[1][3] = parseNumber(pulseLength2Field.getString());
                outputSettings[2][3] = parseNumber(pulseLength3Field.getString());
                outputSettings[3][3] = parseNumber(pulseLength4Field.getString());
                outputSettings[4][3] = parseNumber(pulseLength5Field.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    // Pulse lengths are clamped to 0..255, so the three-digit field's "999" is
                    // saved as 255.
                    outputSettings[row][3] = Math.max(0, outputSettings[row][3]);
                    outputSettings[row][3] = Math.min(0xFF, outputSettings[row][3]);
                }
                //save appearence
                if (recordCount(outputSettingStores[objectIndex]) != 0) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            writeRecord(outputSettingStores[objectIndex], String.valueOf(outputSettings[row][col]), (row << 2) + col + 1);
                        }
                    }
                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            appendRecord(outputSettingStores[objectIndex], String.valueOf(outputSettings[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(radioInputSettingsCommand.getLabel()) == 0) {//programing devices
                //save input type
                radioInputSettings[0][0] = line1TypeChoice.getSelectedIndex() + 1;
                // Radio input types are saved one-based, 1 or 2.
                radioInputSettings[1][0] = line2TypeChoice.getSelectedIndex() + 1;
                radioInputSettings[2][0] = line3TypeChoice.getSelectedIndex() + 1;
                radioInputSettings[3][0] = line4TypeChoice.getSelectedIndex() + 1;
                radioInputSettings[4][0] = line5TypeChoice.getSelectedIndex() + 1;
                //Loop throw inputs
                for (byte row = 0; row < 5; row++) {
                    radioInputSettings[row][1] = 0;//partial guard bypass
                    if (radioBypassChoice.isSelected(row)) {
                        radioInputSettings[row][1] = 1;
                    }

                    radioInputSettings[row][2] = 0;//re-arm
                    if (radioRearmChoice.isSelected(row)) {
                        radioInputSettings[row][2] = 1;
                    }

                    radioInputSettings[row][3] = 0;//Siren
                    if (radioSirenChoice.isSelected(row)) {
                        radioInputSettings[row][3] = 1;
                    }
                }
                //save delays
                radioInputSettings[0][4] = parseNumber(radioDelay1Field.getString());
                // Radio delays go through parseNumber and then the same 0..255 clamp.
                radioInputSettings[1][4] = parseNumber(radioDelay2Field.getString());
                radioInputSettings[2][4] = parseNumber(radioDelay3Field.getString());
                radioInputSettings[3][4] = parseNumber(radioDelay4Field.getString());
                radioInputSettings[4][4] = parseNumber(radioDelay5Field.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    radioInputSettings[row][4] = Math.max(0, radioInputSettings[row][4]);
                    radioInputSettings[row][4] = Math.min(0xFF, radioInputSettings[row][4]);
                }

                //save appearence
                if (recordCount(radioInputSettingStores[objectIndex]) != 0) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            writeRecord(radioInputSettingStores[objectIndex], String.valueOf(radioInputSettings[row][col]), row * 5 + col + 1);
                        }
                    }

                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            appendRecord(radioInputSettingStores[objectIndex], String.valueOf(radioInputSettings[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (formCommandLabel.compareTo(userPermissionsCommand.getLabel()) == 0) {//programing devices
                //Record user params
                for (byte row = 0; row < 3; row++) {
                    // Each flag starts at 0 and becomes 1 only when the user's entry is selected
                    // in the matching list.
                    userPermissions[row][0] = 0;//programing
                    if (programmingChoice.isSelected(row)) {
                        userPermissions[row][0] = 1;
                    }
                    userPermissions[row][1] = 0;//arm/disarm by empty call
                    if (emptyCallChoice.isSelected(row)) {
                        userPermissions[row][1] = 1;
                    }
                    userPermissions[row][2] = 0;//speakerphone
                    if (speakerphoneChoice.isSelected(row)) {
                        userPermissions[row][2] = 1;
                    }
                    userPermissions[row][4] = 0;//Alarm SMS
                    if (alarmSmsChoice.isSelected(row)) {
                        userPermissions[row][4] = 1;
                    }
                    userPermissions[row][5] = 0;//Arm SMS
                    if (armSmsChoice.isSelected(row)) {
                        userPermissions[row][5] = 1;
                    }
                    userPermissions[row][6] = 0;//Low power SMS
                    if (lowPowerSmsChoice.isSelected(row)) {
                        userPermissions[row][6] = 1;
                    }
                    userPermissions[row][7] = 0;//GSM lost SMS
                    if (gsmLostSmsChoice.isSelected(row)) {
                        userPermissions[row][7] = 1;
                    }
                }
                //
                userPermissions[0][3] = user1RingsChoice.getSelectedIndex();
                // The ring count is the selected entry index, 0 to 9.
                userPermissions[1][3] = user2RingsChoice.getSelectedIndex();
                userPermissions[2][3] = user3RingsChoice.getSelectedIndex();
                //save appearence
                if (recordCount(userPermissionStores[objectIndex]) != 0) {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            writeRecord(userPermissionStores[objectIndex], String.valueOf(userPermissions[row][col]), (row << 3) + col + 1);
                        }
                    }

                } else {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            appendRecord(userPermissionStores[objectIndex], String.valueOf(userPermissions[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);

            }
            //SAVE SIRENS
            if (formCommandLabel.compareTo(generalSettingsCommand.getLabel()) == 0) {//programing devices
                try {
                    // Integer.parseInt normalises the number: "0101" becomes "101", and a blank or
                    // non-numeric field becomes "0".
                    topUpField.setString(String.valueOf(Integer.parseInt(topUpField.getString())));
                } catch (Exception ex) {
                    topUpField.setString("0");
                }
                try {
                    balanceNumberField.setString(String.valueOf(Integer.parseInt(balanceNumberField.getString())));
                } catch (Exception ex) {
                    balanceNumberField.setString("0");
                }
                //
                generalSettings[0] = "1";
                // Siren flag: entry 1 stores "0", entry 0 keeps "1".
                if (armSirenChoice.isSelected(1)) {
                    generalSettings[0] = "0";//disable siren
                }
                //
                int delay = Math.max(0, Math.min(0xFF, parseNumber(armDelayField.getString())));
                // The arm delay is clamped to 0..255 before it is stored as text.
                generalSettings[2] = String.valueOf(delay);//delay
                //
                generalSettings[4] = balanceNumberField.getString();
                generalSettings[5] = topUpField.getString();
                //
                generalSettings[3] = "1";
                // Support flag: entry 1 stores "0", entry 0 keeps "1".
                if (phoneSupportChoice.isSelected(1)) {
                    generalSettings[3] = "0";//disable support
                }
                //
                generalSettings[6] = "1";
                if (alarmCallChoice.isSelected(0)) {
                    generalSettings[6] = "0";//call one user only
                }
                //
                generalSettings[7] = "1";
                if (afterCallChoice.isSelected(0)) {
                    generalSettings[7] = "0";//hang up after alarm call
                }
                //
                generalSettings[8] = sirenDurationChoice.getString(sirenDurationChoice.getSelectedIndex());// play duration
                //save appearence
                if (recordCount(generalSettingStores[objectIndex]) != 0) {
                    // General values are written at ids index + 1; sendSettings later reads ids 1
                    // and 3 to 9.
                    for (byte index = 0; index < 9; index++) {
                        writeRecord(generalSettingStores[objectIndex], generalSettings[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 9; index++) {
                        appendRecord(generalSettingStores[objectIndex], generalSettings[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////////////////////
            ///////////////////////////////////////////////////////////////////////////////
            showSettings();
        }
        ///////////////////////////////////////////////////////////////////////
        //The reference to main menu
        ///////////////////////////////////////////////////////////////////////
        if (command == backItemCommand) {
            // Both the back item and the control button lead to the control screen.
            showControl();
        }
        ///////////////////////////////////////////////////////////////////////
        //The reference to options menu
        ///////////////////////////////////////////////////////////////////////
        if (command == settingsModeCommand) {
            // Switches to the settings screen from the control menu or from a settings page.
            showSettings();
        }
        // Every branch above has finished before dialling, so the screen they built is current
        // when SendCommand replaces it with the control screen.
        if (send) {
            SendCommand(numbertoSend);
        }
    }

	/**
	 * Nothing to restore; startApp rebuilds the control screen on every start anyway.
	 */
	public void resumeMIDlet() {		
	}
	
	/**
	 * With an alert, the display shows the alert first and then nextDisplayable.
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable)
	{
		Display display = getDisplay();
		if (alert == null)
			display.setCurrent(nextDisplayable);
		else
			display.setCurrent(alert, nextDisplayable);
	}
	
	/**
	 * Display.getDisplay returns the same Display for this MIDlet on every call.
	 */
	public Display getDisplay()
	{
		return Display.getDisplay(this);
	}
	
	public void exitMIDlet()
	{
		// Each pass clears the form and closes and drops smsListener; the loop ends only when
		// smsListening is false, which SMS_read sets as it returns.
		while (smsListening)
		{
			mainForm.deleteAll();
			removeCommands();
			if (smsListener != null)	{
				try {
					smsListener.close();
				}
				catch (Exception exception1) {
				}
			}
			try {
				smsListener = null;
			}
			catch (Exception exception1) {
			}
		}
		// Clears the display before destroyApp, which does nothing, and notifyDestroyed tells the
		// platform the MIDlet has ended.
		switchDisplayable(null, null);		
		destroyApp(true);
		notifyDestroyed();
	}
	
	public void startApp()
	{
		// pauseApp() sets paused, so a restart after a pause takes the resume path rather than
		// startMIDlet(). The flag is cleared again right after.
		if (paused)
			resumeMIDlet();
		else
			startMIDlet();
		paused = false;
		// showControl() rebuilds the control screen on every start, including a resume from pause.
		showControl();
		// The start sound plays after the control screen is built; while it plays soundIdle is
		// false, so no click plays over it.
		play("/java_on.wav"); 
		// Each button gets the command matching its text as its default command.
		saveButton.setDefaultCommand(saveCommand);
		controlSelectButton.setDefaultCommand(controlSelectCommand);
		settingsSelectButton.setDefaultCommand(settingsSelectCommand);
		setLettersButton.setDefaultCommand(setLettersCommand);
		toControlButton.setDefaultCommand(backItemCommand);
		toSettingsButton.setDefaultCommand(settingsModeCommand);
		passwordOkButton.setDefaultCommand(passwordOkCommand);
		sendButton.setDefaultCommand(sendControlCommand);
		sendSettingsButton.setDefaultCommand(sendSettingsCommand);
		// Buttons are sized to the form's width and a tenth of its height, as measured when
		// startApp runs.
		int itemHeight = (mainForm.getHeight() / 10);
		int width = mainForm.getWidth();
		saveButton.setPreferredSize(width, itemHeight);
		toControlButton.setPreferredSize(width, itemHeight);
		toSettingsButton.setPreferredSize(width, itemHeight);
		passwordOkButton.setPreferredSize(width, itemHeight);
		sendButton.setPreferredSize(width, itemHeight);
		sendSettingsButton.setPreferredSize(width, itemHeight);
		controlSelectButton.setLayout(Item.LAYOUT_CENTER);
		settingsSelectButton.setLayout(Item.LAYOUT_CENTER);
		setLettersButton.setLayout(Item.LAYOUT_CENTER);
		saveButton.setLayout(Item.LAYOUT_CENTER);
		toControlButton.setLayout(Item.LAYOUT_CENTER);
		// stored flag "1" switches commands to capital letters
		if((recordCount(capitalsStore) == 1) && (readRecord(capitalsStore, 1).compareTo("1") == 0)) {
			shortPause = "P";
			longPause = "PPP";
		}
		// A non-blank stored value leads to the password prompt in askPassword(), which calls SMS_read()
		// itself when smsListener is null; in every other case SMS_read() runs directly.
		if((recordCount(passwordStore) > 0))
			if(readRecord(passwordStore, 1).trim().length() != 0)
				askPassword();
			else
				SMS_read();
		else
			SMS_read();
	}
	
	public void pauseApp()
	{
		// startApp reads this flag on the next start to choose resumeMIDlet over startMIDlet.
		paused = true;
	}
	
	public void destroyApp(boolean serious)
	{		
	}
	
	/**
	 * The form is created lazily here. showControl(), showSettings(), finishSettingsForm(), finishCommandForm(), showLetters() and askPassword() use mainForm directly, so it
	 * must exist before any of them runs.
	 */
	public Form getForm()
	{
		// Created on the first call only; later calls return the same form.
		if(mainForm == null)
			mainForm = new Form("GSM 3x5");
		return mainForm;
	}
	
	/**
	 * removeCommands() runs before the new commands are added so that no command from the previous screen stays
	 * on the form.
	 */
	private void showControl()
	{
		// The form is cleared before the shared widgets are appended again, since an Item may
		// belong to one screen only.
		mainForm.deleteAll();
		removeCommands();
		// Seven commands make up the control menu; controlSelectCommand acts on controlChoice,
		// whose entry order commandAction relies on.
		mainForm.addCommand(archiveCommand);
		mainForm.addCommand(controlSelectCommand);
		mainForm.addCommand(settingsModeCommand);
		mainForm.addCommand(aboutCommand);
		mainForm.addCommand(lettersCommand);
		mainForm.addCommand(tellLastCommand);
		mainForm.addCommand(exitCommand);
		// The item state listener is set only here, so item edits play the click from the first
		// control screen onward.
		mainForm.setCommandListener(this);
		mainForm.setItemStateListener(this);
		modeTitle = "Управление";
		mainForm.setTitle("GSM 3x5 - режим управления");
		StringItem item = new StringItem(null, modeTitle);
		item.setFont(headerFont);
		try	{
			mainForm.append(Image.createImage("/signal-1.png"));
		}
		catch(IOException ioexception) {
		}
		mainForm.append(item);
		// appendObjects puts a fresh object chooser on the form, selected at objectIndex when that
		// index exists.
		appendObjects();
		// If any icon fails to load, text-only entries are used instead.
		controlChoice = new ChoiceGroup(null, Choice.POPUP);	
		try	{
			// Entry order is fixed: commandAction's select branch uses indices 0 to 11 in exactly
			// this order.
			controlChoice.append("Поставить на охрану", Image.createImage("/set.png"));
			controlChoice.append("Частичная охрана", Image.createImage("/set_half.png"));
			controlChoice.append("Снять с охраны", Image.createImage("/unset.png"));
			controlChoice.append("Позвонить", Image.createImage("/call.png"));
			controlChoice.append("Вкл. сирену", Image.createImage("/siren_on.png"));
			controlChoice.append("Выкл. сирену", Image.createImage("/siren_off.png"));
			controlChoice.append("Упр-е выходами", Image.createImage("/out.png"));
			controlChoice.append("Упр-е входами", Image.createImage("/in.png"));
			controlChoice.append("Упр-е радио входами", Image.createImage("/radio.png"));
			controlChoice.append("Запрос SMS", Image.createImage("/sms_in.png"));
			controlChoice.append("Электрозамок домофона", Image.createImage("/locked.png"));
			controlChoice.append("Пополнить счет", Image.createImage("/money.png"));
		}
		catch (IOException exception) {
			// Entries appended before the failing image stay in the group, so it is emptied before
			// all twelve are added without images.
			controlChoice.deleteAll();
			controlChoice.append("Поставить на охрану", null);
			controlChoice.append("Частичная охрана", null);
			controlChoice.append("Снять с охраны", null);
			controlChoice.append("Позвонить", null);
			controlChoice.append("Вкл. сирену", null);
			controlChoice.append("Выкл. сирену", null);
			controlChoice.append("Упр-е выходами", null);
			controlChoice.append("Упр-е входами", null);
			controlChoice.append("Упр-е радио входами", null);
			controlChoice.append("Запрос SMS", null);
			controlChoice.append("Электрозамок домофона", null);
			controlChoice.append("Пополнить счет", null);
		}
		mainForm.append(controlChoice);
		mainForm.append("Введите пароль");
		mainForm.append(passwordField);
		mainForm.append(controlSelectButton);
		mainForm.append(new Spacer(mainForm.getWidth(), 2));
	}
	
	private void showSettings()
	{
		mainForm.deleteAll();
		removeCommands();
		mainForm.addCommand(settingsSelectCommand);
		mainForm.addCommand(backCommand);
		mainForm.addCommand(sendSettingsCommand);
		mainForm.addCommand(installerInfoCommand);
		// Seventeen entries; commandAction's settings branch uses indices 0 to 16 in this order,
		// with 4 to 8 for the five sensor pages.
		settingsChoice = new ChoiceGroup(null, Choice.POPUP);
		try {			
			settingsChoice.append("Назв.и N тел.объектов", Image.createImage("/public_setup.png"));
			settingsChoice.append("Имена пользователей", Image.createImage("/users.png"));
			settingsChoice.append("Назв. входов", Image.createImage("/in.png"));
			settingsChoice.append("Назв. радио входов", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. датч. 1 р/входа", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. датч. 2 р/входа", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. датч. 3 р/входа", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. датч. 4 р/входа", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. датч. 5 р/входа", Image.createImage("/radio.png"));
			settingsChoice.append("Назв. выходов", Image.createImage("/out.png"));
			settingsChoice.append("Настр. пользователей", Image.createImage("/users.png"));
			settingsChoice.append("Настр. входов", Image.createImage("/in.png"));
			settingsChoice.append("Настр. радио входов", Image.createImage("/radio.png"));
			settingsChoice.append("Настр. выходов", Image.createImage("/out.png"));
			settingsChoice.append("Общие настройки", Image.createImage("/configure_1.png"));
			settingsChoice.append("Восст. стд. настр.", Image.createImage("/reload.png"));
			settingsChoice.append("Уст. пароль", Image.createImage("/pswrd.png"));	
		}
		catch (IOException ioexception1) {
			// As on the control screen, entries added before the failure are cleared so none
			// appears twice.
			settingsChoice.deleteAll();
			settingsChoice.append("Назв.и N тел.объектов", null);
			settingsChoice.append("Имена пользователей", null);
			settingsChoice.append("Назв. входов", null);
			settingsChoice.append("Назв. радио входов", null);
			settingsChoice.append("Назв. датч. 1 р/входа", null);
			settingsChoice.append("Назв. датч. 2 р/входа", null);
			settingsChoice.append("Назв. датч. 3 р/входа", null);
			settingsChoice.append("Назв. датч. 4 р/входа", null);
			settingsChoice.append("Назв. датч. 5 р/входа", null);
			settingsChoice.append("Назв. выходов", null);
			settingsChoice.append("Настр. пользователей", null);
			settingsChoice.append("Настр. входов", null);
			settingsChoice.append("Настр. радио входов", null);
			settingsChoice.append("Настр. выходов", null);
			settingsChoice.append("Общие настройки", null);
			settingsChoice.append("Восст. стд. настр.", null);
			settingsChoice.append("Уст. пароль", null);
		}
		try {
			// If settingsIndex is outside the 17 entries, the exception is swallowed and the default
			// selection stays.
			settingsChoice.setSelectedIndex(settingsIndex, true);
		}
		catch (Exception exception1) {
		}
		// Only the command listener is set here; the item state listener set by showControl stays
		// in place.
		mainForm.setCommandListener(this);
		modeTitle = "Настройка";
		mainForm.setTitle("GSM 3x5 - режим настройки");
		StringItem item = new StringItem(null, modeTitle);
		item.setFont(headerFont);
		try {
			mainForm.append(Image.createImage("/configure.png"));
		}
		catch(IOException ioexception1) {
		}
		mainForm.append(item);
		// A fresh object chooser is added, so the settings pages act on the object picked here.
		appendObjects();
		mainForm.append(settingsChoice);
		mainForm.append(settingsSelectButton);
		mainForm.append("\r\nВведите пароль");
		mainForm.append(passwordField);
		mainForm.append(sendSettingsButton);
	}
	
	private void removeCommands()
	{
		// MIDP ignores removal of a command that is not on the screen, so the full list can be
		// removed every time regardless of the current screen.
		mainForm.removeCommand(topUpCommand);
		mainForm.removeCommand(inputsCommand);
		mainForm.removeCommand(radioInputsCommand);
		mainForm.removeCommand(outputsCommand);
		mainForm.removeCommand(smsRequestCommand);
		mainForm.removeCommand(archiveCommand);
		mainForm.removeCommand(aboutCommand);
		mainForm.removeCommand(settingsModeCommand);
		mainForm.removeCommand(sendControlCommand);
		mainForm.removeCommand(backItemCommand);
		mainForm.removeCommand(inputSettingsCommand);
		mainForm.removeCommand(outputSettingsCommand);
		mainForm.removeCommand(radioInputSettingsCommand);
		mainForm.removeCommand(userNamesCommand);
		mainForm.removeCommand(userPermissionsCommand);
		mainForm.removeCommand(saveCommand);
		mainForm.removeCommand(inputNamesCommand);
		mainForm.removeCommand(outputNamesCommand);
		mainForm.removeCommand(radioInputNamesCommand);
		mainForm.removeCommand(generalSettingsCommand);
		mainForm.removeCommand(objectsCommand);
		mainForm.removeCommand(installerInfoCommand);
		mainForm.removeCommand(intercomLockCommand);
		mainForm.removeCommand(resetCommand);
		mainForm.removeCommand(passwordCommand);
		mainForm.removeCommand(passwordOkCommand);
		mainForm.removeCommand(exitCommand);
		mainForm.removeCommand(controlSelectCommand);
		mainForm.removeCommand(settingsSelectCommand);
		mainForm.removeCommand(backCommand);
		mainForm.removeCommand(backToSettingsCommand);
		mainForm.removeCommand(backToControlCommand);
		mainForm.removeCommand(sendSettingsCommand);
		mainForm.removeCommand(lettersCommand);
		mainForm.removeCommand(setLettersCommand);
		mainForm.removeCommand(tellLastCommand);
	}
	
	/**
	 * This does not clear the form; saveButton and toSettingsButton are appended after whatever items are already
	 * shown.
	 */
	private void finishSettingsForm()
	{
		// Settings pages get the mode, back and save commands; save keeps formCommandLabel, so the
		// save branch knows which page to store.
		removeCommands();
		mainForm.addCommand(settingsModeCommand);
		mainForm.addCommand(backToSettingsCommand);
		mainForm.addCommand(saveCommand);
		saveButton.setLayout(Item.LAYOUT_CENTER);
		toSettingsButton.setLayout(Item.LAYOUT_CENTER);
		mainForm.append(saveButton);
		mainForm.append(toSettingsButton);
	}
	
	/**
	 * Like finishSettingsForm(), this appends to the current content without clearing it.
	 */
	private void finishCommandForm()
	{
		removeCommands();
		// backItemCommand and backToControlCommand both lead to showControl.
		mainForm.addCommand(backItemCommand);
		mainForm.addCommand(sendControlCommand);
		mainForm.addCommand(backToControlCommand);
		sendButton.setLayout(Item.LAYOUT_CENTER);
		toControlButton.setLayout(Item.LAYOUT_CENTER);
		mainForm.append(sendButton);
		mainForm.append(toControlButton);
	}

    /**
     * Builds a page with no mode header; the set command writes the choice through commandAction.
     */
    private void showLetters()
    {
        removeCommands();
        mainForm.deleteAll();
        StringItem item = new StringItem(null, "Вариант отправки команд\r\n");
        item.setFont(headerFont);
        mainForm.append(item);
        // Index 0 means lowercase and index 1 means capitals.
        lettersChoice = new ChoiceGroup(null, Choice.EXCLUSIVE);        
        lettersChoice.append("Маленькие буквы", null);
        lettersChoice.append("Большие буквы", null);
        lettersChoice.setFont(0, monospaceFont);
        mainForm.append(lettersChoice);
        mainForm.append("Этот выбор необходимо сделать в случае если ваш телефон при отправке команд выдает ошибку.");

        mainForm.addCommand(backCommand);
        mainForm.append(setLettersButton);
        mainForm.addCommand(setLettersCommand);
        // The stored choice is shown preselected; without it the group stays at entry 0,
        // lowercase.
        if((recordCount(capitalsStore) == 1) && (readRecord(capitalsStore, 1).compareTo("1") == 0))
                lettersChoice.setSelectedIndex(1, true);
    }

	/**
	 * Also rebuilt after a wrong entry and after the fixed entry on the OK command.
	 */
	private void askPassword()
	{
		removeCommands();
		mainForm.deleteAll();
		StringItem item = new StringItem(null, "Введите пароль:\r\n");
		item.setFont(headerFont);
		mainForm.append(item);
		// The entry field is cleared each time, so a failed attempt starts over.
		passwordEntryField.setString("");
		mainForm.addCommand(passwordOkCommand);
		mainForm.append(passwordEntryField);
		mainForm.append(passwordOkButton);	
		mainForm.addCommand(exitCommand);
		// SMS_read loops on receive, so when it starts here askPassword returns only after
		// listening ends.
		if(smsListener == null)
			SMS_read();
	}

  
  /**
   * Overwrites an existing record with the value as UTF-8 bytes and reports success; it never adds
   * records.
   */
  private boolean writeRecord(String storeName, String value, int recordId)
  {
    String text = "";
    ByteArrayOutputStream byteStream = null;
    DataOutputStream dataStream = null;
    try
    {
      text = value;
      // Empty text is stored as a single space. Readers that trim, such as the password check, see
      // it as empty again, while length checks elsewhere count it as one character.
      if (value.length() == 0) {
        text = " ";
      }
      // The store is created if absent; setRecord then fails on an id the store does not have, and
      // the method returns false.
      recordStore = RecordStore.openRecordStore(storeName, true);
      try
      {
        dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
        dataStream.write(text.getBytes("UTF-8"));
        recordStore.setRecord(recordId, byteStream.toByteArray(), 0, byteStream.size());
      }
      finally
      {
        // Closing in finally keeps the store closed even when setRecord throws.
        recordStore.closeRecordStore();
      }
    }
    catch (IOException e)
    {
      // Both failure kinds only yield false; callers decide whether to react.
      return false;
    }
    catch (RecordStoreException e)
    {
      return false;
    }
    return true;
  }
  
  /**
   * Adds the value as a new record at the end of the store.
   */
  private void appendRecord(String storeName, String value)
  {
    String text = "";
    ByteArrayOutputStream byteStream = null;
    DataOutputStream dataStream = null;
    try
    {
      text = value;
      if (value.length() == 0) {
        text = " ";
      }
      recordStore = RecordStore.openRecordStore(storeName, true);
      dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
      dataStream.write(text.getBytes("UTF-8"));
      // addRecord assigns the next id. In a new store the first append gets id 1, so appending N
      // values in order yields ids 1 to N, the layout every reader here relies on.
      recordStore.addRecord(byteStream.toByteArray(), 0, byteStream.size());
      recordStore.closeRecordStore();
    }
    catch (IOException e)
    {
      // Failures are reported by an error alert, not to the caller.
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
    catch (RecordStoreException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Returns a record's text decoded as UTF-8, or "" on any failure.
   */
  private String readRecord(String storeName, int recordId)
  {
    String text = "";
    try
    {
      // Opening with create set means reading from a store that does not yet exist creates it
      // empty.
      recordStore = RecordStore.openRecordStore(storeName, true);
      try
      {
        // An empty store returns "" without calling getRecord; an id beyond the store throws
        // InvalidRecordIDException, a RecordStoreException, which also yields "".
        if (recordStore.getNumRecords() > 0) {
          text = new String(recordStore.getRecord(recordId), "UTF-8");
        }
      }
      finally
      {
        recordStore.closeRecordStore();
      }
    }
    catch (UnsupportedEncodingException e)
    {
      text = "";
    }
    catch (RecordStoreException e)
    {
      text = "";
    }
    return text;
  }
  
  // Shifts every record one slot down: record k receives the value of record k + 1.
  private void shiftRecords(String storeName, int count)
  {
    try
    {
      // All values are read before any write, so each write uses the old contents. With count 10,
      // record 1 gets old record 2, and so on up to record 9 getting old record 10; record 10
      // keeps its old text until the caller overwrites it.
      String[] values = new String[count];
      for (int index = 0; index < count; index++)
      {
        values[index] = "Отсутствует";
        values[index] = readRecord(storeName, index + 1);
      }
      for (int index = 0; index < count - 1; index++) {
        // A failed write puts a placeholder text into that slot instead.
        if (!writeRecord(storeName, values[(index + 1)], index + 1)) {
          writeRecord(storeName, "Ошибка", index + 1);
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Set_MAX_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Returns the number of records in a store, 0 for a new or unreadable one.
   */
  private int recordCount(String storeName)
  {
    int count = 0;
    try
    {
      // Counting also creates the store if it is absent, because it is opened with create set.
      recordStore = RecordStore.openRecordStore(storeName, true);
      count = recordStore.getNumRecords();
      recordStore.closeRecordStore();
    }
    catch (RecordStoreException e)
    {
      // On failure the count stays 0 and an error alert appears.
      MessgeBox(e.getMessage(), "Ошибка. \"Get_Record_count\"", AlertType.ERROR);
    }
    return count;
  }
  
  /**
   * Lists every record store except the ten names in archiveStores, so archiveStores needs at least ten entries.
   */
  private void showInstallerInfo()
  {
    removeCommands();
    mainForm.deleteAll();
    
    mainForm.append("Данные для настройщиков\r\n");
    String[] storeNames = null;
    StringItem[] items = null;
    try
    {
      // listRecordStores returns null when the MIDlet has no stores; the length access then throws
      // and the outer catch shows an error alert.
      storeNames = RecordStore.listRecordStores();
      items = new StringItem[storeNames.length];
      String text = "";
      for (int index = 0; index < storeNames.length; index++) {
        // The ten archive stores are skipped; every other store of this MIDlet is listed.
        if ((storeNames[index].compareTo(archiveStores[0]) != 0) && (storeNames[index].compareTo(archiveStores[1]) != 0) && (storeNames[index].compareTo(archiveStores[2]) != 0) && (storeNames[index].compareTo(archiveStores[3]) != 0) && (storeNames[index].compareTo(archiveStores[4]) != 0) && (storeNames[index].compareTo(archiveStores[5]) != 0) && (storeNames[index].compareTo(archiveStores[6]) != 0) && (storeNames[index].compareTo(archiveStores[7]) != 0) && (storeNames[index].compareTo(archiveStores[8]) != 0) && (storeNames[index].compareTo(archiveStores[9]) != 0))
        {
          int count;
          try
          {
            if ((count = recordCount(storeNames[index])) > 0)
            {
              // Items are indexed by store position, so entries for skipped or empty stores stay
              // null; only the created ones are appended.
              items[index] = new StringItem(null, storeNames[index] + " ( " + String.valueOf(count) + " )\r\n");
              items[index].setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
              mainForm.append(items[index]);
              text = "";
              for (int record = 0; record < count; record++) {
                /**
                 * Records are joined with "; " in id order, so a blank saved as a single space
                 * shows as a space.
                 */
                text = text + readRecord(storeNames[index], record + 1) + "; ";
              }
              text = text + "\r\n";
              mainForm.append(text);
            }
          }
          catch (Exception e)
          {
            text = text + "\r\nОшибка\r\n";
            mainForm.append(text);
          }
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка при чтении RecordStore", AlertType.ERROR);
    }
    // The only way back from this listing is the settings screen.
    mainForm.addCommand(backToSettingsCommand);
  }
  
  private void appendObjects()
  {
    // Same as loadObjects, but the chooser is put on the form and set to objectIndex.
    loadObjects(true);
  }
  
  /**
   * Fills in names and phones for the objectCount objects, then builds the object selector from them.
   */
  private void loadObjects(boolean appendToForm)
  {
    // Defaults used when the store is incomplete: numbered names and phone "0".
    for (byte index = 0; index < objectCount; index = (byte)(index + 1))
    {
      objectNames[index] = ("Объект " + String.valueOf(index + 1));
      objectPhones[index] = "0";
    }
    // Saved data is used only when the store holds exactly two records per object. With objectCount = 10 it
    // needs 20 records, and object index 2 reads its name from record 5 and its phone from record
    // 6.
    if (recordCount(objectsStore) == objectCount << 1) {
      // With a full store the fallbacks are numbered names and "+380", and a record replaces them
      // only when non-empty; a blank saved as a space is one character and still replaces them.
      for (byte index = 0; index < objectCount; index = (byte)(index + 1))
      {
        objectNames[index] = ("Объект " + String.valueOf(index + 1));
        objectPhones[index] = "+380";
        try
        {
          String name;
          if ((name = readRecord(objectsStore, (index << 1) + 1)).length() != 0) {
            objectNames[index] = name;
          }
          String phone;
          if ((phone = readRecord(objectsStore, (index << 1) + 2)).length() != 0) {
            objectPhones[index] = phone;
          }
        }
        catch (Exception e)
        {
          objectNames[index] = ("Объект " + String.valueOf(index + 1));
          objectPhones[index] = "+380";
        }
      }
    }
    objectChoice = new ChoiceGroup("", Choice.POPUP);
    if (recordCount(objectsStore) == objectCount << 1) {
      for (byte index = 0; index < objectCount; index = (byte)(index + 1)) {
        // Only objects whose phone has more than one character are offered, so a phone saved
        // blank, one space, or "0" is left out.
        if (objectPhones[index].length() > 1) {
          objectChoice.append(objectNames[index], null);
        }
      }
    } else {
      for (byte index = 0; index < objectCount; index = (byte)(index + 1)) {
        objectChoice.append(objectNames[index], null);
      }
    }
    // If every object was filtered out, all of them are listed, so the chooser is never empty.
    if (objectChoice.size() == 0) {
      for (byte index = 0; index < objectCount; index = (byte)(index + 1)) {
        objectChoice.append(objectNames[index], null);
      }
    }
    if (appendToForm)
    {
      mainForm.append(objectChoice);
      try
      {
        // setSelectedIndex throws when objectIndex lies beyond the list; the catch keeps the
        // default selection.
        objectChoice.setSelectedIndex(objectIndex, true);
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * Blocks indefinitely waiting for SMS on port 16023. smsListening stays true for as long as it is
   * listening.
   */
  public void SMS_read()
  {
    smsListening = true;
    try
    {
      // A URL with only a port opens a server connection that receives messages addressed to that
      // port.
      smsListener = ((MessageConnection)Connector.open("sms://:16023"));
      for (;;)
      {
        // An IOException from receive is swallowed and the outer loop restarts the inner one on
        // the same connection.
        try
        {
          for (;;)
          {
            Message message;
            // receive blocks until a message arrives; non-text messages are ignored.
            if ((message = smsListener.receive()) instanceof TextMessage)
            {
              String payloadText = ((TextMessage)message).getPayloadText();
              // The raw text is appended to whatever screen is shown; showControl below clears it
              // again.
              mainForm.append(payloadText);
              mainForm.append("\r\n");
              boolean known = false;
              int senderIndex = 1000;
              String address;

              int length = (address = message.getAddress()).length();
              // The sender is known when its address ends with an object's phone number
              for (byte index = 0; index < objectCount; index = (byte)(index + 1)) {
                // Matching is by suffix: a stored phone of n characters matches when the sender
                // address ends with those n characters, so a number stored without its country
                // code still matches. One-character phones such as "0" never match, and the last
                // matching object wins.
                if ((objectPhones[index].length() > 1) && (length >= objectPhones[index].length()) && (address.substring(length - objectPhones[index].length()).compareTo(objectPhones[index]) == 0))
                {
                  known = true;
                  senderIndex = index;
                }
              }
              if (known)
              {
                showControl();
                // The parsed report stays on screen until dismissed; sms_parse also archives it
                // and may queue clips for playback.
                MessgeBox(sms_parse(payloadText, senderIndex), "Новое сообщение", AlertType.INFO, Alert.FOREVER);
                try
                {
                  // Two tones, MIDI notes 81 then 79 at volume 50, lasting 500 ms and 1000 ms.
                  Manager.playTone(81, 500, 50);
                  Manager.playTone(79, 1000, 50);
                }
                catch (MediaException e) {}
              }
              else
              {
                showControl();
                // Messages from unknown numbers are neither parsed nor archived; only the sender
                // address is shown.
                MessgeBox("СМС от неизвестного номера:\r\n" + address, "Новое сообщение", AlertType.WARNING, Alert.FOREVER);
              }
            }
          }
        }
        catch (IOException e) {}
      }
    }
    catch (Exception e) {}
    finally
    {
      if (smsListener != null) {
        try
        {
          smsListener.close();
        }
        catch (Exception e) {}
      }
    }
    // Reached only after the receive loop is left through a non-I/O exception.
    smsListening = false;
  }

    /**
     * Builds a report from a status SMS: a header with the current time, a body chosen by the code
     * before the first '/', and a footer. The result is also stored under archiveStores[device]. Empty input
     * returns "" and stores nothing.
     */
    public String sms_parse(String smsText, final int device) {
        String text;
        // The header and timestamp are built before the empty check but are used only for
        // non-empty text.
        text = "=== START ===\r\n" + "\u0414\u0430\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u044f " + Calendar.getInstance().getTime().toString() + "\r\n---\r\n";
        boolean handled = false;
        if (smsText.length() == 0 ) {
            return "";
        }
        // getBytes uses the platform's default encoding. The parser compares bytes with the ASCII
        // codes 47 '/', 44 ',' and 59 ';', and 48 to 50 for '0' to '2'.
        final byte[] bytes = smsText.getBytes();
        String code = "";
        // The code is everything before the first '/': "10/ A0," gives "10". Without a '/', the
        // whole text becomes the code.
        for (int i = 0; i < bytes.length && bytes[i] != 47; ++i) {
            // The cast treats each byte as one character, so the code is compared as ASCII text.
            code = String.valueOf(code) + String.valueOf((char)bytes[i]);
        }
        String command;
        if ((command = code.trim()).compareTo("1") == 0) {
            String balance = "";
            // The balance starts at index 3, after the code, '/' and one more character, and runs
            // to ';' or the end: "1/ 25.40;" gives "25.40".
            for (int j = 3; j < bytes.length && bytes[j] != 59; ++j) {
                balance = String.valueOf(balance) + String.valueOf((char)bytes[j]);
            }
            text = String.valueOf(text) + "\u041d\u0430 \u0441\u0447\u0435\u0442\u0443 \u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c " + balance + " \u0433\u0440\u043d.";
            handled = true;
        }
        // Status messages use fixed positions: bytes 3, 5, 7 and 9 are single-digit flags
        // separated by one character each, and three comma-separated fields start at index 11. For
        // "2/ 1,0,1,2,75,31,40.5;" the flags are 1, 0, 1 and 2, the signal 75, the temperature 31
        // and the balance 40.5.
        if (command.compareTo("2") == 0 && bytes.length > 9) {
            String guardLine = String.valueOf(String.valueOf(text) + "C\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430:\r\n") + "\u041e\u0445\u0440\u0430\u043d\u0430 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435 ";
            // Each of the first two flags picks between two fixed phrases by whether it is '1'.
            if (bytes[3] == 49) {
                guardLine = String.valueOf(guardLine) + "\u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430";
            }
            else {
                guardLine = String.valueOf(guardLine) + "\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430";
            }
            String alarmLine = String.valueOf(guardLine) + "\r\n" + "\u0422\u0440\u0435\u0432\u043e\u0433\u0430 ";
            if (bytes[5] == 49) {
                alarmLine = String.valueOf(alarmLine) + "\u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430";
            }
            else {
                alarmLine = String.valueOf(alarmLine) + "\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430";
            }
            String upsLine = String.valueOf(alarmLine) + "\r\n" + "UPS ";
            // The power line depends on both the UPS flag at byte 7 and the digit at byte 9: with
            // a UPS the digits 0, 1 and 2 give three phrases, without one 0 and 1 give two; any
            // other digit leaves the line at its label.
            if (bytes[7] == 49) {
                upsLine = String.valueOf(String.valueOf(upsLine) + "\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\r\n") + "\u041f\u0438\u0442\u0430\u043d\u0438\u0435 ";
                if (bytes[9] == 48) {
                    upsLine = String.valueOf(upsLine) + "220 \u043d\u0435\u0442, \u0430\u043a\u043a\u0443\u043c\u0443\u043b\u044f\u0442\u043e\u0440 \u0440\u0430\u0437\u0440\u044f\u0436\u0435\u043d";
                }
                else if (bytes[9] == 49) {
                    upsLine = String.valueOf(upsLine) + "220 \u043d\u0435\u0442, \u0430\u043a\u043a\u0443\u043c\u0443\u043b\u044f\u0442\u043e\u0440 - \u043d\u043e\u0440\u043c\u0430";
                }
                else if (bytes[9] == 50) {
                    upsLine = String.valueOf(upsLine) + "220 \u0435\u0441\u0442\u044c, \u0430\u043a\u043a\u0443\u043c\u0443\u043b\u044f\u0442\u043e\u0440 - \u043d\u043e\u0440\u043c\u0430";
                }
            }
            else {
                upsLine = String.valueOf(String.valueOf(upsLine) + "\u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\r\n") + "\u041f\u0438\u0442\u0430\u043d\u0438\u0435 ";
                if (bytes[9] == 48) {
                    upsLine = String.valueOf(upsLine) + "\u043d\u0435 \u043d\u043e\u0440\u043c\u0430";
                }
                else if (bytes[9] == 49) {
                    upsLine = String.valueOf(upsLine) + "\u043d\u043e\u0440\u043c\u0430";
                }
            }
            String statusText = String.valueOf(upsLine) + "\r\n";
            String signal = "";
            // k walks past each field in turn; each ++k below skips the separating comma.
            int k = 11;
            while (k < bytes.length && bytes[k] != 44) {
                signal = String.valueOf(signal) + String.valueOf((char)bytes[k]);
                ++k;
            }
            String signalText = String.valueOf(String.valueOf(statusText) + "\u0423\u0440\u043e\u0432\u0435\u043d\u044c GSM \u0441\u0438\u0433\u043d\u0430\u043b\u0430 = " + signal + " %\r\n");
            String temperature = "";
            ++k;
            while (k < bytes.length && bytes[k] != 44) {
                temperature = String.valueOf(temperature) + String.valueOf((char)bytes[k]);
                ++k;
            }
            String temperatureText = String.valueOf(signalText) + "\u0422\u0435\u043c\u043f\u0435\u0440\u0430\u0442\u0443\u0440\u0430 \u043c\u043e\u0434\u0443\u043b\u044f = " + temperature + " \u00b0\u0421\r\n";
            String balance = "";
            ++k;
            while (k < bytes.length && bytes[k] != 59) {
                balance = String.valueOf(balance) + String.valueOf((char)bytes[k]);
                ++k;
            }
            // The balance ends at ';' or at the end of the text.
            text = String.valueOf(temperatureText) + "\u041e\u0441\u0442\u0430\u0442\u043e\u043a \u0441\u0440\u0435\u0434\u0441\u0442\u0432 = " + balance + " \u0433\u0440\u043d\r\n";
            handled = true;
        }
        if (command.compareTo("4") == 0) {
            String settings = String.valueOf(text) + "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 ";
            // The whole text, uppercased and trimmed, must equal "4/ OK" exactly, so "4/ ok"
            // counts and "4/OK" does not; otherwise a negating word is added to the line.
            if (smsText.toUpperCase().trim().compareTo("4/ OK") != 0) {
                settings = String.valueOf(settings) + "\u043d\u0435 ";
            }
            text = String.valueOf(settings) + "\u043f\u0440\u0438\u043d\u044f\u0442\u044b\r\n";
            handled = true;
        }
        if (command.compareTo("8") == 0) {
            handled = true;
            text = String.valueOf(String.valueOf(text) + "\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0432\u044b\u0445\u043e\u0434\u043e\u0432 \u0438 \u0432\u0445\u043e\u0434\u043e\u0432:\r\n");
            String value = "";
            // slot counts values within a section and section counts sections 0 to 2; states holds
            // the two words for values 0 and 1.
            byte slot = 0;
            byte section = 0;
            final String[] states = { "\u043d\u043e\u0440\u043c\u0430", "\u043d\u0435 \u043d\u043e\u0440\u043c\u0430" };
            // There are 15 default names, 3 for each radio input in sensorNameStores; stored names replace them.
            final String[] sensorNames = new String[15];
            // Fifteen default names numbered 1 to 15; positions 3g to 3g + 2 belong to radio group
            // g.
            for (byte sensor = 0; sensor < 15; ++sensor) {
                sensorNames[sensor] = "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a " + String.valueOf(sensor + 1);
            }
            for (byte group = 0; group < this.sensorNameStores.length; ++group) {
                // This key uses objectIndex, not the device argument. Names are overridden only when the
                // stored record holds exactly 3 entries.
                final String key = String.valueOf(String.valueOf(this.sensorNameStores[group])) + "_" + String.valueOf(this.objectIndex);
                if (this.recordCount(key) == 3) {
                    sensorNames[group * 3] = this.readRecord(key, 1);
                    sensorNames[group * 3 + 1] = this.readRecord(key, 2);
                    sensorNames[group * 3 + 2] = this.readRecord(key, 3);
                }
            }
            // Values start at index 6, separated by ',', and each ';' closes a section. Section 0
            // takes names from sensorNames, section 1 from inputNames, section 2 from outputNames.
            for (int pos = 6; pos < bytes.length; ++pos) {
                // Each ',' or ';' closes the value collected so far. A value "1" gets states[1];
                // "45" is above 1 and is shown as "45 %"; a non-integer parses to -1 and is shown
                // as typed.
                if (bytes[pos] == 44 || bytes[pos] == 59) {
                    final String valueText = value.trim();
                    if (section == 0) {
                        text = String.valueOf(text) + nameAt(sensorNames, slot) + " ";
                    }
                    if (section == 1) {
                        text = String.valueOf(text) + nameAt(this.inputNames, slot) + " ";
                    }
                    if (section == 2) {
                        text = String.valueOf(text) + nameAt(this.outputNames, slot) + " ";
                        // Section 2 swaps in the output words; since states is shared, they stay
                        // for the rest of the message.
                        states[0] = "\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d";
                        states[1] = "\u0432\u043a\u043b\u044e\u0447\u0435\u043d";
                    }
                    final int state = parseNumber(valueText);
                    if (state > 1) {
                        text = String.valueOf(text) + valueText + " %";
                    }
                    else if (state >= 0) {
                        text = String.valueOf(text) + states[state];
                    }
                    else {
                        text = String.valueOf(text) + valueText;
                    }
                    text = String.valueOf(text) + "\r\n";
                    // ';' ends a section: restart numbering and skip the next section's header
                    if (bytes[pos] == 59) {
                        // After the third section the loop stops. Otherwise slot is set to -1 so
                        // the slot++ below makes it 0, and pos += 4 together with the loop's ++pos
                        // skips the five bytes after the ';'.
                        if (++section > 2) {
                            break;
                        }
                        slot = -1;
                        pos += 4;
                    }
                    value = "";
                    slot++;
                }
                else {
                    value = String.valueOf(value) + String.valueOf((char)bytes[pos]);
                }
            }
        }
        if (command.compareTo("9") == 0) {
            // The version text is everything from index 3 on, or empty for shorter messages.
            text = String.valueOf(String.valueOf(String.valueOf(text) + "\u0412\u0435\u0440\u0441\u0438\u044f \u041f\u041e:\r\n")) + (smsText.length() > 3 ? smsText.substring(3) : "");
            handled = true;
        }
        if (command.compareTo("10") == 0) {
            // soundQueue gets alarmSound first, then items for each entry in the same order as the report
            // lines.
            this.soundQueue.addElement(this.alarmSound);
            // Tokens start at index 4 and end at each ','; a token is handled only when a ','
            // follows it, so the last one needs a trailing comma.
            text = String.valueOf(text) + "\u0422\u0440\u0435\u0432\u043e\u0433\u0430:\r\n";
            String token = "";
            for (int pos = 4; pos < smsText.length(); ++pos) {
                final String ch;
                if ((ch = smsText.substring(pos, pos + 1)).compareTo(",") == 0) {
                    final String entry;
                    // A one-character token is either "G" or an input number; longer ones are a
                    // sensor letter plus a status digit.
                    if ((entry = token.trim()).length() == 1) {
                        if (entry.compareTo("G") == 0) {
                            text = String.valueOf(text) + "GSM \u0441\u0435\u0442\u044c \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0431\u043e\u043b\u0435\u0435 5-\u0442\u0438 \u043c\u0438\u043d\u0443\u0442.";
                        }
                        else {
                            // For "3": input 3 is in range, its stored name is used when the
                            // object's name store has five records, and in_3.wav plus the pause
                            // clip are queued. A digit outside 1 to 5, or a non-digit, is printed
                            // after a fixed label and queues nothing.
                            final int input = parseNumber(entry);
                            // The upper bound is inputSounds's length, so inputSounds[input - 1] stays in range. A
                            // stored name is used only for inputs 1 to 5 with a 5-entry record
                            // under inputNameStores[device].
                            final boolean known = input >= 1 && input <= this.inputSounds.length;
                            if (known && input <= 5 && this.recordCount(this.inputNameStores[device]) == 5) {
                                text = String.valueOf(text) + this.readRecord(this.inputNameStores[device], input);
                            }
                            else {
                                text = String.valueOf(text) + "\u0412\u0445\u043e\u0434 " + entry;
                            }
                            if (known) {
                                this.soundQueue.addElement(this.inputSounds[input - 1]);
                                this.soundQueue.addElement(this.pauseSound);
                            }
                        }
                    }
                    else if (this.sensorInRange(entry)) {
                        // The letter selects the radio sensor: three channels per group
                        int group = 0;
                        // For "E6": 'E' is position 4, so the loop below ends at group 1, channel
                        // 2, the key is "rec_12_1_" plus device, and sensorSounds[4], "/wr_5.wav",
                        // is queued.
                        int channel = 1;
                        // Letter index n maps to group n/3 and channel n%3+1. For example, index 4
                        // gives group 1, channel 2. An unknown letter runs the loop to the end of
                        // sensorLetters. This must match sensorInRange, which bounds group and channel
                        // before this runs.
                        for (byte letter = 0; letter < this.sensorLetters.length && entry.substring(0, 1).compareTo(String.valueOf(this.sensorLetters[letter])) != 0; letter++) {
                            if (++channel == 4) {
                                channel = 1;
                                ++group;
                            }
                        }
                        // This key uses the device argument, unlike the section list under code
                        // "8", which uses objectIndex.
                        final String key = String.valueOf(String.valueOf(this.sensorNameStores[group])) + "_" + String.valueOf(device);
                        // The channel number doubles as the record id, 1 to 3, in the sensor-names
                        // store.
                        if (this.recordCount(key) == 3) {
                            text = String.valueOf(text) + this.readRecord(key, channel);
                        }
                        else {
                            text = String.valueOf(text) + "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a " + String.valueOf(group + 1) + "." + String.valueOf(channel);
                        }
                        // Sound index group x 3 + channel - 1 follows the default name numbering:
                        // group 1, channel 2 is sensor 5.
                        this.soundQueue.addElement(this.sensorSounds[group * 3 + channel - 1]);
                        final String prefix = String.valueOf(String.valueOf(text)) + ": ";
                        // The status digit is the second character. '0' means all normal and
                        // queues only inputOkSound.
                        if (entry.substring(1, 2).compareTo("0") == 0) {
                            // Status 0 gives a single normal line and queues only inputOkSound
                            // after the sensor's clip.
                            text = String.valueOf(prefix) + "\u043d\u043e\u0440\u043c\u0430";
                            this.soundQueue.addElement(this.inputOkSound);
                        }
                        else {
                            // Status digit is a bit mask: 8 absent, 4 battery, 2 input alarm, 1 tamper
                            int flags = parseNumber(entry.substring(1, 2));
                            // Status 6 is 4 + 2: the sensor is present (6 is not above 7), the
                            // battery takes the low branch and 4 is subtracted, the input takes
                            // the alarm branch and 2 is subtracted, and tamper, left at 0, is
                            // normal. The queue then holds presence, pause, battery and its state,
                            // pause, input state and its state, pause, tamper and its state.
                            String presenceText = String.valueOf(prefix) + "\r\n\u043d\u0430\u043b\u0438\u0447\u0438\u0435 : ";
                            if (flags > 7) {
                                this.soundQueue.addElement(this.sensorOfflineSound);
                                presenceText = String.valueOf(presenceText) + "\u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442";
                                flags -= 8;
                            }
                            else {
                                this.soundQueue.addElement(this.sensorOnlineSound);
                                presenceText = String.valueOf(presenceText) + "\u043f\u0440\u0438\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442";
                            }
                            this.soundQueue.addElement(this.pauseSound);
                            this.soundQueue.addElement(this.batterySound);
                            String batteryText = String.valueOf(String.valueOf(presenceText)) + "\r\n\u0431\u0430\u0442\u0430\u0440\u0435\u0439\u043a\u0430: ";
                            if (flags > 3) {
                                this.soundQueue.addElement(this.batteryBadSound);
                                batteryText = String.valueOf(batteryText) + "\u0440\u0430\u0437\u0440\u044f\u0436\u0435\u043d\u0430";
                                flags -= 4;
                            }
                            else {
                                this.soundQueue.addElement(this.batteryOkSound);
                                batteryText = String.valueOf(batteryText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                            this.soundQueue.addElement(this.pauseSound);
                            this.soundQueue.addElement(this.inputStateSound);
                            String inputText = String.valueOf(String.valueOf(batteryText)) + "\r\n\u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0432\u0445\u043e\u0434\u0430: ";
                            if (flags > 1) {
                                this.soundQueue.addElement(this.inputAlarmSound);
                                inputText = String.valueOf(inputText) + "\u0442\u0440\u0435\u0432\u043e\u0433\u0430";
                                flags -= 2;
                            }
                            else {
                                this.soundQueue.addElement(this.inputOkSound);
                                inputText = String.valueOf(inputText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                            this.soundQueue.addElement(this.pauseSound);
                            this.soundQueue.addElement(this.tamperSound);
                            final String tamperText = String.valueOf(String.valueOf(inputText)) + "\r\n\u0442\u0430\u043c\u043f\u0435\u0440: ";
                            if (flags > 0) {
                                this.soundQueue.addElement(this.tamperBadSound);
                                text = String.valueOf(tamperText) + "\u0442\u0440\u0435\u0432\u043e\u0433\u0430";
                            }
                            else {
                                this.soundQueue.addElement(this.tamperOkSound);
                                text = String.valueOf(tamperText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                        }
                    }
                    // Each handled token ends its line, and the token buffer restarts for the next
                    // one.
                    text = String.valueOf(text) + "\r\n";
                    token = "";
                }
                else {
                    token = String.valueOf(token) + ch;
                }
            }
            handled = true;
        }
        if (command.compareTo("11") == 0) {
            // Code 11 shows the text from index 4 on unchanged.
            text = String.valueOf(text) + (smsText.length() > 4 ? smsText.substring(4) : "");
            handled = true;
        }
        if (command.compareTo("12") == 0) {
            // Code 12 gets a fixed line with no further parsing.
            text = String.valueOf(text) + "\u0417\u0432\u043e\u043d\u043e\u043a \u0441 \u0434\u043e\u043c\u043e\u0444\u043e\u043d\u0430";
            handled = true;
        }
        if (!handled) {
            // Any other code shows the message as received below the header.
            text = String.valueOf(text) + smsText;
        }
        // The footer closes the report; this full text is what gets archived and returned.
        smsText = String.valueOf(text) + "\r\n=== END ===";

        // archiveSize is 10 as initialised. Once the count stored under archiveStores[device] reaches archiveSize, the two calls
        // below run with that limit. Below it, the report is simply added.
        if (this.recordCount(this.archiveStores[device]) >= this.archiveSize) {
            // With archiveSize 10 and ten stored reports, records move one id down, the oldest at
            // id 1 is overwritten, and the new report goes to id 10.
            this.shiftRecords(this.archiveStores[device], this.archiveSize);
            this.writeRecord(this.archiveStores[device], smsText, this.archiveSize);
        }
        else {
            // Below the limit the report is appended at the next id.
            this.appendRecord(this.archiveStores[device], smsText);
        }
        return smsText;
    }
    
    /**
     * -1 is the "not a number" result for every caller; the text "-1" also yields -1 and is
     * treated the same way.
     */
    private static int parseNumber(final String s) {
        try {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException ex) {
            return -1;
        }
    }
    
    /**
     * An index outside the array gives an empty name, so extra values print without one.
     */
    private static String nameAt(final String[] names, final int index) {
        return index >= 0 && index < names.length ? names[index] : "";
    }
    
    /**
     * Entries shorter than 2 are rejected because the caller reads the second character. An
     * unknown letter maps past the end of sensorLetters and usually fails the bounds checks.
     */
    private boolean sensorInRange(final String entry) {
        if (entry.length() < 2) {
            return false;
        }
        int group = 0;
        int channel = 1;
        // Same letter mapping as the alarm parser: position n gives group n / 3 and channel n % 3
        // + 1.
        for (byte letter = 0; letter < this.sensorLetters.length && entry.substring(0, 1).compareTo(String.valueOf(this.sensorLetters[letter])) != 0; letter++) {
            if (++channel == 4) {
                channel = 1;
                ++group;
            }
        }
        // 'O', position 14, gives group 4, channel 3 and sound index 14, the last valid one. 'P'
        // gives group 5, and a letter not in the list runs all 16 steps to group 5, channel 2;
        // both fail the group bound.
        return group < this.sensorNameStores.length && group * 3 + channel - 1 < this.sensorSounds.length;
    }
    
    /**
     * Sends smsText to objectPhones[objectIndex]. Text over 160 characters, the size of a single SMS, is not sent and an
     * error alert is shown instead.
     */
    private void sendSms(final String smsText) {
        try {
            // A message over 160 characters is refused with an error alert showing its length.
            if (smsText.length() > 160) {
                this.MessgeBox("\u041a\u043e\u043b-\u0432\u043e \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0438 \u043f\u0440\u0435\u0432\u044b\u0441\u0435\u043b\u043e 160 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 ( " + String.valueOf(smsText.length()) + " )" + "\r\n" + "\u0421\u041c\u0421 \u043d\u0435 \u043e\u0442\u043e\u0441\u043b\u0430\u043d\u043e!", "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
            }
            else {
                try {
                    final MessageConnection open;
                    final TextMessage newMessage = (TextMessage)(open = (MessageConnection)Connector.open("sms://" + this.objectPhones[this.objectIndex])).newMessage("text");
                    newMessage.setPayloadText(smsText);
                    try {
                        open.send(newMessage);
                    }
                    finally {
                        // The connection is closed whether or not sending succeeds.
                        open.close();
                    }
                }
                catch (IOException ex) {
                    // An I/O failure reports the message and skips the success alert.
                    this.MessgeBox("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0435 \u0421\u041c\u0421\r\n" + ex.getMessage(), "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
                    return;
                }
                // Each sent message shows its own alert, replacing the previous one on screen.
                this.MessgeBox("SMS \u0441 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u043c\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430", "SMS", AlertType.INFO);
            }
        }
        catch (Exception ex2) {
            // Other exceptions, such as a SecurityException when sending is not permitted, end
            // here.
            this.MessgeBox("\u0421\u041c\u0421 \u043d\u0435 \u043e\u0442\u043e\u0441\u043b\u0430\u043d\u043e\r\n" + ex2.getMessage(), "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
        }
    }
    
    public void itemStateChanged(final Item item) {
        // Any item change plays the click, under the same conditions as a command.
        this.playClick();
    }
    
    private void playClick() {
        // Plays only while soundIdle is set and telling is clear. Clearing soundIdle afterwards stops further
        // item changes from replaying the click.
        if (this.soundIdle && !this.telling) {
            this.play("/click.wav");
            this.soundIdle = false;
        }
    }
    
    /**
     * Starts one wav clip from the JAR without waiting for it to finish.
     */
    public void play(final String resourceName) {
        try {
            // An absent resource returns null, and nothing is played.
            final InputStream resourceAsStream = this.getClass().getResourceAsStream(resourceName);

            if (resourceAsStream != null) {
                Player player;
                (player = Manager.createPlayer(resourceAsStream, "audio/x-wav")).addPlayerListener(this);
                // realize and prefetch complete before start, so the clip is loaded when playback
                // begins.
                player.realize();
                player.prefetch();
                player.start();
            }
        }
        catch (IOException ex) {
        }
        catch (MediaException ex) {
        }
    }
}
