/*
 * Signals that a participant left; a LiveModEvent with no payload.
 */
package live.events

class ParticipantLeftEvent : LiveModEvent()
