/*
 * Gives one bundle row of a course overview typed access to its image and three texts. inflate
 * creates the row from R.layout.item_overview_bundle, adds it to the parent if asked, and hands it
 * to bind. bind searches for the four children in a fixed order and builds the binding only when
 * all of them are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/** Holds the views of R.layout.item_overview_bundle: one course of a course's bundle. */
public final class OverviewBundleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCpShare;

  /**
   * Unlike bind, this constructor is public, so a caller holding the views already can build the
   * binding directly and skip the id checks.
   */
  public OverviewBundleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourseImage,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType, @NonNull TextView tvCpShare) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvCpShare = tvCpShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; when attachToParent is true, the addView below does
    // the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_overview_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every child must exist under rootView; the first missing one is reported by its id. */
  @NonNull
  public static OverviewBundleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the child that was not found. For
    // example, if the image is present but tv_course_name is absent, the throw below names
    // tv_course_name.
    missingId: {
      id = R.id.iv_course_image;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_cp_share;
      TextView tvCpShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCpShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OverviewBundleBinding((LinearLayout) rootView, ivCourseImage, tvCourseName,
          tvCourseType, tvCpShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
