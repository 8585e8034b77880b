package app.di.userprofile;

import dagger.MembersInjector;

public final class ProfileFieldInjector implements MembersInjector<UserProfileFragment> {
    @Override
    public void injectMembers(UserProfileFragment instance) {
        // The field is set through the static method below.
    }

    /** Sets the fragment's presenter field. */
    public static void injectPresenter(UserProfileFragment userProfileFragment, StudentProfileMvpPresenter<StudentProfileMvpView> presenter) {
        userProfileFragment.presenter = presenter;
    }
}
