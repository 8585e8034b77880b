/*
 * Binds the item_student layout, a LinearLayout row, to typed fields for its image, name, waiting
 * label and dots icon. inflate builds the row and passes it to bind. bind resolves four children
 * by id in order and throws a NullPointerException naming the first missing one. Otherwise it
 * wraps them in a new binding. No state is kept beyond the final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public final class StudentItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivDots;

    /**
     * Typed as CircularImageView from the shapeimageview library, so the view at iv_student_image
     * must be of that class or bind fails with ClassCastException.
     */
    public final CircularImageView ivStudentImage;

    public final TextView tvStudentName;

    public final TextView tvWaitingToJoin;

    public StudentItemBinding(LinearLayout rootView, ImageView ivDots,
            CircularImageView ivStudentImage, TextView tvStudentName, TextView tvWaitingToJoin) {
        this.rootView = rootView;
        this.ivDots = ivDots;
        this.ivStudentImage = ivStudentImage;
        this.tvStudentName = tvStudentName;
        this.tvWaitingToJoin = tvWaitingToJoin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentItemBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Example: if tv_student_name is missing, iv_dots and iv_student_image are found, id holds
        // R.id.tv_student_name at the break, and tv_waiting_to_join is never searched.
        missingId: {
            id = R.id.iv_dots;
            ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
            if (ivDots == null) {
                break missingId;
            }

            id = R.id.iv_student_image;
            CircularImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentImage == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_waiting_to_join;
            TextView tvWaitingToJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingToJoin == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new StudentItemBinding((LinearLayout) rootView, ivDots,
                    ivStudentImage, tvStudentName, tvWaitingToJoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
