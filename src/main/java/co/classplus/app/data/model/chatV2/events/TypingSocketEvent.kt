package co.classplus.app.data.model.chatV2.events

/** A "typing" event of the chat socket: who is typing in which conversation. */
class TypingSocketEvent : BaseSocketEvent {
    /**
     * Both are null when the event leaves them out.
     */
    var _conversationId: String? = null
    var userName: String? = null
}
