/*
 * Runs the recharge screen's four network calls on the io scheduler and delivers their results on
 * the ui scheduler. Each call first shows the view's empty state. When the call finishes, and only
 * if the view is still attached, it refreshes the view and either passes the result on or hands
 * the error to handleApiError with a string tag. The recharge calls also pack their arguments into
 * a Bundle, so onRetry can replay the same call from that tag and bundle.
 */
package app.recharge

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * view, dataManager, schedulerProvider, compositeDisposable and isViewAttached are not declared
 * here, so they come from BasePresenter.
 */
class RechargePresenterImpl<V : RechargeView> @Inject constructor(dataManager: DelegatingApiService,
                                                                  schedulerProvider: SchedulerProvider,
                                                                  compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RechargePresenter<V> {

    companion object {
        // Keys of the bundle used to retry a failed recharge
        private const val PARAM_PAYMENT_ID = "PARAM_PAYMENT_ID"
        /**
         * onRetry reads these keys back as literal strings, so those literals must keep the same
         * values as these constants.
         */
        private const val PARAM_AMOUNT = "PARAM_AMOUNT"
        private const val PARAM_SMS_UNITS = "PARAM_SMS_UNITS"
    }

    override fun getSmsData() {
        view.showEmptyState()
        // The request is keyed by the data manager's userName, and its subscription is kept in
        // compositeDisposable with the other requests.
        compositeDisposable.add(dataManager.getSmsDetails(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response that arrives after the view has detached is dropped without
                    // touching the view.
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.refreshData()

                    view.showSmsDetails(it.smsDetailsData)

                }, {
                    it?.let {

                        if (!isViewAttached) {
                            return@subscribe
                        }

                        view.refreshData()

                        // The safe cast passes null for errors that are not RetrofitException. No
                        // extras are needed, because a retry only fetches again.
                        handleApiError(it as? RetrofitException, null, "API_GET_SMS_DATA")
                    }
                }))
    }

    override fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long) {
        view.showEmptyState()
        compositeDisposable.add(dataManager.addLiveVideoRecharge(dataManager.userName, buildLiveRechargeRequest(paymentId, amount, smsUnits))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.refreshData()

                    view.onLiveRechargeSuccess()

                }, {
                    it?.let {

                        if (!isViewAttached) {
                            return@subscribe
                        }

                        view.refreshData()

                        // Saves the original arguments so onRetry can resend this exact recharge;
                        // for example, paymentId p1, amount 500 and smsUnits 100 come back as
                        // those same three values.
                        val extras = Bundle()
                        extras.putString(PARAM_PAYMENT_ID, paymentId)
                        extras.putLong(PARAM_AMOUNT, amount)
                        extras.putLong(PARAM_SMS_UNITS, smsUnits)

                        // The tag API_RECHARGE_LIVE selects the live branch in onRetry.
                        handleApiError(it as? RetrofitException, extras, "API_RECHARGE_LIVE")
                    }
                }))
    }

    /**
     * Same flow as rechargeLive, but it posts the SMS request body to rechargeOrgSms and reports
     * onSmsRechargeSuccess.
     */
    override fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long) {
        view.showEmptyState()
        compositeDisposable.add(dataManager.rechargeOrgSms(dataManager.userName, buildSmsRechargeRequest(paymentId, amount, smsUnits))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.refreshData()

                    view.onSmsRechargeSuccess()

                }, {
                    it?.let {

                        if (!isViewAttached) {
                            return@subscribe
                        }

                        view.refreshData()

                        val extras = Bundle()
                        extras.putString(PARAM_PAYMENT_ID, paymentId)
                        extras.putLong(PARAM_AMOUNT, amount)
                        extras.putLong(PARAM_SMS_UNITS, smsUnits)

                        handleApiError(it as? RetrofitException, extras, "API_RECHARGE_SMS")
                    }
                }))
    }

    /**
     * Replays a failed call chosen by its tag, and a tag not listed here does nothing. The fetch
     * calls run again with no arguments. The recharge branches need the bundle and its payment id,
     * and Bundle.getLong gives 0 for a missing amount or unit count.
     */
    override fun onRetry(extras: Bundle?, tag: String?) {
        when (tag) {
            "API_RECHARGE_LIVE" -> {
                val paymentId: String = extras!!.getString("PARAM_PAYMENT_ID")!!
                rechargeLive(paymentId,
                        extras.getLong("PARAM_AMOUNT"),
                        extras.getLong("PARAM_SMS_UNITS"))
            }

            "API_GET_SMS_DATA" -> getSmsData()

            "API_GET_LIVE_DATA" -> getLiveData()

            "API_RECHARGE_SMS" -> {
                val paymentId: String = extras!!.getString("PARAM_PAYMENT_ID")!!
                rechargeSms(paymentId,
                        extras.getLong("PARAM_AMOUNT"),
                        extras.getLong("PARAM_SMS_UNITS"))
            }
        }
    }

    /**
     * Builds the live recharge body; for example, ("p1", 500, 100) gives {paymentId: p1,
     * totalAmount: 500, credits: 100}.
     */
    fun buildLiveRechargeRequest(paymentId: String, amount: Long, smsUnits: Long): JsonObject {
        val credit = JsonObject()
        credit.addProperty("paymentId", paymentId)
        credit.addProperty("totalAmount", amount)
        credit.addProperty("credits", smsUnits)
        return credit
    }

    /**
     * Mirrors getSmsData, but it passes the whole live-recharge response, not a nested field, to
     * showLiveStreamData.
     */
    override fun getLiveData() {
        view.showEmptyState()
        compositeDisposable.add(dataManager.getLiveRecharge(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.refreshData()

                    view.showLiveStreamData(it)

                }, {
                    it?.let {

                        if (!isViewAttached) {
                            return@subscribe
                        }

                        view.refreshData()

                        handleApiError(it as? RetrofitException, null, "API_GET_LIVE_DATA")
                    }
                }))
    }

    /**
     * Same shape as buildLiveRechargeRequest, but the unit count is sent as rechargedSMS, so
     * ("p1", 500, 100) gives {paymentId: p1, totalAmount: 500, rechargedSMS: 100}.
     */
    fun buildSmsRechargeRequest(paymentId: String, amount: Long, smsUnits: Long): JsonObject {
        val credit = JsonObject()
        credit.addProperty("paymentId", paymentId)
        credit.addProperty("totalAmount", amount)
        credit.addProperty("rechargedSMS", smsUnits)
        return credit
    }

}
