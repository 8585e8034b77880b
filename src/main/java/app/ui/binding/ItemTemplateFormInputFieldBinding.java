/*
 * Binds the item_template_form_input_field layout: a heading TextView, a value TextView and a
 * divider-like View under a ConstraintLayout root. inflate builds the views, bind finds the three
 * children in a fixed order and throws on the first missing one, and the constructor stores all of
 * them.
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

public final class ItemTemplateFormInputFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available here even if the layout uses a
   * subclass; anything more needs a cast.
   */
  @NonNull
  public final TextView etFieldValue;

  @NonNull
  public final TextView fieldHeading;

  /**
   * Plain View found by the hr_1 id, so only generic View methods apply.
   */
  @NonNull
  public final View hr1;

  public ItemTemplateFormInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etFieldValue, @NonNull TextView fieldHeading, @NonNull View hr1) {
    this.rootView = rootView;
    this.etFieldValue = etFieldValue;
    this.fieldHeading = fieldHeading;
    this.hr1 = hr1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateFormInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root parent-derived layout params; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_form_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateFormInputFieldBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A break leaves id on the child that was not found. For example, a missing fieldHeading
    // yields an error naming fieldHeading, and hr_1 is never searched.
    missingId: {
      id = R.id.et_field_value;
      TextView etFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (etFieldValue == null) {
        break missingId;
      }

      id = R.id.fieldHeading;
      TextView fieldHeading = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeading == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      // The root cast runs after the lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemTemplateFormInputFieldBinding((ConstraintLayout) rootView, etFieldValue,
          fieldHeading, hr1);
    }
    // Reached only through a break; the message carries the missing child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
