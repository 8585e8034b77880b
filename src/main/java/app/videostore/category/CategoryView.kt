/*
 * View contract that adds receiving a loaded category list to show.
 */
package app.videostore.category

import app.mvp.BaseView
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel

interface CategoryView: BaseView {
    fun showCategories(categoryList: GetCategoryResponseModel.CategoryList)
}
