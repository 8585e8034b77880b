package app.util

import android.view.View

/**
 * A click listener that reacts only to a click that follows
 * the previous click on the view within 1000 milliseconds.
 */
abstract class DebouncedClickListener : View.OnClickListener {
    /**
     * Starting at zero, the first click is never forwarded, since it cannot fall within 1000 ms of
     * epoch time.
     */
    private var lastClickTime: Long = 0
    
    /**
     * Called when a view has been clicked less than 1000 milliseconds
     * after the previous click.
     *
     * @param v The view that was clicked
     */
    abstract fun onDebouncedClick(v: View)
    
    /**
     * Handles the click event: forwards it when it came within
     * 1000 milliseconds of the previous click, then records its time
     */
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) {
            onDebouncedClick(v)
        }
        // The time is recorded whether or not the click was forwarded, so each click is measured
        // against the one just before it.
        lastClickTime = currentTime
    }
}
