package androidx.databinding;

import android.view.View;

import app.ui.binding.FragmentSharePostsBinding;
import app.ui.binding.GotItDialogBinding;
import app.ui.binding.InlineVideoItemBindingImpl;
import app.ui.binding.LocaleItemBinding;
import app.ui.binding.PageInfoBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.TitleSubtitleBinding2;
import co.rios.aeqhq.R;

/**
 * The app's layout-to-binding table that DataBindingUtil reads (what the build's data-binding
 * step generates): each data-binding layout and the binding class that maps its views.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_language) {
            return new LocaleItemBinding(component, view);
        } else if (layoutId == R.layout.fragment_login_pager) {
            return new PageInfoBinding(component, view);
        } else if (layoutId == R.layout.posters_fragment) {
            return new FragmentSharePostsBinding(component, view);
        } else if (layoutId == R.layout.grow_institute_tooltip_layout) {
            return new GotItDialogBinding(component, view);
        } else if (layoutId == R.layout.item_header_bundle_layout) {
            return new TitleSubtitleBinding2(component, view);
        } else if (layoutId == R.layout.item_inline_video) {
            return new InlineVideoItemBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sign_up_v2) {
            return new SignUpBinding(component, view);
        }
        throw new IllegalArgumentException("No data binding for layout "
                + view.getResources().getResourceEntryName(layoutId));
    }
}
