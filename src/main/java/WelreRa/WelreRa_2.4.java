package WelreRa;
import java.io.IOException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public class WelreRa_2 extends MIDlet implements CommandListener, ItemStateListener, PlayerListener
{
	private byte a = 10;
	private byte b = 10;
	private String a_2 = "ppp";
	private String b_2 = "p";
	/**
	 * Face 32, style 1 and size 0 give a monospace, bold, medium font; it is applied to the first
	 * entry of P.
	 */
	private Font a_3 = Font.getFont(32, 1, 0);
	private Font c;
	private Form a_4;
	private MessageConnection a_5;
	private Command a_8;
	private Command b_4;
	private Command c_2;
	private Command d;
	private Command e;
	private Command f;
	private Command g;
	private Command h;
	private Command i;
	private Command j;
	private Command k;
	private Command l;
	private Command m;
	private Command n;
	private Command o;
	private Command p;
	private Command q;
	private Command r;
	private Command s;
	private Command t;
	private Command u;
	private Command v;
	private Command w;
	private Command x;
	private Command y;
	private Command z;
	private Command A;
	private Command B;
	private Command C;
	private Command E;
	private Command F;
	private Command G;
	private Command H;
	private Command I;
	private Command J;
	private Command K;
	private ChoiceGroup N;
	private ChoiceGroup O;
	private ChoiceGroup P;
	private TextField N_2;
	private TextField O_2;
	private boolean a_13;
	private String d_7;
	private String f_5;
	private String g_5;
	private int b_11;
	private StringItem a_18;
	private StringItem b_12;
	private StringItem c_10;
	private StringItem d_9;
	private StringItem e_6;
	private StringItem f_6;
	private StringItem g_6;
	private StringItem h_5;
	private StringItem i_5;
	private boolean b_13;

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
}
