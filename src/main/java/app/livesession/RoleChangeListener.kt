/*
 * Receives the outcome of changing a participant to the given role, which is treated as ending
 * their hand raise. Each outcome switches to the main thread, updates the participant model and
 * then refreshes the row at the holder's current position as inactive. The role is used only in
 * log text.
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

class RoleChangeListener(
    private val role: String,
    private val participants: RoomParticipants,
    private val onRoleUpdated: (position: Int, isHandRaiseActive: Boolean) -> Unit,
    private val viewHolder: RoomParticipantsAdapter.ParticipantViewHolder,
    private val onHandRaiseResult: (Boolean) -> Unit
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        Logger.info("@@RoomRVAdapter", "changeRole to $role: onError: ${error.description}")
        CoroutineScope(Dispatchers.Main).launch {
            // On failure, the hand raise is marked as not accepted.
            participants.setHandRaiseStatusAccepted(false)
            onRoleUpdated(viewHolder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        Logger.info("@@RoomRVAdapter", "changeRole to $role: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            // On success, false is reported to the caller first, then the request status becomes
            // the ordinal of REJECTED.
            onHandRaiseResult(false)
            participants.setRequestStatus(MessageType.REJECTED.ordinal)
            onRoleUpdated(viewHolder.absoluteAdapterPosition, false)
        }
    }
}
