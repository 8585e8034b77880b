/*
 * Abstract data-binding base for a layout with three image views and two plain views, passing the
 * binding component, root view and local field count straight to ViewDataBinding and exposing the
 * view references as final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final View viewOne;
    public final View viewTwo;

    public ImageBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final ImageView imageOne,
            final ImageView imageTwo,
            final ImageView imageThree,
            final TextView highTxt,
            final TextView mainTxt,
            final TextView topLeft,
            final TextView lowTxt,
            final TextView outerTxt,
            final View viewOne,
            final View viewTwo
    ) {
        // The component, root and field count go only to ViewDataBinding, and this class keeps
        // none of them itself.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }
}
