/*
 * Wraps the activity_store_common_web_view layout, whose root is a RelativeLayout, in a
 * ViewBinding. The inflate overloads build the view tree and pass it to bind, which checks that
 * the fragment_container child exists before the binding is created. getRoot then returns that
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ActivityStoreCommonWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityStoreCommonWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent, when given, only supplies layout params,
    // and attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCommonWebViewBinding bind(@NonNull View rootView) {
    FrameLayout fragmentContainer =
        ViewBindings.findChildViewById(rootView, R.id.fragment_container);
    // The message carries the resource name of the missing ID, looked up through the root's
    // Resources.
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new ActivityStoreCommonWebViewBinding((RelativeLayout) rootView, fragmentContainer);
  }
}
