/*
 * View callbacks, extending BaseView, that receive an UpcomingSummaryModel, a List of BatchList
 * entries and an ArrayList of FeeTransaction records.
 */
package app.presenter.fee;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;

import app.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface UpcomingView extends BaseView {


    void showSummary(UpcomingSummaryModel summaryModel);

    void showBatches(List<BatchList> batchList);

    void showTransactions(ArrayList<FeeTransaction> feeTransactions);
}
