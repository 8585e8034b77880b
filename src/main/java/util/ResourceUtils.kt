package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Looks resources up for views that are built in code. */
object ResourceUtils {
    /**
     * The arguments are id then context. The context's theme applies to the drawable.
     */
    fun getDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
