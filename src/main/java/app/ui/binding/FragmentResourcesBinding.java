/*
 * Binds the fragment_resources screen layout, a ConstraintLayout holding a header, a filter and
 * sort section, a search bar, a help-videos block, an empty-state area and a swipe-to-refresh
 * list. bind checks twelve child IDs in order. Four of them are included layouts, and each found
 * view is passed to its own binding class's bind, so an exception from one of those nested calls
 * propagates before the later IDs here are checked. The binding is built only when every lookup
 * succeeds, with the nested bindings stored in place of the raw views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentResourcesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Holds the binding built from the view found under layout_header, not the header View itself.
   */
  @NonNull
  public final AddResourceBinding layoutHeader;

  @NonNull
  public final FilterSortBinding layoutSection;

  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoResources;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView title;

  /**
   * Parameters are matched by position, not by name: searchView fills llCommonSearchView,
   * noResources fills llNoResources and emptySubMessage fills tvEmptySubMsg.
   */
  public FragmentResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull AddResourceBinding layoutHeader,
      @NonNull FilterSortBinding layoutSection, @NonNull SearchBarBinding searchView,
      @NonNull HelpVideosBinding helpVideos, @NonNull LinearLayout noResources,
      @NonNull LinearLayout resourceParent, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView emptySubMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = searchView;
    this.llHelpVideos = helpVideos;
    this.llNoResources = noResources;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptySubMsg = emptySubMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after a break reports the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_empty_view;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Included layouts are fetched as plain View; typed access to their contents goes through
      // the nested binding made next.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      AddResourceBinding binding_layoutHeader = AddResourceBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      FilterSortBinding binding_layoutSection = FilterSortBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchBarBinding binding_searchView = SearchBarBinding.bind(searchView);

      id = R.id.ll_help_videos;
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.ll_no_resources;
      LinearLayout noResources = ViewBindings.findChildViewById(rootView, id);
      if (noResources == null) {
        break missingId;
      }

      // Checked like the rest, so a layout without ll_resource_parent fails here even when all
      // other views exist.
      id = R.id.ll_resource_parent;
      LinearLayout resourceParent = ViewBindings.findChildViewById(rootView, id);
      if (resourceParent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView emptySubMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptySubMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the header binding second and title last. The
      // root must be a ConstraintLayout or the cast throws.
      return new FragmentResourcesBinding((ConstraintLayout) rootView, emptyImage,
          binding_layoutHeader, binding_layoutSection, binding_searchView, binding_helpVideos,
          noResources, resourceParent, scrollView, recyclerView, swipeRefresh, emptySubMessage,
          title);
    }
    // Reached only through a break; the message names the first missing ID, for example tv_title
    // if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
