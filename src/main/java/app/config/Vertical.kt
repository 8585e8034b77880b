package app.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * options maps to the serialized key "value"; selected indexes into options.
 */
data class Vertical(
    @c_2("name") val name: String,
    @c_2("value") var options: List<String>,
    @c_2("selected") var selected: Int,
)
