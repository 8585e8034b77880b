/*
 * Callback contract with two events: a dismissal named by a string id, and a message delivered
 * together with a Request2.
 */
package callbacks;

import n2.Request2;

public interface Listener {
    void onDismiss(String id);
    void onMessage(String message, Request2 Request2);
}
