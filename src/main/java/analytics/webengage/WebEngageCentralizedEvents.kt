/*
 * Records analytics events through the WebEngage SDK, copies a fixed set of event names to
 * Firebase Analytics, and also queues each event in memory for sending to the app's own analytics
 * endpoint. fireWebEngageEvent is the entry point: it enriches the caller's map, tracks it, wraps
 * it as {"events": [properties]}, queues it and calls pushEvents. pushEvents fetches a session
 * token first when none is stored, and a successful fetch then drains the queue; otherwise it
 * drains the queue directly. A failed send goes back to the front of the queue, and a 401 response
 * triggers a new token fetch. The flags tokenFetchInProgress, queueSending and queueActive are
 * shared by these coroutines so that a fetch or drain is skipped while one is already running.
 */
package analytics.webengage

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsProperties
import app.bundle.BundleBuilder
import app.config.AppEnvironment
import app.data.DelegatingApiService
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.util.ErrorLogger
import app.util.Logger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.videostore.overview.CourseMaxCouponModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.LinkedList

object WebEngageCentralizedEvents {

    /**
     * Set for the whole of getSessionToken, so an overlapping call returns at once instead of
     * requesting a second token.
     */
    private var tokenFetchInProgress = false
    /**
     * True while sendQueuedEvents is draining; a drain started meanwhile returns immediately.
     */
    private var queueSending = false
    /**
     * Pending payloads, each of the form {"events": [properties]}; every access is wrapped in
     * synchronized on this list, and fireWebEngageEvent stops adding once it holds 50.
     */
    private var eventQueue = LinkedList<JsonObject>()
    /**
     * Cleared by sendWebEngageEvent when it puts a payload back, which ends the drain loop at its
     * next check.
     */
    private var queueActive = true
    /**
     * Event names that are also logged to Firebase Analytics; any other name goes only to
     * WebEngage and the backend queue.
     */
    private val firebaseEventNames: HashSet<String>

    init {
        firebaseEventNames = HashSet()
        firebaseEventNames.addAll(
            listOf(
                "signed_up",
                "store_icon_click",
                "course_overview",
                "course_content_tab_click",
                "course_like_click",
                "course_coupon_applied",
                "course_buy_now_click",
                "course_pay_via_installments",
                "course_pay_via_installments_with_pending_amount",
                "course_payment_failed",
                "course_payment_successful",
                "course_share_click"
            )
        )
    }

    private fun getAnalyticsApi(): DelegatingApiService {
        return ClassplusApplication.getInstance().dataManager
    }

    /**
     * Builds the request body for the session-token call from the current user and org. org_id
     * goes through Integer.parseInt, so a non-numeric org id throws NumberFormatException, which
     * getSessionToken catches. user_type, premium_status and source_user_id are added only when
     * isValidInteger holds for them, and source_user_id is sent as a string.
     */
    private fun buildUserPayload(): JsonObject {
        val data = JsonObject().apply {
            addProperty("token", ClassplusApplication.sessionToken)
            addProperty("name", getAnalyticsApi().getCurrentUserName())
            addProperty("org_code", AppEnvironment.orgCode)
            addProperty("org_id", Integer.parseInt(AppEnvironment.orgId))
            addProperty("phone", getAnalyticsApi().getCurrentUserMobile())
            addProperty("email", getAnalyticsApi().getUserEmail())
            addProperty("org_created_date", getAnalyticsApi().getOrgCreatedDate())
            addProperty("datetime", System.currentTimeMillis())
            addProperty("is_renewed", isNoInteger(getAnalyticsApi().getCurrentUserRenewalStatus()))
            addProperty("is_store", getAnalyticsApi().getStoreEnabled())
            addProperty("premium_expiry", getAnalyticsApi().getCurrentTutorPremiumExpiry())

            if (getAnalyticsApi().getUserType().isValidInteger()) {
                addProperty("user_type", getAnalyticsApi().getUserType())
            }
            if (getAnalyticsApi().getPremiumStatus().isValidInteger()) {
                addProperty("premium_status", getAnalyticsApi().getPremiumStatus())
            }
            if (getAnalyticsApi().getUserId().isValidInteger()) {
                addProperty("source_user_id", getAnalyticsApi().getUserId().toString())
            }
        }

        return data
    }

