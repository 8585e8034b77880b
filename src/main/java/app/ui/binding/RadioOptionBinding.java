/*
 * Binds one radio-option item from item_radio_options, whose root is a CardView holding a
 * LinearLayout row and a RadioButton. inflate creates the item, and bind casts the root before
 * finding ll_rb and rb_option, failing with a NullPointerException that names the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout llRb;

  @NonNull
  public final RadioButton rbOption;

  public RadioOptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llRb, @NonNull RadioButton rbOption) {
    this.rootView = rootView;
    this.llRb = llRb;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added manually after
    // inflation so that bind receives the item root.
    View root = inflater.inflate(R.layout.item_radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than looked up because findChildViewById searches only
    // below the root; a non-CardView root throws ClassCastException before any child lookup.
    CardView cardView = (CardView) rootView;
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ll_rb;
      LinearLayout llRb = ViewBindings.findChildViewById(rootView, id);
      if (llRb == null) {
        break missingId;
      }

      id = R.id.rb_option;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      // The same CardView fills both the root and the card parameters.
      return new RadioOptionBinding(cardView, cardView, llRb, rbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
