/*
 * Sets UserProfileActivity's presenter field through a static method.
 */
package app.di.userprofile;

import co.classplus.app.ui.common.userprofile.UserProfileActivity;

import dagger.MembersInjector;

public final class UserProfileActivityInjector implements MembersInjector<UserProfileActivity> {
  @Override
  public void injectMembers(UserProfileActivity instance) {
    // Members are set through the static inject methods.
  }

    /**
     * Replaces any earlier presenter, and since injectMembers leaves the activity as it is, only
     * this call sets the field.
     */
    public static void injectPresenter(UserProfileActivity userProfileActivity, StudentProfileMvpPresenter<StudentProfileMvpView> presenter) {
        userProfileActivity.presenter = presenter;
    }
}
