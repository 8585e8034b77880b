/*
 * Signals that student chat was disabled; a LiveModEvent without payload.
 */
package live.events

class StudentChatDisabledEvent : LiveModEvent()
