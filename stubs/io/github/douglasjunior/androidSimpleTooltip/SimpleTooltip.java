// Stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip, not served by the
// registry): shows the given content view in a popup next to its anchor, in the chosen background
// colour, until it is dismissed (by the app, or by a touch outside when that is set).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class SimpleTooltip {
    /** Arrow directions: an arrow on top puts the tooltip below its anchor. */
    public static final int ARROW_LEFT = 0, ARROW_TOP = 1, ARROW_RIGHT = 2, ARROW_BOTTOM = 3;

    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        popup = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.modal);
        popup.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popup.setAnimationStyle(builder.animated ? -1 : 0);
        if (builder.dismissOnInsideTouch) builder.contentView.setOnClickListener(v -> dismiss());
    }

    /** Shows the tooltip once its anchor is attached to a window (a screen's onCreate may call it). */
    public void show() {
        if (builder.anchorView == null) return;
        builder.anchorView.post(() -> {
            if (builder.anchorView.getWindowToken() == null) return;
            int height = builder.contentView.getMeasuredHeight();
            int y = builder.arrowDirection == ARROW_BOTTOM
                    ? -(builder.anchorView.getHeight() + height + builder.margin) : builder.margin;
            popup.showAsDropDown(builder.anchorView, 0, y);
        });
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int backgroundColor;
        private CharSequence text;
        private int textColor;
        private int margin;
        private int arrowDirection = ARROW_TOP;
        private boolean dismissOnOutsideTouch = true, dismissOnInsideTouch = true, modal, showArrow = true, animated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) { this.anchorView = anchorView; return this; }

        /** The view shown; textViewId names a TextView in it for a text, 0 for none. */
        public Builder contentView(View contentView, int textViewId) { this.contentView = contentView; return this; }

        public Builder backgroundColor(int color) { this.backgroundColor = color; return this; }

        public Builder margin(int margin) { this.margin = margin; return this; }

        public Builder dismissOnOutsideTouch(boolean dismiss) { this.dismissOnOutsideTouch = dismiss; return this; }

        public Builder dismissOnInsideTouch(boolean dismiss) { this.dismissOnInsideTouch = dismiss; return this; }

        public Builder modal(boolean modal) { this.modal = modal; return this; }

        /**
         * Ignored here: no arrow is ever drawn, whereas the library draws one unless this is
         * false.
         */
        public Builder showArrow(boolean showArrow) { this.showArrow = showArrow; return this; }

        public Builder animated(boolean animated) { this.animated = animated; return this; }

        public Builder arrowDirection(int direction) { this.arrowDirection = direction; return this; }

        /** A text shown when no content view is given. */
        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder textColor(int color) { this.textColor = color; return this; }

        /** Gravity.TOP puts the tooltip above its anchor; any other, below. */
        public Builder gravity(int gravity) { return arrowDirection(gravity == android.view.Gravity.TOP ? ARROW_BOTTOM : ARROW_TOP); }

        /** No width limit, arrow colour or overlay here: kept as the calls' form only. */
        public Builder maxWidth(float maxWidth) { return this; }

        public Builder arrowColor(int color) { return this; }

        public Builder transparentOverlay(boolean overlay) { return this; }

        public SimpleTooltip build() {
            if (contentView == null && text != null) {
                android.widget.TextView textView = new android.widget.TextView(context);
                textView.setText(text);
                textView.setTextColor(textColor);
                contentView = textView;
            }
            if (contentView == null) contentView = new View(context);
            return new SimpleTooltip(this);
        }
    }
}
