/*
 * Runs the chat panel of a live session. It builds a RecyclerView over the session's messages,
 * wires the text box, emoji popup, send and hand-raise buttons, and reacts to LiveData from
 * LiveSessionViewModel and ChatManager. Message updates from ChatManager refresh the list and then
 * either scroll to the bottom or add to an unread badge, using the shared flags userScrolledUp,
 * scrollPending and unreadCount. Session meta data (pinned message, private chat, blocked users,
 * hand raise) toggles panels and, through handRaised, chooses between the send and hand-raise
 * buttons. A draft is kept in ChatManager.tag across onPause and restored in onCreateView, and
 * onDestroy clears it.
 */
package app.liveroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.chat.ChatManager
import app.common.PlaceholderViewModel
import app.common.LiveSessionViewModel
import app.extensions.makeVisible
import app.extensions.setGone
import app.livechat.events.LiveChatNEvents
import app.ui.binding.ChatFragmentBinding
import app.util.DateTimeUtils
import app.util.Logger
import analytics.webengage.WebEngageCentralizedEvents
import live.events.StudentChatDisabledEvent
import live.events.StudentChatEnabledEvent
import chat.events.ChatClickEvent
import co.classplus.app.data.model.livesession.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.livesession.ui.session.HandRaiseStatus
import app.livesession.ChatAdapter
import co.classplus.app.utils.ViewUtils
import co.rios.app.R
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import app.livesession.model.MessageType

/**
 * Chat panel shown during a live session.
 */
class ChatFragment : Fragment() {

    /**
     * Inflated in onCreateView, and every helper below reads views through it, so none of them may
     * run before that point. handleHandRaiseEvent is the only method that checks isInitialized
     * first.
     */
    private lateinit var chatFragmentBinding: ChatFragmentBinding

    /** Scoped to the parent Activity. */
    private val sessionViewModelLazy = lazy {
        // Scoping to the Activity gives this fragment the same LiveSessionViewModel instance as
        // its host. The lazy wrapper defers requireActivity() until first use, after the fragment
        // is attached, because requireActivity() throws when there is no Activity.
        ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }
    /**
     * Delegates to the Lazy above, so every read after the first returns the same view model.
     */
    private val sessionViewModel: LiveSessionViewModel by sessionViewModelLazy

    /** Scoped to the parent Activity and bound to the layout. */
    private lateinit var chatViewModel: PlaceholderViewModel
    /**
     * Built in setUpEmojiPopup, which runs after setUpListeners. The emoji click listener reads it
     * only on a user tap, and by then it has been assigned.
     */
    private lateinit var emojiPopup: EmojiPopup
    /**
     * New messages that arrive while the reader is scrolled up. The scroll listener resets it to 0
     * once the last item is fully visible, and the badge shows "99+" above 99 (for example, 100
     * becomes "99+" and 7 stays "7").
     */
    private var unreadCount     : Int     = 0
    /**
     * Set when scrolling stops away from the last item. The message observer reads it to choose
     * between auto-scrolling and counting a new message as unread.
     */
    private var userScrolledUp  : Boolean = false
    /**
     * Set when the message observer starts a smooth scroll to the end. While it is true, the
     * scroll listener does not take the intermediate positions of that scroll as the user
     * scrolling up. It is cleared when the last item becomes fully visible.
     */
    private var scrollPending   : Boolean = false
    /**
     * Gate checked first in setSendOrHandRaiseVisible: while false, send is always shown. It is
     * raised by canRaiseHand() or isHandRaiseAllowed(), and cleared for a blocked user or when the
     * meta data turns hand raise off.
     */
    private var handRaised = false
    /**
     * False after an HR_REQ or HR_ACC status. applyMessagePanelLayout then gives the hand-raise
     * button zero padding so the request or cancel image fills it.
     */
    private var handRaiseVisible = true

