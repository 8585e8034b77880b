/*
 * Listens to a playback dialog. Confirming records the chosen quality on the presenter, then asks
 * the fragment's offline manager to play the content's URL as ".m3u8". Both buttons dismiss the
 * dialog.
 */
package app.liveclass.presenter

import android.net.Uri
import app.callbacks.misc.BlockDialogListener
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.android.exoplayer2.RenderersFactory
import app.dialog.MessageDialogFragment

class PlayActionListener(private val dialog: MessageDialogFragment, private val fragment: LiveStreamFragment,
                         private val position: Int, private val content: ContentBaseModel, private val factory: RenderersFactory?,
                         private val isDrmEnabled: Boolean) : BlockDialogListener {
    override fun onConfirm() {
        fragment.presenter.setQuality(position.toString())
        // The row position is passed as a string quality label, so position 2 becomes "2".
        // offlineManager is nullable: when it is null, nothing plays, but the quality has already
        // been set and the dialog still closes.
        fragment.offlineManager?.play(fragment.childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", factory, isDrmEnabled, content.host, position.toString(), content.courseId, content.type)
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
