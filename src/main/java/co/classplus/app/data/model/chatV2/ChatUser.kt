package co.classplus.app.data.model.chatV2

/** A user who can be picked as a chat recipient or is a participant of a group chat. */
class ChatUser {
    var userId: Int = 0
    var name: String? = null
    var imageUrl: String? = null
    var subName: String? = null
    var label: String? = null
    /** 1 tutor, 2 student, 3 parent. */
    var userType: Int = 0
    var permissions: Permissions? = null

    /** A participant's rights in a group: admin, and whether they may reply (1 yes, 0 no, -1 unset). */
    class Permissions {
        var isAdmin: Int = 0
        var canReply: Int = 0
    }
}
