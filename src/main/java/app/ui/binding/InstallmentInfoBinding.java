/*
 * Binds the layout_info_with_button_bottomsheet layout: a ConstraintLayout root holding a close
 * image, a status icon and four text views. inflate creates the tree and calls bind. bind looks up
 * the six children in order and then either builds the binding around the root or throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class InstallmentInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView installmentButton;

  @NonNull
  public final ImageView installmentStatusIcon;

  @NonNull
  public final TextView tvInstallmentDescription;

  @NonNull
  public final TextView tvInstallmentTitle;

  @NonNull
  public final TextView tvViewInstallments;

  public InstallmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView installmentButton,
      @NonNull ImageView installmentStatusIcon, @NonNull TextView tvInstallmentDescription,
      @NonNull TextView tvInstallmentTitle, @NonNull TextView tvViewInstallments) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.installmentButton = installmentButton;
    this.installmentStatusIcon = installmentStatusIcon;
    this.tvInstallmentDescription = tvInstallmentDescription;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvViewInstallments = tvViewInstallments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root with the parent's
    // layout parameters. Attachment, when asked for, happens in the next step, so the same root
    // reaches bind either way.
    View root = inflater.inflate(R.layout.layout_info_with_button_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id naming the view just searched for. Reaching
    // the return means all six were found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.installment_button;
      TextView installmentButton = ViewBindings.findChildViewById(rootView, id);
      if (installmentButton == null) {
        break missingId;
      }

      id = R.id.installment_status_icon;
      ImageView installmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_installment_description;
      TextView tvInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.tv_installment_title;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_installments;
      TextView tvViewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInstallments == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new InstallmentInfoBinding((ConstraintLayout) rootView, closeButton, installmentButton,
          installmentStatusIcon, tvInstallmentDescription, tvInstallmentTitle, tvViewInstallments);
    }
    // For example, if close_button is the first absent view, the message ends with its
    // id/close_button resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
