package app.content.fragment

import android.net.Uri
import app.callbacks.misc.BlockDialogListener
import app.dialog.MessageDialogFragment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import com.google.android.exoplayer2.RenderersFactory

class DownloadChoiceHandler(
    private val dialog: MessageDialogFragment,
    private val fragment: ContentFragment,
    private val contentId: Int,
    private val contentModel: ContentBaseModel,
    private val factory: RenderersFactory,
    private val isLocal: Boolean
) : BlockDialogListener {

    override fun onConfirm() {
        // Confirm download selection
        fragment.presenter.storeDownloadId(contentId.toString())

        // The download under way is cancelled (started when there is none). When the fragment has
        // no offline manager nothing happens, but the id is still stored and the dialog still closes.
        val offlineManager: OfflineDownloadManager? = fragment.offlineManager
        offlineManager?.play(
            fragmentManager = fragment.childFragmentManager,
            title = contentModel.name,
            uri = Uri.parse(contentModel.url),
            extension = ".m3u8",
            renderersFactory = factory,
            isMultiSel = isLocal,
            host = contentModel.host,
            userID = contentId.toString(),
            courseId = contentModel.courseId,
            contentType = contentModel.type
        )

        // The dialog is dismissed last, so it stays open while the download is being started.
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
