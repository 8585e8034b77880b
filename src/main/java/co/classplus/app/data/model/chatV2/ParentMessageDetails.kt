package co.classplus.app.data.model.chatV2

/** The message a reply answers, as carried along with the reply. */
class ParentMessageDetails {
    /**
     * Named as the key it carries, underscore included, since there is no annotation to map
     * another name.
     */
    var _messageId: String? = null
    var messageText: String? = null
    var senderUserId: Int? = null
    var senderUserName: String? = null
    var messageAttachmentUrl: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
}
