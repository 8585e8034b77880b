package app.session.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields default to null, so a request built with no arguments carries neither session nor
 * entity.
 */
data class DeleteSessionsRequest(
    @field:JsonName("entityName")
    var entityName: String? = null,
    @field:JsonName("sessionId")
    var sessionId: Int? = null
)
