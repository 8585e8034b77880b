/*
 * Binds the vertical free-content card layout: a ConstraintLayout root with a preview image, a
 * play icon, a divider and TextViews for title, sub-heading, duration and the view-course label.
 * inflate loads R.layout.layout_free_contents_vertical detached, optionally adds it to the parent
 * and passes it to bind. bind requires every listed child, including a CardView it does not keep,
 * and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class LayoutFreeContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the hr_1 id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView contentPreview;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView contentSubHeading;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView viewCourse;

  /**
   * cardView3 is taken as an argument but not kept; the other seven children become fields. Four
   * adjacent TextView parameters mean a misordered call still compiles.
   */
  public LayoutFreeContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull View divider, @NonNull ImageView contentPreview,
      @NonNull ImageView playIcon, @NonNull TextView contentSubHeading,
      @NonNull TextView contentTitle, @NonNull TextView duration, @NonNull TextView viewCourse) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentPreview = contentPreview;
    this.playIcon = playIcon;
    this.contentSubHeading = contentSubHeading;
    this.contentTitle = contentTitle;
    this.duration = duration;
    this.viewCourse = viewCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when it is then added to
    // parent; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_free_contents_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeContentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break skips the return, and id then names the failed lookup, for example R.id.tvDuration
    // when that view is the first one missing.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.hr_1;
      // A null result here fails bind just as the typed lookups do.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivContentPreview;
      ImageView contentPreview = ViewBindings.findChildViewById(rootView, id);
      if (contentPreview == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tvContSubHeading;
      TextView contentSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (contentSubHeading == null) {
        break missingId;
      }

      id = R.id.tvContTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvViewCourse;
      TextView viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new LayoutFreeContentsBinding((ConstraintLayout) rootView, cardView3, divider,
          contentPreview, playIcon, contentSubHeading, contentTitle, duration, viewCourse);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