    companion object {
        /**
         * Takes no arguments. All state comes from the Activity-scoped view models and the
         * ChatManager singleton.
         */
        fun newInstance() = ChatFragment()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before onCreateView binds it as the layout's viewState. Scoping it to
        // the Activity keeps it alive when this fragment's view is recreated.
        chatViewModel = ViewModelProvider(requireActivity())[PlaceholderViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.chat_fragment, container, false,
        )
        chatFragmentBinding.viewState = chatViewModel
        // Lets LiveData-backed expressions in the layout update while this fragment's lifecycle is
        // active.
        chatFragmentBinding.lifecycleOwner = this
        // The adapter is created first because the observers registered next call notify methods
        // on rvChat.adapter.
        setUpRecyclerView()
        observeChatState()
        // setUpListeners adds the TextWatcher before the draft is restored below, so the restored
        // text also updates the send icon, text colours and hand-raise choice.
        setUpListeners()
        setUpEmojiPopup()
        if (ChatManager.tag.isNotEmpty())
            // Restores the draft saved in onPause when the view is rebuilt within the same
            // fragment instance.
            chatFragmentBinding.messagePanel.etEmoji.setText(ChatManager.tag)
        // Applies the current meta data at once, so the pinned message, private-chat label and
        // adapter blocked list are correct before any observer delivers. In native chat this is
        // the only place meta data is applied.
        applyMetaData(sessionViewModel.currentMetaData())
        chatFragmentBinding.ivFifth.setOnClickListener {
            // The tag "ChatFragment" names the caller to the view model. Student input is switched
            // off only while the fragment is still added.
            sessionViewModel.closeChatFrom("ChatFragment")
            if (isAdded) sessionViewModel.setStudentInputAllowed(false)
        }
        observeBlockedState()

        return chatFragmentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatManager.tag = ""
    }

    override fun onPause() {
        super.onPause()
        // Only a non-empty draft is stored. An emptied box leaves any earlier ChatManager.tag in
        // place until onDestroy clears it.
        if (chatFragmentBinding.messagePanel.etEmoji.text?.isNotEmpty()!!)
            ChatManager.tag = chatFragmentBinding.messagePanel.etEmoji.text.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read more / read less toggle for the pinned message
        chatFragmentBinding.tvFourth.setOnClickListener {
            // The view's tag holds whether the pinned message is expanded. It starts as null,
            // which counts as collapsed, so the first tap expands to 4 scrollable lines and sets
            // the tag to true, and the next tap collapses to 1 line.
            if (chatFragmentBinding.tvFourth.tag as? Boolean == true) {
                chatFragmentBinding.tvFirst.movementMethod = null
                chatFragmentBinding.tvFirst.maxLines = 1
                chatFragmentBinding.tvFourth.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvFourth.tag  = false
            } else {
                // Lets a pinned message longer than 4 lines scroll inside the TextView.
                chatFragmentBinding.tvFirst.movementMethod = ScrollingMovementMethod()
                chatFragmentBinding.tvFirst.maxLines = 4
                chatFragmentBinding.tvFourth.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvFourth.tag  = true
            }
        }

        // Only tutors can clear the pin. They send an empty pinned message and hide the container
        // locally without waiting for the meta data to change.
        if (sessionViewModel.isTutor) {
            chatFragmentBinding.icClosePinnedMessage.makeVisible()
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                sessionViewModel.updatePinnedMessage("")
                chatFragmentBinding.containerPinnedChats.setGone()
            }
        } else {
            chatFragmentBinding.icClosePinnedMessage.setGone()
        }

        if (sessionViewModel.currentUser.isChatIntroShown) {
            // Once the intro has been seen, the view model stops reporting the first-time empty
            // state.
            sessionViewModel.isEmptyStateVisible = false
        }

        if (!sessionViewModel.isNativeChat) {
            // Meta-data observers are registered only for non-native chat.
            observeMetaDataLiveData()
        }
        // Runs after the intro flag above has been settled, because refreshEmptyState decides
        // between the intro and the plain empty view from that flag.
        refreshEmptyState()
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setUpRecyclerView() {
        chatFragmentBinding.rvChat.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
        // The adapter lists sessionViewModel.messages(). Pin options appear only for tutors, and
        // isModerator follows isNativeChat. isCurrentUser answers isMessageFromTutor by comparing
        // a sender id with the current user's id. The blocked ids start empty and are filled later
        // by updateAdapterBlockedList.
        chatFragmentBinding.rvChat.adapter = ChatAdapter(
            alMessages      = sessionViewModel.messages(),
            showPinOption   = sessionViewModel.isTutor,
            blockedUserIds  = ArrayList(),
            childFragmentManager = childFragmentManager,
            onChatOptionClick = ::handleChatAction,
            isMessageFromTutor = ::isCurrentUser,
            isModerator = sessionViewModel.isNativeChat
        )
        // Posting with a zero delay runs the scroll after the current frame's work, once the
        // RecyclerView has its adapter and can lay out. The target index comes from ChatManager's
        // message list.
        chatFragmentBinding.rvChat.postDelayed({
            chatFragmentBinding.rvChat.scrollToPosition(ChatManager.getInstance().getMessages().size - 1)
        }, 0)
    }

