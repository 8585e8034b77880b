/*
 * Shows an inflated layout as a focusable popup over an anchor view and reports taps on its items
 * to a listener. The constructor inflates the layout, wraps it in a PopupWindow and gives each
 * direct child of the root a click handler that passes the child's id to the listener and then
 * dismisses. Any dismissal reaches the listener's onDismiss. The root must be a ConstraintLayout,
 * or the casts in the constructor and findItemView throw.
 */
package app.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import co.classplus.app.utils.ViewUtils

class ActionPopup(layoutRes: Int, private val anchorView: View, private val onClickListener: PopupItemListener) {

    private var popupWindow: PopupWindow?
    var contentView: View? =
        (anchorView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            layoutRes, null
        )

    init {
        popupWindow = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            elevation = 10f
        }
        (contentView as ConstraintLayout).let { constraintContainer ->
            for (i in 0 until constraintContainer.childCount) {
                constraintContainer.getChildAt(i).setOnClickListener {
                    onItemClicked(it)
                }
            }
        }
        popupWindow?.setOnDismissListener {
            onDismissed()
        }
    }

    private fun onItemClicked(it: View) {
        onClickListener.onItemSelected(it.id)
        // Dismissing fires the dismiss listener, so the listener sees onItemSelected and then
        // onDismiss.
        popupWindow?.dismiss()
    }

    private fun onDismissed() {
        onClickListener.onDismiss()
    }

    /**
     * Searches direct children only and returns null when no child has that id.
     */
    fun findItemView(id: Int): View? {
        (contentView as ConstraintLayout).let { constraintContainer ->
            for (i in 0 until constraintContainer.childCount) {
                constraintContainer.getChildAt(i).let { item ->
                    if (id == item.id) {
                        return item
                    }
                }
            }
        }
        return null
    }

    fun show() {
        // Measures the content with no size limits so it has its natural measured size before it
        // is placed.
        popupWindow?.contentView?.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // A y offset of minus the anchor's height lifts the popup from below the anchor to level
        // with its top, and the x offset moves it 50dp right.
        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(50f), -anchorView.height)
    }

    fun showAtOffset(xOffset : Float, yOffset : Float) {
        popupWindow?.contentView?.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Like xOffset, yOffset is in dp; it shifts the popup up from its place over the anchor.
        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(xOffset), -anchorView.height - ViewUtils.dpToPx(yOffset))
    }

    interface PopupItemListener {
        fun onItemSelected(viewId: Int)
        fun onDismiss()
    }
}
