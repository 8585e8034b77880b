/*
 * View callbacks that receive an SMS count result and a success signal.
 */
package app.inject.f0

import app.mvp.BaseView
import co.classplus.app.data.model.sms.SmsCountDetailModel

interface NotificationView:BaseView {

    fun showSmsCount(totalCost: SmsCountDetailModel)
    fun onSuccess()

}
