/*
 * Presenter for the chat view that hands its data service, scheduler provider and disposable
 * container straight to BasePresenter and keeps no state of its own. Implementing ChatComponent
 * lets it serve wherever a ChatComponent is expected.
 */
package app.chat.listeners;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BasePresenter;
import co.classplus.app.ui.common.chat.SendChatMessageService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenter implements ChatComponent {

    @Inject
    public ChatPresenter(DelegatingApiService dataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, mSchedulerProvider, compositeDisposable);
    }

    @Override
    public void inject(SendChatMessageService service) {

    }
}
