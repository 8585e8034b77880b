/*
 * Wraps the batch list layout, whose root is a SwipeRefreshLayout, together with a nested binding
 * for the included batch layout. inflate builds the tree and hands it to bind, which finds the
 * included view by id and builds its binding before constructing this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BatchListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final BatchLayoutBinding layoutBatch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public BatchListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BatchLayoutBinding layoutBatch, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutBatch = layoutBatch;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, then attaches it by
   * hand; passing true with a null parent fails at addView.
   */
  @NonNull
  public static BatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      // The nested binding is built from the child found above, so callers reach the included
      // layout's views through layoutBatch.
      BatchLayoutBinding binding_batchLayout = BatchLayoutBinding.bind(layoutBatch);

      // swipeRefresh is the root itself, so rootView and swipeRefresh refer to the same object;
      // the cast throws ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new BatchListBinding((SwipeRefreshLayout) rootView, binding_batchLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
