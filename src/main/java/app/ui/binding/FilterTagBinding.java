/*
 * Wraps an inflated filter_tag view without any id lookup: inflate creates the view, and bind
 * casts the root to TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.rios.aeqhq.R;

/** View binding for filter_tag: one chip whose root is its label. */
public final class FilterTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private FilterTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // Both fields hold the same TextView, so a change made through tvTag shows on the root.
    this.tvTag = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTagBinding bind(@NonNull View rootView) {
    // A layout whose root is not a TextView fails here with ClassCastException, since bind checks
    // nothing else.
    return new FilterTagBinding((TextView) rootView);
  }
}
