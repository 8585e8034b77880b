/*
 * View callbacks for paid fees: showing a list of fee transactions, a list of batches and one paid
 * summary model.
 */
package paidfees;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel;

import app.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface PaidView extends BaseView {
    void showTransactions(ArrayList<FeeTransaction> transactionArrayList);

    void showBatches(List<BatchList> batches);

    void showPaidSummary(PaidSummaryModel summaryModel);
}
