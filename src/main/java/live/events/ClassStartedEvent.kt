/*
 * Signals that the class started; a LiveModEvent with no payload.
 */
package live.events

class ClassStartedEvent : LiveModEvent()
