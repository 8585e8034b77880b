/*
 * Creates ChatUsersPresenter objects for injection. Each get() queries the three held providers
 * once and passes their values through newInstance into the presenter constructor. The type
 * parameter V only carries the view type through to the returned presenter.
 */
package app.chat.recipients;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class SelectRecipientPresenterFactory<V extends ChatUsersView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The second argument is the SchedulerProvider provider and the third is the CompositeDisposable
   * one, the same order that create and newInstance use.
   */
  public SelectRecipientPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends ChatUsersView> SelectRecipientPresenterFactory<V> create(
      Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new SelectRecipientPresenterFactory<>(provider, provider2, provider3);
  }

  public static <V extends ChatUsersView> ChatUsersPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChatUsersPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * Each call builds a new presenter; none is cached.
   */
  @Override
  public ChatUsersPresenter<V> get() {
    return SelectRecipientPresenterFactory.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
