/*
 * Receives presenter results: created subcategory name-id pairs, fetched categories, progress, and
 * error messages, where each result may be null.
 */
package app.category2

import app.mvp.BaseView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.chatV2.CategoryResponseModel

interface CategoryView : BaseView {
    fun showNameIds(nameIds: ArrayList<NameId>?)
    fun showCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?)
    fun showProgress()
    override fun showError(error: String?)
}
