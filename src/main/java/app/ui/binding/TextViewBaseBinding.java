/*
 * Base for a data binding whose only view field is textView. The subclass constructor passes the
 * binding component, root and local field count on to ViewDataBinding and hands over the TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data-binding base of a layout with one TextView. */
public abstract class TextViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected TextViewBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
