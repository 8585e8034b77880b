package co.classplus.app.data.model.chatV2.events

/** A "conversation" event of the chat socket: a conversation was created or changed. */
class ConversationSocketEvent : BaseSocketEvent {
    var type: String? = null
    /**
     * Named with its underscore, as the key is, since there is no annotation to map it.
     */
    var _conversationId: String? = null
}
