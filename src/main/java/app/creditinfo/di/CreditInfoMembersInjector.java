/*
 * Sets the credit info presenter on CreditInfoActivity by direct field assignment in
 * injectPresenter; injectMembers makes no change, so the presenter arrives only through that
 * static call.
 */
package app.creditinfo.di;

import co.classplus.app.ui.common.credits.info.CreditInfoActivity;

import dagger.MembersInjector;

public final class CreditInfoMembersInjector implements MembersInjector<CreditInfoActivity> {
  @Override
  public void injectMembers(CreditInfoActivity instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(CreditInfoActivity activity, CreditInfoPresenter<CreditInfoMvpView> presenter) {
        activity.presenter = presenter;
    }
}
