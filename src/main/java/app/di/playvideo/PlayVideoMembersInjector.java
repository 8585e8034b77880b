/*
 * Dagger members injector for PlayVideoActivity: injectMembers takes one DelegatingApiService from
 * the provider per call and passes it to the static injectPresenter, which stores it in the
 * activity's apiService field, so the field is set only once either method has run.
 */
package app.di.playvideo;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayVideoMembersInjector implements MembersInjector<PlayVideoActivity> {
  private final Provider<DelegatingApiService> presenterProvider;

  public PlayVideoMembersInjector(Provider<DelegatingApiService> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlayVideoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlayVideoActivity instance, DelegatingApiService presenter) {
    instance.apiService = presenter;
  }
}
