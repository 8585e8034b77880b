/*
 * Recolours the rows of a popup menu and dispatches the chosen option. On a click, every TextView
 * child of the popup's menu container is reset to white and the clicked view is set to the primary
 * colour. The view's id is then turned into an index, mapped to data by dataProvider, and handed
 * to actionListener.
 */
package app.player.subscriber

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.classplus.app.R

/**
 * Click handler for popup menu items: the clicked view's id minus viewIdBase is the index passed to
 * dataProvider, so item ids must be viewIdBase plus their position.
 */
class MenuItemClickListener<Data>(
    private val dataProvider: (Int) -> Data,
    private val actionListener: (Data) -> Unit,
    private val viewIdBase: Int,
    private val speedPopup: PopupWindow?
) : View.OnClickListener {
    /**
     * Only direct TextView children of R.id.menu_container are collected. If speedPopup or its
     * container is null, nothing is recoloured, but the click is still dispatched.
     */
    fun highlightMenuItems(view: View) {
        val textViews = mutableListOf<TextView>()
        val menuLayout = speedPopup?.contentView?.findViewById<LinearLayout>(R.id.menu_container)

        menuLayout?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is TextView) {
                    textViews.add(child)
                }
            }

            // A clicked view that is not a TextView leaves selectedItem null, so every row stays
            // white and none is highlighted.
            val selectedItem = view as? TextView
            applyHighlight(selectedItem, textViews)
        }
    }

    /**
     * All rows are reset before the selection is coloured. When the selected row is also in
     * textViews, it therefore ends in the highlight colour.
     */
    fun applyHighlight(selectedItem: TextView?, textViews: List<TextView>) {
        textViews.forEach { menuItem ->
            val spannableString = SpannableString(menuItem.text)
            val defaultColor = ContextCompat.getColor(menuItem.context, com.otpless.R.color.white)
            spannableString.setSpan(
                ForegroundColorSpan(defaultColor),
                0,
                spannableString.length,
                0
            )
            menuItem.text = spannableString
        }

        selectedItem?.let {
            val selectedSpannable = SpannableString(it.text)
            val highlightColor = ContextCompat.getColor(it.context, co.rios.aeqhq.R.color.colorPrimary)
            selectedSpannable.setSpan(
                ForegroundColorSpan(highlightColor),
                0,
                it.text.length,
                0
            )
            it.text = selectedSpannable
        }
    }

    override fun onClick(view: View?) {
        if (view == null)
            return
        highlightMenuItems(view)
        // For example, viewIdBase 100 and a clicked id of 103 request index 3.
        val option = dataProvider.invoke((view.id - viewIdBase))
        actionListener.invoke(option)
    }
}
