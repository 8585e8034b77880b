/*
 * Signals that the class ended; a LiveModEvent with no payload.
 */
package live.events

class ClassEndedEvent : LiveModEvent()
