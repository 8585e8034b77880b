package app.fcm

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/**
 * Holder for [deeplink]
 *
 */

class DeeplinkHolder(val deeplink: DeeplinkModel)
