/*
 * Sets FolderDetailActivity's presenter. injectMembers leaves the instance unchanged, so the
 * presenter field is filled only when injectSession is called with an AttachmentListView typed to
 * FolderDetailMvpView.
 */
package app.folderdetail;

import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

public final class FolderDetailMembersInjector implements MembersInjector<FolderDetailActivity> {
  @Override
  public void injectMembers(FolderDetailActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(FolderDetailActivity folderDetailActivity,
      AttachmentListView<FolderDetailMvpView> attachmentListView) {
    folderDetailActivity.presenter = attachmentListView;
  }
}
