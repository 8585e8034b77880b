/*
 * Single-method callback with no arguments, signalled through onCompleted.
 */
package app.callbacks.misc;

public interface VoidCallback {

    void onCompleted();
}
