/*
 * Screen contract the presenter drives: overview after promotion, category lists (top-level for
 * type -1), GST options, error text and server messages.
 */
package app.courseplan

import app.mvp.BaseView
import co.classplus.app.data.model.base.TaxGstModel
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel

interface CoursePlanView  : BaseView {
    fun showOverview(overviewModel: GetOverviewModel.OverViewModel)

    fun showCategories(listCategory: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun showErrorMessage(throwable: String?)

    fun showTopCategories(topCategories: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun showGstOptions(gstOptionValue: java.util.ArrayList<TaxGstModel>)

    override fun showMessage(message: String?)
}
