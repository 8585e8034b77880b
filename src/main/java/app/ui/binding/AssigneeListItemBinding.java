/*
 * Binds the item_assignee_list_live layout to typed view fields. inflate creates the view tree and
 * hands its root to bind, which looks up three child views by id and throws if any is absent. The
 * root LinearLayout is exposed twice, as rootView and as assigneeContainer, so both fields always
 * point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.rios.aeqhq.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssigneeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final LinearLayout assigneeContainer;

  @NonNull
  public final TextView assigneeName;

  public AssigneeListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage,
      @NonNull ImageView selectedImage, @NonNull LinearLayout assigneeContainer,
      @NonNull TextView assigneeName) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.selectedImage = selectedImage;
    this.assigneeContainer = assigneeContainer;
    this.assigneeName = assigneeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssigneeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and that root is
    // what bind needs. parent still supplies layout params, and attaching is done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assignee_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssigneeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_assignee_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.iv_assignee_profile);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.iv_assignee_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, R.id.iv_assignee_selected);
      if (selectedImage == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so no id check guards it. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout assigneeContainer = (LinearLayout) rootView;

      id = R.id.tv_assignee_name;
      TextView assigneeName = ViewBindings.findChildViewById(rootView, R.id.tv_assignee_name);
      if (assigneeName == null) {
        break missingId;
      }

      return new AssigneeListItemBinding((LinearLayout) rootView, profileImage, selectedImage,
          assigneeContainer, assigneeName);
    }
    // This is reached only through a break, so id holds the first lookup that came back null. For
    // example, it names tv_assignee_name when both image views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
