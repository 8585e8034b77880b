package app.events

import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.ClassplusApplication

/**
 * A card's button opened a web page from the rep's deeplink: the analytics event says whether the
 * card's heading names WhatsApp (null when the card has no heading).
 */
fun whatsAppRepDeeplinkEventClick(heading: Boolean?) {
    // Without an application context, the click is not recorded.
    val context = ClassplusApplication.context ?: return
    val properties = HashMap<String, Any>()
    // A null heading leaves the property out instead of sending false.
    heading?.let { properties["is_whatsapp"] = it }
    WebEngageCentralizedEvents.fireWebEngageEvent("whatsapp_rep_deeplink_click", properties, context)
}
