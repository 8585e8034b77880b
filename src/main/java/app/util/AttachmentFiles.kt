/*
 * Works out where attachments, receipts, voice memos, marketing videos, doodles and posters live
 * on shared storage, and queues downloads of remote attachments into those places. File names are
 * built from the attachment's display name, id and URL extension, then cleaned of reserved
 * characters. A StorageLocation is turned into a path under a "Classplus" folder, and the parent
 * folder is created before a file path is handed out. Each download path picks a destination File,
 * builds a DownloadRequest for the shared ThinDownloadManager, and attaches a listener that turns
 * its outcome into calls on a StringCallback or AttachmentDownloadListener. Merely asking for a
 * file, even through the isXDownloaded checks, creates the folders it needs.
 */
package app.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.callbacks.misc.AttachmentDownloadListener
import app.callbacks.misc.StringCallback
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import co.rios.aeqhq.R
import com.thin.downloadmanager.DefaultRetryPolicy
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListener
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import downloader.Config
import downloader.Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import storage.DeviceStorageUtils
import app.util.StorageLocation

object AttachmentFiles {

    // Sets up the downloader with 30 second timeouts
    init {
        val config = Config.newBuilder().setDatabaseEnabled(true).setReadTimeout(30 * 1000).setConnectTimeout(30 * 1000).build()
        // Runs once, when the object is first touched, so Downloader is set up with its database
        // enabled before any member of this object runs.
        Downloader.initialize(ClassplusApplication.getInstance(), config)
    }

    /**
     * Built on the first getDownloadManager call; every download method queues on this one shared
     * manager.
     */
    private val downloadManagerLazy = lazy { ThinDownloadManager() }

    /**
     * Routes the outcome to the StringCallback: completion passes the destination's absolute path
     * to onFailed, error code 1001 passes the message to onAccepted, any other code to onRejected,
     * and progress is dropped.
     */
    class FileDownloadCallback(
        private val fileDownloadListener: StringCallback,
        private val file: File,
    ) : DownloadStatusListener {

        override fun onDownloadComplete(downloadId: Int) = fileDownloadListener.onFailed(file.absolutePath)

        override fun onProgress(downloadId: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) = Unit

        override fun onDownloadFailed(downloadId: Int, errorCode: Int, errorMessage: String) {
            when (errorCode) {
                1001 -> fileDownloadListener.onAccepted(errorMessage)
                else -> fileDownloadListener.onRejected(errorMessage)
            }
        }
    }

    /**
     * Sends every event to the listener together with the attachment's id and url, so one listener
     * can tell apart several downloads running at once.
     */
    class AttachmentDownloadCallback(
        private val fileDownloadListener: AttachmentDownloadListener,
        private val attachment: Attachment,
        private val file: File,
    ) : DownloadStatusListenerV1 {

        override fun onProgress(downloadRequest: DownloadRequest?, total: Long, downloaded: Long, progress: Int) {
            fileDownloadListener.onProgress(
                attachment.id,
                attachment.url,
                total,
                downloaded,
                progress
            )
        }

        override fun onDownloadComplete(downloadRequest: DownloadRequest?) {
            fileDownloadListener.onDownloadComplete(attachment.id, attachment.url, file.absolutePath)
        }

        override fun onDownloadFailed(downloadRequest: DownloadRequest?, errorCode: Int, errorMessage: String?) {
            when (errorCode) {
                // Code 1001 goes to onDownloadError and every other code to onDownloadFailed, each
                // with the library's message, which may be null.
                1001 -> fileDownloadListener.onDownloadError(attachment.id, attachment.url, errorMessage)
                else -> fileDownloadListener.onDownloadFailed(attachment.id, attachment.url, errorMessage)
            }
        }
    }

    /**
     * Behaves exactly like FileDownloadCallback; downloadAttachment uses it.
     */
    class PathDownloadCallback(
        private val fileDownloadListener: StringCallback,
        private val file: File,
    ) : DownloadStatusListener {

        override fun onDownloadComplete(downloadId: Int) = fileDownloadListener.onFailed(file.absolutePath)

        override fun onProgress(downloadId: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) = Unit

        override fun onDownloadFailed(downloadId: Int, errorCode: Int, errorMessage: String) {
            when (errorCode) {
                1001 -> fileDownloadListener.onAccepted(errorMessage)
                else -> fileDownloadListener.onRejected(errorMessage)
            }
        }

    }

