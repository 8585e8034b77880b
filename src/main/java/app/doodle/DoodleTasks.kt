/*
 * Helpers that load a page's image within the screen width, count how many characters fit a wrap
 * width, and fit a bitmap to the canvas. Each falls back when its input is missing.
 */
package app.doodle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.fragment.app.Fragment

/** Loads a page's image, sampled to the screen width and turned upright by its Exif orientation. */
fun loadBitmapTask(filePath: String?, fragment: Fragment): Bitmap? {
    val context = fragment.context ?: return null
    if (filePath == null) return null
    val width = ImageUtils.getScreenWidth(context)
    // The screen width is passed for both bounds.
    return ImageUtils.loadOrientedBitmap(filePath, width, width)
}

/** How many characters of the doodle's text fit in a line of the given width (at least one). */
fun charsPerLine(context: Context, wrapWidth: Int): Int {
    val paint = Paint()
    val screenChars = ImageUtils.getCharsPerLine(context, paint)
    if (wrapWidth <= 0) return screenChars.coerceAtLeast(1)
    val charWidth = paint.measureText("q")
    // For example, wrapWidth 300 and a measured "q" width of 12.5 give 24 characters. A zero-width
    // glyph falls back to the screen count.
    return if (charWidth > 0) (wrapWidth / charWidth).toInt().coerceAtLeast(1) else screenChars.coerceAtLeast(1)
}

/** Fits the bitmap inside width x height keeping its aspect; an unmeasured canvas keeps it as it is. */
fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
    if (width > 0 && height > 0) ImageUtils.scaleToFit(bitmap, width, height) else bitmap
