/*
 * Creates ChatsListPresenterImpl objects for views extending ChatsListView. It holds providers for
 * the data service, the scheduler source and a CompositeDisposable. get() takes one value from
 * each, in that order, and newInstance passes them to the ChatsListPresenterImpl constructor, so
 * every get() gives a new presenter. The factory returns the concrete class, while
 * ChatsListFragmentInjector takes the ChatsListPresenter interface.
 */
package chatslist;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.home.chatslist.ChatsListPresenterImpl;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatsListPresenterFactory<V extends ChatsListView>
    implements Provider<ChatsListPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public ChatsListPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChatsListPresenterImpl<V> get() {
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends ChatsListView> ChatsListPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new ChatsListPresenterFactory<V>(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Static and stateless, so it can build a presenter from dependencies already in hand; it
   * performs no checks before calling the constructor.
   */
  public static <V extends ChatsListView> ChatsListPresenterImpl<V> newInstance(
	  DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appExecutors) {
    return new ChatsListPresenterImpl<V>(dataManager, schedulerProvider, appExecutors);
  }
}
