/*
 * Signals that screen sharing stopped; a LiveModEvent with no payload.
 */
package live.events

class ScreenShareStoppedEvent : LiveModEvent()
