package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider below each row except the last and reserves its intrinsic height as bottom
 * space.
 */
class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private val bounds: Rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // We can supply forced insets for each item view here in the Rect
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight())
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding on, dividers span the padded area and are clipped to it; otherwise
        // they are inset 10px from each side.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft()
            right = parent.getWidth() - parent.getPaddingRight()
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom())
        } else {
            left = 10 // we should move 10px to right to keep space from Left
            right = parent.getWidth() - 10 // we should move 10px to left to keep space from right
        }

        // Skips the last attached child, which is the last visible view and not necessarily the
        // adapter's last item.
        val childCount = parent.getChildCount() - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adds translationY so the divider follows rows while they animate.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
