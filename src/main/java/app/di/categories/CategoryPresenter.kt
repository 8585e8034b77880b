/*
 * Presenter contract: load categories for given parents, and submit the chosen categories.
 */
package app.di.categories

import app.mvp.MvpView
import co.classplus.app.data.model.chatV2.Category

interface CategoryPresenter<V : CategoryView> : MvpView<V> {

    fun fetchCategories(selectedCategory: HashSet<Category> = HashSet())

    fun submitCategories(selectedItems: HashSet<Category>)

}
