/*
 * Presenter contract for creating and editing a notification from a data string, requesting an SMS
 * count for a message, and checking whether a time is in the past.
 */
package app.inject.f0

import app.mvp.BaseView
import app.mvp.MvpView
import java.util.Calendar

interface NotificationMvpPresenter<V : BaseView> : MvpView<V> {


    fun editNotification(notificationData: String?, notificationId: String? )

    fun getSmsCount(message: String?, type: String)
    fun createNotification(notificationData: String?)

    fun isDateTimeInPast(dateTimeCalendar: Calendar) : Boolean

}
