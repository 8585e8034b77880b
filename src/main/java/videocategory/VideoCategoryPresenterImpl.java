package videocategory;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link VideoCategoryPresenter} (app.di2.ActivityModule). */
public class VideoCategoryPresenterImpl<V extends VideoCategoryView> extends BasePresenter<V> implements VideoCategoryPresenter<V> {
    @Inject
    public VideoCategoryPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
