/*
 * Holds typed references to the views of the activity_my_videos layout: a root ConstraintLayout, a
 * nested header binding, a RecyclerView, a SwipeRefreshLayout and a Toolbar, so callers do not
 * repeat lookups. Both inflate overloads build the hierarchy from the layout resource and pass its
 * root to bind. bind resolves each child by id and returns a fully populated instance, or throws
 * with the name of the first id it could not find. All fields are final and set once by the
 * constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.rios.aeqhq.R;

public final class ActivityMyVideosBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the grow_empty_state child, built by HeaderSubHeaderBinding.bind over
   * that child view rather than held as a plain view.
   */
  public final HeaderSubHeaderBinding growEmptyState;

  public final RecyclerView recyclerViewMyVideos;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public ActivityMyVideosBinding(ConstraintLayout rootView,
      HeaderSubHeaderBinding growEmptyState,
      RecyclerView recyclerViewMyVideos,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.growEmptyState = growEmptyState;
    this.recyclerViewMyVideos = recyclerViewMyVideos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMyVideosBinding inflate(LayoutInflater inflater) {
    // A null parent with false inflates without parent layout params and attaches the view
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityMyVideosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which bind
    // expects; attaching happens separately below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_my_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyVideosBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves its id set for the error below.
    int id;
    missingId: {
      View grow_empty_state;
      id = R.id.grow_empty_state;
      grow_empty_state = ViewBindings.findChildViewById(rootView, R.id.grow_empty_state);
      if (grow_empty_state == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own required children, this call throws before the
      // remaining ids here are checked.
      HeaderSubHeaderBinding binding_growEmptyState = HeaderSubHeaderBinding.bind(grow_empty_state);

      id = R.id.recyclerViewMyVideos;
      RecyclerView recyclerViewMyVideos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyVideos == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityMyVideosBinding((ConstraintLayout) rootView, binding_growEmptyState,
          recyclerViewMyVideos, swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
