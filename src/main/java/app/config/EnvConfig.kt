package app.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each entry holds a named environment and its list of verticals.
 */
data class EnvConfig(
    @c_2("name") var name: String,
    @c_2("config") var configList: List<Vertical>
) {
    override fun toString(): String = "Env(name=$name, configList=$configList)"
}
