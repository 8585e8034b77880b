/*
 * LiveModEvent carrying created poll data and a visibility flag, true by default.
 */
package live.events

import co.classplus.app.data.model.livesession.CreatedPollData

class PollCreatedEvent(val pollData : CreatedPollData, val visible: Boolean = true) : LiveModEvent()
