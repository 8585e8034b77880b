/*
 * Provides a NotificationMvpPresenter by fetching a NotificationPresenter from the upstream
 * provider and passing it to the ActivityModule's bindNotificationPresenter method. The fields are
 * set once by the constructor and read only by get().
 */
package app.di2;

import app.inject.f0.NotificationMvpPresenter;
import app.inject.f0.NotificationPresenter;
import app.inject.f0.NotificationView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportDataFactory implements Provider<NotificationMvpPresenter<NotificationView>> {
   public final ActivityModule component;
   public final Provider<NotificationPresenter<NotificationView>> provider;

   public ReportDataFactory(ActivityModule component, Provider<NotificationPresenter<NotificationView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static ReportDataFactory create(ActivityModule module, Provider<NotificationPresenter<NotificationView>> provider) {
      return new ReportDataFactory(module, provider);
   }

   public static NotificationMvpPresenter<NotificationView> provideReportData(ActivityModule module, NotificationPresenter<NotificationView> presenter) {
      // Fails fast with NullPointerException when the module returns null.
      return Preconditions.checkNotNull(module.bindNotificationPresenter(presenter));
   }

   @Override
   public NotificationMvpPresenter<NotificationView> get() {
      // Every call repeats the lookup and the binding.
      return provideReportData(this.component, this.provider.get());
   }
}
