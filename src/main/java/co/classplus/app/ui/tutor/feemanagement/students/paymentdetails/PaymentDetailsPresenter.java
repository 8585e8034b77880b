/*
 * Presenter for a student's payment details that implements the PaymentDetailsView contract over a
 * StudentSummaryView. The contract's methods take or return a StudentBaseModel, a list of
 * FeeTransaction, a selected fee type, and strings for a discount and an amount.
 * StudentPaymentDetailsActivity's injected presenter field has the matching PaymentDetailsView
 * over StudentSummaryView type. Dagger builds it, and the constructor forwards its three
 * collaborators to BasePresenter.
 */
package co.classplus.app.ui.tutor.feemanagement.students.paymentdetails;

import app.data.DelegatingApiService;
import app.inject.feePayment.PaymentDetailsView;
import app.inject.feePayment.StudentSummaryView;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link PaymentDetailsView}. */
public class PaymentDetailsPresenter<V extends StudentSummaryView> extends BasePresenter<V> implements PaymentDetailsView<V> {

    /**
     * Dagger's entry point; each argument needs a binding in the graph.
     */
    @Inject
    public PaymentDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showPaymentError(String item, int selectedFeeCycle) {}

    @Override
    public String buildDescription(String item, String str, String str2) {
        return null;
    }

    @Override
    public void onFeeSelected(int selectedType) {}

    @Override
    public boolean isValid(String discount, String amount) {
        return false;
    }

    @Override
    public StudentBaseModel getStudent() {
        return null;
    }

    @Override
    public ArrayList<FeeTransaction> getTransactions() {
        return null;
    }

    @Override
    public void showTransaction(FeeTransaction position, int mRemarks) {}

    @Override
    public void showStudent(StudentBaseModel student) {}
}
