/*
 * Holds typed references to a payment method list item: a method icon, a selection indicator image
 * and a payment type label under a constraint-layout root. inflate builds the item detached,
 * optionally adds it to the parent and passes the root to bind. bind resolves the three children
 * in order and calls the constructor only when all are present. Otherwise it throws a
 * NullPointerException that names the missing id.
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

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * Looked up under the id selected_item, not under a name matching the field.
   */
  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Stores references only; bind supplies views it has already verified.
   */
  public PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentMethod, @NonNull ImageView selectedIndicator,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.ivPaymentMethod = ivPaymentMethod;
    this.selectedIndicator = selectedIndicator;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    // If selected_item is missing, control leaves after the second lookup, and the message names
    // that id rather than tv_payment_type.
    missingId: {
      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, ivPaymentMethod,
          selectedIndicator, tvPaymentType);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
