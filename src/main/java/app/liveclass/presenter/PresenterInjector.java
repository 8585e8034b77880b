/*
 * Gives a LiveStreamFragment its presenter: injectMembers asks the stored provider for a
 * VideoStoreView and assigns it through injectPresenter. Each injection therefore takes a new
 * value from the provider and replaces the fragment's previous presenter.
 */
package app.liveclass.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<LiveStreamFragment> {
  private final Provider<VideoStoreView<LiveClassView>> presenterProvider;

  public PresenterInjector(Provider<VideoStoreView<LiveClassView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveStreamFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LiveStreamFragment liveStreamFragment, VideoStoreView<LiveClassView> presenter) {
    liveStreamFragment.presenter = presenter;
  }
}
