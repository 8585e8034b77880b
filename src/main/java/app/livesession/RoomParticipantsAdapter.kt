/*
 * Shows a live session's participants in a RecyclerView and lets the host handle raised hands and
 * blocking from each row. The adapter mutates a shared CopyOnWriteArrayList in place, mirrors
 * reorders into ChatManager's participant list, and hands each ViewHolder every flag and callback
 * on every bind. Each bind derives a three-state isHandRaiseStatusAccepted on the participant
 * (null for no hand raise, false for a pending request, true for accepted) from HMS peer metadata
 * or from chat request fields, then draws the row's icons from it. Accept and reject taps then
 * change the peer's HMS role, send an HMS hand-raise message, or call ChatManager, depending on
 * isHmsEnabled.
 */
package app.livesession

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoItemBinding
import app.chat.ChatManager
import co.classplus.app.data.model.livesession.HandRaiseMessage
import co.classplus.app.data.model.livesession.RoomParticipants
import co.classplus.app.ui.livesession.ui.session.HandRaiseStatus
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.bumptech.glide.Glide
import app.dialog.ConfirmDialogFragment
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import app.extensions.makeVisible
import app.extensions.setGone
import app.extensions.setInvisible
import live.hms.video.sdk.models.role.HMSRole
import app.livechat.events.LiveChatNEvents
import app.livesession.model.MessageType
import app.ui.popup.ActionPopup
import app.util.Logger
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * alRoomParticipants is reordered, cleared and refilled in place, so anyone holding the same list
 * sees those changes; isBlockedUser takes a connectionID, and the hand-raise callbacks are only
 * forwarded to rows, which use them on the accept and reject paths.
 */
