/*
 * Presenter contract for an UpcomingView. It declares state queries, error and loading hooks, two
 * filter methods with identical parameters (date, status, page, set of selected ids), summary
 * counts and tab selection.
 */
package app.presenter.fee;

import app.mvp.MvpView;

import java.util.HashSet;

public interface UpcomingPresenter<V extends UpcomingView> extends MvpView<V> {
    boolean isRefreshing();

    boolean isEmpty();

    void hideLoading();

    void showError(String error);

    void applyFilter(String selectedDate, String selectedStatus, int page, HashSet<Integer> selectedIds);

    void applyBatchFilter(String selectedDate, String selectedStatus, int page, HashSet<Integer> selectedIds);

    void showSummaryCounts(int totalFees, int paidAmount, int unpaidAmount);

    void selectTab(int position);
}
