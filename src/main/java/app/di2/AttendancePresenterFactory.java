package app.di2;

import attendance.AttendanceMarkView;
import attendance.AttendancePresenter;
import co.classplus.app.ui.tutor.attendance.AttendanceScreen;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory binding AttendanceScreen to the AttendancePresenter contract through
 * ActivityModule.bindAttendancePresenter.
 */
public final class AttendancePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<AttendanceScreen<AttendanceMarkView>> providerProvider;

  public AttendancePresenterFactory(ActivityModule component,
      Provider<AttendanceScreen<AttendanceMarkView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public AttendancePresenter<AttendanceMarkView> get() {
    // Queries providerProvider on every call, so scoping is decided by that provider, not here.
    return provideWrapped(component, providerProvider.get());
  }

  public static AttendancePresenterFactory create(ActivityModule component,
      Provider<AttendanceScreen<AttendanceMarkView>> provider) {
    return new AttendancePresenterFactory(component, provider);
  }

  /**
   * Static helper reused by generated code; the binding result passes through checkNotNullFromProvides.
   */
  public static AttendancePresenter<AttendanceMarkView> provideWrapped(ActivityModule instance,
      AttendanceScreen<AttendanceMarkView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindAttendancePresenter(provider));
  }
}
