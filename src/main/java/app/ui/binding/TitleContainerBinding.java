/*
 * Abstract data-binding base that keeps a title TextView and a LinearLayout container, passing its
 * first three constructor arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {
    public final TextView titleText;

    public final LinearLayout container;

    public TitleContainerBinding(Object localInflater, View localRoot, int localFieldCount,
        TextView titleText, LinearLayout container) {
        super(localInflater, localRoot, localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }
}
