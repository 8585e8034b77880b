package frames

/**
 * The tutor settings panel's level poller: while resumed it hands the local stream's frames to its
 * callback. No video room runs here (the 100ms SDK is a stand-in), so no frame arrives.
 */
class AnalyticsTracker(private val callback: FrameCallback) {
    /**
     * Starts false, so a new tracker counts as paused until resume is called.
     */
    var isResumed = false
        private set

    fun resume() {
        isResumed = true
    }

    fun pause() {
        isResumed = false
    }
}
