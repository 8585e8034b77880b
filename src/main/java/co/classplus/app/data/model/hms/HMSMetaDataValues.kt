package co.classplus.app.data.model.hms

/**
 * The live room's shared settings as its panels read them: the connection ids of the blocked
 * participants, whether students may chat and raise hands, whether the chat is private, and the
 * pinned message with its time (epoch millis or a formatted time).
 */
data class HMSMetaDataValues(
    val blocked: List<String>? = null,
    val chat: Boolean = true,
    val handRaise: Boolean = true,
    val privateChat: Boolean = false,
    val pin: Pin? = null
) {
    /**
     * time is a String because it holds either epoch millis or a formatted time, so parse it
     * before doing arithmetic.
     */
    class Pin(val message: String = "", val time: String = "")
}
