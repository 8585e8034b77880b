/*
 * Binds the item_attachment_detail_ui row layout: a LinearLayout with an attachment icon, an
 * options icon, a progress bar and folder name and owner text. bind requires seven child IDs,
 * among them ll_folder and tv_tags, and constructs the binding only after all of them are found.
 * getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemAttachmentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView folderOwner;

  /**
   * Arguments map by position; folder and tags sit between the stored views, so the call in bind
   * has to follow this exact list.
   */
  public ItemAttachmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull ImageView options, @NonNull LinearLayout folder,
      @NonNull ProgressBar progressBar, @NonNull TextView folderName, @NonNull TextView folderOwner,
      @NonNull TextView tags) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.options = options;
    this.progressBar = progressBar;
    this.folderName = folderName;
    this.folderOwner = folderOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attachment_detail_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentDetailBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break the error path reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      // Here progress_bar is looked up directly as a ProgressBar widget, while
      // FragmentSelectContactsBinding binds an ID of the same name through ProgressBarBinding.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView folderOwner = ViewBindings.findChildViewById(rootView, id);
      if (folderOwner == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If tv_folder_owner is found but tv_tags is not, the error
      // names tv_tags and no binding is returned.
      return new ItemAttachmentDetailBinding((LinearLayout) rootView, attachmentIcon, options,
          folder, progressBar, folderName, folderOwner, tags);
    }
    // Reached only through a break; getResourceName turns the integer ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
