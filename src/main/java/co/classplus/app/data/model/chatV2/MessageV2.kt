package co.classplus.app.data.model.chatV2

/** A chat message as the chat socket sends and receives it. */
class MessageV2 {
    /**
     * Every field is nullable, and any key the socket omits stays null.
     */
    var conversationId: String? = null
    /** The client's own key for a message not yet acknowledged by the server. */
    var messageIdentifierKey: String? = null
    /** 1 for text, 2 for a message with an attachment. */
    var messageType: Int? = null
    var messageText: String? = null
    var messageAttachmentUrl: String? = null
    var messageAttachmentType: String? = null
    var parentMessageDetails: ParentMessageDetails? = null
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
}
