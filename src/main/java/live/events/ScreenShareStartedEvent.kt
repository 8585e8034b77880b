/*
 * Signals that screen sharing started; a LiveModEvent with no payload.
 */
package live.events

class ScreenShareStartedEvent : LiveModEvent()
