/*
 * Receives the outcome of a role change that accepts a participant's raised hand. Each outcome
 * switches to the main thread, updates the participant model first and then refreshes the row at
 * the holder's current position, so the rebind sees the new state.
 */
package app.livesession

import app.livesession.model.MessageType
import app.util.Logger
import co.classplus.app.data.model.livesession.RoomParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class HandRaiseAcceptedListener(
    private val participants: RoomParticipants,
    private val onRoleUpdated: (position: Int, isHandRaiseActive: Boolean) -> Unit,
    private val viewHolder: RoomParticipantsAdapter.ParticipantViewHolder,
    private val onHandRaiseResult: (Boolean) -> Unit
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        Logger.info("@@RoomRVAdapter", "changeRole to handRaise: onError: ${error.description}")
        CoroutineScope(Dispatchers.Main).launch {
            // Failure marks the hand raise as not accepted and shows the row as inactive.
            participants.setHandRaiseStatusAccepted(false)
            onRoleUpdated(viewHolder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        Logger.info("@@RoomRVAdapter", "changeRole to handRaise: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            // Success stores the ordinal of ACCEPTED as the request status and reports true before
            // the row is refreshed.
            participants.setRequestStatus(MessageType.ACCEPTED.ordinal)
            participants.setHandRaiseStatusAccepted(true)
            onHandRaiseResult(true)
            onRoleUpdated(viewHolder.absoluteAdapterPosition, true)
        }
    }
}
