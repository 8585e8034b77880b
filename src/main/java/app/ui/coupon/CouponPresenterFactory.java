/*
 * Supplies CouponCoursesPresenter objects for any view type V that extends CouponCoursesView. The
 * three providers are kept as public fields. On each call, get pulls one value from each, in api
 * service, scheduler, disposable order, and newInstance passes them straight to the presenter
 * constructor. Nothing is cached, so each get returns a fresh presenter.
 */
package app.ui.coupon;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CouponPresenterFactory<V extends CouponCoursesView> implements Provider<CouponCoursesPresenter<V>> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public CouponPresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static <V extends CouponCoursesView>CouponPresenterFactory<V> create(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    return new CouponPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Order must match CouponCoursesPresenter: api service, scheduler provider, CompositeDisposable.
   */
  public static <V extends CouponCoursesView>CouponCoursesPresenter<V> newInstance(DelegatingApiService firstProvider, SchedulerProvider secondProvider, CompositeDisposable thirdProvider) {
    return new CouponCoursesPresenter(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public CouponCoursesPresenter<V> get() {
    // Each provider is asked again on every call, so a provider that creates new objects gives
    // each presenter its own scheduler or disposable container.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
