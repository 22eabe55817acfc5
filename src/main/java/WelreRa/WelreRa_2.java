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

public void startMIDlet(){
	switchDisplayable(null, getForm());
}

// Формирует настройки и отправляет их несколькими SMS
private void a(){
	int count = 0, maxSize = 0;
	String phoneNumber = "", sms = "";
	try {
		// A blank or unreadable number leaves the prefix empty; otherwise every message starts
		// with "*" and the trimmed number.
		if(N_2.getString().trim().length() > 0) phoneNumber = "*" + N_2.getString().trim();
	} catch (Exception e) {
	}
    a_4.deleteAll();
    d();
	// The 25 values go in two messages, rows 1-3 then rows 4-5. For example, i=1, j=3 gives code
	// "*0523" with value 8.
	if (a(o_4[a_16]) == 25){
		sms = phoneNumber;
		for (byte i = 0 ; i < 3; i++){
			for (byte j = 1; j < 6; j++){
				sms += "*05" + String.valueOf(i + 1) + String.valueOf(j) + String.valueOf(a(o_4[a_16], i * 5 + j)); 
			}
		}
		count++; maxSize = Math.max(maxSize, sms.length());
		a_3(sms + "*");
		sms = phoneNumber;
		for (byte i = 3 ; i < 5; i++){
			for (byte j = 1; j < 6; j++){
				sms += "*05" + String.valueOf(i + 1) + String.valueOf(j) + String.valueOf(a(o_4[a_16], i * 5 + j)); 
			}
		}
		count++; maxSize = Math.max(maxSize, sms.length());
		a_3(sms + "*"); 
	}
	if (a(m_4[a_16]) == 65){
		sms = phoneNumber;
		for (byte i = 0 ; i < 5; i++){
			for (byte j = 1; j < 14; j++){
				// Columns 10 and 13 are sent one higher than stored. The value must parse as an
				// int, or NumberFormatException leaves this method.
				int add = 0; if ((j == 10) || (j == 13)) add = 1;
				// Columns 1-7 keep their digit, 8-10 become "81".."83" and 11-13 become
				// "91".."93". For example, i=0, j=12 gives "*06192".
				sms += "*06" + String.valueOf(i + 1); if (j < 8) sms += String.valueOf(j); if ((j > 7) && (j < 11)) sms += "8" + String.valueOf(j - 7); if (j > 10) sms += "9" + String.valueOf(j - 10); 
				sms += ""+ String.valueOf(Integer.parseInt(a(m_4[a_16], i * 13 + j)) + add);
				// SMS длиннее 145 символов отправляется сразу
				if (sms.length() > 145){
					count++; maxSize = Math.max(maxSize, sms.length());
					a_3(sms + "*"); 
					sms = phoneNumber;
				}
			}
		}
		if (!sms.equals(phoneNumber)){
			count++; maxSize = Math.max(maxSize, sms.length());
			a_3(sms + "*"); 
		}
	}
	if (a(n_4[a_16]) == 20){
		sms = phoneNumber;
		for (byte i = 0 ; i < 5; i++){
			for (byte j = 1; j < 5; j++){
				sms += "*07" + String.valueOf(i + 1); sms += String.valueOf(j); 
				// Values are read 1-based, from 4*i+j, so 1 to 20.
				sms += ""+ String.valueOf(a(n_4[a_16], 4 * i + j)); 
				if (sms.length() > 145){
					count++; maxSize = Math.max(maxSize, sms.length());
					a_3(sms + "*"); 
					sms = phoneNumber;
				}
			}
		}
		if (!sms.equals(phoneNumber)){
			count++; maxSize = Math.max(maxSize, sms.length());
			a_3(sms + "*");
		}
	}
	// The 24 values form three groups of 8. A group is sent only when its k_4 entry (2, 4 or 6) is
	// longer than 4 characters, and its first character is dropped.
	if (a(q_4[a_16]) == 24 && a(k_4[a_16]) == 6){
		if (String.valueOf(a(k_4[a_16], 2)).length() > 4){
			sms = phoneNumber;
			for (byte i = 1; i < 9; i++){
				sms += String.valueOf("*081" + i + a(q_4[a_16], i)); 
			}
			sms +=	"*0819" + String.valueOf(a(k_4[a_16], 2)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			a_3(sms + "*"); 
		}
		if (String.valueOf(a(k_4[a_16], 4)).length() > 4){
			sms = phoneNumber;
			for (byte i = 9; i < 17; i++){
				// For example, i=9 gives code "*0821" with value 9.
				sms += String.valueOf("*082" + (i - 8) + a(q_4[a_16], i)); 
			}
			sms +=	"*0829" + String.valueOf(a(k_4[a_16], 4)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			a_3(sms + "*"); 
		}
		if (String.valueOf(a(k_4[a_16], 6)).length() > 4){
			sms = phoneNumber;
			for (byte i = 17; i < 25; i++){
				sms += String.valueOf("*083" + (i - 16) + a(q_4[a_16], i)); 
			}
			sms +=	"*0839" + String.valueOf(a(k_4[a_16], 6)).substring(1);
			count++; maxSize = Math.max(maxSize, sms.length());
			a_3(sms + "*"); 
		}
	}
	if (a(p_4[a_16]) == 9){
		sms = phoneNumber;
		sms += "*091" + String.valueOf(a(p_4[a_16], 1));
		sms += "*092" + String.valueOf(a(p_4[a_16], 9));
		sms += "*093" + String.valueOf(a(p_4[a_16], 3));
		sms += "*094" + String.valueOf(a(p_4[a_16], 4));
		sms += "*095" + String.valueOf(a(p_4[a_16], 5));
		sms += "*096" + String.valueOf(a(p_4[a_16], 6));
		sms += "*097" + String.valueOf(a(p_4[a_16], 7));
		sms += "*098" + String.valueOf(a(p_4[a_16], 8));
         count++; maxSize = Math.max(maxSize, sms.length());
		 a_3(sms + "*"); 
	}
	// The count and the largest length cover every message sent above; the length leaves out the
	// trailing "*".
	MessgeBox("Было отправлено " + String.valueOf(count) + " SMS. Максимальный размер SMS = " + String.valueOf(maxSize) + " символов", "Отправка настроек", AlertType.INFO);
	c();
}

public void MessgeBox(String txt, String title, Image img){
	    a_7 = getDisplay(); 
		Alert alert = new Alert(title, txt, img, null); 
        alert.setTimeout(3000);
		a_7.setCurrent(alert, a_4); 
}

public void MessgeBox(String txt, String title, AlertType TAlertType, int duration){
	    a_7 = getDisplay(); 
        Alert alert = new Alert(title, txt, null, TAlertType); 
        alert.setTimeout(duration);
		a_7.setCurrent(alert, a_4); 
}

public void MessgeBox(String txt, String title, AlertType TAlertType){
	   a_7 = getDisplay();
       Alert alert = new Alert(title, txt, null, TAlertType); 
       alert.setTimeout(3000);
	   a_7.setCurrent(alert, a_4); 
}

public void SendCommand(String adrs){
// A ConnectionNotFoundException is ignored, and b() still runs.
try {
	platformRequest(adrs);
} catch (ConnectionNotFoundException e) {
}
  b();
}

public void playerUpdate(Player player, String event, Object eventData){
		if (event.compareTo(h_6) == 0){
			c_12 = false;
			} 
			if (event.compareTo(i_6) == 0){
			// следующий звук из очереди
			player.close();
			if(!a_20.isEmpty() && d_10){
			play(a_20.elementAt(d_11).toString());
			d_11++;
			}else{
		    c_12=true;
		    d_10=false;
		}
			if(d_11==a_20.size()){
		    c_12=true;
		    d_10=false;
			d_11=0;
		}
		}
}

    public void commandAction(Command command, Displayable displayable) {
        ///////////////////////////////////////////////////////////////////////////////////////////////

        k();
        if (command == F) {
            if (P.isSelected(0)) {
                if (a(g_5) == 1) {
                    a(g_5, "0", 1);
                }
                b_2 = "p";
                a_2 = "ppp";
            } else {
                if (a(g_5) == 1) {
                    a(g_5, "1", 1);
                } else {
                    a(g_5, "1");
                }
                b_2 = "P";
                a_2 = "PPP";
            }
            b();
            MessgeBox("Вариант выбора команд установлен", "Информация", AlertType.INFO);
            return;//leave method
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Clean form except for the send and save commands
        ///////////////////////////////////////////////////////////////////////////////////////////////
        if (command != this.i && command != C) {
            //Rebuild main remoting form 
            a_16 = L.getSelectedIndex();
            b_11 = 0;
            try {
                b_11 = O.getSelectedIndex();
            } catch (Exception ex) {
            }

            a_4.deleteAll();
            c_5 = "";
            //Add header
            StringItem headerItem = new StringItem(null, d_7 + "\r\n");
            headerItem.setFont(c);
            headerItem.setLayout(Item.LAYOUT_CENTER);
            a_4.append(headerItem);

            //Add object's name to header
            StringItem objectItem = new StringItem(null, f_4[a_16] + "\r\n");
            objectItem.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
            objectItem.setLayout(Item.LAYOUT_LEFT);
            a_4.append(objectItem);
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Start playing
        ///////////////////////////////////////////////////////////////////////////////////////////////

        if (command == K) {
            if (!a_20.isEmpty() && !d_10) {
                d_10 = true;
                if (c_12) {
                    play(l_5);
                } else {
                    if (a_20.elementAt(0).toString().compareTo(l_5) != 0) {
                        a_20.insertElementAt(l_5, 0);
                    }
                }
            } //start playing
            b();//back to remoting
        }
        if (command == E) {
            g();
            return;
        }
        if (command == I) {
            a();
        }
        if (command == J) {
            exitMIDlet();
            return;
        }
        if (command == n || command == p) {
            b();
        }
        if (command == o) {
            c();
        }
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //Build the number to dial
        ///////////////////////////////////////////////////////////////////////////////////////////////
        String numbertoSend = "tel:" + g_4[a_16] + b_2 + "*";
        try {
            if (N_2.getString().length() != 0) {
                numbertoSend += N_2.getString() + "*";
            }
        } catch (Exception ex) {
        }
        boolean send = false;


        ///////////////////////////////////////////////////////////////////////////////////////////////
        if (command == A) {
            i();
        }
        /////////////////////////////////////////////////////////////////
        //Show about message
        /////////////////////////////////////////////////////////////////
        if (command == g) {
            try {
                a_17 = Image.createImage("/logotype.png");
            } catch (Exception ex) {
            }

            MessgeBox("Телефонный интерфейс для управления GSM 3x5 Uneversal v2.4\r\nПроизводства ООО Образец",
                    "О программе", a_17);
            b();
        }
        /////////////////////////////////////////////////////////////////

        ///////////////////////////////////////////////////////////////////////
        //RADIO RUN Command set
        /////////////////////////////////////////////////////////////////////
        if (command == j) {
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 0) {
                c_5 = "";
                numbertoSend += "12" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 2) {
                c_5 = "";
                numbertoSend += "13" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 1) {
                c_5 = "";
                numbertoSend += "14" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 3) {
                ///////////////////////////////////////////////////////////
                //Call
                ///////////////////////////////////////////////////////////
                c_5 = "";
                //Get remote object number
                numbertoSend = "tel:" + g_4[a_16];
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 4) {
                c_5 = "";
                numbertoSend += "29" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 5) {
                c_5 = "";
                numbertoSend += "39" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 6) {
                ///////////////////////////////////////////////////////////
                c_5 = b_4.getLabel();
                //Get names of outputs
                ///////////////////////////////////////////////////////////
                if (a(i_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = a(i_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = "Выход " + String.valueOf(index + 1);
                    }
                }
                a_4.append("Выход");
                e_2 = new ChoiceGroup(null, Choice.POPUP);
                e_2.append(b_9[0], null);
                e_2.append(b_9[1], null);
                e_2.append(b_9[2], null);
                e_2.append(b_9[3], null);
                e_2.append(b_9[4], null);
                a_4.append(e_2);
                //add state choice group
                f_2 = new ChoiceGroup(null, Choice.EXCLUSIVE);
                try {
                    f_2.append("Включить", Image.createImage("/apply.png"));
                    f_2.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    f_2.append("Включить", null);
                    f_2.append("Выключить", null);
                }
                a_4.append(f_2);
                f();
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 7) {
                ///////////////////////////////////////////////////////////
                c_5 = d.getLabel();
                //Get name of inputs
                ///////////////////////////////////////////////////////////
                if (a(h_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = a(h_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = "Вход " + String.valueOf(index + 1);
                    }
                }
                a_4.append("Вход");
                a_9 = new ChoiceGroup(null, Choice.POPUP);
                a_9.append(a_14[0], null);
                a_9.append(a_14[1], null);
                a_9.append(a_14[2], null);
                a_9.append(a_14[3], null);
                a_9.append(a_14[4], null);
                a_4.append(a_9);
                //add state choice group
                b_5 = new ChoiceGroup(null, Choice.EXCLUSIVE);
                try {
                    b_5.append("Включить", Image.createImage("/apply.png"));
                    b_5.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    b_5.append("Включить", null);
                    b_5.append("Выключить", null);
                }
                a_4.append(b_5);
                f();
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 8) {
                ///////////////////////////////////////////////////////////
                c_5 = c_2.getLabel();
                //Get name of radio inputs
                ///////////////////////////////////////////////////////////
                if (a(j_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = a(j_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }
                a_4.append("Радио вход");
                c_3 = new ChoiceGroup(null, Choice.POPUP);
                c_3.append(c_7[0], null);
                c_3.append(c_7[1], null);
                c_3.append(c_7[2], null);
                c_3.append(c_7[3], null);
                c_3.append(c_7[4], null);
                a_4.append(c_3);
                //add state choice group
                d_2 = new ChoiceGroup(null, Choice.EXCLUSIVE);
                try {
                    d_2.append("Включить", Image.createImage("/apply.png"));
                    d_2.append("Выключить", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    d_2.append("Включить", null);
                    d_2.append("Выключить", null);
                }
                a_4.append(d_2);
                f();
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 9) {
                ///////////////////////////////////////////////////////////
                //Reports
                ///////////////////////////////////////////////////////////
                c_5 = this.e.getLabel();
                a_4.append("Прислать СМС с ...");
                g_2 = new ChoiceGroup(null, Choice.POPUP);
                try {
                    g_2.append("остатком средств", Image.createImage("/business.png"));
                    g_2.append("состоянием устройства", Image.createImage("/hwinfo.png"));
                    g_2.append("настройками", Image.createImage("/configure_1.png"));
                    g_2.append("состоянием входов и выходов", Image.createImage("/hwinfo.png"));
                    g_2.append("версией ПО", Image.createImage("/terminal.png"));
                } catch (IOException ex) {
                    g_2.append("остатком средств", null);
                    g_2.append("состоянием устройства", null);
                    g_2.append("настройками", null);
                    g_2.append("состоянием входов и выходов", null);
                    g_2.append("версией ПО", null);
                }
                a_4.append(g_2);
                f();
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 10) {
                c_5 = "";
                numbertoSend += "28" + a_2 + "*80";
                send = true;
            }
            ///////////////////////////////////////////////////////////////
            if (N.getSelectedIndex() == 11) {
                ///////////////////////////////////////////////////////////
                //Get voucher
                ///////////////////////////////////////////////////////////
                a(false);
                c_5 = a_8.getLabel();
                a_4.append("Введите секретный код ваучера (без номера оператора для пополнения счета)");
                a_4.append(M_2);
                f();
                ///////////////////////////////////////////////////////////
            }
            ///////////////////////////////////////////////////////////
            //Done with run commands 
            ///////////////////////////////////////////////////////////
        }
        ///////////////////////////////////////////////////////////////////////
        //Options command set
        ///////////////////////////////////////////////////////////////////////
        if (command == k) {
            if (O.getSelectedIndex() == 14) {
                ///////////////////////////////////////////////////////////
                //Siren settings
                ///////////////////////////////////////////////////////////
                c_5 = q.getLabel();
                if (a(p_4[a_16]) == 9) {
                    for (byte index = 0; index < 9; index++) {
                        String data = a(p_4[a_16], index + 1);
                        s_4[index] = data;
                    }
                } else {
                    s_4[0] = "1";//siren enabled
                    s_4[1] = "1";
                    s_4[2] = "0"; //delay in seconds
                    s_4[3] = "0";
                    s_4[4] = "";
                    s_4[5] = "";
                    s_4[6] = "1";
                    s_4[7] = "0";
                    s_4[8] = "60";
                }
                G_2 = new ChoiceGroup(null, Choice.POPUP);
                try {
                    G_2.append("Включать", Image.createImage("/apply.png"));
                    G_2.append("Не включать", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    G_2.append("Включать", null);
                    G_2.append("Не включать", null);
                }
                G_2.setFont(0, a_3);

                H_2 = new ChoiceGroup(null, Choice.POPUP);
                try {
                    H_2.append("Вкл. поддержку", Image.createImage("/apply.png"));
                    H_2.append("Выкл. поддержку", Image.createImage("/cancel.png"));
                } catch (IOException ex) {
                    H_2.append("Вкл. поддержку", null);
                    H_2.append("Выкл. поддержку", null);
                }
                H_2.setFont(1, a_3);

                I_2 = new ChoiceGroup(null, Choice.POPUP);
                try {
                    I_2.append("Только одному пользователю", Image.createImage("/user.png"));
                    I_2.append("Всем пользователям", Image.createImage("/users.png"));
                } catch (IOException ex) {
                    I_2.append("Только одному пользователю", null);
                    I_2.append("Всем пользователям", null);
                }
                I_2.setFont(1, a_3);

                J_2 = new ChoiceGroup(null, Choice.POPUP);
                try {
                    J_2.append("Ложить трубку", Image.createImage("/exit.png"));
                    J_2.append("Слушать", Image.createImage("/kaboodle.png"));
                } catch (IOException ex) {
                    J_2.append("Ложить трубку", null);
                    J_2.append("Слушать", null);
                }
                J_2.setFont(0, a_3);

                K_2 = new ChoiceGroup(null, Choice.POPUP);
                for (int value = 0; value < 256; value++) {
                    K_2.append(String.valueOf(value), null);
                }
                K_2.setFont(60, a_3);

                a_4.append("1) Сирену при постановке/снятии:");
                a_4.append(G_2);
                a_4.append("2) Задержка постановки (сек)");
                a_4.append(K_3);
                a_4.append("3) Номер проверка счета (без \"*\" и \"#\"), напимер 101");
                a_4.append(L_2);
                a_4.append("4) Номер пополнение счета (без \"*\" и \"#\"), напимер 100");
                a_4.append(M_2);
                a_4.append("5) Поддержка телефонного интерфейса:");
                a_4.append(H_2);
                a_4.append("6) Дозвон при тревоге:");
                a_4.append(I_2);
                a_4.append("7) После дозвона по тревоге:");
                a_4.append(J_2);
                a_4.append("8) Длительность звучания сирены:");
                a_4.append(K_2);
                //Fill choice groups
                if (s_4[0].compareTo("1") == 0) {//Siren enabled
                    G_2.setSelectedIndex(0, true);
                } else {
                    G_2.setSelectedIndex(1, true);
                }

                if (s_4[3].compareTo("1") == 0) {//support enabled
                    H_2.setSelectedIndex(0, true);
                } else {
                    H_2.setSelectedIndex(1, true);
                }

                if (s_4[6].compareTo("0") == 0) {//call one user only
                    I_2.setSelectedIndex(0, true);
                } else {
                    I_2.setSelectedIndex(1, true);
                }
                if (s_4[7].compareTo("0") == 0) {//hang up after alarm call
                    J_2.setSelectedIndex(0, true);
                } else {
                    J_2.setSelectedIndex(1, true);
                }

                K_3.setString(s_4[2]);

                try {
                    L_2.setString(s_4[4]);
                } catch (Exception ex) {
                }
                try {
                    M_2.setString(s_4[5]);
                } catch (Exception ex) {
                }
                K_2.setSelectedIndex(Integer.parseInt(s_4[8]), true);
                e();
            }

            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 11) {
                ///////////////////////////////////////////////////////////
                c_5 = this.s.getLabel();
                ///////////////////////////////////////////////////////////
                if (a(h_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = a(h_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = "Вход " + String.valueOf(index + 1);
                    }
                }

                //Input line 1
                r_2 = new ChoiceGroup(null, Choice.POPUP);
                r_2.append("Вход постановки/снятия", null);
                r_2.append("Обычный вход", null);
                r_2.append("Круглосуточный вход", null);
                r_2.append("Измерительный вход", null);
                r_2.setFont(1, a_3);
                //Input line 2
                s_2 = new ChoiceGroup(null, Choice.POPUP);
                s_2.append("Вход постановки/снятия", null);
                s_2.append("Обычный вход", null);
                s_2.append("Круглосуточный вход", null);
                s_2.append("Измерительный вход", null);
                s_2.setFont(1, a_3);
                //Input line 3
                t_2 = new ChoiceGroup(null, Choice.POPUP);
                t_2.append("Вход постановки/снятия", null);
                t_2.append("Обычный вход", null);
                t_2.append("Круглосуточный вход", null);
                t_2.append("Измерительный вход", null);
                t_2.setFont(1, a_3);
                //Input line 4
                u_2 = new ChoiceGroup(null, Choice.POPUP);
                u_2.append("Вход постановки/снятия", null);
                u_2.append("Обычный вход", null);
                u_2.append("Круглосуточный вход", null);
                u_2.append("Измерительный вход", null);
                u_2.setFont(1, a_3);
                //Input line 5
                v_2 = new ChoiceGroup(null, Choice.POPUP);
                v_2.append("Вход постановки/снятия", null);
                v_2.append("Обычный вход", null);
                v_2.append("Круглосуточный вход", null);
                v_2.append("Измерительный вход", null);
                v_2.setFont(2, a_3);
                //Form construct
                a_4.append("1) Настр. типа входа" + "\r\n");
                a_4.append(a_14[0]);
                a_4.append(r_2);
                a_4.append(a_14[1]);
                a_4.append(s_2);
                a_4.append(a_14[2]);
                a_4.append(t_2);
                a_4.append(a_14[3]);
                a_4.append(u_2);
                a_4.append(a_14[4]);
                a_4.append(v_2);

                a_4.append("2) Вкл. инверсию на...\r\n");
                w_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    w_2.append(a_14[index], null);
                }
                a_4.append(w_2);
                a_4.append("3) Вкл. поддержку резисторов на...\r\n");
                x_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    x_2.append(a_14[index], null);
                }
                a_4.append(x_2);
                a_4.append("4) Вкл. обход входа при частичной охране...\r\n");
                y_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    y_2.append(a_14[index], null);
                }
                a_4.append(y_2);
                a_4.append("5) Вкл. перепостоновку на...\r\n");
                z_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    z_2.append(a_14[index], null);
                }
                a_4.append(z_2);
                a_4.append("6) Вкл. сирену при тревоге на...\r\n");
                A_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    A_2.append(a_14[index], null);
                }
                a_4.append(A_2);
                a_4.append("7) Задержка на сработку (сек)\r\n");
                a_4.append(a_14[0]);
                a_4.append(v_3);
                a_4.append(a_14[1]);
                a_4.append(w_3);
                a_4.append(a_14[2]);
                a_4.append(x_3);
                a_4.append(a_14[3]);
                a_4.append(y_3);
                a_4.append(a_14[4]);
                a_4.append(z_3);
                //Thresholds
                a_4.append("8) Настройка порогов\r\n");
                //Build forms with different settings
                for (byte index = 0; index < 5; index++) {
                    //choice groups
                    a_10[index] = new ChoiceGroup(null, Choice.POPUP);
                    a_10[index].append("Ничего не делать", null);
                    a_10[index].append("Включить выход", null);
                    a_10[index].append("Выключить выход", null);
                    a_10[index].append("Компораторный выход", null);
                    a_10[index].append("СМС пользователю", null);
                    ////
                    b_6[index] = new ChoiceGroup(null, Choice.POPUP);
                    b_6[index].append("Ничего не делать", null);
                    b_6[index].append("Включить выход", null);
                    b_6[index].append("Выключить выход", null);
                    b_6[index].append("Компораторный выход", null);
                    b_6[index].append("СМС пользователю", null);
                    ////
                    c_4[index] = new ChoiceGroup(null, Choice.POPUP);
                    d_3[index] = new ChoiceGroup(null, Choice.POPUP);
                    for (byte number = 1; number < 6; number++) {
                        c_4[index].append(String.valueOf(number), null);
                        d_3[index].append(String.valueOf(number), null);
                    }
                    //Text fields
                    a_12[index] = new TextField(null, "", 3, TextField.NUMERIC);
                    b_8[index] = new TextField(null, "", 3, TextField.NUMERIC);

                    //Build form
                    a_4.append(a_14[index] + "\r\n");
                    a_4.append("Верхний порог" + "\r\n");
                    a_4.append("Порог" + "\r\n");
                    a_4.append(a_12[index]);
                    a_4.append("Действие" + "\r\n");
                    a_4.append(a_10[index]);
                    a_4.append("Номер выхода или пользователя" + "\r\n");
                    a_4.append(c_4[index]);
                    //second type of items
                    a_4.append("Нижний порог" + "\r\n");
                    a_4.append("Порог" + "\r\n");
                    a_4.append(b_8[index]);
                    a_4.append("Действие" + "\r\n");
                    a_4.append(b_6[index]);
                    a_4.append("Номер выхода или пользователя" + "\r\n");
                    a_4.append(d_3[index]);
                }


                //Set up  choice groups
                if (a(m_4[a_16]) == 13 * 5) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            String data = a(m_4[a_16], row * 13 + col + 1);
                            if (data.length() != 0) {
                                b_10[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    b_10[0][0] = 2;
                    b_10[1][0] = 2;
                    b_10[2][0] = 2;
                    b_10[3][0] = 2;
                    b_10[4][0] = 3;
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        b_10[row][1] = 0;//invertion
                        b_10[row][2] = 1;//resistor's line
                        b_10[row][3] = 0;//part guard
                        b_10[row][4] = 0;//re-arm
                        b_10[row][5] = 1;//Siren
                        b_10[row][6] = 0;//trigger delay

                        b_10[row][7] = 0;//high threshold
                        b_10[row][8] = 0;//high threshold action
                        b_10[row][9] = 1; //high threshold action member

                        b_10[row][10] = 0;//low threshold
                        b_10[row][11] = 0;//low threshold action
                        b_10[row][12] = 1; //low threshold action member
                    }
                }
                //
                r_2.setSelectedIndex(b_10[0][0] - 1, true);
                s_2.setSelectedIndex(b_10[1][0] - 1, true);
                t_2.setSelectedIndex(b_10[2][0] - 1, true);
                u_2.setSelectedIndex(b_10[3][0] - 1, true);
                v_2.setSelectedIndex(b_10[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    if (b_10[row][1] == 1) {
                        w_2.setSelectedIndex(row, true);
                    }
                    if (b_10[row][2] == 1) {
                        x_2.setSelectedIndex(row, true);
                    }
                    if (b_10[row][3] == 1) {
                        y_2.setSelectedIndex(row, true);
                    }
                    if (b_10[row][4] == 1) {
                        z_2.setSelectedIndex(row, true);
                    }
                    if (b_10[row][5] == 1) {
                        A_2.setSelectedIndex(row, true);
                    }
                }
                //Set delays

                v_3.setString(String.valueOf(b_10[0][6]));
                w_3.setString(String.valueOf(b_10[1][6]));
                x_3.setString(String.valueOf(b_10[2][6]));
                y_3.setString(String.valueOf(b_10[3][6]));
                z_3.setString(String.valueOf(b_10[4][6]));
                //Set threshholds
                //loop through inputs
                for (byte index = 0; index < 5; index++) {
                    //text box
                    a_12[index].setString(String.valueOf(b_10[index][7]));
                    //choise groups
                    a_10[index].setSelectedIndex(b_10[index][8], true);
                    c_4[index].setSelectedIndex(b_10[index][9], true);
                    //Low threshhold
                    b_8[index].setString(String.valueOf(b_10[index][10]));
                    //choise groups
                    b_6[index].setSelectedIndex(b_10[index][11], true);
                    d_3[index].setSelectedIndex(b_10[index][12], true);
                }
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 13) {
                ///////////////////////////////////////////////////////////
                c_5 = r.getLabel();
                ///////////////////////////////////////////////////////////
                if (a(i_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = a(i_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = "Выход " + String.valueOf(index + 1);
                    }
                }

                //Set up  choice groups
                if (a(n_4[a_16]) == 4 * 5) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            String data = a(n_4[a_16], (row << 2) + col + 1);
                            if (data.length() != 0) {
                                c_9[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    c_9[0][0] = 5;
                    c_9[1][0] = 5;
                    c_9[2][0] = 5;
                    c_9[3][0] = 1;
                    c_9[4][0] = 2;
                    //Loop throw outputs
                    for (byte row = 0; row < 5; row++) {
                        c_9[row][1] = 0;//invertion
                        c_9[row][2] = 0;//impulse
                        c_9[row][3] = 0;//pulse length
                    }
                }
                //Output line 1
                r_2 = new ChoiceGroup(null, Choice.POPUP);
                r_2.append("Выносной светодиод", null);
                r_2.append("Выход сирены", null);
                r_2.append("Выход \"тревога\"", null);
                r_2.append("Выход \"охрана\"", null);
                r_2.append("Тригерный", null);
                r_2.append("Имитиция присутствия", null);
                r_2.setFont(4, a_3);
                //Output line 2
                s_2 = new ChoiceGroup(null, Choice.POPUP);
                s_2.append("Выносной светодиод", null);
                s_2.append("Выход сирены", null);
                s_2.append("Выход \"тревога\"", null);
                s_2.append("Выход \"охрана\"", null);
                s_2.append("Тригерный", null);
                s_2.append("Имитиция присутствия", null);
                s_2.setFont(4, a_3);

                //Output line 3
                t_2 = new ChoiceGroup(null, Choice.POPUP);
                t_2.append("Выносной светодиод", null);
                t_2.append("Выход сирены", null);
                t_2.append("Выход \"тревога\"", null);
                t_2.append("Выход \"охрана\"", null);
                t_2.append("Тригерный", null);
                t_2.append("Имитиция присутствия", null);
                t_2.setFont(4, a_3);

                //Output line 4
                u_2 = new ChoiceGroup(null, Choice.POPUP);
                u_2.append("Выносной светодиод", null);
                u_2.append("Выход сирены", null);
                u_2.append("Выход \"тревога\"", null);
                u_2.append("Выход \"охрана\"", null);
                u_2.append("Тригерный", null);
                u_2.append("Имитиция присутствия", null);
                u_2.setFont(0, a_3);

                //Output line 5
                v_2 = new ChoiceGroup(null, Choice.POPUP);
                v_2.append("Выносной светодиод", null);
                v_2.append("Выход сирены", null);
                v_2.append("Выход \"тревога\"", null);
                v_2.append("Выход \"охрана\"", null);
                v_2.append("Тригерный", null);
                v_2.append("Имитиция присутствия", null);
                v_2.setFont(1, a_3);


                //Form construct
                a_4.append("1) Настр. типа выхода" + "\r\n");
                a_4.append(b_9[0]);
                a_4.append(r_2);
                a_4.append(b_9[1]);
                a_4.append(s_2);
                a_4.append(b_9[2]);
                a_4.append(t_2);
                a_4.append(b_9[3]);
                a_4.append(u_2);
                a_4.append(b_9[4]);
                a_4.append(v_2);

                a_4.append("2) Вкл. инверсию на...\r\n");
                B_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    B_2.append(b_9[index], null);
                }
                a_4.append(B_2);
                a_4.append("3) Вкл. импульсный выход на...\r\n");
                C_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    C_2.append(b_9[index], null);
                }
                a_4.append(C_2);

                a_4.append("4) Длина импульса... (сек)" + "\r\n");
                a_4.append(b_9[0]);
                a_4.append(A_3);
                a_4.append(b_9[1]);
                a_4.append(B_3);
                a_4.append(b_9[2]);
                a_4.append(C_3);
                a_4.append(b_9[3]);
                a_4.append(D_3);
                a_4.append(b_9[4]);
                a_4.append(E_3);
                //
                //Fill form
                r_2.setSelectedIndex(c_9[0][0] - 1, true);
                s_2.setSelectedIndex(c_9[1][0] - 1, true);
                t_2.setSelectedIndex(c_9[2][0] - 1, true);
                u_2.setSelectedIndex(c_9[3][0] - 1, true);
                v_2.setSelectedIndex(c_9[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    if (c_9[row][1] == 1) {
                        B_2.setSelectedIndex(row, true);
                    }
                    if (c_9[row][2] == 1) {
                        C_2.setSelectedIndex(row, true);
                    }
                }
                //Set pulse lengths
                A_3.setString(String.valueOf(c_9[0][3]));
                B_3.setString(String.valueOf(c_9[1][3]));
                C_3.setString(String.valueOf(c_9[2][3]));
                D_3.setString(String.valueOf(c_9[3][3]));
                E_3.setString(String.valueOf(c_9[4][3]));
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 12) {
                ///////////////////////////////////////////////////////////
                c_5 = t.getLabel();
                ///////////////////////////////////////////////////////////
                if (a(j_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = a(j_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }

                //Input line 1
                r_2 = new ChoiceGroup(null, Choice.POPUP);
                r_2.append("Обычный вход", null);
                r_2.append("Круглосуточный вход", null);
                r_2.setFont(0, a_3);
                //Input line 2
                s_2 = new ChoiceGroup(null, Choice.POPUP);
                s_2.append("Обычный вход", null);
                s_2.append("Круглосуточный вход", null);
                s_2.setFont(0, a_3);
                //Input line 3
                t_2 = new ChoiceGroup(null, Choice.POPUP);
                t_2.append("Обычный вход", null);
                t_2.append("Круглосуточный вход", null);
                t_2.setFont(0, a_3);
                //Input line 4
                u_2 = new ChoiceGroup(null, Choice.POPUP);
                u_2.append("Обычный вход", null);
                u_2.append("Круглосуточный вход", null);
                u_2.setFont(0, a_3);
                //Input line 5
                v_2 = new ChoiceGroup(null, Choice.POPUP);
                v_2.append("Обычный вход", null);
                v_2.append("Круглосуточный вход", null);
                v_2.setFont(0, a_3);
                //Form construct
                a_4.append("1) Настр. типа входа" + "\r\n");
                a_4.append(c_7[0]);
                a_4.append(r_2);
                a_4.append(c_7[1]);
                a_4.append(s_2);
                a_4.append(c_7[2]);
                a_4.append(t_2);
                a_4.append(c_7[3]);
                a_4.append(u_2);
                a_4.append(c_7[4]);
                a_4.append(v_2);
                a_4.append("2) Вкл. обход входа при частичной охране на...\r\n");
                D_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    D_2.append(c_7[index], null);
                }
                a_4.append(D_2);
                a_4.append("3) Вкл. перепостоновку на охрану на...\r\n");
                E_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    E_2.append(c_7[index], null);
                }
                a_4.append(E_2);
                a_4.append("4) Вкл. сирену при тревоге на...\r\n");
                F_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 5; index++) {
                    F_2.append(c_7[index], null);
                }
                a_4.append(F_2);
                a_4.append("5) Задрежка по входу (сек)" + "\r\n");
                a_4.append(c_7[0]);
                a_4.append(F_3);
                a_4.append(c_7[1]);
                a_4.append(G_3);
                a_4.append(c_7[2]);
                a_4.append(H_3);
                a_4.append(c_7[3]);
                a_4.append(I_3);
                a_4.append(c_7[4]);
                a_4.append(J_3);
                //
                //Set up  choice groups
                if (a(o_4[a_16]) == 5 * 5) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            String data = a(o_4[a_16], row * 5 + col + 1);
                            if (data.length() != 0) {
                                a_15[row][col] = Integer.parseInt(data);
                            }
                        }
                    }
                } else {
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        a_15[row][0] = 1;//input type
                        a_15[row][1] = 0;//partial guard bypass
                        a_15[row][2] = 0;//re-arm
                        a_15[row][3] = 1;//Siren
                        a_15[row][4] = 0;//delay
                    }
                }
                //Fill form
                r_2.setSelectedIndex(a_15[0][0] - 1, true);
                s_2.setSelectedIndex(a_15[1][0] - 1, true);
                t_2.setSelectedIndex(a_15[2][0] - 1, true);
                u_2.setSelectedIndex(a_15[3][0] - 1, true);
                v_2.setSelectedIndex(a_15[4][0] - 1, true);
                //Loop for flags
                for (byte row = 0; row < 5; row++) {
                    if (a_15[row][1] == 1) {
                        D_2.setSelectedIndex(row, true);
                    }
                    if (a_15[row][2] == 1) {
                        E_2.setSelectedIndex(row, true);
                    }
                    if (a_15[row][3] == 1) {
                        F_2.setSelectedIndex(row, true);
                    }
                }
                //Set delays
                F_3.setString(String.valueOf(a_15[0][4]));
                G_3.setString(String.valueOf(a_15[1][4]));
                H_3.setString(String.valueOf(a_15[2][4]));
                I_3.setString(String.valueOf(a_15[3][4]));
                J_3.setString(String.valueOf(a_15[4][4]));
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 10) {
                ///////////////////////////////////////////////////////////////////////
                c_5 = v.getLabel();
                ///////////////////////////////////////////////////////////
                //Set up user names and phones
                ///////////////////////////////////////////////////////////
                if (a(k_4[a_16]) == 6) {
                    for (byte index = 0; index < 3; index++) {
                        d_5[index] = a(k_4[a_16], (index << 1) + 1);
                        e_4[index] = a(k_4[a_16], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        d_5[index] = "Пользователь " + String.valueOf(index + 1);
                        e_4[index] = "0";
                    }
                }
                //Set up user permissoins

                if (a(q_4[a_16]) == 24) {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            String data = a(q_4[a_16], (row << 3) + col + 1);
                            d_8[row][col] = Integer.parseInt(data);
                        }
                    }
                } else {
                    //Loop throw users
                    for (byte row = 0; row < 3; row++) {
                        d_8[row][0] = 0;//programing
                        d_8[row][1] = 0;//arm/disarm by empty call
                        d_8[row][2] = 0;//speakerphone
                        d_8[row][3] = 3;//rings count
                        d_8[row][4] = 1;//alarm SMS
                        d_8[row][5] = 0;//arm SMS
                        d_8[row][6] = 0;//lowpower SMS
                        d_8[row][7] = 0;//GSM lost alarm
                    }
                    //
                    d_8[0][0] = 1;
                    d_8[0][2] = 1;
                    d_8[0][5] = 1;
                    d_8[0][6] = 1;
                    d_8[0][7] = 1;
                }

                h_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                i_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                j_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                o_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                p_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                q_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                k_2 = new ChoiceGroup(null, Choice.POPUP);
                l_2 = new ChoiceGroup(null, Choice.POPUP);
                m_2 = new ChoiceGroup(null, Choice.POPUP);
                n_2 = new ChoiceGroup(null, Choice.MULTIPLE);
                for (byte index = 0; index < 10; index++) {
                    if (index < 3) {
                        h_2.append(d_5[index], null);
                        i_2.append(d_5[index], null);
                        j_2.append(d_5[index], null);
                        o_2.append(d_5[index], null);
                        p_2.append(d_5[index], null);
                        q_2.append(d_5[index], null);
                        n_2.append(d_5[index], null);
                    }
                    k_2.append(String.valueOf(index), null);
                    l_2.append(String.valueOf(index), null);
                    m_2.append(String.valueOf(index), null);
                }
                k_2.setFont(3, a_3);
                l_2.setFont(3, a_3);
                m_2.setFont(3, a_3);


                a_4.append("1) Разрешить программировать" + "\r\n");
                a_4.append(h_2);
                a_4.append("2) Разрешить постановку / снятие на охрану пустым звонком" + "\r\n");
                a_4.append(i_2);
                a_4.append("3) Разрешить включение спикерфона" + "\r\n");
                a_4.append(j_2);
                a_4.append("4) Количество дозвонов" + "\r\n");
                a_4.append("\t" + d_5[0]);
                a_4.append(k_2);
                a_4.append("\t" + d_5[1]);
                a_4.append(l_2);
                a_4.append("\t" + d_5[2]);
                a_4.append(m_2);
                a_4.append("5) Отправлять СМС при тревоге" + "\r\n");
                a_4.append(o_2);
                a_4.append("6) Отправлять СМС при постановке/снятии с охраны" + "\r\n");
                a_4.append(p_2);
                a_4.append("7) Отправлять СМС при снижении питания до 11.4 В и/или остатке средств меньше 5 ден. ед." + "\r\n");
                a_4.append(q_2);
                a_4.append("8) Отправлять СМС о пропадании GSM сети" + "\r\n");
                a_4.append(n_2);
                //Fill choice groups

                for (byte row = 0; row < 3; row++) {
                    if (d_8[row][0] == 1) {
                        h_2.setSelectedIndex(row, true);//Programming
                    }
                    if (d_8[row][1] == 1) {
                        i_2.setSelectedIndex(row, true);//arm/disarm by empty call
                    }
                    if (d_8[row][2] == 1) {
                        j_2.setSelectedIndex(row, true);//speakerphone
                    }
                    if (d_8[row][4] == 1) {
                        o_2.setSelectedIndex(row, true);//alarm sms
                    }
                    if (d_8[row][5] == 1) {
                        p_2.setSelectedIndex(row, true);//arm sms
                    }
                    if (d_8[row][6] == 1) {
                        q_2.setSelectedIndex(row, true);//low power sms
                    }
                    if (d_8[row][7] == 1) {
                        n_2.setSelectedIndex(row, true);//GSM lost alert
                    }
                }
                //
                k_2.setSelectedIndex(d_8[0][3], true);
                l_2.setSelectedIndex(d_8[1][3], true);
                m_2.setSelectedIndex(d_8[2][3], true);

                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 1) {//Program users
                c_5 = u.getLabel();
                ///////////////////////////////////////////////////////////
                if (a(k_4[a_16]) == 6) {
                    for (byte index = 0; index < 3; index++) {
                        d_5[index] = a(k_4[a_16], (index << 1) + 1);
                        e_4[index] = a(k_4[a_16], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        d_5[index] = "Пользователь " + String.valueOf(index + 1);
                        e_4[index] = "+380";
                    }
                }
                StringItem[] items = new StringItem[3];
                for (byte index = 0; index < 3; index++) {
                    //if user phone or name is empty
                    if (e_4[index].trim().length() == 0) {
                        e_4[index] = "0";
                    }
                    if (d_5[index].trim().length() == 0) {
                        d_5[index] = "Пользователь " + String.valueOf(index + 1);
                    }
                    items[index] = new StringItem(null, "Пользователь " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(b_3);
                }
                //Make TextFields
                a_4.append(items[0]);
                a_4.append("\t" + "Имя" + "\r\n");
                a_11.setString(d_5[0]);
                a_4.append(a_11);
                a_4.append("\t" + "Номер телефона" + "\r\n");
                d_4.setString(e_4[0]);
                a_4.append(d_4);
                //2
                a_4.append(items[1]);
                a_4.append("\t" + "Имя" + "\r\n");
                b_7.setString(d_5[1]);
                a_4.append(b_7);
                a_4.append("\t" + "Номер телефона" + "\r\n");
                e_3.setString(e_4[1]);
                a_4.append(e_3);
                //3
                a_4.append(items[2]);
                a_4.append("\t" + "Имя" + "\r\n");
                c_6.setString(d_5[2]);
                a_4.append(c_6);
                a_4.append("\t" + "Номер телефона" + "\r\n");
                f_3.setString(e_4[2]);
                a_4.append(f_3);
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 2) {//Program inputs names
                c_5 = w.getLabel();
                ///////////////////////////////////////////////////////////
                //Program local inputs names
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[5];
                if (a(h_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = a(h_4[a_16], index + 1);
                        items[index] = new StringItem(null, "Вход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(b_3);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a_14[index] = "Вход " + String.valueOf(index + 1);
                        items[index] = new StringItem(null, "Вход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(b_3);
                    }
                }
                g_3.setString(a_14[0]);
                h_3.setString(a_14[1]);
                i_3.setString(a_14[2]);
                j_3.setString(a_14[3]);
                k_3.setString(a_14[4]);
                //
                a_4.append(items[0]);
                a_4.append(g_3);
                a_4.append(items[1]);
                a_4.append(h_3);
                a_4.append(items[2]);
                a_4.append(i_3);
                a_4.append(items[3]);
                a_4.append(j_3);
                a_4.append(items[4]);
                a_4.append(k_3);
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 9) {//Program output names
                c_5 = x.getLabel();
                ///////////////////////////////////////////////////////////
                //Program local output names
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[5];
                if (a(i_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = a(i_4[a_16], index + 1);
                        items[index] = new StringItem(null, "Выход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(b_3);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        b_9[index] = "Выход " + String.valueOf(index + 1);
                        items[index] = new StringItem(null, "Выход N " + String.valueOf(index + 1) + "\r\n");
                        items[index].setFont(b_3);
                    }
                }
                q_3.setString(b_9[0]);
                r_3.setString(b_9[1]);
                s_3.setString(b_9[2]);
                t_3.setString(b_9[3]);
                u_3.setString(b_9[4]);
                //
                a_4.append(items[0]);
                a_4.append(q_3);
                a_4.append(items[1]);
                a_4.append(r_3);
                a_4.append(items[2]);
                a_4.append(s_3);
                a_4.append(items[3]);
                a_4.append(t_3);
                a_4.append(items[4]);
                a_4.append(u_3);
                e();
            }

            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 3) {//Radio inputs names
                c_5 = y.getLabel();
                ///////////////////////////////////////////////////////////
                //Programm radio inputs names
                ///////////////////////////////////////////////////////////

                if (a(j_4[a_16]) == 5) {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = a(j_4[a_16], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        c_7[index] = "Радио вход " + String.valueOf(index + 1);
                    }
                }
                l_3.setString(c_7[0]);
                m_3.setString(c_7[1]);
                n_3.setString(c_7[2]);
                o_3.setString(c_7[3]);
                p_3.setString(c_7[4]);
                //
                StringItem[] items = new StringItem[5];
                for (byte index = 0; index < 5; index++) {
                    items[index] = new StringItem(null, "Радио вход " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(b_3);
                }
                //Make form
                a_4.append(items[0]);
                a_4.append(l_3);
                a_4.append(items[1]);
                a_4.append(m_3);
                a_4.append(items[2]);
                a_4.append(n_3);
                a_4.append(items[3]);
                a_4.append(o_3);
                a_4.append(items[4]);
                a_4.append(p_3);
                e();
                ///////////////////////////////////////////////////////////
            }
            if (O.getSelectedIndex() > 3 && O.getSelectedIndex() < 9) {
                ///////////////////////////////////////////////////////////
                //Program sensor's names
                ///////////////////////////////////////////////////////////
                c_5 = D.getLabel();
                //
                c_11 = O.getSelectedIndex() - 4;
                l_3.setString("Датчик 1");
                m_3.setString("Датчик 2");
                n_3.setString("Датчик 3");
                StringItem[] items = new StringItem[3];
                //
                String key = r_4[c_11].concat("_").concat(String.valueOf(a_16));
                //
                if (a(key) == 3) {//3 sensors each radio channel
                    l_3.setString(a(key, 1));
                    m_3.setString(a(key, 2));
                    n_3.setString(a(key, 3));
                }
                for (byte index = 0; index < 3; index++) {
                    items[index] = new StringItem(null, "Назв. датчика " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(b_3);
                }
                //Make form
                StringItem parentItem = new StringItem(null, "Радио вход " + String.valueOf(c_11 + 1) + "\r\n");
                parentItem.setFont(a_3);
                if (a(j_4[a_16]) == 5) {
                    parentItem.setText(a(j_4[a_16], c_11 + 1) + "\r\n");
                }
                a_4.append(parentItem);
                a_4.append(items[0]);
                a_4.append(l_3);
                a_4.append(items[1]);
                a_4.append(m_3);
                a_4.append(items[2]);
                a_4.append(n_3);
                e();
                ///////////////////////////////////////////////////////////
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 0) {//Program local object phones
                c_5 = z.getLabel();
                ///////////////////////////////////////////////////////////
                StringItem[] items = new StringItem[d_6.length];
                for (int index = 0; index < d_6.length; index++) {
                    try {
                        d_6[index] = new TextField(null, f_4[index], 50, TextField.INITIAL_CAPS_SENTENCE);
                        c_8[index] = new TextField(null, g_4[index], 15, TextField.PHONENUMBER);
                    } catch (Exception ex) {
                        d_6[index] = new TextField(null, "Объект " + String.valueOf(index + 1), 50,
                                TextField.INITIAL_CAPS_SENTENCE);
                        c_8[index] = new TextField(null, "+380", 15, TextField.PHONENUMBER);
                    }
                    items[index] = new StringItem(null, "Объект " + String.valueOf(index + 1) + "\r\n");
                    items[index].setFont(b_3);
                    //
                    a_4.append(items[index]);
                    a_4.append("\t" + "Имя");
                    a_4.append(d_6[index]);
                    a_4.append("\t" + "Номер телефона");
                    a_4.append(c_8[index]);
                }
                e();
            }


            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 15) {//Reset settings
                ///////////////////////////////////////////////////////////
                c_5 = B.getLabel();

                a_4.append("Данное действие приведет к потере ВСЕХ настроек." + "\r\n");
                a_4.append("Если Вы хотите продолжить то сделайте выбор:");
                //Make form
                M = new ChoiceGroup("", Choice.POPUP);
                M.append("С номерами", null);
                M.append("Без номеров", null);
                a_4.append(M);
                //
                a_4.append("Введите пароль" + "\r\n");
                a_4.append(N_2);
                e();
            }
            ///////////////////////////////////////////////////////////////////////
            if (O.getSelectedIndex() == 16) {
                c_5 = G.getLabel();
                a_4.deleteAll();
                a_4.append("Введите пароль:");
                O_2.setString("");
                a_4.append(O_2);
                e();
            }
            ///////////////////////////////////////////////////////////////////////
        }
        ///////////////////////////////////////////////////////////////////////
        //Check options password
        ///////////////////////////////////////////////////////////////////////
        if (command == H) {
            //get entered
            String code = O_2.getString().trim();
            //get password from local
            String secretPasscode = a(f_5, 1).trim();

            if (code.compareTo("0500000000") == 0) {
                MessgeBox("IDE: NetBeans 6.8" + "\r\n" + "Developper: Sample Author (author)" + "\r\n"
                        + "author@mail.example",
                        "Инфомация", AlertType.INFO);
                h();
            } else if (code.compareTo(secretPasscode) == 0) {
                b();
            } else {
                MessgeBox("Ошибка при вводе пароля", "Не вышло", AlertType.ERROR);
                h();
            }
        }

        ///////////////////////////////////////////////////////////////////////
        //Read log recordes
        ///////////////////////////////////////////////////////////////////////
        if (command == f) {
            int count = a(l_4[a_16]);
            a_4.append("Кол-во записей = " + String.valueOf(count) + "\r\n");


            for (int record = count; record > 0; record--) {
                try {
                    String toAppend = "Запись N " + String.valueOf(record);
                    String logEntity = a(l_4[a_16], record);
                    toAppend += "( " + String.valueOf(logEntity.length()) + " )" + "\r\n";
                    toAppend += logEntity;
                    toAppend += "\r\n";

                    a_4.append(toAppend);
                } catch (Exception ex) {
                    a_4.append("Ошибка при открытии записи N" + String.valueOf(record) + "\r\n");
                }
            }
            //Allow back and clean
            d();
            a_4.addCommand(m);
            a_4.append(g_6);
        }
        //Send the selected command
        if (command == this.i && c_5.length() != 0) {
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(d.getLabel()) == 0) {
                send = true;
                ///////////////////////////////////////////////////////////
                //Input command
                ///////////////////////////////////////////////////////////
                //Get action command
                if (b_5.getSelectedIndex() == 0) {
                    numbertoSend += "6";
                } else {
                    numbertoSend += "7";
                }
                //get number of selected input
                if (a_9.getSelectedIndex() == 0) {
                    numbertoSend += "1";
                }
                if (a_9.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (a_9.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (a_9.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (a_9.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += a_2 + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(c_2.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Radio Input command
                ///////////////////////////////////////////////////////////
                send = true;
                if (d_2.getSelectedIndex() == 0) {
                    numbertoSend += "4";
                } else {
                    numbertoSend += "5";
                }
                //
                if (c_3.getSelectedIndex() == 0) {
                    numbertoSend += "1";
                }
                if (c_3.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (c_3.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (c_3.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (c_3.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += a_2 + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(b_4.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Output command
                ///////////////////////////////////////////////////////////
                send = true;

                //Get action command
                if (f_2.getSelectedIndex() == 0) {
                    numbertoSend += "2";
                } else {
                    numbertoSend += "3";
                }
                //
                if (e_2.getSelectedIndex() == 0) {
                    numbertoSend += "1";
                }
                if (e_2.getSelectedIndex() == 1) {
                    numbertoSend += "2";
                }
                if (e_2.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (e_2.getSelectedIndex() == 3) {
                    numbertoSend += "4";
                }
                if (e_2.getSelectedIndex() == 4) {
                    numbertoSend += "5";
                }
                numbertoSend += a_2 + "*80";
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(this.e.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //SMS Report command
                ///////////////////////////////////////////////////
                send = true;
                numbertoSend += "8";
                if (g_2.getSelectedIndex() == 0) {
                    numbertoSend += "1";//sms with balance
                }
                if (g_2.getSelectedIndex() == 1) {//device state
                    numbertoSend += "2";
                }
                if (g_2.getSelectedIndex() == 2) {
                    numbertoSend += "3";
                }
                if (g_2.getSelectedIndex() == 3) {
                    numbertoSend += "8";
                }
                if (g_2.getSelectedIndex() == 4) {//PO version
                    numbertoSend += "9";
                }
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(a_8.getLabel()) == 0) {
                ///////////////////////////////////////////////////////////
                //Voucher CMD
                ///////////////////////////////////////////////////////////
                send = true;
                numbertoSend += "9" + M_2.getString();
                numbertoSend += a_2 + "*80";
            }
            ///////////////////////////////////////////////////////////////
            //Return to main form
            b();
        } else if (command == this.i && c_5.length() == 0) {
            MessgeBox("Не выбрана команда для отправки", "Ошибка", AlertType.ERROR);
        }
        /////////////////////////////////////////////////////////////////////////////////////////////////
        //Save settings
        /////////////////////////////////////////////////////////////////////////////////////////////////
        if (command == C) {
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(D.getLabel()) == 0) {
                String key = r_4[c_11].concat("_").concat(String.valueOf(a_16));
                if (a(key) == 0) {
                    a(key, l_3.getString());
                    a(key, m_3.getString());
                    a(key, n_3.getString());
                } else {
                    a(key, l_3.getString(), 1);
                    a(key, m_3.getString(), 2);
                    a(key, n_3.getString(), 3);
                }
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(G.getLabel()) == 0) {//programm system password
                if (a(f_5) == 0) {
                    a(f_5, O_2.getString());
                } else {
                    a(f_5, O_2.getString(), 1);
                }
                if (a(f_5, 1).trim().length() != 0) {
                    MessgeBox("Пароль установлен", "Информация", AlertType.INFO);
                } else {
                    MessgeBox("Пароль снят", "Информация", AlertType.INFO);
                }
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(B.getLabel()) == 0) {//Delete numbers and reset settings
                send = true;
                numbertoSend += "090" + String.valueOf(M.getSelectedIndex());
                numbertoSend += a_2 + "*80";
                //Reset locals
                int count;
                //Reset log recordes
                if ((count = a(l_4[a_16])) > 0) {
                    for (int record = 0; record < count; record++) {
                        a(l_4[a_16], "Удалено", record + 1);
                    }
                }
                //reset inputs names
                if ((count = a(h_4[a_16])) == 5) {
                    for (int index = 0; index < 5; index++) {
                        a(h_4[a_16], "Вход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset outputs names
                if ((count = a(i_4[a_16])) == 5) {
                    for (int index = 0; index < 5; index++) {
                        a(i_4[a_16], "Выход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset radio inputs names
                if ((count = a(j_4[a_16])) == 5) {
                    for (int index = 0; index < 5; index++) {
                        a(j_4[a_16], "Радио вход № " + String.valueOf(index + 1), index + 1);
                    }
                }
                //reset thresholds 
                if ((count = a(m_4[a_16])) == 13 * 5) {
                    b_10[0][0] = 2;
                    b_10[1][0] = 2;
                    b_10[2][0] = 2;
                    b_10[3][0] = 2;
                    b_10[4][0] = 3;
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        b_10[row][1] = 0;//invertion
                        b_10[row][2] = 1;//resistor's line
                        b_10[row][3] = 0;//part guard
                        b_10[row][4] = 0;//re-arm
                        b_10[row][5] = 1;//Siren
                        b_10[row][6] = 0;//trigger delay

                        b_10[row][7] = 0;//high threshold
                        b_10[row][8] = 0;//high threshold action
                        b_10[row][9] = 1; //high threshold action member

                        b_10[row][10] = 0;//low threshold
                        b_10[row][11] = 0;//low threshold action
                        b_10[row][12] = 1; //low threshold action member
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            a(m_4[a_16], String.valueOf(b_10[row][col]), row * 13 + col + 1);
                        }
                    }
                }
                //reset pulses
                if ((count = a(n_4[a_16])) == 4 * 5) {
                    c_9[0][0] = 5;
                    c_9[1][0] = 5;
                    c_9[2][0] = 5;
                    c_9[3][0] = 1;
                    c_9[4][0] = 2;
                    //Loop throw outputs
                    for (byte row = 0; row < 5; row++) {
                        c_9[row][1] = 0;//invertion
                        c_9[row][2] = 0;//impulse
                        c_9[row][3] = 0;//pulse length
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            a(n_4[a_16], String.valueOf(c_9[row][col]), (row << 2) + col + 1);
                        }
                    }
                }

                //SIREN CFG
                if ((count = a(p_4[a_16])) == 9) {
                    a(p_4[a_16], "1", 1);
                    a(p_4[a_16], "1", 2);
                    a(p_4[a_16], "0", 3);
                    a(p_4[a_16], "0", 4);
                    a(p_4[a_16], "", 5);
                    a(p_4[a_16], "", 6);
                    a(p_4[a_16], "1", 7);
                    a(p_4[a_16], "0", 8);
                    a(p_4[a_16], "60", 9);
                }
                //reset radio input params
                if ((count = a(o_4[a_16])) == 5 * 5) {
                    //Loop throw inputs
                    for (byte row = 0; row < 5; row++) {
                        a_15[row][0] = 1;//input type
                        a_15[row][1] = 0;//partial guard bypass
                        a_15[row][2] = 0;//re-arm
                        a_15[row][3] = 1;//Siren
                        a_15[row][4] = 0;//delay
                    }
                    //Write default
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            a(o_4[a_16], String.valueOf(a_15[row][col]), row * 5 + col + 1);
                        }
                    }
                }
                if (M.getSelectedIndex() == 0) {
                    //Set up user permissoins and names
                    if ((count = a(q_4[a_16])) == 24) {
                        //Loop throw users
                        for (byte row = 0; row < 3; row++) {
                            d_8[row][0] = 0;//programing
                            d_8[row][1] = 0;//arm/disarm by empty call
                            d_8[row][2] = 0;//speakerphone
                            d_8[row][3] = 3;//rings count
                            d_8[row][4] = 1;//alarm SMS
                            d_8[row][5] = 0;//arm SMS
                            d_8[row][6] = 0;//lowpower SMS
                            d_8[row][7] = 0;//GSM lost alarm
                        }
                        //
                        d_8[0][0] = 1;
                        d_8[0][2] = 1;
                        d_8[0][6] = 1;
                        d_8[0][7] = 1;
                        //Write default
                        for (byte row = 0; row < 3; row++) {
                            for (byte col = 0; col < 8; col++) {
                                a(q_4[a_16], String.valueOf(d_8[row][col]), (row << 3) + col + 1);
                            }
                        }
                    }
                    if ((count = a(k_4[a_16])) == 6) {
                        //Set up user names
                        for (byte index = 0; index < 3; index++) {
                            a(k_4[a_16], "Пользователь " + String.valueOf(index + 1), (index << 1) + 1);
                            a(k_4[a_16], "+380", (index << 1) + 2);
                        }
                    }
                }//Endif - clean users
                //Reset self number
                f_4[a_16] = "Объект " + String.valueOf(a_16 + 1);
                g_4[a_16] = "+380";

                if (a(e_5) == this.b << 1) {//clear self number
                    a(e_5, f_4[a_16], (a_16 << 1) + 1);
                    a(e_5, g_4[a_16], (a_16 << 1) + 2);
                }

                j();
                MessgeBox("Настройки сброшены", "Внимание", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(z.getLabel()) == 0) {//programing devices
                //
                for (byte index = 0; index < this.b; index++) {
                    f_4[index] = d_6[index].getString();
                    g_4[index] = c_8[index].getString();
                }
                //Move objects with a phone number before empty ones
                for (byte index = 0; index < this.b - 1; index++) {
                    if (g_4[index].length() < 4) {//swap
                        for (int other = index + 1; other < this.b; other++) {
                            if (g_4[other].length() > 4) {
                                String phone = g_4[index];
                                String name = f_4[index];
                                g_4[index] = g_4[other];
                                f_4[index] = f_4[other];
                                g_4[other] = phone;
                                f_4[other] = name;
                                break;
                            }
                        }
                    }
                }
                //save appearence
                if (a(e_5) != 0) {
                    for (byte index = 0; index < this.b; index++) {
                        a(e_5, f_4[index], (index << 1) + 1);
                        a(e_5, g_4[index], (index << 1) + 2);
                    }

                } else {
                    for (byte index = 0; index < this.b; index++) {
                        a(e_5, f_4[index]);
                        a(e_5, g_4[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(w.getLabel()) == 0) {//programing devices
                a_14[0] = g_3.getString();
                a_14[1] = h_3.getString();
                a_14[2] = i_3.getString();
                a_14[3] = j_3.getString();
                a_14[4] = k_3.getString();
                //save appearence
                if (a(h_4[a_16]) != 0) {
                    for (byte index = 0; index < 5; index++) {
                        a(h_4[a_16], a_14[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a(h_4[a_16], a_14[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(x.getLabel()) == 0) {//programing devices
                b_9[0] = q_3.getString();
                b_9[1] = r_3.getString();
                b_9[2] = s_3.getString();
                b_9[3] = t_3.getString();
                b_9[4] = u_3.getString();
                //save appearence
                if (a(i_4[a_16]) != 0) {
                    for (byte index = 0; index < 5; index++) {
                        a(i_4[a_16], b_9[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a(i_4[a_16], b_9[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(y.getLabel()) == 0) {//programing devices
                c_7[0] = l_3.getString();
                c_7[1] = m_3.getString();
                c_7[2] = n_3.getString();
                c_7[3] = o_3.getString();
                c_7[4] = p_3.getString();
                //save appearence
                if (a(j_4[a_16]) != 0) {
                    for (byte index = 0; index < 5; index++) {
                        a(j_4[a_16], c_7[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 5; index++) {
                        a(j_4[a_16], c_7[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(u.getLabel()) == 0) {//programing devices
                d_5[0] = a_11.getString();
                e_4[0] = d_4.getString();
                //
                d_5[1] = b_7.getString();
                e_4[1] = e_3.getString();
                //
                d_5[2] = c_6.getString();
                e_4[2] = f_3.getString();
                //fill empty names and phones
                for (byte index = 0; index < 3; index++) {
                    if (d_5[index].length() == 0) {
                        d_5[index] = "Пользователь " + String.valueOf(index + 1);
                    }
                    if (e_4[index].length() == 0) {
                        e_4[index] = "0";
                    }
                }
                //save appearence
                if (a(k_4[a_16]) != 0) {
                    for (byte index = 0; index < 3; index++) {
                        a(k_4[a_16], d_5[index], (index << 1) + 1);
                        a(k_4[a_16], e_4[index], (index << 1) + 2);
                    }
                } else {
                    for (byte index = 0; index < 3; index++) {
                        a(k_4[a_16], d_5[index]);
                        a(k_4[a_16], e_4[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(this.s.getLabel()) == 0) {//programing devices
                //save input type
                b_10[0][0] = r_2.getSelectedIndex() + 1;
                b_10[1][0] = s_2.getSelectedIndex() + 1;
                b_10[2][0] = t_2.getSelectedIndex() + 1;
                b_10[3][0] = u_2.getSelectedIndex() + 1;
                b_10[4][0] = v_2.getSelectedIndex() + 1;
                //Loop throw inputs
                for (byte row = 0; row < 5; row++) {
                    b_10[row][1] = 0;//invertion
                    if (w_2.isSelected(row)) {
                        b_10[row][1] = 1;
                    }

                    b_10[row][2] = 0;//resistor's line
                    if (x_2.isSelected(row)) {
                        b_10[row][2] = 1;
                    }

                    b_10[row][3] = 0;//part guard
                    if (y_2.isSelected(row)) {
                        b_10[row][3] = 1;
                    }

                    b_10[row][4] = 0;//re-arm
                    if (z_2.isSelected(row)) {
                        b_10[row][4] = 1;
                    }

                    b_10[row][5] = 0;//Siren
                    if (A_2.isSelected(row)) {
                        b_10[row][5] = 1;
                    }

                    b_10[row][7] = 0;//high threshold
                    if (a_12[row].getString().trim().length() != 0) {
                        b_10[row][7] = Integer.parseInt(a_12[row].getString());
                    }
                    b_10[row][8] = a_10[row].getSelectedIndex();//High threshold action
                    b_10[row][9] = c_4[row].getSelectedIndex(); //High threshold action member

                    b_10[row][10] = 0;//Low threshold
                    if (b_8[row].getString().trim().length() != 0) {
                        b_10[row][10] = Integer.parseInt(b_8[row].getString());
                    }
                    b_10[row][11] = b_6[row].getSelectedIndex();//Low threshold action
                    b_10[row][12] = d_3[row].getSelectedIndex(); //Low threshold action member


                }
                //
                b_10[0][6] = parseNumber(v_3.getString());
                b_10[1][6] = parseNumber(w_3.getString());
                b_10[2][6] = parseNumber(x_3.getString());
                b_10[3][6] = parseNumber(y_3.getString());
                b_10[4][6] = parseNumber(z_3.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    b_10[row][6] = Math.max(0, b_10[row][6]);
                    b_10[row][6] = Math.min(0xFF, b_10[row][6]);
                    //
                    b_10[row][7] = Math.max(0, b_10[row][7]);
                    b_10[row][7] = Math.min(0xFF, b_10[row][7]);
                    //
                    b_10[row][10] = Math.max(0, b_10[row][10]);
                    b_10[row][10] = Math.min(0xFF, b_10[row][10]);
                }

                //save appearence
                if (a(m_4[a_16]) != 0) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            a(m_4[a_16], String.valueOf(b_10[row][col]), row * 13 + col + 1);
                        }
                    }
                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 13; col++) {
                            a(m_4[a_16], String.valueOf(b_10[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ////
            if (c_5.compareTo(r.getLabel()) == 0) {//programing devices
                //save output type
                c_9[0][0] = r_2.getSelectedIndex() + 1;
                c_9[1][0] = s_2.getSelectedIndex() + 1;
                c_9[2][0] = t_2.getSelectedIndex() + 1;
                c_9[3][0] = u_2.getSelectedIndex() + 1;
                c_9[4][0] = v_2.getSelectedIndex() + 1;
                //Save flags
                for (byte row = 0; row < 5; row++) {
                    c_9[row][1] = 0;//invertion
                    if (B_2.isSelected(row)) {
                        c_9[row][1] = 1;
                    }
                    c_9[row][2] = 0;//impulse
                    if (C_2.isSelected(row)) {
                        c_9[row][2] = 1;
                    }
                }
                //Save pulse lengths
                c_9[0][3] = parseNumber(A_3.getString());
                c_9[1][3] = parseNumber(B_3.getString());
                c_9[2][3] = parseNumber(C_3.getString());
                c_9[3][3] = parseNumber(D_3.getString());
                c_9[4][3] = parseNumber(E_3.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    c_9[row][3] = Math.max(0, c_9[row][3]);
                    c_9[row][3] = Math.min(0xFF, c_9[row][3]);
                }
                //save appearence
                if (a(n_4[a_16]) != 0) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            a(n_4[a_16], String.valueOf(c_9[row][col]), (row << 2) + col + 1);
                        }
                    }
                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 4; col++) {
                            a(n_4[a_16], String.valueOf(c_9[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }
            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(t.getLabel()) == 0) {//programing devices
                //save input type
                a_15[0][0] = r_2.getSelectedIndex() + 1;
                a_15[1][0] = s_2.getSelectedIndex() + 1;
                a_15[2][0] = t_2.getSelectedIndex() + 1;
                a_15[3][0] = u_2.getSelectedIndex() + 1;
                a_15[4][0] = v_2.getSelectedIndex() + 1;
                //Loop throw inputs
                for (byte row = 0; row < 5; row++) {
                    a_15[row][1] = 0;//partial guard bypass
                    if (D_2.isSelected(row)) {
                        a_15[row][1] = 1;
                    }

                    a_15[row][2] = 0;//re-arm
                    if (E_2.isSelected(row)) {
                        a_15[row][2] = 1;
                    }

                    a_15[row][3] = 0;//Siren
                    if (F_2.isSelected(row)) {
                        a_15[row][3] = 1;
                    }
                }
                //save delays
                a_15[0][4] = parseNumber(F_3.getString());
                a_15[1][4] = parseNumber(G_3.getString());
                a_15[2][4] = parseNumber(H_3.getString());
                a_15[3][4] = parseNumber(I_3.getString());
                a_15[4][4] = parseNumber(J_3.getString());
                //check ranges; an empty field reads -1 and is kept as 0
                for (byte row = 0; row < 5; row++) {
                    a_15[row][4] = Math.max(0, a_15[row][4]);
                    a_15[row][4] = Math.min(0xFF, a_15[row][4]);
                }

                //save appearence
                if (a(o_4[a_16]) != 0) {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            a(o_4[a_16], String.valueOf(a_15[row][col]), row * 5 + col + 1);
                        }
                    }

                } else {
                    for (byte row = 0; row < 5; row++) {
                        for (byte col = 0; col < 5; col++) {
                            a(o_4[a_16], String.valueOf(a_15[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////
            if (c_5.compareTo(v.getLabel()) == 0) {//programing devices
                //Record user params
                for (byte row = 0; row < 3; row++) {
                    d_8[row][0] = 0;//programing
                    if (h_2.isSelected(row)) {
                        d_8[row][0] = 1;
                    }
                    d_8[row][1] = 0;//arm/disarm by empty call
                    if (i_2.isSelected(row)) {
                        d_8[row][1] = 1;
                    }
                    d_8[row][2] = 0;//speakerphone
                    if (j_2.isSelected(row)) {
                        d_8[row][2] = 1;
                    }
                    d_8[row][4] = 0;//Alarm SMS
                    if (o_2.isSelected(row)) {
                        d_8[row][4] = 1;
                    }
                    d_8[row][5] = 0;//Arm SMS
                    if (p_2.isSelected(row)) {
                        d_8[row][5] = 1;
                    }
                    d_8[row][6] = 0;//Low power SMS
                    if (q_2.isSelected(row)) {
                        d_8[row][6] = 1;
                    }
                    d_8[row][7] = 0;//GSM lost SMS
                    if (n_2.isSelected(row)) {
                        d_8[row][7] = 1;
                    }
                }
                //
                d_8[0][3] = k_2.getSelectedIndex();
                d_8[1][3] = l_2.getSelectedIndex();
                d_8[2][3] = m_2.getSelectedIndex();
                //save appearence
                if (a(q_4[a_16]) != 0) {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            a(q_4[a_16], String.valueOf(d_8[row][col]), (row << 3) + col + 1);
                        }
                    }

                } else {
                    for (byte row = 0; row < 3; row++) {
                        for (byte col = 0; col < 8; col++) {
                            a(q_4[a_16], String.valueOf(d_8[row][col]));
                        }
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);

            }
            //SAVE SIRENS
            if (c_5.compareTo(q.getLabel()) == 0) {//programing devices
                try {
                    M_2.setString(String.valueOf(Integer.parseInt(M_2.getString())));
                } catch (Exception ex) {
                    M_2.setString("0");
                }
                try {
                    L_2.setString(String.valueOf(Integer.parseInt(L_2.getString())));
                } catch (Exception ex) {
                    L_2.setString("0");
                }
                //
                s_4[0] = "1";
                if (G_2.isSelected(1)) {
                    s_4[0] = "0";//disable siren
                }
                //
                int delay = Math.max(0, Math.min(0xFF, parseNumber(K_3.getString())));
                s_4[2] = String.valueOf(delay);//delay
                //
                s_4[4] = L_2.getString();
                s_4[5] = M_2.getString();
                //
                s_4[3] = "1";
                if (H_2.isSelected(1)) {
                    s_4[3] = "0";//disable support
                }
                //
                s_4[6] = "1";
                if (I_2.isSelected(0)) {
                    s_4[6] = "0";//call one user only
                }
                //
                s_4[7] = "1";
                if (J_2.isSelected(0)) {
                    s_4[7] = "0";//hang up after alarm call
                }
                //
                s_4[8] = K_2.getString(K_2.getSelectedIndex());// play duration
                //save appearence
                if (a(p_4[a_16]) != 0) {
                    for (byte index = 0; index < 9; index++) {
                        a(p_4[a_16], s_4[index], index + 1);
                    }
                } else {
                    for (byte index = 0; index < 9; index++) {
                        a(p_4[a_16], s_4[index]);
                    }
                }
                //
                MessgeBox("Настройки сохранены", "Информация", AlertType.INFO);
            }

            ///////////////////////////////////////////////////////////////////////////////
            ///////////////////////////////////////////////////////////////////////////////
            c();
        }
        ///////////////////////////////////////////////////////////////////////
        //The reference to main menu
        ///////////////////////////////////////////////////////////////////////
        if (command == m) {
            b();
        }
        ///////////////////////////////////////////////////////////////////////
        //The reference to options menu
        ///////////////////////////////////////////////////////////////////////
        if (command == l) {
            c();
        }
        if (send) {
            SendCommand(numbertoSend);
        }
    }

	public void resumeMIDlet() {		
	}
	
	public void switchDisplayable(Alert alert, Displayable nextDisplayable)
	{
		Display display = getDisplay();
		if (alert == null)
			display.setCurrent(nextDisplayable);
		else
			display.setCurrent(alert, nextDisplayable);
	}
	
	public Display getDisplay()
	{
		return Display.getDisplay(this);
	}
	
	public void exitMIDlet()
	{
		while (b_13)
		{
			a_4.deleteAll();
			d();
			if (a_5 != null)	{
				try {
					a_5.close();
				}
				catch (Exception exception1) {
				}
			}
			try {
				a_5 = null;
			}
			catch (Exception exception1) {
			}
		}
		// notifyDestroyed() must come last; once it is called, the MIDlet is in the destroyed
		// state.
		switchDisplayable(null, null);		
		destroyApp(true);
		notifyDestroyed();
	}
	
	public void startApp()
	{
		// pauseApp() sets a_13, so a restart after a pause takes the resume path rather than
		// startMIDlet(). The flag is cleared again right after.
		if (a_13)
			resumeMIDlet();
		else
			startMIDlet();
		a_13 = false;
		// b() rebuilds the control screen on every start, including a resume from pause.
		b();
		play("/java_on.wav"); 
		e_6.setDefaultCommand(C);
		a_18.setDefaultCommand(j);
		b_12.setDefaultCommand(k);
		c_10.setDefaultCommand(F);
		g_6.setDefaultCommand(m);
		h_5.setDefaultCommand(l);
		i_5.setDefaultCommand(H);
		d_9.setDefaultCommand(i);
		f_6.setDefaultCommand(I);
		// Each button item gets a tenth of the form height and the full width; for example, a
		// 320-pixel form gives 32-pixel-high items.
		int itemHeight = (a_4.getHeight() / 10);
		int width = a_4.getWidth();
		e_6.setPreferredSize(width, itemHeight);
		g_6.setPreferredSize(width, itemHeight);
		h_5.setPreferredSize(width, itemHeight);
		i_5.setPreferredSize(width, itemHeight);
		d_9.setPreferredSize(width, itemHeight);
		f_6.setPreferredSize(width, itemHeight);
		// Layout 3 is LAYOUT_LEFT | LAYOUT_RIGHT, which is LAYOUT_CENTER.
		a_18.setLayout(3);
		b_12.setLayout(3);
		c_10.setLayout(3);
		e_6.setLayout(3);
		g_6.setLayout(3);
		// stored flag "1" switches commands to capital letters
		if((a(g_5) == 1) && (a(g_5, 1).compareTo("1") == 0)) {
			b_2 = "P";
			a_2 = "PPP";
		}
		// A non-blank stored value leads to the password prompt in h(), which calls SMS_read()
		// itself when a_5 is null; in every other case SMS_read() runs directly.
		if((a(f_5) > 0))
			if(a(f_5, 1).trim().length() != 0)
				h();
			else
				SMS_read();
		else
			SMS_read();
	}
	
	public void pauseApp()
	{
		a_13 = true;
	}
	
	public void destroyApp(boolean serious)
	{		
	}
	
	/**
	 * The form is created lazily here. b(), c(), e(), f(), g() and h() use a_4 directly, so it
	 * must exist before any of them runs.
	 */
	public Form getForm()
	{
		if(a_4 == null)
			a_4 = new Form("GSM 3x5");
		return a_4;
	}
	
	/**
	 * d() runs before the new commands are added so that no command from the previous screen stays
	 * on the form.
	 */
	private void b()
	{
		a_4.deleteAll();
		d();
		a_4.addCommand(f);
		a_4.addCommand(j);
		a_4.addCommand(l);
		a_4.addCommand(g);
		a_4.addCommand(E);
		a_4.addCommand(K);
		a_4.addCommand(J);
		a_4.setCommandListener(this);
		a_4.setItemStateListener(this);
		d_7 = "Управление";
		a_4.setTitle("GSM 3x5 - режим управления");
		StringItem item = new StringItem(null, d_7);
		item.setFont(c);
		try	{
			a_4.append(Image.createImage("/signal-1.png"));
		}
		catch(IOException ioexception) {
		}
		a_4.append(item);
		j();
		// Choice type 4 is POPUP. If any icon fails to load, text-only entries are used instead.
		N = new ChoiceGroup(null, 4);	
		try	{
			N.append("Поставить на охрану", Image.createImage("/set.png"));
			N.append("Частичная охрана", Image.createImage("/set_half.png"));
			N.append("Снять с охраны", Image.createImage("/unset.png"));
			N.append("Позвонить", Image.createImage("/call.png"));
			N.append("Вкл. сирену", Image.createImage("/siren_on.png"));
			N.append("Выкл. сирену", Image.createImage("/siren_off.png"));
			N.append("Упр-е выходами", Image.createImage("/out.png"));
			N.append("Упр-е входами", Image.createImage("/in.png"));
			N.append("Упр-е радио входами", Image.createImage("/radio.png"));
			N.append("Запрос SMS", Image.createImage("/sms_in.png"));
			N.append("Электрозамок домофона", Image.createImage("/locked.png"));
			N.append("Пополнить счет", Image.createImage("/money.png"));
		}
		catch (IOException exception) {
			N.deleteAll();
			N.append("Поставить на охрану", null);
			N.append("Частичная охрана", null);
			N.append("Снять с охраны", null);
			N.append("Позвонить", null);
			N.append("Вкл. сирену", null);
			N.append("Выкл. сирену", null);
			N.append("Упр-е выходами", null);
			N.append("Упр-е входами", null);
			N.append("Упр-е радио входами", null);
			N.append("Запрос SMS", null);
			N.append("Электрозамок домофона", null);
			N.append("Пополнить счет", null);
		}
		a_4.append(N);
		a_4.append("Введите пароль");
		a_4.append(N_2);
		a_4.append(a_18);
		a_4.append(new Spacer(a_4.getWidth(), 2));
	}
	
	private void c()
	{
		a_4.deleteAll();
		d();
		a_4.addCommand(k);
		a_4.addCommand(n);
		a_4.addCommand(I);
		a_4.addCommand(A);
		O = new ChoiceGroup(null, 4);
		try {			
			O.append("Назв.и N тел.объектов", Image.createImage("/public_setup.png"));
			O.append("Имена пользователей", Image.createImage("/users.png"));
			O.append("Назв. входов", Image.createImage("/in.png"));
			O.append("Назв. радио входов", Image.createImage("/radio.png"));
			O.append("Назв. датч. 1 р/входа", Image.createImage("/radio.png"));
			O.append("Назв. датч. 2 р/входа", Image.createImage("/radio.png"));
			O.append("Назв. датч. 3 р/входа", Image.createImage("/radio.png"));
			O.append("Назв. датч. 4 р/входа", Image.createImage("/radio.png"));
			O.append("Назв. датч. 5 р/входа", Image.createImage("/radio.png"));
			O.append("Назв. выходов", Image.createImage("/out.png"));
			O.append("Настр. пользователей", Image.createImage("/users.png"));
			O.append("Настр. входов", Image.createImage("/in.png"));
			O.append("Настр. радио входов", Image.createImage("/radio.png"));
			O.append("Настр. выходов", Image.createImage("/out.png"));
			O.append("Общие настройки", Image.createImage("/configure_1.png"));
			O.append("Восст. стд. настр.", Image.createImage("/reload.png"));
			O.append("Уст. пароль", Image.createImage("/pswrd.png"));	
		}
		catch (IOException ioexception1) {
			O.deleteAll();
			O.append("Назв.и N тел.объектов", null);
			O.append("Имена пользователей", null);
			O.append("Назв. входов", null);
			O.append("Назв. радио входов", null);
			O.append("Назв. датч. 1 р/входа", null);
			O.append("Назв. датч. 2 р/входа", null);
			O.append("Назв. датч. 3 р/входа", null);
			O.append("Назв. датч. 4 р/входа", null);
			O.append("Назв. датч. 5 р/входа", null);
			O.append("Назв. выходов", null);
			O.append("Настр. пользователей", null);
			O.append("Настр. входов", null);
			O.append("Настр. радио входов", null);
			O.append("Настр. выходов", null);
			O.append("Общие настройки", null);
			O.append("Восст. стд. настр.", null);
			O.append("Уст. пароль", null);
		}
		try {
			// If b_11 is outside the 17 entries, the exception is swallowed and the default
			// selection stays.
			O.setSelectedIndex(b_11, true);
		}
		catch (Exception exception1) {
		}
		a_4.setCommandListener(this);
		d_7 = "Настройка";
		a_4.setTitle("GSM 3x5 - режим настройки");
		StringItem item = new StringItem(null, d_7);
		item.setFont(c);
		try {
			a_4.append(Image.createImage("/configure.png"));
		}
		catch(IOException ioexception1) {
		}
		a_4.append(item);
		j();
		a_4.append(O);
		a_4.append(b_12);
		a_4.append("\r\nВведите пароль");
		a_4.append(N_2);
		a_4.append(f_6);
	}
	
	/**
	 * Removing a command that is not on the form has no effect, so this can run from any screen.
	 */
	private void d()
	{
		a_4.removeCommand(a_8);
		a_4.removeCommand(d);
		a_4.removeCommand(c_2);
		a_4.removeCommand(b_4);
		a_4.removeCommand(e);
		a_4.removeCommand(f);
		a_4.removeCommand(g);
		a_4.removeCommand(l);
		a_4.removeCommand(i);
		a_4.removeCommand(m);
		a_4.removeCommand(s);
		a_4.removeCommand(r);
		a_4.removeCommand(t);
		a_4.removeCommand(u);
		a_4.removeCommand(v);
		a_4.removeCommand(C);
		a_4.removeCommand(w);
		a_4.removeCommand(x);
		a_4.removeCommand(y);
		a_4.removeCommand(q);
		a_4.removeCommand(z);
		a_4.removeCommand(A);
		a_4.removeCommand(h);
		a_4.removeCommand(B);
		a_4.removeCommand(G);
		a_4.removeCommand(H);
		a_4.removeCommand(J);
		a_4.removeCommand(j);
		a_4.removeCommand(k);
		a_4.removeCommand(n);
		a_4.removeCommand(o);
		a_4.removeCommand(p);
		a_4.removeCommand(I);
		a_4.removeCommand(E);
		a_4.removeCommand(F);
		a_4.removeCommand(K);
	}
	
	/**
	 * This does not clear the form; e_6 and h_5 are appended after whatever items are already
	 * shown.
	 */
	private void e()
	{
		d();
		a_4.addCommand(l);
		a_4.addCommand(o);
		a_4.addCommand(C);
		e_6.setLayout(3);
		h_5.setLayout(3);
		a_4.append(e_6);
		a_4.append(h_5);
	}
	
	/**
	 * Like e(), this appends to the current content without clearing it.
	 */
	private void f()
	{
		d();
		a_4.addCommand(m);
		a_4.addCommand(i);
		a_4.addCommand(p);
		d_9.setLayout(3);
		g_6.setLayout(3);
		a_4.append(d_9);
		a_4.append(g_6);
	}

    private void g()
    {
        d();
        a_4.deleteAll();
        StringItem item = new StringItem(null, "Вариант отправки команд\r\n");
        item.setFont(c);
        a_4.append(item);
        // Choice type 1 is EXCLUSIVE. Index 0 means lowercase and index 1 means capitals.
        P = new ChoiceGroup(null, 1);        
        P.append("Маленькие буквы", null);
        P.append("Большие буквы", null);
        P.setFont(0, a_3);
        a_4.append(P);
        a_4.append("Этот выбор необходимо сделать в случае если ваш телефон при отправке команд выдает ошибку.");

        a_4.addCommand(n);
        a_4.append(c_10);
        a_4.addCommand(F);
        if((a(g_5) == 1) && (a(g_5, 1).compareTo("1") == 0))
                P.setSelectedIndex(1, true);
    }

	private void h()
	{
		d();
		a_4.deleteAll();
		StringItem item = new StringItem(null, "Введите пароль:\r\n");
		item.setFont(c);
		a_4.append(item);
		// The field is emptied on every call so that a previously typed password does not
		// reappear.
		O_2.setString("");
		a_4.addCommand(H);
		a_4.append(O_2);
		a_4.append(i_5);	
		a_4.addCommand(J);
		if(a_5 == null)
			SMS_read();
	}

  
  /**
   * Overwrites an existing record with the UTF-8 bytes of value and returns false on any failure.
   * setRecord cannot create a record, so the ID must already exist in the store.
   */
  private boolean a(String storeName, String value, int recordId)
  {
    String text = "";
    ByteArrayOutputStream byteStream = null;
    DataOutputStream dataStream = null;
    try
    {
      text = value;
      // An empty value is stored as a single space, so a blanked field reads back as " " rather
      // than "".
      if (value.length() == 0) {
        text = " ";
      }
      a_6 = RecordStore.openRecordStore(storeName, true);
      try
      {
        dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
        dataStream.write(text.getBytes("UTF-8"));
        a_6.setRecord(recordId, byteStream.toByteArray(), 0, byteStream.size());
      }
      finally
      {
        a_6.closeRecordStore();
      }
    }
    catch (IOException e)
    {
      return false;
    }
    catch (RecordStoreException e)
    {
      return false;
    }
    return true;
  }
  
  /**
   * Appends value as a new record, creating the store if it is missing; failures only raise an
   * alert.
   */
  private void a(String storeName, String value)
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
      a_6 = RecordStore.openRecordStore(storeName, true);
      dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
      dataStream.write(text.getBytes("UTF-8"));
      a_6.addRecord(byteStream.toByteArray(), 0, byteStream.size());
      a_6.closeRecordStore();
    }
    catch (IOException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
    catch (RecordStoreException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Returns the record as UTF-8 text, or "" when the store is empty, the ID does not exist or
   * reading fails.
   */
  private String a(String storeName, int recordId)
  {
    String text = "";
    try
    {
      a_6 = RecordStore.openRecordStore(storeName, true);
      try
      {
        if (a_6.getNumRecords() > 0) {
          text = new String(a_6.getRecord(recordId), "UTF-8");
        }
      }
      finally
      {
        a_6.closeRecordStore();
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
  private void a_2(String storeName, int count)
  {
    try
    {
      String[] values = new String[count];
      for (int index = 0; index < count; index++)
      {
        values[index] = "Отсутствует";
        values[index] = a(storeName, index + 1);
      }
      for (int index = 0; index < count - 1; index++) {
        // When a write fails, this tries to leave "Ошибка" in that slot. The last record is never
        // rewritten, so it keeps its old value.
        if (!a(storeName, values[(index + 1)], index + 1)) {
          a(storeName, "Ошибка", index + 1);
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Set_MAX_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Because the store is opened with create set to true, an unknown store name yields 0 instead of
   * an error.
   */
  private int a(String storeName)
  {
    int count = 0;
    try
    {
      a_6 = RecordStore.openRecordStore(storeName, true);
      count = a_6.getNumRecords();
      a_6.closeRecordStore();
    }
    catch (RecordStoreException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Get_Record_count\"", AlertType.ERROR);
    }
    return count;
  }
  
  /**
   * Lists every record store except the ten names in l_4, so l_4 needs at least ten entries.
   */
  private void i()
  {
    d();
    a_4.deleteAll();
    
    a_4.append("Данные для настройщиков\r\n");
    String[] storeNames = null;
    StringItem[] items = null;
    try
    {
      storeNames = RecordStore.listRecordStores();
      items = new StringItem[storeNames.length];
      String text = "";
      for (int index = 0; index < storeNames.length; index++) {
        if ((storeNames[index].compareTo(l_4[0]) != 0) && (storeNames[index].compareTo(l_4[1]) != 0) && (storeNames[index].compareTo(l_4[2]) != 0) && (storeNames[index].compareTo(l_4[3]) != 0) && (storeNames[index].compareTo(l_4[4]) != 0) && (storeNames[index].compareTo(l_4[5]) != 0) && (storeNames[index].compareTo(l_4[6]) != 0) && (storeNames[index].compareTo(l_4[7]) != 0) && (storeNames[index].compareTo(l_4[8]) != 0) && (storeNames[index].compareTo(l_4[9]) != 0))
        {
          int count;
          try
          {
            if ((count = a(storeNames[index])) > 0)
            {
              items[index] = new StringItem(null, storeNames[index] + " ( " + String.valueOf(count) + " )\r\n");
              // Bold system font at medium size for the store heading.
              items[index].setFont(Font.getFont(0, 1, 0));
              a_4.append(items[index]);
              text = "";
              // Assumes record IDs run without gaps from 1 up to the record count.
              for (int record = 0; record < count; record++) {
                text = text + a(storeNames[index], record + 1) + "; ";
              }
              text = text + "\r\n";
              a_4.append(text);
            }
          }
          catch (Exception e)
          {
            text = text + "\r\nОшибка\r\n";
            a_4.append(text);
          }
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка при чтении RecordStore", AlertType.ERROR);
    }
    a_4.addCommand(o);
  }
  
  private void j()
  {
    a(true);
  }
  
  /**
   * Fills in names and phones for the b objects, then builds the object selector from them.
   */
  private void a(boolean appendToForm)
  {
    for (byte index = 0; index < b; index = (byte)(index + 1))
    {
      f_4[index] = ("Объект " + String.valueOf(index + 1));
      g_4[index] = "0";
    }
    // Saved data is used only when the store holds exactly two records per object. With b = 10 it
    // needs 20 records, and object index 2 reads its name from record 5 and its phone from record
    // 6.
    if (a(e_5) == b << 1) {
      for (byte index = 0; index < b; index = (byte)(index + 1))
      {
        f_4[index] = ("Объект " + String.valueOf(index + 1));
        g_4[index] = "+380";
        try
        {
          String name;
          if ((name = a(e_5, (index << 1) + 1)).length() != 0) {
            f_4[index] = name;
          }
          String phone;
          if ((phone = a(e_5, (index << 1) + 2)).length() != 0) {
            g_4[index] = phone;
          }
        }
        catch (Exception e)
        {
          f_4[index] = ("Объект " + String.valueOf(index + 1));
          g_4[index] = "+380";
        }
      }
    }
    // Type 4 is a pop-up choice.
    L = new ChoiceGroup("", 4);
    if (a(e_5) == b << 1) {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        // Only objects whose phone is longer than one character are offered, which drops the
        // stored blank " ".
        if (g_4[index].length() > 1) {
          L.append(f_4[index], null);
        }
      }
    } else {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        L.append(f_4[index], null);
      }
    }
    // If no object has a phone, all objects are listed, so the selector is never empty.
    if (L.size() == 0) {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        L.append(f_4[index], null);
      }
    }
    if (appendToForm)
    {
      a_4.append(L);
      try
      {
        // A saved selection that is out of range is ignored.
        L.setSelectedIndex(a_16, true);
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * Blocks indefinitely waiting for SMS on port 16023. b_13 stays true for as long as it is
   * listening.
   */
  public void SMS_read()
  {
    b_13 = true;
    try
    {
      a_5 = ((MessageConnection)Connector.open("sms://:16023"));
      for (;;)
      {
        try
        {
          // An IOException from receive is swallowed and listening resumes. Any other exception
          // ends the loop and closes the connection.
          for (;;)
          {
            Message message;
            if ((message = a_5.receive()) instanceof TextMessage)
            {
              String payloadText = ((TextMessage)message).getPayloadText();
              a_4.append(payloadText);
              a_4.append("\r\n");
              boolean known = false;
              // 1000 marks "no match" and is passed on only when known is true.
              int senderIndex = 1000;
              String address;

              int length = (address = message.getAddress()).length();
              // The sender is known when its address ends with an object's phone number
              for (byte index = 0; index < b; index = (byte)(index + 1)) {
                // Matching by suffix accepts sender addresses that carry extra leading characters.
                // When several objects match, the later one wins.
                if ((g_4[index].length() > 1) && (length >= g_4[index].length()) && (address.substring(length - g_4[index].length()).compareTo(g_4[index]) == 0))
                {
                  known = true;
                  senderIndex = index;
                }
              }
              if (known)
              {
                b();
                MessgeBox(sms_parse(payloadText, senderIndex), "Новое сообщение", AlertType.INFO, -2);
                try
                {
                  // Plays MIDI note 81 for 500 ms, then note 79 for 1000 ms, both at volume 50.
                  Manager.playTone(81, 500, 50);
                  Manager.playTone(79, 1000, 50);
                }
                catch (MediaException e) {}
              }
              else
              {
                b();
                MessgeBox("СМС от неизвестного номера:\r\n" + address, "Новое сообщение", AlertType.WARNING, -2);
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
      if (a_5 != null) {
        try
        {
          a_5.close();
        }
        catch (Exception e) {}
      }
    }
    // Reached only after an exception has ended the listening loop.
    b_13 = false;
  }

// Turns incoming SMS status texts into readable reports, sends SMS messages,
// and plays a click sound.
    /**
     * Builds a report from a status SMS: a header with the current time, a body chosen by the code
     * before the first '/', and a footer. The result is also stored under l_4[device]. Empty input
     * returns "" and stores nothing.
     */
    public String sms_parse(String s, final int device) {
        String text;
        text = "=== START ===\r\n" + "\u0414\u0430\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u044f " + Calendar.getInstance().getTime().toString() + "\r\n---\r\n";
        boolean handled = false;
        if (s.length() == 0 ) {
            return "";
        }
        // Parsing works on bytes cast to char, so the fixed offsets below assume one byte per
        // character.
        final byte[] bytes = s.getBytes();
        String code = "";
        // 47 is '/'. The code is everything before the first slash. With no slash it is the whole
        // message, which then gets the raw-text fallback unless it equals a known code.
        for (int i = 0; i < bytes.length && bytes[i] != 47; ++i) {
            code = String.valueOf(code) + String.valueOf((char)bytes[i]);
        }
        String command;
        if ((command = code.trim()).compareTo("1") == 0) {
            String balance = "";
            // Starts at index 3, past the code, the slash and one separator character, and reads
            // up to ';' (59).
            for (int j = 3; j < bytes.length && bytes[j] != 59; ++j) {
                balance = String.valueOf(balance) + String.valueOf((char)bytes[j]);
            }
            text = String.valueOf(text) + "\u041d\u0430 \u0441\u0447\u0435\u0442\u0443 \u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c " + balance + " \u0433\u0440\u043d.";
            handled = true;
        }
        // Flags sit at fixed indexes 3, 5, 7 and 9 as ASCII digits: 48 is '0', 49 is '1', 50 is
        // '2'. The length check guarantees bytes[9] exists.
        if (command.compareTo("2") == 0 && bytes.length > 9) {
            String guardLine = String.valueOf(String.valueOf(text) + "C\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430:\r\n") + "\u041e\u0445\u0440\u0430\u043d\u0430 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435 ";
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
            if (bytes[7] == 49) {
                upsLine = String.valueOf(String.valueOf(upsLine) + "\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\r\n") + "\u041f\u0438\u0442\u0430\u043d\u0438\u0435 ";
                // A bytes[9] value other than the digits tested adds nothing after the power
                // label.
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
            // From index 11 come signal up to ',', then temperature up to ',', then balance up to
            // ';'. Each ++k skips a delimiter. A short message leaves the remaining fields empty.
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
            text = String.valueOf(temperatureText) + "\u041e\u0441\u0442\u0430\u0442\u043e\u043a \u0441\u0440\u0435\u0434\u0441\u0442\u0432 = " + balance + " \u0433\u0440\u043d\r\n";
            handled = true;
        }
        if (command.compareTo("4") == 0) {
            String settings = String.valueOf(text) + "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 ";
            // Counts as accepted only when the whole message, upper-cased and trimmed, is exactly
            // "4/ OK". "4/OK" without the space does not match.
            if (s.toUpperCase().trim().compareTo("4/ OK") != 0) {
                settings = String.valueOf(settings) + "\u043d\u0435 ";
            }
            text = String.valueOf(settings) + "\u043f\u0440\u0438\u043d\u044f\u0442\u044b\r\n";
            handled = true;
        }
        if (command.compareTo("8") == 0) {
            handled = true;
            text = String.valueOf(String.valueOf(text) + "\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0432\u044b\u0445\u043e\u0434\u043e\u0432 \u0438 \u0432\u0445\u043e\u0434\u043e\u0432:\r\n");
            String value = "";
            byte slot = 0;
            byte section = 0;
            // Section 2 overwrites both entries. The array is local and section 2 is last, so
            // earlier sections and later calls are unaffected.
            final String[] states = { "\u043d\u043e\u0440\u043c\u0430", "\u043d\u0435 \u043d\u043e\u0440\u043c\u0430" };
            // There are 15 default names, 3 for each radio input in r_4; stored names replace them.
            final String[] sensorNames = new String[15];
            for (byte sensor = 0; sensor < 15; ++sensor) {
                sensorNames[sensor] = "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a " + String.valueOf(sensor + 1);
            }
            for (byte group = 0; group < this.r_4.length; ++group) {
                // This key uses a_16, not the device argument. Names are overridden only when the
                // stored record holds exactly 3 entries.
                final String key = String.valueOf(String.valueOf(this.r_4[group])) + "_" + String.valueOf(this.a_16);
                if (this.a(key) == 3) {
                    sensorNames[group * 3] = this.a(key, 1);
                    sensorNames[group * 3 + 1] = this.a(key, 2);
                    sensorNames[group * 3 + 2] = this.a(key, 3);
                }
            }
            // Values start at index 6, separated by ',', and each ';' closes a section. Section 0
            // takes names from sensorNames, section 1 from a_14, section 2 from b_9.
            for (int pos = 6; pos < bytes.length; ++pos) {
                if (bytes[pos] == 44 || bytes[pos] == 59) {
                    final String valueText = value.trim();
                    if (section == 0) {
                        text = String.valueOf(text) + nameAt(sensorNames, slot) + " ";
                    }
                    if (section == 1) {
                        text = String.valueOf(text) + nameAt(this.a_14, slot) + " ";
                    }
                    if (section == 2) {
                        text = String.valueOf(text) + nameAt(this.b_9, slot) + " ";
                        states[0] = "\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d";
                        states[1] = "\u0432\u043a\u043b\u044e\u0447\u0435\u043d";
                    }
                    final int state = parseNumber(valueText);
                    // 0 or 1 selects a state word, anything above 1 is shown as a percentage, and
                    // a non-number (-1) is printed as received.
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
                        // After the third ';' parsing stops, and anything later is ignored.
                        if (++section > 2) {
                            break;
                        }
                        // Set to -1 because slot++ below still runs for this value, so the next
                        // section starts at 0.
                        slot = -1;
                        // Together with the loop's own increment, this steps past the four bytes
                        // after the ';'.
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
            // substring(3) drops the code, the slash and one separator.
            text = String.valueOf(String.valueOf(String.valueOf(text) + "\u0412\u0435\u0440\u0441\u0438\u044f \u041f\u041e:\r\n")) + (s.length() > 3 ? s.substring(3) : "");
            handled = true;
        }
        if (command.compareTo("10") == 0) {
            // a_20 gets k_5 first, then items for each entry in the same order as the report
            // lines.
            this.a_20.addElement(this.k_5);
            text = String.valueOf(text) + "\u0422\u0440\u0435\u0432\u043e\u0433\u0430:\r\n";
            String token = "";
            // Scanning starts at index 4, one character at a time. An entry is handled only when a
            // ',' follows it, so text after the last comma produces no line.
            for (int pos = 4; pos < s.length(); ++pos) {
                final String ch;
                if ((ch = s.substring(pos, pos + 1)).compareTo(",") == 0) {
                    final String entry;
                    // A one-character entry is 'G' or an input number. A longer entry is a sensor
                    // letter plus a status digit, used only if sensorInRange accepts it. Any other
                    // entry adds just a line break.
                    if ((entry = token.trim()).length() == 1) {
                        if (entry.compareTo("G") == 0) {
                            text = String.valueOf(text) + "GSM \u0441\u0435\u0442\u044c \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0431\u043e\u043b\u0435\u0435 5-\u0442\u0438 \u043c\u0438\u043d\u0443\u0442.";
                        }
                        else {
                            final int input = parseNumber(entry);
                            // The upper bound is t_4's length, so t_4[input - 1] stays in range. A
                            // stored name is used only for inputs 1 to 5 with a 5-entry record
                            // under h_4[device].
                            final boolean known = input >= 1 && input <= this.t_4.length;
                            if (known && input <= 5 && this.a(this.h_4[device]) == 5) {
                                text = String.valueOf(text) + this.a(this.h_4[device], input);
                            }
                            else {
                                text = String.valueOf(text) + "\u0412\u0445\u043e\u0434 " + entry;
                            }
                            if (known) {
                                this.a_20.addElement(this.t_4[input - 1]);
                                this.a_20.addElement(this.j_5);
                            }
                        }
                    }
                    else if (this.sensorInRange(entry)) {
                        // The letter selects the radio sensor: three channels per group
                        int group = 0;
                        int channel = 1;
                        // Letter index n maps to group n/3 and channel n%3+1. For example, index 4
                        // gives group 1, channel 2. An unknown letter runs the loop to the end of
                        // a_19. This must match sensorInRange, which bounds group and channel
                        // before this runs.
                        for (byte letter = 0; letter < this.a_19.length && entry.substring(0, 1).compareTo(String.valueOf(this.a_19[letter])) != 0; letter++) {
                            if (++channel == 4) {
                                channel = 1;
                                ++group;
                            }
                        }
                        // This key uses the device argument, unlike the section list under code
                        // "8", which uses a_16.
                        final String key = String.valueOf(String.valueOf(this.r_4[group])) + "_" + String.valueOf(device);
                        if (this.a(key) == 3) {
                            text = String.valueOf(text) + this.a(key, channel);
                        }
                        else {
                            text = String.valueOf(text) + "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a " + String.valueOf(group + 1) + "." + String.valueOf(channel);
                        }
                        this.a_20.addElement(this.u_4[group * 3 + channel - 1]);
                        final String prefix = String.valueOf(String.valueOf(text)) + ": ";
                        // The status digit is the second character. '0' means all normal and
                        // queues only s_5.
                        if (entry.substring(1, 2).compareTo("0") == 0) {
                            text = String.valueOf(prefix) + "\u043d\u043e\u0440\u043c\u0430";
                            this.a_20.addElement(this.s_5);
                        }
                        else {
                            // Status digit is a bit mask: 8 absent, 4 battery, 2 input alarm, 1 tamper
                            int flags = parseNumber(entry.substring(1, 2));
                            String presenceText = String.valueOf(prefix) + "\r\n\u043d\u0430\u043b\u0438\u0447\u0438\u0435 : ";
                            // Flags are tested and subtracted from the highest bit down, so the
                            // checks must stay in the order 8, 4, 2, 1. For example, digit 9 gives
                            // absent, battery normal, input normal, tamper alarm. A non-digit
                            // parses to -1, so all four read normal.
                            if (flags > 7) {
                                this.a_20.addElement(this.n_5);
                                presenceText = String.valueOf(presenceText) + "\u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442";
                                flags -= 8;
                            }
                            else {
                                this.a_20.addElement(this.m_5);
                                presenceText = String.valueOf(presenceText) + "\u043f\u0440\u0438\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442";
                            }
                            this.a_20.addElement(this.j_5);
                            this.a_20.addElement(this.o_5);
                            String batteryText = String.valueOf(String.valueOf(presenceText)) + "\r\n\u0431\u0430\u0442\u0430\u0440\u0435\u0439\u043a\u0430: ";
                            if (flags > 3) {
                                this.a_20.addElement(this.q_5);
                                batteryText = String.valueOf(batteryText) + "\u0440\u0430\u0437\u0440\u044f\u0436\u0435\u043d\u0430";
                                flags -= 4;
                            }
                            else {
                                this.a_20.addElement(this.p_5);
                                batteryText = String.valueOf(batteryText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                            this.a_20.addElement(this.j_5);
                            this.a_20.addElement(this.r_5);
                            String inputText = String.valueOf(String.valueOf(batteryText)) + "\r\n\u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0432\u0445\u043e\u0434\u0430: ";
                            if (flags > 1) {
                                this.a_20.addElement(this.t_5);
                                inputText = String.valueOf(inputText) + "\u0442\u0440\u0435\u0432\u043e\u0433\u0430";
                                flags -= 2;
                            }
                            else {
                                this.a_20.addElement(this.s_5);
                                inputText = String.valueOf(inputText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                            this.a_20.addElement(this.j_5);
                            this.a_20.addElement(this.u_5);
                            final String tamperText = String.valueOf(String.valueOf(inputText)) + "\r\n\u0442\u0430\u043c\u043f\u0435\u0440: ";
                            if (flags > 0) {
                                this.a_20.addElement(this.w_4);
                                text = String.valueOf(tamperText) + "\u0442\u0440\u0435\u0432\u043e\u0433\u0430";
                            }
                            else {
                                this.a_20.addElement(this.v_4);
                                text = String.valueOf(tamperText) + "\u043d\u043e\u0440\u043c\u0430";
                            }
                        }
                    }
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
            text = String.valueOf(text) + (s.length() > 4 ? s.substring(4) : "");
            handled = true;
        }
        if (command.compareTo("12") == 0) {
            text = String.valueOf(text) + "\u0417\u0432\u043e\u043d\u043e\u043a \u0441 \u0434\u043e\u043c\u043e\u0444\u043e\u043d\u0430";
            handled = true;
        }
        if (!handled) {
            text = String.valueOf(text) + s;
        }
        s = String.valueOf(text) + "\r\n=== END ===";

        // a is 10 as initialised. Once the count stored under l_4[device] reaches a, the two calls
        // below run with that limit. Below it, the report is simply added.
        if (this.a(this.l_4[device]) >= this.a) {
            this.a_2(this.l_4[device], this.a);
            this.a(this.l_4[device], s, this.a);
        }
        else {
            this.a(this.l_4[device], s);
        }
        return s;
    }
    
    /**
     * Returns -1 for any non-numeric text. Callers read -1 as "not a number", so a literal "-1"
     * looks the same.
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
     * An out-of-range index gives an empty name, so extra values in a section print without a
     * label.
     */
    private static String nameAt(final String[] names, final int index) {
        return index >= 0 && index < names.length ? names[index] : "";
    }
    
    /**
     * Entries shorter than 2 are rejected because the caller reads the second character. An
     * unknown letter maps past the end of a_19 and usually fails the bounds checks.
     */
    private boolean sensorInRange(final String entry) {
        if (entry.length() < 2) {
            return false;
        }
        int group = 0;
        int channel = 1;
        for (byte letter = 0; letter < this.a_19.length && entry.substring(0, 1).compareTo(String.valueOf(this.a_19[letter])) != 0; letter++) {
            if (++channel == 4) {
                channel = 1;
                ++group;
            }
        }
        return group < this.r_4.length && group * 3 + channel - 1 < this.u_4.length;
    }
    
    /**
     * Sends s to g_4[a_16]. Text over 160 characters, the size of a single SMS, is not sent and an
     * error alert is shown instead.
     */
    private void a_3(final String s) {
        try {
            if (s.length() > 160) {
                this.MessgeBox("\u041a\u043e\u043b-\u0432\u043e \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0438 \u043f\u0440\u0435\u0432\u044b\u0441\u0435\u043b\u043e 160 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 ( " + String.valueOf(s.length()) + " )" + "\r\n" + "\u0421\u041c\u0421 \u043d\u0435 \u043e\u0442\u043e\u0441\u043b\u0430\u043d\u043e!", "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
            }
            else {
                try {
                    final MessageConnection open;
                    final TextMessage newMessage = (TextMessage)(open = (MessageConnection)Connector.open("sms://" + this.g_4[this.a_16])).newMessage("text");
                    newMessage.setPayloadText(s);
                    try {
                        open.send(newMessage);
                    }
                    finally {
                        open.close();
                    }
                }
                catch (IOException ex) {
                    this.MessgeBox("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0435 \u0421\u041c\u0421\r\n" + ex.getMessage(), "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
                    return;
                }
                this.MessgeBox("SMS \u0441 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u043c\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430", "SMS", AlertType.INFO);
            }
        }
        catch (Exception ex2) {
            this.MessgeBox("\u0421\u041c\u0421 \u043d\u0435 \u043e\u0442\u043e\u0441\u043b\u0430\u043d\u043e\r\n" + ex2.getMessage(), "\u041e\u0448\u0438\u0431\u043a\u0430", AlertType.ERROR);
        }
    }
    
    public void itemStateChanged(final Item item) {
        this.k();
    }
    
    private void k() {
        // Plays only while c_12 is set and d_10 is clear. Clearing c_12 afterwards stops further
        // item changes from replaying the click.
        if (this.c_12 && !this.d_10) {
            this.play("/click.wav");
            this.c_12 = false;
        }
    }
    
    /**
     * A missing resource does nothing, and IO and media errors are swallowed, so playback failures
     * never reach the caller.
     */
    public void play(final String s) {
        try {
            final InputStream resourceAsStream = this.getClass().getResourceAsStream(s);

            if (resourceAsStream != null) {
                Player player;
                (player = Manager.createPlayer(resourceAsStream, "audio/x-wav")).addPlayerListener(this);
                // The player is moved through realize, prefetch and start in that order, the MMAPI
                // state sequence.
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
