/*
 * Contract extending MvpView, made up mostly of getters and setters for the chat list screen's
 * state: refresh, paging, search, network, archive visibility, unread count and progress, plus
 * error and result messages.
 */
package chatslist;

import app.mvp.MvpView;

public interface ChatsListPresenter<V extends ChatsListView> extends MvpView<V> {
    void showErrorMessage(String message);

    void setRefreshing(boolean refreshing);

    boolean isChatListEmpty();

    void setLoadMoreEnabled(boolean enabled);

    boolean isSearchActive();

    boolean isNetworkAvailable();

    void setSearchEnabled(boolean enabled);

    boolean isListRefreshing();

    void setProgressVisible(boolean isVisible);

    void showChatsResult(boolean success, String message);

    void setUnreadCount(int unreadCount);

    String getSearchQuery();

    void setSwipeEnabled(boolean enabled);

    boolean isArchiveVisible();

    int getUnreadCount();

    boolean isLoadingMore();
}
