/*
 * Resolves coupon4.CouponCourseContract<CouponView> from a CouponPresenter through
 * ActivityModule.bindCouponCoursePresenter, with one provider lookup per get().
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CouponPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Source of the argument handed to bindCouponCoursePresenter; it is stored unchecked, so a null
   * provider fails at the first get().
   */
  public final Provider<coupon4.CouponPresenter<coupon4.CouponView>> providerProvider;

  public CouponPresenterFactory(ActivityModule component,
      Provider<coupon4.CouponPresenter<coupon4.CouponView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Returning the contract type is allowed as a covariant override of the raw Provider's Object
   * get().
   */
  @Override
  public coupon4.CouponCourseContract<coupon4.CouponView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static CouponPresenterFactory create(ActivityModule component,
      Provider<coupon4.CouponPresenter<coupon4.CouponView>> provider) {
    return new CouponPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static coupon4.CouponCourseContract<coupon4.CouponView> provideWrapped(ActivityModule instance,
      coupon4.CouponPresenter<coupon4.CouponView> provider) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.bindCouponCoursePresenter(provider));
  }
}
