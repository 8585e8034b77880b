/*
 * Gson model of one named environment, holding its list of Vertical entries.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class EnvConfig(
    @SerializedName("name") var name: String,
    @SerializedName("config") var configList: List<Vertical>
) {
    override fun toString(): String = "Env(name=$name, configList=$configList)"
}
