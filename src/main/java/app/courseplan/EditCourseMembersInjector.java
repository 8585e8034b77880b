package app.courseplan;

import co.classplus.app.ui.common.videostore.editCourse.EditCourseActivity;

import dagger.MembersInjector;

public final class EditCourseMembersInjector implements MembersInjector<EditCourseActivity> {
  /**
   * Assigns the field directly, so the activity's validityView must be non-private and in a
   * reachable package.
   */
  public static void injectValidityView(
      EditCourseActivity instance, ValidityView<CoursePlanView> validityView) {
    instance.validityView = validityView;
  }
}
