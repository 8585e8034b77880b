/*
 * Vertical lists get left and bottom space on every item, with top space only on the first;
 * horizontal items get top and bottom space plus side space only toward a neighbour.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            // A lone horizontal item gets no side space; with no adapter, every item except
            // position 0 reaches the last branch and gets both sides.
            if (parent.adapter?.itemCount == 1) {
                outRect.right = 0
                outRect.left = 0
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing
            } else if (parent.adapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } == true) {
                outRect.left = spacing
            } else if (parent.getChildAdapterPosition(view) != 0 && parent.adapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } != true) {
                outRect.right = spacing
                outRect.left = spacing
            }
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spacing
        } else {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }

}
