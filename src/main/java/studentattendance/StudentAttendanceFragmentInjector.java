/*
 * Assigns the given presenter to the fragment's isEditMode field, replacing any earlier value; no
 * other field changes.
 */
package studentattendance;

import co.classplus.app.ui.student.attendance.StudentAttendanceFragment;

public final class StudentAttendanceFragmentInjector {
  public static void injectPresenter(StudentAttendanceFragment instance,
      StudentAttendanceMvpPresenter<StudentAttendanceView> presenter) {
    instance.isEditMode = presenter;
  }
}