    /**
     * On a non-successful response, or on an exception, only the flag is reset; queued events stay
     * where they are until the next pushEvents.
     */
    suspend fun getSessionToken() {
        if (tokenFetchInProgress) return

        try {
            tokenFetchInProgress = true
            val org = getAnalyticsApi().getUserName()
            val body = buildUserPayload()

            val response = getAnalyticsApi().getSessionToken(org, body)
            if (response.isSuccessful) {
                // The token can be null if the body lacks it; each send then puts its payload
                // back, and the next pushEvents fetches again.
                ClassplusApplication.sessionToken = response.body()?.data?.token
                sendQueuedEvents()
            }
            tokenFetchInProgress = false
        } catch (ex: Exception) {
            tokenFetchInProgress = false
        }
    }

    /**
     * Runs on GlobalScope so the caller returns at once; the stored token decides between fetching
     * first and sending directly.
     */
    fun pushEvents() {
        GlobalScope.launch {
            if (ClassplusApplication.sessionToken.isNullOrEmpty()) {
                getSessionToken()
            } else {
                sendQueuedEvents()
            }
        }
    }

    private suspend fun sendQueuedEvents() {
        // Skips when a drain is already running or nothing is queued.
        if (queueSending || synchronized(eventQueue) { eventQueue.isEmpty() }) return
        queueSending = true
        // Reset so that a stop caused by an earlier failure does not block this new drain.
        queueActive = true
        while (synchronized(eventQueue) { eventQueue.isNotEmpty() } && queueActive) {
            // poll returns null if the list emptied between the check and here, which ends the
            // loop.
            val queuedEvent = synchronized(eventQueue) { eventQueue.poll() } ?: break
            sendWebEngageEvent(queuedEvent)
        }
        queueSending = false
    }

    /**
     * Sends one payload in its own IO coroutine and returns as soon as that coroutine is launched.
     */
    private suspend fun sendWebEngageEvent(payload: JsonObject) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (ClassplusApplication.sessionToken.isNullOrEmpty()) {
                    // Putting the payload back at the front keeps it ahead of newer events: with
                    // the queue at [B, C], a failed A gives [A, B, C].
                    synchronized(eventQueue) { eventQueue.addFirst(payload) }
                    queueActive = false
                    return@launch
                }

