/*
 * Presenter contract, extending MvpView<V>, that adds deleting one notification by id.
 */
package app.di.notifications

import app.mvp.BaseView
import app.mvp.MvpView

interface NotificationPresenter<V : BaseView> : MvpView<V> {

    fun deleteNotification(notificationId: String?)
}
