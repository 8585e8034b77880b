/*
 * Sends a payment screen's course purchase, cart, checkout and course-management requests and
 * passes the results to its view. Each request method usually checks that the view is attached and
 * shows a loading state. It then builds its JSON with one of the build helpers, subscribes on the
 * io scheduler, observes on the ui scheduler, and adds the subscription to compositeDisposable.
 * Results go to private handler functions in the companion object, which receive the presenter and
 * check the view again. Handlers for retryable requests pack the original arguments into a Bundle
 * with an action tag for handleError, and showDialog later replays the request from that bundle.
 */
package app.onlinebatch

import android.os.Bundle
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * The injectable constructor passes its three arguments unchanged to BasePresenter. The
 * dataManager, schedulerProvider and compositeDisposable used below are the members it provides,
 * and OrderView<V> declares the request methods overridden here.
 */
class OnlineBatchPresenter<V : PaymentView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    OrderView<V> {

    /**
     * A named consumer is used instead of a lambda so all nine purchase arguments are captured for
     * the retry bundle. It carries no installment fields, so a purchase retried after a failure
     * loses them.
     */
    private class PurchaseErrorConsumer(
        private val presenter: OnlineBatchPresenter<*>,
        private val orderId: String,
        private val razorpayTransactionId: String,
        private val amount: Long,
        private val setDefault: Boolean,
        private val selectedState: String,
        private val selectedStateKey: String?,
        private val isCouponApplied: Int,
        private val redemptionId: String?,
        private val couponCode: String?
    ) : Consumer<Throwable> {

        /**
         * Runs on the ui scheduler like the success lambda, since it is the error callback of the
         * same subscribe after observeOn. It only forwards its stored arguments plus the
         * throwable.
         */
        override fun accept(throwable: Throwable) {
            handlePurchaseError(
                presenter,
                orderId,
                razorpayTransactionId,
                amount,
                setDefault,
                selectedState,
                selectedStateKey,
                isCouponApplied,
                redemptionId,
                couponCode,
                throwable
            )
        }
    }

    companion object {
        /**
         * These are the action tags handed to handleError with each retry bundle. showDialog
         * matches on these exact strings, so each request kind needs its own distinct value.
         */
        private const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
        private const val API_UPDATE_SHARED_PERM = "API_UPDATE_SHARED_PERM"
        private const val API_GET_BATCH_TAB = "API_GET_BATCH_TAB"
        private const val API_GET_BATCH_TAB_ORDER = "API_GET_BATCH_TAB_ORDER"
        private const val API_DEL_COURSE = "API_DEL_COURSE"
        private const val API_UPDATE_COURSE_STATUS = "API_UPDATE_COURSE_STATUS"
        private const val API_MARK_FEATURED = "API_MARK_FEATURED"
        private const val API_INSTALLMENT_ALERT = "API_INSTALLMENT_ALERT"

        /**
         * Example: courseId 12 and status 1 give {"courseId":12,"status":1}. Both updateProgress
         * and updateQuantity build their request with this.
         */
        fun buildStatusPayload(
            courseId: Int,
            status: Int
        ) = JsonObject().also {
            it.addProperty("courseId", courseId)
            it.addProperty("status", status)
        }

        /**
         * Example: courseId 12 and activeInstallmentId 3 give
         * {"courseId":12,"activeInstallmentId":3} for the installment alert request.
         */
        fun buildInstallmentPayload(
            courseId: Int,
            activeInstallmentId: Int
        ) = JsonObject().also {
            it.addProperty("courseId", courseId)
            it.addProperty("activeInstallmentId", activeInstallmentId)
        }

        /**
         * Takes the same arguments as PurchaseErrorConsumer and passes them straight to the
         * private handler, so code outside the companion can reuse the purchase error path.
         */
        fun forwardPurchaseError(
            presenter: OnlineBatchPresenter<*>,
            orderId: String,
            razorpayTransactionId: String,
            amount: Long,
            setDefault: Boolean,
            selectedState: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            throwable: Throwable
        ) {
            handlePurchaseError(
                presenter,
                orderId,
                razorpayTransactionId,
                amount,
                setDefault,
                selectedState,
                selectedStateKey,
                isCouponApplied,
                redemptionId,
                couponCode,
                throwable
            )
        }

        private fun handlePurchaseError(
            presenter: OnlineBatchPresenter<*>,
            orderId: String,
            razorpayTransactionId: String,
            amount: Long,
            setDefault: Boolean,
            selectedState: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            throwable: Throwable
        ) {
            // Every callback runs after an async call and returns early once the view is detached,
            // because mvpView is used right after this check.
            if (!presenter.isViewAttached) {
                return
            }
            // Handlers for requests that began with showEmptyState call refreshData first. So do
            // the handlers for selectTab and updateQuantity, which showed nothing beforehand.
            // Handlers for requests begun with refreshList call hideKeyboard instead.
            presenter.mvpView.refreshData()
            val errorBundle = Bundle()
            // A null redemption id, state key or coupon code is stored as a null entry, and the
            // getString calls without a default in showDialog return them as null again on retry.
            errorBundle.putString("PARAM_ORDER_ID", orderId)
            errorBundle.putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
            errorBundle.putLong("PARAM_AMOUNT", amount)
            errorBundle.putBoolean("PARAM_SET_DEF", setDefault)
            errorBundle.putString("PARAM_SELECTED_STATE_NAME", selectedState)
            errorBundle.putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)
            errorBundle.putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
            errorBundle.putString("PARAM_REDEMPTION_ID", redemptionId)
            errorBundle.putString("PARAM_COUPON_CODE", couponCode)
            // Non-Retrofit throwables become null here, so handleError must accept a null error.
            // Unlike the other error handlers, the purchase path has no 406 exemption and always
            // reports.
            val error = throwable as? RetrofitException
            presenter.handleError(error, errorBundle, API_PURCHASE_COURSE)
        }

