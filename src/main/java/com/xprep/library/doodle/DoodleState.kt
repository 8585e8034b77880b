/*
 * Reported by a doodle page and read by DoodleActivity to choose what each tool button does.
 */
package com.xprep.library.doodle

/** What a doodle page is doing: nothing, drawing strokes, or typing text. */
enum class DoodleState {
    STATE_IDLE,
    STATE_DRAW,
    STATE_TEXT
}
