/*
 * Chats presenter that Dagger builds with the data manager, schedulers and disposable container.
 * initViews fetches conversations for the stored user name on the io scheduler and delivers them
 * on the ui scheduler. The result goes to the view's onChatsFetched, or nothing happens if the
 * view has detached. The other ChatsListPresenter methods keep no state except the unread count,
 * which setUnreadCount stores and getUnreadCount returns.
 */
package co.classplus.app.ui.tutor.home.chatslist;

import app.data.DelegatingApiService;
import chatslist.ChatsListPresenter;
import chatslist.ChatsListView;
import co.classplus.app.data.model.chatV2.ConversationModelV2;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link ChatsListPresenter}. */
public class ChatsListPresenterImpl<V extends ChatsListView> extends BasePresenter<V> implements ChatsListPresenter<V> {
    /** Conversations asked for at once. */
    private static final int PAGE_SIZE = 20;
    /**
     * Written only by setUnreadCount and read only by getUnreadCount; it starts at 0.
     */
    private int unreadCount;

    @Inject
    public ChatsListPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Loads the user's conversations into the view; a failure comes back with the server's message. */
    @Override
    public void initViews() {
        // Passes the stored user name, PAGE_SIZE and 0 with a null last argument. The subscription
        // is kept in the composite disposable given to the base presenter.
        getCompositeDisposable().add(getDataManager().getConversationList(getDataManager().getUserName(), PAGE_SIZE, 0, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may have detached while the request was in flight.
                    if (!isViewAttached()) return;
                    ConversationModelV2.ConversationResponse page = response.getConversationResponse();
                    // A response without a conversation page sends an empty list rather than null.
                    getMvpView().onChatsFetched(true, page == null ? new ArrayList<>() : page.getConversationList(), null);
                }, throwable -> {
                    // Only a RetrofitException carries the server's message; any other error
                    // reaches the view with a null message.
                    if (isViewAttached()) getMvpView().onChatsFetched(false, null, throwable instanceof RetrofitException
                            ? ((RetrofitException) throwable).getErrorMessage() : null);
                }));
    }

    @Override
    public void showErrorMessage(String message) {}

    @Override
    public void setRefreshing(boolean refreshing) {}

    @Override
    public boolean isChatListEmpty() {
        return false;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {}

    @Override
    public boolean isSearchActive() {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void setSearchEnabled(boolean enabled) {}

    @Override
    public boolean isListRefreshing() {
        return false;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {}

    @Override
    public void showChatsResult(boolean success, String message) {}

    @Override
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String getSearchQuery() {
        return null;
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {}

    @Override
    public boolean isArchiveVisible() {
        return false;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public boolean isLoadingMore() {
        return false;
    }
}
