/*
 * Runs a callback on the next global layout pass of a view, only once.
 */
package app.showcase2

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

inline fun View.globalLayoutListener(crossinline onLayout: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so later layouts do not repeat onLayout. Below
            // API 16 only the deprecated method name exists.
            if (Build.VERSION.SDK_INT < 16) {
                @Suppress("DEPRECATION")
                this@globalLayoutListener.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            } else {
                this@globalLayoutListener.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
            onLayout()
        }
    })
}
