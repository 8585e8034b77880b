/*
 * Installs click handling that wraps the block in DebouncedClickListener.
 */
package app.extensions

import android.view.View

import app.mvp.DebouncedClickListener

fun View.setOnClick(block: () -> Unit) {
    this.setOnClickListener(DebouncedClickListener(block))
}
