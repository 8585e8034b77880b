/*
 * Signals that a student was muted; a LiveModEvent without payload.
 */
package live.events

class StudentMutedEvent : LiveModEvent()
