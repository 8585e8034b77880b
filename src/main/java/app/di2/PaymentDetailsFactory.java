/*
 * Provides PaymentDetailsView<StudentSummaryView> filled by the tutor fee-management
 * PaymentDetailsPresenter: get obtains that presenter from the inner provider and returns the
 * result of ActivityModule.bindPaymentDetailsPresenter.
 */
package app.di2;

import javax.inject.Provider;
import app.inject.feePayment.PaymentDetailsView;
import app.inject.feePayment.StudentSummaryView;

public final class PaymentDetailsFactory implements Provider<PaymentDetailsView<StudentSummaryView>> {
    public final ActivityModule component;
    /**
     * Source of the implementation; queried on each get, never cached here, so whether callers
     * share one presenter depends on it.
     */
    public final Provider<co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<app.inject.feePayment.StudentSummaryView>> provider;

    public PaymentDetailsFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<app.inject.feePayment.StudentSummaryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static PaymentDetailsFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<app.inject.feePayment.StudentSummaryView>> provider) {
        return new PaymentDetailsFactory(component, provider);
    }

    public static PaymentDetailsView<StudentSummaryView> provide(ActivityModule instance, co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<app.inject.feePayment.StudentSummaryView> presenter) {
        // checkNotNull converts a null module result into a NullPointerException rather than
        // passing it to the injection site.
        return dagger.internal.Preconditions.checkNotNull(instance.bindPaymentDetailsPresenter(presenter));
    }

    @Override
    public PaymentDetailsView<StudentSummaryView> get() {
        // The provider call happens before the module method, as its argument.
        return provide(component, provider.get());
    }
}
