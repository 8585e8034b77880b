/*
 * Single-method callback invoked when some operation completes.
 */
package app.callbacks

interface CompletionListener {
    fun onComplete()
}
