/*
 * Dagger MembersInjector for CommonOnlinePayActivity whose presenter field is filled only by the
 * static method below.
 */
package app.extensions;

import co.classplus.app.ui.common.utils.CommonOnlinePayActivity;

import dagger.MembersInjector;

import app.mvp.BaseView;
import app.mvp.MvpView;

public final class CommonOnlinePayActivityMembersInjector implements MembersInjector<CommonOnlinePayActivity> {
  @Override
  public void injectMembers(CommonOnlinePayActivity instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * Assigns the given MvpView directly to the activity's presenter field, replacing any earlier
   * value.
   */
  public static void injectPresenter(CommonOnlinePayActivity instance, MvpView<BaseView> presenter) {
    instance.presenter = presenter;
  }
}
