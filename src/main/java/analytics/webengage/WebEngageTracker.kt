/*
 * Sends a named analytics event to WebEngage after adding the shared analytics properties, turning
 * values into strings and attaching the previously tracked event name. The name of the last action
 * is kept in an application-wide field, so each call reads the previous name and then overwrites
 * it.
 */
package analytics.webengage

import android.content.Context
import android.util.Log

import co.classplus.app.ClassplusApplication

import com.webengage.sdk.android.WebEngage

import app.analytics.AnalyticsProperties

import app.device.DeviceInfo

import java.util.HashMap

object WebEngageTracker {
    fun trackEvent(eventName: String, properties: HashMap<String, Any>, ctx: Context) {
        try {
            // The shared properties are merged into the caller's map, so the caller's HashMap is
            // changed and keys it shares with the shared set are overwritten.
            properties.putAll(AnalyticsProperties.buildProperties(ctx))
            // Replaces each value with its toString form in place; only existing keys are
            // reassigned, so the map's structure does not change during the loop.
            properties.forEach {
                if (it.value != null)
                    properties[it.key] = it.value.toString()
            }
            // Added after the string conversion, so this value is sent as stored rather than as a
            // string.
            properties.put("LAST_ACTION", ClassplusApplication.lastWEAnalyticsAction)
            ClassplusApplication.lastWEAnalyticsAction = eventName
            WebEngage.get().analytics().track(eventName, properties)
            Log.d("WEB_ENGAGE_EVENTS", "$eventName: ${DeviceInfo.describe(properties)}")
        } catch (e: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception " + e.message)
        }
    }
}
