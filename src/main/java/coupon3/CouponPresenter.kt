/*
 * Runs coupon GraphQL operations and reports their results to the attached CouponView. Each public
 * method builds a JsonObject payload that holds one of the query strings under "query" and a
 * variables object under "variables". It sends the payload through its own dataManager call on the
 * io scheduler and handles the response on the ui scheduler. Every success handler follows one
 * rule: if the response carries errors and a view is attached, the first error's message is shown;
 * otherwise the response goes to the view callback for that operation. Subscriptions are added to
 * the compositeDisposable handed to BasePresenter.
 */
package coupon3

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import coupon.CouponResponse
import coupon.DeleteCouponResponse
import javax.inject.Inject

class CouponPresenter<V: CouponView>@Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponMvpPresenter<V> {

    /**
     * Each query string escapes the dollar sign, so Kotlin keeps GraphQL variables such as $token
     * literal instead of reading them as string templates. The text between mapper<safejs- and
     * -js> is sent along in the same query field.
     */
    private var deleteCouponQuery = "mutation(\$token: String!,\$code: String! ){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n        deleteCoupon\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n-js> "
    private var updateActiveStatusQuery = "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n       update(isActive:\$isActive){\n        id\n      }\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    private var updateTotalLimitQuery = "mutation (\$token: String!,\$code: String!,\$totalLimit:Int,){\n  mutationWithAuth(token: \$token) {\n    update{\n      coupon(code:\$code) {\n        update(totalLimit:\$totalLimit){\n          id\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    private var updateUserLimitQuery = "mutation (\$token: String!,\$code: String!,\$userLimit:Int,){\n  mutationWithAuth(token: \$token) {\n    update{\n      coupon(code:\$code) {\n        update(userLimit:\$userLimit){\n          id\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    private var updateMinCartValueQuery = "mutation (\$token: String!,\$code: String!,\$minimumCartValueAllowed:Float,){\n  mutationWithAuth(token: \$token) {\n    update{\n      coupon(code:\$code) {\n        update(minimumCartValueAllowed:\$minimumCartValueAllowed){\n          id\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    /**
     * The details query reads the coupon's fields together with the user's language and region.
     * Its mapper section replaces data with the result of couponUsed and adds a Created by label,
     * the amount and the discount type, or sets data to null when no coupon is returned.
     */
    private var couponDetailsQuery = "query (\$token: String!,\$code : String) {\n  withAuth(token: \$token) {\n    user{\n      language\n      region\n      coupon(code:\$code){\n          code\n          amount\n          discountType\n          maxAmount\n          couponType\n          name\n        totalLimit\n        isActive\n        userCount\n        userLimit\n        courseCount\n        minimumCartValueAllowed\n        startDateTime\n        endDateTime\n        isExhausted\n        isApplicableToAllCourses\n        redeemCount(state: SETTLED)\n        createdBy {\n           id\n           name\n        }\n      }\n    }\n  }\n}\n\n\nmapper<safejs-\nif (data.withAuth.user.coupon) {\nconst temp = data.withAuth.user.coupon;\n  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';\n  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language, data.withAuth.user.region);\n  data.createdBy = \"Created by \" + temp.createdBy.name + postText ;\n  data.amount = temp.amount;\n  data.type = temp.discountType\n; } else {\n    data = null;\n  }\n-js>"

    /**
     * The result reaches onCouponDetailsReceived unless the response lists errors.
     */
    override fun getCouponDetails(couponCode: String?) {
        compositeDisposable.add(
            dataManager.fetchGraphCoupon(buildCouponDetailsRequest(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onCouponDetailsLoaded(it) },
                    { onCouponDetailsError(it) }
                ))
    }

    private fun onCouponDetailsLoaded(it: CouponResponse?) {
        // Only the first entry in errors is shown. A null response fails this test, so the view
        // receives null through the else branch.
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            mvpView.onCouponDetailsReceived(it)
        }
    }

    private fun onCouponDetailsError(it: Throwable) {
    }



    /**
     * Delete and details both use buildTokenCodeVariables, since each sends only token and code.
     */
    override fun deleteCoupon(couponCode: String?) {
        compositeDisposable.add(
            dataManager.fetchGraphData(buildDeleteCouponRequest(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onCouponDeleted(it) },
                    { err ->
                        onDeleteCouponError(err)
                    }
                ))
    }

    private fun onCouponDeleted(it: DeleteCouponResponse?) {
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            // The flags true and false mark this change as a delete; the active status path passes
            // false and the requested state instead.
            mvpView.onCouponStatusChanged(it, true, false)
        }
    }

    private fun onDeleteCouponError(err: Throwable) {

    }


    /**
     * After success the requested isActive is passed to the view, so the view gets the state it
     * asked for, not a value read back from the response.
     */
    override fun updateActiveStatus(couponCode: String?, isActive: Boolean) {
        compositeDisposable.add(
            dataManager.fetchGraphPayload(buildActiveStatusRequest(couponCode, isActive))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onActiveStatusUpdated(isActive, it) },
                    { err ->
                        onActiveStatusError(err)
                    }
                ))
    }

    private fun onActiveStatusUpdated(isActive: Boolean, it: DeleteCouponResponse?) {
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            mvpView.onCouponStatusChanged(it, false, isActive)
        }
    }

    private fun onActiveStatusError(err: Throwable) {

    }

    /**
     * A total limit change is reported to the view with changeFor 1.
     */
    override fun updateTotalLimit(couponCode: String?, totalLimit: Int?) {
        compositeDisposable.add(
            dataManager.fetchGraphDataTotalLimit(buildTotalLimitRequest(couponCode, totalLimit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onTotalLimitUpdated(it) },
                    { err ->
                        onTotalLimitError(err)
                    }
                ))

    }

    private fun onTotalLimitUpdated(it: DeleteCouponResponse?) {
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            mvpView.onCouponLimitUpdated(it, 1)
        }
    }

    private fun onTotalLimitError(err: Throwable) {
    }

    /**
     * A user limit change is reported to the view with changeFor 2.
     */
    override fun updateUserLimit(couponCode: String?, userLimit: Int?) {
        compositeDisposable.add(
            dataManager.fetchGraphDataAlt(buildUserLimitRequest(couponCode, userLimit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onUserLimitUpdated(it) },
                    { err ->
                        onUserLimitError(err)
                    }
                ))

    }

    private fun onUserLimitUpdated(it: DeleteCouponResponse?) {
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            mvpView.onCouponLimitUpdated(it, 2)
        }
    }

    private fun onUserLimitError(err: Throwable) {
    }

    /**
     * A minimum cart value change is reported to the view with changeFor 0.
     */
    override fun updateMinCartValue(couponCode: String?, minimumCartValueAllowed: Float?) {
        compositeDisposable.add(
            dataManager.fetchGraphDataMinCartValue(buildMinCartValueRequest(couponCode, minimumCartValueAllowed))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onMinCartValueUpdated(it) },
                    { err ->
                        onMinCartValueError(err)
                    }
                ))
    }

    private fun onMinCartValueUpdated(it: DeleteCouponResponse?) {
        if (it?.errors != null && mvpView != null) {
            mvpView?.showError(it.errors?.get(0)?.message)
        } else {
            mvpView.onCouponLimitUpdated(it, 0)
        }
    }

    private fun onMinCartValueError(err: Throwable) {

    }


    /**
     * Every variables builder fills the token variable from dataManager.getUserName(). Gson's
     * addProperty stores a null argument as JSON null, so a null code or limit is still sent as a
     * key with a null value.
     */
    private fun buildTotalLimitVariables(couponCode: String?, totalLimit: Int?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", couponCode)
        variables.addProperty("totalLimit", totalLimit)

        return variables
    }

    /**
     * For code SAVE10 and limit 50 this yields {"query": updateTotalLimitQuery, "variables":
     * {"token": …, "code": "SAVE10", "totalLimit": 50}}. The other request builders differ only in
     * the query string and the variables builder they use.
     */
    private fun buildTotalLimitRequest(couponCode: String?, totalLimit: Int?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", updateTotalLimitQuery)
        requestPayload.add("variables", buildTotalLimitVariables(couponCode, totalLimit))
        return requestPayload
    }

    private fun buildMinCartValueVariables(couponCode: String?, minimumCartValueAllowed: Float?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", couponCode)
        variables.addProperty("minimumCartValueAllowed", minimumCartValueAllowed)

        return variables
    }

    private fun buildMinCartValueRequest(couponCode: String?, minimumCartValueAllowed: Float?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", updateMinCartValueQuery)
        requestPayload.add("variables", buildMinCartValueVariables(couponCode, minimumCartValueAllowed))
        return requestPayload
    }

    private fun buildUserLimitVariables(couponCode: String?, userLimit: Int?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", couponCode)
        variables.addProperty("userLimit", userLimit)

        return variables
    }

    private fun buildUserLimitRequest(couponCode: String?, userLimit: Int?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", updateUserLimitQuery)
        requestPayload.add("variables", buildUserLimitVariables(couponCode, userLimit))
        return requestPayload
    }

    private fun buildTokenCodeVariables(couponCode: String?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", couponCode)

        return variables
    }

    private fun buildActiveStatusVariables(code: String?, isActive: Boolean?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", code)
        variables.addProperty("isActive", isActive)

        return variables
    }

    private fun buildActiveStatusRequest(code: String?, isActive: Boolean?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", updateActiveStatusQuery)
        requestPayload.add("variables", buildActiveStatusVariables(code, isActive))
        return requestPayload
    }

    private fun buildDeleteCouponRequest(couponCode: String?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", deleteCouponQuery)
        requestPayload.add("variables", buildTokenCodeVariables(couponCode))
        return requestPayload
    }

    private fun buildCouponDetailsRequest(couponCode: String?): JsonObject {
        val requestPayload = JsonObject()
        requestPayload.addProperty("query", couponDetailsQuery)
        requestPayload.add("variables", buildTokenCodeVariables(couponCode))
        return requestPayload
    }

}
