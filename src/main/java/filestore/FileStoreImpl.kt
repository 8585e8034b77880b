package filestore

import android.content.Context
import co.classplus.app.data.storage.FileStore
import java.io.File
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The local store of message attachments: each attachment file is kept in the app's cache folder
 * under a name made from its message id.
 */
@Singleton
class FileStoreImpl @Inject constructor(private val context: Context) : FileStore {

    /** The file name for a message's attachment: the SHA-256 of the message id, in hex. */
    override fun hashMessageId(messageId: String): String =
        MessageDigest.getInstance("SHA-256").digest(messageId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Empties the attachment folder, so files are fetched again when next needed. */
    override fun refreshCache() {
        // deleteRecursively removes the attachments folder itself as well as its files. It returns
        // false when something could not be deleted, and that result is dropped here.
        File(context.cacheDir, "attachments").deleteRecursively()
    }
}
