package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data-binding base of the "got it" layout: its button text and its root row. */
public abstract class GotItBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView marksText;

    @NonNull
    public final LinearLayout gotItLayout;

    /**
     * The subclass hands in both views, and they are held as given for the life of the binding.
     */
    protected GotItBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView marksText, LinearLayout gotItLayout) {
        super(bindingComponent, root, localFieldCount);
        this.marksText = marksText;
        this.gotItLayout = gotItLayout;
    }
}
