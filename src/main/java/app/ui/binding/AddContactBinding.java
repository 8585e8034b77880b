/*
 * Builds a typed holder for an add-contact form by finding its child views under a given root.
 * bind checks a fixed list of twelve child ids in order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every id resolves does it cast the root and
 * build the binding. The constructor keeps the root, the three EditTexts and two of the mandatory
 * labels; the other views it receives only prove that the layout contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.app.R;

public final class AddContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatTextView mandatoryEmail;

  @NonNull
  public final AppCompatTextView mandatoryNumber;

  /**
   * Receives every view bind found but sets only six fields. llEmail, llMobile, llName, llRemove,
   * mandatoryName and the three TextViews are not held, so callers must reach them through
   * rootView.
   */
  public AddContactBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llName, @NonNull LinearLayout llRemove,
      @NonNull AppCompatTextView mandatoryEmail, @NonNull AppCompatTextView mandatoryName,
      @NonNull AppCompatTextView mandatoryNumber, @NonNull TextView tvEmail,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.mandatoryEmail = mandatoryEmail;
    this.mandatoryNumber = mandatoryNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so when a break leaves the labelled block it names the
    // missing view. Example: with et_email present and et_mobile absent, the block exits after the
    // second lookup and the message names et_mobile, even if later ids are also absent.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.mandatory_email;
      AppCompatTextView mandatoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryEmail == null) {
        break missingId;
      }

      id = R.id.mandatory_name;
      AppCompatTextView mandatoryName = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryName == null) {
        break missingId;
      }

      id = R.id.mandatory_number;
      AppCompatTextView mandatoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a ConstraintLayout
      // therefore gives a ClassCastException, not the missing-view message.
      return new AddContactBinding((ConstraintLayout) rootView, etEmail, etMobile, etName, llEmail,
          llMobile, llName, llRemove, mandatoryEmail, mandatoryName, mandatoryNumber, tvEmail,
          tvMobile, tvName);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/et_mobile. If the id has no resource name, Resources throws NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
