/*
 * Binds the item_study_material_free_test layout, a ConstraintLayout with sixteen required
 * descendants, to typed fields. inflate builds the tree and passes it to bind. bind looks the
 * descendants up one by one in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. Otherwise it hands every view to the constructor, which
 * stores the widgets callers use in final fields. The constructor receives the root twice, once as
 * rootView and once as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FreeTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LinearLayout llAttemptsView;

  @NonNull
  public final LinearLayout llUpcomingView;

  @NonNull
  public final RadioButton rbSelectTest;

  @NonNull
  public final TextView tvAttemptCta;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvAttemptsAllowed;

  @NonNull
  public final TextView tvPreviewTest;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Typed as plain View, so any widget class carrying the id view_divider_1 satisfies the lookup.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * When called from bind, rootView and root are the same object, because the cast root is passed
   * for both.
   */
  public FreeTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView ivClock, @NonNull ImageView ivMoreOptions, @NonNull ImageView ivShare,
      @NonNull ImageView ivTest, @NonNull LinearLayout llAttemptsView,
      @NonNull LinearLayout llMainContainer, @NonNull LinearLayout llTestContainer,
      @NonNull LinearLayout llUpcomingView, @NonNull RadioButton rbSelectTest,
      @NonNull TextView tvAttemptCta, @NonNull TextView tvAttempts,
      @NonNull TextView tvAttemptsAllowed, @NonNull TextView tvPreviewTest,
      @NonNull TextView tvTestTime, @NonNull TextView tvTestTitle, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivMoreOptions = ivMoreOptions;
    this.ivShare = ivShare;
    this.ivTest = ivTest;
    this.llAttemptsView = llAttemptsView;
    this.llUpcomingView = llUpcomingView;
    this.rbSelectTest = rbSelectTest;
    this.tvAttemptCta = tvAttemptCta;
    this.tvAttempts = tvAttempts;
    this.tvAttemptsAllowed = tvAttemptsAllowed;
    this.tvPreviewTest = tvPreviewTest;
    this.tvTestTime = tvTestTime;
    this.tvTestTitle = tvTestTitle;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches. Attachment, when
    // requested, happens in the next step, so bind always works on the returned root.
    View root = inflater.inflate(R.layout.item_study_material_free_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_clock;
      // The generic result of each lookup is assigned to the declared widget type. A view found
      // under the right id but of another class therefore fails with ClassCastException instead of
      // being reported missing.
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ll_attempts_view;
      LinearLayout llAttemptsView = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsView == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      // ll_main_container and ll_test_container are required like the rest: if either is absent,
      // bind throws and no binding is built.
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_test_container;
      LinearLayout llTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTestContainer == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_view;
      LinearLayout llUpcomingView = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingView == null) {
        break missingId;
      }

      id = R.id.rb_select_test;
      RadioButton rbSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectTest == null) {
        break missingId;
      }

      id = R.id.tv_attempt_cta;
      TextView tvAttemptCta = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptCta == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tv_attempts_allowed;
      TextView tvAttemptsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsAllowed == null) {
        break missingId;
      }

      id = R.id.tv_preview_test;
      TextView tvPreviewTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTest == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // This is last in the order, so it is reported only when every earlier lookup succeeded.
      // With both iv_share and view_divider_1 absent, the message names iv_share.
      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      return new FreeTestBinding((ConstraintLayout) rootView, root, ivClock, ivMoreOptions, ivShare,
          ivTest, llAttemptsView, llMainContainer, llTestContainer, llUpcomingView, rbSelectTest,
          tvAttemptCta, tvAttempts, tvAttemptsAllowed, tvPreviewTest, tvTestTime, tvTestTitle,
          viewDivider1);
    }
    // getResourceName gives the full package:type/entry form of whichever id failed, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
