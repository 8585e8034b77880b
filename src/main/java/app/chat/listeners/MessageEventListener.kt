/*
 * Callback interface whose single method hands implementers a MessageSocketEvent.
 */
package app.chat.listeners

import co.classplus.app.data.model.chatV2.events.MessageSocketEvent

interface MessageEventListener {
    fun onMessageEvent(messageEvent: MessageSocketEvent)
}
