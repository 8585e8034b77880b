/*
 * When run, passes current/total as a truncated whole percentage to the listener; a zero total
 * throws.
 */
package app.util

import app.callbacks.misc.AttachmentCallback

class ProgressNotifier(

    private val current: Long, private val total: Long,
    private val listener: AttachmentCallback?
) : Runnable {

    override fun run() {
        val percentage = 100 * current / total
        listener?.onIdLoaded(percentage)
    }
}
