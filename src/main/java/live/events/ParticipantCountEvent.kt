/*
 * Participant count LiveModEvent; count is exposed, while index is constructor-only.
 */
package live.events

class ParticipantCountEvent(index: Int, val count: Int) : LiveModEvent()
