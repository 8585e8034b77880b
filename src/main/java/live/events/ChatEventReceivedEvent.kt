/*
 * LiveModEvent for a received chat event, created with a student stream key.
 */
package live.events

class ChatEventReceivedEvent(studentStreamKey: String) : LiveModEvent()
