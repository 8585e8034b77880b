/*
 * Handles the two buttons of a message dialog about one resource. Confirming asks the fragment's
 * view model to set the resource's active state to the inverse of isActive. Either button then
 * dismisses the dialog.
 */
package app.application

import app.callbacks.misc.BlockDialogListener
import co.classplus.app.data.model.resources.ResourceItem
import app.dialog.MessageDialogFragment

class DeleteDialogListener(
    private val dialog: MessageDialogFragment,
    private val fragment: ResourcesFragment,
    private val item: ResourceItem,
    private val isActive: Boolean
) : BlockDialogListener {

    override fun onConfirm() {
        fragment.viewModel.toggleResourceActive(item.id,!isActive)
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
