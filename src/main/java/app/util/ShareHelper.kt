/*
 * Downloads, saves and shares images through the download manager, MediaStore and share intents.
 * downloadImage decodes a Base64 URL, enqueues the download and records the requested action and
 * sharing text under the returned download ID. scanAndShare must then be called with that ID and
 * the finished file's path; it scans the file into the media store and opens a share chooser
 * unless the action was a plain save. Both maps live in this singleton for the process lifetime
 * and no entry is ever removed.
 */
package app.util

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.widget.Toast

import co.classplus.app.data.model.leaderboard.WhatsAppSharingContent
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DateFormat
import java.util.Date
import java.util.HashMap

import kotlin.math.roundToInt

object ShareHelper {


    /**
     * Maps a download ID to the action passed to downloadImage; scanAndShare reads it to decide
     * whether the finished file is shared.
     */
    private val actionsByDownloadId = HashMap<Long, String>()
    /**
     * Holds the sharing text from downloadImage under the same ID, which scanAndShare sends as the
     * share message.
     */
    private val titlesByDownloadId = HashMap<Long, String?>()

    /**
     * Sends the scanned content URI as a PNG-typed stream, with the text attached, through the
     * system chooser.
     */
    private fun shareImage(sharingText: String?, context: Context, title: String?, scannedUri: Uri?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra(Intent.EXTRA_STREAM, scannedUri)
        share.putExtra(Intent.EXTRA_TEXT, sharingText)
        context.startActivity(
            Intent.createChooser(
                share,
                context.getString(R.string.share)
            )
        )
    }

    /**
     * The input is Base64 that decodes to a comma-separated string such as a data URI; the second
     * segment is decoded from Base64 again into image bytes. A decoded string with no comma
     * returns null, and bytes BitmapFactory cannot read also give null.
     */
    fun decodeBase64Image(bas64EncodedData: String): Bitmap? {
        val dataBase64 = bas64EncodedData.toByteArray()
        val dataBase64Str = String(Base64.decode(dataBase64, Base64.DEFAULT))
        val imageArr = dataBase64Str.split(",")
        if (imageArr.size < 2)
            return null
        val imageByteArr = imageArr[1].toByteArray()
        val imageByteArrDec = Base64.decode(imageByteArr, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageByteArrDec, 0, imageByteArrDec.size)
    }

    /**
     * Converts dp to pixels with the system display metrics, for example 8f at density 2.0 gives
     * 16.
     */
    fun Float.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this, Resources.getSystem().displayMetrics
        ).roundToInt()

    /**
     * The decoded bytes are read as a UTF-8 string.
     */
    fun decodeBase64Url(encodedUrl: String): String {
        val dataBase64 = encodedUrl.toByteArray()
        return String(Base64.decode(dataBase64, Base64.DEFAULT))
    }

    fun downloadImage(
        encodedUrl: String,
        context: Context,
        action: String,
        title: String?,
        sharingText: String?
    ) {

        // Decoding happens before the try, so malformed Base64 throws to the caller instead of
        // being caught below.
        val url = decodeBase64Url(encodedUrl)

        try {
            // A null or empty title becomes the current time in milliseconds, used both as the
            // notification title and as the file name under Pictures.
            val t = if (title.isNullOrEmpty()) System.currentTimeMillis().toString() else title
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(t)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    File.separator + t + ".jpg"
                )

            // Without a download service the ID is null, nothing is recorded, and scanAndShare
            // later ignores this download.
            val downloadID = downloadManager?.enqueue(request)
            // Both maps are written under the same ID so scanAndShare can find the action and the
            // text together.
            downloadID?.let {
                actionsByDownloadId[it] = action
                titlesByDownloadId[it] = sharingText
            }

        } catch (e: Exception) {
        }
    }

    fun saveImageToGallery(bitmap: Bitmap, context: Context, title: String?) {

        // A null or empty title gives a timestamp name; any other title just gets ".jpg" appended.
        val name = when{
            title.isNullOrEmpty() -> System.currentTimeMillis().toString() + ".jpg"
            else -> "$title.jpg"
        }

        // On API 29 and above the image is inserted through MediaStore with Pictures as its
        // relative path; older versions write a file straight into the public Pictures directory.
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val resolver: ContentResolver? = context.contentResolver
            resolver?.let {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val imageUri: Uri? =
                    it.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        contentValues
                    )
                // A failed insert gives a null URI and so a null stream, in which case nothing is
                // written and no toast appears.
                imageUri?.let { imageUri -> it.openOutputStream(imageUri) }
            }
        } else {
            val imagesDir: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val image = File(imagesDir, name)
            FileOutputStream(image)
        }
        // use closes the stream after compressing at full JPEG quality; the toast shows whatever
        // compress returns.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)

            Toast.makeText(
                context,
                /* text = */ context.getString(R.string.saved_to_pictures),
                /* duration = */ Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareBitmap(bitmap: Bitmap?, context: Context, text: String?) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/png"
            // With a null bitmap the chooser still opens, carrying only the text; otherwise the
            // image is inserted into MediaStore under the current date and time as its title.
            bitmap?.let {
                val newDate = Date()
                val df = DateFormat.getDateTimeInstance()
                val bitmapPath: String? = MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    df.format(newDate),
                    null
                )
                // insertImage can return null, and parsing null throws, which the outer catch
                // absorbs so no chooser opens.
                val imageUri = Uri.parse(bitmapPath)
                share.putExtra(Intent.EXTRA_STREAM, imageUri)
            }
            share.putExtra(Intent.EXTRA_TEXT, text)

            context.startActivity(
                Intent.createChooser(
                    share,
                    context.getString(R.string.share)
                )
            )
        } catch (_: Exception) { }
    }

    fun shareToWhatsApp(
        context: Context,
        sharingContent: WhatsAppSharingContent
    ) {
        // Nothing happens when the bitmap is null, even if share text is present.
        sharingContent.bitmap?.let {
            val newDate = Date()
            val dateParser = DateFormat.getDateTimeInstance()

            val contentUri = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    sharingContent.bitmap,
                    dateParser.format(newDate),
                    null
                )
            )

            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            // Lets the receiving app read the inserted MediaStore URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            intent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            if (null != sharingContent.shareText) {
                intent.putExtra(Intent.EXTRA_TEXT, sharingContent.shareText)
            }
            // Limiting the intent to one package makes startActivity throw when no activity there
            // handles it; the catch then passes only the text to ErrorLogger.shareText.
            intent.setPackage("com.whatsapp")

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                sharingContent.shareText?.let { ErrorLogger.shareText(context, it) }
            }
        }
    }

    fun scanAndShare(
        absolutePath: String,
        context: Context,
        downloadID: Long
    ) {
        // IDs with no recorded action are ignored, and downloads marked "ACTION_IMAGE_SAVE" stay
        // saved without sharing. For other actions the scan callback shares the content URI it
        // returns, along with the stored text.
        val title = titlesByDownloadId[downloadID]
        if (actionsByDownloadId.containsKey(downloadID)) {
            if (actionsByDownloadId[downloadID] != "ACTION_IMAGE_SAVE") {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(absolutePath),
                    null
                ) { path1: String?, uri: Uri? ->
                    shareImage(title, context, path1, uri)
                }
            }
        }
    }
}
