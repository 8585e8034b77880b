/*
 * Models storage destinations as a closed set of data classes, each holding a Context, so a when
 * over StorageLocation can be checked for exhaustiveness. Folder variants carry only identifiers,
 * while file variants add a fileName; no path is built here.
 */
package app.util

import android.content.Context

/**
 * Sealed class representing different storage locations in the app.
 * All storage locations carry a context.
 */
sealed class StorageLocation(open val context: Context) {

    // Directory-based locations
    data class MessagesFolder(override val context: Context) : StorageLocation(context)
    data class ReceiptsFolder(override val context: Context) : StorageLocation(context)
    data class DownloadsFolder(override val context: Context) : StorageLocation(context)
    data class PostersFolder(override val context: Context) : StorageLocation(context)
    data class CoursesFolder(override val context: Context) : StorageLocation(context)
    data class AudiosFolder(override val context: Context) : StorageLocation(context)
    data class GrowVideosFolder(override val context: Context) : StorageLocation(context)
    /**
     * Because this is a data class, two instances are equal only when both context and batchId are
     * equal, so the same batchId under different contexts compares unequal.
     */
    data class BatchIdFolder(override val context: Context, val batchId: String) : StorageLocation(context)
    data class BatchAssignmentIdFolder(override val context: Context, val batchId: String, val assignmentId: String) : StorageLocation(context)

    // File-based locations
    data class ChatAttachmentFile(override val context: Context, val fileName: String) : StorageLocation(context)
    /**
     * Like every file variant, fileName is stored as given, with no check for an empty value or
     * path characters.
     */
    data class CoursesContentFile(override val context: Context, val fileName: String) : StorageLocation(context)
    data class AudioRecordingFile(override val context: Context, val fileName: String) : StorageLocation(context)
    data class GrowVideoFile(override val context: Context, val fileName: String) : StorageLocation(context)
    data class ReceiptFile(override val context: Context, val fileName: String) : StorageLocation(context)
    data class DownloadFile(override val context: Context, val fileName: String) : StorageLocation(context)
    data class BatchAttachmentFile(override val context: Context, val batchId: String, val fileName: String) : StorageLocation(context)
    /**
     * Carries both identifiers plus fileName, so equality and hashCode depend on all four
     * properties.
     */
    data class BatchAssignmentAttachmentFile(override val context: Context, val batchId: String, val assignmentId: String, val fileName: String) : StorageLocation(context)
}