class RoomParticipantsAdapter(
    private val alRoomParticipants: CopyOnWriteArrayList<RoomParticipants>,
    private val isHmsEnabled: Boolean,
    private val isWebRtcStudent: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (userId: String) -> Boolean,
    private val onBlockStatusUpdate: (userId: String?, position: Int, participantName: String?) -> Unit,
    private val isHandRaiseLimitAvailable: (() -> Boolean),
    private val updateHandRaiseCounter: ((isIncrement: Boolean) -> Unit)
) : RecyclerView.Adapter<RoomParticipantsAdapter.ParticipantViewHolder>() {

    /**
     * Assigned only when the SDK exposes roles; empty otherwise (as on the chat call), so no role
     * is found and no role change is sent.
     */
    var roles: List<HMSRole> = emptyList()
    init {
        Logger.info("@@RoomRVAdapter", "onCreateViewHolder: ")
        // Roles are read once, when the adapter is built; roles the SDK exposes later appear here
        // only if the public roles var is reassigned.
        if (LiveChatNEvents.getSdk()?.roles != null) {
            roles = LiveChatNEvents.getSdk()?.roles!!
        }
    }
    companion object {}

    override fun getItemCount(): Int {
        return alRoomParticipants.size
    }

    internal fun promoteParticipant(index: Int, alertBool: Boolean) {
        if (alertBool) {
            if (alRoomParticipants.size > 1) { // Move the participant to the second position in both lists
                // Position 0 is never touched; for example, index 3 in a list of five moves that
                // participant to position 1 and shifts the rows at 1 and 2 down to 2 and 3.
                val participant = alRoomParticipants.removeAt(index)
                alRoomParticipants.add(1, participant)

                // ChatManager's list is searched by equality, so the same participant is moved to
                // position 1 there whatever its index in that list.
                val chatIndex =
                    ChatManager.getInstance().getRoomParticipants().indexOf(participant)
                var chatParticipant =
                    ChatManager.getInstance().getRoomParticipants().removeAt(chatIndex)
                ChatManager.getInstance().getRoomParticipants().add(1, chatParticipant)
            }
        }
        // Runs even when alertBool is false or nothing moved, so every call refreshes all rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val participant = alRoomParticipants[position]
        // NotifyItemDataChangedReference wraps this adapter as the (position, alertBool) callback
        // rows call after a reject or an accepted role change; the other arguments are the
        // constructor values and the current roles.
        holder.bindParticipant(participant, isBlockedUser, isHmsEnabled, roles, isWebRtcStudent, childFragmentManager, onBlockStatusUpdate, isHandRaiseLimitAvailable, updateHandRaiseCounter, NotifyItemDataChangedReference(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<InfoItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_liveclass_people_layout,
            parent,
            false
        )
        parent.context
        return ParticipantViewHolder(binding)
    }

    class ParticipantViewHolder(private val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebuilt by showMenuPopup on every bind, so it refers to the participant currently shown
         * in this row.
         */
        private var popupMenu: ActionPopup? = null

        companion object {
            /** The row's hand-raise tap, as ParticipantClickListener captured it. */
            @JvmStatic
            fun onAcceptClick(participant: RoomParticipants, viewHolder: ParticipantViewHolder, isHmsEnabled: Boolean, isWebRtcStudent: Boolean, roles: List<HMSRole>, updateHandRaiseCounter: (Boolean) -> Unit, onNotifyItemChanged: (Int, Boolean) -> Unit, isHandRaiseLimitAvailable: () -> Boolean, view: View) {
                // A null state means no hand is raised and the tap does nothing; true ends the
                // accepted hand raise, and false accepts the pending one only while
                // isHandRaiseLimitAvailable allows it.
                participant.isHandRaiseStatusAccepted?.let { isAccepted ->
                    if (isAccepted.isTrue()) {
                        viewHolder.rejectHandRaise(participant, isHmsEnabled, isWebRtcStudent, roles, updateHandRaiseCounter, onNotifyItemChanged)
                    } else if (isHandRaiseLimitAvailable()) {
                        viewHolder.acceptHandRaise(participant, isHmsEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged)
                    } else {
                        Toast.makeText(view.context, view.context.getString(R.string.unable_to_accept_multiple_hand_requests), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Runs on every bind: resets the row's views, which may still show another participant,
         * recomputes the hand-raise state and writes it back onto the participant, then installs
         * fresh listeners and a fresh popup menu.
         */
        fun bindParticipant(participant: RoomParticipants, isBlockedUser: (userId: String) -> Boolean, isHmsEnabled: Boolean, roles: List<HMSRole>, isWebRtcStudent: Boolean, childFragmentManager: FragmentManager, onBlockStatusUpdate: (userId: String?, position: Int, participantName: String?) -> Unit, isHandRaiseLimitAvailable: (() -> Boolean), updateHandRaiseCounter: ((isIncrement: Boolean) -> Unit), onNotifyItemChanged: (position: Int, alertBool: Boolean) -> Unit) {
            binding.title = participant.name
            binding.count = participant.participantImage

            //view Logic
            if (participant.peerImageUrl != null && participant.peerImageUrl.isNotEmpty()) {
                // A non-empty image URL wins over initials; the default user icon is passed along
                // with the URL to the image load.
                ViewUtils.loadImage(binding.ivParticipantPic, participant.peerImageUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default_icon))
                binding.ivParticipantPic.makeVisible()
                binding.tvParticipantInitials.setGone()
            } else if (participant.name != null && participant.name.isNonEmptyString()) {
                binding.tvParticipantInitials.text = PriceFormatter.getInstance().getInitials(participant.name!!)
                binding.tvParticipantInitials.makeVisible()
                binding.ivParticipantPic.setInvisible()
            }

            // Admin label and menu visibility
            if (participant.userType == 0) {
                binding.tvAdminLabel.makeVisible()
                binding.ivMenuOptions.setGone()
                binding.ivBlockedStatus.setGone()
            }
            else {
                binding.tvAdminLabel.setGone()
                binding.ivMenuOptions.makeVisible()
                // Block state is looked up through the callback by connectionID, not stored on the
                // participant.
                if (isBlockedUser(participant.connectionID))
                    binding.ivBlockedStatus.makeVisible()
                else
                    binding.ivBlockedStatus.setGone()
            }
            // Determine if the hand is raised or not
            if(isHmsEnabled) {
                val peer = participant.hmsPeer
                val studentMetaData = participant.studentMetaData
                // Without an HMS peer, the state already on the participant is kept unchanged.
                if (peer != null) {
                    Logger.info("@@RoomRVAdapter", "onBindViewHolder: peer: ${peer.name}; role: ${peer.hmsRole.name}; handRaise status: ${studentMetaData?.handraiseStatus}; peer hr status: ${peer.metadata}")
                    val hrStatus = studentMetaData?.handraiseStatus
                    // HR_REQ becomes false (pending), while HR_ACC and HANDRAISE_DISABLED become
                    // true. Every other value becomes null, including the withdraw and reject
                    // statuses, HR_NONE and a null status.
                    participant.isHandRaiseStatusAccepted =
                    if(hrStatus == HandRaiseStatus.HR_REQ.name) {
                        false
                    } else if(hrStatus == HandRaiseStatus.HR_ACC.name || hrStatus == HandRaiseStatus.HANDRAISE_DISABLED.name) {
                        true
                    } else if(hrStatus == HandRaiseStatus.HR_REQ_WITHDRAW.name || hrStatus == HandRaiseStatus.HR_REQ_ACC_WITHDRAW.name || hrStatus == HandRaiseStatus.HR_REQ_REJ.name) {
                        null
                    } else if(hrStatus == HandRaiseStatus.HR_NONE.name) {
                    null
                    } else {
                        null
                    }
                }
            } else {
                // A participant who requested counts as accepted only when requestStatus equals
                // MessageType.ACCEPTED's ordinal and shows as pending with any other status; no
                // request gives null.
                participant.isHandRaiseStatusAccepted =
                    if(participant.isHandRaiseRequested) participant.requestStatus == MessageType.ACCEPTED.ordinal else null
            }

            // Must follow the state computation above, since the icons are drawn only from
            // isHandRaiseStatusAccepted.
            updateHandRaiseIcons(participant)

       // This button's action depends on the state at tap time, as in onAcceptClick, while the
       // separate reject button below always rejects.
       binding.ivHandRaiseAcceptReject.setOnClickListener(ParticipantClickListener(participant, this, isHmsEnabled, isWebRtcStudent, roles, updateHandRaiseCounter, onNotifyItemChanged, isHandRaiseLimitAvailable))
         binding.ivHandRaiseReject.setOnClickListener {
                rejectHandRaise(participant, isHmsEnabled, isWebRtcStudent, roles, updateHandRaiseCounter, onNotifyItemChanged)
            }

            // The popup is recreated before the click listener is set, so the listener opens this
            // bind's menu.
            showMenuPopup(binding.ivMenuOptions, participant, isBlockedUser, onBlockStatusUpdate, childFragmentManager)

            binding.ivMenuOptions.setOnClickListener {
                // The block item's label is refreshed on each open, because block state can change
                // after the row was bound.
                popupMenu?.findItemView(R.id.tvBlockUser)?.let {
                    (it as? TextView)?.text = if (isBlockedUser(participant.connectionID)) itemView.context.getString(R.string.menu_unblock_user) else itemView.context.getString(R.string.menu_block_user)
                }
                popupMenu?.show()
            }
        }

        private fun showMenuPopup(menu: View, participant: RoomParticipants, isBlockedUser: (userId: String) -> Boolean, onBlockStatusUpdate: (userId: String?, position: Int, participantName: String?) -> Unit, fragmentManager: FragmentManager) {
            popupMenu = ActionPopup(R.layout.popup_layout_block_user, menu, object :
                ActionPopup.PopupItemListener {
                override fun onDismiss() {

                }

                override fun onItemSelected(id: Int) {
                    // An already-blocked participant is unblocked through onBlockStatusUpdate with
                    // no confirmation; anyone else is blocked only after confirming in the dialog,
                    // whose BlockUserActionListener is attached before it is shown.
                    if (id == R.id.tvBlockUser) {
                        val blockDialog = ConfirmDialogFragment.newInstance(itemView.context?.getString(R.string.no_cancel), itemView.context?.getString(R.string.yes_block_delete), itemView.context?.getString(R.string.are_you_sure_want_to_block_user), itemView.context?.getString(R.string.blocked_user_description))
                        blockDialog.setListener(BlockUserActionListener(blockDialog, participant, this@ParticipantViewHolder, onBlockStatusUpdate))

                        if (isBlockedUser(participant.connectionID)) {
                            onBlockStatusUpdate(participant.connectionID, absoluteAdapterPosition, participant.name)
                        } else blockDialog.show(fragmentManager, "TAG_CONFIRMATION_DIALOG")
                    }
                }
            })
        }

        fun updateHandRaiseIcons(participant: RoomParticipants) {
            // Cleared first so a recycled row does not keep the blue accepted border from another
            // participant.
            binding.participantContainer.background = null
            when(participant.isHandRaiseStatusAccepted) {
                null -> {
                    binding.ivHandRaiseAcceptReject.setGone()
                    binding.ivStudentsActivitySymbol.setGone()
                    binding.ivHandRaiseReject.setGone()
                }
                // In the accepted state the toggle shows a cross, because tapping it rejects, and
                // the activity symbol shows the mic state from isMuted.
                true -> {
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    binding.participantContainer.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_round_liveclass_people_white_stroke_blue)
                    if (participant.isMuted) {
                        setHandRaiseButton(R.drawable.ic_live_class_mic_disabled, R.drawable.circular_bg_live_class_buttons_disabled, true)
                    }
                    else {
                        setHandRaiseButton(R.drawable.ic_live_class_mic_enabled, R.drawable.circular_bg_live_class_buttons_enabled, true)
                    }
                    binding.ivHandRaiseReject.setGone()
                    binding.ivHandRaiseAcceptReject.makeVisible()
                }
                // In the pending state the toggle shows a tick to accept, next to a separate
                // reject button, and the symbol shows the yellow hand-raise image loaded through
                // Glide.
                false -> {
                    setHandRaiseButton(R.drawable.ic_liveclass_handraise_req, null, false)
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    binding.ivHandRaiseReject.makeVisible()
                    binding.ivHandRaiseAcceptReject.makeVisible()
                }
            }

        }

        /**
         * Replaces the avatar with the activity symbol. When isImageVector is true it sets iconId
         * directly with 6 px padding; when false it ignores iconId and loads the yellow hand-raise
         * drawable through Glide with 2 px padding.
         */
        private fun setHandRaiseButton(iconId: Int, background: Int?, isImageVector: Boolean) {
            binding.ivStudentsActivitySymbol.makeVisible()
            // The background is reset before the optional one is applied, so passing null leaves
            // the symbol with no background.
            binding.ivStudentsActivitySymbol.background = null
            if (isImageVector) binding.ivStudentsActivitySymbol.setImageDrawable(ContextCompat.getDrawable(binding.root.context, iconId))
            background?.let { binding.ivStudentsActivitySymbol.background = ContextCompat.getDrawable(binding.root.context, it) }
            if (!isImageVector) {
                Glide.with(binding.root.context)
                        .load(R.drawable.ic_new_hand_raise_yellow)
                        .into(binding.ivStudentsActivitySymbol)
            }
            val padding = if(isImageVector) 6 else 2
            binding.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)
            binding.ivParticipantPic.setInvisible()
            binding.tvParticipantInitials.setGone()
        }

        private fun acceptHandRaise(participant: RoomParticipants, isHmsEnabled: Boolean, roles: List<HMSRole>, updateHandRaiseCounter: (Boolean) -> Unit, notifyItemDataChangedReference: (Int, Boolean) -> Unit) {
            // Accepting an already-accepted participant only shows a warning and changes nothing.
            if(participant.isHandRaiseStatusAccepted == true) {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.call_on_progress_one_participant_warning), Toast.LENGTH_LONG).show()
                return
            }
            // Cleared up front on both paths, including when no HMS role change ends up being
            // sent.
            participant.isMuted = false
            if (isHmsEnabled) {
                // The HMS path needs a role named studenthandraise and a peer; without either, no
                // request is made. The row refresh and counter callbacks are handed to
                // HandRaiseAcceptedListener rather than called here.
                val role = roles.find { it.name == "studenthandraise" }
                val hmsPeer = participant.hmsPeer
                if (hmsPeer != null && role != null) {
                    LiveChatNEvents.getSdk()?.changeRole(hmsPeer, role, true, HandRaiseAcceptedListener(participant, notifyItemDataChangedReference, this, updateHandRaiseCounter))
                }

            } else {                    //on Chat Call
                // The local status is set before the ChatManager call and stays set even when a
                // null connectionID makes the elvis return skip acceptStudent.
                participant.setRequestStatus(MessageType.ACCEPTED.ordinal)
                ChatManager.getInstance().acceptStudent(participant.connectionID ?: return)
            }
        }

        private fun rejectHandRaise(participant: RoomParticipants, isHmsEnabled: Boolean, isWebRtcStudent: Boolean, roles: List<HMSRole>, updateHandRaiseCounter: (Boolean) -> Unit, notifyItemDataChangedReference: (Int, Boolean) -> Unit) {
            if (isHmsEnabled) {
                // The row's state is cleared at once, before any role is looked up or any message
                // is sent.
                participant.isHandRaiseStatusAccepted = null
                Logger.info("@@RoomRVAdapter", "participantView.ivMicDeny ")
                val mRole = if (isWebRtcStudent) {
                    "studentwebrtc"
                } else {
                    "student"
                }
                val role = roles.find { it.name == mRole }

                Logger.info("@@RoomRVAdapter", "onBindViewHolder: student role = ${role?.name}")
                //role changed to student
                val hmsPeer = participant.hmsPeer
                if (hmsPeer != null) {
                    Logger.info("@@RoomRVAdapter", "participant.hmsPeer: name: ${hmsPeer.name}; role: ${hmsPeer.hmsRole.name}; id: ${hmsPeer.customerUserID}")
                    if (role != null) {
                        Logger.info("@@RoomRVAdapter", "student : ${hmsPeer.name}; role match = ${hmsPeer.hmsRole.name == "student"}")
                        // A peer already in a plain student role is not in a promoted role, so
                        // only a rejection message is sent. A peer in any other role, such as the
                        // hand-raise role, is moved back to mRole.
                        if (hmsPeer.hmsRole.name == "student" || hmsPeer.hmsRole.name == "studentwebrtc"
                        ) {
                            // Send a rejection message to the student
                            val message = HandRaiseMessage(HandRaiseStatus.HR_REQ_REJ.name, hmsPeer.customerUserID)
                            participant.hmsPeer?.let { LiveChatNEvents.sendHandraiseMessage(message , it) }

                        } else {

                            LiveChatNEvents.getSdk()?.changeRole(hmsPeer, role, true, RoleChangeListener(mRole, participant, notifyItemDataChangedReference, this, updateHandRaiseCounter))
                        }
                    }
                }
            } else {
                // 96 when the hand raise was accepted, 97 otherwise
                val status = if (participant.isHandRaiseStatusAccepted == true) 96 else 97
                participant.connectionID?.let { ChatManager.getInstance().rejectStudent(it, status) }
                // With 96 the accepted state is left as it is here; only 97 clears it locally.
                if (status == 97) {
                    participant.isHandRaiseStatusAccepted = null
                }
            }
            // Runs on both paths. Passing false as the second argument is the value that makes
            // promoteParticipant skip the move and only refresh.
            notifyItemDataChangedReference(this.absoluteAdapterPosition, false)

        }


    }

    /**
     * The row is found by equality; a participant not in the list gives index -1 and no refresh.
     */
    fun notifyParticipantChanged(participant: RoomParticipants) {
        val itemIndex = alRoomParticipants.indexOf(participant)
        if(itemIndex > -1) notifyItemChanged(itemIndex)
    }

    /**
     * checkIfNoPeerJoined runs after clear() and before addAll(), so it sees the adapter's list
     * empty. updatedList must be a different list from the adapter's own, since clear() would
     * empty it before it is copied.
     */
    fun replaceParticipants(updatedList: CopyOnWriteArrayList<RoomParticipants>, checkIfNoPeerJoined: () -> Unit) {
        this.alRoomParticipants.run {
            clear()
            checkIfNoPeerJoined()
            addAll(updatedList)
        }
        notifyDataSetChanged()
    }

    /**
     * The id is just the position, so a participant's id changes whenever promoteParticipant or
     * replaceParticipants moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
