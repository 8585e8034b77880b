/*
 * Binds a validity and price-detail section. inflate builds the tree from its layout and passes it
 * to bind, which looks up nine required children by ID in a fixed order and stores each in a final
 * field. The first absent child ends binding with an exception naming its resource. Callers then
 * reach the price list, the two arrow buttons, the payable-amount texts and the validity row
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ValidityDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStudentPriceDetails;

  @NonNull
  public final LinearLayout llValidity;

  @NonNull
  public final RecyclerView rvPriceDetails;

  @NonNull
  public final ImageButton stepOneArrowDown;

  @NonNull
  public final ImageButton stepOneArrowUp;

  @NonNull
  public final TextView tvPromoted;

  @NonNull
  public final TextView tvStudentAmountPayable;

  @NonNull
  public final TextView tvStudentAmountPayableAmount;

  @NonNull
  public final TextView tvValidity;

  /**
   * Assigns the fields as given, with no checks. bind is the path that verifies each view exists
   * before calling here.
   */
  public ValidityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStudentPriceDetails, @NonNull LinearLayout llValidity,
      @NonNull RecyclerView rvPriceDetails, @NonNull ImageButton stepOneArrowDown,
      @NonNull ImageButton stepOneArrowUp, @NonNull TextView tvPromoted,
      @NonNull TextView tvStudentAmountPayable, @NonNull TextView tvStudentAmountPayableAmount,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.llStudentPriceDetails = llStudentPriceDetails;
    this.llValidity = llValidity;
    this.rvPriceDetails = rvPriceDetails;
    this.stepOneArrowDown = stepOneArrowDown;
    this.stepOneArrowUp = stepOneArrowUp;
    this.tvPromoted = tvPromoted;
    this.tvStudentAmountPayable = tvStudentAmountPayable;
    this.tvStudentAmountPayableAmount = tvStudentAmountPayableAmount;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached later by addView, so the returned binding wraps the inflated
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_validity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the absent ID in it for the message after
    // the block.
    missingId: {
      id = R.id.llStudentPriceDetails;
      LinearLayout llStudentPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStudentPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_validity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      // The view with ID rvPriceDetails must be a RecyclerView; any other view class fails the
      // typed assignment with ClassCastException.
      id = R.id.rvPriceDetails;
      RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDetails == null) {
        break missingId;
      }

      // Both arrow buttons are required, so a layout that has only one of them cannot be bound.
      id = R.id.stepOneArrowDown;
      ImageButton stepOneArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowDown == null) {
        break missingId;
      }

      id = R.id.stepOneArrowUp;
      ImageButton stepOneArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowUp == null) {
        break missingId;
      }

      id = R.id.tv_promoted;
      TextView tvPromoted = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoted == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayable;
      TextView tvStudentAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayableAmount;
      TextView tvStudentAmountPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ValidityDetailsBinding((LinearLayout) rootView, llStudentPriceDetails, llValidity,
          rvPriceDetails, stepOneArrowDown, stepOneArrowUp, tvPromoted, tvStudentAmountPayable,
          tvStudentAmountPayableAmount, tvValidity);
    }
    // getResourceName yields the package:type/entry name of the absent ID, which is used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
