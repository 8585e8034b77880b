/*
 * A plain holder whose properties are all nullable and start null, pairing a message's content and
 * attachment fields with the id and name of the user who pinned it.
 */
package co.classplus.app.data.model.chatV2

/** A message pinned in a conversation, and who pinned it. */
class PinnedMessageDetails {
    var _conversationId: String? = null
    var _messageId: String? = null
    var messageText: String? = null
    var messageType: Int? = null
    var messageAttachmentType: String? = null
    var messageAttachmentUrl: String? = null
    var messageTime: String? = null
    var pinnedByUserId: Int? = null
    var pinnedByUserName: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var description: String? = null
}
