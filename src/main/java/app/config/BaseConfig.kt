/*
 * Gson model of the whole network config: the environments, the selected one's index, and
 * organisation identifiers with defaults.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class BaseConfig(
    @SerializedName("name") val name: String = "UNKNOWN",
    @SerializedName("selected") var selected: Int = 0,
    @SerializedName("config") val configList: List<EnvConfig> = emptyList(),
    @SerializedName("orgId") var orgId: String = "1",
    @SerializedName("orgCode") var orgCode: String = "clp"
)
