package co.classplus.app.data.model.batch.list

/** What a batch's co-owner may do (YES/NO flags); Gson fills it. */
class BatchCoownerSettings {
    var studyMaterialPermission: Int = 0
    var resourceManagementPermission: Int = 0
    var studentManagementPermission: Int = 0
    var attendancePermission: Int = 0
    var announcementPermission: Int = 0
    var homeworkManagementPermission: Int = 0

    /** The permissions a batch's settings screen switches, one a flag above. */
    enum class PERMISSIONS {
        STUDY_MATERIAL, RESOURCE_MANAGEMENT, STUDENT_MANAGEMENT, ATTENDANCE, ANNOUNCEMENT
    }
}
