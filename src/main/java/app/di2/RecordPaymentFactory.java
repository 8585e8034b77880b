/*
 * Provides recordpayment.RecordPaymentMvpPresenter<RecordPaymentView> backed by the tutor
 * fee-management RecordPaymentPresenter; on every get the inner provider supplies the
 * implementation and the result of ActivityModule.bindRecordPaymentPresenter is returned.
 */
package app.di2;

import javax.inject.Provider;

public final class RecordPaymentFactory implements Provider<recordpayment.RecordPaymentMvpPresenter<recordpayment.RecordPaymentView>> {
    public final ActivityModule component;
    /**
     * Stored by the constructor and read only in get, once per call.
     */
    public final Provider<co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> provider;

    public RecordPaymentFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static RecordPaymentFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> provider) {
        return new RecordPaymentFactory(component, provider);
    }

    public static recordpayment.RecordPaymentMvpPresenter<recordpayment.RecordPaymentView> provide(ActivityModule instance, co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView> presenter) {
        // Usable directly by a caller that already has the implementation; a null return throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(instance.bindRecordPaymentPresenter(presenter));
    }

    @Override
    public recordpayment.RecordPaymentMvpPresenter<recordpayment.RecordPaymentView> get() {
        // No caching here: sharing follows the inner provider.
        return provide(component, provider.get());
    }
}