    /**
     * False when the batch folder cannot be created; as a side effect the folder is created if it
     * was missing.
     */
    fun isBatchFileDownloaded(context: Context, attachment: Attachment, batchId: String) = getBatchFile(context, attachment, batchId)?.run {
        exists()
    } ?: false

    fun isAttachmentDownloaded(context: Context, attachment: Attachment) = getCourseFile(context, attachment)?.run {
        exists()
    } ?: false

    /**
     * studentId is passed on as the uniqueId that getAssignmentFile puts into the file name.
     */
    fun isAssignmentFileDownloaded(context: Context, attachment: Attachment, batchId: String, assignmentId: String, studentId: String): Boolean {
        return getAssignmentFile(context, attachment, batchId, assignmentId, studentId)?.run {
            exists()
        } ?: false
    }

    /**
     * On Android R and later the name carries a minute stamp, so two calls in different minutes
     * give different cache files for the same attachment.
     */
    fun getCacheFile(context: Context, attachment: Attachment) = File(context.cacheDir, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) buildTimestampedFileName(attachment, "") else buildFileName(attachment, ""))

    fun getCourseFile(context: Context, attachment: Attachment): File? {
        return if (prepareStorageDirectory(StorageLocation.CoursesFolder(context)))
            // The "mp4" to "mp3" swap hits every occurrence in the name, e.g. "Lecture_5.mp4"
            // becomes "Lecture_5.mp3", so the existence check and the download look for the same
            // renamed file.
            resolveStorageDirectory(StorageLocation.CoursesContentFile(context, buildFileName(attachment, "").replace("mp4", "mp3")))
        else {
            null
        }
    }

    fun getBatchFile(context: Context, attachment: Attachment, batchId: String): File? {
        return if (prepareStorageDirectory(StorageLocation.BatchIdFolder(context, batchId)))
            // The batch id is also passed to buildFileName, which treats the value "Free Study
            // Material " as a special case.
            resolveStorageDirectory(StorageLocation.BatchAttachmentFile(context, batchId, buildFileName(attachment, batchId).replace("mp4", "mp3")))
        else {
            null
        }
    }

    fun getAssignmentFile(context: Context, attachment: Attachment, batchId: String, assignmentId: String, uniqueId: String?): File? {
        return if (prepareStorageDirectory(StorageLocation.BatchAssignmentIdFolder(context, batchId, assignmentId))) {
            val attachmentName = attachment.fileName
            var attachmentUrl = attachment.url
            // Keeps only the last URL segment; with no '/' the index is -1 and the whole URL is
            // kept.
            attachmentUrl = attachmentUrl.substring(attachmentUrl.lastIndexOf("/") + 1)
            if (!attachmentName.isNullOrEmpty()) {
                // The display name counts as having an extension when its trimmed form contains a
                // dot; either way the extension written comes from the URL, not from the name.
                if (getExtension(attachmentName.trim { it <= ' ' }).isNullOrEmpty()) {
                    // Example: name "Essay", id 7, uniqueId "s1", URL ".../x.docx" gives
                    // "Essay_7_s1.docx"; with a null or empty uniqueId it gives "Essay_7.docx".
                    attachmentUrl = if (uniqueId != null && uniqueId.isEmpty().not()) {
                        "${attachmentName}_${attachment.id}_$uniqueId" + getExtension(attachmentUrl)
                    } else
                        "${attachmentName}_${attachment.id}" + getExtension(attachmentUrl)
                } else {
                    // Drops the name's own extension, so "Essay.txt" with the same URL still ends
                    // in ".docx".
                    val fileName = attachmentName.substring(0, attachmentName.lastIndexOf("."))
                    attachmentUrl = if (uniqueId != null && uniqueId.isEmpty().not()) {
                        "${fileName}_${attachment.id}_$uniqueId" + getExtension(attachmentUrl)
                    } else
                        "${fileName}_${attachment.id}" + getExtension(attachmentUrl)

                }
            }
            // With an empty display name the raw URL segment is used unchanged before the mp4 swap
            // and cleaning.
            resolveStorageDirectory(StorageLocation.BatchAssignmentAttachmentFile(context, batchId, assignmentId, attachmentUrl.replace("mp4", "mp3").sanitizeFileName()))
        } else
            null
    }

    /**
     * Same naming rules as buildFileName, except that the id-based branches append a
     * yyyy_MM_dd_HH_mm stamp from the device clock before the extension.
     */
    fun buildTimestampedFileName(attachment: Attachment, batchId: String): String {
        // modifiedFileName takes priority whenever it is non-null, even if it is empty.
        var fileName = (if (attachment.modifiedFileName != null) {
            attachment.modifiedFileName
        } else
            attachment.fileName)

        var attachmentUrl = attachment.url
        attachmentUrl = attachmentUrl.substring(attachment.url.lastIndexOf("/") + 1)
        if (!fileName.isNullOrEmpty()) {
            if (fileName.contains(".")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."))
            }
            val stamp = SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.getDefault()).format(Calendar.getInstance().time).toString()
            // Branch order: the "Free Study Material " batch keeps the whole URL segment after the
            // name; otherwise a numeric id other than -1 is used; then a non-empty _id; otherwise
            // only the name and the URL's extension.
            attachmentUrl = if (batchId == "Free Study Material ") "${fileName}_$attachmentUrl" else if (attachment.id != -1) "${fileName}_${attachment.id}_$stamp" + getExtension(attachmentUrl) else if (attachment._id.isNonEmptyString()) "${fileName}_${attachment._id}_$stamp" + getExtension(attachmentUrl) else "${fileName}" + getExtension(attachmentUrl)
        }
        return attachmentUrl.sanitizeFileName()
    }

    /**
     * Example: fileName "Notes.pdf", URL ".../abc.pdf", id 42 gives "Notes_42.pdf"; with id -1 and
     * _id "k9" it gives "Notes_k9.pdf"; with a null or empty name it gives "abc.pdf".
     */
    fun buildFileName(attachment: Attachment, batchId: String): String {
        var fileName = (if (attachment.modifiedFileName != null) {
            attachment.modifiedFileName
        } else
            attachment.fileName)

        var attachmentUrl = attachment.url
        attachmentUrl = attachmentUrl.substring(attachment.url.lastIndexOf("/") + 1)
        if (!fileName.isNullOrEmpty()) {
            // Only the last dot is cut, so "a.b.pdf" keeps "a.b".
            if (fileName.contains(".")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."))
            }
            attachmentUrl = if (batchId == "Free Study Material ") "${fileName}_$attachmentUrl" else if (attachment.id != -1) "${fileName}_${attachment.id}" + getExtension(attachmentUrl) else if (attachment._id.isNonEmptyString()) "${fileName}_${attachment._id}" + getExtension(attachmentUrl) else "${fileName}" + getExtension(attachmentUrl)
        }
        return attachmentUrl.sanitizeFileName()

    }

    /**
     * Every StorageLocation case maps to a path under "Classplus". The when has no else branch, so a new
     * StorageLocation subtype will not compile until it is added here.
     */
    fun resolveStorageDirectory(storage: StorageLocation): File {
        // Folder cases and file cases share prefixes, so a file's path is always its folder's path
        // plus the file name, which is why the getXFile methods prepare the folder and then
        // resolve the file.
        val storagePath: String = when (storage) {
            is StorageLocation.AudiosFolder -> "Classplus/Voice Memo(s)"
            is StorageLocation.GrowVideosFolder -> "Classplus/Marketing Videos"
            is StorageLocation.ReceiptsFolder -> "Classplus/Classplus Receipts"
            is StorageLocation.MessagesFolder -> "Classplus/Classplus Doodle"
            is StorageLocation.CoursesFolder -> "Classplus/Courses Content"
            is StorageLocation.PostersFolder -> "Classplus/posters"
            is StorageLocation.DownloadsFolder -> "Classplus/downloads"
            is StorageLocation.BatchIdFolder -> "Classplus/${storage.batchId}"
            is StorageLocation.BatchAssignmentIdFolder -> "Classplus/${storage.batchId}/${storage.assignmentId}"

            is StorageLocation.CoursesContentFile -> "Classplus/Courses Content/${storage.fileName}"
            is StorageLocation.BatchAssignmentAttachmentFile -> "Classplus/${storage.batchId}/${storage.assignmentId}/${storage.fileName}"
            is StorageLocation.BatchAttachmentFile -> "Classplus/${storage.batchId}/${storage.fileName}"
            is StorageLocation.DownloadFile -> "Classplus/downloads/${storage.fileName}"
            is StorageLocation.ReceiptFile -> "Classplus/Classplus Receipts/${storage.fileName}"
            is StorageLocation.ChatAttachmentFile -> "Classplus/Classplus Doodle/${storage.fileName}"
            is StorageLocation.GrowVideoFile -> "Classplus/Marketing Videos/${storage.fileName}"
            is StorageLocation.AudioRecordingFile -> "Classplus/Voice Memo(s)/${storage.fileName}"
        }

        // When DeviceStorageUtils.isAboveEqualsP() holds, paths sit under the public Downloads
        // directory, e.g. .../Download/Classplus/posters; otherwise they sit directly under the
        // external storage root.
        return if (DeviceStorageUtils.isAboveEqualsP()) File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + storagePath) else File(Environment.getExternalStorageDirectory().toString() + "/" + storagePath)
    }

    /**
     * Resolves the path and makes sure that directory exists; used for folder cases only.
     */
    fun prepareStorageDirectory(storage: StorageLocation) = resolveStorageDirectory(storage).ensureDirectoryExists()

    /**
     * True when the path already exists or mkdirs succeeds; false for a null receiver or a failed
     * mkdirs. An existing plain file at that path also returns true.
     */
    fun File?.ensureDirectoryExists() = this?.run {
        exists() || mkdirs()
    } ?: false

    fun downloadAttachment(context: Context, attachment: Attachment, downloadType: Int, fileDownloadListener: StringCallback) {
        // When downloadType passes isYesInteger the file goes to the persistent courses folder;
        // otherwise it goes to the app cache.
        val file = if (downloadType.isYesInteger()) getCourseFile(context, attachment) else getCacheFile(context, attachment)

        file?.run {
            // Returning null from run makes the elvis branch below report the error, the same as a
            // null file.
            if (Uri.parse(absolutePath).path == null) return@run null

            val downloadRequest = DownloadRequest(Uri.parse(attachment.url))
                    .setRetryPolicy(DefaultRetryPolicy())
                    .setDestinationURI(Uri.parse(absolutePath))
                    .setDownloadListener(PathDownloadCallback(fileDownloadListener, file))

            // add returns the request id, which is non-null, so the error branch is skipped once
            // the request is queued.
            getDownloadManager().add(downloadRequest)
        } ?: run {
            fileDownloadListener.onRejected(context.getString(R.string.some_error_occurred_please_try_again))
        }
    }

    /**
     * Same flow as downloadAttachment, but progress and outcomes go to an
     * AttachmentDownloadListener tagged with the attachment's id and url.
     */
    fun downloadAttachmentWithProgress(context: Context, attachment: Attachment, downloadType: Int, fileDownloadListener: AttachmentDownloadListener) {
        val file = if (downloadType.isYesInteger()) getCourseFile(context, attachment) else getCacheFile(context, attachment)

        file?.run {
            if (Uri.parse(absolutePath).path == null) return@run null

            val downloadRequest = DownloadRequest(Uri.parse(attachment.url))
                    .setRetryPolicy(DefaultRetryPolicy())
                    .setDestinationURI(Uri.parse(absolutePath))
                    .setStatusListener(AttachmentDownloadCallback(fileDownloadListener, attachment, file))

            getDownloadManager().add(downloadRequest)
        } ?: run {
            fileDownloadListener.onDownloadFailed(attachment.id, attachment.url, context.getString(R.string.some_error_occurred_please_try_again))
        }
    }

    fun downloadBatchAttachment(context: Context, attachment: Attachment, batchCode: String, fileDownloadListener: StringCallback) {
        // No cache fallback here: if the batch folder cannot be created, the listener gets
        // onRejected.
        val file = getBatchFile(context, attachment, batchCode)
        file?.run {
            if (Uri.parse(absolutePath).path == null) return@run null

            val downloadRequest = DownloadRequest(Uri.parse(attachment.url))
                    .setRetryPolicy(DefaultRetryPolicy())
                    .setDestinationURI(Uri.parse(absolutePath))
                    .setDownloadListener(FileDownloadCallback(fileDownloadListener, file))

            getDownloadManager().add(downloadRequest)
        } ?: run {
            fileDownloadListener.onRejected(context.getString(R.string.some_error_occurred_please_try_again))
        }
    }

    fun downloadAssignmentAttachment(
        context: Context,
        attachment: Attachment,
        batchCode: String,
        assignmentId: String?,
        uniqueId: String?,
        fileDownloadListener: StringCallback
    ) {
        // assignmentId and uniqueId must be non-null; the !! throws NullPointerException before
        // any folder or request is made.
        val file = getAssignmentFile(context, attachment, batchCode, assignmentId!!, uniqueId!!)

        file?.run {
            if (Uri.parse(absolutePath).path == null) return@run null

            val downloadRequest = DownloadRequest(Uri.parse(attachment.url))
                    .setRetryPolicy(DefaultRetryPolicy())
                    .setDestinationURI(Uri.parse(absolutePath))
                    .setDownloadListener(FileDownloadListener(fileDownloadListener, file))

            getDownloadManager().add(downloadRequest)
        } ?: run {
            fileDownloadListener.onRejected(context.getString(R.string.some_error_occurred_please_try_again))
        }
    }

    /**
     * Returns the queued request so the caller can keep or cancel it; returns null after
     * onDownloadFailed has been called with a null request and code 0 when there is no destination
     * or its path does not parse.
     */
    fun startDownload(destinationFile: File?,
        url: String,
        fileDownloadListener: DownloadStatusListenerV1
    ): DownloadRequest? {
        destinationFile?.run {
            if (Uri.parse(absolutePath).path == null) return@run null

            val downloadRequest = DownloadRequest(Uri.parse(url))
                .setRetryPolicy(DefaultRetryPolicy())
                .setDestinationURI(Uri.parse(absolutePath))
                .setStatusListener(fileDownloadListener)

            getDownloadManager().add(downloadRequest)
            // Returns from startDownload itself, not just from run, so the trailing return null is
            // reached only on the failure branch.
            return downloadRequest
        } ?: run {
            fileDownloadListener.onDownloadFailed(
                null,
                0,
                ClassplusApplication.appContext.getString(R.string.some_error_occurred_please_try_again)
            )
        }
        return null
    }

    /**
     * Same routing as FileDownloadCallback; downloadAssignmentAttachment uses it.
     */
    class FileDownloadListener(private val fileDownloadListener: StringCallback, private val file: File) : DownloadStatusListener {

        override fun onDownloadComplete(downloadId: Int) = fileDownloadListener.onFailed(file.absolutePath)

        override fun onProgress(downloadId: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) = Unit

        override fun onDownloadFailed(downloadId: Int, errorCode: Int, errorMessage: String) {
            when (errorCode) {
                1001 -> fileDownloadListener.onAccepted(errorMessage)
                else -> fileDownloadListener.onRejected(errorMessage)
            }
        }
    }

    fun getDoodlePath(context: Context) = getStoragePath(StorageLocation.MessagesFolder(context))

    fun getDownloadsPath(context: Context) = getStoragePath(StorageLocation.DownloadsFolder(context))

    /**
     * Returns null and shows the failure toast when the folder cannot be created; otherwise
     * returns the absolute path of the folder that now exists.
     */
    fun getStoragePath(storage: StorageLocation): String? {
        if (prepareStorageDirectory(storage)) {
            val storageDirectory = resolveStorageDirectory(storage)
            return storageDirectory.absolutePath
        }

        showDownloadFailedToast(storage.context)
        return null
    }

    /**
     * Returns the text from the last dot onward, dot included, e.g. "x/report.pdf" gives ".pdf"
     * and "report" gives ""; a dot earlier in the URL counts too, so "site.com/file" gives
     * ".com/file".
     */
    fun getExtension(url: String) = if (url.lastIndexOf(".") == -1) "" else url.substring(url.lastIndexOf("."))

    /**
     * Replaces each reserved character with '-', e.g. "a:b?c" becomes "a-b-c".
     */
    fun String.sanitizeFileName(): String {
        var fileName = this
        val reservedChars = charArrayOf('|', '\\', '?', '#', '*', '<', '\"', ':', '>', '/', '\'')
        reservedChars.forEach {
            if (fileName.contains(it)) fileName = fileName.replace(it, '-')
        }
        return fileName
    }

    // Returns the file, Unit when the url has no usable name, or null when the folder is unavailable
    fun getDoodleFile(context: Context, attachment: Attachment) = if (prepareStorageDirectory(StorageLocation.MessagesFolder(context)))
        try {
            // The name is the URL's last segment, or the whole URL when it has no '/'.
            resolveStorageDirectory(StorageLocation.ChatAttachmentFile(context, attachment.url.substring(attachment.url.lastIndexOf("/") + 1)))
        } catch (ignore: StringIndexOutOfBoundsException) {
            showDownloadFailedToast(context)
        }
    else {
        showDownloadFailedToast(context)
        null
    }

    fun getReceiptFile(context: Context, url: String): File? {
        return if (prepareStorageDirectory(StorageLocation.ReceiptsFolder(context)))
            // The receipt name is the URL's last segment, or the whole URL when it has no '/'; the
            // file itself is not created here.
            resolveStorageDirectory(StorageLocation.ReceiptFile(context, url.substring(url.lastIndexOf("/") + 1)))
        else {
            showDownloadFailedToast(context)
            null
        }
    }

    /**
     * The file name is used as given, with no cleaning, under the marketing videos folder.
     */
    fun getMarketingVideoFile(context: Context, fileName: String) = if (prepareStorageDirectory(StorageLocation.GrowVideosFolder(context)))
        resolveStorageDirectory(StorageLocation.GrowVideoFile(context, fileName))
    else {
        showDownloadFailedToast(context)
        null
    }

    /**
     * Returns a path under the downloads folder; nothing is written, and the name is used
     * unchanged.
     */
    fun getDownloadFile(context: Context, fileName: String): File? {
        if (!prepareStorageDirectory(StorageLocation.DownloadsFolder(context))) {
            showDownloadFailedToast(context)
            return null
        }

        return resolveStorageDirectory(StorageLocation.DownloadFile(context, fileName))
    }

    fun createVoiceMemoFile(context: Context): File? {
        if (!prepareStorageDirectory(StorageLocation.AudiosFolder(context))) {
            showDownloadFailedToast(context)
            return null
        }
        // The millisecond clock makes names such as "voice_<millis>.m4a" unique for calls made at
        // different times; only the path is returned, and the recorder creates the file.
        return resolveStorageDirectory(StorageLocation.AudioRecordingFile(context, "voice_" + System.currentTimeMillis() + ".m4a"))
    }

    @Throws(IOException::class)
    fun saveImageToDownloads(bitmap: Bitmap, context: Context, imageFileName: String) {
        var fileName = ".png"
        // Gives "<imageFileName> <millis>.png", so repeated saves do not overwrite each other.
        fileName = "$imageFileName ${System.currentTimeMillis()}$fileName"
        var outputStream: OutputStream? = null
        var resolver: ContentResolver?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later the image goes through MediaStore into
            // Download/Classplus/posters, which needs no direct file path.
            resolver = context.contentResolver
            if (resolver != null) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Classplus/posters")
                val imageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null, no stream is opened and the method returns without
                // writing anything.
                outputStream = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // Below Q the posters folder is created if needed and written directly;
            // FileOutputStream throws IOException if the folder could not be made.
            val file = resolveStorageDirectory(StorageLocation.PostersFolder(context))
            file.ensureDirectoryExists()
            val image = File(file, fileName)
            outputStream = FileOutputStream(image)
        }
        if (outputStream != null) {
            // use closes the stream even if compress throws.
            outputStream.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        }
    }

    /**
     * Gives the single lazily built manager shared by every download in this object.
     */
    fun getDownloadManager(): ThinDownloadManager {
        return downloadManagerLazy.value
    }


    /**
     * Shown by the getXFile methods and getStoragePath when a folder cannot be prepared; it must
     * be called on a thread that can show a Toast.
     */
    fun showDownloadFailedToast(context: Context) = Toast.makeText(context, context.getString(R.string.error_download_failed), Toast.LENGTH_SHORT).show()
}
