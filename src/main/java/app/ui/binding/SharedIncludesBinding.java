/*
 * Declares an abstract data binding that holds three nested include bindings on top of the
 * ViewDataBinding base state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SharedIncludesBinding extends ViewDataBinding {
    @NonNull
    public final TitleSubtitleBinding layoutMessageSent;

    @NonNull
    public final TextItemBinding footerInclude;

    @NonNull
    public final SceneTextBinding layoutMessageReceived;

    /**
     * The includes arrive in the order received, sent, footer, which differs from the field order.
     * The first three arguments go straight to ViewDataBinding.
     */
    public SharedIncludesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SceneTextBinding layoutMessageReceived, TitleSubtitleBinding layoutMessageSent,
            TextItemBinding footerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMessageReceived = layoutMessageReceived;
        this.layoutMessageSent = layoutMessageSent;
        this.footerInclude = footerInclude;
    }
}
