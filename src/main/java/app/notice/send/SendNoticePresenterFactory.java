/*
 * Dagger-style provider that creates a new SendNoticePresenter on every get(). It pulls a
 * DelegatingApiService, SchedulerProvider and CompositeDisposable from the three held providers
 * and passes them to the presenter constructor through newInstance. The presenter it returns has
 * no service yet, so setService must still be called before any send.
 */
package app.notice.send;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

public final class SendNoticePresenterFactory implements Provider<SendNoticePresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> repositoryProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public SendNoticePresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static SendNoticePresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<CompositeDisposable> helperProvider) {
    return new SendNoticePresenterFactory(dataManagerProvider, repositoryProvider, helperProvider);
  }

  /**
   * Use this when the three dependencies are already at hand; it skips the providers.
   */
  public static SendNoticePresenter newInstance(
      DelegatingApiService dataManager, SchedulerProvider repository,
      CompositeDisposable helper) {
    return new SendNoticePresenter(dataManager, repository, helper);
  }

  @Override
  public SendNoticePresenter get() {
    return newInstance(
        dataManagerProvider.get(), repositoryProvider.get(), helperProvider.get());
  }
}
