/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview): scales the
 * centred item to maxScale and the items beside it down to minScale, around the pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollItemTransformer;

public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;
    private float minScale = 0.8f;
    private float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(pivotX.of(item));
        item.setPivotY(pivotY.of(item));
        float scale = maxScale - (maxScale - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) { transformer.maxScale = scale; return this; }
        public Builder setMinScale(float scale) { transformer.minScale = scale; return this; }
        public Builder setPivotX(Pivot.X pivot) { transformer.pivotX = pivot; return this; }
        public Builder setPivotY(Pivot.Y pivot) { transformer.pivotY = pivot; return this; }
        public ScaleTransformer build() { return transformer; }
    }
}
