// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by the registry):
// a plain view in the layouts' place; the app sets nothing on it.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
