/*
 * A tag-selection presenter whose only override, showMessage, does nothing; the constructor just
 * passes the data manager, schedulers and disposables to BasePresenter.
 */
package co.classplus.app.ui.common.freeresources.selecttags;

import app.data.DelegatingApiService;
import app.di.selecttags.FreeResourcesView;
import app.di.selecttags.SelectTagsView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link SelectTagsView}. */
public class SelectTagsPresenter<V extends FreeResourcesView> extends BasePresenter<V> implements SelectTagsView<V> {

    @Inject
    public SelectTagsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Messages sent here are dropped rather than forwarded to the view.
     */
    @Override
    public void showMessage(String message) {}
}
