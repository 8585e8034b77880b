/*
 * Sets the presenter field of a CreateTestActivity to a CreateTestView typed for
 * CreateTestBaseView, through injectPresenter.
 */
package app.di.createtest;

import co.classplus.app.ui.tutor.createtest.CreateTestActivity;

import dagger.MembersInjector;

public final class CreateTestActivityMembersInjector implements MembersInjector<CreateTestActivity> {

  @Override
  public void injectMembers(CreateTestActivity instance) {
    // The field is set through the static method below.
  }

  public static void injectPresenter(CreateTestActivity instance,
      CreateTestView<CreateTestBaseView> presenter) {
    // Stored directly; null is accepted, and later calls replace the value.
    instance.presenter = presenter;
  }
}
