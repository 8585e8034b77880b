/*
 * Signals that video was disabled; a LiveModEvent with no payload.
 */
package live.events

class VideoDisabledEvent : LiveModEvent()
