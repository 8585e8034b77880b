package co.classplus.app.ui.tutor.home.chatslist;

import app.data.DelegatingApiService;
import chatslist.ChatsListPresenter;
import chatslist.ChatsListView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link ChatsListPresenter}. */
public class ChatsListPresenterImpl<V extends ChatsListView> extends BasePresenter<V> implements ChatsListPresenter<V> {
    private int unreadCount;

    @Inject
    public ChatsListPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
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
