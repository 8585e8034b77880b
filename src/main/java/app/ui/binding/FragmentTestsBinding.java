/*
 * Binds the fragment_tests layout, whose root is a SwipeRefreshLayout, to typed references for its
 * header, search bar, test list, empty-state views and several included sub-layouts. bind looks
 * children up by id in a fixed order and stops at the first one missing. For included layouts, it
 * finds the include's root view and passes it straight to that layout's own binding class, storing
 * the nested binding instead of the raw view. The root is exposed twice, as rootView and
 * swipeRefreshRoot, and appBarLayout must exist but is not kept.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTestsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAddTest;

  @NonNull
  public final CoordinatorLayout clHeader;

  /**
   * Holds a nested binding rather than a view; views inside the included header are reached
   * through this object's own fields.
   */
  @NonNull
  public final AddTestHeaderBinding layoutBatchTestHeader;

  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final ScoreboardItemBinding llChallenges;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoTests;

  @NonNull
  public final LinearLayout llUpperData;

  @NonNull
  public final WinCardBinding llWinCard;

  @NonNull
  public final RelativeLayout rlTestsPresent;

  /**
   * Found by id among the root's children, so this is a separate refresh layout from the one held
   * in rootView and swipeRefreshRoot.
   */
  @NonNull
  public final SwipeRefreshLayout rvSwipeRefresh;

  @NonNull
  public final RecyclerView rvTests;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself instead of a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshRoot;

  @NonNull
  public final TextView tvChallenges;

  @NonNull
  public final TextView tvEmptySubMsg;

  /**
   * appBarLayout is accepted only to keep the argument order in step with bind's lookups and is
   * not stored.
   */
  public FragmentTestsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAddTest,
      @NonNull CoordinatorLayout clHeader, @NonNull AddTestHeaderBinding layoutBatchTestHeader,
      @NonNull SearchBarBinding layoutSearch, @NonNull ScoreboardItemBinding llChallenges,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoTests,
      @NonNull LinearLayout llUpperData, @NonNull WinCardBinding llWinCard,
      @NonNull RelativeLayout rlTestsPresent, @NonNull SwipeRefreshLayout rvSwipeRefresh,
      @NonNull RecyclerView rvTests, @NonNull SwipeRefreshLayout swipeRefreshRoot,
      @NonNull TextView tvChallenges, @NonNull TextView tvEmptySubMsg) {
    this.rootView = rootView;
    this.btnAddTest = btnAddTest;
    this.clHeader = clHeader;
    this.layoutBatchTestHeader = layoutBatchTestHeader;
    this.layoutSearch = layoutSearch;
    this.llChallenges = llChallenges;
    this.llHelpVideos = llHelpVideos;
    this.llNoTests = llNoTests;
    this.llUpperData = llUpperData;
    this.llWinCard = llWinCard;
    this.rlTestsPresent = rlTestsPresent;
    this.rvSwipeRefresh = rvSwipeRefresh;
    this.rvTests = rvTests;
    this.swipeRefreshRoot = swipeRefreshRoot;
    this.tvChallenges = tvChallenges;
    this.tvEmptySubMsg = tvEmptySubMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A break leaves id set to the child being searched, so the error names it. For example, a
    // missing ll_no_tests reports R.id.ll_no_tests even though the included layouts before it were
    // already bound.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_test;
      Button btnAddTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTest == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CoordinatorLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.layoutBatchTestHeader;
      View layoutBatchTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchTestHeader == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class at once, so any checks that class
      // makes run before the remaining ids here are searched.
      AddTestHeaderBinding binding_layoutBatchTestHeader = AddTestHeaderBinding.bind(layoutBatchTestHeader);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Same pattern as the header: a null include breaks out here, otherwise its view is wrapped
      // in its own binding.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ScoreboardItemBinding binding_llChallenges = ScoreboardItemBinding.bind(llChallenges);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_tests;
      LinearLayout llNoTests = ViewBindings.findChildViewById(rootView, id);
      if (llNoTests == null) {
        break missingId;
      }

      id = R.id.ll_upper_data;
      LinearLayout llUpperData = ViewBindings.findChildViewById(rootView, id);
      if (llUpperData == null) {
        break missingId;
      }

      id = R.id.ll_win_card;
      View llWinCard = ViewBindings.findChildViewById(rootView, id);
      if (llWinCard == null) {
        break missingId;
      }
      // Last of the four included layouts bound this way; the remaining lookups return plain
      // views.
      WinCardBinding binding_llWinCard = WinCardBinding.bind(llWinCard);

      id = R.id.rl_tests_present;
      RelativeLayout rlTestsPresent = ViewBindings.findChildViewById(rootView, id);
      if (rlTestsPresent == null) {
        break missingId;
      }

      id = R.id.rv_swipe_refresh;
      SwipeRefreshLayout rvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      // The root fills the swipeRefreshRoot slot directly, so no lookup or missing-id check is
      // needed. The cast throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshRoot = (SwipeRefreshLayout) rootView;

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through swipeRefreshRoot, as a separate argument.
      return new FragmentTestsBinding((SwipeRefreshLayout) rootView, appBarLayout, btnAddTest,
          clHeader, binding_layoutBatchTestHeader, binding_layoutSearch, binding_llChallenges,
          binding_llHelpVideos, llNoTests, llUpperData, binding_llWinCard, rlTestsPresent,
          rvSwipeRefresh, rvTests, swipeRefreshRoot, tvChallenges, tvEmptySubMsg);
    }
    // Reached only through a break; the message carries the resource name of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
