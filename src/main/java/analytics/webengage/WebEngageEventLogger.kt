/*
 * Prepares an event's properties much like fireWebEngageEvent, but turns every value into a string
 * and writes LAST_ACTION, then only writes the result to Logcat.
 */
package analytics.webengage

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsProperties
import app.device.DeviceInfo
import co.classplus.app.ClassplusApplication
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage

object WebEngageEventLogger {

    fun logWebEngageEvent(eventName: String, properties: HashMap<String, Any>, ctx: Context) {
        try {
            properties.putAll(AnalyticsProperties.buildProperties(ctx))
            // Replacing the value of an existing key is not a structural change to a HashMap, so
            // this loop does not throw ConcurrentModificationException; 5 becomes "5".
            for ((key, value) in properties) {
                value?.let {
                    properties[key] = value.toString()
                }
            }
            properties["LAST_ACTION"] = ClassplusApplication.lastWEAnalyticsAction
            ClassplusApplication.lastWEAnalyticsAction = eventName

            val we: Analytics = WebEngage.get().analytics()
            Log.d("WEB_ENGAGE_EVENTS", "$eventName: ${DeviceInfo.describe(properties)}")
        } catch (exception: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception ${exception.message}")
        }
    }
}
