/*
 * Binds the item_selected_images layout, a CardView holding a container and two images. inflate
 * creates it, and bind finds the three children by id, failing with the first missing id's
 * resource name. Only the two images are kept as fields beside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedImageItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView selectedImage;

  /**
   * The field names differ from their ids: ivCancel, found by iv_cancel, becomes cancelButton, and
   * ivSelectedImage, found by iv_selected_image, becomes selectedImage. The container argument
   * gets no field.
   */
  public SelectedImageItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cvContainer,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSelectedImage) {
    this.rootView = rootView;
    this.cancelButton = ivCancel;
    this.selectedImage = ivSelectedImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_container;
      // The cv_container view is a ConstraintLayout even though the root is the CardView. The root
      // itself is not searched, so this view must be a descendant.
      ConstraintLayout cvContainer = ViewBindings.findChildViewById(rootView, R.id.cv_container);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_selected_image;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, R.id.iv_selected_image);
      if (ivSelectedImage == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout with another root type throws ClassCastException
      // here, after all lookups have passed.
      return new SelectedImageItemBinding((CardView) rootView, cvContainer, ivCancel,
          ivSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
