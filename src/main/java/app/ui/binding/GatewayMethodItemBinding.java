/*
 * Binds one inflated payment method row by finding its logo image and name text under the row's
 * LinearLayout root. inflate creates the row from item_gateway_method and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/** Binding for one payment method row of a gateway (item_gateway_method): its logo and name. */
public final class GatewayMethodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMethodImage;

  @NonNull
  public final TextView tvMethodName;

  private GatewayMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMethodImage,
      @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.ivMethodImage = ivMethodImage;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself rather than the parent, so bind
    // gets the right root. The row is then added to parent by hand when the caller asks for it.
    View root = inflater.inflate(R.layout.item_gateway_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayMethodItemBinding bind(@NonNull View rootView) {
    ImageView ivMethodImage = ViewBindings.findChildViewById(rootView, R.id.iv_method_image);
    TextView tvMethodName = ViewBindings.findChildViewById(rootView, R.id.tv_method_name);
    if (ivMethodImage == null || tvMethodName == null) {
      // Both views are looked up before this check, so when both are absent the message names
      // iv_method_image, the first one tested.
      int id = ivMethodImage == null ? R.id.iv_method_image : R.id.tv_method_name;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new GatewayMethodItemBinding((LinearLayout) rootView, ivMethodImage, tvMethodName);
  }
}