        private fun handlePurchaseSuccess(
            presenter: OnlineBatchPresenter<*>,
            setDefault: Boolean,
            selectedStateKey: String?,
            selectedState: String,
            response: SubscribeCartResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            // The chosen state is saved as a preference only when the caller asked for it, and
            // only after the purchase succeeds. A failed purchase never changes the stored
            // default.
            if (setDefault) {
                presenter.dataManager.setPrefStringPair(selectedStateKey, selectedState)
            }
            // responseModel may be null; its showMessage and messageText are then read as null
            // through the safe calls.
            val responseModel = response.subscribeCartDataModel
            // The server can send a message instead of closing the screen. When showMessage is a
            // yes value, the text is shown and the screen stays; otherwise the view goes back.
            if (isYesInteger(responseModel?.showMessage)) {
                presenter.mvpView.showError(responseModel?.messageText)
            } else {
                presenter.mvpView.goBack()
            }
        }

        private fun handleDeleteCourseError(
            presenter: OnlineBatchPresenter<*>,
            entityId: Int,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            // HTTP 406 gets no retry bundle and no call to handleError. The refreshData call above
            // has already run, so the only visible effect is the refresh. Every other failure,
            // including one that is not a RetrofitException (error is then null), goes to
            // handleError.
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", entityId)
                }
                presenter.handleError(error, bundle, API_DEL_COURSE)
            }
        }

        /**
         * Writes the same PARAM_COURSE_ID and PARAM_STATUS keys as handlePublishError but tags
         * them API_MARK_FEATURED, so showDialog replays updateQuantity instead of updateProgress.
         */
        private fun handleMarkFeaturedError(
            presenter: OnlineBatchPresenter<*>,
            entityId: Int,
            currentState: Int,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", entityId)
                    putInt("PARAM_STATUS", currentState)
                }
                presenter.handleError(error, bundle, API_MARK_FEATURED)
            }
        }

        /**
         * The bundle carries only the course id, which is all selectTab needs to send the request
         * again.
         */
        private fun handleBatchTabError(
            presenter: OnlineBatchPresenter<*>,
            courseId: Int,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", courseId)
                }
                presenter.handleError(error, bundle, API_GET_BATCH_TAB)
            }
        }

        private fun handleBatchTabSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BatchTabsOrderSettings
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.updateTabsOrder(response)
        }

        /**
         * Stores the batch code as a string so that showDialog can hand it back to
         * fetchBatchTabOrder.
         */
        private fun handleBatchTabsOrderError(
            presenter: OnlineBatchPresenter<*>,
            batchCode: String,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putString("PARAM_BATCH_CODE", batchCode)
                }
                presenter.handleError(error, bundle, API_GET_BATCH_TAB_ORDER)
            }
        }

        private fun handleBatchTabsOrderSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BatchTabsOrderSettings
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.saveTabsOrder(response)
        }

        /**
         * A successful delete still reports the server message through showError, and onComplete
         * is called after it so the view can finish.
         */
        private fun handleDeleteCourseSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.showError(response.message)
            presenter.mvpView.onComplete()
        }

        /**
         * The checkout-path failures (gateways, checkout cart, add to cart, signed payload) build
         * no bundle and never call handleError, so they cannot be replayed through showDialog.
         * They only show the Retrofit error message, which is null for any other throwable.
         */
        private fun handleGatewaysError(
            presenter: OnlineBatchPresenter<*>,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            val error = throwable as? RetrofitException
            presenter.mvpView.showError(error?.errorMessage)
        }

        private fun handleGatewaysSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: GatewaysPayloadResponse
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            presenter.mvpView.onGatewaysLoaded(response)
        }

        private fun handleCourseUpdateError(
            presenter: OnlineBatchPresenter<*>,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            val error = throwable as? RetrofitException
            presenter.mvpView.showError(error?.errorMessage)
        }

        /**
         * Checkout success hands the cart data to onCartLoaded. The add-to-cart success below
         * receives the same response type but opens the payment dialog instead.
         */
        private fun handleCourseUpdateSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: CartResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            presenter.mvpView.onCartLoaded(response.data)
        }

        private fun handleCourseOrderError(
            presenter: OnlineBatchPresenter<*>,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            val error = throwable as? RetrofitException
            presenter.mvpView.showError(error?.errorMessage)
        }

        private fun handleCourseOrderSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: CartResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            presenter.mvpView.showDialog(
                response.data.orderId,
                response.data.gatewayOrderId,
                response.data.gatewayTimeout
            )
        }

        /**
         * Unlike the other checkout-path errors, this one reports through showToast rather than
         * showError.
         */
        private fun handleSignedPayloadError(
            presenter: OnlineBatchPresenter<*>,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            val error = throwable as? RetrofitException
            presenter.mvpView.showToast(error?.errorMessage)
        }

        private fun handleSignedPayloadSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: SignedPayloadResponse
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideKeyboard()
            // response.data is read once, so the null check and startPayment see the same value.
            val orderResponse = response.data
            // Payment starts only when the signed payload has data. A successful response with
            // null data falls back to the generic error string instead of crashing.
            if (orderResponse != null) {
                presenter.mvpView.startPayment(orderResponse)
            } else {
                presenter.mvpView.showToast(presenter.mvpView.context2.getString(R.string.some_error))
            }
        }

        /**
         * The status stored here is the one updateProgress sent, so a retry asks the server for
         * the same change.
         */
        private fun handlePublishError(
            presenter: OnlineBatchPresenter<*>,
            entityId: Int,
            currentState: Int,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", entityId)
                    putInt("PARAM_STATUS", currentState)
                }
                presenter.handleError(error, bundle, API_UPDATE_COURSE_STATUS)
            }
        }

        /**
         * The response message is passed to openUrl, so a successful request opens whatever text
         * the server returned in that field.
         */
        private fun handleMarkFeaturedSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.openUrl(response.message)
        }

        /**
         * Both ids go into the bundle so that updateItemCount can resend the same alert.
         */
        private fun handleInstallmentError(
            presenter: OnlineBatchPresenter<*>,
            entityId: Int,
            activeInstallmentId: Int,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", entityId)
                    putInt("PARAM_ACTIVE_INSTALLMENT_ID", activeInstallmentId)
                }
                presenter.handleError(error, bundle, API_INSTALLMENT_ALERT)
            }
        }

        private fun handleInstallmentSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.setButtonEnabled(true)
        }

        private fun handlePublishSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: PublishUnpublishResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.showError(response.message)
            val responseModel = response.publishUnpublishModel
            // A null publish model still gets showProgress, so the view gets a follow-up in both
            // branches.
            if (responseModel != null) {
                presenter.mvpView.setSelectedTab(responseModel.isOpenModal)
            } else {
                presenter.mvpView.showProgress()
            }
        }

        /**
         * The whole permission list is stored as a parcelable list, so a retry rebuilds the
         * complete payload from it.
         */
        private fun handlePermissionError(
            presenter: OnlineBatchPresenter<*>,
            entityId: Int,
            resellPermissionModelList: ArrayList<ResellPermissionModel>,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            val error = throwable as? RetrofitException
            val is406 = error?.statusCode == 406
            if (!is406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_COURSE_ID", entityId)
                    putParcelableArrayList("PARAM_SHARED_PERM", resellPermissionModelList)
                }
                presenter.handleError(error, bundle, API_UPDATE_SHARED_PERM)
            }
        }

        /**
         * Success shows the server message and then showProgress, the same follow-up
         * handlePublishSuccess uses when it has no publish model.
         */
        private fun handlePermissionSuccess(
            presenter: OnlineBatchPresenter<*>,
            response: BaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.refreshData()
            presenter.mvpView.showError(response.message)
            presenter.mvpView.showProgress()
        }
    }

    /**
     * Example: 42 gives [42]. Every cart, checkout and order payload sends this single-course
     * list.
     */
    fun buildCourseIdList(
        courseId: Int
    ) = JsonArray().also { it.add(courseId) }

    /**
     * This payload is shared by the signed-payload request (isOrderRequest true) and the
     * add-to-cart request (false). Only the order form gets orderId and paymentType "orderId".
     * Delivery address and installment id are dropped unless isValidInteger accepts them. An empty
     * installmentNumbers list still writes an empty array; null omits the key.
     */
    fun buildOrderPayload(
        isOrderRequest: Boolean,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ): JsonObject {
        val requestObject = JsonObject().apply {
            add("courseList", buildCourseIdList(courseId))
            // Gson's addProperty writes an explicit JSON null for a null string or number. These
            // keys are always present even when the value is null.
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (isValidInteger(deliveryAddressId)) {
                addProperty("deliveryAddressId", deliveryAddressId)
            }
            if (isValidInteger(activeInstallmentId)) {
                addProperty("installmentId", activeInstallmentId)
            }
            if (installmentNumbers != null) {
                val installmentArray = JsonArray()
                // Numbers are copied in list order, so [2, 1] goes out as [2, 1].
                for (installment in installmentNumbers) {
                    installmentArray.add(installment)
                }
                add("installmentNumbers", installmentArray)
            }
        }
        // Example: isOrderRequest true with courseId 42 and orderId "o1" adds "orderId":"o1" and
        // "paymentType":"orderId" after the shared keys. A null orderId still writes the key with
        // JSON null.
        if (isOrderRequest) {
            requestObject.addProperty("orderId", orderId)
            requestObject.addProperty("paymentType", "orderId")
        }
        return requestObject
    }

    /**
     * This is the checkout variant. It always marks checkoutPayload as 1 and sends state, and it
     * includes gatewayCode only when isNonEmptyString accepts it.
     */
    fun buildCheckoutPayload(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        state: String?
    ): JsonObject {
        // Installment id and numbers are checked separately here, as in buildOrderPayload, so
        // either can be sent without the other; buildPurchasePayload needs both.
        return JsonObject().apply {
            add("courseList", buildCourseIdList(courseId))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (isNonEmptyString(gatewayCode)) {
                addProperty("gatewayCode", gatewayCode)
            }
            if (isValidInteger(deliveryAddressId)) {
                addProperty("deliveryAddressId", deliveryAddressId)
            }
            if (isValidInteger(activeInstallmentId)) {
                addProperty("installmentId", activeInstallmentId)
            }
            if (installmentNumbers != null) {
                val installmentArray = JsonArray()
                for (installment in installmentNumbers) {
                    installmentArray.add(installment)
                }
                add("installmentNumbers", installmentArray)
            }
            addProperty("checkoutPayload", 1)
            // A null state still writes "state" with JSON null, because addProperty keeps the key.
            addProperty("state", state)
        }
    }

    /**
     * Each permission becomes one property keyed by its key. Duplicate keys overwrite, so the last
     * entry in the list wins. An empty list sends {}.
     */
    fun buildPermissionPayload(
        resellPermissionModelList: ArrayList<ResellPermissionModel>
    ): JsonObject {
        val permissionObject = JsonObject()
        for (resellPermissionModel in resellPermissionModelList) {
            permissionObject.addProperty(
                resellPermissionModel.key,
                resellPermissionModel.status
            )
        }
        return permissionObject
    }

    /**
     * Installment data is sent only when both the id and the numbers are non-null. Either alone is
     * dropped, so the server never gets an installment id without its numbers.
     */
    fun buildPurchasePayload(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        selectedState: String,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ): JsonObject {
        val purchaseObject = JsonObject()
        // The seven base keys are always written. For example, order "o1", amount 4999,
        // isCouponApplied 0 and no redemption id or code give "orderId":"o1", "totalAmount":4999,
        // "isCouponApplied":0, "redemptionId":null and "couponCode":null, plus the transaction id
        // as paymentTransactionId and the state.
        purchaseObject.addProperty("orderId", orderId)
        purchaseObject.addProperty("paymentTransactionId", razorpayTransactionId)
        purchaseObject.addProperty("totalAmount", amount)
        purchaseObject.addProperty("state", selectedState)
        purchaseObject.addProperty("isCouponApplied", isCouponApplied)
        purchaseObject.addProperty("redemptionId", redemptionId)
        purchaseObject.addProperty("couponCode", couponCode)
        // For example, id 7 with numbers [1, 2] adds "installmentId": 7 and "installmentNumbers":
        // [1, 2]. Id 7 with null numbers adds neither.
        if (activeInstallmentId != null && installmentNumbers != null) {
            purchaseObject.addProperty("installmentId", activeInstallmentId)
            val installmentArray = JsonArray()
            for (installment in installmentNumbers) {
                installmentArray.add(installment)
            }
            purchaseObject.add("installmentNumbers", installmentArray)
        }
        return purchaseObject
    }

    /**
     * There is no view-attached check before showEmptyState, unlike most request methods. A retry
     * reaching this through showDialog assumes an attached view.
     */
    override fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDefault: Boolean,
        selectedState: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        mvpView.showEmptyState()
        // Success and failure both arrive on the ui scheduler. The subscription is kept in
        // compositeDisposable along with the presenter's other requests.
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.userName,
                buildPurchasePayload(
                    orderId,
                    razorpayTransactionId,
                    amount,
                    selectedState,
                    isCouponApplied,
                    redemptionId,
                    couponCode,
                    activeInstallmentId,
                    installmentNumbers
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handlePurchaseSuccess(
                            this,
                            setDefault,
                            selectedStateKey,
                            selectedState,
                            response
                        )
                    },
                    PurchaseErrorConsumer(
                        this,
                        orderId,
                        razorpayTransactionId,
                        amount,
                        setDefault,
                        selectedState,
                        selectedStateKey,
                        isCouponApplied,
                        redemptionId,
                        couponCode
                    )
                )
        )
    }

    /**
     * The permission list is used twice: it is flattened into a key-to-status object for the
     * request, and it is kept whole for the retry bundle if the request fails.
     */
    override fun showResellPermissions(
        entityId: Int,
        resellPermissionModelList: ArrayList<ResellPermissionModel>
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.updateCoursePermissions(
                dataManager.userName,
                entityId,
                buildPermissionPayload(resellPermissionModelList)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handlePermissionSuccess(this, response)
                    }
                ) { throwable ->
                    handlePermissionError(
                        this,
                        entityId,
                        resellPermissionModelList,
                        throwable
                    )
                }
        )
    }

    /**
     * Sends the installment alert payload built from the two ids. Success re-enables the view's
     * button, and failures other than 406 are tagged API_INSTALLMENT_ALERT.
     */
    override fun updateItemCount(
        entityId: Int,
        activeInstallmentId: Int
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.createInstallmentAlert(
                dataManager.userName,
                buildInstallmentPayload(entityId, activeInstallmentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleInstallmentSuccess(this, response)
                    }
                ) { throwable ->
                    handleInstallmentError(
                        this,
                        entityId,
                        activeInstallmentId,
                        throwable
                    )
                }
        )
    }

    /**
     * Builds the checkout payload: gatewayId is passed as the gateway code and included only when
     * non-empty, and state is always sent. Success hands the cart to onCartLoaded, and failure
     * only shows the message.
     */
    override fun getOrderIdV2(
        gatewayId: String?,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        state: String?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshList()
        compositeDisposable.add(
            dataManager.createOrder(
                dataManager.userName,
                buildCheckoutPayload(
                    courseId,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied,
                    deliveryAddressId,
                    activeInstallmentId,
                    installmentNumbers,
                    gatewayId,
                    state
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleCourseUpdateSuccess(this, response)
                    }
                ) { throwable ->
                    handleCourseUpdateError(
                        this,
                        throwable
                    )
                }
        )
    }

    /**
     * Like purchaseCourse and updateQuantity, this does not check isViewAttached before touching
     * mvpView.
     */
    fun fetchBatchTabOrder(batchCode: String) {
        // Sends the batch code rather than a course id. Failures other than 406 store it for a
        // retry under API_GET_BATCH_TAB_ORDER.
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.getBatchTabs(
                dataManager.userName,
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleBatchTabsOrderSuccess(this, response)
                    }
                ) { throwable ->
                    handleBatchTabsOrderError(
                        this,
                        batchCode,
                        throwable
                    )
                }
        )
    }

    /**
     * Requests a signed payload for an existing order; passing true to buildOrderPayload adds
     * orderId and paymentType. Success starts the payment only when the response carries data, and
     * failure shows a toast with no retry.
     */
    override fun placeOrder(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshList()
        compositeDisposable.add(
            dataManager.getSignedPayload(
                dataManager.userName,
                buildOrderPayload(
                    true,
                    courseId,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied,
                    orderId,
                    deliveryAddressId,
                    activeInstallmentId,
                    installmentNumbers
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleSignedPayloadSuccess(this, response)
                    }
                ) { throwable ->
                    handleSignedPayloadError(
                        this,
                        throwable
                    )
                }
        )
    }

    /**
     * The success handler passes the gateway list to the view. A failure shows the Retrofit error
     * message, which is null for non-Retrofit throwables.
     */
    override fun showError(courseId: Int?, state: String?) {
        if (!isViewAttached) {
            return
        }
        // Shows the refreshList loading state like the other checkout-path requests. courseId and
        // state may be null and go to the gateway request unchanged.
        mvpView.refreshList()
        compositeDisposable.add(
            dataManager.getPaymentGateways(
                dataManager.userName,
                courseId,
                state
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleGatewaysSuccess(this, response)
                    }
                ) { throwable ->
                    handleGatewaysError(
                        this,
                        throwable
                    )
                }
        )
    }

    /**
     * Sends the status payload to the publish endpoint. Success shows the message followed by
     * either setSelectedTab or showProgress, and failures other than 406 are stored for a retry.
     */
    override fun updateProgress(courseId: Int, status: Int) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.updatePublishStatus(
                dataManager.userName,
                buildStatusPayload(courseId, status)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handlePublishSuccess(this, response)
                    }
                ) { throwable ->
                    handlePublishError(
                        this,
                        courseId,
                        status,
                        throwable
                    )
                }
        )
    }

    /**
     * The add-to-cart request never sends an orderId or installment numbers, because both are
     * passed as null. The success handler opens the payment dialog with the order id, gateway
     * order id and timeout.
     */
    override fun getOrderId(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshList()
        // The false flag leaves out orderId and paymentType, and installmentNumbers is passed as
        // null, so this payload never has an installmentNumbers key.
        compositeDisposable.add(
            dataManager.addCourseCartNew(
                dataManager.userName,
                buildOrderPayload(
                    false,
                    courseId,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied,
                    null,
                    deliveryAddressId,
                    activeInstallmentId,
                    null
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleCourseOrderSuccess(this, response)
                    }
                ) { throwable ->
                    handleCourseOrderError(
                        this,
                        throwable
                    )
                }
        )
    }

    /**
     * Here no loading state is shown before the request. The success handler calls refreshData and
     * then passes the settings to updateTabsOrder, while the batch-code path uses saveTabsOrder.
     */
    override fun selectTab(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(
            dataManager.getCourseTabSettings(
                dataManager.userName,
                courseId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleBatchTabSuccess(this, response)
                    }
                ) { throwable ->
                    handleBatchTabError(
                        this,
                        courseId,
                        throwable
                    )
                }
        )
    }

    /**
     * Sends no JSON body, only the user name and course id. Success shows the message and calls
     * onComplete, while a 406 failure only refreshes.
     */
    override fun deleteItem(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.deleteCourse(
                dataManager.userName,
                courseId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleDeleteCourseSuccess(this, response)
                    }
                ) { throwable ->
                    handleDeleteCourseError(
                        this,
                        courseId,
                        throwable
                    )
                }
        )
    }

    /**
     * buildStatusPayload is reused here. itemIndex goes out as "courseId" and itemCount as
     * "status", and the same pair is stored for a retry on failure.
     */
    override fun updateQuantity(itemIndex: Int, itemCount: Int) {
        // Unlike updateProgress, no loading state is shown first, yet the handlers still call
        // refreshData. Success opens the returned message through openUrl.
        compositeDisposable.add(
            dataManager.updateFeatureStatus(
                dataManager.userName,
                buildStatusPayload(itemIndex, itemCount)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleMarkFeaturedSuccess(this, response)
                    }
                ) { throwable ->
                    handleMarkFeaturedError(
                        this,
                        itemIndex,
                        itemCount,
                        throwable
                    )
                }
        )
    }

    /**
     * Replays a request that failed earlier, using the bundle and action tag its error handler
     * passed to handleError. Each branch reads back exactly the keys its handler wrote, so
     * renaming a key on one side without the other makes the retry read defaults: 0 for ints and
     * longs, false for booleans, "" or null for strings. A null bundle or action, or an unknown
     * tag, does nothing.
     */
    override fun showDialog(bundle: Bundle?, action: String?) {
        if (bundle == null || action == null) {
            return
        }
        // Each branch calls the public request method again, so a replay repeats that method's own
        // view check, loading state and error handling, and can fail into a new retry bundle.
        when (action) {
            API_DEL_COURSE -> {
                deleteItem(bundle.getInt("PARAM_COURSE_ID"))
            }
            API_GET_BATCH_TAB_ORDER -> {
                // The "" default keeps the value non-null for fetchBatchTabOrder's String
                // parameter if the key is missing.
                val batchCode = bundle.getString("PARAM_BATCH_CODE", "")
                fetchBatchTabOrder(batchCode)
            }
            // The batch-tab error reports under API_GET_BATCH_TAB with only a course id. The
            // installment error reports under API_INSTALLMENT_ALERT and is retried as
            // updateItemCount.
            API_GET_BATCH_TAB -> {
                selectTab(bundle.getInt("PARAM_COURSE_ID"))
            }
            API_INSTALLMENT_ALERT -> {
                updateItemCount(
                    bundle.getInt("PARAM_COURSE_ID"),
                    bundle.getInt("PARAM_ACTIVE_INSTALLMENT_ID")
                )
            }
            // Example: a failed updateProgress(12, 1) stored PARAM_COURSE_ID 12 and PARAM_STATUS
            // 1, so this branch calls updateProgress(12, 1).
            API_UPDATE_COURSE_STATUS -> {
                updateProgress(
                    bundle.getInt("PARAM_COURSE_ID"),
                    bundle.getInt("PARAM_STATUS")
                )
            }
            // The bundle keys are shared with the publish-status retry. "PARAM_COURSE_ID" becomes
            // the first argument of updateQuantity and "PARAM_STATUS" the second, matching what
            // handleMarkFeaturedError stored.
            API_MARK_FEATURED -> {
                updateQuantity(
                    bundle.getInt("PARAM_COURSE_ID"),
                    bundle.getInt("PARAM_STATUS")
                )
            }
            // The purchase bundle holds no installment id or installment numbers, so the replayed
            // purchase leaves them at the interface defaults. The purchase payload adds the
            // installment fields only when both are non-null.
            API_PURCHASE_COURSE -> {
                // The three non-null string parameters are read with "" as the default, while the
                // state key, redemption id and coupon code may come back null.
                purchaseCourse(
                    bundle.getString("PARAM_ORDER_ID", ""),
                    bundle.getString("PARAM_TRANSACTION_ID", ""),
                    bundle.getLong("PARAM_AMOUNT"),
                    bundle.getBoolean("PARAM_SET_DEF"),
                    bundle.getString("PARAM_SELECTED_STATE_NAME", ""),
                    bundle.getString("PARAM_SELECTED_STATE_KEY"),
                    bundle.getInt("PARAM_IS_COUPON_APPLIED"),
                    bundle.getString("PARAM_REDEMPTION_ID"),
                    bundle.getString("PARAM_COUPON_CODE")
                )
            }
            API_UPDATE_SHARED_PERM -> {
                // The cast fails at runtime if the bundle has no "PARAM_SHARED_PERM" list.
                // handlePermissionError always writes that list next to API_UPDATE_SHARED_PERM, so
                // a bundle built by that handler always has it.
                showResellPermissions(
                    bundle.getInt("PARAM_COURSE_ID"),
                    bundle.getParcelableArrayList<ResellPermissionModel>("PARAM_SHARED_PERM")
                        as ArrayList<ResellPermissionModel>
                )
            }
        }
    }
}
