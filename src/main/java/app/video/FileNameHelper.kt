package app.video

import co.classplus.app.utils.FileUtils

object FileNameHelper {

    /**
     * The batch number goes between the base name and the extension.
     */
    fun buildVideoFileName(videoTitle: String, batch: Int) =
        FileUtils.getBaseFileName(videoTitle) + batch + getFileExtension(videoTitle)

    /**
     * Returns the name from the found dot on, or ".mp4" when there is no dot.
     */
    fun getFileExtension(fileName: String): String {
        val position = fileName.lastIndexOf(".")
        // A name with no dot, such as "lecture", gets ".mp4".
        return if (position == -1) ".mp4" else fileName.substring(position)
    }
}
