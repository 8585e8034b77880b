/*
 * Tells an optional listener of each key event that reaches the field before the input method,
 * then leaves the outcome to the field's usual pre-IME handling.
 */
package com.xprep.library.doodle.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** The doodle's text field: tells a listener of keys that reach it before the keyboard (back). */
class KeyImeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface KeyImeChange {
        fun onKeyIme(keyCode: Int, event: KeyEvent?)
    }

    private var keyImeChangeListener: KeyImeChange? = null

    fun setKeyImeChangeListener(listener: KeyImeChange?) {
        keyImeChangeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The listener only observes. The return value still comes from the superclass, so the key
        // is handled as usual.
        keyImeChangeListener?.onKeyIme(keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }
}
