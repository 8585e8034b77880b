package app.di2;

import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsBasePresenter;
import javax.inject.Provider;
import app.inject.feePayment.PaymentDetailsView;
import app.inject.feePayment.StudentSummaryView;

/**
 * Provider that binds a PaymentDetailsBasePresenter as the PaymentDetailsView type for
 * StudentSummaryView. The return type is named as a view, yet the input is a presenter, and the
 * module maps one to the other.
 */
public final class PaymentDetailsFactory implements Provider<PaymentDetailsView<StudentSummaryView>> {
    public final ActivityModule component;
    public final Provider<PaymentDetailsBasePresenter<StudentSummaryView>> provider;

    public PaymentDetailsFactory(ActivityModule component, Provider<PaymentDetailsBasePresenter<StudentSummaryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static PaymentDetailsFactory create(ActivityModule component, Provider<PaymentDetailsBasePresenter<StudentSummaryView>> provider) {
        return new PaymentDetailsFactory(component, provider);
    }

    /**
     * A null from bindPaymentDetailsPresenter fails in checkNotNull.
     */
    public static PaymentDetailsView<StudentSummaryView> provide(ActivityModule instance, PaymentDetailsBasePresenter<StudentSummaryView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindPaymentDetailsPresenter(presenter));
    }

    @Override
    public PaymentDetailsView<StudentSummaryView> get() {
        return provide(component, provider.get());
    }
}
