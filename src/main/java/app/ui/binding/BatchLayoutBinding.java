/*
 * Looks up the batch list's eighteen plain views and its two help video panels under a given root,
 * and keeps them as public final fields. bind walks an id array whose order is also the order in
 * which the constructor reads views[] by index. It then finds the two help video roots and wraps
 * each one with HelpVideosBinding.bind. The first id that is not found stops the lookup with a
 * NullPointerException naming it. getRoot returns the LinearLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/**
 * Binds R.layout.layout_batch, the batch list that the tutor's and the student's batch lists
 * include: the count and sort header, the search, the empty state, the list, the help videos and
 * the study-material button. Each help video is an included HelpVideosBinding.
 */
public final class BatchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView batchCountText;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final LinearLayout searchOverlay;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout batchContent;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView batchRecyclerView;

  /** The list's container again: the tutor's list shows it once its batches are in and hides it for a guest. */
  @NonNull
  public final FrameLayout loadMoreProgress;

  @NonNull
  public final HelpVideosBinding centerHelpVideoLayout;

  @NonNull
  public final HelpVideosBinding bottomHelpVideoLayout;

  @NonNull
  public final TextView materialsBanner;

  @NonNull
  public final Button materialsButton;

  /**
   * views[i] must be the view found for ids[i] in bind. Each cast here throws ClassCastException
   * if the layout gives that id a different view type.
   */
  private BatchLayoutBinding(@NonNull LinearLayout rootView, @NonNull View[] views,
      @NonNull HelpVideosBinding centerHelpVideoLayout, @NonNull HelpVideosBinding bottomHelpVideoLayout) {
    this.rootView = rootView;
    this.actionsLayout = (LinearLayout) views[0];
    this.headerLayout = (LinearLayout) views[1];
    this.batchCountText = (TextView) views[2];
    this.sortButton = (LinearLayout) views[3];
    this.sortLabel = (TextView) views[4];
    this.searchOverlay = (LinearLayout) views[5];
    this.searchIconView = (ImageView) views[6];
    this.searchView = (SearchView) views[7];
    this.batchContent = (LinearLayout) views[8];
    this.emptyStateView = (LinearLayout) views[9];
    this.emptyStateText = (TextView) views[10];
    this.emptyActionButton = (Button) views[11];
    this.loginButton = (Button) views[12];
    this.listContainer = (FrameLayout) views[13];
    this.batchRecyclerView = (RecyclerView) views[14];
    this.loadMoreProgress = (FrameLayout) views[15];
    this.centerHelpVideoLayout = centerHelpVideoLayout;
    this.bottomHelpVideoLayout = bottomHelpVideoLayout;
    this.materialsBanner = (TextView) views[16];
    this.materialsButton = (Button) views[17];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchLayoutBinding bind(@NonNull View rootView) {
    // Each id's position here is its index in views[], so adding, removing or moving an id here
    // must be matched by the same change in the constructor.
    int[] ids = {
      R.id.actions_layout,
      R.id.header_layout,
      R.id.batch_count_text,
      R.id.sort_button,
      R.id.sort_label,
      R.id.search_overlay,
      R.id.search_icon_view,
      R.id.search_view,
      R.id.batch_content,
      R.id.empty_state_view,
      R.id.empty_state_text,
      R.id.empty_action_button,
      R.id.login_button,
      R.id.list_container,
      R.id.batch_recycler_view,
      R.id.list_container,
      R.id.materials_banner,
      R.id.materials_button
    };
    View[] views = new View[ids.length];
    // id holds the last id searched for, so when a lookup fails the message after the block names
    // that view. For example, a missing sort_label breaks out at j = 4 with id = R.id.sort_label.
    int id = 0;
    // Every break missingId jumps past the return to the throw below; only a lookup that finds
    // everything reaches the return.
    missingId: {
      for (int j = 0; j < ids.length; j++) {
        id = ids[j];
        views[j] = ViewBindings.findChildViewById(rootView, id);
        if (views[j] == null) {
          break missingId;
        }
      }
      // The help video panels are found after the loop and kept as plain Views until bound,
      // because they become HelpVideosBinding objects rather than views[] entries.
      id = R.id.center_help_video_layout;
      View centerHelpVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerHelpVideoLayout == null) {
        break missingId;
      }
      id = R.id.bottom_help_video_layout;
      View bottomHelpVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHelpVideoLayout == null) {
        break missingId;
      }
      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new BatchLayoutBinding((LinearLayout) rootView, views,
          HelpVideosBinding.bind(centerHelpVideoLayout), HelpVideosBinding.bind(bottomHelpVideoLayout));
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
