/*
 * Binds a layout that has no required child views. bind only checks the root and wraps it as a
 * LinearLayout; inflate creates the layout and optionally attaches it first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddValidityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAddValidityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No one-argument inflate exists here, so callers always state a parent, possibly null, and
    // the attach flag.
    View root = inflater.inflate(R.layout.item_add_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddValidityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException. No child lookups happen, so a
    // missing id never makes this bind fail.
    LinearLayout rootLayout = (LinearLayout) rootView;
    return new ItemAddValidityBinding(rootLayout, rootLayout);
  }
}
