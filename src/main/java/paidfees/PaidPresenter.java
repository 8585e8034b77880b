/*
 * Presenter contract for paid transactions: plain and filtered loads by batch code, student id,
 * offset and a set of ids, plus paging, filters, search text and batch selection.
 */
package paidfees;

import app.mvp.MvpView;

import java.util.HashSet;

public interface PaidPresenter<V extends PaidView> extends MvpView<V> {
    void loadPaidTransactions(String batchCode, String studentId, int offset, HashSet<Integer> idList);

    boolean isFilterApplied();

    boolean hasNextPage();

    void resetFilters();

    void onSearchQueryChanged(String text);

    void loadFilteredTransactions(String batchCode, String studentId, int offset, HashSet<Integer> idList);

    void selectBatch(int position);
}
