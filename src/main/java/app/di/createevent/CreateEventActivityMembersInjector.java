/*
 * Assigns a CreateEventView, typed for CreateEventBaseView, to a CreateEventActivity's
 * photoAttachments field via injectPhotoAttachments.
 */
package app.di.createevent;

import co.classplus.app.ui.tutor.home.timetable.create.CreateEventActivity;

import dagger.MembersInjector;

public final class CreateEventActivityMembersInjector implements MembersInjector<CreateEventActivity> {
  @Override
  public void injectMembers(CreateEventActivity instance) {
    // The field is set through the static method below.
  }

  public static void injectPhotoAttachments(CreateEventActivity instance,
      CreateEventView<CreateEventBaseView> presenter) {
    // The value is stored unchecked, including null, and calling again overwrites it.
    instance.photoAttachments = presenter;
  }
}
