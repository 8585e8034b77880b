/*
 * Binds the batch list item layout: a LinearLayout root holding a MaterialCardView, three
 * CircularImageView student avatars, several TextViews and an included footer. inflate inflates
 * R.layout.item_batch_list detached, optionally adds it to the parent and passes it to bind. bind
 * resolves each child by id in a fixed order and wraps the footer's view in its own
 * IncludeFooterBinding. It then either builds the binding or throws, naming the first id it did
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Nested binding built from the view bind found under common_layout_footer.
   */
  @NonNull
  public final IncludeFooterBinding footer;

  /**
   * One of three fixed avatar slots; bind requires all three to exist, so dropping any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final CircularImageView studentImage1;

  @NonNull
  public final CircularImageView studentImage2;

  @NonNull
  public final CircularImageView studentImage3;

  @NonNull
  public final TextView tvAddStudent;

  @NonNull
  public final TextView tvArchiveStatus;

  @NonNull
  public final TextView tvAskedToJoin;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStudentsCount;

  /**
   * Every parameter is stored. The order must match the call in bind, where many arguments share
   * the TextView or CircularImageView type and a swapped pair would still compile.
   */
  public ItemBatchBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull IncludeFooterBinding footer, @NonNull CircularImageView studentImage1,
      @NonNull CircularImageView studentImage2, @NonNull CircularImageView studentImage3,
      @NonNull TextView tvAddStudent, @NonNull TextView tvArchiveStatus,
      @NonNull TextView tvAskedToJoin, @NonNull TextView tvBatchName, @NonNull TextView tvLabel,
      @NonNull TextView tvStudentsCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footer = footer;
    this.studentImage1 = studentImage1;
    this.studentImage2 = studentImage2;
    this.studentImage3 = studentImage3;
    this.tvAddStudent = tvAddStudent;
    this.tvArchiveStatus = tvArchiveStatus;
    this.tvAskedToJoin = tvAskedToJoin;
    this.tvBatchName = tvBatchName;
    this.tvLabel = tvLabel;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered; parent must be non-null when attachToParent is true,
   * since it is dereferenced then.
   */
  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break anywhere skips the return and reaches the throw with id holding the failed lookup.
    // For example, if iv_student_2 is absent, the message names it and the later ids are never
    // checked.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_layout_footer;
      // Looked up as a plain View and checked for null before being passed on, so
      // IncludeFooterBinding.bind never receives null.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Any exception from IncludeFooterBinding.bind propagates from here, before the remaining
      // ids are checked.
      IncludeFooterBinding footer = IncludeFooterBinding.bind(footerView);

      id = R.id.iv_student_1;
      CircularImageView studentImage1 = ViewBindings.findChildViewById(rootView, id);
      if (studentImage1 == null) {
        break missingId;
      }

      id = R.id.iv_student_2;
      CircularImageView studentImage2 = ViewBindings.findChildViewById(rootView, id);
      if (studentImage2 == null) {
        break missingId;
      }

      id = R.id.iv_student_3;
      CircularImageView studentImage3 = ViewBindings.findChildViewById(rootView, id);
      if (studentImage3 == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      TextView tvAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_archive_status;
      TextView tvArchiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_asked_to_join;
      TextView tvAskedToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAskedToJoin == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is of another type.
      return new ItemBatchBinding((LinearLayout) rootView, cardView, footer, studentImage1,
          studentImage2, studentImage3, tvAddStudent, tvArchiveStatus, tvAskedToJoin, tvBatchName,
          tvLabel, tvStudentsCount);
    }
    // The numeric id is converted to its resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
