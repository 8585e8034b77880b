/*
 * Binds the questions layout: a title, a subtitle, a text input and a RecyclerView. inflate
 * creates the view tree and hands it to bind. bind resolves the four children in order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class LayoutQuestionsBinding implements ViewBinding {
    @NonNull
    public final EditText etOption;

    @NonNull
    public final RecyclerView rvQuestions;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Returned by getRoot. It comes from casting the view given to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    public LayoutQuestionsBinding(@NonNull LinearLayout rootView, @NonNull EditText etOption,
                                   @NonNull RecyclerView rvQuestions, @NonNull TextView tvSubTitle,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etOption = etOption;
        this.rvQuestions = rvQuestions;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuestionsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent-derived layout params, then attached only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuestionsBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups break out of this block with id naming the view that was not found.
        missingId: {
            // Lookups run in this fixed order, so with several views missing, the input field's
            // absence is reported first.
            id = R.id.et_option;
            EditText etOption = ViewBindings.findChildViewById(rootView, id);
            if (etOption == null) {
                break missingId;
            }

            id = R.id.rv_questions;
            RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestions == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four children were found. The root is cast to LinearLayout
            // here.
            return new LayoutQuestionsBinding((LinearLayout) rootView, etOption, rvQuestions,
                    tvSubTitle, tvTitle);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
