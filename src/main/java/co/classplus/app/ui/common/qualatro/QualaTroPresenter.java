package co.classplus.app.ui.common.qualatro;

import app.data.DelegatingApiService;
import app.qualatro.CreditHistoryView;
import app.qualatro.QualaTroMvpView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link QualaTroMvpView}. */
public class QualaTroPresenter<V extends CreditHistoryView> extends BasePresenter<V> implements QualaTroMvpView<V> {

    /**
     * Built by Dagger through this constructor. The three graph dependencies go straight to
     * BasePresenter.
     */
    @Inject
    public QualaTroPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void showError(int errorId) {}

    @Override
    public void setRefreshing2(boolean isLoading) {}

    @Override
    public void hideProgress() {}

    @Override
    public String translate(String key) {
        return null;
    }

    @Override
    public void onCreditsLoaded() {}
}
