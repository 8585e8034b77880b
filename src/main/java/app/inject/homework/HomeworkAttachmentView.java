/*
 * Presenter contract built on LegacyMvpView for a HomeworkDetailView. It reports a removed
 * attachment id, shows added and removed Attachment lists with a size, and gives an attachment
 * count.
 */
package app.inject.homework;

import co.classplus.app.data.model.notices.history.Attachment;

import app.mvp.LegacyMvpView;

import java.util.ArrayList;

public interface HomeworkAttachmentView<V extends HomeworkDetailView> extends LegacyMvpView <V> {

  void onAttachmentRemoved(int attachmentId);

  void showAttachmentChanges(int size, ArrayList<Attachment> added, ArrayList<Attachment> removed);

  int getAttachmentCount();

  void showAttachments(int attachmentId, ArrayList<Attachment> bool);
}
