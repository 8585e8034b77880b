/*
 * Holds the views of the activity_new_folder layout: a LinearLayout root, a folder-name EditText,
 * a category-selection LinearLayout, a Toolbar and two TextViews. inflate creates the hierarchy
 * detached, optionally adds it to the parent, then hands it to bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id that is absent. The
 * constructor sets every field once.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.rios.aeqhq.R;

public final class ActivityNewFolderBinding implements ViewBinding {
  /**
   * This field is named root rather than rootView; getRoot returns it, and bind fills it by
   * casting the view it is given.
   */
  public final LinearLayout root;

  public final EditText etFolderName;

  public final LinearLayout llSelectCategory;

  public final Toolbar toolbar;

  public final TextView tvCategories;

  public final TextView tvCategory;

  public ActivityNewFolderBinding(LinearLayout root, EditText etFolderName,
      LinearLayout llSelectCategory, Toolbar toolbar,
      TextView tvCategories, TextView tvCategory) {
    this.root = root;
    this.etFolderName = etFolderName;
    this.llSelectCategory = llSelectCategory;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategory = tvCategory;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityNewFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated view itself rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewFolderBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves its id set for the error below.
    int id;
    missingId: {
      // The lookup order is et_folder_name, ll_select_category, toolbar, tv_categories,
      // tv_category. When several are absent, only the first in this order is reported.
      id = R.id.et_folder_name;
      EditText etFolderName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Casting rootView assumes it is a LinearLayout. The child casts above likewise throw
      // ClassCastException if a view with the right id has another type.
      return new ActivityNewFolderBinding((LinearLayout) rootView, etFolderName, llSelectCategory,
          toolbar, tvCategories, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
