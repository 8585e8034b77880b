/*
 * Sends a coupon code to the server as a GraphQL-style request and reports the outcome to the
 * attached view. applyCoupon builds the body through getCouponRequest. It runs the call on the io
 * scheduler and handles the result on the ui scheduler. The subscription is held in the shared
 * compositeDisposable.
 */
package app.coupon2

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CouponContract<V> {

    /**
     * The query text is sent unchanged; its trailing mapper block returns an empty coupon list
     * when the user has no coupon.
     */
    @JvmField
    var couponQuery = "query(\$token : String! ,\$code : String!){\n" +
            "  withAuth(token:\$token){\n" +
            "    user{\n" +
            "      coupon(code:\$code)\n" +
            "      {\n" +
            "        id\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "       if(!data.withAuth.user.coupon){\n" +
            "       return {data:{coupon:[]}} }\n" +
            "      return {data: {coupon: data.withAuth.user.coupon}} -js>"

    override fun applyCoupon(code: String) {
        compositeDisposable.add(dataManager.fetchCouponBaseAlt(getCouponRequest(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Without errors, or without a view to show them, the model itself is handled
                it?.errors?.let { errors ->
                    view?.showError(errors[0].message)
                } ?: run {
                    // A null result, with no errors to read, falls back to showError10 with the
                    // entered code.
                    if (it != null) {
                        view.showCoupon(it)
                    } else {
                        view.showError10(code)
                    }
                }
            }, {
                // A failed request is reported the same way as a null result.
                view.showError10(code)
            })
        )
    }

    /**
     * For code "SAVE10" the body is {"variables":{"token":<user
     * name>,"code":"SAVE10"},"query":couponQuery}; the token comes from getUserName.
     */
    fun getCouponRequest(code: String) : JsonObject {
        val resp = JsonObject()
        val vari= JsonObject()
        vari.addProperty("token",dataManager.getUserName())
        vari.addProperty("code", code)
        resp.add("variables",vari)
        resp.addProperty("query",couponQuery)
        return resp
    }
}
