/*
 * Signals that the live session ended; a LiveModEvent without payload.
 */
package live.events

class LiveSessionEndedEvent : LiveModEvent()
