package app.session.request

import com.google.gson.annotations.SerializedName

/**
 * Only entityIds has no default, so every construction must pass a list. Each field is bound to
 * its wire key by the SerializedName annotation on the backing field, so renaming a property leaves the
 * serialized key unchanged. All other fields are nullable and default to null.
 */
data class CreatesNewSessionRequest(
    @field:SerializedName("batchCode")
    var batchCode: String? = null,
    @field:SerializedName("canAttendFromWeb")
    var canAttendFromWeb: Boolean? = null,
    @field:SerializedName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @field:SerializedName("entityIds")
    var entityIds: ArrayList<String>,
    @field:SerializedName("entityName")
    var entityName: String? = null,
    @field:SerializedName("entityType")
    var entityType: String? = null,
    @field:SerializedName("isScheduled")
    var isScheduled: Boolean? = null,
    @field:SerializedName("isTrial")
    var isTrial: Boolean? = null,
    @field:SerializedName("scheduleTime")
    var scheduleTime: String? = null,
    @field:SerializedName("sendSms")
    var sendSms: Boolean? = null,
    @field:SerializedName("showRecordingOnWeb")
    var showRecordingOnWeb: Boolean? = null,
    @field:SerializedName("stackType")
    var stackType: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("sessionId")
    var sessionId: Int? = null
)
