/*
 * Signals that video was enabled; a LiveModEvent with no payload.
 */
package live.events

class VideoEnabledEvent : LiveModEvent()
