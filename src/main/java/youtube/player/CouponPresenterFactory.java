/*
 * Builds YtPlayerViewModel objects from four providers. create and the constructor only store the
 * providers. Each get call takes one value from every provider and passes them to newInstance,
 * which calls the view model constructor, so every call returns a separate view model.
 */
package youtube.player;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseDelegate;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class CouponPresenterFactory implements Provider {
  @Override
  public YtPlayerViewModel get() {
    // Argument order is api service, io.reactivex.disposables.CompositeDisposable, schedulers, delegate, matching the constructor.
    return newInstance(dataProvider.get(), networkProvider.get(), appProvider.get(), baseProvider.get());
  }

  public static CouponPresenterFactory create(Provider<DelegatingApiService> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
    return new CouponPresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * newInstance can be called directly when the four dependencies already exist, bypassing the
   * providers.
   */
  public static YtPlayerViewModel newInstance(DelegatingApiService delegatingApiService, io.reactivex.disposables.CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate) {
    return new YtPlayerViewModel(delegatingApiService, compositeDisposable, schedulerProvider, baseDelegate);
  }

  /**
   * The field names do not reflect their contents: networkProvider carries the disposable
   * container and appProvider carries the schedulers, as the declared types show.
   */
  public final Provider<DelegatingApiService> dataProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;
  public final Provider<SchedulerProvider> appProvider;
  public final Provider<BaseDelegate> baseProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
    dataProvider = provider;
    networkProvider = provider2;
    appProvider = provider3;
    baseProvider = provider4;
  }
}
