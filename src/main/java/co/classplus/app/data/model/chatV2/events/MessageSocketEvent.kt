package co.classplus.app.data.model.chatV2.events

import co.classplus.app.data.model.chatV2.MessageV2

/**
 * A "message" event of the chat socket (a new, read or deleted message), and the server's
 * acknowledgement of a sent one.
 */
class MessageSocketEvent : BaseSocketEvent {
    /**
     * Every field is nullable, and any key the event lacks stays null.
     */
    var type: String? = null
    var _conversationId: String? = null
    var _messageId: String? = null
    var mik: String? = null
    var messageIdList: List<String>? = null
    var message: MessageV2? = null
}
