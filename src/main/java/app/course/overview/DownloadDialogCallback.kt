/*
 * Dialog listener bound to one content item at one list position; on confirm it hands that item,
 * the given renderers factory and the DRM flag to the fragment's offline manager.
 */
package app.course.overview

import android.net.Uri
import app.callbacks.misc.BlockDialogListener
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.dialog.MessageDialogFragment
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import com.google.android.exoplayer2.RenderersFactory

/**
 * Confirming marks the item, cancels the offline download of its stream (starts it when there is
 * none), then closes the dialog.
 */
class DownloadDialogCallback(
    private val dialog: MessageDialogFragment,
    private val owner: CourseOverviewFragment,
    private val position: Int,
    private val model: ContentBaseModel,
    private val factory: RenderersFactory,
    private val drmEnabled: Boolean
) : BlockDialogListener {

    override fun onConfirm() {
        // The position doubles as the string id both here and in the play call, so the two refer
        // to the same item.
        owner.presenter.showContentMessage(position.toString())
        // If the fragment has no offline manager, nothing starts but the dialog still closes.
        owner.offlineManager?.play(
            owner.childFragmentManager,
            model.name,
            Uri.parse(model.url),
            ".m3u8",
            factory,
            drmEnabled,
            model.host,
            position.toString(),
            model.courseId,
            model.type
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
