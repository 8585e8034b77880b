package app.session.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wire keys are fixed by the annotations, so renaming a property keeps the payload intact. Every
 * field, including rejoin, defaults to null.
 */
data class JoinSessionRequest(
    @field:JsonName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @field:JsonName("entityName")
    var entityName: String? = null,
    @field:JsonName("rejoin")
    var rejoin: Boolean? = null,
    @field:JsonName("sessionId")
    var sessionId: Int? = null
)
