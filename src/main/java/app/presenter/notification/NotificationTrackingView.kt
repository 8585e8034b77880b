/*
 * Declares the role checks and notification-click tracking that NotificationTrackingPresenter
 * implements.
 */
package app.presenter.notification

import app.mvp.MvpView

interface NotificationTrackingView <V> : MvpView<V> {
    override fun isTutor() : Boolean
    override fun isStudent() : Boolean
    override fun isParent() : Boolean

    fun trackNotificationClick(jsonString:  String)

}
