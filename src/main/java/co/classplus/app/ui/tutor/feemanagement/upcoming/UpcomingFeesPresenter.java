/*
 * Presenter for upcoming fees that implements UpcomingPresenter over UpcomingView. Dagger builds
 * it, and it forwards its data manager, scheduler provider and disposable bag to BasePresenter.
 * Its contract mixes queries (refreshing, empty), view-like calls (hideLoading, showError,
 * selectTab, summary counts) and two filter calls. Each filter call takes a date, a status, a page
 * number and a set of selected ids.
 */
package co.classplus.app.ui.tutor.feemanagement.upcoming;

import app.data.DelegatingApiService;
import app.presenter.fee.UpcomingPresenter;
import app.presenter.fee.UpcomingView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashSet;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link UpcomingPresenter}. */
public class UpcomingFeesPresenter<V extends UpcomingView> extends BasePresenter<V> implements UpcomingPresenter<V> {

    /**
     * Dagger calls this constructor; UpcomingFragment's injected field has the matching
     * UpcomingPresenter over UpcomingView type.
     */
    @Inject
    public UpcomingFeesPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void hideLoading() {}

    @Override
    public void showError(String error) {}

    @Override
    public void applyFilter(String selectedDate, String selectedStatus, int page, HashSet<Integer> selectedIds) {}

    @Override
    public void applyBatchFilter(String selectedDate, String selectedStatus, int page, HashSet<Integer> selectedIds) {}

    @Override
    public void showSummaryCounts(int totalFees, int paidAmount, int unpaidAmount) {}

    @Override
    public void selectTab(int position) {}
}
