package co.classplus.app.data.model.offline

/** One watched offline content as the activity sync sends it to the server. */
class ResData(
    val title: String?,
    val contentId: String?,
    val contentType: Int,
    val duration: Long?,
    val courseName: String?,
    val viewCount: Int?,
    val courseId: String?,
    val lastSeek: Long?,
    val courseExpiryTime: Long?,
    val action: String?,
    val url: String?,
    val name: String?,
    val courseImage: String?,
)
