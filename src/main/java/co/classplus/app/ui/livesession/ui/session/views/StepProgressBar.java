/*
 * A LinearLayout whose child views act as progress dots; each child's selected state shows whether
 * its step has been reached.
 */
package co.classplus.app.ui.livesession.ui.session.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The session settings' step indicator. */
public class StepProgressBar extends LinearLayout {
    public StepProgressBar(Context context) {
        super(context);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the dots up to this one; -1 clears them all. */
    public void setCurrentProgressDot(int dot) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is selected when i <= dot. With dot 2, children 0, 1 and 2 are selected, and
            // a dot past the last child selects them all.
            getChildAt(i).setSelected(i <= dot);
        }
    }
}
