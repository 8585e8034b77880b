/*
 * Declares the calls a folder-detail presenter offers for an attachment list, with each item
 * addressed by its position; V is bounded to FolderDetailMvpView.
 */
package app.folderdetail;

import co.classplus.app.data.model.notices.history.Attachment;

import app.mvp.LegacyMvpView;

public interface AttachmentListView<V extends FolderDetailMvpView> extends LegacyMvpView<V> {
  void hideItem(int position);

  void showAttachmentOptions(int position, Attachment attachment);

  void showAttachmentPreview(int position, Attachment attachment);

  void showItem(int position);

  void updateItemCount(int count);
}
