package app.session.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Same two fields as DeleteSessionsRequest; wire keys come from the annotations, not property
 * names.
 */
data class StartSessionsRequest(
    @field:JsonName("entityName")
    var entityName: String? = null,
    @field:JsonName("sessionId")
    var sessionId: Int? = null
)
