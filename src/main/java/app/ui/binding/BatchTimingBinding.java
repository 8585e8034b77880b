/*
 * Binds the item_batch_timings_calender layout to typed, final fields. inflate builds the view
 * tree and hands its root to bind. bind finds six required children under a ConstraintLayout root
 * and passes them, with the root, to the constructor. Callers then reach the widgets through the
 * fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BatchTimingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView classSubject;

  @NonNull
  public final ImageView ivClassTime;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvOneTimeClass;

  @NonNull
  public final TextView tvTutor;

  /**
   * Stores each view exactly as given and checks nothing; bind is the path that makes sure the
   * views exist before this runs.
   */
  public BatchTimingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classSubject,
      @NonNull ImageView ivClassTime, @NonNull ImageView ivDot, @NonNull TextView tvClassTime,
      @NonNull TextView tvOneTimeClass, @NonNull TextView tvTutor) {
    this.rootView = rootView;
    this.classSubject = classSubject;
    this.ivClassTime = ivClassTime;
    this.ivDot = ivDot;
    this.tvClassTime = tvClassTime;
    this.tvOneTimeClass = tvOneTimeClass;
    this.tvTutor = tvTutor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // The view is added by hand below only when attachToParent is true, and in both cases bind
    // receives the new root.
    View root = inflater.inflate(R.layout.item_batch_timings_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTimingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the view it was looking for. Only the return inside the block avoids the throw.
    missingId: {
      id = R.id.class_subject;
      TextView classSubject = ViewBindings.findChildViewById(rootView, id);
      if (classSubject == null) {
        break missingId;
      }

      id = R.id.iv_class_time;
      ImageView ivClassTime = ViewBindings.findChildViewById(rootView, id);
      if (ivClassTime == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_one_time_class;
      TextView tvOneTimeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeClass == null) {
        break missingId;
      }

      id = R.id.tv_tutor;
      TextView tvTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvTutor == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all six children were found.
      return new BatchTimingBinding((ConstraintLayout) rootView, classSubject, ivClassTime, ivDot,
          tvClassTime, tvOneTimeClass, tvTutor);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent tv_tutor
    // yields a message ending in id/tv_tutor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
