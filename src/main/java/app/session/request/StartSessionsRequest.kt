package app.session.request

import ro.c_2 as JsonName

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
