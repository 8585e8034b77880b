/*
 * Members injector for SendNewNoticeService whose injectMembers does nothing; the presenter field
 * is set only by injectPresenter.
 */
package app.notice.send;

import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import dagger.MembersInjector;

public final class SendNoticeServiceMembersInjector implements MembersInjector<SendNewNoticeService> {
  @Override
  public void injectMembers(SendNewNoticeService instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(SendNewNoticeService instance,
      SendNoticeContract presenter) {
    // Assigns the presenter directly; nothing checks it for null.
    instance.presenter = presenter;
  }
}
