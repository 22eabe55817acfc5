package WelreRa;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

public class WelreRa_2 extends MIDlet implements CommandListener, ItemStateListener, PlayerListener{

    private byte a = 10;
    private byte b = 10;
    private Font a_3 = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font c;
    private Form a_4;
    private Display a_7;
    private Command d;
	private TextField N_2;
    private String[] k_4, m_4, n_4, o_4, p_4, q_4;
    private int a_16;
	private Vector a_20;
	private boolean c_12, d_10;
	private String h_6;
	private String i_6;
	private int d_11;
	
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
		if (sms != ""){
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
		if (sms != ""){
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

}
