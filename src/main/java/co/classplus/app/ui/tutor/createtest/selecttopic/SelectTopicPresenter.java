package co.classplus.app.ui.tutor.createtest.selecttopic;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import selecttopic.SelectTopicMvpPresenter;
import selecttopic.SelectTopicView;

/** Presenter that the DI graph builds for {@link SelectTopicMvpPresenter} (app.di2.ActivityModule). */
public class SelectTopicPresenter<V extends SelectTopicView> extends BasePresenter<V> implements SelectTopicMvpPresenter<V> {
    /**
     * Hands the data manager, scheduler provider and disposable set to BasePresenter; this
     * presenter adds no state or calls of its own.
     */
    @Inject
    public SelectTopicPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
