/*
 * Callbacks a notification screen implements: show a possibly null response with a toClear flag,
 * or show an empty state.
 */
package app.di.notifications2

import app.mvp.BaseView
import co.classplus.app.data.model.notifications.NotificationResponse

//----------------- This for call back for notification
interface NotificationView : BaseView {
    fun showNotifications(toClear: Boolean, notificationResponse: NotificationResponse?)
    fun showEmptyState10()
}
