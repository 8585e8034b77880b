/*
 * Binds the test-folder list item. inflate builds the layout without attaching it, adds it to the
 * parent if asked, and hands it to bind. bind requires seven children in a fixed order and updates
 * one id variable before each lookup. It either builds the binding or throws naming the first
 * missing child. The icons, the radio button, the two text views and the divider are kept as
 * fields alongside the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class TestFolderItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivChevronRight;

    @NonNull
    public final ImageView ivFolder;

    @NonNull
    public final RadioButton rbSelectTestFolder;

    @NonNull
    public final TextView tvFolderTitle;

    @NonNull
    public final TextView tvTestFolderCount;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive from bind already null-checked, in the same order as the lookups.
     */
    public TestFolderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChevronRight, @NonNull ImageView ivFolder,
            @NonNull LinearLayout llRbIvHolder, @NonNull RadioButton rbSelectTestFolder,
            @NonNull TextView tvFolderTitle, @NonNull TextView tvTestFolderCount,
            @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.ivChevronRight = ivChevronRight;
        this.ivFolder = ivFolder;
        this.rbSelectTestFolder = rbSelectTestFolder;
        this.tvFolderTitle = tvFolderTitle;
        this.tvTestFolderCount = tvTestFolderCount;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the item root; when asked, addView attaches it
        // by hand afterwards.
        View root = inflater.inflate(R.layout.listitem_folder_test_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestFolderItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.iv_chevron_right;
            ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChevronRight == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.iv_folder;
            ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.ll_rb_iv_holder;
            // ll_rb_iv_holder is required like the rest: a layout without it fails bind.
            LinearLayout llRbIvHolder = ViewBindings.findChildViewById(rootView, id);
            if (llRbIvHolder == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.rb_select_test_folder;
            // Example: if rb_select_test_folder is missing, the first three lookups pass, id is
            // left on rb_select_test_folder, and the message names it.
            RadioButton rbSelectTestFolder = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectTestFolder == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_folder_title;
            TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderTitle == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_test_folder_count;
            TextView tvTestFolderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFolderCount == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.view_divider_1;
            // Typed as plain View, so any view class with this id is accepted.
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of listitem_folder_test_ui.
            return new TestFolderItemBinding((ConstraintLayout) rootView, ivChevronRight, ivFolder,
                    llRbIvHolder, rbSelectTestFolder, tvFolderTitle, tvTestFolderCount,
                    viewDivider1);
        }
        // Reached only by a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
