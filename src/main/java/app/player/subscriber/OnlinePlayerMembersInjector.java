/*
 * Hands a PlayerPresenterBase typed to OnlinePlayerView to an OnlineExoPlayerActivity through the
 * static injectPresenter, which calls the activity's setPresenter method instead of writing a
 * field.
 */
package app.player.subscriber;

import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;

import dagger.MembersInjector;

public final class OnlinePlayerMembersInjector implements MembersInjector<OnlineExoPlayerActivity> {
  @Override
  public void injectMembers(OnlineExoPlayerActivity instance) {
    // Members are set through the static inject methods.
  }


  public static void injectPresenter(OnlineExoPlayerActivity instance, PlayerPresenterBase<OnlinePlayerView> presenter) {
    instance.setPresenter(presenter);
  }
}
