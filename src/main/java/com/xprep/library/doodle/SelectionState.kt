/*
 * Returned to the thumbnail adapter by DoodleActivity, which maps every non-idle doodle state to
 * editing.
 */
package com.xprep.library.doodle

/** Whether the thumbnail strip may change the page: only while the page is not being edited. */
enum class SelectionState {
    STATE_IDLE,
    STATE_EDITING
}
