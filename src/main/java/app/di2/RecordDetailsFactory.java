/*
 * Binds a CouponUsagePresenter<CouponUsageView> as CouponUsageContract<CouponUsageView>: each get
 * pulls the presenter from the inner provider and returns whatever
 * ActivityModule.bindCouponUsagePresenter gives back.
 */
package app.di2;

import coupon.redemption.CouponUsageContract;
import coupon.redemption.CouponUsagePresenter;
import coupon.redemption.CouponUsageView;
import javax.inject.Provider;

public final class RecordDetailsFactory implements Provider<CouponUsageContract<CouponUsageView>> {
    public final ActivityModule component;
    /**
     * Consulted once per get; the factory keeps no instance between calls.
     */
    public final Provider<CouponUsagePresenter<CouponUsageView>> provider;

    public RecordDetailsFactory(ActivityModule component, Provider<CouponUsagePresenter<CouponUsageView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static RecordDetailsFactory create(ActivityModule component, Provider<CouponUsagePresenter<CouponUsageView>> provider) {
        // Same as the constructor; nothing is resolved until get.
        return new RecordDetailsFactory(component, provider);
    }

    public static CouponUsageContract<CouponUsageView> provide(ActivityModule instance, CouponUsagePresenter<CouponUsageView> presenter) {
        // Throws NullPointerException if bindCouponUsagePresenter returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindCouponUsagePresenter(presenter));
    }

    @Override
    public CouponUsageContract<CouponUsageView> get() {
        return provide(component, provider.get());
    }
}
