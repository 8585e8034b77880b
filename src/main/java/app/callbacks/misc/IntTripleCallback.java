/*
 * Single-method callback that delivers three ints to onRangeSelected in the declared order.
 */
package app.callbacks.misc;

public interface IntTripleCallback {
    void onRangeSelected(int selected1, int selected2, int selected3);
}
