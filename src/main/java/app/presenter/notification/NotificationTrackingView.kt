package app.presenter.notification

import app.mvp.MvpView

/**
 * Role checks plus click tracking for notification payloads.
 */
interface NotificationTrackingView <V> : MvpView<V> {
    fun isTutor() : Boolean
    fun isStudent() : Boolean
    fun isParent() : Boolean

    fun trackNotificationClick(jsonString:  String)

}
