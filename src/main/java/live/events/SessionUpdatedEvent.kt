/*
 * LiveModEvent carrying a session's updated time as a string.
 */
package live.events

class SessionUpdatedEvent(val updatedTime : String) : LiveModEvent()
