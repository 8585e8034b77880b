/*
 * Abstract data-binding base that forwards its first three arguments to ViewDataBinding and keeps
 * the one TextView a subclass supplies in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public TextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
    public final TextView text;
}
