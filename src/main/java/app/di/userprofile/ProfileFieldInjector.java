package app.di.userprofile;

import dagger.MembersInjector;

public final class ProfileFieldInjector implements MembersInjector<UserProfileFragment> {
    /**
     * The fragment keeps the presenter in a field named presenter6; this is the only place it is
     * set here.
     */
    public static void injectPresenter(UserProfileFragment userProfileFragment, StudentProfileMvpPresenter<StudentProfileMvpView> presenter) {
        userProfileFragment.presenter6 = presenter;
    }
}
