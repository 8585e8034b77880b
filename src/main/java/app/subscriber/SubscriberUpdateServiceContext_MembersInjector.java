/*
 * Writes an Android Context into a SubscriberUpdatePresenter; injectMembers is empty, and
 * SubscriberUpdateServiceFactory.get calls injectContext right after building each presenter.
 */
package app.subscriber;

import android.content.Context;

import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;

import dagger.MembersInjector;

public final class SubscriberUpdateServiceContext_MembersInjector implements MembersInjector<SubscriberUpdatePresenter> {
  @Override
  public void injectMembers(SubscriberUpdatePresenter instance) {
    // Members are set through the static inject methods.
  }

  public static void injectContext(SubscriberUpdatePresenter instance, Context context) {
      instance.context = context;
  }
}
