package frames

/** Takes each frame (16-bit samples) that [AnalyticsTracker] delivers. */
fun interface FrameCallback {
    /**
     * Called once per frame. Being a fun interface, it can be given as a lambda.
     */
    fun onFrame(frame: ShortArray)
}
