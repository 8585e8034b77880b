/*
 * Contains only the injected constructor. The data service, scheduler provider and disposable
 * container go straight to BasePresenter, which provides all of the presenter's behaviour.
 */
package categories;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CategoriesMvpPresenter} (app.di2.ActivityModule). */
public class CategoriesPresenterImpl<V extends CategoriesView> extends BasePresenter<V> implements CategoriesMvpPresenter<V> {
    @Inject
    public CategoriesPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
