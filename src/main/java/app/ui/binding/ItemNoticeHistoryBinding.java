/*
 * Binds the notice-history list item: a LinearLayout root with an attachment-status row, an image
 * container and two TextViews for the announcement text and details. inflate loads
 * R.layout.item_notice_history and delegates to bind. bind checks each required child in order and
 * throws with the name of the first absent id.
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

public final class ItemNoticeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentStatusLayout;

  /**
   * The same LinearLayout as rootView; bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView announcementDetails;

  @NonNull
  public final TextView announcementText;

  /**
   * imageContainer comes before containerLayout in the parameter list, and announcementContainer
   * is taken but not stored, so callers must follow this exact sequence.
   */
  public ItemNoticeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementContainer, @NonNull LinearLayout attachmentStatusLayout,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout containerLayout,
      @NonNull TextView announcementDetails, @NonNull TextView announcementText) {
    this.rootView = rootView;
    this.attachmentStatusLayout = attachmentStatusLayout;
    this.containerLayout = containerLayout;
    this.imageContainer = imageContainer;
    this.announcementDetails = announcementDetails;
    this.announcementText = announcementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns the item root. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_notice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Breaking out of this block leaves id at the failed lookup for the message below. For
    // example, a missing ll_image_container is reported before the TextViews are searched.
    missingId: {
      // Required for bind to succeed even though no field keeps it.
      id = R.id.ll_announcement_container;
      LinearLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.ll_attachment_status;
      LinearLayout attachmentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatusLayout == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root itself is taken by cast; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_announcement_details;
      TextView announcementDetails = ViewBindings.findChildViewById(rootView, id);
      if (announcementDetails == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      return new ItemNoticeHistoryBinding((LinearLayout) rootView, announcementContainer,
          attachmentStatusLayout, imageContainer, containerLayout, announcementDetails,
          announcementText);
    }
    // getResourceName yields the full resource name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
