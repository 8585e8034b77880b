package app.analytics

import android.content.Context
import android.util.Log
import app.device.DeviceInfo
import co.classplus.app.ClassplusApplication
import com.webengage.sdk.android.WebEngage

/**
 * Thin wrapper around the WebEngage SDK that merges the base
 * [AnalyticsProperties] into the caller's properties and keeps the
 * `LAST_ACTION` chain.
 */
object WebEngageTracker {

    /**
     * @param eventName  the event name; it becomes the `LAST_ACTION` of the
     *                   next event.
     * @param properties the caller's properties. The map is modified in
     *                   place: base properties are added and every non-null
     *                   value is turned into its `toString()`.
     * @param ctx        context used to read [AnalyticsProperties.buildProperties].
     */
    fun fireEvent(eventName: String, properties: HashMap<String, Any>, ctx: Context) {
        try {
            // Base properties overwrite caller values on key collisions.
            val baseProps = AnalyticsProperties.buildProperties(ctx)
            // The base properties go in after the caller's, so a caller cannot override org or
            // user fields.
            properties.putAll(baseProps)

            for ((k, v) in properties) {
                // Every value is sent to the SDK as text. For example, org_id 42 becomes "42" and
                // premium_status becomes "true" or "false".
                if (v != null) properties[k] = v.toString()
            }

            // The previous event's name is sent along with this one.
            val lastAction: String = ClassplusApplication.lastWEAnalyticsAction
            // Read before the next line overwrites it. Swapping the two lines would make
            // LAST_ACTION equal the current event name.
            properties["LAST_ACTION"] = lastAction
            ClassplusApplication.lastWEAnalyticsAction = eventName

            WebEngage.get().analytics().track(eventName, properties)

            Log.d(
                TAG_WEB_ENGAGE_EVENTS,
                "$eventName: ${DeviceInfo.describe(properties)}",
            )
        } catch (e: Exception) {
            // Any exception, including one from buildProperties, is only logged. Callers never see
            // the failure.
            Log.e(TAG_WEB_ENGAGE_EVENTS, "fireWebEngage Exception ${e.message}")
        }
    }

    private const val TAG_WEB_ENGAGE_EVENTS = "WEB_ENGAGE_EVENTS"
}
