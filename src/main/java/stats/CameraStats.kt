package stats

/** The level of the last frame: the mean square of its samples, which the settings panel roots into a dot. */
class CameraStats {
    private var score = 0

    /**
     * An empty frame keeps the last score. The largest mean, 32768², is 1073741824, which fits an
     * Int.
     */
    fun processFrame(frame: ShortArray) {
        if (frame.isNotEmpty()) score = (frame.sumOf { it.toLong() * it } / frame.size).toInt()
    }

    fun computeScore(): Int = score
}
