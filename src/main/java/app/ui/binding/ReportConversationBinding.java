/*
 * Binds a report form layout. inflate expands report_conversation_layout, and bind looks up eight
 * required children under the root, then casts the root to ConstraintLayout. The children range
 * from the submit button and description field to the report-type list and the heading texts.
 * Lookup stops at the first id with no matching view and throws a NullPointerException carrying
 * that resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportConversationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditText descriptionEditText;

    /**
     * Bound from hr_1 and typed as a plain View, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Needs an adapter from the caller before it shows any rows.
     */
    @NonNull
    public final RecyclerView reportTypeList;

    @NonNull
    public final TextView headerDescriptionText;

    @NonNull
    public final TextView mainHeadingText;

    /**
     * Two TextView parameters sit side by side: headDescriptionText from tv_head_desc and
     * headerDescriptionText from tv_header_description. Because they share a type, swapping them
     * in a call would still compile, so bind passes them in this order.
     */
    public ReportConversationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton submitButton,
                                      @NonNull EditText descriptionEditText, @NonNull View divider,
                                      @NonNull ImageView closeIcon, @NonNull RecyclerView reportTypeList,
                                      @NonNull TextView headDescriptionText,
                                      @NonNull TextView headerDescriptionText, @NonNull TextView mainHeadingText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.descriptionEditText = descriptionEditText;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.reportTypeList = reportTypeList;
        this.headerDescriptionText = headerDescriptionText;
        this.mainHeadingText = mainHeadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the parent only shapes layout params. addView then attaches when asked,
     * and a true attachToParent with a null parent throws.
     */
    @NonNull
    public static ReportConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_conversation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportConversationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Each null lookup jumps past the return with id unchanged. For instance, with
        // et_description absent, id is R.id.et_description, and hr_1 onward are never searched.
        missingId: {
            id = R.id.btn_submit;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.et_description;
            EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditText == null) {
                break missingId;
            }

            id = R.id.hr_1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.rv_report_type;
            RecyclerView reportTypeList = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeList == null) {
                break missingId;
            }

            // tv_head_desc and tv_header_description are distinct ids, and both must exist for
            // binding to succeed.
            id = R.id.tv_head_desc;
            TextView headDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (headDescriptionText == null) {
                break missingId;
            }

            id = R.id.tv_header_description;
            TextView headerDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (headerDescriptionText == null) {
                break missingId;
            }

            id = R.id.tv_main_heading;
            TextView mainHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (mainHeadingText == null) {
                break missingId;
            }

            return new ReportConversationBinding((ConstraintLayout) rootView, submitButton, descriptionEditText,
                    divider, closeIcon, reportTypeList, headDescriptionText, headerDescriptionText, mainHeadingText);
        }
        // getResourceName gives the package-qualified id name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
