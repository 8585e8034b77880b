/*
 * Declares one callback that receives the clicked menu item's View.
 */
package app.menu

import android.view.View

interface MenuItemClickListener {
    fun onItemClick(v: View)
}
