/*
 * Single-method callback for an action that takes no arguments.
 */
package app.callbacks

interface VoidCallback {
    fun onAction()
}
