/*
 * Binds the activity_student_error_list_info layout, a ConstraintLayout screen with a toolbar,
 * header and footer text, an error count, a recycler list and an add-student button. The
 * one-argument inflate uses no parent. The three-argument form lets the caller pick a parent and
 * whether to attach, and both end in bind. bind finds eight required children in a fixed order and
 * throws a NullPointerException with the resource name of the first missing one. Otherwise it
 * builds the binding from all eight.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class StudentErrorListInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddStudent;

    @NonNull
    public final View divider1;

    @NonNull
    public final TextView errorCount;

    @NonNull
    public final TextView footerDescription;

    /**
     * Declared as AppCompatTextView, so a plain TextView at headerText makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final RecyclerView rvStudentErrorList;

    /**
     * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar at that id does
     * not match the type and fails at lookup.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow bind's lookup order with the root first.
     */
    public StudentErrorListInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddStudent, @NonNull View divider1, @NonNull TextView errorCount,
            @NonNull TextView footerDescription, @NonNull AppCompatTextView headerText,
            @NonNull LinearLayout layoutForBackground, @NonNull RecyclerView rvStudentErrorList,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAddStudent = btnAddStudent;
        this.divider1 = divider1;
        this.errorCount = errorCount;
        this.footerDescription = footerDescription;
        this.headerText = headerText;
        this.rvStudentErrorList = rvStudentErrorList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout parameters declared on the root element are not generated at
        // inflation, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_student_error_list_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentErrorListInfoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Example: if layoutForBackground is missing, the five lookups before it succeed, id holds
        // R.id.layoutForBackground, and rvStudentErrorList and toolbar are never searched. That
        // view is required here even though no field keeps it.
        missingId: {
            id = R.id.btnAddStudent;
            Button btnAddStudent = ViewBindings.findChildViewById(rootView, id);
            if (btnAddStudent == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.errorCount;
            TextView errorCount = ViewBindings.findChildViewById(rootView, id);
            if (errorCount == null) {
                break missingId;
            }

            id = R.id.footerDescription;
            TextView footerDescription = ViewBindings.findChildViewById(rootView, id);
            if (footerDescription == null) {
                break missingId;
            }

            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.layoutForBackground;
            LinearLayout layoutForBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutForBackground == null) {
                break missingId;
            }

            id = R.id.rvStudentErrorList;
            RecyclerView rvStudentErrorList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentErrorList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and a different root element throws
            // ClassCastException.
            return new StudentErrorListInfoBinding((ConstraintLayout) rootView, btnAddStudent,
                    divider1, errorCount, footerDescription, headerText, layoutForBackground,
                    rvStudentErrorList, toolbar);
        }
        // getResourceName expands the id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
