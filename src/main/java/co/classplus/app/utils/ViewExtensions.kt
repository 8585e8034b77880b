/*
 * Kotlin extension forms of the ViewUtils calls, each passing its receiver and arguments through
 * unchanged. loadImage picks the two- or three-argument overload depending on whether a
 * placeholder is given.
 */
package co.classplus.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/* The Kotlin forms of ViewUtils that the adapters call. */

fun ImageView.loadImage(url: String?, placeholderRes: Int? = null) =
    if (placeholderRes == null) ViewUtils.loadImage(this, url) else ViewUtils.loadImage(this, url, placeholderRes)

fun Context.getColorRes(colorRes: Int): Int = ViewUtils.getColor(this, colorRes)

fun TextView.applyTextColor(color: String?, defaultColor: Int) = ViewUtils.setTextColor(this, color, defaultColor)

/**
 * Unlike the others, this is a plain function rather than an extension, and it takes the drawable
 * before the view.
 */
fun applyBackground(drawable: Drawable, view: View, color: String?, defaultColor: Int) =
    ViewUtils.setBackground(drawable, view, color, defaultColor)
