/*
 * Checks that the item_notice_history_rejected layout holds its required views. bind looks up four
 * LinearLayout containers and two text views under a LinearLayout root, and throws a
 * NullPointerException naming the first absent id. The constructor receives all of them but stores
 * only the root, so getRoot is the way into the built tree.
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

public final class NoticeHistoryRejectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every view argument is required by the signature; rootView is the one assigned to a field.
   */
  public NoticeHistoryRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnnouncementContainer,
      @NonNull LinearLayout llAnnouncementStatus, @NonNull LinearLayout llAttachmentStatus,
      @NonNull LinearLayout llImageContainer, @NonNull LinearLayout llRejectionCta,
      @NonNull TextView tvAnnouncementDetails, @NonNull TextView tvAnnouncementText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHistoryRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added to the parent here only when
    // attachToParent is true, and then bind checks it.
    View root = inflater.inflate(R.layout.item_notice_history_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeHistoryRejectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order written. If both ll_attachment_status and tv_announcement_text
    // are absent, the message names ll_attachment_status.
    missingId: {
      id = R.id.ll_announcement_container;
      LinearLayout llAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.ll_announcement_status;
      LinearLayout llAnnouncementStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementStatus == null) {
        break missingId;
      }

      id = R.id.ll_attachment_status;
      LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentStatus == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      // llRejectionCta is the root object itself. It is cast rather than searched for because
      // findChildViewById looks only below the root.
      LinearLayout llRejectionCta = (LinearLayout) rootView;

      id = R.id.tv_announcement_details;
      TextView tvAnnouncementDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetails == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new NoticeHistoryRejectedBinding((LinearLayout) rootView, llAnnouncementContainer,
          llAnnouncementStatus, llAttachmentStatus, llImageContainer, llRejectionCta,
          tvAnnouncementDetails, tvAnnouncementText);
    }
    // id holds whichever lookup failed last, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
