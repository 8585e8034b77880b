/*
 * View contract for showing loaded categories and the result of submitting them, with an optional
 * message and deeplink.
 */
package app.di.categories

import app.mvp.BaseView
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel

interface CategoryView : BaseView {

    fun showCategories(categoryResponse: CategoryResponseModel.CategoryResponse?)

    fun showPostResult(
        message: String?,
        categoryResponse: DeeplinkModel?
    )

}
