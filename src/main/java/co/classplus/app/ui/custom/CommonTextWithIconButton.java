package co.classplus.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text button that carries an icon beside its label. */
public class CommonTextWithIconButton extends AppCompatTextView {
    /**
     * Layout inflation calls the two-argument constructor, so only that one lets XML attributes
     * reach the base view.
     */
    public CommonTextWithIconButton(Context context) {
        super(context);
    }

    public CommonTextWithIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
