package co.classplus.app.data.model.batch.list

/** What a batch's co-owner may do (YES/NO flags); Gson fills it. */
class BatchCoownerSettings {
    var studyMaterialPermission: Int = 0
    var resourceManagementPermission: Int = 0
    var studentManagementPermission: Int = 0
    var attendancePermission: Int = 0
    var announcementPermission: Int = 0
}
