/*
 * Binds the payments screen, a LinearLayout root with a toolbar, a tab layout and a view pager,
 * plus several header views and an included help-videos layout. Inflating goes through inflate,
 * which hands the detached root to bind and optionally adds it to the parent. bind requires seven
 * views to exist. It looks them up in order and throws a NullPointerException that names the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.tabs.TabLayout;

public final class PaymentsBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Found under R.id.tab_layout_payments, an ID not named after the field.
     */
    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    /**
     * Found under R.id.view_pager_payments.
     */
    public final ViewPager viewPager;

    public PaymentsBinding(
        LinearLayout root,
        CardView cvTutors,
        CircularImageView ivDp,
        HelpVideosBinding llHelpVideos,
        TabLayout tabLayout,
        Toolbar toolbar,
        TextView tvName,
        ViewPager viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no parent layout params and is never attached.
     */
    public static PaymentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root that bind expects.
        // Attaching with a null parent would throw.
        android.view.View root = inflater.inflate(R.layout.activity_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentsBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            id = R.id.cv_tutors;
            CardView cvTutors = ViewBindings.findChildViewById(rootView, id);
            if (cvTutors == null) {
                break missingId;
            }

            id = R.id.iv_dp;
            CircularImageView ivDp = ViewBindings.findChildViewById(rootView, id);
            if (ivDp == null) {
                break missingId;
            }

            id = R.id.ll_help_videos;
            // Looked up as a plain View, then passed to HelpVideosBinding.bind, whose result is
            // what the binding receives.
            View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
            if (llHelpVideos == null) {
                break missingId;
            }
            HelpVideosBinding llHelpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

            id = R.id.tab_layout_payments;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_pager_payments;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs last, so it throws ClassCastException only when every child was
            // found but the root is not a LinearLayout.
            return new PaymentsBinding(
                (LinearLayout) rootView,
                cvTutors,
                ivDp,
                llHelpVideosBinding,
                tabLayout,
                toolbar,
                tvName,
                viewPager
            );
        }
        // id holds the ID of the failing lookup. A missing tab layout, for example, reports
        // tab_layout_payments, not tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
