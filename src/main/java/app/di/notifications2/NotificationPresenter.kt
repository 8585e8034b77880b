/*
 * Declares the presenter operations the notification panel calls: fetching paged lists, marking
 * read, tracking loading state and supplying the deeplink source.
 */
package app.di.notifications2

import app.mvp.BaseView
import app.mvp.MvpView

interface NotificationPresenter<V : BaseView?> : MvpView<V> {

    fun markAllAsRead()

    fun fetchNotifications(refreshMode: Boolean, notificationType: String?)

    fun markAsRead(id: String?)

    fun canLoadMore(): Boolean

    fun isLoading(): Boolean

    fun setLoading(isLoading: Boolean)

    fun getDeeplinkSource(): Int
}
