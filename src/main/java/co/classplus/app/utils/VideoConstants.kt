package co.classplus.app.utils

/** How a video is hosted, as the server names it. */
object VideoConstants {
    /**
     * type must match the server's string exactly; the constant names can change, but these values
     * cannot.
     */
    enum class VideoType(val type: String) {
        YOUTUBE("youtube"), YOUTUBE_NEW("youtube_new"), YOUTUBE_HTML("youtube_html"),
        YOUTUBE_EXO("youtube_exo"), EXO_HOSTED("exo_hosted")
    }
}
