/*
 * Sets two fields of SelectContactsFragment through static methods, since injectMembers does
 * nothing. injectNavigator stores the PhoneNumberValidator in the numberUtils field, and
 * injectPresenter stores an MvpView<BaseView> in presenter.
 */
package app.injection.member;

import app.util.PhoneNumberValidator;

import app.mvp.BaseView;
import app.mvp.MvpView;

import dagger.MembersInjector;

public final class DetailMembersInjector implements MembersInjector<SelectContactsFragment> {
    @Override
    public void injectMembers(SelectContactsFragment instance) {
        // Members are set through the static inject methods.
    }

    public static void injectNavigator(SelectContactsFragment selectContactsFragment, PhoneNumberValidator numberUtils) {
        selectContactsFragment.numberUtils = numberUtils;
    }

    public static void injectPresenter(SelectContactsFragment selectContactsFragment, MvpView<BaseView> presenter) {
        selectContactsFragment.presenter = presenter;
    }
}
