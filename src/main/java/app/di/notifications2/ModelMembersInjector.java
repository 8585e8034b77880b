package app.di.notifications2;

import dagger.MembersInjector;

/**
 * injectMembers leaves mPresenter untouched; only injectMPresenter assigns it.
 */
public final class ModelMembersInjector implements MembersInjector<NotificationPanelFragment> {
  @Override
  public void injectMembers(NotificationPanelFragment instance) {
    // The field is set through the static method below.
  }

  /**
   * Direct field write, so the field must be visible to this package.
   */
  public static void injectMPresenter(NotificationPanelFragment instance,
                              NotificationPresenter<NotificationView> data) {
    instance.presenter = data;
  }
}
