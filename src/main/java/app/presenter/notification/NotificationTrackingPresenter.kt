/*
 * Reports notification clicks to the analytics backend and answers role checks from the stored
 * user type. A click's JSON is turned into an event whose payload merges the notification's event
 * metadata with user, organisation and time fields. The event is posted on the io scheduler, its
 * result is logged on the ui scheduler, and the subscription is held in compositeDisposable.
 */
package app.presenter.notification

import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants.UserType
import com.google.gson.JsonParser
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject
import org.json.JSONObject
import schedulers.SchedulerProvider
import app.util.Logger

class NotificationTrackingPresenter<V> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    NotificationTrackingView<V> {

    /**
     * Each role check compares the stored current user type with the matching UserType value.
     */
    override fun isTutor() = dataManager.getCurrentUserType() == UserType.TUTOR.value
    override fun isStudent() = dataManager.getCurrentUserType() == UserType.STUDENT.value
    override fun isParent() = dataManager.getCurrentUserType() == UserType.PARENT.value

    override fun trackNotificationClick(jsonString: String) {
        val eventMeta = JsonObject()
        try {
            // optString returns an empty string when the key is missing, and a nested object's
            // text when it is an object, so both forms parse below.
            val objectEventMetaData = JSONObject(jsonString).optString("eventMetadata")
            var jsonObjectEventMetaData = if(objectEventMetaData.isEmpty()) JSONObject() else JSONObject(objectEventMetaData)
            // For example, metadata {"source":"push"} gives source "push"; without a source key it
            // is "unknown".
            var storedEventSource = jsonObjectEventMetaData.optString("source","unknown")
            jsonObjectEventMetaData.put("userId", getCurrentUser().id)
            // JSONObject.put with a null value removes the key, so orgId and orgCode are left out
            // when no organisation details exist.
            jsonObjectEventMetaData.put("orgId", getOrganizationDetails()?.orgId)
            jsonObjectEventMetaData.put("orgCode", getOrganizationDetails()?.orgCode)
            jsonObjectEventMetaData.put("userType",  getCurrentUser()?.type)
            jsonObjectEventMetaData.put("timestamp", System.currentTimeMillis().toString())


            eventMeta.addProperty("index", "notifications")
            eventMeta.addProperty("type", "clicked")
            eventMeta.addProperty("source", storedEventSource)
            // The org.json object is reparsed from its text into a Gson tree so it can sit in the
            // Gson event.
            eventMeta.add("payload", JsonParser().parse(jsonObjectEventMetaData.toString()))

        } catch (e: Exception) {
            // Parsing failures do not stop the request: eventMeta is still posted with whatever
            // properties were added before the failure.
            e.printStackTrace()
            Logger.error("eventMetaData Error: ", e.message)
        }


        compositeDisposable.add(
            dataManager.postAnalyticsEvent(dataManager.getAuthToken(), eventMeta)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                Logger.debug("Tracking Response: ", it.toString())
            }) { e->
                Logger.error("Tracking Error: ", e.message)

            }
        )
    }

}
