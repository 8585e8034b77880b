package co.classplus.app.data.storage

/** The local file store for message attachments that the data manager hands file calls to. */
interface FileStore {
    fun hashMessageId(messageId: String): String
    fun refreshCache()
}
