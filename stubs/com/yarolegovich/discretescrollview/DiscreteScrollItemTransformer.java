/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview): changes an
 * item by its position from the centre (-1 left, 0 centre, 1 right).
 */
package com.yarolegovich.discretescrollview;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
