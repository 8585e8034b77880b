/*
 * Gives the DI graph a CrashLogger implementation whose behaviour comes entirely from
 * BasePresenter, for views that extend RecommendView.
 */
package app.inject.recommend;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CrashLogger} (app.di2.ActivityModule). */
public class ListPresenter<V extends RecommendView> extends BasePresenter<V> implements CrashLogger<V> {
    /**
     * Dagger builds the presenter through this constructor.
     */
    @Inject
    public ListPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // The three injected objects pass unchanged to BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
