/*
 * Callbacks reporting a chosen, possibly null, gateway method or a dismissed gateway choice.
 */
package app.dynamiccards

import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel

interface GatewayMethodListener {
    fun onGatewayMethodSelected(gatewayMethodModel: GatewayMethodModel?)
    fun onGatewayDismissed()
}
