package palette

import android.graphics.drawable.ShapeDrawable

/** One colour of the doodle palette: its swatch and whether it is the chosen one. */
class ColorItem(val drawable: ShapeDrawable) {
    /**
     * Starts false. Nothing here keeps only one item selected at a time.
     */
    var isSelected = false
}
