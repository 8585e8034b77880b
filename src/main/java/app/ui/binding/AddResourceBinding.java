/*
 * Binds a layout whose root is a LinearLayout to typed fields for an add-resource button, an icon,
 * a header text, a background layout and a placeholder view. bind searches for each child by id in
 * order and throws, naming the resource id, at the first one it cannot find. The container field
 * is the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class AddResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addResourceButton;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvHeaderText;

  public AddResourceBinding(@NonNull LinearLayout rootView, @NonNull Button addResourceButton,
      @NonNull View dummyView, @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlBackground, @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.addResourceButton = addResourceButton;
    this.dummyView = dummyView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.rlBackground = rlBackground;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method in this class, so callers must inflate the layout themselves and
   * pass its root.
   */
  @NonNull
  public static AddResourceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, which skips the return and reaches the exception
    // with id still set to the missing view's id.
    missingId: {
      id = R.id.button_add_resource;
      Button addResourceButton = ViewBindings.findChildViewById(rootView, id);
      if (addResourceButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The container is the root view itself. findChildViewById only searches below the root, so
      // the root is cast here instead of being looked up.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // rootView and llContainer receive the same LinearLayout object, so both fields refer to one
      // view.
      return new AddResourceBinding((LinearLayout) rootView, addResourceButton, dummyView, ivIcon, llContainer, rlBackground, tvHeaderText);
    }
    // Converts the failing id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
