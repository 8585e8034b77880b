/*
 * Declares the category operations a presenter offers to its view.
 */
package app.category2

import app.mvp.BaseView
import app.mvp.MvpView

interface CategoryPresenter<V : BaseView> : MvpView<V> {
    fun createSubCategory(parentId: Int, name: String)
    fun getCategories(parentId: Int)
}
