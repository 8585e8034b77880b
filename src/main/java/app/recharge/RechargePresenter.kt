/*
 * Declares the operations a recharge screen can call: loading SMS or live data, and submitting SMS
 * or live recharges.
 */
package app.recharge

import app.mvp.MvpView

interface RechargePresenter<V : RechargeView> : MvpView<V> {

    fun getSmsData()

    fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long)

    fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long)

    fun getLiveData()

}
