/*
 * Fixes BasePresenter's view type to BaseView, so once a view is attached the error handlers
 * always take their screen branches.
 */
package co.classplus.app.ui.base;

import app.data.DelegatingApiService;
import app.mvp.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

/** The base of the presenters that are not bound to one view type. */
public class BaseViewPresenter extends BasePresenter<BaseView> {

    public BaseViewPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
