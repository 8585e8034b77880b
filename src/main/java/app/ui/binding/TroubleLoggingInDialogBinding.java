/*
 * Binds the dialog_trouble_logging_in layout, a CardView with a button, a divider and two texts.
 * inflate creates the tree, and bind finds four children by id in order, then builds the binding
 * or throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import co.rios.aeqhq.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TroubleLoggingInDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found by the btnOkay id and typed AppCompatButton, so the layout must use that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton okayButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the ids, while field names differ: btnOkay becomes okayButton, divider
   * becomes dividerView, tvDescriptionMessage becomes descriptionText, and tvTitle becomes
   * titleText.
   */
  public TroubleLoggingInDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOkay,
      @NonNull View divider, @NonNull TextView tvDescriptionMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.okayButton = btnOkay;
    this.dividerView = divider;
    this.descriptionText = tvDescriptionMessage;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleLoggingInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card gets no parent layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleLoggingInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trouble_logging_in, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleLoggingInDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOkay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, R.id.btnOkay);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, R.id.tvDescriptionMessage);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs last, so a non-CardView root fails here with ClassCastException.
      return new TroubleLoggingInDialogBinding((CardView) rootView, btnOkay, divider,
          tvDescriptionMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
