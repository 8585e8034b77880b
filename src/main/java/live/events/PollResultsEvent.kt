/*
 * LiveModEvent carrying poll results as a single string value.
 */
package live.events

class PollResultsEvent(val sPollResult: String) : LiveModEvent()
