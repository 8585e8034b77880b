/*
 * Shows a live-session chat as rows of one shared inflated layout (rv_chat_layout), revealing the
 * received, sent or footer section that fits each message. getItemViewType turns each message's
 * messageType into a view type and records it in the companion's lastMessageType.
 * onCreateViewHolder makes the matching section visible, and onBindViewHolder hands the message
 * and the adapter's callbacks to bindMessage. bindMessage fills the section, builds the block/pin
 * popup for chat messages, and wires long presses, the broadcast double tap and the info popup.
 * Block and pin choices leave only through onChatOptionClick, and updateBlockedUsers mutates the
 * list objects given to the constructor in place.
 */
package app.livesession

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.BlockDialogListener
import app.chat.ChatManager
import app.dialog.ConfirmDialogFragment
import app.extensions.isNonEmptyString
import app.extensions.makeVisible
import app.extensions.setGone
import app.ui.binding.SharedIncludesBinding
import app.ui.popup.ActionPopup
import analytics.webengage.WebEngageCentralizedEvents
import chat.events.ChatClickEvent
import co.classplus.app.data.model.livesession.Messages
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import app.livesession.model.MessageType

/**
 * alMessages is read by position on every call, and blockedUserIds is the caller's own list
 * object, so updateBlockedUsers changes what any other holder of that reference sees.
 */
