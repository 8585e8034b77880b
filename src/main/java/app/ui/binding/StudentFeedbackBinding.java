/*
 * Binds the student feedback layout layout_student_feedback, a LinearLayout root with a rating
 * bar, a feedback text field, a close icon, a done button and topic and title texts. inflate
 * creates the tree, and bind resolves nine ids in order, stopping at the first that is absent and
 * throwing a NullPointerException that names it. On success the binding exposes the root, done
 * button, close icon, both inner layouts, rating bar and topic text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class StudentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from layout ids: doneButton comes from b_done, closeIcon from iv_close,
   * feedbackDoubtLayout from ll_feedback_doubt, mainLayout from ll_main and topicText from
   * tv_topic.
   */
  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout feedbackDoubtLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView topicText;

  public StudentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton doneButton,
      @NonNull EditText etFeedback, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout feedbackDoubtLayout, @NonNull LinearLayout mainLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDoubt, @NonNull TextView tvOverviewTitle,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.closeIcon = closeIcon;
    this.feedbackDoubtLayout = feedbackDoubtLayout;
    this.mainLayout = mainLayout;
    this.ratingBar = ratingBar;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout root rather than the parent,
    // then attaches it by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_student_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.b_done;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_feedback_doubt;
      // ll_feedback_doubt must be a RelativeLayout in this layout; the assignment casts the found
      // view, so a view of another class throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout feedbackDoubtLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDoubtLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // A layout edit that drops or renames rating_bar makes bind throw here with the rating bar's
      // resource name, before tv_doubt and the later ids are checked.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_doubt;
      TextView tvDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubt == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; the three TextViews share a type, so only their
      // argument order keeps each one in its intended parameter.
      return new StudentFeedbackBinding((LinearLayout) rootView, doneButton, etFeedback, closeIcon,
          feedbackDoubtLayout, mainLayout, ratingBar, tvDoubt, tvOverviewTitle, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
