/*
 * Same shape as DeleteSessionsRequest: a nullable entity name and session id, both defaulting to
 * null.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class StartSessionsRequest(
    @field:SerializedName("entityName")
    var entityName: String? = null,
    @field:SerializedName("sessionId")
    var sessionId: Int? = null
)
