/*
 * Drives a course checkout screen. Each public request method shows a loading state on the view,
 * builds a Gson JsonObject body, calls the data manager on the io scheduler and hands the result,
 * on the ui scheduler, to a matching handler in the companion object. Each handler gets the
 * presenter as an argument, returns early when no view is attached, calls refreshData, and then
 * passes data or an error message to CoursePurchaseView. The payload builders are shared between
 * requests, so common fields are spelled the same way in every body. purchaseCourse depends on an
 * order id and transaction id supplied by its caller, and every subscription is added to the
 * shared CompositeDisposable.
 */
package app.onlinebatch

import android.os.Bundle
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Implements CheckoutView<V> on top of BasePresenter; dataManager, schedulerProvider,
 * compositeDisposable, mvpView and isViewAttached used below are all inherited.
 */
class CoursePurchasePresenter<V : CoursePurchaseView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CheckoutView<V> {
    
    /**
     * Loads the overview for courseId, forwarding the enabled flag to fetchOverview. Success goes
     * to onOverviewResponse, and failures go to onOverviewError together with courseId so the
     * error path can record which course failed.
     */
    override fun setItemEnabled(courseId: Int, enabled: Boolean) {
        mvpView.showEmptyState()

        // The stored userName is sent as the access token for every request in this presenter,
        // either directly or inside the GraphQL variables.
        val accessToken = dataManager.userName

        // Network work runs on the io scheduler and callbacks run on the ui scheduler, so the
        // companion handlers can touch the view directly.
        val disposable = dataManager
            .fetchOverview(accessToken, courseId, enabled)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ res ->
                onOverviewResponse(this, res)
            }, { err ->
                onOverviewError(this, courseId, err)
            })

        // Registered in the shared CompositeDisposable so this subscription can be disposed
        // together with the others.
        compositeDisposable.add(disposable)
    }

    /**
     * Creates a cart order via addCourseCartNew. Passing buyCourse=false keeps orderId and
     * paymentType out of the body, and onCartSuccess hands the order id, gateway order id and
     * timeout to showOrder.
     */
    override fun getOrderId(
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        addressId: Int?,
        installmentId: Int?
    ) {
        // With no view attached it returns before showing a loading state, so no request is sent.
        if (!isViewAttached) return

        mvpView.showEmptyState()

        val accessToken = dataManager.userName

        val payload = buildPurchasePayload(
            buyCourse = false,
            courseId = courseId,
            redemptionId = redemptionId,
            orderAmount = orderAmount,
            couponCode = couponCode,
            isCouponApplied = isCouponApplied,
            orderId = null,
            addressId = addressId,
            installmentId = installmentId,
            installmentNumbers = null
        )

        val disposable = dataManager
            .addCourseCartNew(accessToken, payload)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onCartSuccess(this, it) }, { onCartError(this, it) })

        compositeDisposable.add(disposable)
    }

    /**
     * Requests a signed payload for an existing order. buyCourse=true adds orderId and paymentType
     * to the same body getOrderId builds, and the signed data reaches showSignedPayload.
     */
    override fun placeOrder(
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        addressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) return

        mvpView.showEmptyState()

        val accessToken = dataManager.userName
        val payload = buildPurchasePayload(
            buyCourse = true,
            courseId = courseId,
            redemptionId = redemptionId,
            orderAmount = orderAmount,
            couponCode = couponCode,
            isCouponApplied = isCouponApplied,
            orderId = orderId,
            addressId = addressId,
            installmentId = installmentId,
            installmentNumbers = installmentNumbers
        )

        val disposable = dataManager.getSignedPayload(accessToken, payload)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onSignedPayloadResponse(this, it) }, { onSignedPayloadError(this, it) })

        compositeDisposable.add(disposable)
    }

    /**
     * Creates an order through createOrder using the checkout body, which also carries
     * gatewayCode, state and checkoutPayload=1. The returned cart data goes to showCart instead of
     * showOrder.
     */
    override fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        addressId: Int?,
        state: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) return

        mvpView.showEmptyState()

        val accessToken = dataManager.userName

        val payload = buildCheckoutPayload(
            courseId = courseId,
            redemptionId = redemptionId,
            orderAmount = orderAmount,
            couponCode = couponCode,
            isCouponApplied = isCouponApplied,
            addressId = addressId,
            installmentId = installmentId,
            installmentNumbers = installmentNumbers,
            gatewayCode = gatewayCode,
            state = state
        )

        val disposable = dataManager
            .createOrder(accessToken, payload)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onCartDataSuccess(this, it) }, { onCartDataError(this, it) })

        compositeDisposable.add(disposable)
    }

    /**
     * Posts the overview GraphQL request for courseId to fetchCourseCoupons and routes the result
     * to onCouponsResponse. The token travels inside the query variables, not as a separate
     * argument.
     */
    override fun removeItem(courseId: Int) {
        if (!isViewAttached) return

        mvpView.showEmptyState()

        val request = buildOverviewRequest(courseId)
        val disposable = dataManager.fetchCourseCoupons(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onCouponsResponse(this, it) }, { onCouponsError(this, it) })

        compositeDisposable.add(disposable)
    }

    /**
     * Confirms a paid order with subscribeCart using the caller's order id, transaction id and
     * amount. setDef and both state values are kept for the success handler, which may save the
     * state, and most arguments go to the error handler so they can be stored in a Bundle.
     */
    override fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDef: Boolean,
        selectedState: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ) {
        mvpView.showEmptyState()
        val accessToken = dataManager.userName

        val payload = buildSubscribePayload(
            orderId = orderId,
            paymentTransactionId = razorpayTransactionId,
            totalAmount = amount,
            state = selectedState,
            isCouponApplied = isCouponApplied,
            redemptionId = redemptionId,
            couponCode = couponCode,
            installmentNumbers = installmentNumbers,
            installmentId = installmentId
        )

        val disposable = dataManager
            .subscribeCart(accessToken, payload)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onSubscribeCartResponse(this, setDef, selectedStateKey, selectedState, it)
            }, {
                // Every argument except the installment values is passed, so the Bundle built in
                // onPurchaseError holds no installment data.
                handleSubscribeError(this, orderId, razorpayTransactionId, amount, setDef, selectedState, selectedStateKey, isCouponApplied, redemptionId, couponCode, it)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Handlers take the presenter as their first argument. Each returns early when no view is
     * attached and calls refreshData before showing anything.
     */
    companion object PresenterHelper {

        internal fun onSignedPayloadResponse(
            t: CoursePurchasePresenter<*>,
            response: SignedPayloadResponse
        ) {
            if (!t.isViewAttached) return

            t.mvpView.refreshData()
            // A response without data is reported with the generic some_error string instead of
            // being passed on.
            response.data?.let { t.mvpView.showSignedPayload(it) }
                ?: t.mvpView.showError3(t.mvpView.context2.getString(R.string.some_error))
        }

        internal fun onSignedPayloadError(t: CoursePurchasePresenter<*>, e: Throwable) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()
            // Only a RetrofitException supplies a message; any other throwable results in
            // showError3(null).
            t.mvpView.showError3((e as? RetrofitException)?.errorMessage)
        }

        internal fun onOverviewResponse(
            t: CoursePurchasePresenter<*>,
            response: GetOverviewModel
        ) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            // The states shown beside the overview come from dataManager.overviewStates, not from
            // the response.
            val states = t.dataManager.overviewStates
            t.mvpView.showOverview(
                response.overviewModel,
                states
            )
        }

        internal fun onOverviewError(
            t: CoursePurchasePresenter<*>,
            courseId: Int,
            e: Throwable
        ) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            val re = e as? RetrofitException

            // A 406 (HTTP_NOT_ACCEPTABLE) stops after refreshData. Any other status, or a
            // non-Retrofit throwable passed on as null, goes to handleError with the course id in
            // a Bundle under the API_GET_OVERVIEW tag. For example, status 500 reaches handleError
            // while 406 shows nothing.
            if (re == null || re.statusCode != HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                t.handleError(
                    re,
                    Bundle().apply { putInt("PARAM_COURSE_ID", courseId) },
                    "API_GET_OVERVIEW"
                )
            }
        }

        internal fun onCartError(t: CoursePurchasePresenter<*>, e: Throwable) {
            if (!t.isViewAttached) return

            t.mvpView.refreshData()
            // Non-Retrofit failures produce showError(null).
            t.mvpView.showError((e as? RetrofitException)?.errorMessage)
        }

        internal fun onCartSuccess(t: CoursePurchasePresenter<*>, response: CartResponseModel) {
            if (!t.isViewAttached) return

            t.mvpView.refreshData()

            // response.data is read without a null check, so a successful cart response is
            // expected to carry data.
            t.mvpView.showOrder(
                response.data.orderId,
                response.data.gatewayOrderId,
                response.data.gatewayTimeout
            )
        }

        internal fun onCartDataSuccess(
            t: CoursePurchasePresenter<*>,
            response: CartResponseModel
        ) {
            if (!t.isViewAttached) return

            t.mvpView.refreshData()
            // Passes the whole data object to showCart, where onCartSuccess instead picks out
            // three fields.
            t.mvpView.showCart(response.data)
        }

        internal fun onCartDataError(t: CoursePurchasePresenter<*>, e: Throwable) {
            if (!t.isViewAttached) return

            t.mvpView.refreshData()
            t.mvpView.showError((e as? RetrofitException)?.errorMessage)
        }

        internal fun onGatewaysResponse(
            t: CoursePurchasePresenter<*>,
            response: GatewaysPayloadResponse
        ) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            // The full gateways response goes to the view unchanged.
            t.mvpView.showGateways(response)
        }


        internal fun onGatewaysError(t: CoursePurchasePresenter<*>, e: Throwable) {

            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            t.mvpView.showError((e as? RetrofitException)?.errorMessage)
        }

        internal fun onCouponsResponse(
            t: CoursePurchasePresenter<*>,
            r: CourseCouponsModel?
        ) {

            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            // When errors is present, only its first entry's message is read, so the list is
            // expected to be non-empty. A null message, or the text "null" in any letter case,
            // shows nothing. When errors is null, including when r itself is null, showCoupons
            // receives r, which may be null.
            r?.errors?.let {
                val m = it[0].message ?: "null"
                if (!m.equals("null", true)) {
                    t.mvpView.showError(m)
                }
            } ?: run {
                t.mvpView.showCoupons(r)
            }
        }

        internal fun onCouponsError(t: CoursePurchasePresenter<*>, it: Throwable) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            // Takes the message string from the application-wide context and reports it through
            // showMessage3, not showError.
            t.mvpView.showMessage3(ClassplusApplication.context.getString(R.string.something_went_wrong))
        }

        internal fun onSubscribeCartResponse(
            t: CoursePurchasePresenter<*>,
            setDef: Boolean,
            selectedStateKey: String?,
            selectedState: String,
            res: SubscribeCartResponseModel
        ) {
            if (!t.isViewAttached) return
            t.mvpView.refreshData()

            // With setDef true, the chosen state is saved via setPrefStringPair under
            // selectedStateKey before the result is shown, so it is kept even when the response
            // carries a message.
            if (setDef) {
                t.dataManager.setPrefStringPair(selectedStateKey, selectedState)
            }

            // If showMessage passes isYesInteger, messageText is shown through showError;
            // otherwise the view is told the subscription succeeded. A null subscribeCartDataModel
            // gives isYesInteger a null to judge.
            if (res.subscribeCartDataModel?.showMessage.isYesInteger()) {
                t.mvpView.showError(res.subscribeCartDataModel?.messageText)
            } else {
                t.mvpView.showSubscribeSuccess()
            }
        }

        /**
         * Forwards its arguments unchanged to onPurchaseError.
         */
        private fun handleSubscribeError(
            t: CoursePurchasePresenter<*>,
            orderId: String,
            transactionId: String,
            amount: Long,
            setDef: Boolean,
            selectedStateName: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            e: Throwable
        ) {
            onPurchaseError(
                t,
                orderId,
                transactionId,
                amount,
                setDef,
                selectedStateName,
                selectedStateKey,
                isCouponApplied,
                redemptionId,
                couponCode,
                e
            )
        }

        private fun onPurchaseError(
            presenter: CoursePurchasePresenter<*>,
            orderId: String,
            transactionId: String,
            amount: Long,
            setDef: Boolean,
            selectedStateName: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            e: Throwable
        ) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.refreshData()

            // These keys match the ones showDialog reads for the API_PURCHASE_COURSE tag, so the
            // purchase can be issued again from the stored values.
            val bundle = Bundle().apply {
                putString("PARAM_ORDER_ID", orderId)
                putString("PARAM_TRANSACTION_ID", transactionId)
                putLong("PARAM_AMOUNT", amount)
                putBoolean("PARAM_SET_DEF", setDef)
                putString("PARAM_SELECTED_STATE_NAME", selectedStateName)
                putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)
                putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
                putString("PARAM_REDEMPTION_ID", redemptionId)
                putString("PARAM_COUPON_CODE", couponCode)
            }
            // Non-Retrofit throwables are passed as null.
            presenter.handleError(e as? RetrofitException, bundle, "API_PURCHASE_COURSE")

        }
    }

    /**
     * Fetches payment gateways for courseId and state via getPaymentGateways; the response goes to
     * onGatewaysResponse and then to showGateways.
     */
    override fun showError(courseId: Int?, state: String?) {
        if (!isViewAttached) return

        mvpView.showEmptyState()

        val accessToken = dataManager.userName

        val disposable = dataManager.getPaymentGateways(accessToken, courseId, state)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onGatewaysResponse(this, it) }, { onGatewaysError(this, it) })

        compositeDisposable.add(disposable)
    }

    /**
     * When s is API_PURCHASE_COURSE, replays purchaseCourse from a Bundle laid out by
     * onPurchaseError. Other tags and a null bundle do nothing.
     */
    override fun showDialog(bundle: Bundle?, s: String?) {
        when (s) {
            "API_PURCHASE_COURSE" -> {
                bundle?.let {
                    // Missing string keys fall back to empty strings for the non-null parameters.
                    // A missing amount, flag or int reads as 0, false or 0.
                    val orderId = it.getString("PARAM_ORDER_ID", "")
                    val transactionId = it.getString("PARAM_TRANSACTION_ID", "")
                    val amount = it.getLong("PARAM_AMOUNT")
                    val setDef = it.getBoolean("PARAM_SET_DEF")
                    val selectedStateName = it.getString("PARAM_SELECTED_STATE_NAME", "")
                    val selectedStateKey = it.getString("PARAM_SELECTED_STATE_KEY")
                    val isCouponApplied = it.getInt("PARAM_IS_COUPON_APPLIED")
                    val redemptionId = it.getString("PARAM_REDEMPTION_ID")
                    val couponCode = it.getString("PARAM_COUPON_CODE")

                    // No installment values are passed here, consistent with the Bundle, which
                    // never stores them.
                    purchaseCourse(
                        orderId,
                        transactionId,
                        amount,
                        setDef,
                        selectedStateName,
                        selectedStateKey,
                        isCouponApplied,
                        redemptionId,
                        couponCode,
                    )
                }
            }
        }
    }

    /**
     * GraphQL query sent by buildOverviewRequest, where ${'$'} writes a literal dollar sign that
     * Kotlin would otherwise read as a string template. It asks for region, language, course
     * prices, whether the student has any coupon (limit 1) and claimed redeems. The trailing
     * mapper script takes the first redeem's coupon and id, builds the overview with
     * courseOverview, and copies the redeem id into the label and the first coupon.
     */
    var overviewQuery = """query (${'$'}token: String!, ${'$'}courseId:String!, ${'$'}primaryCourseId: String, ${'$'}isBundlingCourse: Boolean) {
 withAuth(token:${'$'}token) {
user {
  region
  language
  coursePrice(courseIds: [${'$'}courseId], primaryCourseId: ${'$'}primaryCourseId, isBundlingCourse: ${'$'}isBundlingCourse){
   id
   handlingFactor
   ifFeeHandledByTutor
   redeemableAmount
   discount
   price
   name
  }
  student{
     hashCoupons : coupons(limit:1,offset: 0){
       id
      }
   }
  redeems(courseIds: [${'$'}courseId], state: CLAIMED){ 
    id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
      redeemCount(notInState: REVERSED,isTotalCount: false)
     isApplicableToAllCourses
    }
   }
 }}}
mapper<safejs-  
const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;
const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;
const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;
data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);
if (redeemId) {
data.label.redeemId = redeemId ;
data.coupons[0].coupon.redeemId = redeemId }
-js>
"""

    /**
     * Wraps the query and its variables into a GraphQL JSON body with query and variables members.
     */
    fun buildOverviewRequest(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("query", overviewQuery)
            add("variables", buildVariables(courseId))
        }
    }
    /**
     * courseId is sent as a string for both courseId and primaryCourseId, matching the String
     * types the query declares. For 42 the variables are token, "42", "42" and false.
     */
    fun buildVariables(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.userName)
            addProperty("courseId", courseId.toString())
            addProperty("primaryCourseId", courseId.toString())
            addProperty("isBundlingCourse", false)
        }
    }

    /**
     * Shared body for getOrderId (buyCourse false) and placeOrder (true). redemptionId,
     * currentAmount and couponCode are always written, as JSON null when null. The address and
     * installment ids are added only when isValidInteger accepts them, and installmentNumbers only
     * when it is non-null. For example, courseId 42 with buyCourse true and orderId "A1" gives
     * courseList [42], orderId "A1" and paymentType "orderId".
     */
    fun buildPurchasePayload(
        buyCourse: Boolean,
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        addressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ): JsonObject {
        return JsonObject().apply {
            add("courseList", buildCourseList(courseId))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", orderAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (addressId.isValidInteger()) {
                addProperty("deliveryAddressId", addressId)
            }
            if (installmentId.isValidInteger()) {
                addProperty("installmentId", installmentId)
            }
            installmentNumbers?.let {
                val arr = JsonArray()
                it.forEach { num -> arr.add(num) }
                add("installmentNumbers", arr)
            }
            if(buyCourse) {
                addProperty("orderId", orderId)
                // paymentType holds the literal text "orderId", not the order id value.
                addProperty("paymentType","orderId")

            }
        }
    }

    /**
     * Holds the same common fields as buildPurchasePayload. It adds gatewayCode only when
     * isNonEmptyString accepts it, always sets checkoutPayload to 1, and always writes state, even
     * when it is null.
     */
    fun buildCheckoutPayload(
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        addressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        state: String?
    ): JsonObject {

        return JsonObject().apply {
            add("courseList", buildCourseList(courseId))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", orderAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (gatewayCode.isNonEmptyString()) {
                addProperty("gatewayCode", gatewayCode)
            }
            if (addressId.isValidInteger()) {
                addProperty("deliveryAddressId", addressId)
            }
            if (installmentId.isValidInteger()) {
                addProperty("installmentId", installmentId)
            }
            installmentNumbers?.let {
                val arr = JsonArray()
                it.forEach { num -> arr.add(num) }
                add("installmentNumbers", arr)
            }

            addProperty("checkoutPayload", 1)
            addProperty("state", state)

        }
    }

    /**
     * Installment data is added only as a pair: both installmentId and installmentNumbers must be
     * non-null, or neither appears. An empty list still produces an empty array.
     */
    fun buildSubscribePayload(
        orderId: String,
        paymentTransactionId: String,
        totalAmount: Long,
        state: String,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ): JsonObject {

        return JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("paymentTransactionId", paymentTransactionId)
            addProperty("totalAmount", totalAmount)
            addProperty("state", state)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", couponCode)
            if (installmentId != null && installmentNumbers != null) {
                addProperty("installmentId", installmentId)
                val arr = JsonArray()
                installmentNumbers.forEach { num -> arr.add(num) }
                add("installmentNumbers", arr)
            }
        }
    }

    /**
     * Always a one-element array, so 42 becomes [42].
     */
    fun buildCourseList(courseId: Int): JsonArray {
        return JsonArray().apply { add(courseId) }
    }
}
