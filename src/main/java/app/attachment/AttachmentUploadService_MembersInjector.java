/*
 * Sets the presenter on an AttachmentUploadService. injectMembers itself does nothing, so the
 * static injectPresenter call does the assignment.
 */
package app.attachment;

import co.classplus.app.ui.common.attachment.AttachmentUploadService;

import dagger.MembersInjector;

public final class AttachmentUploadService_MembersInjector implements MembersInjector<AttachmentUploadService> {
  @Override
  public void injectMembers(AttachmentUploadService instance) {
    // Members are set through the static inject methods.
  }



  public static void injectPresenter(AttachmentUploadService instance,
      AttachmentUploadView presenter) {
    instance.presenter = presenter;
  }
}
