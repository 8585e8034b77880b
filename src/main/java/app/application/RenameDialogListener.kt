/*
 * Handles the text that a rename dialog reports for one resource. A title change clears the
 * prefill and closes the dialog. A non-empty message is sent to the view model's rename call, and
 * an empty one keeps the dialog open and shows an error.
 */
package app.application

import app.callbacks.misc.TextCallback
import co.classplus.app.data.model.resources.ResourceItem
import co.rios.app.R
import app.dialog.InputDialogFragment

class RenameDialogListener(
    private val dialog: InputDialogFragment,
    private val fragment: ResourcesFragment,
    private val item: ResourceItem,
    private val position: Int
) : TextCallback {

    override fun onTitleChanged(text: String) {
        dialog.setPreFillMessage("")
        dialog.dismiss()
    }

    override fun onMessageChanged(text: String) {
        if (text.isNotEmpty()) {
            fragment.viewModel.apply {
                // The co-owner flag picks the free-resource rename path over the batch one. The
                // position is passed along in both cases.
                if (isCoownerFlag()) {
                    renameFreeResource(item.id, text, position)
                } else {
                    renameBatchResource(item.id, text, position)
                }
            }
            dialog.dismiss()
        } else {
            fragment.showMessage(fragment.getString(R.string.enter_valid_name))
        }
    }
}
