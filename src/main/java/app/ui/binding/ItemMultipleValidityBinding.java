/*
 * Binds the item_multiple_validity row: a ConstraintLayout with delete and edit actions, a
 * promotion label and a validity title. bind looks up the four text views in order and builds the
 * binding only if each one is present. The first missing view is reported by resource name in a
 * NullPointerException.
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

public final class ItemMultipleValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView promotionLabel;

  @NonNull
  public final TextView validityTitle;

  /**
   * All four views are stored, in the same order that bind passes them.
   */
  public ItemMultipleValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull TextView promotionLabel,
      @NonNull TextView validityTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.promotionLabel = promotionLabel;
    this.validityTitle = validityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiple_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleValidityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // This ID is camelCase, unlike tv_delete and tv_edit, so it must be referenced exactly as
      // tvPromotionLabel.
      id = R.id.tvPromotionLabel;
      TextView promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      TextView validityTitle = ViewBindings.findChildViewById(rootView, id);
      if (validityTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ItemMultipleValidityBinding((ConstraintLayout) rootView, delete, edit,
          promotionLabel, validityTitle);
    }
    // If tv_delete and tv_edit are found but tvPromotionLabel is not, the message names
    // tvPromotionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
