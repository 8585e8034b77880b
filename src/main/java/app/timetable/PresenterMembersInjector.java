/*
 * Dagger MembersInjector for TutorAttendanceFragment; nothing happens on injectMembers.
 */
package app.timetable;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<TutorAttendanceFragment> {
  @Override
  public void injectMembers(TutorAttendanceFragment instance) {
    // Members are set through the static inject method.
  }

  /**
   * Writes the given TimetableView straight into the fragment's presenter field, replacing any
   * earlier value.
   */
  public static void injectPresenter(TutorAttendanceFragment instance,
      TimetableView<AttendanceView> presenter) {
    instance.presenter = presenter;
  }
}
