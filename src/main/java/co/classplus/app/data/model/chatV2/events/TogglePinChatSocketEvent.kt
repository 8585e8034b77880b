package co.classplus.app.data.model.chatV2.events

import co.classplus.app.data.model.chatV2.PinnedMessageDetails

/** A "togglePinChat" event of the chat socket: a message was pinned or unpinned. */
class TogglePinChatSocketEvent : BaseSocketEvent {
    var type: String? = null
    var _conversationId: String? = null
    /**
     * A nullable Int that is null when the event lacks it, never a 0 default.
     */
    var unpinUserId: Int? = null
    var pinnedMessageDetails: PinnedMessageDetails? = null
}
