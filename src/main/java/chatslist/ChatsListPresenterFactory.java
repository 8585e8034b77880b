package chatslist;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.home.chatslist.ChatsListPresenterImpl;

import scheduling.SchedulerProvider;

import ns.a_2;

import javax.inject.Provider;

/**
 * Each get() builds a new ChatsListPresenterImpl; V must extend ChatsListView.
 */
public final class ChatsListPresenterFactory<V extends ChatsListView>
    implements Provider<ChatsListPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> appExecutorsProvider;

  public ChatsListPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChatsListPresenterImpl<V> get() {
    // Dependency order must match newInstance's parameters.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends ChatsListView> ChatsListPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> appExecutorsProvider) {
    return new ChatsListPresenterFactory<V>(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Static construction path; V is chosen by the caller.
   */
  public static <V extends ChatsListView> ChatsListPresenterImpl<V> newInstance(
	  DelegatingApiService dataManager, SchedulerProvider schedulerProvider, a_2 appExecutors) {
    return new ChatsListPresenterImpl<V>(dataManager, schedulerProvider, appExecutors);
  }
}
