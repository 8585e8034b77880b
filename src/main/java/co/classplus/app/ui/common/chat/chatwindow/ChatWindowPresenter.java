/*
 * Chat window presenter with no behavior of its own; the DI graph builds it through the injected
 * constructor, which hands the data manager, schedulers and disposable container to BasePresenter
 * unchanged.
 */
package co.classplus.app.ui.common.chat.chatwindow;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link ChatWindowPresenterContract} (app.di2.ActivityModule). */
public class ChatWindowPresenter<V extends ChatWindowView> extends BasePresenter<V> implements ChatWindowPresenterContract<V> {
    @Inject
    public ChatWindowPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
