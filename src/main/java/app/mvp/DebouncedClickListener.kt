package app.mvp

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within a second of the last handled one
class DebouncedClickListener(private val block: () -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Both reads use elapsedRealtime, so wall clock changes do not affect the one second
        // window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        // Set before the block runs, so a click made from inside the block is ignored too.
        lastClickTime = SystemClock.elapsedRealtime()
        block.invoke()
    }
}
