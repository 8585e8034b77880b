/*
 * Dialog listener whose confirm and cancel callbacks do nothing with the given position.
 */
package app.course.overview

import app.dialog.ImageConfirmDialog

class EmptyIntCallback : ImageConfirmDialog.DialogListener {

    override fun onConfirmed(position: Int) {
    }

    override fun onCancelled(position: Int) {
    }
}
