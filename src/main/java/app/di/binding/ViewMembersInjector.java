package app.di.binding;

import dagger.MembersInjector;

/**
 * Members injector for VideoStoreFragment; only the static presenter setter is provided.
 */
public final class ViewMembersInjector implements MembersInjector<VideoStoreFragment> {

  @Override
  public void injectMembers(VideoStoreFragment instance) {
    // The field is set through the static method below.
  }

  /**
   * Writes the presenter into the field presenter, which must stay non-private.
   */
  public static void injectPresenter(VideoStoreFragment instance, VideoStorePresenter<VideoStoreView> presenter) {
    instance.presenter = presenter;
  }
}
