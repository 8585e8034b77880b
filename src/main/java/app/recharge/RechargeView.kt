/*
 * Declares the callbacks the recharge presenter calls on its screen: SMS details, live-stream
 * data, and the success of each recharge kind.
 */
package app.recharge

import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import app.mvp.BaseView

interface RechargeView : BaseView {

    fun showSmsDetails(response: SmsDetailsModel.SmsDetailsData?)

    fun onLiveRechargeSuccess()

    fun onSmsRechargeSuccess()

    fun showLiveStreamData(liveStreamResponse: LiveStreamResponseModel)

}
