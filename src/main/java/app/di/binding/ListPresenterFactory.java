/*
 * Builds VideoStorePresenterImpl objects from three injected providers. The providers are stored
 * by the constructor or by the static create. Each get call then asks every provider for one value
 * and hands the three values to newInstance, which calls the presenter constructor. Every get call
 * produces a new presenter. Whether its service, scheduler and disposable objects are shared
 * depends only on the providers passed in.
 */
package app.di.binding;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The view type V only shapes the declared result type; get itself never uses it.
 */
public final class ListPresenterFactory<V extends VideoStoreView> implements Provider<VideoStorePresenterImpl<V>> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public ListPresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static <V extends VideoStoreView>ListPresenterFactory<V> create(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    return new ListPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Order here is api service, scheduler provider, CompositeDisposable, unlike FolderViewModel, which takes CompositeDisposable
   * second.
   */
  public static <V extends VideoStoreView>VideoStorePresenterImpl<V> newInstance(DelegatingApiService firstProvider, SchedulerProvider secondProvider, CompositeDisposable thirdProvider) {
    return new VideoStorePresenterImpl(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public VideoStorePresenterImpl<V> get() {
    // The providers are queried again on every call, so no value is cached between presenters.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
