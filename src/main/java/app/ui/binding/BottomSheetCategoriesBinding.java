/*
 * Binds the bottom_sheet_categories layout, whose LinearLayout root holds a save button, a close
 * icon, a RecyclerView of categories, two text views and two divider views. inflate builds the
 * views and hands the root to bind. bind looks up nine children by id in a fixed order and fails
 * on the first absent one. ll_save and ll_title must be present during the lookup but are not kept
 * as fields, so the object exposes seven children plus the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BottomSheetCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are typed as plain View, so only generic View methods such as visibility changes
   * are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Takes every child bind found, including the two LinearLayouts, so the argument order mirrors
   * the lookups; only the eight references assigned below are kept.
   */
  public BottomSheetCategoriesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView closeButton, @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvSubCategory,
      @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.rvCategories = rvCategories;
    this.tvSubCategory = tvSubCategory;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the layout root gets parent-derived layout
    // params, then adds it only if asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just searched. For example, a missing rv_categories leaves id equal to
    // R.id.rv_categories for the message.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Must exist for bind to succeed even though the binding does not store it; removing it from
      // the layout makes bind throw.
      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Last required child. Only when all nine lookups succeed does control reach the return
      // below.
      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once all children were found.
      return new BottomSheetCategoriesBinding((LinearLayout) rootView, btnSave, closeButton, llSave,
          llTitle, rvCategories, tvSubCategory, tvTitle, viewDivider, viewDivider1);
    }
    // Reached only through a break; getResourceName gives the full package:type/name string used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
