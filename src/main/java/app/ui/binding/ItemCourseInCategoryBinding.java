/*
 * Binds the item_course_in_category layout under a ConstraintLayout root. inflate builds the
 * views, bind requires an icon ImageView, a selected_item ImageView and a category TextView, and
 * the constructor stores all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemCourseInCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * A separate ImageView from ivCategoryIcon, found by the selected_item id.
   */
  @NonNull
  public final ImageView selectedItem;

  @NonNull
  public final TextView tvCategory;

  public ItemCourseInCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull ImageView selectedItem,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.selectedItem = selectedItem;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from the parent without
    // adding it. The addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_in_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, if
    // selected_item is absent, id equals R.id.selected_item and tv_category is never searched.
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once all children are found.
      return new ItemCourseInCategoryBinding((ConstraintLayout) rootView, ivCategoryIcon,
          selectedItem, tvCategory);
    }
    // Reached only through a break; the resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
