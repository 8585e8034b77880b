package app.liveclass.presenter;

import dagger.MembersInjector;

/**
 * Dagger-style members injector that assigns a presenter straight into the fragment's field, so
 * the field must stay non-private.
 */
public final class PresenterInjector implements MembersInjector<LiveStreamFragment> {

  public static void injectPresenter(LiveStreamFragment liveStreamFragment, VideoStoreView<LiveClassView> presenter) {
    liveStreamFragment.presenter5 = presenter;
  }
}
