/*
 * Member injector for the dynamic screen activity; its presenter field, typed as SubscriberMvpView
 * of Object, is set through the static injectPresenter.
 */
package app.presenter.subscriber;

import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity;

import dagger.MembersInjector;

public final class DynamicScreenInjector implements MembersInjector<DynamicScreenActivity> {
  @Override
  public void injectMembers(DynamicScreenActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(DynamicScreenActivity instance,
            SubscriberMvpView<Object> presenter) {
        instance.presenter = presenter;
    }
}
