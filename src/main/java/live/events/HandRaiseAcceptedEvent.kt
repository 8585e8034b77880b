/*
 * Signals an accepted hand raise; a LiveModEvent with no payload.
 */
package live.events

class HandRaiseAcceptedEvent : LiveModEvent()
