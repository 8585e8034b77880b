/*
 * Chat contacts presenter that the DI graph builds through its injected constructor, which passes
 * the data manager, schedulers and disposable container straight to BasePresenter.
 */
package co.classplus.app.ui.common.chat.contacts;

import app.data.DelegatingApiService;
import app.mvp.BaseView;
import chatcontacts.ChatContactsMvpPresenter;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link ChatContactsMvpPresenter}. */
public class ChatContactsPresenter<V extends BaseView> extends BasePresenter<V> implements ChatContactsMvpPresenter<V> {

    @Inject
    public ChatContactsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * A refresh request does nothing here; the method only meets the contract.
     */
    @Override
    public void handleRefresh() {}
}
