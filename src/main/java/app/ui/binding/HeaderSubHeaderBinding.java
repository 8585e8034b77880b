/*
 * Wraps a header layout whose root ConstraintLayout holds a header text, an icon and a sub-header
 * text. Only bind is offered, so the view must already exist, for example from an include in
 * another layout. bind looks up the three children in order and throws on the first one missing.
 * The root and the icon are exposed as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class HeaderSubHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public HeaderSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerRoot, @NonNull TextView header, @NonNull ImageView icon,
      @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSubHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    missingId: {
      // The root serves as headerRoot. The cast throws ClassCastException before any child lookup
      // if the root is not a ConstraintLayout.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The icon id is read from butterknife.R, not the app's R. The layout's icon view must carry
      // that same id value for the lookup to succeed.
      id = butterknife.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // headerRoot is passed both as rootView and as headerRoot, so getRoot returns that same
      // view.
      return new HeaderSubHeaderBinding(headerRoot, headerRoot, header, icon, subHeader);
    }
    // For example, if header is found but icon is not, id still equals butterknife.R.id.icon, and
    // subHeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
