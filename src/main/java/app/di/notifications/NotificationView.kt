/*
 * Callbacks telling the view a delete succeeded or found no such notification.
 */
package app.di.notifications

import app.mvp.BaseView

interface NotificationView : BaseView {
    fun showNotificationNotFound()
    fun onNotificationDeleted()

}
