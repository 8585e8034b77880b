/*
 * Binds the student error list item: a ConstraintLayout root with a CircularImageView avatar and
 * TextViews for a user's name and type. inflate loads R.layout.item_student_error_list and
 * delegates to bind. bind requires all three children and, if any is missing, throws naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public final class ItemStudentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  /**
   * All three children are stored. userName and userType share a type, so swapping them still
   * compiles but binds the wrong text.
   */
  public ItemStudentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView userType) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand means the method returns the item root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Lookups run avatar, then name, then type; the first null one ends the block, and its id is
    // reported below.
    missingId: {
      id = R.id.ivUserDP;
      CircularImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemStudentErrorBinding((ConstraintLayout) rootView, userAvatar, userName,
          userType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
