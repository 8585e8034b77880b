package app.callbacks.misc

/** The two answers of a two-option dialog: the left option cancels, the right one confirms. */
interface BlockDialogListener {
    fun onCancel()
    fun onConfirm()
}
