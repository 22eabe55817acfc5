package WelreRa;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

// Turns incoming SMS status texts into readable reports, sends SMS messages,
// and plays a click sound.
public class WelreRa_2
    extends MIDlet
    implements CommandListener, ItemStateListener, PlayerListener
{
    private byte a = 10;
    private byte b = 10;
    private String a_2 = "ppp";
    private Font a_3 = Font.getFont(32, 1, 0);
    private Command e;
    private Command k;
    private String[] a_14;
    private String[] b_9;
    private String[] g_4;
    private String[] h_4;
    private String[] l_4;
    private String[] r_4;
    private int a_16;
    private char[] a_19;
    private Vector a_20;
    private boolean c_12;
    private boolean d_10;
    private String j_5;
    private String k_5;
    private String[] t_4;
    private String[] u_4;
    private String m_5;
    private String n_5;
    private String o_5;
    private String p_5;
    private String q_5;
    private String r_5;
    private String s_5;
    private String t_5;
    private String u_5;
    private String v_4;
    private String w_4;
    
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
            // There are 15 default names, but only the first 9 (3 groups of 3) can be replaced by
            // stored names.
            final String[] sensorNames = new String[15];
            for (byte sensor = 0; sensor < 15; ++sensor) {
                sensorNames[sensor] = "\u0420\u0430\u0434\u0438\u043e\u0434\u0430\u0442\u0447\u0438\u043a " + String.valueOf(sensor + 1);
            }
            for (byte group = 0; group < 3; ++group) {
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
                    open.send(newMessage);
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
                (player = Manager.createPlayer(resourceAsStream, "audio/wav")).addPlayerListener(this);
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
