/*
 * Dagger members injector that sets the validityView field of an EditCourseActivity to a
 * ValidityView over CoursePlanView taken from the held provider.
 */
package app.courseplan;

import co.classplus.app.ui.common.videostore.editCourse.EditCourseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditCourseMembersInjector implements MembersInjector<EditCourseActivity> {
  private final Provider<ValidityView<CoursePlanView>> validityViewProvider;

  public EditCourseMembersInjector(Provider<ValidityView<CoursePlanView>> validityViewProvider) {
    this.validityViewProvider = validityViewProvider;
  }

  @Override
  public void injectMembers(EditCourseActivity instance) {
    // The provider is asked for a value on every injection, so whether activities share one
    // ValidityView depends on that provider.
    injectValidityView(instance, validityViewProvider.get());
  }

  public static void injectValidityView(
      EditCourseActivity instance, ValidityView<CoursePlanView> validityView) {
    instance.validityView = validityView;
  }
}
