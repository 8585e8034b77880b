/*
 * Dagger members injector for StudentPaymentDetailsActivity: injectPresenter places a
 * PaymentDetailsView<StudentSummaryView> in the activity's presenter field, while injectMembers
 * assigns nothing itself.
 */
package app.inject.feePayment;

import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import dagger.MembersInjector;

public final class StudentPaymentDetailsActivityInjector implements MembersInjector<StudentPaymentDetailsActivity>{
  @Override
  public void injectMembers(StudentPaymentDetailsActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(StudentPaymentDetailsActivity instance, PaymentDetailsView<StudentSummaryView> Presenter){
    instance.presenter = Presenter;
  }
}
