/*
 * Declares the abstract data-binding base for the fragment_login_pager layout, keeping the icon,
 * title and subtitle views and leaving inflation to ViewDataBinding. Callers use the
 * three-argument inflate, which forwards to the deprecated four-argument overload with
 * DataBindingUtil's default component, and that overload has inflateInternal inflate the layout
 * and build the binding object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public abstract class FragmentLoginPagerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding and keeps the
     * three views it was handed, which must arrive in icon, title, subtitle order.
     */
    public FragmentLoginPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
                                          TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                 boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_pager, parent, attachToParent,
                component);
    }

}
