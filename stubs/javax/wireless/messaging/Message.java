/*
 * Stand-in for javax.wireless.messaging.Message of the Wireless Messaging API (JSR 120), which no
 * package registry serves: only the member that WelreRa_2 calls.
 */
package javax.wireless.messaging;

public interface Message {
    /** The other party's address, "sms://<number>" on a received message. */
    String getAddress();
}
