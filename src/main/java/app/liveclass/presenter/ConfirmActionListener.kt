/*
 * Listens to a MessageDialogFragment's buttons: confirming asks the fragment's presenter to start
 * an Agora stream for this content, and both confirm and cancel dismiss the dialog.
 */
package app.liveclass.presenter

import app.callbacks.misc.BlockDialogListener
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.dialog.MessageDialogFragment

class ConfirmActionListener(private val dialog: MessageDialogFragment, private val fragment: LiveStreamFragment, private val content: ContentBaseModel) : BlockDialogListener {
    override fun onConfirm() {
        fragment.presenter.startAgoraStream(content.id, content.isAgora)
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