                val response = getAnalyticsApi().captureAnalytics(ClassplusApplication.sessionToken, payload)
                if (!response.isSuccessful) {
                    synchronized(eventQueue) { eventQueue.addFirst(payload) }
                    queueActive = false
                    // Only 401 gets its own handling: a new token is fetched, and a successful
                    // fetch drains the queue again. Any other failure code leaves the payload
                    // queued until the next pushEvents.
                    when (response.code()) {
                        401 -> getSessionToken()
                    }
                }
            } catch (ex: Exception) {
                Logger.error("Send WebEngage Error", ex.message)
            }
        }
    }

    /**
     * Spreads the map's entries as key-value pairs into BundleBuilder.buildBundle for Firebase.
     */
    fun HashMap<String, Any>.toBundle(): Bundle {
        return BundleBuilder.buildBundle(*this.toList().toTypedArray())
    }

    /**
     * Fires app_launched. tutor_id is added unless appLaunchId is -1. Course and coupon fields are
     * added only when courseData parses to a course whose userID equals id, and a null course name
     * or coupon code becomes an empty string. A parse error is logged through ErrorLogger, and
     * then no event is fired.
     */
    fun trackAppLaunch(courseData: String?, id: Int, appLaunchId: Int, context: Context) {
        try {
            val map = HashMap<String, Any>()
            if (appLaunchId != -1) {
                map["tutor_id"] = appLaunchId
            }
            if (courseData.isNonEmptyString()) {
                val course = Gson().fromJson(courseData, CourseMaxCouponModel::class.java)
                if (course.userID == id) {
                    map["course_id"] = course.courseID
                    map["course_name"] = course.courseName ?: ""
                    map["has_coupon"] = course.hasCoupon
                    map["course_price"] = course.coursePrice
                    map["final_amount"] = course.finalAmount
                    map["max_discount"] = course.maxDiscount
                    map["coupon_code"] = course.couponCode ?: ""
                }
            }
            fireWebEngageEvent("app_launched", map, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Errors from Firebase are logged at debug level and not rethrown.
     */
    fun logFirebaseEvent(
        ctx: Context, eventName: String, properties: HashMap<String, Any>
    ) {
        try {
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
            firebaseAnalytics.logEvent(eventName, properties.toBundle())
        } catch (e: Exception) {
            Logger.debug("GTM Error", e.message.toString())
        }
    }

    /**
     * Changes the caller's map: the common properties from AnalyticsProperties, last_action and
     * event_name are written into it.
     */
    fun fireWebEngageEvent(
        eventName: String, properties: HashMap<String, Any>, ctx: Context
    ) {
        try {
            properties.putAll(AnalyticsProperties.buildProperties(ctx))
            // last_action takes the event name stored in lastWEAnalyticsAction, then this event
            // replaces it: firing A and then B sends B with last_action = A.
            properties["last_action"] = ClassplusApplication.lastWEAnalyticsAction
            ClassplusApplication.lastWEAnalyticsAction = eventName

            val we: Analytics = WebEngage.get().analytics()
            we.track(eventName, properties)

            if (firebaseEventNames.contains(eventName)) {
                logFirebaseEvent(ctx, eventName, properties)
            }
            Log.d("WEBENGAGE_EVENT", "$eventName: $properties")
            // event_name is added after WebEngage and Firebase have been called, so only the
            // backend payload carries it.
            properties["event_name"] = eventName
            val jsonObject = JsonObject()
            val jsonArray = JsonArray()
            jsonArray.add(Gson().toJsonTree(properties))
            jsonObject.add("events", jsonArray)
            // With 50 payloads already waiting, this event is not queued for the backend, though
            // WebEngage has still tracked it; pushEvents runs either way.
            synchronized(eventQueue) { if (eventQueue.size < 50) eventQueue.add(jsonObject) }
            pushEvents()
        } catch (exception: Exception) {
            Log.e("WEBENGAGE_EVENT", "fireWebEngage Exception ${exception.message}")
        }
    }

    /**
     * Fires an event named cardName. Positions of -1 and null values are left out, and screen_name
     * is lowercased. The given properties map is filled in place before fireWebEngageEvent adds
     * its own fields.
     */
    fun trackCardClick(
        ctx: Context,
        horizontalPosition: Int,
        verticalPosition: Int,
        cardName: String,
        ctaModel: CTAModel?,
        deeplinkModel: DeeplinkModel?,
        screenName: String?,
        title: String?,
        cacheKey: String?,
        properties: HashMap<String, Any>,
    ) {
        horizontalPosition.takeIf { it != -1 }?.run { properties["horizontal_position"] = this }
        verticalPosition.takeIf { it != -1 }?.run { properties["vertical_position"] = this }
        title?.run { properties["title"] = this }
        screenName?.run {
            properties["screen_name"] = this.lowercase()
        }
        cacheKey?.run { properties["cache_key"] = this }

        ctaModel?.run {
            this.text?.let { properties["cta_text"] = it }
            this.type?.let { properties["cta_type"] = it }
        }

        deeplinkModel?.run {
            this.paramOne?.let { properties["deeplink_param_one"] = it }
            this.paramTwo?.let { properties["deeplink_param_two"] = it }
            this.screen?.let { properties["deeplink_screen"] = it }
            this.paramThree?.let { properties["deeplink_param_three"] = it }
            this.paramFour?.let { properties["deeplink_param_four"] = it }
            this.paramFive?.let { properties["deeplink_param_five"] = it }
            this.paramTracking?.let { properties["deeplink_param_tracking"] = it }
        }

        fireWebEngageEvent(cardName, properties, ctx)
    }

    /** The same event from a card whose properties may hold empty keys or values: those are left out. */
    @JvmName("trackCardClickOptional")
    fun trackCardClick(
        ctx: Context,
        horizontalPosition: Int,
        verticalPosition: Int,
        cardName: String,
        ctaModel: CTAModel?,
        deeplinkModel: DeeplinkModel?,
        screenName: String?,
        title: String?,
        cacheKey: String?,
        properties: Map<out String?, Any?>,
    ) {
        // Copying into a new HashMap leaves the caller's map unchanged by the fields added later.
        val props = HashMap<String, Any>()
        for ((key, value) in properties) if (key != null && value != null) props[key] = value
        trackCardClick(ctx, horizontalPosition, verticalPosition, cardName, ctaModel, deeplinkModel, screenName, title, cacheKey, props)
    }
}
