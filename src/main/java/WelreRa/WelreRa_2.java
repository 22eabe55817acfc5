package WelreRa;
import java.util.Vector;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;

/**
 * One class serves as the MIDlet and as the listener for commands, item state changes and media
 * player events.
 */
public class WelreRa_2 extends MIDlet implements CommandListener, ItemStateListener, PlayerListener {
    private Display a_7;
    private MessageConnection a_5 = null;
    private RecordStore a_6;
    private Form a_4;

    /**
     * b must stay declared above line 191, since c_8, d_6, f_4 and g_4 take their length from it,
     * and a simple-name forward reference in a field initializer does not compile. Changing b
     * resizes all four arrays.
     */
    private byte a = 10;
    private byte b = 10;
    private String a_2 = "ppp";
    private String b_2 = "p";

    // record store names
    private String e_5 = "rec_01";
    /**
     * RMS store names must be 1 to 32 characters and match exactly, so "rec_12" and the "rec_12_n"
     * names in r_4 are separate stores.
     */
    private String f_5 = "rec_12";
    /**
     * Ten store names per array, suffixed 0 to 9; r_4 below has only five.
     */
    private String[] h_4 = {"rec_02_0", "rec_02_1", "rec_02_2", "rec_02_3", "rec_02_4", "rec_02_5", "rec_02_6", "rec_02_7", "rec_02_8", "rec_02_9"};
    private String[] i_4 = {"rec_03_0", "rec_03_1", "rec_03_2", "rec_03_3", "rec_03_4", "rec_03_5", "rec_03_6", "rec_03_7", "rec_03_8", "rec_03_9"};
    private String[] j_4 = {"rec_04_0", "rec_04_1", "rec_04_2", "rec_04_3", "rec_04_4", "rec_04_5", "rec_04_6", "rec_04_7", "rec_04_8", "rec_04_9"};
    private String[] k_4 = {"rec_05_0", "rec_05_1", "rec_05_2", "rec_05_3", "rec_05_4", "rec_05_5", "rec_05_6", "rec_05_7", "rec_05_8", "rec_05_9"};
    private String[] l_4 = {"rec_06_0", "rec_06_1", "rec_06_2", "rec_06_3", "rec_06_4", "rec_06_5", "rec_06_6", "rec_06_7", "rec_06_8", "rec_06_9"};
    private String[] m_4 = {"rec_07_0", "rec_07_1", "rec_07_2", "rec_07_3", "rec_07_4", "rec_07_5", "rec_07_6", "rec_07_7", "rec_07_8", "rec_07_9"};
    private String[] n_4 = {"rec_08_0", "rec_08_1", "rec_08_2", "rec_08_3", "rec_08_4", "rec_08_5", "rec_08_6", "rec_08_7", "rec_08_8", "rec_08_9"};
    private String[] o_4 = {"rec_09_0", "rec_09_1", "rec_09_2", "rec_09_3", "rec_09_4", "rec_09_5", "rec_09_6", "rec_09_7", "rec_09_8", "rec_09_9"};
    private String[] p_4 = {"rec_10_0", "rec_10_1", "rec_10_2", "rec_10_3", "rec_10_4", "rec_10_5", "rec_10_6", "rec_10_7", "rec_10_8", "rec_10_9"};
    private String[] q_4 = {"rec_11_0", "rec_11_1", "rec_11_2", "rec_11_3", "rec_11_4", "rec_11_5", "rec_11_6", "rec_11_7", "rec_11_8", "rec_11_9"};
    private String[] r_4 = {"rec_12_0", "rec_12_1", "rec_12_2", "rec_12_3", "rec_12_4"};
    private String g_5 = "rec_ppp";

    /**
     * 32 is the value of Font.FACE_MONOSPACE, so this font is monospace, bold and medium.
     */
    private Font a_3 = Font.getFont(32, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font b_3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Style flags combine by bitwise OR, giving a font that is both bold and underlined.
     */
    private Font c = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_LARGE);


    /**
     * Among commands of one type, a lower priority number ranks higher, so priority 0 entries come
     * before f (3) and g (5).
     */
    private Command a_8 = new Command("Пополнить счет", Command.ITEM, 0);
    private Command b_4 = new Command("Упр-е выходами", Command.ITEM, 0);
    private Command c_2 = new Command("Упр-е радио входами", Command.ITEM, 0);
    private Command d = new Command("Упр-е входами", Command.ITEM, 0);
    private Command e = new Command("Запрос SMS", Command.ITEM, 0);
    private Command f = new Command("Архив SMS", Command.ITEM, 3);
    private Command g = new Command("О программе", Command.ITEM, 5);
    private Command h = new Command("Электрозамок домофона", Command.ITEM, 0);


