/*
 * Shows a blocking progress dialog while it downloads one URL into a file chosen by
 * AttachmentFiles. onCreate builds the views and then calls startDownload, which keeps the
 * returned request so the Cancel handler can stop it. Progress callbacks write the percentage into
 * the bar and its label. Completion, failure and cancel each report once to DownloadListener, and
 * the dialog dismisses itself.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AttachmentFiles
import co.classplus.app.R
import co.classplus.app.utils.ViewUtils
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import java.io.File

/**
 * The constructor is private, so instances come only from create.
 */
class DownloadDialog private constructor(
    context: Context,
    private val fileName: String,
    private val url: String,
    val listener: DownloadListener
) : Dialog(context) {

    /**
     * Holds the running request, and stays null until startDownload gets a file and starts the
     * download.
     */
    private var downloadId: DownloadRequest? = null


    companion object {
        fun create(
            context: Context,
            fileName: String,
            url: String,
            listener: DownloadListener
        ): DownloadDialog {
            return DownloadDialog(context, fileName, url, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(co.rios.aeqhq.R.layout.dialog_download_files)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so back presses and outside taches do not close it; only Cancel or a
        // download result does.
        setCancelable(false)

        val progressBar = findViewById<ProgressBar>(R.id.dialogProgressBar)
        // The cast assumes the bar's progress drawable is a LayerDrawable; only its
        // android.R.id.progress layer is recoloured.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable
        ViewUtils.setDrawableColor(
            progressDrawable.findDrawableByLayerId(android.R.id.progress),
            ContextCompat.getColor(context, co.rios.aeqhq.R.color.progress_front)
        )

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            // If no request was started, the dialog still dismisses and reports onCancel, with no
            // download to cancel.
            downloadId?.let {
                it.downloadId.let { it1 ->
                    AttachmentFiles.getDownloadManager().cancel(
                        it1
                    )
                }
            }
            listener.onCancel()

        }

        findViewById<TextView>(R.id.tvPercentage).text = "0%"
        startDownload()
    }

    fun startDownload() {
        // When this returns null, no download starts and no listener callback is ever made.
        val file = AttachmentFiles.getMarketingVideoFile(context, fileName)

        file?.let { it ->
            downloadId = AttachmentFiles.startDownload(
                file,
                url,
                object : DownloadStatusListenerV1 {
                    override fun onDownloadComplete(downloadRequest: DownloadRequest?) {
                        listener.onComplete(file)
                        dismiss()
                    }

                    override fun onProgress(
                        downloadRequest: DownloadRequest?,
                        totalBytes: Long,
                        downloadedBytes: Long,
                        progress: Int
                    ) {
                        // Each update sets both views, so a progress of 42 shows the bar at 42 and
                        // the label "42%".
                        findViewById<ProgressBar>(R.id.dialogProgressBar).progress = progress
                        findViewById<TextView>(R.id.tvPercentage).text =
                            "$progress%"
                    }

                    override fun onDownloadFailed(
                        downloadRequest: DownloadRequest?,
                        requestedFailed: Int,
                        errorMsg: String?
                    ) {
                        // The library's failure code and message pass through unchanged as
                        // errorCode and message.
                        listener.onError(errorMsg, requestedFailed)
                        dismiss()
                    }
                }
            )
        }
    }

    interface DownloadListener {
        fun onCancel()
        fun onError(message: String?, errorCode: Int)
        fun onComplete(file: File?)
    }
}
