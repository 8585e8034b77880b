/*
 * Stores an MvpView typed for BaseView in a NotificationPanelActivity's photoAttachments field
 * through injectPhotoAttachments.
 */
package app.di.notifications2;

import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity;

import dagger.MembersInjector;

import app.mvp.MvpView;
import app.mvp.BaseView;

public final class NotificationPanelActivityMembersInjector implements MembersInjector<NotificationPanelActivity> {
  @Override
  public void injectMembers(NotificationPanelActivity instance) {
    // The field is set through the static method below.
  }

  public static void injectPhotoAttachments(NotificationPanelActivity instance,
                             MvpView<BaseView> data) {
    // Direct assignment with no checks: null is kept, and each call replaces what an earlier one
    // stored.
    instance.photoAttachments = data;
  }

}
