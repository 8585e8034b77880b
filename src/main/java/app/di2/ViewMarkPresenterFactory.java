/*
 * Resolves attendance.AttendanceView<AttendanceMvpView> by taking the viewmark AttendancePresenter
 * from providerProvider and returning what ActivityModule.bindViewMarkPresenter gives for it,
 * provided that is not null. Both collaborators are final fields fixed at construction.
 */
package app.di2;

import attendance.AttendanceMvpView;
import attendance.AttendanceView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ViewMarkPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Asked for a presenter on each get(); nothing from it is stored.
   */
  public final Provider<co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter<attendance.AttendanceMvpView>> providerProvider;

  public ViewMarkPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter<attendance.AttendanceMvpView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * AttendanceView here is the attendance package type, not the app.timetable.AttendanceView used
   * by AttendancePresenterFactory.
   */
  @Override
  public AttendanceView<AttendanceMvpView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static ViewMarkPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter<attendance.AttendanceMvpView>> provider) {
    return new ViewMarkPresenterFactory(component, provider);
  }

  /**
   * Static helper; returns checkNotNullFromProvides applied to the module's binding for the given screen.
   */
  public static AttendanceView<AttendanceMvpView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter<attendance.AttendanceMvpView> provider) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.bindViewMarkPresenter(provider));
  }
}
