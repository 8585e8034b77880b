/*
 * Adds nothing to BasePresenter except the QuesPresenter type. The @Inject constructor lets Dagger
 * build it, passing its three dependencies straight to the superclass.
 */
package app.presenter.quiz;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class SingleQuesPresenter<V> extends BasePresenter<V> implements QuesPresenter<V>  {
    @Inject
    public SingleQuesPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
