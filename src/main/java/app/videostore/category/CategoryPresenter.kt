/*
 * Presenter contract that adds loading categories for a given id.
 */
package app.videostore.category

import app.mvp.BaseView
import app.mvp.MvpView

interface CategoryPresenter<V: BaseView> : MvpView<V> {
    fun fetchCategories(categoryId: Int)


}
