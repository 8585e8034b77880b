/*
 * Signals that audio was disabled, as a payload-free LiveModEvent subclass.
 */
package live.events

class AudioDisabledEvent : LiveModEvent()
