/*
 * Maps a raw event-type string to this enum; only the two recognized strings match, and anything
 * else becomes OTHER.
 */
package app.events

enum class AppEventType() {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): AppEventType {
            return if (rawValue == "MOBILE_APP_INSTALL") {
                MOBILE_APP_INSTALL
            } else if (rawValue == "CUSTOM_APP_EVENTS") {
                CUSTOM
            } else {
                OTHER
            }
        }
    }


}
