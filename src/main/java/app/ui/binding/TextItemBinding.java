/*
 * Abstract data binding for a list row with an icon, a container and two text views. The
 * constructor passes its first three arguments to ViewDataBinding and keeps the four views as
 * final fields. titleText and subtitleText are mutable fields kept beside the abstract setTitle
 * and setSubtitle, which subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final LinearLayout llContainer;
    public String subtitleText;
    public final TextView tvPrimary;
    public final TextView tvSecondary;
    public String titleText;

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * The view arguments are positional; tvPrimary and tvSecondary share a type, so swapping them
     * still compiles but wires the wrong text view to each field.
     */
    public TextItemBinding(Object obj, View view, int i, ImageView ivIcon, LinearLayout llContainer, TextView tvPrimary, TextView tvSecondary) {
        super(obj, view, i);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }
}
