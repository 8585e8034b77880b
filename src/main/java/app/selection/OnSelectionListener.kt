/*
 * Callback reporting that one selectable item was checked or unchecked.
 */
package app.selection

import co.classplus.app.ui.base.Selectable

interface OnSelectionListener {
    fun onSelectionChanged(selectable: Selectable, selected: Boolean)
}
