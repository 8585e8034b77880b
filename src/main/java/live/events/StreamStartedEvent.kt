/*
 * LiveModEvent carrying a stream key and a CDN URL string.
 */
package live.events

class StreamStartedEvent(val streamKey : String, val cdnURL : String) : LiveModEvent()
