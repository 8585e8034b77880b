/*
 * A permission fragment with no view binding, whose view cache is emptied each time its view is
 * destroyed.
 */
package app.ui.dialog

import android.view.View
import app.mvp.PermissionFragment

class ViewCacheFragment : PermissionFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun bindViews(view: View) { }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
