package co.classplus.app.ui.tutor.createtest.selectchapter;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import selectchapter.SelectChapterMvpPresenter;
import selectchapter.SelectChapterView;

/** Presenter that the DI graph builds for {@link SelectChapterMvpPresenter} (app.di2.ActivityModule). */
public class SelectChapterPresenter<V extends SelectChapterView> extends BasePresenter<V> implements SelectChapterMvpPresenter<V> {
    /**
     * Hands the data manager, scheduler provider and disposable set to BasePresenter; this
     * presenter adds no state or calls of its own.
     */
    @Inject
    public SelectChapterPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
