/*
 * Holds a device's name, type and version as nullable strings, each bound to a fixed wire key.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @field:SerializedName("deviceName")
    var deviceName: String? = null,
    @field:SerializedName("deviceType")
    var deviceType: String? = null,
    @field:SerializedName("deviceVersion")
    var deviceVersion: String? = null
)
