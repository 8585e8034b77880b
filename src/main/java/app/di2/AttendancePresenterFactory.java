/*
 * Produces the TimetableView<AttendanceView> binding on demand. get() draws a
 * BatchSchedulePresenter from the injected provider and passes it, with the stored ActivityModule,
 * to the static provideWrapped, which asks the module for the bound value and rejects a null
 * result.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory binding AttendanceScreen to the BatchSchedulePresenter contract through
 * ActivityModule.bindAttendancePresenter.
 */
public final class AttendancePresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Queried once per get(); whether the presenter is shared or new depends on this provider, not
   * on the factory.
   */
  public final Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> providerProvider;

  public AttendancePresenterFactory(ActivityModule component,
      Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Implements the raw Provider, so this narrower return type is a legal covariant override;
   * callers holding a plain Provider see only Object.
   */
  @Override
  public app.timetable.TimetableView<app.timetable.AttendanceView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static AttendancePresenterFactory create(ActivityModule component,
      Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> provider) {
    return new AttendancePresenterFactory(component, provider);
  }

  /**
   * Static helper reused by generated code; the binding result passes through checkNotNullFromProvides.
   */
  public static app.timetable.TimetableView<app.timetable.AttendanceView> provideWrapped(ActivityModule instance,
      app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindAttendancePresenter(provider));
  }
}
