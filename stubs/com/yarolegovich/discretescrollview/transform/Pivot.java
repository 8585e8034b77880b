/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview): the point of
 * an item that a transformer scales it around.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        float of(View view) {
            return this == LEFT ? 0f : this == CENTER ? view.getWidth() / 2f : view.getWidth();
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        float of(View view) {
            return this == TOP ? 0f : this == CENTER ? view.getHeight() / 2f : view.getHeight();
        }
    }
}
