/*
 * Presenter contract for a StudentSummaryView. It validates discount and amount strings, builds a
 * description from three strings, and exposes the student and its FeeTransaction list. It also
 * reports fee selection, payment errors and transaction display.
 */
package app.inject.feePayment;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;

import app.mvp.MvpView;

import java.util.ArrayList;

public interface PaymentDetailsView<V extends StudentSummaryView> extends MvpView<V> {

  void showPaymentError(String item, int selectedFeeCycle);

  String buildDescription(String item, String str, String str2);

  void onFeeSelected(int selectedType);

  boolean isValid(String discount, String amount);

  StudentBaseModel getStudent();

  ArrayList<FeeTransaction> getTransactions();

  void showTransaction(FeeTransaction position, int mRemarks);

  void showStudent(StudentBaseModel student);

}
