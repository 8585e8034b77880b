package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory exposing CouponPresenter as CouponCourseContract through
 * ActivityModule.bindCouponPresenter.
 */
public final class CouponPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<couponcourse.CouponCoursePresenter<couponcourse.CouponCourseView>> providerProvider;

  public CouponPresenterFactory(ActivityModule component,
      Provider<couponcourse.CouponCoursePresenter<couponcourse.CouponCourseView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public coupon4.CouponCourseContract<couponcourse.CouponCourseView> get() {
    // Each call resolves providerProvider anew; no instance is kept in this factory.
    return provideWrapped(component, providerProvider.get());
  }

  public static CouponPresenterFactory create(ActivityModule component,
      Provider<couponcourse.CouponCoursePresenter<couponcourse.CouponCourseView>> provider) {
    return new CouponPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static coupon4.CouponCourseContract<couponcourse.CouponCourseView> provideWrapped(ActivityModule instance,
      couponcourse.CouponCoursePresenter<couponcourse.CouponCourseView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindCouponCoursePresenter(provider));
  }
}
