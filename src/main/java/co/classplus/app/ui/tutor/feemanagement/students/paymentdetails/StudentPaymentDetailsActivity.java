/*
 * A BaseActivity for a student's payment details. It holds a PaymentDetailsView over
 * StudentSummaryView, set by the DI graph into the public presenter field.
 */
package co.classplus.app.ui.tutor.feemanagement.students.paymentdetails;

import app.inject.feePayment.PaymentDetailsView;
import app.inject.feePayment.StudentSummaryView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentPaymentDetailsActivity extends BaseActivity {
    @Inject
    public PaymentDetailsView<StudentSummaryView> presenter;
}
