/*
 * Binds a network status view whose root is a ConstraintLayout holding a loading ImageView and a
 * network-name TextView. Only bind is offered, so the caller must inflate the root or already hold
 * it. bind looks up ivLoading, then tvNetworkName, and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

public final class NetworkStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView loadingImage;

  public final TextView networkNameText;

  public NetworkStatusBinding(ConstraintLayout rootView,
      ImageView loadingImage, ConstraintLayout statusContainer,
      TextView networkNameText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.networkNameText = networkNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NetworkStatusBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // The root itself serves as the status container, so it needs no lookup and no id check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout statusContainer = (ConstraintLayout) rootView;

      id = R.id.tvNetworkName;
      TextView networkNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (networkNameText == null) {
        break missingId;
      }

      return new NetworkStatusBinding((ConstraintLayout) rootView, loadingImage, statusContainer,
          networkNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
