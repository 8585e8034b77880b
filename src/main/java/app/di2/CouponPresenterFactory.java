package app.di2;

import coupon4.CouponCourseContract;
import coupon4.CouponPresenter;
import coupon4.CouponView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory exposing CouponPresenter as CouponCourseContract through
 * ActivityModule.bindCouponPresenter.
 */
public final class CouponPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<CouponPresenter<CouponView>> providerProvider;

  public CouponPresenterFactory(ActivityModule component,
      Provider<CouponPresenter<CouponView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public CouponCourseContract<CouponView> get() {
    // Each call resolves providerProvider anew; no instance is kept in this factory.
    return provideWrapped(component, providerProvider.get());
  }

  public static CouponPresenterFactory create(ActivityModule component,
      Provider<CouponPresenter<CouponView>> provider) {
    return new CouponPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static CouponCourseContract<CouponView> provideWrapped(ActivityModule instance,
      CouponPresenter<CouponView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindCouponPresenter(provider));
  }
}
