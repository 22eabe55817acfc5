package WelreRa;

import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

public class WelreRa_2 extends MIDlet
        implements CommandListener, ItemStateListener, PlayerListener {

    private byte a = 10;
    private byte b = 10;
    private String a_2 = "ppp";
    private String b_2 = "p";
    private Font a_3 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font b_3;
    private Font c;
//Visual components
    private Form a_4;
//Commands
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
    private Command D;
    private Command E;
    private Command F;
    private Command G;
    private Command H;
    private Command I;
    private Command J;
    private Command K;
    ///////////////////////////////////////////////////////////////////
    //Identify inputs 
    ///////////////////////////////////////////////////////////////////
    private ChoiceGroup a_9;
    private ChoiceGroup b_5;
    private ChoiceGroup c_3;
    private ChoiceGroup d_2;
    ///////////////////////////////////////////////////////////////////
    //Identify outputs 
    ///////////////////////////////////////////////////////////////////
    private ChoiceGroup e_2;
    private ChoiceGroup f_2;
    ///////////////////////////////////////////////////////////////////
    //Identify SMS types
    ///////////////////////////////////////////////////////////////////
    private ChoiceGroup g_2;
    ///////////////////////////////////////////////////////////////////
    //Users permissions
    ///////////////////////////////////////////////////////////////////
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
    ///////////////////////////////////
    //Setup input type
    ///////////////////////////////////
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
    private ChoiceGroup[] a_10;
    private ChoiceGroup[] b_6;
    private ChoiceGroup[] c_4;
    private ChoiceGroup[] d_3;
//Internal variables
    private String c_5;
//TextFields
    private TextField a_11;
    private TextField b_7;
    private TextField c_6;
    private TextField d_4;
    private TextField e_3;
    private TextField f_3;
    private TextField g_3;
    private TextField h_3;
    private TextField i_3;
    private TextField j_3;
    private TextField k_3;
    private TextField l_3;
    private TextField m_3;
    private TextField n_3;
    private TextField o_3;
    private TextField p_3;
    private TextField q_3;
    private TextField r_3;
    private TextField s_3;
    private TextField t_3;
    private TextField u_3;
    private TextField v_3;
    private TextField w_3;
    private TextField x_3;
    private TextField y_3;
    private TextField z_3;
    private TextField A_3;
    private TextField B_3;
    private TextField C_3;
    private TextField D_3;
    private TextField E_3;
    private TextField F_3;
    private TextField G_3;
    private TextField H_3;
    private TextField I_3;
    private TextField J_3;
    private TextField K_3;
    private TextField L_2;
    private TextField M_2;
    private TextField N_2;
    private TextField O_2;
    private TextField[] a_12;
    private TextField[] b_8;
//Settings
    private String[] a_14;
    private String[] b_9;
    private String[] c_7;
    private String[] d_5;
    private String[] e_4;
    private TextField[] c_8;
    private TextField[] d_6;
    private String[] f_4;
    private String[] g_4;
    private String d_7;
    private String e_5;
    private String f_5;
    private String[] h_4;
    private String[] i_4;
    private String[] j_4;
    private String[] k_4;
    private String[] l_4;
    private String[] m_4;
    private String[] n_4;
    private String[] o_4;
    private String[] p_4;
    private String[] q_4;
    private String[] r_4;
    private String g_5;
//Controllers values
    private int[][] a_15;
    private int[][] b_10;
    private int[][] c_9;
    private int[][] d_8;
    private String[] s_4;
//local properties
    private int a_16;
    private int b_11;
    private Image a_17;
    private StringItem g_6;
    private int c_11;
    ////////////////////////////////////////////////////////////////////
    //Player's variables
    ////////////////////////////////////////////////////////////////////
    private Vector a_20;
    private boolean c_12;
    private boolean d_10;
    private String l_5;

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
                StringItem parentItem = new StringItem(null, "Радио вход " + String.valueOf(a_16 + 1) + "\r\n");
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
            MessgeBox("Не выбрана команда для отправки", "Ошибка", AlertType.CONFIRMATION);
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
                b_10[0][6] = Integer.parseInt(v_3.getString());
                b_10[1][6] = Integer.parseInt(w_3.getString());
                b_10[2][6] = Integer.parseInt(x_3.getString());
                b_10[3][6] = Integer.parseInt(y_3.getString());
                b_10[4][6] = Integer.parseInt(z_3.getString());
                //check ranges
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
                c_9[0][3] = Integer.parseInt(A_3.getString());
                c_9[1][3] = Integer.parseInt(B_3.getString());
                c_9[2][3] = Integer.parseInt(C_3.getString());
                c_9[3][3] = Integer.parseInt(D_3.getString());
                c_9[4][3] = Integer.parseInt(E_3.getString());
                //check ranges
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
                a_15[0][4] = Integer.parseInt(F_3.getString());
                a_15[1][4] = Integer.parseInt(G_3.getString());
                a_15[2][4] = Integer.parseInt(H_3.getString());
                a_15[3][4] = Integer.parseInt(I_3.getString());
                a_15[4][4] = Integer.parseInt(J_3.getString());
                //check ranges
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
                int delay = Math.max(0, Math.min(0xFF, Integer.parseInt(K_3.getString())));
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
}
