/*
 * Dagger members injector for AgoraLiveClassesActivity: injectMembers asks the provider for one
 * LiveClassCreateView<LiveSessionView> per call and passes it to the static injectPresenter, which
 * writes it to the activity's presenter field; the static method can also be called directly with
 * an existing instance.
 */
package app.folder.selection;

import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgoraLiveClassesMembersInjector implements MembersInjector<AgoraLiveClassesActivity> {
  private final Provider<LiveClassCreateView<LiveSessionView>> presenterProvider;

  public AgoraLiveClassesMembersInjector(Provider<LiveClassCreateView<LiveSessionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AgoraLiveClassesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AgoraLiveClassesActivity instance, LiveClassCreateView<LiveSessionView> presenter) {
    instance.presenter = presenter;
  }
}
