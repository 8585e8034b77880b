/*
 * Single-method callback that hands one int, named height, to onItemSelected.
 */
package app.callbacks.misc;

public interface IntCallback {

    void onItemSelected(int height);
}
