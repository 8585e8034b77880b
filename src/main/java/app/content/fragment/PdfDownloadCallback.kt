/*
 * Handles the three outcomes of fetching a PDF attachment for a content item. Both onAccepted and
 * onRejected show a failure toast and open the attachment's remote URL in PdfViewerActivity.
 * onFailed receives a downloaded file path and shows a success toast. It then sets the model's
 * status to 3, reports the change through the adapter's content listener in the adapter's current
 * mode, and opens the local file.
 */
package app.content.fragment

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.callbacks.misc.StringCallback
import app.extensions.isNoInteger
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.utils.FileUtils
import co.rios.aeqhq.R
import java.io.File

class PdfDownloadCallback(
    private val context: Context,
    private val contentModel: ContentBaseModel,
    private val adapter: ContentAdapter,
    private val attachment: Attachment
) : StringCallback {

    /**
     * Shares the onRejected path exactly, so the message argument is ignored here too.
     */
    override fun onAccepted(errorMessage: String) {
        onRejected(errorMessage)
    }

    override fun onRejected(errorMessage: String) {
        Toast.makeText(
            context,
            context.getString(R.string.downloading_failed_try_again),
            Toast.LENGTH_SHORT
        ).show()
        val pdfViewerIntent = Intent(context, PdfViewerActivity::class.java).apply {
            putExtra("PARAM_DOC_URL", attachment.url)
        }
        context.startActivity(pdfViewerIntent)
    }

    override fun onFailed(downloadFilePath: String) {
        Toast.makeText(
            context,
            context.getString(R.string.file_successfully_downloaded_msg),
            Toast.LENGTH_SHORT
        ).show()
        contentModel.status = 3
        // The listener gets the model, the adapter mode and the file path, and can use them to
        // record the file as downloaded.
        adapter.contentListener.onContentStatusChanged(
            contentModel,
            adapter.getMode(),
            downloadFilePath
        )

        // When isNoInteger is false for the outside-app download flag, the file opens through
        // FileUtils; otherwise it opens in PdfViewerActivity with the document's name, description
        // and local path.
        if (!isNoInteger(contentModel.isAllowOutSideAppPdfDownload)) {
            FileUtils.openFile(context, File(downloadFilePath))
        } else {
            context.startActivity(
                Intent(context, PdfViewerActivity::class.java).apply {
                    putExtra("PARAM_DOC_NAME", contentModel.name)
                    putExtra("PARAM_DOC_DESCRIPTION", contentModel.description)
                    putExtra("PARAM_DOC_FILE", downloadFilePath)
                }
            )
        }
    }
}
