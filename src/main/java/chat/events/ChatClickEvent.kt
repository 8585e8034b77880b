/*
 * Chat click events, each subclass carrying the data its action needs.
 */
package chat.events

sealed class ChatClickEvent {
    data class BlockUserClickEvent(val userId : String, val userName : String) : ChatClickEvent()
    data class PinChatClickEvent(val pinnedMessage : String) : ChatClickEvent()
}
