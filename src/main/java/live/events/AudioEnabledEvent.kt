/*
 * Signals that audio was enabled, as a payload-free LiveModEvent subclass.
 */
package live.events

class AudioEnabledEvent : LiveModEvent()
