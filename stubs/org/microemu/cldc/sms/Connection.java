/*
 * Stand-in for the GSM network behind sms:// connections, which MicroEmulator does not have: its
 * Connector opens "sms://..." through this class. A folder stands in for the network, the system
 * property sms.dir (default "sms"). send appends one line "<number>\t<text>" to outbox.txt; a
 * server connection ("sms://:16023") receives each file dropped into inbox/ (first line the sender's
 * number, the rest the text, UTF-8; names starting with "." are left alone), deleting it.
 */
package org.microemu.cldc.sms;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    /** The number a client connection sends to; null on a server connection. */
    private String number;

    private volatile boolean closed;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        String address = name.substring("sms://".length());
        if (!address.startsWith(":")) {
            connection.number = address;
        }
        return connection;
    }

    public Message newMessage(String type) {
        return new Text("sms://" + number, null);
    }

    public void send(Message message) throws IOException {
        dir().mkdirs();
        OutputStream out = new FileOutputStream(new File(dir(), "outbox.txt"), true);
        try {
            out.write((number + "\t" + ((TextMessage) message).getPayloadText() + "\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /** Waits for a file in inbox/, oldest name first; after close() it throws an IOException. */
    public Message receive() throws IOException {
        File inbox = new File(dir(), "inbox");
        while (!closed) {
            String[] names = inbox.list();
            if (names != null) {
                Arrays.sort(names);
                for (int index = 0; index < names.length; index++) {
                    if (!names[index].startsWith(".")) {
                        return take(new File(inbox, names[index]));
                    }
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException("interrupted");
            }
        }
        throw new IOException("connection closed");
    }

    /** The folder that stands in for the network. */
    private static File dir() {
        return new File(System.getProperty("sms.dir", "sms"));
    }

    private static Message take(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        file.delete();
        String content = bytes.toString("UTF-8");
        int end = content.indexOf('\n');
        String sender = (end < 0 ? content : content.substring(0, end)).trim();
        String text = end < 0 ? "" : content.substring(end + 1);
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - (text.endsWith("\r\n") ? 2 : 1));
        }
        return new Text("sms://" + sender, text);
    }

    public void close() {
        closed = true;
    }

    private static class Text implements TextMessage {
        private final String address;
        private String payload;

        Text(String address, String payload) {
            this.address = address;
            this.payload = payload;
        }

        public String getAddress() {
            return address;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
