/*
 * Binds the notice history selection row, a LinearLayout holding accept and reject icons,
 * announcement text views, status and container rows, and a child whose id is view. inflate
 * produces the row and calls bind. bind requires nine child ids to be present, and the root to be
 * a LinearLayout, before it builds the binding. The binding keeps the root, both icons and that
 * child as fields.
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

public final class NoticeHistorySelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivReject;

  /**
   * Typed as a plain View, so without a cast callers can only use View-level operations such as
   * visibility or background on it.
   */
  @NonNull
  public final View view;

  public NoticeHistorySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccept, @NonNull ImageView ivReject,
      @NonNull LinearLayout llAnnouncementContainer, @NonNull LinearLayout llAnnouncementStatus,
      @NonNull LinearLayout llAttachmentStatus, @NonNull LinearLayout llImageContainer,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAnnouncementDetails,
      @NonNull TextView tvAnnouncementText, @NonNull View view) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the row itself is returned, then attaches it by hand when asked;
   * true with a null parent fails at addView.
   */
  @NonNull
  public static NoticeHistorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_history_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id still holding that lookup's id.
   * That id is then resolved to a resource name for the exception message.
   */
  @NonNull
  public static NoticeHistorySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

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

      // llRoot is the root itself, not a child lookup, so it can never take the missing-id path.
      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // the two text lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      // The resource id here is literally view, so a missing one is reported under that name.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new NoticeHistorySelectionBinding((LinearLayout) rootView, ivAccept, ivReject,
          llAnnouncementContainer, llAnnouncementStatus, llAttachmentStatus, llImageContainer,
          llRoot, tvAnnouncementDetails, tvAnnouncementText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
