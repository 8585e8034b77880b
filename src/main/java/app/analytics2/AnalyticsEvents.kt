/*
 * Builds Gson JSON objects for card and course analytics events. Each builder writes its
 * always-present keys first. It then adds each optional field only when that field's guard accepts
 * it, so an absent value leaves its key out rather than writing an empty entry. The builders share
 * no state, and Java can call them as static methods.
 */
package app.analytics2

import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import com.google.gson.JsonObject

object AnalyticsEvents {
    @JvmStatic
    fun buildCardEvent(
        eventId: Int?, cardType: String?, cardName: String?,
        screenName: String?, lastAction: String?,
    ): JsonObject {
        val event = JsonObject()

        // This key is written even when eventId is null, and Gson then stores a JSON null for it.
        event.addProperty("eventId", eventId)

        if (cardType.isNonEmptyString()) {
            event.addProperty("cardType", cardType)
        }

        if (cardName.isNonEmptyString()) {
            event.addProperty("cardName", cardName)
        }

        if (screenName.isNonEmptyString()) {
            event.addProperty("screenName", screenName)
        }

        if (lastAction.isNonEmptyString()) {
            event.addProperty("lastAction", lastAction)
        }

        return event
    }

    @JvmStatic
    fun buildCourseEvent(
        eventId: Int?, courseId: Int?, isPurchased: Int?, folderId: Int?,
        contentId: Int?, contentType: Int?, paymentId: String?,
        lastAction: String?,
    ): JsonObject {
        val event = JsonObject()

        event.addProperty("eventId", eventId)
        // Like eventId, courseId is always present and becomes JSON null when it is null.
        event.addProperty("courseId", courseId)

        // Numeric fields pass through isValidInteger, and a value it rejects drops the whole key.
        if (isPurchased.isValidInteger()) {
            event.addProperty("isPurchased", isPurchased)
        }

        if (folderId.isValidInteger()) {
            event.addProperty("folderId", folderId)
        }

        if (contentId.isValidInteger()) {
            event.addProperty("contentId", contentId)
        }

        if (contentType.isValidInteger()) {
            event.addProperty("contentType", contentType)
        }

        if (paymentId.isNonEmptyString()) {
            event.addProperty("paymentId", paymentId)
        }

        if (lastAction.isNonEmptyString()) {
            event.addProperty("lastAction", lastAction)
        }

        return event
    }
}
