/*
 * Puts spacing on all four sides of every item, but gives the leading edge only to position 0, so
 * neighbouring items share one gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Later items get no leading space because the previous item's bottom or right inset
        // already forms the gap.
        if (orientation == RecyclerView.VERTICAL && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        }
        if (orientation == RecyclerView.HORIZONTAL && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spacing
        } else {
            outRect.top = spacing
        }
        outRect.right = spacing
        outRect.bottom = spacing
    }

}
