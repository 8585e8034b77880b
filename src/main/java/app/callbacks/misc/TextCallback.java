/*
 * Callback that reports a changed message string and a new title string separately.
 */
package app.callbacks.misc;

public interface TextCallback {
    void onMessageChanged(String mString);

    void onTitleChanged(String newTitle);
}
