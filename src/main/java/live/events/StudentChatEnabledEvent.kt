/*
 * Signals that student chat was enabled; a LiveModEvent without payload.
 */
package live.events

class StudentChatEnabledEvent : LiveModEvent()
