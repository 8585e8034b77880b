/*
 * Binds the activity_student_kyc layout, whose root is a ConstraintLayout, and exposes the done
 * button, back icon, questions RecyclerView and title and subtitle TextViews. inflate inflates the
 * layout and hands the root to bind. bind finds each required child by id in a fixed order and
 * either constructs the binding or throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ActivityStudentKycBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Receives all nine children bind located, including the question container, the back and done
   * wrappers and the NestedScrollView, but stores only five of them as fields.
   */
  public ActivityStudentKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout questionsContainer,
      @NonNull ImageView backIcon, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout doneButtonLayout, @NonNull RecyclerView questionsList,
      @NonNull NestedScrollView questionsScrollView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.backIcon = backIcon;
    this.questionsList = questionsList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand, so the returned root is always the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each break jumps out of this block to the throw below, keeping id at the lookup that failed.
    // For example, a missing rv_questions is reported even if tv_title is also absent, because
    // tv_title is never checked.
    missingId: {
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The questions container and the two wrapper layouts must exist for bind to succeed,
      // although the binding keeps no field for them.
      id = R.id.cl_questions;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.sv_questions;
      NestedScrollView questionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (questionsScrollView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ActivityStudentKycBinding((ConstraintLayout) rootView, doneButton,
          questionsContainer, backIcon, backLayout, doneButtonLayout, questionsList,
          questionsScrollView, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
