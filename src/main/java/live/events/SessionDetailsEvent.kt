/*
 * LiveModEvent created from the SessionDetails passed to its constructor.
 */
package live.events

import co.classplus.app.data.model.livesession.SessionDetails

class SessionDetailsEvent(sessionDetails: SessionDetails) : LiveModEvent()
