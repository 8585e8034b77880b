/*
 * Declares the callbacks the overview presenter uses to hand results to the screen: overview
 * states, bundle data or its absence, coupons, a created order's id and status, and subscription
 * success.
 */
package app.courseoverview

import app.mvp.BaseView
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel

interface OverviewView : BaseView {

    fun showOverviewStates(states: GetOverviewModel.States)

    fun showBundle(base: BaseBundleModel?)

    fun onSubscribeSuccess()

    fun showOrderStatus(orderId: String?,status:String)

    fun showNoBundleData()

    fun showCoupons(courseCouponsModel: CourseCouponsModel?)

}
