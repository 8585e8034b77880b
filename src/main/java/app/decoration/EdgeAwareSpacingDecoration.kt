/*
 * Spaces items only on the sides that face a neighbour, so the first and last items stay flush
 * with the list ends; offsets come from adapter position and item count.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeAwareSpacingDecoration(private val spacing: Int, context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // With three or more items, the last gets left space, the first right space and middle
        // items both; a single item gets none.
        if (parent.adapter!!.itemCount > 2) {
            if (itemPosition == parent.adapter!!.itemCount - 1) {
                outRect.left = spacing
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing
            } else {
                outRect.right = spacing
                outRect.left = spacing
            }
        } else {
            if (parent.adapter!!.itemCount == 2) {
                if (itemPosition == 0) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        }
    }
}
