package app.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field defaults apply only where a constructor call leaves the value out.
 */
data class BaseConfig(
    @c_2("name") val name: String = "UNKNOWN",
    @c_2("selected") var selected: Int = 0,
    @c_2("config") val configList: List<EnvConfig> = emptyList(),
    @c_2("orgId") var orgId: String = "1",
    @c_2("orgCode") var orgCode: String = "clp"
)
