package co.classplus.app.ui.tutor.createbatch.selectitem;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import selectitem.SelectItemMvpPresenter;
import selectitem.SelectItemView;

/** Presenter that the DI graph builds for {@link SelectItemMvpPresenter} (app.di2.ActivityModule). */
public class SelectItemPresenter<V extends SelectItemView> extends BasePresenter<V> implements SelectItemMvpPresenter<V> {
    /**
     * Hands the data manager, scheduler provider and disposable set to BasePresenter; this
     * presenter adds no state or calls of its own.
     */
    @Inject
    public SelectItemPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
