/*
 * Bundles a session id, entity name, a rejoin flag and a nested DeviceDetails object; every field
 * is nullable and defaults to null.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class JoinSessionRequest(
    @field:SerializedName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @field:SerializedName("entityName")
    var entityName: String? = null,
    @field:SerializedName("rejoin")
    var rejoin: Boolean? = null,
    @field:SerializedName("sessionId")
    var sessionId: Int? = null
)
