package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable this resource id names. */
fun Int.getDrawableFromName(context: Context): Drawable? = ContextCompat.getDrawable(context, this)
