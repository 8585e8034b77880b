/*
 * Sends create and edit requests for a notification and asks the server for an SMS count for a
 * message. Each request is an Rx call that runs on the io scheduler, is observed on the ui
 * scheduler and is held in the shared CompositeDisposable. Notification data arrives as a JSON
 * string and is parsed into a Gson JsonObject before sending. On failure, each call packs its own
 * arguments into a Bundle under a tag and passes it to handleApiError. showDialog later reads that
 * tag and Bundle back to repeat the create or edit call with the same inputs.
 */
package app.inject.f0

import android.os.Bundle
import app.data.DelegatingApiService
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.sms.SmsCountModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R
import com.google.gson.Gson
import schedulers.SchedulerProvider
import javax.inject.Inject
import java.util.Calendar
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

class NotificationPresenter<V : NotificationView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationMvpPresenter<V> {

    /**
     * The error handlers write these keys and tags, and showDialog reads them back, so a key
     * renamed on only one side loses that argument on retry.
     */
    companion object {
        const val PARAM_NOTIFICATION_DATA = "PARAM_NOTIFICATION_DATA"
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        const val PARAM_MESSAGE = "param_message"
        const val PARAM_MESSAGE_TYPE = "param_message_type"
        const val API_CREATE_NOTIFICATION = "API_CREATE_NOTIFICATION"
        const val API_EDIT_NOTIFICATION = "API_EDIT_NOTIFICATION"
        const val API_SMS_COUNT = "API_SMS_COUNT"
    }

    /**
     * Null data sends an empty JSON object. The string is parsed on the calling thread before
     * subscribeOn takes effect, so malformed JSON throws here instead of reaching the error
     * callback.
     */
    override fun createNotification(notificationData: String?) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.postNotificationsAlt(dataManager.userName, notificationData?.toJsonObject() ?: JsonObject())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onNotificationCreated(response) },
                    { throwable -> onNotificationCreateError(notificationData, throwable) })
        )
    }

    /**
     * The success text is shown through showError, and refreshData runs on both the success and
     * the failure path.
     */
    private fun onNotificationCreated(response: BaseResponseModel) {
        mvpView.refreshData()
        mvpView.showError(ClassplusApplication.context.getString(R.string.sent_successfully))
        mvpView.onSuccess()
    }

    /**
     * Keeps the raw string rather than the parsed object, so a retry through showDialog parses it
     * again. A throwable that is not a RetrofitException reaches handleApiError as null.
     */
    private fun onNotificationCreateError(notificationData: String?, throwable: Throwable) {
        mvpView.refreshData()
        val bundle = Bundle().apply {
            putString(PARAM_NOTIFICATION_DATA, notificationData)
        }
        handleApiError(throwable as? RetrofitException, bundle, API_CREATE_NOTIFICATION)
    }


    /**
     * Follows the same flow as createNotification, and the id, which may be null, is passed to
     * updateNotificationById unchecked.
     */
    override fun editNotification(notificationData: String?, notificationId: String?) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.updateNotificationById(dataManager.userName, notificationId, notificationData?.toJsonObject() ?: JsonObject())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onNotificationEdited(response) },
                    { throwable -> onNotificationEditError(notificationData, notificationId, throwable) })
        )
    }

    private fun onNotificationEdited(response: BaseResponseModel) {
        mvpView.refreshData()
        mvpView.showError(ClassplusApplication.context.getString(R.string.sent_successfully))
        mvpView.onSuccess()
    }

    private fun onNotificationEditError(notificationData: String?, notificationId: String?, throwable: Throwable) {
        mvpView.refreshData()
        val bundle = Bundle().apply {
            putString(PARAM_NOTIFICATION_DATA, notificationData)
            putString(PARAM_NOTIFICATION_ID, notificationId)
        }
        handleApiError(throwable as? RetrofitException, bundle, API_EDIT_NOTIFICATION)
    }

    /**
     * Shows no loading state, unlike create and edit, and takes its request body from
     * buildSmsCountRequest.
     */
    override fun getSmsCount(message: String?, type: String) {
        compositeDisposable.add(
            dataManager.getSmsLength(dataManager.userName,buildSmsCountRequest(message,type))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onSmsCountLoaded(response) },
                    { throwable -> onSmsCountError(message,type,throwable)})
        )
    }

    /**
     * Example: message "Hi" and type "sms" give {"message":"Hi","type":"SMS"}. A null or
     * whitespace-only message leaves the message key out, so only type is sent. Uppercasing uses
     * the device's default locale.
     */
    private fun buildSmsCountRequest(message: String?, messageType:String): JsonObject {
        val data = JsonObject()
        if (!message.isNullOrBlank())
            data.addProperty("message", message)
        data.addProperty("type", messageType.uppercase(Locale.getDefault()))
        return data
    }

    /**
     * Returns early if the view detached while the request ran. The bundle is tagged
     * API_SMS_COUNT, a tag that showDialog does not act on.
     */
    private fun onSmsCountError(message: String?, messageType:String, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.refreshData()
        val bundle = Bundle().apply {
            putString(PARAM_MESSAGE, message)
            putString(PARAM_MESSAGE_TYPE, messageType)
        }
        handleApiError(throwable as? RetrofitException, bundle, API_SMS_COUNT)
    }

    /**
     * A response whose smsCountDetailModel is null only refreshes the view.
     */
    private fun onSmsCountLoaded(response: SmsCountModel) {
        if (!isViewAttached) return
        mvpView.refreshData()
        response.smsCountDetailModel?.let {
            mvpView.showSmsCount(it)
        }
    }

    // Re-runs the call identified by the given API tag.
    override fun showDialog(bundle: Bundle?, tag: String?) {
        // Only the create and edit tags start a call, and any other tag does nothing. For edit,
        // the bundle must be non-null because its id is read with !!.
        val isCreate = tag == API_CREATE_NOTIFICATION
        if (isCreate)
            this.createNotification(notificationData = if(bundle!=null) bundle.getString(PARAM_NOTIFICATION_DATA) else null)
        else if (tag == API_EDIT_NOTIFICATION)
            this.editNotification(notificationData = if(bundle!=null) bundle.getString(PARAM_NOTIFICATION_DATA) else null, notificationId = bundle!!.getString(PARAM_NOTIFICATION_ID))

    }

    /**
     * Compares absolute instants, so time zones do not matter, and a time equal to now counts as
     * not in the past.
     */
    override fun isDateTimeInPast(dateTimeCalendar: Calendar): Boolean {
        val currentCalendar = Calendar.getInstance()
        return dateTimeCalendar.time.before(currentCalendar.time);
    }

    /**
     * Parses into a Gson tree without binding to a model class, so the fields of any JSON object
     * pass through as given.
     */
    private fun String?.toJsonObject(): JsonObject {
        return if (this != null)
            Gson().fromJson(
                this,
                JsonObject::class.java
            )
        else
            JsonObject()
    }

}
