/*
 * Puts a course-list presenter into a CourseListingActivity's photoAttachments field through the
 * static injectPhotoAttachments method.
 */
package app.di.courselisting;

import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity;

import dagger.MembersInjector;

public final class CourseListingActivityMembersInjector implements MembersInjector<CourseListingActivity> {
  @Override
  public void injectMembers(CourseListingActivity instance) {
    // The field is set through the static method below.
  }

  public static void injectPhotoAttachments(CourseListingActivity instance, CourseListPresenterContract<CourseListView> photoAttachments) {
    // Plain field assignment: a null argument is stored as is, and a second call replaces the
    // earlier presenter.
    instance.photoAttachments = photoAttachments;
  }
}
