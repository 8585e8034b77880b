/*
 * Signals a rejected hand raise; a LiveModEvent with no payload.
 */
package live.events

class HandRaiseRejectedEvent : LiveModEvent()
