package analytics

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context

/**
 * Tracks a screen action under its event name; the event goes through the app's WebEngage
 * pipeline with the caller's properties.
 */
object EventTracker {
    /**
     * The caller's map is handed on as it is; nothing is added to it here.
     */
    fun trackEvent(eventName: String, properties: HashMap<String, Any>, context: Context) {
        WebEngageCentralizedEvents.fireWebEngageEvent(eventName, properties, context)
    }
}
