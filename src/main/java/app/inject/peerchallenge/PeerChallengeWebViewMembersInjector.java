/*
 * Writes a composite disposable, an api service and a scheduler provider into matching fields of a
 * PeerChallengeWebViewActivity, with one static method per field. The three setters are
 * independent, so their order does not matter. injectMembers does not call them, so each field
 * stays as it was until its own setter runs.
 */
package app.inject.peerchallenge;

import app.data.DelegatingApiService;

import co.classplus.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;

import dagger.MembersInjector;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class PeerChallengeWebViewMembersInjector implements MembersInjector<PeerChallengeWebViewActivity> {
  @Override
  public void injectMembers(PeerChallengeWebViewActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectCompositeDisposable(PeerChallengeWebViewActivity instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectApiService(PeerChallengeWebViewActivity instance,
      DelegatingApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSchedulerProvider(PeerChallengeWebViewActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
