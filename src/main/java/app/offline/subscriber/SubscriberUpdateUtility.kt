/*
 * Records playback activity for a content item in two ways: updateLocalSubscriber adjusts a stored
 * local record according to an event type, and updateSubscriber posts the activity to the server
 * and reports the outcome to optional listeners. Both suspend functions run their work on the IO
 * dispatcher, and listeners are always invoked on the main dispatcher. buildParams turns
 * SubscriberData into the request body. During a request, debug mode is set true before execution
 * and set false again once the response or failure is handled. Night mode is set true only on a
 * 200 response.
 */
package app.offline.subscriber

import app.data.DelegatingApiService
import app.extensions.isValidInteger
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriberUpdateUtility @Inject constructor(private val dataManager: DelegatingApiService) {

    /**
     * Either listener may be null, and a null listener is simply not called.
     */
    interface UpdateCallback {

        val successListener: SuccessListener?

        val errorListener: ErrorListener?

        interface SuccessListener {
            fun onSuccess(response: SubscriberUpdateResponse?)
        }

        interface ErrorListener {
            fun onError(e: RetrofitException?)

            /**
             * Defaults to doing nothing; it is called only for 401 responses the exception reports
             * as unauthorized, and always before onError.
             */
            fun onApiTag(apiTag: String) {}
        }
    }

    suspend fun updateLocalSubscriber(
        contentId: String,
        duration: Long,
        count: Int,
        lastSeek: Long,
        type: Int,
        timeStamp: String = StringUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        isCurrentEvent: Boolean = true
    ): Unit = withContext(Dispatchers.IO) {
        // When no local record exists for contentId, nothing is written.
        dataManager.getLocalRecord(contentId)?.let {
            // 1: count, 2: duration and last seek, 3: last seek only; other types store the NO flag
            when (type) {

                1 -> {
                    // For a current event the value is the stored view count minus count, with
                    // null read as 0 (stored 5, count 2 gives 3); otherwise count is passed
                    // unchanged.
                    dataManager.getStoredProgress(
                        contentId,
                        timeStamp,
                        if (isCurrentEvent) (it.numOfflineView ?: 0) - count else count
                    )
                }

                2 -> {
                    // Same rule for duration: a stored 120 with duration 30 gives 90 for a current
                    // event.
                    dataManager.getCountBetween(
                        contentId,
                        timeStamp,
                        if (isCurrentEvent) (it.numOfflineDuration ?: 0) - duration else duration,
                        lastSeek
                    )
                }

                3 -> {
                    dataManager.getEventCount(
                        contentId,
                        timeStamp,
                        lastSeek
                    )
                }

                else -> {
                    // Any type outside 1 to 3 lands here.
                    dataManager.saveLocalRecord(contentId, timeStamp, AppConstants.YesNoFlag.NO.value)
                }
            }
        }
    }

    private fun buildParams(data: SubscriberData): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", data.courseId)
            addProperty("contentId", data.contentId)
            addProperty("contentType", data.contentType)
            addProperty("activityType", data.activityType)
            addProperty("sourceType", data.sourceType)
            // The comparison ignores case, so "COUNT" also leaves out duration and lastSeek.
            if (!data.activityType.equals("count", true)) {
                addProperty("duration", data.duration)
                addProperty("lastSeek", data.lastSeek)
            }
        }
    }

    suspend fun updateSubscriber(
        data: SubscriberData,
        callback: UpdateCallback?
    ): Unit = withContext(Dispatchers.IO) {
        // An invalid course id returns silently, and no listener is called.
        if (!isValidInteger(data.courseId)) return@withContext

        if (data.activityType == AppConstants.ActivityType.VIEW.value) {
            // View events with a non-positive duration are dropped before any state changes; valid
            // views have their JSON stored first.
            if (data.duration <= 0) return@withContext
            dataManager.setLoginFlag(Gson().toJson(data), false)
        }

        // Cleared on the normal path below and by the outer catch if anything thrown escapes.
        dataManager.setDebugMode(true)

        val call = dataManager.updateSubscriberActivity(
            dataManager.getUserName(), buildParams(data)
        )

        try {
            try {
                // A blocking call, which is acceptable here because the function runs on the IO
                // dispatcher.
                val response = call.execute()
                when (response.code()) {
                    200 -> {
                        dataManager.setNightMode(true)
                        dataManager.setDebugMode(false)
                        withContext(Dispatchers.Main) {
                            callback?.successListener?.onSuccess(response.body())
                        }
                    }

                    401 -> {
                        dataManager.setNightMode(false)
                        dataManager.setDebugMode(false)
                        // The exception is built from the request URL and the raw 401 response.
                        response.raw().request().let {
                            RetrofitException.httpError(
                                it.url().toString(), response, null
                            )
                        }.also {
                            if (it.isUnauthorized()) {
                                withContext(Dispatchers.Main) {
                                    callback?.errorListener
                                        ?.onApiTag("API_UPDATE_SUBSCRIBER")
                                }
                            }
                            withContext(Dispatchers.Main) {
                                callback?.errorListener?.onError(it)
                            }
                        }
                    }

                    else -> {
                        dataManager.setNightMode(false)
                        dataManager.setDebugMode(false)
                        withContext(Dispatchers.Main) {
                            // Any other status code reports a null exception, so listeners cannot
                            // see the code.
                            callback?.errorListener?.onError(null)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Debug mode is not cleared here; since the IOException is caught, the final line
                // after the try clears it.
                dataManager.setNightMode(false)
                withContext(Dispatchers.Main) {
                    callback?.errorListener?.onError(null)
                }
            }
        } catch (error: Throwable) {
            // Covers anything thrown from the call or the listeners, including cancellation,
            // before rethrowing it.
            dataManager.setDebugMode(false)
            throw error
        }

        dataManager.setDebugMode(false)
    }
}
