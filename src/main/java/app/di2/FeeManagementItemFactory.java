/*
 * Binds the tutor fee-management FeePresenterImpl as
 * ui.payment.batchfilter.PaymentsPresenter<TutorsMvpView>: each get pulls an implementation from
 * the inner provider and returns what ActivityModule.bindFeePresenter makes of it.
 */
package app.di2;

import javax.inject.Provider;

public final class FeeManagementItemFactory implements Provider<ui.payment.batchfilter.PaymentsPresenter<ui.payment.batchfilter.TutorsMvpView>> {
    public final ActivityModule component;
    /**
     * Stored unchanged by the constructor and create; consulted only inside get.
     */
    public final Provider<co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl<ui.payment.batchfilter.TutorsMvpView>> provider;

    public FeeManagementItemFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl<ui.payment.batchfilter.TutorsMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeManagementItemFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl<ui.payment.batchfilter.TutorsMvpView>> provider) {
        return new FeeManagementItemFactory(component, provider);
    }

    public static ui.payment.batchfilter.PaymentsPresenter<ui.payment.batchfilter.TutorsMvpView> provide(ActivityModule instance, co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl<ui.payment.batchfilter.TutorsMvpView> presenter) {
        // Passes the presenter straight to the module; checkNotNull throws NullPointerException if
        // the module returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeePresenter(presenter));
    }

    @Override
    public ui.payment.batchfilter.PaymentsPresenter<ui.payment.batchfilter.TutorsMvpView> get() {
        // Argument evaluation calls provider.get before the module method runs.
        return provide(component, provider.get());
    }
}
