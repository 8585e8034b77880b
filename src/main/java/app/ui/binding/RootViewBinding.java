/*
 * Wraps a bare view as a ViewBinding whose root and content are the same object; bind rejects null
 * and performs no child lookups.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

public final class RootViewBinding implements ViewBinding {
  public final View rootView;

  public final View contentView;

  public RootViewBinding(View rootView, View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RootViewBinding bind(View rootView) {
    // A null argument fails here, with the message rootView, rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView, rootView);
  }
}
