/*
 * Holds typed references to the views of the add-your-address form so callers can read and fill
 * the address fields without repeated lookups. A caller gets an instance from inflate, which
 * builds the view tree and passes it to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up each expected child by id in a fixed order. It builds the binding only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class AddAddressBinding implements ViewBinding {
  /**
   * Root of the form and the value getRoot returns; bind fills it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar addAddressToolbar;

  @NonNull
  public final EditText etAddressLine1;

  @NonNull
  public final EditText etAddressLine2;

  @NonNull
  public final EditText etCityDistrict;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etLandmark;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final TextView tvStateSelection;

  /**
   * Assigns the views it receives to the final fields; bind calls it only after each lookup has
   * returned a non-null view, and passes the views in the same order it looked them up.
   */
  public AddAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar addAddressToolbar,
      @NonNull EditText etAddressLine1, @NonNull EditText etAddressLine2,
      @NonNull EditText etCityDistrict, @NonNull EditText etFullName, @NonNull EditText etLandmark,
      @NonNull EditText etMobile, @NonNull EditText etPinCode, @NonNull LinearLayout llAddressLine1,
      @NonNull LinearLayout llAddressLine2, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCityDistrict, @NonNull LinearLayout llEnterNo,
      @NonNull LinearLayout llFullName, @NonNull LinearLayout llLandmark,
      @NonNull LinearLayout llPinCode, @NonNull LinearLayout llState, @NonNull TextView saveButton,
      @NonNull CheckBox setDefault, @NonNull AppCompatTextView tvAddressLine1,
      @NonNull AppCompatTextView tvAddressLine2, @NonNull AppCompatTextView tvCityDistrict,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLandmark,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvPinCode,
      @NonNull AppCompatTextView tvState, @NonNull TextView tvStateSelection,
      @NonNull TextView yourAddressCantChange) {
    this.rootView = rootView;
    this.addAddressToolbar = addAddressToolbar;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etCityDistrict = etCityDistrict;
    this.etFullName = etFullName;
    this.etLandmark = etLandmark;
    this.etMobile = etMobile;
    this.etPinCode = etPinCode;
    this.llState = llState;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.tvStateSelection = tvStateSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root element's layout parameters against any
   * container, and the new view is left unattached.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the parent, if any, only supplies layout parameters, and the
   * returned view is the layout root rather than the parent; bind needs that root. The view is
   * then attached by hand when attachToParent is true, so a caller passing true must also pass a
   * non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_your_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one after another and stops at the first that has no matching view. For
   * example, if a layout had every view except et_mobile, the six lookups before it succeed, the
   * block is left with id set to R.id.et_mobile, and the exception message names that resource.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that just failed.
    int id;
    // Every failed lookup breaks out of this block; only the return at its end avoids the
    // exception that follows it.
    missingId: {
      id = R.id.addAddressToolbar;
      Toolbar addAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addAddressToolbar == null) {
        break missingId;
      }

      id = R.id.etAddressLine1;
      EditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etCityDistrict;
      EditText etCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etCityDistrict == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      // The resource id is et_mobile while the field is etMobile, so an error message for this
      // view shows the snake_case resource name.
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      // The row containers from here down must also be present in the layout: a missing one ends
      // bind with the exception, just as a missing input field does.
      id = R.id.llAddressLine1;
      LinearLayout llAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine1 == null) {
        break missingId;
      }

      id = R.id.llAddressLine2;
      LinearLayout llAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine2 == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCityDistrict;
      LinearLayout llCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llCityDistrict == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.llFullName;
      LinearLayout llFullName = ViewBindings.findChildViewById(rootView, id);
      if (llFullName == null) {
        break missingId;
      }

      id = R.id.llLandmark;
      LinearLayout llLandmark = ViewBindings.findChildViewById(rootView, id);
      if (llLandmark == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout llPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // The resource id save_button differs in style from the field name saveButton; error
      // messages use the resource name.
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.tvAddressLine1;
      AppCompatTextView tvAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      AppCompatTextView tvAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tvCityDistrict;
      AppCompatTextView tvCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistrict == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      AppCompatTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      AppCompatTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateSelection;
      TextView tvStateSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSelection == null) {
        break missingId;
      }

      id = R.id.yourAddressCantChange;
      TextView yourAddressCantChange = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressCantChange == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type shows
      // up here as a ClassCastException, not as the missing-id error.
      return new AddAddressBinding((LinearLayout) rootView, addAddressToolbar, etAddressLine1,
          etAddressLine2, etCityDistrict, etFullName, etLandmark, etMobile, etPinCode,
          llAddressLine1, llAddressLine2, llBtnDone, llCityDistrict, llEnterNo, llFullName,
          llLandmark, llPinCode, llState, saveButton, setDefault, tvAddressLine1, tvAddressLine2,
          tvCityDistrict, tvFullName, tvLandmark, tvMobileNumber, tvPinCode, tvState,
          tvStateSelection, yourAddressCantChange);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
