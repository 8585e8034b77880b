/*
 * Gson model of a prompt button: its text and an optional deeplink target.
 */
package prompt

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

import com.google.gson.annotations.SerializedName

data class ClickCta(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("deeplink")
    val deeplinkModel: DeeplinkModel? = null,
)
