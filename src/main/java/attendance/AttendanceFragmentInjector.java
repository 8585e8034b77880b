/*
 * Sets an AttendanceFragment's presenter field to an AttendanceView bound to AttendanceMvpView.
 * create stores the provider, and injectMembers fetches one value from it on each call and assigns
 * it through injectPresenter.
 */
package attendance;

import co.classplus.app.ui.tutor.attendance.viewmark.AttendanceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceFragmentInjector implements MembersInjector<AttendanceFragment> {
  @Override
  public void injectMembers(AttendanceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field type is the AttendanceView interface, so any implementation the provider returns can
   * be injected.
   */
  private Provider<AttendanceView<AttendanceMvpView>> presenterProvider;

  private AttendanceFragmentInjector(
      Provider<AttendanceView<AttendanceMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceFragment> create(
      Provider<AttendanceView<AttendanceMvpView>> presenterProvider) {
    return new AttendanceFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(
	  AttendanceFragment instance, AttendanceView<AttendanceMvpView> presenter) {
    instance.presenter = presenter;
  }
}
