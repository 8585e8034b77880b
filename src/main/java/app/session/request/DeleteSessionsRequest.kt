/*
 * Pairs a nullable entity name with a nullable session id, each defaulting to null.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class DeleteSessionsRequest(
    @field:SerializedName("entityName")
    var entityName: String? = null,
    @field:SerializedName("sessionId")
    var sessionId: Int? = null
)
