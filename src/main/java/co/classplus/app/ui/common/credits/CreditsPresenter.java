/*
 * A presenter whose CreditsMvpView methods do nothing: isLoading and isEmpty always return false,
 * translate always returns null, and the rest are empty. Attaching, detaching, error handling and
 * the session getters all come from BasePresenter, built from the same three injected
 * collaborators.
 */
package co.classplus.app.ui.common.credits;

import app.data.DelegatingApiService;
import app.credits.CreditHistoryView;
import app.credits.CreditsMvpView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CreditsMvpView}. */
public class CreditsPresenter<V extends CreditHistoryView> extends BasePresenter<V> implements CreditsMvpView<V> {

    @Inject
    public CreditsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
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

    /**
     * Every key yields null, so a caller must supply its own fallback text.
     */
    @Override
    public String translate(String key) {
        return null;
    }

    @Override
    public void onCreditsLoaded() {}
}
