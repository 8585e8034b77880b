/*
 * Callback with separate handlers for confirming or cancelling an action.
 */
package app.callbacks

interface ActionListener {
    fun onConfirm()
    fun onCancel()
}