class ChatAdapter(
    private val alMessages: ArrayList<Messages>,
    private val showPinOption: Boolean,
    private val blockedUserIds: ArrayList<String>,
    private val childFragmentManager: FragmentManager,
    private val isMessageFromTutor: (String) -> Boolean,
    private val onChatOptionClick: (ChatClickEvent) -> Unit,
    private val isModerator: Boolean,
) : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    /**
     * The binding holds all three sections. Because a holder's view type never changes, a holder
     * only ever fills the section that onCreateViewHolder made visible for it.
     */
    class MessageViewHolder(private val messageView: SharedIncludesBinding) :
        RecyclerView.ViewHolder(messageView.root) {

        /**
         * Rebuilt by showChatOptions on every incoming or outgoing bind. It stays null for footer
         * rows, so the later actionHandler?.show() calls do nothing there.
         */
        private var actionHandler: ActionPopup? = null

        /**
         * Greys the footer card, darkens both texts and hides the icon. It runs during bind and
         * again right after a double-tap accept, so the row changes at once without waiting for a
         * rebind.
         */
        fun applyBlockedLayout() {
            (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    messageView.root.context, R.color.colorLightGray
                )
            )
            messageView.footerInclude.tvPrimary.setTextColor(
                messageView.root.context.resources.getColor(
                    R.color.colorPrimaryDark
                )
            )
            messageView.footerInclude.tvSecondary.setTextColor(
                messageView.root.context.resources.getColor(
                    R.color.colorPrimaryDark
                )
            )
            messageView.footerInclude.ivIcon.setVisibility(View.GONE)
        }


        /**
         * The callbacks and flags come from the adapter on each call instead of being stored in
         * the holder. Every bind therefore sees the adapter's current blockedUserIds contents.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bindMessage(
            messages: Messages,
            onChatOptionClick: (ChatClickEvent) -> Unit,
            showPinOption: Boolean,
            isMessageFromTutor: (String) -> Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager,
            isModerator: Boolean,
        ) {
            // The branch is chosen from the view type this holder was created with, not from
            // messages.messageType.
            when (itemViewType) {
                MessageType.INCOMING_MESSAGE.ordinal -> {
                    messageView.layoutMessageReceived.setTitleText(messages.name)
                    messageView.layoutMessageReceived.setSubtitleText(messages.message)
                    messageView.layoutMessageReceived.setFooterText(messages.time)
                    // The tutor label is set in both directions so a reused row does not keep the
                    // previous message's state.
                    if (messages.isTutor)
                        messageView.layoutMessageReceived.firstText.makeVisible()
                    else
                        messageView.layoutMessageReceived.firstText.setGone()
                    // With a non-empty imageUrl the avatar image is loaded and the name is passed
                    // for its initials. Otherwise initials text is shown only when the name is
                    // non-empty. If both are empty, neither path changes the avatar views.
                    if (messages.imageUrl != null && messages.imageUrl.isNonEmptyString()) {
                        messageView.layoutMessageReceived.image.setVisibility(View.VISIBLE)
                        messageView.layoutMessageReceived.thirdText.setGone()
                        ViewUtils.loadImageWithInitials(
                            messageView.layoutMessageReceived.image,
                            messages.imageUrl,
                            messages.name
                        )
                    } else
                        if (messages.name.isNonEmptyString())
                            showInitials(messages.name)
                    // doPin comes from isMessageFromTutor(connectionID): a tutor's message gets
                    // the pin menu and anyone else's gets the block menu.
                    showChatOptions(
                        messageView.layoutMessageReceived.root,
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )
                }
                MessageType.OUTGOING_MESSAGE.ordinal -> {
                    messageView.layoutMessageSent.setTitle(messages.message)
                    messageView.layoutMessageSent.setSubtitle(messages.time)
                    showChatOptions(
                        messageView.layoutMessageSent.root,
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )

                }
                // The card starts green. When the sender's connectionID is in
                // ChatManager.handRaiseIndexes and the message is allowed, the card switches to
                // the grey accepted look with no icon. Otherwise the icon is shown and tapping it
                // opens the timed info popup.
                BROADCAST -> {
                    messageView.footerInclude.setTitle(messages.name)
                    messageView.footerInclude.setSubtitle(messages.message)
                    (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                        ContextCompat.getColor(
                            messageView.root.context, R.color.colorLightGreen
                        )
                    )
                    if (ChatManager.handRaiseIndexes.containsKey(messages.connectionID) && messages.isAllowed) {
                        messageView.footerInclude.ivIcon.setVisibility(View.GONE)
                        applyBlockedLayout()
                    } else {
                        messageView.footerInclude.ivIcon.setVisibility(View.VISIBLE)
                        messageView.footerInclude.ivIcon.setOnClickListener { v ->
                            showInfoPopup(
                                v
                            )
                        }
                    }
                    // A new listener is attached on each bind and replaces the earlier one, so the
                    // double tap always acts on the message bound last.
                    messageView.footerInclude.llContainer.setOnTouchListener(
                        GestureTouchListener(
                            messages,
                            this,
                            messageView
                        )
                    )
                }
                // JOINED rows only set title and subtitle on a sky-blue card. LEFT rows below do
                // the same on a light-red card.
                MessageType.JOINED.ordinal -> {
                    messageView.footerInclude.setTitle(messages.name)
                    messageView.footerInclude.setSubtitle(messages.message)
                    (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                        ContextCompat.getColor(
                            messageView.root.context, R.color.colorLightSkyBlue
                        )
                    )
                }
                MessageType.LEFT.ordinal -> {
                    messageView.footerInclude.setTitle(messages.name)
                    messageView.footerInclude.setSubtitle(messages.message)
                    (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                        ContextCompat.getColor(
                            messageView.root.context, R.color.colorLightRed
                        )
                    )
                }
                // Info rows set only the subtitle: the card is light red when the message is not
                // allowed and sky blue when it is.
                INFO_EVENT -> {
                    messageView.footerInclude.setSubtitle(messages.message)
                    if (!messages.isAllowed) {
                        (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                            ContextCompat.getColor(
                                messageView.root.context, R.color.colorLightRed
                            )
                        )
                    } else {
                        (messageView.footerInclude.llContainer.background as GradientDrawable).setColor(
                            ContextCompat.getColor(
                                messageView.root.context, R.color.colorLightSkyBlue
                            )
                        )
                    }
                }
            }

            // Long presses are wired only when pinning is on and the viewer is not a moderator. A
            // press on sent content shows the popup. A press on a received message also darkens
            // its card until the popup's onDismiss restores it.
            if (showPinOption && !isModerator) {
                messageView.layoutMessageSent.contentLayout.setOnLongClickListener {
                    onPinLongPress(it)
                }
                messageView.layoutMessageReceived.container.setOnLongClickListener {
                    onOwnMessageLongPress(it)
                }
            }
        }

        /**
         * Every touch on a broadcast row goes to the GestureDetector, and only a double tap acts.
         * For a message not yet allowed it either accepts the student by connectionID and greys
         * the row at once, or shows a long toast when no hand raise is active. A message already
         * allowed gets no action.
         */
        class GestureTouchListener(
            messages: Messages,
            holder: MessageViewHolder,
            messageView: SharedIncludesBinding
        ) : View.OnTouchListener {
            private val gestureDetector: GestureDetector =
                GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        if (!messages.isAllowed) {
                            if (ChatManager.getInstance().isHandRaiseActive()) {
                                ChatManager.getInstance().acceptStudent(messages.connectionID)
                                holder.applyBlockedLayout()
                            } else
                                Toast.makeText(
                                    messageView.root.context, messageView.root.context.getString(
                                        R.string.call_on_progress_one_participant_warning
                                    ), Toast.LENGTH_LONG
                                ).show()
                        }
                        // SimpleOnGestureListener's default result is false, and onTouch ignores
                        // the detector's result anyway.
                        return super.onDoubleTap(e)
                    }
                })

            /**
             * Returning true consumes ACTION_DOWN. Without that, the view would not receive the
             * rest of the gesture and the detector could not see a double tap.
             */
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        }

        /**
         * Builds the popup for one message: the menu layout comes from doPin, and each selected
         * item ends in a callback or a dialog.
         */
        private fun showChatOptions(
            view: View,
            onChatOptionClick: (ChatClickEvent) -> Unit,
            messages: Messages,
            doPin: Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager,
        ) {

            val menuResource = if (doPin) R.layout.popup_layout_pin_message else
                R.layout.popup_layout_block_user

            actionHandler = ActionPopup(menuResource, view, object : ActionPopup.PopupItemListener {
                override fun onItemSelected(itemId: Int) {
                    when (itemId) {
                        // Block asks for confirmation first. Confirm fires an analytics event
                        // carrying student_name, sends BlockUserClickEvent with the connectionID
                        // and name, then dismisses the dialog. Cancel only dismisses.
                        R.id.tvBlockUser -> {
                            val deleteDialog =
                                ConfirmDialogFragment.newInstance(
                                    itemView.context?.getString(R.string.no_cancel),
                                    itemView.context?.getString(R.string.yes_block_delete),
                                    itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                    itemView.context?.getString(R.string.blocked_user_description)
                                )

                            deleteDialog.setListener(object : BlockDialogListener {
                                override fun onConfirm() {
                                    val map: HashMap<String, Any> = HashMap()
                                    map["student_name"] = messages.name
                                    WebEngageCentralizedEvents
                                        .fireWebEngageEvent(
                                            "block_live_class_user_click",
                                            map, itemView.context
                                        )

                                    onChatOptionClick(
                                        ChatClickEvent.BlockUserClickEvent(
                                            messages.connectionID,
                                            messages.name
                                        )
                                    )
                                    deleteDialog.dismiss()
                                }

                                override fun onCancel() {
                                    deleteDialog.dismiss()
                                }
                            })
                            // The dialog goes on the fragment manager passed in, tagged with the
                            // confirm-button string.
                            deleteDialog.show(
                                childFragmentManager,
                                itemView.context?.getString(R.string.yes_block_delete)
                            )
                        }

                        // Pin fires its analytics event with an empty map, and the event passed on
                        // carries only the message text.
                        R.id.tvPinMessage -> {
                            val map: HashMap<String, Any> = HashMap()
                            WebEngageCentralizedEvents.fireWebEngageEvent(
                                "pin_chat_click",
                                map, itemView.context
                            )
                            onChatOptionClick(ChatClickEvent.PinChatClickEvent(messages.message))
                        }
                    }

                }

                // Restores the received card colour that onOwnMessageLongPress darkened.
                override fun onDismiss() {
                    messageView.layoutMessageReceived.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            messageView.root.context,
                            R.color.color_F7F7F7
                        )
                    )
                }
            }
            )


            // When the menu has no tvBlockUser, or it is not a TextView, the as? cast gives null
            // and the label is left as it is. Otherwise the label reads unblock for a sender
            // already in blockedUserIds and block for anyone else.
            val textView = actionHandler?.findItemView(R.id.tvBlockUser) as? TextView
            if (blockedUserIds.contains(messages.connectionID))
                textView?.text = itemView.context.getString(R.string.menu_unblock_user)
            else
                textView?.text = itemView.context.getString(R.string.menu_block_user)
        }

        /**
         * Falls back to the initials text when an image load reports failure.
         */
        private fun onGlideCallback(isLoadSucceed: Boolean, defaultString: String) {
            if (!isLoadSucceed)
                showInitials(defaultString)
        }

        /**
         * INVISIBLE rather than GONE keeps the avatar's space, so the initials take its place
         * without moving the layout.
         */
        private fun showInitials(defaultString: String) {
            messageView.layoutMessageReceived.image.setVisibility(View.INVISIBLE)
            messageView.layoutMessageReceived.thirdText.makeVisible()
            messageView.layoutMessageReceived.thirdText.text =
                PriceFormatter.getInstance().getInitials(defaultString)
        }

        /**
         * Gives the view's on-screen bounds. For example, an icon at screen (40, 300) that is 24
         * by 24 gives left 40, top 300, right 64, bottom 324. A null view gives an empty Rect.
         */
        private fun getViewRect(view: View?): Rect {
            val location = IntArray(2)
            val viewLocation = Rect()
            if (view != null) {
                try {
                    view.getLocationOnScreen(location)
                } catch (e: NullPointerException) {
                    // keep the zero location
                }
                // After a NullPointerException the rect starts at (0, 0) but still takes the
                // view's width and height.
                viewLocation.left = location[0]
                viewLocation.top = location[1]
                viewLocation.right = location[0] + view.width
                viewLocation.bottom = viewLocation.top + view.height
            }
            return viewLocation
        }

        /**
         * Opens a wrap-content, focusable popup from pop_up_window_info. With TOP|START gravity, x
         * is the icon's left and y is its bottom, so the popup sits just below the icon's left
         * edge, for example at (40, 324) for the icon above.
         */
        private fun showInfoPopup(v: View) {
            val popUpView =
                View.inflate(
                    messageView.root.context,
                    R.layout.pop_up_window_info,
                    null
                )
            val popupWindow = PopupWindow(
                popUpView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )
            val rect = getViewRect(messageView.footerInclude.ivIcon)
            popupWindow.showAtLocation(
                messageView.footerInclude.ivIcon,
                Gravity.TOP or Gravity.START,
                rect.left,
                rect.bottom
            )
            // The popup closes itself 3000 ms later on the main looper, whether or not the user
            // has interacted with it.
            Handler(Looper.getMainLooper()).postDelayed({ dismissPopup(popupWindow) }, 3000)
        }

        private fun dismissPopup(popup: PopupWindow) {
            popup.dismiss()
        }

        private fun onPinLongPress(v: View): Boolean {
            actionHandler?.show()
            return true
        }

        /**
         * The darker card marks which received message the open popup belongs to.
         */
        private fun onOwnMessageLongPress(v: View): Boolean {
            actionHandler?.show()
            messageView.layoutMessageReceived.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    messageView.root.context,
                    R.color.color_E0E0E0
                )
            )
            return true
        }
    }


    /**
     * INFO_EVENT and BROADCAST are compared directly against messageType, not against MessageType
     * ordinals. lastMessageType is static, so every adapter instance shares it.
     */
    companion object {
        private const val INFO_EVENT = 98
        private const val BROADCAST = 93

        // View type most recently returned by getItemViewType
        private var lastMessageType = MessageType.INCOMING_MESSAGE.ordinal
        /**
         * Returns the view type of the position RecyclerView queried last, which is not
         * necessarily the newest message. An unknown type returns -1 and leaves the value
         * unchanged.
         */
        fun getLastMessageType(): Int {
            return lastMessageType
        }
    }

    override fun getItemCount(): Int {
        return alMessages.size
    }

    /**
     * Every known type is both recorded in lastMessageType and returned unchanged, so view types
     * equal the raw messageType values.
     */
    override fun getItemViewType(position: Int): Int {
        // A message type outside the known set maps to -1. onCreateViewHolder then makes no
        // section visible, and the bind fills none.
        return when (alMessages[position].messageType) {
            MessageType.INCOMING_MESSAGE.ordinal -> {
                lastMessageType = MessageType.INCOMING_MESSAGE.ordinal
                MessageType.INCOMING_MESSAGE.ordinal
            }
            MessageType.OUTGOING_MESSAGE.ordinal -> {
                lastMessageType = MessageType.OUTGOING_MESSAGE.ordinal
                MessageType.OUTGOING_MESSAGE.ordinal
            }
            BROADCAST -> {
                lastMessageType = BROADCAST
                BROADCAST
            }
            MessageType.JOINED.ordinal -> {
                lastMessageType = MessageType.JOINED.ordinal
                MessageType.JOINED.ordinal
            }
            MessageType.LEFT.ordinal -> {
                lastMessageType = MessageType.LEFT.ordinal
                MessageType.LEFT.ordinal
            }
            INFO_EVENT -> {
                lastMessageType = INFO_EVENT
                INFO_EVENT
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Passes the constructor's values through on every bind, so changes made to the shared lists
     * show up on the next bind.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bindMessage(
            alMessages[position],
            onChatOptionClick,
            showPinOption,
            isMessageFromTutor,
            blockedUserIds,
            childFragmentManager,
            isModerator
        )
    }

    /**
     * The id is the position. After a removal, a message that moves up from position 3 to 2
     * reports id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each call inflates a fresh binding, so holders never share views. The view type decides
     * which section becomes visible, and -1 leaves all of them as inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        rvChatLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.rv_chat_layout, parent, false
        )
        when (viewType) {
            MessageType.INCOMING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.layoutMessageReceived.root.setVisibility(View.VISIBLE)
            }
            MessageType.OUTGOING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.layoutMessageSent.root.setVisibility(View.VISIBLE)
            }
            BROADCAST, MessageType.JOINED.ordinal, MessageType.LEFT.ordinal, INFO_EVENT -> {
                rvChatLayoutBinding.footerInclude.root.setVisibility(View.VISIBLE)
                // mutate() gives this row's background its own drawable state, so the setColor
                // calls in bind tint only this row and not others inflated from the same resource.
                rvChatLayoutBinding.footerInclude.llContainer.background.mutate()
            }
        }
        return MessageViewHolder(rvChatLayoutBinding)
    }


    /**
     * Replaces the blocked list's contents, drops every message whose connectionID matches any
     * blocked id, then redraws everything. For example, with blocked [a] and messages from a, b,
     * a, only b's message remains. Messages removed here are not restored if a user is later
     * unblocked.
     */
    fun updateBlockedUsers(list: java.util.ArrayList<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(list)
        for (id in blockedUserIds)
            alMessages.removeAll { it.connectionID.equals(id) }
        notifyDataSetChanged()
    }

    /**
     * Holds the binding inflated most recently, and it is read only inside onCreateViewHolder
     * before being handed to the new holder.
     */
    private lateinit var rvChatLayoutBinding: SharedIncludesBinding

}
