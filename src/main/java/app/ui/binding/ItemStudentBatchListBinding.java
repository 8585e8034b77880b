/*
 * Binds the item_student_batch_list row: a LinearLayout holding a CardView, a footer include, a
 * circular tutor image and text for the batch name, a label and the tutor name. bind checks the
 * six IDs in order and wraps the footer view with RootViewBinding as soon as it is found. It
 * builds the binding only if every lookup succeeds, and otherwise throws a NullPointerException
 * that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public final class ItemStudentBatchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Binding of the include at common_layout_footer, built by RootViewBinding.bind, not the footer
   * View itself.
   */
  @NonNull
  public final RootViewBinding commonLayoutFooter;

  /**
   * Uses a third-party CircularImageView, so the layout must declare that exact type at iv_tutor
   * or the assignment in bind fails to cast.
   */
  @NonNull
  public final CircularImageView tutorImage;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tutorName;

  public ItemStudentBatchListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RootViewBinding commonLayoutFooter, @NonNull CircularImageView tutorImage,
      @NonNull TextView batchName, @NonNull TextView label, @NonNull TextView tutorName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commonLayoutFooter = commonLayoutFooter;
    this.tutorImage = tutorImage;
    this.batchName = batchName;
    this.label = label;
    this.tutorName = tutorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBatchListBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_layout_footer;
      // Fetched as a plain View; its contents are reached through the nested binding made next.
      View commonLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutFooter == null) {
        break missingId;
      }
      // Runs after the null check and before the remaining lookups, so a failure inside it
      // surfaces ahead of iv_tutor and the text views.
      RootViewBinding binding_commonLayoutFooter = RootViewBinding.bind(commonLayoutFooter);

      id = R.id.iv_tutor;
      CircularImageView tutorImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorImage == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tutorName = ViewBindings.findChildViewById(rootView, id);
      if (tutorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the footer binding goes third, matching the constructor.
      return new ItemStudentBatchListBinding((LinearLayout) rootView, cardView,
          binding_commonLayoutFooter, tutorImage, batchName, label, tutorName);
    }
    // With card_view and the footer present but iv_tutor absent, the message names iv_tutor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
