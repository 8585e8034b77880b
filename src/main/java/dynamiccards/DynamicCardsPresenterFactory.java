/*
 * Supplies DynamicCardsPresenter objects from three dependency providers: an API service, a
 * scheduler provider and a CompositeDisposable. create wraps the providers in a new factory. get
 * resolves each provider and forwards the values to newInstance, which calls the presenter
 * constructor with them. The type parameter V only fixes the view type of the returned presenter
 * and is erased at run time, so nothing checks it.
 */
package dynamiccards;

import app.data.DelegatingApiService;
import app.dynamiccards.DynamicCardsPresenter;
import app.dynamiccards.DynamicCardsView;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new DynamicCardsPresenter on every get(); nothing here caches, so any sharing of
 * presenters is decided by the providers passed in.
 */
public final class DynamicCardsPresenterFactory<V extends DynamicCardsView> implements Provider {
  /**
   * The three provider fields are public and final, so the constructor sets them once and other
   * code can read them but not replace them.
   */
  public final Provider<DelegatingApiService> apiService3;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<CompositeDisposable> compositeDisposable2;

  /**
   * Stores the providers rather than their values, so each dependency is resolved lazily at get()
   * time, not at construction.
   */
  public DynamicCardsPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiService3 = apiServiceProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
  }

  /**
   * Does the same as the constructor, but lets the compiler infer V from the call site.
   */
  public static <V extends DynamicCardsView> DynamicCardsPresenterFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DynamicCardsPresenterFactory<>(apiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Static constructor path usable without a factory instance; argument order must match the
   * presenter constructor.
   */
  public static <V extends DynamicCardsView> DynamicCardsPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // V is inferred from the declared return type, so the presenter takes on the caller's view
    // type.
    return new DynamicCardsPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public DynamicCardsPresenter<V> get() {
    // Each call pulls fresh values from all three providers; a provider that returns new instances
    // gives each presenter its own disposable container.
    return newInstance(this.apiService3.get(), this.schedulerProvider2.get(), this.compositeDisposable2.get());
  }
}
