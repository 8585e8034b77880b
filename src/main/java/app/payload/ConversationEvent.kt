/*
 * Socket event carrying only the id of a conversation to its handlers.
 */
package app.payload

import co.classplus.app.data.model.chatV2.events.BaseSocketEvent

class ConversationEvent(val conversationId: String): BaseSocketEvent {
}
