/*
 * View callback that receives each loaded filter page with the clear flag passed through.
 */
package app.filter

import co.classplus.app.data.model.base.NameId
import app.mvp.BaseView

interface FilterDataView : BaseView {
    fun showFilters(clear: Boolean, filters: ArrayList<NameId>)
}
