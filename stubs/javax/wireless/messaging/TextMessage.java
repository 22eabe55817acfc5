/*
 * Stand-in for javax.wireless.messaging.TextMessage of the Wireless Messaging API (JSR 120), which
 * no package registry serves: only the members that WelreRa_2 calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    String getPayloadText();

    void setPayloadText(String data);
}
