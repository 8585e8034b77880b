package co.classplus.app.data.model.offline

/** The server's instruction for one synced offline content; Gson fills it. */
class OfflineActivity {
    /**
     * Null when the server sends no outputData.
     */
    var outputData: OutputData? = null

    /** Remove the download (toRemove YES) or the limits and progress to keep for it. */
    class OutputData {
        /**
         * Every field is nullable, so a key the server leaves out stays null, not 0. Check each
         * one before use.
         */
        var contentId: String? = null
        var toRemove: Int? = null
        var url: String? = null
        var maxCount: Int? = null
        var viewCount: Int? = null
        var maxDuration: Long? = null
        var duration: Long? = null
        var lastSeek: Long? = null
        var originalCourseId: Int? = null
        var courseExpiryTime: Long? = null
        var courseName: String? = null
    }
}
