/*
 * Captures the DeeplinkModel generic type so Gson can parse deeplink JSON.
 */
package app.di.notifications2

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.reflect.TypeToken

class DeeplinkTypeToken : TypeToken<DeeplinkModel>() {
}
