/*
 * Binds the free-test attempt-count bottom sheet layout to typed views. inflate builds the layout
 * and passes the root to bind. bind resolves eleven child views by id in a fixed order and throws
 * a NullPointerException naming the first one that is absent. Seven references are kept as fields:
 * the root, the attempts input, the close button, the two dividers, the unlimited check box and
 * the save view. The remaining five views are required by bind but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BottomSheetFreeTestAttemptCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText attemptsInput;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final CheckBox unlimitedCheckBox;

    @NonNull
    public final TextView saveButton;

    /**
     * Parameters follow bind's lookup order, not the field order, and the save view arrives as a
     * TextView. llSave, llTitle, rvCategories, tvNoOfAttempts and tvTitle are received but
     * assigned to no field.
     */
    public BottomSheetFreeTestAttemptCountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView saveButton, @NonNull CheckBox unlimitedCheckBox,
            @NonNull ImageView closeButton, @NonNull EditText attemptsInput,
            @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
            @NonNull LinearLayout rvCategories, @NonNull TextView tvNoOfAttempts,
            @NonNull TextView tvTitle, @NonNull View divider, @NonNull View divider1) {
        this.rootView = rootView;
        this.attemptsInput = attemptsInput;
        this.closeButton = closeButton;
        this.divider = divider;
        this.divider1 = divider1;
        this.unlimitedCheckBox = unlimitedCheckBox;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFreeTestAttemptCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater returns the new root rather than the parent,
        // then attaches by hand; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFreeTestAttemptCountBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The id variable always holds the id last tried, so after a break it names the first
        // missing view in this order.
        missingId: {
            id = R.id.btn_save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cb_unlimited_check;
            CheckBox unlimitedCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedCheckBox == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.et_no_of_attempts;
            EditText attemptsInput = ViewBindings.findChildViewById(rootView, id);
            if (attemptsInput == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // rv_categories is read as a LinearLayout; if the layout declares another view type
            // for this id, the assignment throws ClassCastException instead of the missing-view
            // error.
            id = R.id.rv_categories;
            LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.tv_no_of_attempts;
            TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfAttempts == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The two divider ids are written in different styles (view_divider and viewDivider1),
            // and each must match the layout's id exactly for the lookup to succeed.
            id = R.id.viewDivider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException once every
            // lookup has passed.
            return new BottomSheetFreeTestAttemptCountBinding((LinearLayout) rootView, saveButton,
                    unlimitedCheckBox, closeButton, attemptsInput, llSave, llTitle, rvCategories,
                    tvNoOfAttempts, tvTitle, divider, divider1);
        }
        // Builds the error message from the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