    private fun setUpEmojiPopup() {
        // The popup is anchored to the fragment root and types into etEmoji. The dismiss listener
        // restores the emoji icon when the popup closes in any way, not only through the button.
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root).setOnEmojiPopupDismissListener { resetEmojiIcon() }.build(chatFragmentBinding.messagePanel.etEmoji)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener {
            val btn = it as ImageButton
            Logger.info("@@", "setUpListeners: ")
            // The icon shows what the next tap will give: the keyboard icon while the popup is
            // closed, and the emoji icon when it is about to close. A student without input
            // permission gets input switched on by the first tap, and the popup opens only on a
            // later tap.
            if (sessionViewModel.isStudentInputAllowed || sessionViewModel.isTutor) {
                if (emojiPopup.isShowing) btn.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                else                btn.setImageResource(R.drawable.ic_keyboard)
                emojiPopup.toggle()
            } else {
                sessionViewModel.setStudentInputAllowed(true);
            }
        }

        // Ignored for tutors and whenever ChatManager's disabled flag is set. When enabled, the
        // panel gets a white background and the header is hidden, and the hand-raise choice is
        // recomputed from the current meta data. When disabled, it gets a rounded background and
        // visible header, and send is forced in place of hand raise. The panel sizes then follow
        // isEnabled.
        sessionViewModel.chatEnabledLiveData().observe(viewLifecycleOwner) { isEnabled ->
            if (isAdded && !sessionViewModel.isTutor && !ChatManager.getInstance().getChatDisabledFlag().get()) {
                if (isEnabled) {
                    // Clears the background drawable before the colour is set, so the
                    // rounded-corner resource from the disabled branch does not remain.
                    chatFragmentBinding.llThird.setBackgroundResource(0)
                    context?.let { ctx ->
                        chatFragmentBinding.llThird.setBackgroundColor(
                            ContextCompat.getColor(ctx, com.otpless.R.color.white)
                        )
                    }
                    chatFragmentBinding.clHeader.setGone()
                    chatFragmentBinding.view3.setGone()
                    updateHandRaise(sessionViewModel.currentMetaData().handRaise)
                } else {
                    chatFragmentBinding.llThird.setBackgroundColor(0)
                    chatFragmentBinding.llThird.setBackgroundResource(R.drawable.less_rounded_corners)
                    chatFragmentBinding.clHeader.makeVisible()
                    chatFragmentBinding.view3.makeVisible()
                    setSendOrHandRaiseVisible(false)
                }
                applyMessagePanelLayout(isEnabled)
            }
        }

        if (!sessionViewModel.isNativeChat) {
            // Hand-raise status is observed only for non-native chat.
            sessionViewModel.handRaiseStatusLiveData().observe(viewLifecycleOwner) { status ->
                handleHandRaiseEvent(status)
            }
        }

