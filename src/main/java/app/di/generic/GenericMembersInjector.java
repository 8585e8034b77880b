package app.di.generic;

import dagger.MembersInjector;

/**
 * injectMembers is empty; presenter is set only by injectPresenter.
 */
public final class GenericMembersInjector implements MembersInjector<StudentInfoFragment> {
  @Override
  public void injectMembers(StudentInfoFragment instance) {
    // The field is set through the static method below.
  }

  /**
   * Assigns the presenter as given, with no null check.
   */
  public static void injectPresenter(StudentInfoFragment instance, InfoPresenter<InfoView> data) {
    instance.presenter = data;
  }
}
