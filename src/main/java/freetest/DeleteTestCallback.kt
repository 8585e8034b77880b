/*
 * Turns confirmation from an image confirm dialog into deletion of the item's folder through the
 * fragment's view model; cancelling does nothing.
 */
package freetest

import app.dialog.ImageConfirmDialog
import co.classplus.app.data.model.freeresources.TestFolderListItem

class DeleteTestCallback(
    private val item: TestFolderListItem,
    private val fragment: TestFolderListFragment,
) : ImageConfirmDialog.DialogListener {
    override fun onConfirmed(purpose: Int) {
        item.id?.let { fragment.viewModel.deleteFolder(it) }
    }

    override fun onCancelled(purpose: Int) {
    }
}
