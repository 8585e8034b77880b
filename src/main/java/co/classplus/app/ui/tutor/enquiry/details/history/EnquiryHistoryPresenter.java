package co.classplus.app.ui.tutor.enquiry.details.history;

import app.data.DelegatingApiService;
import app.presenter.enquiry.EnquiryHistoryMvpView;
import app.presenter.enquiry.EnquiryHistoryView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EnquiryHistoryView}. */
public class EnquiryHistoryPresenter<V extends EnquiryHistoryMvpView> extends BasePresenter<V> implements EnquiryHistoryView<V> {
    private boolean loading;

    @Inject
    public EnquiryHistoryPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public String formatText(String str) {
        return null;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public void loadPage(int currentPage, int totalPages) {}
}
