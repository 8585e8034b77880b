/*
 * Sets the presenter on a SubscriberUpdateService; injectMembers is empty, so only injectView
 * writes it.
 */
package app.subscriber;

import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import dagger.MembersInjector;

public final class SubscriberUpdateServiceInjector implements MembersInjector<SubscriberUpdateService> {
  @Override
  public void injectMembers(SubscriberUpdateService instance) {
    // Members are set through the static inject methods.
  }

  public static void injectView(SubscriberUpdateService instance, SubscriberUpdateMvpView optionView) {
    // The given SubscriberUpdateMvpView replaces any earlier presenter.
    instance.presenter = optionView;
  }
}
