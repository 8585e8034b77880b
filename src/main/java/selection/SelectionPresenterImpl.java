/*
 * Adds no behaviour of its own. Its constructor only passes the data service, scheduler provider
 * and disposable container to BasePresenter, typed for views that implement SelectionView.
 */
package selection;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link SelectionMvpPresenter} (app.di2.ActivityModule). */
public class SelectionPresenterImpl<V extends SelectionView> extends BasePresenter<V> implements SelectionMvpPresenter<V> {
    @Inject
    public SelectionPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
