package app.di.binding;

import app.data.DelegatingApiService;
import app.rx.SchedulerProvider;

import javax.inject.Provider;

import ns.a_2;

/**
 * Builds a new VideoStorePresenterImpl per get(); the view type V is fixed at create time.
 */
public final class ListPresenterFactory<V extends VideoStoreView> implements Provider<VideoStorePresenterImpl<V>> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<a_2> thirdProvider;

  public ListPresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<a_2> thirdProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static <V extends VideoStoreView>ListPresenterFactory<V> create(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<a_2> thirdProvider
  ) {
    return new ListPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Order here is api service, scheduler provider, a_2, unlike FolderViewModel, which takes a_2
   * second.
   */
  public static <V extends VideoStoreView>VideoStorePresenterImpl<V> newInstance(DelegatingApiService firstProvider, SchedulerProvider secondProvider, a_2 thirdProvider) {
    // Raw constructor call, so the generic type is only checked by the declared return type.
    return new VideoStorePresenterImpl(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public VideoStorePresenterImpl<V> get() {
    // Each call yields a separate presenter instance.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