    private Command i = new Command("Отпр. команду", Command.ITEM, 1);
    private Command j = new Command("Выбрать", Command.ITEM, 1);
    private Command k = new Command("Выбрать", Command.ITEM, 0);
    private Command l = new Command("Реж. настройки", Command.ITEM, 2);
    private Command m = new Command("Назад", Command.ITEM, 1);
    /**
     * n, o and p share a label and type but are distinct objects, so a listener can tell them
     * apart by reference.
     */
    private Command n = new Command("Назад", Command.BACK, 1);
    private Command o = new Command("Назад", Command.BACK, 1);
    private Command p = new Command("Назад", Command.BACK, 1);
    private Command q = new Command("Общие настройки", Command.OK, 0);
    private Command r = new Command("Выходы", Command.OK, 0);
    private Command s = new Command("Входы", Command.OK, 0);
    private Command t = new Command("Радио входы", Command.OK, 0);
    private Command u = new Command("Имена пользователей", Command.OK, 0);
    private Command v = new Command("Пользователи", Command.OK, 0);
    private Command w = new Command("Назв. входов", Command.OK, 0);
    private Command x = new Command("Назв. выходов", Command.OK, 0);
    private Command y = new Command("Названия радио входов", Command.OK, 0);
    private Command z = new Command("Объекты", Command.OK, 0);
    private Command A = new Command("Спец. инфо", Command.ITEM, 2);
    private Command B = new Command("Восст. стд. настр.", Command.OK, 0);
    private Command C = new Command("Сохранить", Command.ITEM, 1);
    private Command D = new Command("Назв. датч. радио входов", Command.OK, 0);
    private Command E = new Command("Вариант отпр. команд", Command.ITEM, 4);
    private Command F = new Command("Установить", Command.ITEM, 0);
    private Command G = new Command("Установить пароль", Command.OK, 0);
    /**
     * Written as Unicode escapes, so the label does not depend on the source file's encoding.
     */
    private Command H = new Command("\u041e\u041a", Command.ITEM, 1);
    private Command I = new Command("Отпр. все настройки", Command.OK, 0);
    private Command J = new Command("Выход из программы", Command.EXIT, 1);
    private Command K = new Command("Рассказать последнее", Command.ITEM, 1);


    private ChoiceGroup a_9;
    private ChoiceGroup b_5;
    private ChoiceGroup c_3;
    private ChoiceGroup d_2;
    private ChoiceGroup e_2;
    private ChoiceGroup f_2;
    private ChoiceGroup g_2;
    private ChoiceGroup h_2;
    private ChoiceGroup i_2;
    private ChoiceGroup j_2;
    private ChoiceGroup k_2;
    private ChoiceGroup l_2;
    private ChoiceGroup m_2;
    private ChoiceGroup n_2;
    private ChoiceGroup o_2;
    private ChoiceGroup p_2;
    private ChoiceGroup q_2;
    private ChoiceGroup r_2;
    private ChoiceGroup s_2;
    private ChoiceGroup t_2;
    private ChoiceGroup u_2;
    private ChoiceGroup v_2;
    private ChoiceGroup w_2;
    private ChoiceGroup x_2;
    private ChoiceGroup y_2;
    private ChoiceGroup z_2;
    private ChoiceGroup A_2;
    private ChoiceGroup B_2;
    private ChoiceGroup C_2;
    private ChoiceGroup D_2;
    private ChoiceGroup E_2;
    private ChoiceGroup F_2;
    private ChoiceGroup G_2;
    private ChoiceGroup H_2;
    private ChoiceGroup I_2;
    private ChoiceGroup J_2;
    private ChoiceGroup K_2;
    private ChoiceGroup L;
    private ChoiceGroup M;
    private ChoiceGroup N;
    private ChoiceGroup O;
    private ChoiceGroup P;

    /**
     * Each slot stays null until a ChoiceGroup is assigned to it.
     */
    private ChoiceGroup[] a_10 = new ChoiceGroup[5];
    private ChoiceGroup[] b_6 = new ChoiceGroup[5];
    private ChoiceGroup[] c_4 = new ChoiceGroup[5];
    private ChoiceGroup[] d_3 = new ChoiceGroup[5];

    private String c_5 = "";
    /**
     * TextField arguments are label, initial text, maximum size and constraints; INITIAL_CAPS_WORD
     * asks the input method to capitalise each word.
     */
    private TextField a_11 = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    private TextField b_7 = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    private TextField c_6 = new TextField((String) null, "", 30, TextField.ANY | TextField.INITIAL_CAPS_WORD);
    /**
     * Phone fields hold at most 14 characters; setting longer text throws
     * IllegalArgumentException.
     */
    private TextField d_4 = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField e_3 = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField f_3 = new TextField((String) null, "", 14, TextField.PHONENUMBER);
    private TextField g_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField h_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField i_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField j_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField k_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField l_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField m_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField n_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField o_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField p_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField q_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField r_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField s_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField t_3 = new TextField((String) null, "", 30, TextField.ANY);
    private TextField u_3 = new TextField((String) null, "", 30, TextField.ANY);
    /**
     * DECIMAL fields of three characters hold at most "999". The initial "0" must satisfy the
     * constraint, or the constructor throws IllegalArgumentException.
     */
    private TextField v_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField w_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField x_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField y_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField z_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField A_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField B_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField C_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField D_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField E_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField F_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField G_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField H_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField I_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField J_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField K_3 = new TextField((String) null, "0", 3, TextField.DECIMAL);
    private TextField L_2 = new TextField((String) null, "", 5, TextField.DECIMAL);
    private TextField M_2 = new TextField((String) null, "", 15, TextField.DECIMAL);
    /**
     * At most nine characters; PASSWORD masks the entry but leaves the stored text unchanged.
     */
    private TextField N_2 = new TextField((String) null, "", 9, TextField.NUMERIC | TextField.PASSWORD);
    private TextField O_2 = new TextField((String) null, "", 15, TextField.DECIMAL | TextField.PASSWORD);
    private TextField[] a_12 = new TextField[5];
    private TextField[] b_8 = new TextField[5];

