/*
 * showEmptyState and refreshData, which the presenter calls around its requests, come from
 * BaseView; these five add the form's own results.
 */
package classtiming

import app.mvp.BaseView

/**
 * Callbacks the class form presenter drives after loads and saves.
 */
interface ClassTimingView : BaseView {
    fun showFaculties()
    fun showSubjects()
    fun showEmptyList()
    fun showClassAdded()
    fun showClassUpdated()
}
