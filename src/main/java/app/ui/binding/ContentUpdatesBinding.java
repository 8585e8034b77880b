/*
 * Holds typed references to the views of the content-updates fragment layout, whose root is a
 * swipe-to-refresh layout. inflate builds the layout detached, optionally adds it to the parent
 * and passes the root to bind. bind looks up each required child by id, stopping at the first one
 * that is missing. It also wraps the included no-connection layout in its own binding, then calls
 * the constructor, which only stores references. The same root object is exposed through both
 * rootView and contentRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentUpdatesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAcceptUpdates;

  @NonNull
  public final ImageView ivNewFiles;

  @NonNull
  public final ImageView ivNewTests;

  @NonNull
  public final ImageView ivNewVideos;

  @NonNull
  public final ImageView ivNumFiles;

  @NonNull
  public final ImageView ivNumTests;

  @NonNull
  public final ImageView ivNumVideos;

  @NonNull
  public final ConstraintLayout llMainContentUpdates;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding for the included no-connection layout, not a plain view. NoConnectionBinding.bind
   * builds it from the view found under that include's id.
   */
  @NonNull
  public final NoConnectionBinding noConnection;

  @NonNull
  public final RecyclerView rvContentUpdates;

  /**
   * Not a separate child: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout contentRefresh;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvNumFiles;

  @NonNull
  public final TextView tvNumTests;

  @NonNull
  public final TextView tvNumVideos;

  /**
   * Performs no lookups or checks. Every argument is expected to be non-null, and bind is the path
   * that guarantees this.
   */
  public ContentUpdatesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnAcceptUpdates,
      @NonNull ImageView ivNewFiles, @NonNull ImageView ivNewTests, @NonNull ImageView ivNewVideos,
      @NonNull ImageView ivNumFiles, @NonNull ImageView ivNumTests, @NonNull ImageView ivNumVideos,
      @NonNull ConstraintLayout llFiles, @NonNull ConstraintLayout llLastModified,
      @NonNull ConstraintLayout llMainContentUpdates, @NonNull LinearLayout llNoContent,
      @NonNull ConstraintLayout llTest, @NonNull NestedScrollView nestedScrollView,
      @NonNull NoConnectionBinding noConnection, @NonNull RecyclerView rvContentUpdates,
      @NonNull SwipeRefreshLayout contentRefresh, @NonNull TextView tvContentSummary,
      @NonNull TextView tvLastModified, @NonNull TextView tvLastModifiedLabel,
      @NonNull TextView tvNumFiles, @NonNull TextView tvNumTests, @NonNull TextView tvNumVideos) {
    this.rootView = rootView;
    this.btnAcceptUpdates = btnAcceptUpdates;
    this.ivNewFiles = ivNewFiles;
    this.ivNewTests = ivNewTests;
    this.ivNewVideos = ivNewVideos;
    this.ivNumFiles = ivNumFiles;
    this.ivNumTests = ivNumTests;
    this.ivNumVideos = ivNumVideos;
    this.llMainContentUpdates = llMainContentUpdates;
    this.llNoContent = llNoContent;
    this.nestedScrollView = nestedScrollView;
    this.noConnection = noConnection;
    this.rvContentUpdates = rvContentUpdates;
    this.contentRefresh = contentRefresh;
    this.tvLastModified = tvLastModified;
    this.tvNumFiles = tvNumFiles;
    this.tvNumTests = tvNumTests;
    this.tvNumVideos = tvNumVideos;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent. bind needs that root to cast it to SwipeRefreshLayout, so attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_content_updates, parent, false);
    // With attachToParent true, parent must be non-null despite the annotation; otherwise addView
    // is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    // If the third lookup, iv_new_tests, fails, control leaves the block right after it with id
    // still set to R.id.iv_new_tests. The error message then names that resource, and no later
    // lookup runs.
    missingId: {
      id = R.id.btn_accept_updates;
      // findChildViewById searches below rootView, and the result is cast to the declared type. A
      // view with the right id but a different class therefore fails with ClassCastException, not
      // the missing-view error.
      Button btnAcceptUpdates = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptUpdates == null) {
        break missingId;
      }

      id = R.id.iv_new_files;
      ImageView ivNewFiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewFiles == null) {
        break missingId;
      }

      id = R.id.iv_new_tests;
      ImageView ivNewTests = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewTests == null) {
        break missingId;
      }

      id = R.id.iv_new_videos;
      ImageView ivNewVideos = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewVideos == null) {
        break missingId;
      }

      id = R.id.iv_num_files;
      ImageView ivNumFiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNumFiles == null) {
        break missingId;
      }

      id = R.id.iv_num_tests;
      ImageView ivNumTests = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNumTests == null) {
        break missingId;
      }

      id = R.id.iv_num_videos;
      ImageView ivNumVideos = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNumVideos == null) {
        break missingId;
      }

      id = R.id.ll_files;
      ConstraintLayout llFiles = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llLastModified;
      ConstraintLayout llLastModified = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLastModified == null) {
        break missingId;
      }

      id = R.id.ll_main_content_updates;
      ConstraintLayout llMainContentUpdates = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainContentUpdates == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.llTest;
      ConstraintLayout llTest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noConnection;
      // The include's root is fetched as a plain View because it is only handed to
      // NoConnectionBinding.bind, which resolves that layout's own children.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      NoConnectionBinding binding__noConnection = NoConnectionBinding.bind(noConnection);

      id = R.id.rv_content_updates;
      RecyclerView rvContentUpdates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContentUpdates == null) {
        break missingId;
      }

      // No lookup happens here: the refresh layout is the root itself. id keeps the previous
      // value, and this step cannot send control to the error path.
      SwipeRefreshLayout contentRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvContentSummary;
      TextView tvContentSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentSummary == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      TextView tvLastModified = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_last_modified_label;
      TextView tvLastModifiedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.tv_num_files;
      TextView tvNumFiles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumFiles == null) {
        break missingId;
      }

      id = R.id.tv_num_tests;
      TextView tvNumTests = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumTests == null) {
        break missingId;
      }

      id = R.id.tv_num_videos;
      TextView tvNumVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumVideos == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as contentRefresh.
      return new ContentUpdatesBinding((SwipeRefreshLayout) rootView, btnAcceptUpdates, ivNewFiles,
          ivNewTests, ivNewVideos, ivNumFiles, ivNumTests, ivNumVideos, llFiles, llLastModified,
          llMainContentUpdates, llNoContent, llTest, nestedScrollView, binding__noConnection,
          rvContentUpdates, contentRefresh, tvContentSummary, tvLastModified, tvLastModifiedLabel,
          tvNumFiles, tvNumTests, tvNumVideos);
    }
    // Reached only through a break, because the successful path returns inside the block.
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException that names the view, rather than returning a binding
    // with a missing reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
