/*
 * BaseView contract that shows a StudentSummary and offers a separate hideLoading6 hook.
 */
package app.inject.feePayment;

import co.classplus.app.data.model.payments.studentpayments.StudentSummary;

import app.mvp.BaseView;

public interface StudentSummaryView extends BaseView {
  void hideLoading6();

  void showSummary(StudentSummary summary);

}
