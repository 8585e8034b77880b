package app.session.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only entityIds has no default, so every construction must pass a list. Each field is bound to
 * its wire key by the JsonName annotation on the backing field, so renaming a property leaves the
 * serialized key unchanged. All other fields are nullable and default to null.
 */
data class CreatesNewSessionRequest(
    @field:JsonName("batchCode")
    var batchCode: String? = null,
    @field:JsonName("canAttendFromWeb")
    var canAttendFromWeb: Boolean? = null,
    @field:JsonName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @field:JsonName("entityIds")
    var entityIds: ArrayList<String>,
    @field:JsonName("entityName")
    var entityName: String? = null,
    @field:JsonName("entityType")
    var entityType: String? = null,
    @field:JsonName("isScheduled")
    var isScheduled: Boolean? = null,
    @field:JsonName("isTrial")
    var isTrial: Boolean? = null,
    @field:JsonName("scheduleTime")
    var scheduleTime: String? = null,
    @field:JsonName("sendSms")
    var sendSms: Boolean? = null,
    @field:JsonName("showRecordingOnWeb")
    var showRecordingOnWeb: Boolean? = null,
    @field:JsonName("stackType")
    var stackType: String? = null,
    @field:JsonName("title")
    var title: String? = null,
    @field:JsonName("sessionId")
    var sessionId: Int? = null
)
