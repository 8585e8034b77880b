/*
 * LiveModEvent built from a log type, a tag and log text.
 */
package live.events

class ErrorEvent(logType: String, tag: String, log: String) : LiveModEvent()
