/*
 * Abstract data-binding base whose constructor takes a button, an image and two text views
 * alongside the usual arguments, and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CtaDialogBaseBinding extends ViewDataBinding {
    public CtaDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton primaryCta, AppCompatImageView image, TextView title,
            TextView description) {
        super(bindingComponent, root, localFieldCount);
    }
}
