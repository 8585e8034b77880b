/*
 * Declares the callbacks a card host implements so card code can open deeplinks in several forms,
 * report link clicks, push timer and schedule-card changes, and reach an optional data service.
 */
package app.dynamiccards

import app.data.DelegatingApiService
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import java.util.HashMap

interface DeeplinkCardActions {
    fun hideProgress7()
    /**
     * Nullable, so callers must handle a host that supplies no service.
     */
    val dataStore: DelegatingApiService?
    fun onScheduleCardUpdated(position: Int, updatedCard: YourScheduleCardsDataModel)
    fun onLinkClicked(linkTitle: String?, url: String?)
    fun openDeeplink(deeplink: DeeplinkModel?)
    fun updateTimerState(timerTotalDuration: Long, isTimerRunning: Boolean)
    fun onBackPressed()
    fun openDeeplinkWithFlag(model: DeeplinkModel?, finish: Boolean)
    fun openDeeplinkWithParams(deeplinkModel: DeeplinkModel, paramsMap: HashMap<String, Any?>)
    fun openDeeplinkPair(first: DeeplinkModel?, second: DeeplinkModel?)
}
