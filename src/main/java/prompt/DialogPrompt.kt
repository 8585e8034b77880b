/*
 * Gson model of a dialog prompt with title, subtitle (read from the subTitle key) and optional
 * positive and negative buttons.
 */
package prompt

import com.google.gson.annotations.SerializedName

data class DialogPrompt(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subtitle: String? = null,
    @SerializedName("positiveCta")
    val positiveCta: ClickCta? = null,
    @SerializedName("negativeCta")
    val negativeCta: ClickCta? = null,
)
