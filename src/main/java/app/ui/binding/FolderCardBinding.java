/*
 * Binds the folder card item layout, whose root is a CardView, to typed fields for its background
 * image, add-sub-categories icon, title and sub-heading. inflate builds the card and calls bind.
 * bind resolves each child by id in order and throws a NullPointerException naming the first id
 * that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FolderCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivAddSubCategories;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTitleFolder;

  /**
   * When called from bind, rootView and cvFolder are the same view, since both come from the one
   * cast root.
   */
  public FolderCardBinding(@NonNull CardView rootView, @NonNull CardView cvFolder,
      @NonNull ImageView ivAddSubCategories, @NonNull ImageView ivBgImage,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llHeadingLayout,
      @NonNull TextView tvSubHeading, @NonNull TextView tvTitleFolder) {
    this.rootView = rootView;
    this.ivAddSubCategories = ivAddSubCategories;
    this.ivBgImage = ivBgImage;
    this.tvSubHeading = tvSubHeading;
    this.tvTitleFolder = tvTitleFolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the card itself; with attachToParent true
   * the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FolderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_download_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is not looked up by id: the root itself is the card, so this cast throws
      // ClassCastException before any lookup if the root is not a CardView.
      CardView cvFolder = (CardView) rootView;

      // From here each lookup first overwrites id and then searches, so a break leaves id at the
      // failed lookup. For example, a missing iv_bg_image stops bind right after the
      // add-sub-categories check, and the error reports iv_bg_image.
      id = R.id.iv_add_sub_categories;
      ImageView ivAddSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubCategories == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_heading_layout;
      LinearLayout llHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_title_folder;
      TextView tvTitleFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFolder == null) {
        break missingId;
      }

      return new FolderCardBinding((CardView) rootView, cvFolder, ivAddSubCategories, ivBgImage,
          llContainer, llHeadingLayout, tvSubHeading, tvTitleFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
