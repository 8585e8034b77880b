/*
 * Gives typed access to the views of the options bottom sheet: its header and content containers,
 * the apply button, a progress bar, a category list and title texts. inflate creates the layout
 * detached, attaches it if asked, and hands it to bind. bind looks up nine children in a fixed
 * order and either returns the holder or throws an exception naming the first missing ID. The card
 * around the apply button must exist but is not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsBottomSheetBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnApplyFilter;

    public final ImageView ivBack;

    public final LinearLayout llContent;

    public final LinearLayout llHeader;

    public final ProgressBar progressBar;

    public final RecyclerView rvCategories;

    public final TextView subTitle;

    public final TextView title;

    /**
     * buttonCardview is only required to exist; it is not stored in a field.
     */
    public OptionsBottomSheetBinding(RelativeLayout rootView, Button btnApplyFilter,
            CardView buttonCardview, ImageView ivBack, LinearLayout llContent, LinearLayout llHeader,
            ProgressBar progressBar, RecyclerView rvCategories, TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.llHeader = llHeader;
        this.progressBar = progressBar;
        this.rvCategories = rvCategories;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OptionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView means the view passed to bind is always the
        // inflated layout, not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_options_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionsBottomSheetBinding bind(View rootView) {
        int id;
        // Every lookup that returns null breaks out here with id left at the failing ID. Lookups
        // after it never run, so only the first missing view is reported even if several are
        // absent.
        missingId: {
            id = R.id.btn_apply_filter;
            Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilter == null) {
                break missingId;
            }
            id = R.id.button_cardview;
            CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
            if (buttonCardview == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }
            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            // This ID is read from butterknife.R rather than the app's R class. The lookup matches
            // whichever child of the layout carries that ID value.
            id = butterknife.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the layout root to be a RelativeLayout; another root type throws
            // ClassCastException instead of the missing-view exception.
            return new OptionsBottomSheetBinding((RelativeLayout) rootView, btnApplyFilter, buttonCardview, ivBack, llContent, llHeader, progressBar, rvCategories, subTitle, title);
        }
        // getResourceName turns the integer ID into its full resource name for the message, and
        // throws Resources.NotFoundException itself if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
