package app.di.userprofile;

import co.classplus.app.ui.common.userprofile.UserProfileActivity;

import dagger.MembersInjector;

public final class UserProfileActivityInjector implements MembersInjector<UserProfileActivity> {
    /**
     * Assigns the presenter field directly; any earlier value is overwritten.
     */
    public static void injectPresenter(UserProfileActivity userProfileActivity, StudentProfileMvpPresenter<StudentProfileMvpView> presenter) {
        userProfileActivity.presenter = presenter;
    }
}
