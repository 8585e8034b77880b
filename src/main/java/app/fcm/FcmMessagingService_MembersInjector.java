/*
 * Sets the FCM handler on a FcmMessagingService; injectMembers is empty, so only injectHandler
 * writes it.
 */
package app.fcm;

import co.classplus.app.cloudmessaging.handle.FcmMessagingService;

import dagger.MembersInjector;

public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {
  @Override
  public void injectMembers(FcmMessagingService instance) {
    // Members are set through the static inject methods.
  }

  public static void injectHandler(FcmMessagingService instance, FcmMvpView handler) {
    // The handler is stored in isEditMode.
    instance.isEditMode = handler;
  }
}
