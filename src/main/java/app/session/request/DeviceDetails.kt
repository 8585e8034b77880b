package app.session.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is optional and nullable; wire keys come from the annotations, not property names.
 */
data class DeviceDetails(
    @field:JsonName("deviceName")
    var deviceName: String? = null,
    @field:JsonName("deviceType")
    var deviceType: String? = null,
    @field:JsonName("deviceVersion")
    var deviceVersion: String? = null
)
