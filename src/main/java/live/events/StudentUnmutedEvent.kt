/*
 * Signals that a student was unmuted; a LiveModEvent without payload.
 */
package live.events

class StudentUnmutedEvent : LiveModEvent()
