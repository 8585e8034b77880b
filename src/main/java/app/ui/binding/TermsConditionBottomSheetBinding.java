/*
 * Binds the terms-and-conditions bottom sheet from bottomsheet_terms_condition, a LinearLayout
 * root with a button row and five texts for heading, sub-heading, description, cancel and update.
 * inflate builds the tree, and bind casts the root, then resolves ll_btns and the five text ids in
 * order, throwing a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class TermsConditionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subHeadingText;

  @NonNull
  public final TextView updateText;

  public TermsConditionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBtns,
      @NonNull TextView cancelText, @NonNull TextView descText, @NonNull TextView headingText,
      @NonNull TextView subHeadingText, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.descText = descText;
    this.headingText = headingText;
    this.subHeadingText = subHeadingText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the sheet's own root for bind, then adds
    // it to parent by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionBottomSheetBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because findChildViewById looks only below the root;
    // a root that is not a LinearLayout throws ClassCastException before any lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      // R.id.tv_cancel is one id shared across layouts; here it must be a TextView, while the
      // late-submission sheet reads the same id as a Button.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // The root LinearLayout fills both the rootView and rootLayout parameters.
      return new TermsConditionBottomSheetBinding(rootLayout, rootLayout, llBtns, cancelText,
          descText, headingText, subHeadingText, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
