/*
 * Reports a picked deeplink together with the initially selected one, or a retry request.
 */
package app.dynamiccards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

interface DeeplinkSelectionListener {
    fun onDeeplinkSelected(selected: DeeplinkModel, initiallySelected: DeeplinkModel)
    fun onRetry()
}
