/*
 * Handles the two buttons of a block-confirmation dialog for one participant row. Confirming logs
 * an analytics event, passes the participant's connection ID, row position and name to onBlocked,
 * then closes the dialog; cancelling only closes it.
 */
package app.livesession

import analytics.webengage.WebEngageCentralizedEvents
import app.callbacks.misc.BlockDialogListener
import app.dialog.ConfirmDialogFragment
import co.classplus.app.data.model.livesession.RoomParticipants

class BlockUserActionListener(
    private val dialog: ConfirmDialogFragment,
    private val participants: RoomParticipants,
    private val viewHolder: RoomParticipantsAdapter.ParticipantViewHolder,
    private val onBlocked: (peerId: String?, position: Int, name: String?) -> Unit,
) : BlockDialogListener {
    override fun onConfirm() {

        val eventsMap: HashMap<String, Any> = HashMap()
        // The name key is added only when a name exists; without one, the event goes out with an
        // empty map.
        participants.name?.let {
            eventsMap["student_name"] = it
        }

        WebEngageCentralizedEvents.fireWebEngageEvent(
            "block_live_class_user_click",
            eventsMap,
            viewHolder.itemView.context
        )

        onBlocked(
            participants.connectionID,
            viewHolder.absoluteAdapterPosition,
            participants.name,
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
