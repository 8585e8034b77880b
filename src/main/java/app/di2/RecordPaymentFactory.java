package app.di2;

import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentBasePresenter;
import javax.inject.Provider;
import recordpayment.RecordPaymentPresenter;
import recordpayment.RecordPaymentView;

/**
 * Provider that binds a RecordPaymentBasePresenter as RecordPaymentPresenter for
 * RecordPaymentView. The inner provider is read on every get call before the module is asked to
 * bind.
 */
public final class RecordPaymentFactory implements Provider<RecordPaymentPresenter<RecordPaymentView>> {
    public final ActivityModule component;
    public final Provider<RecordPaymentBasePresenter<RecordPaymentView>> provider;

    public RecordPaymentFactory(ActivityModule component, Provider<RecordPaymentBasePresenter<RecordPaymentView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static RecordPaymentFactory create(ActivityModule component, Provider<RecordPaymentBasePresenter<RecordPaymentView>> provider) {
        return new RecordPaymentFactory(component, provider);
    }

    /**
     * checkNotNull guarantees a non-null presenter or an immediate failure.
     */
    public static RecordPaymentPresenter<RecordPaymentView> provide(ActivityModule instance, RecordPaymentBasePresenter<RecordPaymentView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindRecordPaymentPresenter(presenter));
    }

    @Override
    public RecordPaymentPresenter<RecordPaymentView> get() {
        return provide(component, provider.get());
    }
}
