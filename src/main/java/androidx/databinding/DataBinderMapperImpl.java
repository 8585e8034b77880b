package androidx.databinding;

import android.view.View;

/** The app's layout-to-binding table that DataBindingUtil reads (what the build's data-binding step generates). */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
