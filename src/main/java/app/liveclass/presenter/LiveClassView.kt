/*
 * Callbacks the live class presenter calls on its view: a list page or class info, each with its
 * clear flag, a credits-exhausted message, and a deletion notice.
 */
package app.liveclass.presenter

import app.mvp.BaseView

import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse

/** View contract for live class listing and status callbacks. */
interface LiveClassView : BaseView {
    fun showLiveClassList(response: LiveClassListingResponse, clear: Boolean)
    fun showCreditsExhausted(message: CreditsExhaustedMessage)
    fun showLiveClassInfo(info: LiveClassInfoDataModel, clear: Boolean)
    fun onLiveClassDeleted()
}
