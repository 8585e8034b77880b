/*
 * Drives the course checkout screen: it asks the data layer for overview states, bundle
 * recommendations, coupon prices, cart creation and payment verification, and hands each result to
 * the attached OverviewView. Each request method calls showEmptyState, builds a Gson JsonObject
 * body through a private builder, runs the call on the io scheduler, observes on the ui scheduler
 * and adds the subscription to the shared CompositeDisposable. Most handlers stop when no view is
 * attached, then call refreshData before reporting data or an error. A failed payment verification
 * packs its arguments into a Bundle under API_PURCHASE_COURSE, and showDialog reads that Bundle
 * back to call verifyPayment again.
 */
package app.courseoverview

import android.os.Bundle
import app.data.DelegatingApiService
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// For cart and purchase-
class OverviewPresenterImpl<V: OverviewView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OverviewPresenter<V>   {


    /**
     * GraphQL query sent by buildPriceRequest with variables token, courseIds, primaryCourseId and
     * isBundlingCourse; the text after the closing braces is a script that checks whether the
     * student has any coupon (asking for at most one), takes the coupon and id of the first
     * CLAIMED redemption, passes them with coursePrice, region and language to courseOverview, and
     * copies that redemption id onto data.label and the first coupon when one exists.
     */
    var courseOverviewQuery = "query (\$token: String!, \$courseIds:[String], \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "  region\n" +
            "  language\n" +
            "  coursePrice(courseIds: \$courseIds , primaryCourseId:\$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "   }\n" +
            "  redeems(courseIds: \$courseIds, state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "     redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n" +
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n" +
            "-js>\n"
    /**
     * Synchronous: the states come straight from the data manager and go to the view with no
     * scheduler or disposable involved.
     */
    override fun loadStates() {
        mvpView.showOverviewStates(dataManager.getOverviewStates())
    }

    override fun addToCart(
        courseId: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        totalAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ) {
        // Returns before showEmptyState, so nothing is shown and no request is sent while
        // detached.
        if (!isViewAttached) {
            return
        }

        mvpView.showEmptyState()
        // The user name from the data manager is passed alongside the body as the first argument
        // of the cart call.
        compositeDisposable.add(
            dataManager.addCourseCartNew(
                dataManager.getUserName(),
                buildCartRequest(courseId,orderId,redemptionId,totalAmount,couponCode,isCouponApplied)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resp -> onAddToCartSuccess(resp) }, { err ->
                    onAddToCartError(
                        err
                    )
                })
        )

    }

    /**
     * Unlike addToCart and fetchCourseCoupons, this method has no attachment check before touching
     * mvpView.
     */
    override fun fetchBundleCourse(courseId: String?) {
        mvpView.showEmptyState()

        compositeDisposable.add(
            dataManager.getRecommendedCourses(
                dataManager.getUserName(),
                courseId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resp -> onBundleFetched(resp) }, { err ->
                    onBundleFetchError(
                        courseId,
                        err
                    )
                })
        )
    }

    override fun fetchCourseCoupons(courseId: String,courseIds : HashSet<Int>?) {
        if (!isViewAttached) {
            return
        }

        mvpView.showEmptyState()
        // The coupon request carries no separate user argument; the user name travels inside the
        // body as the token variable built by buildPriceVariables.
        compositeDisposable.add(
            dataManager.fetchCourseCoupons(
               buildPriceRequest(courseId,courseIds)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resp -> onCouponsFetched(resp) }, { err ->
                    onCouponsFetchError(
                        err
                    )
                })
        )
    }


    override fun verifyPayment(
        orderId: String?,
        razorpayTransactionId: String,
        totalAmount : Long,
        stateName : String?,
        isCouponApplied : Int,
        redemptionId : String?,
        couponCode : String?
    ) {
        mvpView.showEmptyState()

        // The error lambda captures every argument so onPaymentError can store them for a later
        // retry through showDialog.
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.getUserName(),
                buildPaymentRequest(orderId,razorpayTransactionId,totalAmount,stateName,isCouponApplied,redemptionId,couponCode)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resp -> onSubscribeCartSuccess(resp) }, { err ->
                    onPaymentError(
                        orderId,
                        razorpayTransactionId,
                        totalAmount,
                        stateName,
                        isCouponApplied,
                        redemptionId,
                        couponCode,
                        err
                    )
                })
        )
    }


    /**
     * The base dialog handling runs first; this override then re-issues a request depending on
     * which dialog id is given.
     */
    override fun showDialog(bundle: Bundle?, dialogId: String?) {
        super.showDialog(bundle, dialogId)
        when (dialogId) {
            "FETCH_BUNDLE_COURSE" -> {
                // Yields null when the bundle is null or has no such key, and fetchBundleCourse
                // then sends a null course id.
                fetchBundleCourse(bundle?.getSerializable("FETCH_BUNDLE_COURSE") as String?)
            }
            "API_PURCHASE_COURSE" -> {
                // A null bundle skips the retry entirely, since every verifyPayment argument is
                // read from it.
                if (bundle != null) {
                    // The String defaults apply both when a key is absent and when it was stored
                    // with a null value, so a null orderId saved by onPaymentError comes back as
                    // an empty string.
                    val orderId = bundle.getString("PARAM_ORDER_ID", "")
                    val paymentTransactionId = bundle.getString("PARAM_TRANSACTION_ID", "")
                    // A missing amount or coupon flag reads back as 0.
                    val totalAmount = bundle.getLong("PARAM_AMOUNT")
                    val redemptionId = bundle.getString("PARAM_REDEMPTION_ID", "")
                    val couponCode = bundle.getString("PARAM_COUPON_CODE", "")
                    val stateName = bundle.getString("PARAM_SELECTED_STATE_NAME", "")
                    val isCouponApplied = bundle.getInt("PARAM_IS_COUPON_APPLIED")

                    verifyPayment(orderId, paymentTransactionId,totalAmount,stateName,isCouponApplied,redemptionId,couponCode)
                }
            }
        }
    }

    private fun onAddToCartSuccess(response: CartResponseModel) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()

        // The order id and status returned by the cart call are handed to the view unchanged.
        val orderId = response.data.orderId
        val status = response.status
        mvpView.showOrderStatus(orderId, status)
    }

    private fun onAddToCartError(e: Throwable) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()
        // Errors that are not RetrofitException reach showError with a null message.
        mvpView.showError((e as? RetrofitException)?.errorMessage)
    }

    private fun onSubscribeCartSuccess(response: SubscribeCartResponseModel) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()
        mvpView.onSubscribeSuccess()
    }

    private fun onPaymentError(
        orderId: String?,
        razorpayTransactionId: String,
        totalAmount: Long,
        stateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        e: Throwable
    ) {
        if (!isViewAttached) {
            return
        }

        // No payment error is shown here directly; it goes through handleError together with the
        // retry bundle.
        mvpView.refreshData()

        // Keys match those read in showDialog for API_PURCHASE_COURSE, so replaying that dialog
        // calls verifyPayment with the same values.
        val bundle = Bundle()
        bundle.putString("PARAM_ORDER_ID", orderId)
        bundle.putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
        bundle.putLong("PARAM_AMOUNT", totalAmount)
        bundle.putString("PARAM_SELECTED_STATE_NAME", stateName)
        bundle.putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
        bundle.putString("PARAM_REDEMPTION_ID", redemptionId)
        bundle.putString("PARAM_COUPON_CODE", couponCode)
        handleError(e as? RetrofitException, bundle, "API_PURCHASE_COURSE")
    }

    private fun onBundleFetched(response: BaseBundleModel?) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()

        // Server errors win over data: only the first error's message is shown and no bundle is
        // displayed.
        if (response?.errors != null) {
            mvpView.showError(response.errors?.get(0)?.message)
            return
        }
        // A null response, null data or a data map with no keys all count as no bundle; for
        // example data with keys {} goes to showNoBundleData, while any key present goes to
        // showBundle.
        if (response?.data?.keys == null || response.data?.keys!!.isEmpty()) {
            mvpView.refreshData()
            mvpView.showNoBundleData()
        }else{
            mvpView.showBundle(response)
        }

    }

    private fun onBundleFetchError(courseId: String?, e: Throwable) {
        mvpView.refreshData()

        val bundle = Bundle()
        bundle.putSerializable("FETCH_BUNDLE_COURSE", courseId)

    }

    private fun onCouponsFetched(courseCouponsModel: CourseCouponsModel?) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()

        // As with bundles, the first reported error's message is shown and coupons are not passed
        // on.
        if (courseCouponsModel?.errors != null) {
            mvpView.showError(courseCouponsModel.errors?.get(0)?.message)
            return
        }

        // The model can still be null here, since a null response has no errors and falls through.
        mvpView.showCoupons(courseCouponsModel)
    }

    private fun onCouponsFetchError(e: Throwable) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()
    }


    /**
     * Builds the cart body; null arguments become JSON null members rather than being left out.
     */
    private fun buildCartRequest(courseIdList: HashSet<Int>, orderId: String?, redemptionId: String?, totalAmount : Long?, couponCode: String?, isCouponApplied: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.add("courseList", jsonArrayBuilderCourses(courseIdList))
        jsonObject.addProperty("redemptionId",redemptionId)
        jsonObject.addProperty("currentAmount",totalAmount)
        jsonObject.addProperty("couponCode",couponCode)
        jsonObject.addProperty("isCouponApplied",isCouponApplied)
        jsonObject.addProperty("orderId",orderId)

        return jsonObject
    }


    /**
     * The set already removes duplicate ids, and the array order follows the HashSet's iteration
     * order.
     */
    private fun jsonArrayBuilderCourses(idList: HashSet<Int>): JsonArray {
        val jsonArray = JsonArray()
        for (id in idList) {
            id?.let { jsonArray.add(it) }
        }
        return jsonArray
    }

    private fun buildPaymentRequest(
        orderIdStr: String?,
        paymentTransactionIdStr: String?,
        totalAmount : Long,
        state: String?,
        isCouponApplied : Int,
        redemptionId : String?,
        couponCode : String?
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", orderIdStr)
        jsonObject.addProperty("state", state)
        jsonObject.addProperty("paymentTransactionId", paymentTransactionIdStr)
        jsonObject.addProperty("totalAmount",totalAmount)
        jsonObject.addProperty("isCouponApplied",isCouponApplied)
        jsonObject.addProperty("redemptionId",redemptionId)
        jsonObject.addProperty("couponCode",couponCode)
        return jsonObject
    }

    /**
     * Wraps the query and its variables as the two top-level members of a GraphQL request body.
     */
    private fun buildPriceRequest(courseId: String?,courseIds : HashSet<Int>?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query",courseOverviewQuery)
        jsonObject.add("variables",buildPriceVariables(courseId,courseIds))
        return jsonObject
    }


    /**
     * The token variable is filled with the value from getUserName, and isBundlingCourse is always
     * true.
     */
    private fun buildPriceVariables(courseId: String?,courseIds:HashSet<Int>?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token",dataManager.getUserName())
        jsonObject.addProperty("primaryCourseId",courseId)
        jsonObject.addProperty("isBundlingCourse",true)

        val jsonArray  = JsonArray()
        // The primary id goes first; a null courseId is added as a JSON null element.
        jsonArray.add(courseId)

        // Each extra id is appended as a string, so courseId "12" with {5, 7} gives ["12", "5",
        // "7"]; if the primary id is also in the set it appears twice.
        courseIds?.let {
            for(courseId in courseIds) {
                courseId?.let { it1 -> jsonArray.add(it1.toString()) }
            }
        }

        jsonObject.add("courseIds",jsonArray)

        return  jsonObject
    }
}
