/*
 * Binds the activity_free_test_timeline layout: a toolbar inside an app bar, a save button and its
 * card, constraint-layout sections, two images, several texts, a divider and one included
 * test-info layout, which is exposed as its own binding. Both inflate overloads end in bind. bind
 * checks twenty IDs in a fixed order, hands the included view to FreeTestBinding.bind, and stops
 * at the first ID that is absent. When all twenty are found, the constructor stores the views and
 * getRoot returns the ConstraintLayout root.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreeTestTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveTestDetails;

  @NonNull
  public final ConstraintLayout clStudentAttemptsTimes;

  /**
   * Holds the binding made from the included test-info view, so its inner views are reached
   * through this object and not through direct fields.
   */
  @NonNull
  public final FreeTestBinding clTestInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvTestAns2;

  @NonNull
  public final TextView tvTestTime1;

  @NonNull
  public final TextView tvTestTime2;

  @NonNull
  public final TextView tvTestTo;

  /**
   * Typed as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * Receives every view bind found, in lookup order, with the include passed as its binding.
   * Nothing is checked for null again here.
   */
  public FreeTestTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnSaveTestDetails,
      @NonNull ConstraintLayout clStudentAttempts,
      @NonNull ConstraintLayout clStudentAttemptsTimes, @NonNull FreeTestBinding clTestInfo,
      @NonNull CardView cvTestInfo, @NonNull ImageView ivClock, @NonNull ImageView ivRepeat,
      @NonNull CardView llSaveTestDetails, @NonNull LinearLayout llTestAns1, @NonNull Toolbar toolbar,
      @NonNull TextView tvChange1, @NonNull TextView tvChange2, @NonNull TextView tvTestAns2,
      @NonNull TextView tvTestQues1, @NonNull TextView tvTestQues2, @NonNull TextView tvTestTime1,
      @NonNull TextView tvTestTime2, @NonNull TextView tvTestTo, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSaveTestDetails = btnSaveTestDetails;
    this.clStudentAttemptsTimes = clStudentAttemptsTimes;
    this.clTestInfo = clTestInfo;
    this.ivClock = ivClock;
    this.ivRepeat = ivRepeat;
    this.toolbar = toolbar;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvTestAns2 = tvTestAns2;
    this.tvTestTime1 = tvTestTime1;
    this.tvTestTime2 = tvTestTime2;
    this.tvTestTo = tvTestTo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-specific layout params are
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_test_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks to the throw after this block, and id keeps the last ID that was
    // tried. For example, if every ID up to tv_test_to is found and view_divider_1 is not, the
    // message ends in id/view_divider_1.
    missingId: {
      id = R.id.app_bar;
      // AppBarLayout comes from the Material Components library. A view with this ID of another
      // class throws ClassCastException when it is assigned, before the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_test_details;
      AppCompatButton btnSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts;
      ConstraintLayout clStudentAttempts = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttempts == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts_times;
      ConstraintLayout clStudentAttemptsTimes = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttemptsTimes == null) {
        break missingId;
      }

      id = R.id.cl_test_info;
      // Fetched as a plain View and checked for null first, so FreeTestBinding.bind is called only
      // with a found include root.
      View clTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTestInfo == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so an exception thrown inside the nested bind comes
      // out ahead of any later missing ID.
      FreeTestBinding binding_clTestInfo = FreeTestBinding.bind(clTestInfo);

      id = R.id.cv_test_info;
      CardView cvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTestInfo == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ll_save_test_details;
      // The view with this ID must be a CardView or a subclass of it; a different class throws
      // ClassCastException here instead of taking the missing-ID path.
      CardView llSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.ll_test_ans_1;
      LinearLayout llTestAns1 = ViewBindings.findChildViewById(rootView, id);
      if (llTestAns1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the AppCompat Toolbar, so a platform android.widget.Toolbar with this
      // ID would fail the cast, because the two classes are unrelated.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ans2;
      TextView tvTestAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAns2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques1;
      TextView tvTestQues1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues1 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques2;
      TextView tvTestQues2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues2 == null) {
        break missingId;
      }

      id = R.id.tv_test_time1;
      TextView tvTestTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime1 == null) {
        break missingId;
      }

      id = R.id.tv_test_time2;
      TextView tvTestTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime2 == null) {
        break missingId;
      }

      id = R.id.tv_test_to;
      TextView tvTestTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout. The twenty found views and the
      // nested binding go to the constructor in lookup order.
      return new FreeTestTimelineBinding((ConstraintLayout) rootView, appBar, btnSaveTestDetails,
          clStudentAttempts, clStudentAttemptsTimes, binding_clTestInfo, cvTestInfo, ivClock,
          ivRepeat, llSaveTestDetails, llTestAns1, toolbar, tvChange1, tvChange2, tvTestAns2,
          tvTestQues1, tvTestQues2, tvTestTime1, tvTestTime2, tvTestTo, viewDivider1);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