    private boolean a_13 = false;
    private String[] a_14 = {"Вход 1", "Вход 2", "Вход 3", "Вход 4", "Вход 5"};
    private String[] b_9 = {"Выход 1", "Выход 2", "Выход 3", "Выход 4", "Выход 5"};
    private String[] c_7 = {"Радио вход 1", "Радио вход 2", "Радио вход 3", "Радио вход 4", "Радио вход 5"};
    private String[] d_5 = {"Пользователь 1", "Пользователь 2", "Пользователь 3"};
    /**
     * Each prefix is four characters, so a 14-character PHONENUMBER field holding one leaves room
     * for 10 more.
     */
    private String[] e_4 = {"+380", "+380", "+380"};
    /**
     * Length comes from b, so each array holds ten elements while b is 10.
     */
    private TextField[] c_8 = new TextField[b];
    private TextField[] d_6 = new TextField[b];
    private String[] f_4 = new String[b];
    private String[] g_4 = new String[b];
    private String d_7 = "Управление";
    /**
     * Java zero-fills these arrays, so every cell reads 0 until written. Sizes are 5x5, 5x13, 5x4
     * and 3x8.
     */
    private int[][] a_15 = new int[5][5];
    private int[][] b_10 = new int[5][13];
    private int[][] c_9 = new int[5][4];
    private int[][] d_8 = new int[3][8];
    private String[] s_4 = new String[9];
    private int a_16 = 0;
    private int b_11 = 0;
    private Image a_17 = null;
    /**
     * Appearance mode 2 is StringItem.BUTTON.
     */
    private StringItem a_18 = new StringItem((String) null, "Выбрать", 2);
    private StringItem b_12 = new StringItem((String) null, "Выбрать", 2);
    private StringItem c_10 = new StringItem((String) null, "Установить", 2);
    private StringItem d_9 = new StringItem((String) null, "Отправить", 2);
    private StringItem e_6 = new StringItem((String) null, "Сохранить", 2);
    private StringItem f_6 = new StringItem((String) null, "Отпр. все настройки", 2);
    private StringItem g_6 = new StringItem((String) null, "В реж. управления", 2);
    private StringItem h_5 = new StringItem((String) null, "В реж. настроек", 2);
    private StringItem i_5 = new StringItem((String) null, "OK", 2);
    /**
     * Sixteen letters, 'A' through 'P', at indices 0 to 15.
     */
    private char[] a_19 = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P'};
    private int c_11 = 0;
    private boolean b_13 = false;
    private Vector a_20 = new Vector();
    private boolean c_12 = true;
    private boolean d_10 = false;
    /**
     * These texts equal PlayerListener.STARTED and PlayerListener.END_OF_MEDIA, the event strings
     * a player passes to playerUpdate.
     */
    private String h_6 = "started";
    private String i_6 = "endOfMedia";
    /**
     * A leading slash names a path from the JAR root when passed to Class.getResourceAsStream.
     * Resource names are case-sensitive and must match the packaged files exactly.
     */
    private String j_5 = "/pause.wav";
    private String k_5 = "/alarm.wav";
    private String l_5 = "/new_mesage.wav";
    /**
     * Five clips, one per entry in the five-element name arrays; u_4 holds fifteen, wr_1 to wr_15.
     */
    private String[] t_4 = {"/in_1.wav", "/in_2.wav", "/in_3.wav", "/in_4.wav", "/in_5.wav"};
    private String[] u_4 = {"/wr_1.wav", "/wr_2.wav", "/wr_3.wav", "/wr_4.wav", "/wr_5.wav", "/wr_6.wav", "/wr_7.wav", "/wr_8.wav", "/wr_9.wav", "/wr_10.wav", "/wr_11.wav", "/wr_12.wav", "/wr_13.wav", "/wr_14.wav", "/wr_15.wav"};
    private String m_5 = "/dat_online.wav";
    private String n_5 = "/dat_offline.wav";
    private String o_5 = "/battary.wav";
    private String p_5 = "/battery_ok.wav";
    private String q_5 = "/battary_bad.wav";
    private String r_5 = "/in_state.wav";
    private String s_5 = "/in_ok.wav";
    private String t_5 = "/in_alarm.wav";
    private String u_5 = "/tamper.wav";
    private String v_4 = "/tamper_ok.wav";
    private String w_4 = "/tamper_bad.wav";
    private int d_11 = 0;

    public WelreRa_2() {
        Font.getFont(32, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.getFont(32, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
        Font.getFont(32, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
    }
}
