/*
 * Gson-mapped config entry; options reads JSON key "value", indexed by selected.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class Vertical(
    @SerializedName("name") val name: String,
    @SerializedName("value") var options: List<String>,
    @SerializedName("selected") var selected: Int,
)
