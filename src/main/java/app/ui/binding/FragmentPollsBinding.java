/*
 * Binds the polls fragment layout. bind casts the root to ConstraintLayout first, then checks
 * sixteen child ids in a fixed order, throwing with the first absent id's resource name. It builds
 * the binding with the root passed twice, and inflate creates fragment_polls and routes its root
 * through bind. Fourteen fields are exposed. Two ConstraintLayout fields are easy to confuse:
 * constraintLayout is the root itself, while contentLayout is the child whose id is
 * constraint_layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.app.R;

public final class FragmentPollsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmptyPolls;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final ConstraintLayout noPoll;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final AppCompatTextView questionTv;

  @NonNull
  public final AppCompatTextView timerTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final View view3;

  /**
   * Set from the constraintLayoutView argument, which is the descendant with id constraint_layout,
   * not the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvName;

  /**
   * closeIv, leftGuide, maxGroup and rightGuide are accepted but not stored, so they are reachable
   * only through the view tree.
   */
  public FragmentPollsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView closeIv,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmptyPolls, @NonNull Guideline leftGuide,
      @NonNull NestedScrollView mainLayout, @NonNull Group maxGroup,
      @NonNull ConstraintLayout noPoll, @NonNull RecyclerView optionRv,
      @NonNull AppCompatTextView questionTv, @NonNull Guideline rightGuide,
      @NonNull AppCompatTextView timerTv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvName, @NonNull TextView tvOptionMenuName, @NonNull View view3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.ivEmptyPolls = ivEmptyPolls;
    this.mainLayout = mainLayout;
    this.noPoll = noPoll;
    this.optionRv = optionRv;
    this.questionTv = questionTv;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
    this.tvOptionMenuName = tvOptionMenuName;
    this.view3 = view3;
    // This assignment is why contentLayout, not constraintLayout, refers to the child layout.
    this.contentLayout = constraintLayoutView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type throws ClassCastException even
      // when every child exists, and no missing-id message is produced.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // close_iv and ivClose are different ids, and bind requires both to be present.
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmptyPolls;
      ImageView ivEmptyPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPolls == null) {
        break missingId;
      }

      // Guidelines and Groups are helper views placed inside a ConstraintLayout, so they are found
      // by id like any other child.
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.max_group;
      Group maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      id = R.id.noPoll;
      ConstraintLayout noPoll = ViewBindings.findChildViewById(rootView, id);
      if (noPoll == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.question_tv;
      AppCompatTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      AppCompatTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Arguments follow the constructor order, where tvName comes before tvOptionMenuName.
      // Swapping two arguments of the same type here would still compile and would cross the
      // fields.
      return new FragmentPollsBinding(constraintLayout, constraintLayout, closeIv,
          constraintLayoutView, ivClose, ivEmptyPolls, leftGuide, mainLayout, maxGroup, noPoll,
          optionRv, questionTv, rightGuide, timerTv, titleTv, tvName, tvOptionMenuName, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the fragment_polls root itself reaches bind and its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
