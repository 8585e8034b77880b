/*
 * Binds a notices list layout whose root is a SwipeRefreshLayout. inflate creates the tree and
 * passes the root to bind. bind finds each required child in order, wraps the search bar and
 * help-videos includes in their own bindings, and throws with the resource name of the first
 * missing id. Callers get the announcement button, the list, the empty-state views and the two
 * nested bindings. The root serves both as rootView and as swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class NoticesHistoryBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnMakeAnnouncement;

  /**
   * This is a nested binding rather than a view, so the search bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoAnnouncements;

  @NonNull
  public final RecyclerView recyclerviewNotices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  public NoticesHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnMakeAnnouncement, @NonNull SearchBarBinding layoutSearch,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoAnnouncements,
      @NonNull RecyclerView recyclerviewNotices, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnMakeAnnouncement = btnMakeAnnouncement;
    this.layoutSearch = layoutSearch;
    this.llHelpVideos = llHelpVideos;
    this.llNoAnnouncements = llNoAnnouncements;
    this.recyclerviewNotices = recyclerviewNotices;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument inflate, so callers must always give the parent and say
   * whether to attach.
   */
  @NonNull
  public static NoticesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root, which bind requires,
    // and not the parent.
    View root = inflater.inflate(co.rios.aeqhq.R.layout.fragment_notices_history, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_make_announcement;
      Button btnMakeAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnnouncement == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // The result is held as a plain View because it is only used as the root passed to
      // SearchBarBinding.bind.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before any of the later views here are
      // looked up.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_announcements;
      LinearLayout llNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnnouncements == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotices;
      RecyclerView recyclerviewNotices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotices == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
        break missingId;
      }

      // The swipe layout is the root itself. findChildViewById never matches the root, so it is
      // cast instead of searched for.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The first argument and swipeRefreshLayout are the same object, so both fields refer to one
      // view.
      return new NoticesHistoryBinding((SwipeRefreshLayout) rootView, btnMakeAnnouncement,
          binding_layoutSearch, binding_llHelpVideos, llNoAnnouncements, recyclerviewNotices,
          rlRecyclerParent, swipeRefreshLayout, tvEmptySubMsg, tvEmptyTitle);
    }
    // Builds a readable id name for the message, so the failure names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
