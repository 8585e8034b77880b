package app.di.binding;

import dagger.MembersInjector;

/**
 * Members injector for VideoStoreFragment; only the static presenter setter is provided.
 */
public final class ViewMembersInjector implements MembersInjector<VideoStoreFragment> {

  /**
   * Writes the presenter into the field presenter2, which must stay non-private.
   */
  public static void injectPresenter(VideoStoreFragment instance, VideoStorePresenter<VideoStoreView> presenter) {
    instance.presenter2 = presenter;
  }
}
