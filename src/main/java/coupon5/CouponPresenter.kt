/*
 * Sends GraphQL requests as JSON objects that hold "query" text and a "variables" object, running
 * them on the io scheduler and delivering on ui. fetchCoupon pairs couponQuery with the user name
 * as token plus the code. fetchCouponAmount pairs couponAmountQuery with the amount. When a
 * response carries errors, only the first message reaches the view; otherwise the data goes to
 * showCoupon or showCouponAmount. The two date helpers make no calls and combine a calendar day
 * with an hour and minute for comparison.
 */
package coupon5

import app.data.DelegatingApiService
import schedulers.SchedulerProvider

import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import javax.inject.Inject

class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponContract<V> {

    /**
     * GraphQL text with $token and $code variables. buildCouponQuery reads this var on every call,
     * so reassigning it changes later requests.
     */
    var couponQuery: String = "query (\$token: String!, \$code: String!) {\n  withAuth(token: \$token) {\n    user {\n      coupon(code:\$code){\n       id\n       name\n       code\n       startDateTime\n       endDateTime\n       amount\n       maxAmount\n       couponType\n       discountType\n       creditMode\n       isActive\n       isLifetime\n       isExpired\n       isVisible\n       totalLimit\n       userLimit\n       minimumCartValueAllowed\n       isApplicableToAllCourses\n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.withAuth.user ? data.withAuth.user : null ;\n-js>"
    /**
     * discountType is fixed to PERCENTAGE in the text, so only $amount varies between calls.
     */
    var couponAmountQuery: String =
        "query(\$amount: Int!) {\n  validator {\n    couponAmount(amount:\$amount, discountType: PERCENTAGE)\n  }\n}\n"

    override fun fetchCouponAmount(amount: Int) {
        val query = buildCouponAmountQuery(amount)
        compositeDisposable.add(
            dataManager.fetchGraphDataC(query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val errors = response?.errors
                    if (errors != null && view != null) {
                        view?.showMessage3(errors[0].message)
                    } else {
                        // The safe-call chain yields null if the response, data or validator is
                        // missing, and the view receives that null.
                        view.showCouponAmount(response?.data?.validator?.couponAmount)
                    }
                }, { throwable ->
                    view?.setSelectedTab(R.string.something_went_wrong)
                })
        )
    }

    override fun isDateTimeBeforeOrAt(dateCalendar: Calendar, startCalendar: Calendar, hour: Int, min: Int): Boolean {
        // Starts from the current time and overwrites the date, hour and minute. Seconds and
        // milliseconds keep their getInstance() values.
        val dateTime = Calendar.getInstance()
        dateTime.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        dateTime.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        dateTime.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
        dateTime.set(Calendar.HOUR_OF_DAY, hour)
        dateTime.set(Calendar.MINUTE, min)
        // Exact equality counts as before. For example, 5 March 09:00 against a start of 5 March
        // 10:00 returns true.
        return dateTime.time.before(startCalendar.time) || dateTime.timeInMillis == startCalendar.timeInMillis
    }

    /**
     * Builds the same combined date-time as isDateTimeBeforeOrAt, then compares it with a fresh
     * current time.
     */
    override fun isDateTimeInPast(dateCalendar: Calendar, hour: Int, min: Int): Boolean {
        val dateTime = Calendar.getInstance()
        dateTime.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        dateTime.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        dateTime.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
        dateTime.set(Calendar.HOUR_OF_DAY, hour)
        dateTime.set(Calendar.MINUTE, min)
        val now = Calendar.getInstance()
        // Only strictly earlier counts as past. A time equal to now returns false.
        return dateTime.time.before(now.time)
    }

    override fun fetchCoupon(code: String) {
        val query = buildCouponQuery(code)
        compositeDisposable.add(
            dataManager.fetchCouponBaseAlt(query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val errors = response?.errors
                    if (errors != null && view != null) {
                        view?.showError(errors[0].message)
                    } else {
                        // The whole response, possibly null, goes to the view.
                        view.showCoupon(response)
                    }
                }, { throwable ->
                    view?.setSelectedTab(R.string.something_went_wrong)
                })
        )
    }

    /**
     * Builds {"query": couponQuery, "variables": {"token": user name, "code": code}}, with the
     * user name sent as the token.
     */
    fun buildCouponQuery(code: String): JsonObject {
        val root = JsonObject()
        val vars = JsonObject()
        vars.addProperty("token", dataManager.getUserName())
        vars.addProperty("code", code)
        root.addProperty("query", couponQuery)
        root.add("variables", vars)
        return root
    }

    /**
     * An amount of 20 gives {"query": couponAmountQuery, "variables": {"amount": 20}}.
     */
    fun buildCouponAmountQuery(amount: Int): JsonObject {
        val root = JsonObject()
        val vars = JsonObject()
        vars.addProperty("amount", amount)
        root.addProperty("query", couponAmountQuery)
        root.add("variables", vars)
        return root
    }
}
