/*
 * Builds the co-owner details presenter. Its constructor hands the data manager, scheduler
 * provider and disposable bag to BasePresenter, and it adds no methods of its own.
 */
package co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import coownerdetails.CoOwnerDetailsMvpPresenter;
import coownerdetails.CoOwnerDetailsView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CoOwnerDetailsMvpPresenter} (app.di2.ActivityModule). */
public class CoOwnerDetailsPresenter<V extends CoOwnerDetailsView> extends BasePresenter<V> implements CoOwnerDetailsMvpPresenter<V> {
    @Inject
    public CoOwnerDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // Every collaborator is kept by the base class.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
