/*
 * Stand-in for javax.wireless.messaging.MessageConnection of the Wireless Messaging API (JSR 120),
 * which no package registry serves: only the members that WelreRa_2 calls. Connector.open("sms://...")
 * gives one through org.microemu.cldc.sms.Connection in stubs/.
 */
package javax.wireless.messaging;

import java.io.IOException;
import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    /** A new message of the given type ("text") addressed to this connection's number. */
    Message newMessage(String type);

    void send(Message message) throws IOException;

    /** Waits for the next incoming message. */
    Message receive() throws IOException;
}
