package app.course.overview

import app.dialog.ImageMessageDialog2

/**
 * Dialog listener that ignores both outcomes, for callers that must pass a listener but need no
 * reaction.
 */
class EmptyIntCallback : ImageMessageDialog2.DialogListener {

    override fun onConfirmed(position: Int) {
    }

    override fun onCancelled(position: Int) {
    }
}
