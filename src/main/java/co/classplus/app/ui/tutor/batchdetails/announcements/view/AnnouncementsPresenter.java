/*
 * Presenter for the announcements screen that adds no behaviour of its own: it only passes the
 * data service, scheduler provider and disposable set on to its base presenter.
 */
package co.classplus.app.ui.tutor.batchdetails.announcements.view;

import announcements.AnnouncementsPresenterContract;
import announcements.AnnouncementsView;
import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link AnnouncementsPresenterContract} (app.di2.ActivityModule). */
public class AnnouncementsPresenter<V extends AnnouncementsView> extends BasePresenter<V> implements AnnouncementsPresenterContract<V> {
    @Inject
    public AnnouncementsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // The class declares no methods, so whatever the contract requires comes from the base
        // presenter or the contract's defaults.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
