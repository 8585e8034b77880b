/*
 * Binds the dynamic_card_announcements layout: an announcement card with a nested
 * ConstraintLayout, two icons and four text views. inflate builds the tree and delegates to bind.
 * bind looks up each required child by ID in a fixed order and constructs the binding only when
 * all seven are found. The first failed lookup stops the search, and its ID is turned into a
 * resource name for the thrown exception.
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

public final class DynamicCardAnnouncementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announcementLayout;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView quotesIcon;

  @NonNull
  public final TextView batchTitle;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tutorName;

  public DynamicCardAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announcementLayout, @NonNull ImageView clockIcon,
      @NonNull ImageView quotesIcon, @NonNull TextView batchTitle, @NonNull TextView descTitle,
      @NonNull TextView timeText, @NonNull TextView tutorName) {
    this.rootView = rootView;
    this.announcementLayout = announcementLayout;
    this.clockIcon = clockIcon;
    this.quotesIcon = quotesIcon;
    this.batchTitle = batchTitle;
    this.descTitle = descTitle;
    this.timeText = timeText;
    this.tutorName = tutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCardAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_card_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCardAnnouncementsBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it names exactly the view that
    // was missing.
    int id;
    // Each break leaves this labeled block and falls through to the error path below; the return
    // at the end of the block is the only normal exit.
    missingId: {
      id = R.id.cl_announcement;
      ConstraintLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView quotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotesIcon == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView batchTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tutorName = ViewBindings.findChildViewById(rootView, id);
      if (tutorName == null) {
        break missingId;
      }

      // Lookups run in source order, so if both tv_batch_title and tv_time_text are absent, the
      // error names tv_batch_title. The root must be a ConstraintLayout or the cast throws.
      return new DynamicCardAnnouncementsBinding((ConstraintLayout) rootView, announcementLayout,
          clockIcon, quotesIcon, batchTitle, descTitle, timeText, tutorName);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
