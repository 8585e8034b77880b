/*
 * Gson payload holding an updated flag and an optional dialog prompt.
 */
package prompt

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("updated")
    val updated: Boolean? = false,
    @SerializedName("prompt")
    val prompt: DialogPrompt? = null,
)
