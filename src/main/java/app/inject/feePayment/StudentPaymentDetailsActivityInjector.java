package app.inject.feePayment;

import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import dagger.MembersInjector;

public final class StudentPaymentDetailsActivityInjector implements MembersInjector<StudentPaymentDetailsActivity>{
  /**
   * Direct field assignment; the activity reaches the presenter only through the
   * PaymentDetailsView interface.
   */
  public static void injectPresenter(StudentPaymentDetailsActivity instance, PaymentDetailsView<StudentSummaryView> Presenter){
    instance.presenter = Presenter;
  }
}
