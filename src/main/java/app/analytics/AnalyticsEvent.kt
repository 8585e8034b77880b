package app.analytics

/** The app events that also update the user's analytics profile, with the id the tracker sends. */
enum class AnalyticsEvent(val eventId: Int) {
    /**
     * Only the launch event is listed; the tracker sends it as id 1.
     */
    APP_LAUNCH(1)
}