        // Runs on every scroll-state change and compares the last fully visible position with
        // ChatManager's last index. With 10 messages, position 9 counts as the bottom: the badge
        // and back button are hidden and all three scroll fields reset. Position 6, with no
        // auto-scroll pending, shows the back button and marks the reader as scrolled up.
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    // Gives RecyclerView.NO_POSITION (-1) when no item is fully visible. With an
                    // empty list, size - 1 is also -1, so that case takes the bottom branch.
                    val visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition()
                    Log.e("Current position is", visibleItemCount.toString())
                    if ((ChatManager.getInstance().getMessages().size - 1) == visibleItemCount) {
                        chatFragmentBinding.backButton.visibility = View.GONE
                        chatFragmentBinding.tvSecond.visibility = View.GONE
                        userScrolledUp = false
                        scrollPending = false
                        unreadCount = 0
                    } else if (visibleItemCount < ChatManager.getInstance().getMessages().size && !scrollPending) {
                        chatFragmentBinding.backButton.visibility = View.VISIBLE
                        userScrolledUp = true
                    }
                }
            }
        })

        // Apply the current disabled state right away
        ChatManager.getInstance().getChatDisabledLiveData().value?.let {
            // A null value, meaning nothing has been posted yet, skips this step. The value is
            // passed through as setInputEnabled's isDisabled argument.
            setInputEnabled(it)
        }

        chatFragmentBinding.messagePanel.etEmoji.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty box shows the active send icon and dark text, and an empty one shows
                // the disabled icon and grey text. The colours are skipped if the fragment has no
                // context.
                if (s?.length!! > 0) {
                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_active)
                    context?.let { ctx ->
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(ContextCompat.getColor(ctx, R.color.color_0A1629))
                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(ContextCompat.getColor(ctx, R.color.color_0A1629))
                    }
                } else {
                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let { ctx ->
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(ContextCompat.getColor(ctx, R.color.colorGray))
                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(ContextCompat.getColor(ctx, R.color.colorSecondaryText))
                    }
                }
                // Hand raise can replace send only while the box is empty, so every edit
                // re-evaluates that choice.
                setSendOrHandRaiseVisible(s.isEmpty())
            }
        })

        // Tutor-only label: it is shown while the tutor chat toggle is inactive and hidden while
        // it is active.
        sessionViewModel.tutorChatToggleLiveData().observe(viewLifecycleOwner) { isActive ->
            if (sessionViewModel.isTutor) {
                if (isActive) {
                    chatFragmentBinding.containerTutorChatLabel.setGone()
                } else {
                    chatFragmentBinding.containerTutorChatLabel.makeVisible()
                }
            }
        }

        chatFragmentBinding.messagePanel.ibSend.setOnClickListener {
            // Trimmed text is sent, so a message of only spaces sends nothing. The box is still
            // cleared below.
            val message = chatFragmentBinding.messagePanel.etEmoji.text.toString().trim()
            if (message.isNotEmpty()) {
                // Called from a click listener already on the main thread, so runOnUiThread runs
                // the block at once.
                requireActivity().runOnUiThread {
                    if (sessionViewModel.isNativeChat) {
                        ChatManager.getInstance().sendChatMessage(message)
                    }
                    else {
                        // Non-native chat builds an outgoing Messages object with empty ids. The
                        // message is sent privately when either the session is a private-chat
                        // session or the meta data marks private chat. The last argument passes
                        // whether the sender is a tutor.
                        LiveChatNEvents.sendChatMessage(
                            Messages("", message, "", MessageType.OUTGOING_MESSAGE.ordinal, "", false),
                            sessionViewModel.isPcSession() || sessionViewModel.currentMetaData().privateChat,
                            sessionViewModel.isTutor
                        )
                    }
                }
            }
            // Clearing the box triggers the TextWatcher, which switches back to the disabled send
            // icon and may bring back the hand-raise button.
            chatFragmentBinding.messagePanel.etEmoji.setText("")
        }

        chatFragmentBinding.backButton.setOnClickListener {
            // Jumps without animation to ChatManager's last message.
            chatFragmentBinding.rvChat.scrollToPosition(ChatManager.getInstance().getMessages().size - 1)
        }

        // A double tap and a single tap both report a chat tap to the view model. A single tap
        // also grants a student input, unless ChatManager's disabled flag is set.
        val doubleTapListener = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                Logger.info("@@LiveSessionActivity", "onDoubleTap: " + e.action)
                sessionViewModel.onChatTapped("ChatFragment")
                return true
            }
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                sessionViewModel.onChatTapped("ChatFragment")
                if (!sessionViewModel.isTutor && !ChatManager.getInstance().getChatDisabledFlag().get()) {
                    sessionViewModel.setStudentInputAllowed(true)
                }
                return super.onSingleTapUp(e)
            }
        })

        // Returns the detector's result. When it is true, as on the second tap of a double tap,
        // the EditText does not receive that event.
        chatFragmentBinding.messagePanel.etEmoji.setOnTouchListener { _, event ->
            doubleTapListener.onTouchEvent(event)
        }

        // Dismisses the intro and shows the message panel and the empty view. The empty view is
        // hidden again when messages exist: with 0 messages it stays visible, and with 3 it is
        // hidden.
        chatFragmentBinding.llGotItParent.marksText.setOnClickListener {
            chatFragmentBinding.llGotItParent.root.setGone()
            chatFragmentBinding.messagePanel.root.makeVisible()
            chatFragmentBinding.llLiveClassEmpty.makeVisible()
            chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
            if (ChatManager.getInstance().getMessages().size > 0) {
                chatFragmentBinding.llLiveClassEmpty.setGone()
            }
            sessionViewModel.isEmptyStateVisible = false
        }

        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener {
            // The hand raise itself goes through setHandRaisePending(false). An analytics event
            // carrying the student's id is then fired.
            sessionViewModel.setHandRaisePending(false)
            val eventParams = hashMapOf<String, Any>(
                "student_id" to sessionViewModel.currentUser.id
            )
            WebEngageCentralizedEvents.fireWebEngageEvent(
                "live_class_hand_raise",
                eventParams,
                requireContext()
            )
        }
    }

    // ── Observers ─────────────────────────────────────────────────────────────

    /** Observes pinned message, private chat, chat toggle, blocked users and hand raise from the session meta data. */
    private fun observeMetaDataLiveData() {
        // Change notifications are applied through postMetaDataUpdate, on the main looper.
        sessionViewModel.metaDataChangedLiveData().observe(viewLifecycleOwner) {
            postMetaDataUpdate(it)
        }
        // The pin time is shown as-is when it contains "AM" or "PM". Otherwise it must be a
        // numeric millisecond string, for example "90000", which is formatted with
        // DateTimeUtils.timeFormat; toLong throws on anything else. An empty pin message hides the
        // pinned container.
        sessionViewModel.metaDataLiveData().observe(viewLifecycleOwner) { hmsMetaDataValues ->
            hmsMetaDataValues?.pin?.let { pin ->
                if (pin.message.isNotEmpty()) {
                    chatFragmentBinding.title = pin.message
                    if (pin.time.contains("PM") || pin.time.contains("AM")) {
                        chatFragmentBinding.subtitle = pin.time
                    } else {
                        chatFragmentBinding.subtitle = DateTimeUtils.formatMillisWith(
                            pin.time.toLong(),
                            DateTimeUtils.timeFormat
                        )
                    }
                    chatFragmentBinding.tvTimeStamp.makeVisible()
                    chatFragmentBinding.containerPinnedChats.makeVisible()
                } else {
                    chatFragmentBinding.containerPinnedChats.setGone()
                }
            }
            // An existing private-chat session keeps the flag and the student label. Otherwise the
            // flag follows privateChat, and a null value leaves the flag and label untouched.
            if(sessionViewModel.isPcSession()) {
                Logger.info(
                    "ChatFragment",
                    "observeChangeInSessionMetaDataValues: pcSession true"
                )
                sessionViewModel.setPcSession(true);
                chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                chatFragmentBinding.tvPrivateChatLabel.text =
                    getString(R.string.private_chat_label_text_for_student)
            } else {
                Logger.info(
                    "##",
                    "observeChangeInSessionMetaDataValues: pcSession false"
                )
                if (hmsMetaDataValues != null) {
                    if (hmsMetaDataValues.privateChat) {
                        sessionViewModel.setPcSession(true)
                        chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                        chatFragmentBinding.tvPrivateChatLabel.text =
                            getString(R.string.private_chat_label_text_for_student)
                    } else {
                        sessionViewModel.setPcSession(false);
                        chatFragmentBinding.containerPrivateChatLabel.setGone()
                    }
                }
            }
            // A null meta data value stops here; the remaining steps need its fields.
            if (hmsMetaDataValues == null) return@observe
            var chatEnabled = hmsMetaDataValues.chat
            // For students only, the chat on/off flag is forwarded as an enabled or disabled event
            // on ChatManager's event bus.
            if(!this.sessionViewModel.isTutor) {
                if(chatEnabled) {
                    ChatManager.getInstance().getEventBus().send(StudentChatEnabledEvent())
                } else {
                    ChatManager.getInstance()
                        .getEventBus().send(StudentChatDisabledEvent())
                }
            }
            // Blocked ids are compared as strings with the current user's id. A blocked user sees
            // the blocked panel and loses hand raise. Otherwise either the got-it prompt or the
            // message panel is shown, and handRaised is only ever raised here, never cleared.
            hmsMetaDataValues.blocked?.let {
                if (it.contains(sessionViewModel.currentUser.id.toString())) {
                    // user blocked
                    chatFragmentBinding.blockedPanel.root.makeVisible()
                    chatFragmentBinding.messagePanel.root.setGone()
                    handRaised = false
                    chatFragmentBinding.llGotItParent.root.setGone()
                } else {
                    chatFragmentBinding.blockedPanel.root.setGone()
                    if (sessionViewModel.isGotItRequired()) {
                        chatFragmentBinding.messagePanel.root.setGone()
                        chatFragmentBinding.llGotItParent.root.makeVisible()
                    } else {
                        chatFragmentBinding.messagePanel.root.makeVisible()
                        chatFragmentBinding.llGotItParent.root.setGone()
                    }
                    if (sessionViewModel.canRaiseHand()) {
                        handRaised = true
                    }
                }
                // allowBlocked is true exactly when the current user is not in the blocked list.
                setSendOrHandRaiseVisible(!it.contains(sessionViewModel.currentUser.id.toString()))
                // Passes ChatManager's disabled flag as setInputEnabled's isDisabled argument.
                if (ChatManager.getInstance().getChatDisabledFlag().get()) {
                    setInputEnabled(true)
                } else {
                    setInputEnabled(false)
                }
                updateAdapterBlockedList(it)
            }
            // Runs whether or not a blocked list was present.
            updateHandRaise(hmsMetaDataValues.handRaise)
        }
    }

    private fun observeChatState() {
        // The posted value means "disabled" and is passed as such.
        ChatManager.getInstance().getChatDisabledLiveData().observe(viewLifecycleOwner) { isDisabled ->
            if (isAdded) setInputEnabled(isDisabled)
        }

        // true means a message was inserted and false means one was removed. The empty state is
        // refreshed first, so the list becomes visible before it is notified.
        ChatManager.getInstance().getMessageUpdates().observe(viewLifecycleOwner) { inserted ->
            if (isAdded) refreshEmptyState()
            if (inserted) {
                requireActivity().runOnUiThread {
                    // Messages added close together reach this observer once (postValue keeps
                    // only the last value), so the whole list is refreshed, not one position.
                    chatFragmentBinding.rvChat.adapter?.notifyDataSetChanged()
                    if (userScrolledUp) {
                        unreadCount++
                        val display = if (unreadCount > 99) "99+" else unreadCount.toString()
                        chatFragmentBinding.tvSecond.text = display
                        chatFragmentBinding.tvSecond.visibility = View.VISIBLE
                    } else {
                        // Marks the smooth scroll as an auto-scroll so the scroll listener does
                        // not flag the reader as scrolled up. The toIndex check skips the scroll
                        // when the list is empty.
                        scrollPending = true
                        val toIndex = ChatManager.getInstance().getMessages().size - 1
                        if (toIndex >= 0) chatFragmentBinding.rvChat.smoothScrollToPosition(toIndex)
                    }
                }
            } else {
                requireActivity().runOnUiThread {
                    // The index must be the removed row's position in the adapter's list, as
                    // reported by ChatManager.
                    chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(
                        ChatManager.getInstance().getRemovedIndex()
                    )
                }
            }
        }
    }

    private fun observeBlockedState() {
        // Applies only to students who are not blocked, so a blocked user's panel is left as the
        // meta data set it. When chat is disabled, the blocked panel is reused with the "chat
        // disabled" title and the message panel is hidden.
        ChatManager.getInstance().getChatEnabled().observe(viewLifecycleOwner) { isEnabled ->
            if (!sessionViewModel.isTutor && !sessionViewModel.isUserBlocked(sessionViewModel.currentUser.id.toString())) {
                if (isEnabled) {
                    chatFragmentBinding.blockedPanel.root.setGone()
                    chatFragmentBinding.messagePanel.root.makeVisible()
                } else {
                    chatFragmentBinding.blockedPanel.root.makeVisible()
                    chatFragmentBinding.blockedPanel.titleText.text =
                        getString(R.string.chat_disabled)
                    chatFragmentBinding.messagePanel.root.setGone()
                }
            }
        }
    }

    // ── Meta data ─────────────────────────────────────────────────────────────

    private fun postMetaDataUpdate(hmsMetaDataValues: HMSMetaDataValues) {
        // Meta-data changes may arrive off the main thread, so they are applied on the main
        // looper, unless the chat's view is gone by then (the room closed).
        Handler(Looper.getMainLooper()).post { if (view != null) applyMetaData(hmsMetaDataValues) }
    }

    /** Applies the pinned message, private chat label and blocked users from the meta data. */
    private fun applyMetaData(hmsMetaDataValues: HMSMetaDataValues) {
        // Follows the same pin-time rules as the meta-data observer. Unlike the observer,
        // privateChat here sets the session flag both ways and uses the tutor label text.
        hmsMetaDataValues.pin?.let { pin ->
            if (pin.message.isNotEmpty()) {
                chatFragmentBinding.title = pin.message
                if (pin.time.contains("PM") || pin.time.contains("AM")) {
                    chatFragmentBinding.subtitle = pin.time
                } else {
                    chatFragmentBinding.subtitle = DateTimeUtils.formatMillisWith(
                        pin.time.toLong(),
                        DateTimeUtils.timeFormat
                    )
                }
                chatFragmentBinding.tvTimeStamp.makeVisible()
                chatFragmentBinding.containerPinnedChats.makeVisible()
            } else {
                chatFragmentBinding.containerPinnedChats.setGone()
            }
        }
        if (hmsMetaDataValues.privateChat) {
            sessionViewModel.setPcSession(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            sessionViewModel.setPcSession(false)
            chatFragmentBinding.containerPrivateChatLabel.setGone()
        }
        // Only the adapter's blocked list is updated here. Panels and the hand-raise state are
        // left to the observer.
        hmsMetaDataValues.blocked?.let {
            updateAdapterBlockedList(it)
        }
        // Runs after the privateChat branch, so whenever isPcSession() reports true, the label
        // ends visible with the tutor text.
        if (sessionViewModel.isPcSession()) {
            Logger.info(
                "ChatFragment",
                "observeChangeInSessionMetaDataValues: pcSession true"
            )
            sessionViewModel.setPcSession(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    // ── Action handlers ───────────────────────────────────────────────────────

    /** Handles pin and block actions coming from the chat adapter. */
    private fun handleChatAction(action: ChatClickEvent) {
        // A when statement, so any other ChatClickEvent subtype is ignored.
        when (action) {
            is ChatClickEvent.PinChatClickEvent     ->
                sessionViewModel.updatePinnedMessage(action.pinnedMessage)
            is ChatClickEvent.BlockUserClickEvent   ->
                sessionViewModel.updateBlockedUser(action.userId, action.userName)
        }
    }

    private fun isCurrentUser(userId: String): Boolean {
        // Passed to the adapter as isMessageFromTutor. The id is compared in its string form.
        return userId == sessionViewModel.currentUser.id.toString()
    }

    // ── Input / layout helpers ────────────────────────────────────────────────

    private fun setInputEnabled(isDisabled: Boolean) {
        // The argument means "disabled". Tutors are never affected. Disabling removes the cursor
        // and soft keyboard and disables send. Enabling applies only to users not blocked, so a
        // blocked user keeps whatever state was set before.
        if (!sessionViewModel.isTutor) {
            if (isDisabled) {
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = false
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = false
                chatFragmentBinding.messagePanel.ibSend.isEnabled = false
                // Setting a click listener makes the view clickable again, which lets a tap on the
                // disabled box reach showChatDisabledToast.
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener { showChatDisabledToast() }
            } else {
                if (!sessionViewModel.isUserBlocked(sessionViewModel.currentUser.id.toString())) {
                    chatFragmentBinding.messagePanel.ibEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = true
                    chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = true
                    chatFragmentBinding.messagePanel.ibSend.isEnabled = true
                    // Removes the toast listener. The box stays clickable from the line above.
                    chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)
                }
            }
        }
    }

    private fun showChatDisabledToast() {val text = resources.getString(R.string.chat_disabled)
        // Shows the chat-disabled message for a short duration.
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** Shows the hand raise button instead of send when the input is empty and raising a hand is allowed. */
    private fun setSendOrHandRaiseVisible(allowBlocked: Boolean) {
        // Hand raise replaces send only when all of these hold: handRaised is true, student input
        // is allowed, the box is empty, allowBlocked is true and canRaiseHand() is true. For
        // example, with everything true but allowBlocked false, send is shown.
        if (handRaised && sessionViewModel.isStudentInputAllowed) {
            val isBlank = chatFragmentBinding.messagePanel.etEmoji.text.toString().isEmpty()
            if (isBlank && allowBlocked && sessionViewModel.canRaiseHand()) {
                // Send hidden, hand raise shown
                chatFragmentBinding.messagePanel.ibSend.setGone()
                chatFragmentBinding.messagePanel.ibHandRaise.makeVisible()
            } else {
                // Send shown, hand raise hidden
                chatFragmentBinding.messagePanel.ibSend.makeVisible()
                chatFragmentBinding.messagePanel.ibHandRaise.setGone()
            }
        } else {
            chatFragmentBinding.messagePanel.ibSend.makeVisible()
            chatFragmentBinding.messagePanel.ibHandRaise.setGone()
        }
    }

    private fun updateHandRaise(handRaise: Boolean) {
        // The visibility call runs before handRaised is updated, so it still sees the old value.
        // Starting from handRaised false with handRaise true, send stays visible here, handRaised
        // becomes true, and the next text change can show hand raise.
        if (handRaise) {
            setSendOrHandRaiseVisible(true)
        } else {
            setSendOrHandRaiseVisible(sessionViewModel.isHandRaiseAllowed())
        }
        handRaised = sessionViewModel.isHandRaiseAllowed() || handRaise
    }

    private fun updateAdapterBlockedList(blockedUIDs: List<String>) {
        // The type check also excludes a null adapter. The list is copied into a new ArrayList
        // before being handed over.
        if (chatFragmentBinding.rvChat.adapter != null &&
            chatFragmentBinding.rvChat.adapter is ChatAdapter) {
            (chatFragmentBinding.rvChat.adapter as ChatAdapter).updateBlockedUsers(ArrayList(blockedUIDs))
        }
    }

    private fun setSquareSize(view: View, sizePx: Int) {
        // The view must already have layout params. Assigning them back makes the view lay out
        // again with the new width and height.
        val layoutParams = view.layoutParams
        layoutParams.height = sizePx
        layoutParams.width = sizePx
        view.layoutParams = layoutParams
    }

    private fun setPaddingAll(view: View, paddingPx: Int) {
        // Uses the same padding value on all four sides.
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    private fun handleHandRaiseEvent(status: HandRaiseStatus) {
        // Status can arrive before the view is built, so nothing is drawn until the binding
        // exists.
        if (!this::chatFragmentBinding.isInitialized) return

        var shouldShowHandRaise = true
        when (status) {
            // While a request is pending, Glide loads the student hand-raise image with no padding
            // or background, and handRaiseVisible becomes false.
            HandRaiseStatus.HR_REQ -> {
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f))

                Glide.with(requireContext())
                    .load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null

                shouldShowHandRaise = false
            }

            // Once the request is accepted, the button shows the cancel image, again with no
            // padding or background.
            HandRaiseStatus.HR_ACC -> {
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f))

                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hand_raise_cancel)
                )
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                shouldShowHandRaise = false
            }

            else -> {
                // For any other status, hand raise is switched off locally when the meta data no
                // longer allows it. The button then gets back its 12dp padding, blue rounded
                // background and default icon, and handRaiseVisible stays true.
                if (!sessionViewModel.currentMetaData().handRaise) {
                    sessionViewModel.setHandRaiseActive(false)
                    handRaised = false
                    updateHandRaise(false)
                }
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(12f))

                chatFragmentBinding.messagePanel.ibHandRaise.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.liveclass_bg_rounded_blue
                )
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_liveclass_hand_raise)
                )
            }
        }
        handRaiseVisible = shouldShowHandRaise
    }

    private fun refreshEmptyState() {
        // With messages, the list is shown. With none, the first call for a user who has not seen
        // the intro marks it as seen and shows the intro; tutors get the message panel instead of
        // the got-it prompt. Any later empty state shows the plain empty view.
        val count = sessionViewModel.messages().size
        if (count > 0) {
            chatFragmentBinding.rvChat.makeVisible()
            chatFragmentBinding.llLiveClassEmpty.setGone()
            chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
        } else {
            if (!sessionViewModel.currentUser.isChatIntroShown) {
                // Written here, so the intro appears only once for the current user object.
                sessionViewModel.currentUser.isChatIntroShown = true
                sessionViewModel.isEmptyStateVisible = true
                chatFragmentBinding.rvChat.setGone()
                chatFragmentBinding.llLiveClassEmpty.setGone()
                if (sessionViewModel.isTutor) {
                    chatFragmentBinding.messagePanel.root.makeVisible()
                    chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
                    chatFragmentBinding.llGotItParent.root.setGone()
                } else {
                    chatFragmentBinding.messagePanel.root.setGone()
                    chatFragmentBinding.llLiveClassFirstEmptyCase.makeVisible()
                    chatFragmentBinding.llGotItParent.root.makeVisible()
                }
            } else {
                chatFragmentBinding.rvChat.setGone()
                chatFragmentBinding.llLiveClassEmpty.makeVisible()
                chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
            }
        }
    }

    private fun applyMessagePanelLayout(reduceMargins: Boolean) {
        val horizontalMargin: Int
        val buttonSize: Int
        val buttonPadding: Int
        val textSize: Float

        // The argument is the chat-enabled value. true gives 16dp panel padding, 48dp buttons,
        // 12dp button padding and 16sp text. false gives 8dp, 32dp, 8.5dp and 12sp.
        if (reduceMargins) {
            horizontalMargin = ViewUtils.dpToPx(16f)
            buttonSize = ViewUtils.dpToPx(48f)
            buttonPadding = ViewUtils.dpToPx(12f)
            textSize = 16f
        } else {
            horizontalMargin = ViewUtils.dpToPx(8f)
            buttonSize = ViewUtils.dpToPx(32f)
            buttonPadding = ViewUtils.dpToPx(8.5f)
            textSize = 12f
        }

        setSquareSize(chatFragmentBinding.messagePanel.ibEmoji, buttonSize)
        setSquareSize(chatFragmentBinding.messagePanel.ibSend, buttonSize)
        setSquareSize(chatFragmentBinding.messagePanel.ibHandRaise, buttonSize)
        // horizontalMargin is applied as padding on all four sides of llMessageParent.
        setPaddingAll(chatFragmentBinding.messagePanel.llMessageParent, horizontalMargin)

        setPaddingAll(chatFragmentBinding.messagePanel.ibEmoji, buttonPadding)
        // Keeps zero padding while a hand-raise request or acceptance image is displayed.
        if (handRaiseVisible) {
            setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, buttonPadding)
        } else {
            setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f))
        }
        // The size is set in sp, so it scales with the user's font setting.
        chatFragmentBinding.messagePanel.etEmoji.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize,
        )
    }

    /** Reset the EmojiPopup keyboard icon to the emoji icon after dismiss. */
    private fun resetEmojiIcon() {
        // Called from the popup's dismiss listener, so the button shows the emoji icon whenever
        // the popup is closed.
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }
}
