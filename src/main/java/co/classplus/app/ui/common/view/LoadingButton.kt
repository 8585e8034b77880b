/*
 * A LinearLayout that centres a text label and a spinner and shows just one of them at a time: the
 * spinner is hidden at first, and isLoading swaps the two.
 */
package co.classplus.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A button that swaps its label for a spinner while its action runs. */
class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val progress = ProgressBar(context)

    init {
        gravity = Gravity.CENTER
        addView(label)
        addView(progress)
        progress.visibility = View.GONE
    }

    fun isLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        label.visibility = if (loading) View.GONE else View.VISIBLE
        // Clicks are blocked while loading and allowed again when loading ends.
        isClickable = !loading
    }

    fun setState(enabled: Boolean, text: String?, leftIconResId: Int = 0) {
        isEnabled = enabled
        label.text = text
        // A resource id of 0, the default, clears the left icon.
        label.setCompoundDrawablesWithIntrinsicBounds(leftIconResId, 0, 0, 0)
    }
}
