/*
 * Single-method callback that hands two ints, selectedWeek then radioCount, to onSizeChanged.
 */
package app.callbacks.misc;

public interface IntPairCallback {

    void onSizeChanged(int selectedWeek, int radioCount);
}
