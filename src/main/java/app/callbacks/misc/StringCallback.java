/*
 * Callback with three String outcomes: accepted, rejected, or failed with an error text.
 */
package app.callbacks.misc;

public interface StringCallback{
    void onAccepted(String str);

    void onRejected(String mString);

    void onFailed(String error);
}
