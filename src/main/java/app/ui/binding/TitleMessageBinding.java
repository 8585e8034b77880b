/*
 * Abstract data-binding base for a layout with a title view and a message view. It passes the
 * component, root and local field count to ViewDataBinding, stores the two TextViews, and leaves
 * setTitle and setMessage to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleMessageBinding extends ViewDataBinding {

    public String title;
    public String message;

    public final TextView titleView;

    public final TextView messageView;

    public TitleMessageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);
}
