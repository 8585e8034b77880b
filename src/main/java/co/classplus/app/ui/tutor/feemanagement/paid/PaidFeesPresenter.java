package co.classplus.app.ui.tutor.feemanagement.paid;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashSet;
import javax.inject.Inject;
import paidfees.PaidPresenter;
import paidfees.PaidView;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link PaidPresenter}. */
public class PaidFeesPresenter<V extends PaidView> extends BasePresenter<V> implements PaidPresenter<V> {

    @Inject
    public PaidFeesPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadPaidTransactions(String batchCode, String studentId, int offset, HashSet<Integer> idList) {}

    @Override
    public boolean isFilterApplied() {
        return false;
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public void resetFilters() {}

    @Override
    public void onSearchQueryChanged(String text) {}

    @Override
    public void loadFilteredTransactions(String batchCode, String studentId, int offset, HashSet<Integer> idList) {}

    @Override
    public void selectBatch(int position) {}
}
