/*
 * Keeps the client side of a live class session over a Socket.IO connection. It opens the socket,
 * registers listeners for the tutor or the student role, and turns incoming payloads into chat
 * messages, participant lists, counts and bus events. Incoming JSON is parsed with Gson and
 * matched against the session id from initSession, then written to shared state (the message list,
 * the tutor's participant list or the student-side id set) and published through LiveData and the
 * EventBus. Outgoing actions serialize model objects to JSONObject and emit them on the same
 * socket. Call initSession before initSocketConnection, and both before any emitting method,
 * because sessionId and socket are lateinit.
 */
package app.chat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util.DateTimeUtils
import app.util.Logger

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.livesession.ClassEnded
import co.classplus.app.data.model.livesession.ClassStarted
import co.classplus.app.data.model.livesession.EmitMessageDetails
import co.classplus.app.data.model.livesession.EndClass
import co.classplus.app.data.model.livesession.Events
import co.classplus.app.data.model.livesession.JoinSession
import co.classplus.app.data.model.livesession.LiveConversationDetails
import co.classplus.app.data.model.livesession.LiveSessionSocketCommonMessage
import co.classplus.app.data.model.livesession.LiveSessionSocketEmitMessage
import co.classplus.app.data.model.livesession.LiveSessionSocketMessage
import co.classplus.app.data.model.livesession.Messages
import co.classplus.app.data.model.livesession.RoomParticipants
import co.classplus.app.data.model.livesession.SendNewMessage
import co.classplus.app.data.model.livesession.SessionDetails
import co.classplus.app.data.model.livesession.SubmitPollData
import co.classplus.app.data.model.livesession.User
import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.data.model.hms.HmsStudentMetaData
import co.rios.aeqhq.R

import com.google.gson.Gson

import app.common.LiveSessionViewModel

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import app.livesession.model.MessageType

import app.config.AppEnvironment

import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

import live.hms.video.sdk.models.HMSPeer

import org.json.JSONArray
import org.json.JSONObject

import live.events.AudioDisabledEvent
import live.events.AudioEnabledEvent
import live.events.ClassEndedEvent
import live.events.ErrorEvent
import live.events.EventBus
import live.events.HandRaiseAcceptedEvent
import live.events.LiveSessionEndedEvent
import live.events.ParticipantCountEvent
import live.events.PollCreatedEvent
import live.events.PollResultsEvent
import live.events.SessionDetailsEvent
import live.events.StreamStartedEvent
import live.events.StudentChatDisabledEvent
import live.events.StudentChatEnabledEvent
import live.events.StudentMutedEvent
import live.events.ChatEventReceivedEvent
import live.events.VideoDisabledEvent
import live.events.VideoEnabledEvent

/**
 * Holds one session's chat and participant state behind a process-wide instance from getInstance.
 * Socket callbacks mutate the lists here and publish with postValue, which LiveData accepts from a
 * background thread and delivers later on the main thread.
 */
@SuppressLint("All")
class ChatManager {

    /**
     * Set by initSession. Every handler compares payload session ids against it, so reading it
     * before initSession throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionId: String
    /**
     * Filled from a session_details or class_started payload; endClass reads it and throws if
     * neither has arrived yet.
     */
    private lateinit var streamKey: String
    /**
     * Set true by acceptStudent and false by rejectStudent when its option is not 96; read through
     * isHandRaiseActive.
     */
    private var handRaiseActive: Boolean = false
    /**
     * Tutor-side participant list. It is a copy-on-write list, so each add, remove or swap copies
     * the backing array, and getRoomParticipants hands out this same live list.
     */
    private val roomParticipants: CopyOnWriteArrayList<RoomParticipants> = CopyOnWriteArrayList()
    /**
     * Posted with roomParticipants.size on the tutor side and with studentIds.size on the student
     * side, so its meaning depends on isTutor.
     */
    private val participantCount = MutableLiveData<Int>()

    init {
        MutableLiveData<Any>()
    }

    /**
     * Mirrors participantCount through setStudentCount after each join, leave or roster update.
     */
    private val studentCount = MutableLiveData<Int>()
    private var eventBus: EventBus = EventBus()
    private lateinit var socket: Socket
    /**
     * Replaced in initSocketConnection by a random 13-digit value; it is sent with outgoing
     * messages and events and compared against incoming event connection ids to tell this client's
     * own events apart.
     */
    private var connectionId: String = "-412312412312"
    private val gson = Gson()
    /**
     * Ordered chat list that the handlers append to and remove from; setMessages swaps in the
     * caller's list object itself, so both sides then share one list.
     */
    private var messages = arrayListOf<Messages>()
    /**
     * Posted true after an add or in-place update and false after a removal; on false, observers
     * can read getRemovedIndex for the slot that went away.
     */
    private var messageUpdates = MutableLiveData<Boolean>()
    /**
     * Starts at 0, so the "value != null" checks before incrementing pass unless someone posts
     * null.
     */
    private var unreadCount = MutableLiveData<Int>(0)
    /**
     * Holds true when student chat is disabled: it is posted with !isAllowed, isChatDisabled or
     * !chatStatus, and getChatDisabledLiveData exposes it.
     */
    private var chatAllowed = MutableLiveData<Boolean>()
    /**
     * Set alongside chatAllowed so the same flag can be read at once, while the posted LiveData
     * value arrives only after the main thread runs.
     */
    private val chatDisabled: AtomicBoolean = AtomicBoolean(false)

    init {
        MutableLiveData<Any>()
    }

    /**
     * Created in onConnect and cleared of callbacks in disconnectSocket.
     */
    private var pingHandler: Handler? = null
    private var initialized: Boolean = false
    /**
     * When false, disconnectSocket nulls the shared instance so the next getInstance builds a
     * fresh one with empty state.
     */
    private var retainInstance: Boolean = false
    /**
     * Sender ids are compared against this to split incoming from own messages; 0 until
     * initSession runs.
     */
    private var localUserId: Int = 0
    /**
     * Sent in outgoing Events and checked against 0 or 1 in handleEvents to pick which role reacts
     * to an event type.
     */
    private var userType: Int = 1
    private var userName = ""
    private var authToken: String? = null
    /**
     * Chooses which participant id field matching uses (getUniqueID when true, getHmsUniqueID when
     * false) and, when false, lets addMessage bump the unread count.
     */
    private var useConnectionId = false
    private val chatEnabled = MutableLiveData<Boolean>()
    /**
     * Incremented on a student-side join and decremented on a student-side leave.
     */
    private var viewerCount: Int = 2
    /**
     * Student-side roster of other users' ids; being a set, a repeated join of the same id does
     * not raise the count.
     */
    private val studentIds = hashSetOf<String>()
    /**
     * Index of the most recent message removed by updateUnreadCount, rejectStudent or
     * removeRaisedHand.
     */
    private var removedIndex: Int = 0
    /**
     * Set by initSession; selects the listener set in initSocketConnection and the roster kept on
     * joins and leaves.
     */
    private var isTutor: Boolean = false

    companion object {
        private var instance: ChatManager? = null
        /**
         * Creates the instance on first use and after disconnectSocket has cleared it; later calls
         * return the same object until then.
         */
        fun getInstance(): ChatManager {
            if (instance == null) {
                synchronized(ChatManager::class) {
                    instance = ChatManager()
                }
            }
            return instance!!
        }

        var tag: String = ""
        /**
         * Lives in the companion, so it outlives a ChatManager that disconnectSocket discards;
         * handleEvents maps a connection id to messages.size after a hand-raise event.
         */
        val handRaiseIndexes: LinkedHashMap<String, Int> = linkedMapOf()
    }

    fun getConnectionId(): String {
        return connectionId
    }


    /**
     * Returns the flag object itself, so callers see later set calls without asking again.
     */
    fun getChatDisabledFlag(): AtomicBoolean {
        return chatDisabled
    }

    fun clearUnreadCount() {
        unreadCount.postValue(0)
    }

    /**
     * Handles one update_chat payload. A message for this session from another user becomes an
     * INCOMING_MESSAGE entry; own messages and other sessions' messages are dropped. For example,
     * with sessionId "s1" and localUserId 7, a payload from user 9 in "s1" is added and unread
     * goes from n to n+1.
     */
    private fun handleSendNewMessage(chatManager: ChatManager, os: Array<out Any?>) {
        val newMessage = chatManager.gson.fromJson(os[0].toString(), SendNewMessage::class.java)
        if (newMessage.getSessionId() == chatManager.sessionId && newMessage.getUser().getId() != chatManager.localUserId) {
            val incomingType = MessageType.INCOMING_MESSAGE
            val txtMsg = Messages(newMessage.getUser().getName(), newMessage.getMessage(), newMessage.getSent_at(), incomingType.ordinal, chatManager.localUserId.toString(), false, newMessage.getUser().getImageUrl())
            chatManager.addMessage(txtMsg)
            val unreadCount = chatManager.getUnreadCount().value
            if (unreadCount != null) {
                chatManager.updateUnreadCount(unreadCount + 1, incomingType.ordinal, newMessage.getUser().getId().toString(), false)
            }
        }
    }

    /**
     * Listeners are kept in fields so disconnectSocket can pass the very same references to
     * socket.off.
     */
    private val onUpdateChatListener = Emitter.Listener { os ->
        handleSendNewMessage(this, os)
    }


    private val onEndLiveListener = Emitter.Listener { os ->
        handleTutorEndLiveSession(this, os)
    }

    /**
     * Logs the first argument, which throws ArrayIndexOutOfBoundsException if the event carries
     * none, then posts ClassEndedEvent.
     */
    private fun handleTutorEndLiveSession(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onTutorEndLiveSession:")
        Logger.debug("##ChatManager", "onTutorEndLiveSession: " + os.size + "; " + os[0])
        chatManager.eventBus.send(ClassEndedEvent())
    }

    private val onTutorAudioListener = Emitter.Listener { os ->
        handleTutorAudioStatus(this, os)
    }

    private fun handleTutorAudioStatus(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onTutorAudioStatusUpdate:")
        Logger.debug("##ChatManager", "onTutorAudioStatusUpdate: " + os.size + "; " + os[0])
        // The payload's value field carries the status; updateAudioStatus treats 1 as on.
        val data = chatManager.gson.fromJson(os[0].toString(), LiveSessionSocketCommonMessage::class.java)
        val audioStatus = data.getValue()
        chatManager.updateAudioStatus(audioStatus)
    }

    /**
     * Value 1 sends AudioEnabledEvent; 0 or any other number sends AudioDisabledEvent.
     */
    fun updateAudioStatus(audioStatus: Int) {
        if (audioStatus == 1) {
            eventBus.send(AudioEnabledEvent())
        } else {
            eventBus.send(AudioDisabledEvent())
        }
    }

    fun getMessageUpdates(): LiveData<Boolean> {
        return messageUpdates
    }

    private val onChatMessagesListener = Emitter.Listener { os ->
        handleChatMessages(this, os)
    }

    private val onSessionDetailsListener = Emitter.Listener { os ->
        handleSessionDetails(this, os)
    }

    /**
     * Handles a chat_msgs batch. The first argument must be a JSON array, else JSONArray throws;
     * each element is parsed on its own and sorted by sender into incoming or outgoing entries for
     * this session.
     */
    private fun handleChatMessages(chatManager: ChatManager, os: Array<out Any?>) {
        val newMessagesList = os[0].toString()
        val jsonArray = JSONArray(newMessagesList)

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val newMessage = chatManager.gson.fromJson(jsonObject.toString(), SendNewMessage::class.java)

            // Messages from other users in this session become INCOMING_MESSAGE entries and go
            // through updateUnreadCount.
            if (newMessage.getSessionId() == chatManager.sessionId && newMessage.getUser().getId() != chatManager.localUserId) {
                val incomingType = MessageType.INCOMING_MESSAGE
                val txtMsg = Messages(
                    newMessage.getUser().getName(),
                    newMessage.getMessage(),
                    newMessage.getSent_at(),
                    incomingType.ordinal,
                    chatManager.localUserId.toString(),
                    false,
                    newMessage.getUser().getImageUrl()
                )
                chatManager.addMessage(txtMsg)
                val unreadCount = chatManager.getUnreadCount().value
                if (unreadCount != null) {
                    chatManager.updateUnreadCount(
                        unreadCount + 1,
                        incomingType.ordinal,
                        newMessage.getUser().getId().toString(),
                        false
                    )
                }
            } else if (newMessage.getSessionId() == chatManager.sessionId && newMessage.getUser().getId() == chatManager.localUserId) {
                // This user's own earlier messages are kept as OUTGOING_MESSAGE entries, so a
                // history batch restores both sides of the chat.
                val outgoingType = MessageType.OUTGOING_MESSAGE
                val txtMsg = Messages(
                    newMessage.getUser().getName(),
                    newMessage.getMessage(),
                    newMessage.getSent_at(),
                    outgoingType.ordinal,
                    chatManager.localUserId.toString(),
                    false,
                    newMessage.getUser().getImageUrl()
                )
                chatManager.addMessage(txtMsg)
                val unreadCount = chatManager.getUnreadCount().value
                if (unreadCount != null) {
                    chatManager.updateUnreadCount(
                        unreadCount + 1,
                        outgoingType.ordinal,
                        newMessage.getUser().getId().toString(),
                        false
                    )
                }
            }
        }
    }

    private val onStudentJoinedListener = Emitter.Listener { os ->
        handleParticipantJoin(this, os)
    }

    private val onStudentChatListener = Emitter.Listener { os ->
        handleTutorChatStatus(this, os)
    }

    /**
     * Student-side receiver of the tutor's chat toggle; a value of 1 enables chat, anything else
     * disables it.
     */
    private fun handleTutorChatStatus(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onTutorChatStatusUpdate:")
        Logger.debug("##ChatManager", "onTutorChatStatusUpdate: " + os.size + "; " + os[0])
        val data = chatManager.gson.fromJson(os[0].toString(), LiveSessionSocketCommonMessage::class.java)
        val chatStatus = data.getValue()
        chatManager.updateChatStatus(chatStatus)
    }

    /**
     * Maps the numeric status onto updateChatEnabled: 1 gives true, any other value gives false.
     */
    fun updateChatStatus(chatStatus: Int) {
        if (chatStatus == 1) {
            updateChatEnabled(true)
        } else {
            updateChatEnabled(false)
        }
    }

    /**
     * Ignores joins for other sessions and the local user's own join, then records the participant
     * with no peer object.
     */
    private fun handleParticipantJoin(chatManager: ChatManager, os: Array<out Any?>) {
        Log.e("onParticipantJoin", os.size.toString())
        val participantJoined = chatManager.gson.fromJson(os[0].toString(), JoinSession::class.java)
        if (participantJoined.getSessionId() == chatManager.sessionId && participantJoined.getUid() != chatManager.localUserId.toString()) {
            chatManager.participantJoinedSession(participantJoined, null)
        }
    }

    private val onSessionStudentsListener = Emitter.Listener { os ->
        handleSessionStudents(this, os)
    }

    /**
     * Accepts details for this session only, keeping its stream key for endClass and
     * StreamStartedEvent before forwarding the whole object on the bus.
     */
    private fun handleSessionDetails(chatManager: ChatManager, os: Array<out Any?>) {
        val sessionDetailsConversation =
            chatManager.gson.fromJson(os[0].toString(), SessionDetails::class.java)
        if (sessionDetailsConversation.getSessionId() == chatManager.sessionId) {
            chatManager.streamKey = sessionDetailsConversation.getStreamKey()
            chatManager.eventBus.send(SessionDetailsEvent(sessionDetailsConversation))
        }
    }

    /**
     * Applies a session_students roster. The tutor branch builds a RoomParticipants per other
     * student in this session; Integer.parseInt throws NumberFormatException if a userId is not
     * numeric. The student branch only records ids in studentIds.
     */
    private fun handleSessionStudents(chatManager: ChatManager, os: Array<out Any?>) {
        val students = os[0].toString()
        val jsonArray = JSONArray(students)
        if (chatManager.isTutor) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val userId = jsonObject.getString("userId")
                val userName = jsonObject.getString("name")
                val sessionId = jsonObject.getString("sessionId")
                // Rows for another session or for the local user are skipped before a participant
                // is built.
                if (chatManager.sessionId == sessionId && userId != chatManager.localUserId.toString()) {
                    chatManager.studentIds.add(userId)
                } else {
                    continue
                }
                Logger.debug("##ChatManager", "creating participant: ")
                val participant = RoomParticipants(userName, "", R.drawable.fake_user_icon, true, false, MessageType.REJECTED.ordinal, 1, Integer.parseInt(userId), "", false, null, null)
                // An existing entry with the same unique id is removed before the new one is
                // appended, so a repeat roster moves that student to the end of the list.
                var duplicateIndex = -1
                for (j in chatManager.roomParticipants.indices) {
                    if (chatManager.roomParticipants[j].getUniqueID().toString() == userId) {
                        duplicateIndex = j
                        break
                    }
                }
                if (duplicateIndex != -1) {
                    chatManager.roomParticipants.removeAt(duplicateIndex)
                }
                chatManager.roomParticipants.add(participant)
                val participantCount = chatManager.roomParticipants.size
                // Counts are sent per row. Starting from an empty list with two valid students,
                // the bus gets ParticipantCountEvent(0, 1) and then (0, 2).
                chatManager.eventBus.send(ParticipantCountEvent(0, participantCount))
                // Passes "0" as the connection id, so it removes the first unallowed hand-raise
                // message whose connection id is "0", if one exists.
                chatManager.removeRaisedHand("0")
                chatManager.participantCount.postValue(chatManager.roomParticipants.size)
                chatManager.setStudentCount(chatManager.roomParticipants.size)
            }
        } else {
            // Unlike the tutor branch, the count is re-sent for every row, including rows that
            // were not added. With three rows where the middle one is the local user, the counts
            // sent are 1, 1, 2.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val userId = jsonObject.getString("userId")
                val sessionId = jsonObject.getString("sessionId")
                if (chatManager.sessionId == sessionId && userId != chatManager.localUserId.toString()) {
                    chatManager.studentIds.add(userId)
                }
                val participantCount = chatManager.studentIds.size
                chatManager.eventBus.send(ParticipantCountEvent(0, participantCount))
                chatManager.removeRaisedHand("0")
                chatManager.participantCount.postValue(chatManager.studentIds.size)
                chatManager.setStudentCount(chatManager.studentIds.size)
            }
        }
    }

    private val onTutorVideoListener = Emitter.Listener { os ->
        handleTutorVideoStatus(this, os)
    }

    /**
     * Student-side receiver of the tutor's video toggle, using the same value-1-means-on rule as
     * audio.
     */
    private fun handleTutorVideoStatus(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onTutorVideoStatusUpdate:")
        Logger.debug("##ChatManager", "onTutorVideoStatusUpdate: " + os.size + "; " + os[0])
        val data = chatManager.gson.fromJson(os[0].toString(), LiveSessionSocketCommonMessage::class.java)
        val videoStatus = data.getValue()
        chatManager.updateVideoStatus(videoStatus)
    }

    /**
     * Value 1 sends VideoEnabledEvent; anything else sends VideoDisabledEvent.
     */
    fun updateVideoStatus(videoStatus: Int) {
        if (videoStatus == 1) {
            eventBus.send(VideoEnabledEvent())
        } else {
            eventBus.send(VideoDisabledEvent())
        }
    }

    private val onPollCreatedListener = Emitter.Listener { os ->
        handlePollCreated(this, os)
    }

    /**
     * Parses with a fresh Gson instance; poll!! throws NullPointerException when the payload has
     * no poll.
     */
    private fun handlePollCreated(chatManager: ChatManager, os: Array<out Any?>)  {
        val data = Gson().fromJson(os[0].toString(), HMSMetaData::class.java)
        chatManager.eventBus.send(PollCreatedEvent(data.poll!!))
    }

    private val onPollResultsListener = Emitter.Listener { os ->
        handlePollResults(this, os)
    }

    /**
     * Forwards the raw first argument as a string and leaves parsing to the receiver of
     * PollResultsEvent.
     */
    private fun handlePollResults(chatManager: ChatManager, os: Array<out Any?>) {
        chatManager.eventBus.send(PollResultsEvent(os[0].toString()))
    }

    private val onStudentEventsListener = Emitter.Listener { os ->
        handleEvents(this, os)
    }

    /**
     * Dispatches student_events by event type. Conditions are tried in order and the first match
     * wins, so an event meeting two branches is handled by the earlier one.
     */
    private fun handleEvents(chatManager: ChatManager, os: Array<out Any?>) {
        // Formatted current time, or "" if formatting returns null; used by the type 98 branch for
        // the system message.
        val sdf = DateTimeUtils.formatMillisWith(Date().time, DateTimeUtils.timeFormat) ?: ""

        val events = chatManager.gson.fromJson(os[0].toString(), Events::class.java)
        if (events.getSessionId() == chatManager.sessionId) {
            // Type 154 from another connection goes to the tutor as a ChatEventReceivedEvent
            // carrying the raw event string.
            if (events.getConnectionID() != chatManager.connectionId && events.getEventType() == 154 && chatManager.isTutor) {
                chatManager.eventBus.send(ChatEventReceivedEvent(events.getEvent()))
            } else if (events.getSessionId() == chatManager.sessionId && events.getUserId() != chatManager.localUserId.toString() && events.getEventType() == 155) {
                // Type 155 from another user removes that participant.
                chatManager.removeParticipant(events)
            } else if (events.getSessionId() == chatManager.sessionId
                && events.getEventType() == 108
                && chatManager.userType == 1
            ) {
                // For type 108 with local userType 1, an event with isAllowed false sends
                // AudioEnabledEvent and true sends AudioDisabledEvent.
                if (!events.isAllowed()) {
                    chatManager.eventBus.send(AudioEnabledEvent())
                } else {
                    chatManager.eventBus.send(AudioDisabledEvent())
                }
            } else if (events.getEventType() == 106 && events.getUserType() == 0 && chatManager.userType == 1) {
                // Type 106 from a sender of userType 0 follows the same inverted rule for video.
                if (!events.isAllowed()) {
                    chatManager.eventBus.send(VideoEnabledEvent())
                } else {
                    chatManager.eventBus.send(VideoDisabledEvent())
                }
            } else if (events.getEventType() == 93 && chatManager.userType == 0) {
                // Type 93 is handled when local userType is 0. The message carries the sender's
                // connection id, is added to the list when isAllowed is true, and is counted
                // through updateUnreadCount either way.
                val messages = Messages(events.getName(), ClassplusApplication.context.getString(R.string.raised_hand), "", 93, events.getConnectionID(), false)
                if (events.isAllowed()) {
                    chatManager.addMessage(messages)
                }
                // Stores messages.size after the optional add; with 4 messages and an allowed
                // event, the entry maps that connection id to 5.
                handRaiseIndexes[events.getConnectionID()] = chatManager.messages.size
                val unreadCount = chatManager.getUnreadCount().value
                if (unreadCount != null) {
                    chatManager.updateUnreadCount(unreadCount + 1, 93, events.getConnectionID(), events.isAllowed())
                }
            } else if (events.getEventType() == 102 && events.getConnectionID() == chatManager.connectionId && events.getUserType() == 0) {
                if (events.isAllowed()) {
                    if (Integer.parseInt(events.getEvent()) == 96) {
                        chatManager.eventBus.send(HandRaiseAcceptedEvent())
                    } else {
                        chatManager.eventBus.send(StudentChatEnabledEvent())
                    }
                } else {
                    chatManager.eventBus.send(StudentChatDisabledEvent())
                }
            } else if (events.getEventType() == 98 && chatManager.userType == 1) {
                // Acts on a change only: with chatAllowed already true, a second disallowing event
                // adds no duplicate message. The comparison reads the current value, which can lag
                // a postValue that has not been delivered yet.
                if (chatManager.chatAllowed.value != !events.isAllowed()) {
                    chatManager.chatAllowed.postValue(!events.isAllowed())
                    chatManager.chatDisabled.set(!events.isAllowed())
                    val chatStatus = if (!events.isAllowed()) ClassplusApplication.context.getString(
                        R.string.chat_disabled) else ClassplusApplication.context.getString(
                        R.string.chat_enabled)
                    val txtMsg = Messages("", chatStatus, sdf, 98, "", events.isAllowed())
                    chatManager.addMessage(txtMsg)
                }
            }
        }
    }

    /**
     * Acknowledgement callbacks passed with emit; they log the server's first reply argument.
     */
    private val onStudentChatAck = Ack { os ->
        Logger.debug("##ChatManager", os[0].toString())
    }

    private val onTutorAudioAck = Ack { os ->
        Logger.debug("##ChatManager", os[0].toString())
    }

    private val onTutorVideoAck = Ack { os ->
        Logger.debug("##ChatManager", os[0].toString())
    }

    private val onMessageAck = Ack { os ->
        Logger.debug("##ChatManager", os[0].toString())
    }

    private val onEndLiveAck = Ack { os ->
        Logger.debug("##ChatManager", os[0].toString())
    }

    private val onClassEndedListener = Emitter.Listener { os ->
        handleClassEnded(this, os)
    }

    /**
     * For this session, an expected end sends ClassEndedEvent and an unexpected one sends
     * LiveSessionEndedEvent; other sessions are ignored.
     */
    private fun handleClassEnded(chatManager: ChatManager, os: Array<out Any?>) {
        val classEnded = chatManager.gson.fromJson(os[0].toString(), ClassEnded::class.java)
        if (classEnded.getSessionId() == chatManager.sessionId && classEnded.getExpected()) {
            chatManager.eventBus.send(ClassEndedEvent())
        } else if (classEnded.getSessionId() == chatManager.sessionId && !classEnded.getExpected()) {
            chatManager.eventBus.send(LiveSessionEndedEvent())
        }
    }

    private val onClassStartedListener = Emitter.Listener { os ->
        handleClassStarted(this, os)
    }

    private fun handleClassStarted(chatManager: ChatManager, os: Array<out Any?>) {
        val classStarted = chatManager.gson.fromJson(os[0].toString(), ClassStarted::class.java)
        // Assigned before the session check, so a class_started payload for another session also
        // replaces the stored stream key.
        chatManager.streamKey = classStarted.getStreamKey()
        if (classStarted.getSessionId() == chatManager.sessionId) {
            if (classStarted.isVideoDisabled()) {
                chatManager.eventBus.send(VideoDisabledEvent())
            }
            if (classStarted.isAudioDisabled()) {
                chatManager.eventBus.send(AudioDisabledEvent())
            }
            // Inside this block isChatDisabled is true, so the posted value is true and the added
            // message uses the chat_disabled text.
            if (classStarted.isChatDisabled()) {
                if (chatManager.chatAllowed.value != classStarted.isChatDisabled()) {
                    chatManager.chatAllowed.postValue(classStarted.isChatDisabled())
                    chatManager.chatDisabled.set(classStarted.isChatDisabled())
                    val sdf = DateTimeUtils.formatMillisWith(Date().time, DateTimeUtils.timeFormat) ?: ""
                    val message =  if (classStarted.isChatDisabled()) {
                     ClassplusApplication.context.getString(R.string.chat_disabled)
                    } else{
                        ClassplusApplication.context.getString(R.string.chat_enabled)
                    }

                    val txtMsg = Messages("", message, sdf, 98, "", !classStarted.isChatDisabled())
                    chatManager.addMessage(txtMsg)
                }
            }
            // Sent for this session whether or not any flag was disabled, with the stream key and
            // CDN URL from the payload.
            chatManager.eventBus.send(StreamStartedEvent(chatManager.streamKey, classStarted.getCdnUrl()))
        }
    }

    private val onLiveDetailsListener = Emitter.Listener { os ->
        handleLiveChatDetails(this, os)
    }

    /**
     * Applies a liveConversationDetails snapshot; each of audio, video and student chat is applied
     * only when its field is non-null, so a partial payload leaves the other states untouched.
     */
    private fun handleLiveChatDetails(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onLiveChatDetails: " + os.size + "; " + os[0])
        val liveConversationDetails = chatManager.gson.fromJson(os[0].toString(), LiveConversationDetails::class.java)
        Logger.debug("##ChatManager", "onLiveChatDetails:audioEnabled " + liveConversationDetails.getAudioEnabled())
        Logger.debug("##ChatManager", "onLiveChatDetails:videoEnabled " + liveConversationDetails.getVideoEnabled())
        Logger.debug("##ChatManager", "onLiveChatDetails:studentChatStatus " + liveConversationDetails.getStudentChatStatus())
        if (liveConversationDetails.getAudioEnabled() != null) {
            Logger.debug("##ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.getAudioEnabled())
            chatManager.updateAudioStatus(liveConversationDetails.getAudioEnabled())
        }
        if (liveConversationDetails.getVideoEnabled() != null) {
            Logger.debug("##ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.getVideoEnabled())
            chatManager.updateVideoStatus(liveConversationDetails.getVideoEnabled())
        }
        if (liveConversationDetails.getStudentChatStatus() != null) {
            Logger.debug("##ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.getStudentChatStatus())
            chatManager.updateChatStatus(liveConversationDetails.getStudentChatStatus())
        }
    }

    private val onMessageListener = Emitter.Listener { os ->
        handleMessage(this, os)
    }

    /**
     * Handles a message event. The GMT time string in "yyyy-MM-dd HH:mm:ss" form is converted to
     * the display format, or "" if conversion returns null. Messages for this session from other
     * users are added as incoming, flagged when the sender's userType is 3, the value
     * sendChatMessage sends for a tutor.
     */
    private fun handleMessage(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onMessage: " + os.size + "; " + os[0])
        val data = chatManager.gson.fromJson(os[0].toString(), LiveSessionSocketMessage::class.java)
        val sdf = DateTimeUtils.convertFormatFromGmt(data.getMessageDetails().getMessageTime(), "yyyy-MM-dd HH:mm:ss", DateTimeUtils.timeFormat) ?: ""
        if (data.getMessageDetails().get_conversationId() == chatManager.sessionId && data.getMessageDetails().getUserId() != chatManager.localUserId) {
            val incomingType = MessageType.INCOMING_MESSAGE
            val txtMsg = Messages(data.getMessageDetails().getUserName(), data.getMessageDetails().getMessageText(), sdf, incomingType.ordinal, chatManager.localUserId.toString(), false, data.getMessageDetails().getUserImageUrl(), data.getMessageDetails().getUserType() == 3)
            chatManager.addMessage(txtMsg)
            val unreadCount = chatManager.getUnreadCount().value
            if (unreadCount != null) {
                chatManager.updateUnreadCount(unreadCount + 1, incomingType.ordinal, data.getMessageDetails().getUserId().toString(), false)
            }
        }
    }

    /**
     * Returns the live list rather than a copy, as getMessages does.
     */
    fun getMessageHistory(): ArrayList<Messages>{
        return messages
    }

    private val onConnectListener = Emitter.Listener { os ->
        onConnect(this, os)
    }

    /**
     * Runs on each connect event. It posts a repeating task on the main looper that emits "ping"
     * with "Pong" 5000 ms after connecting and again every 5000 ms, until disconnectSocket removes
     * the handler's callbacks.
     */
    private fun onConnect(chatManager: ChatManager, os: Array<out Any?>) {
        Logger.debug("##ChatManager", "onConnect:")
        chatManager.pingHandler = Handler(Looper.getMainLooper())
        Logger.debug("##ChatManager", "onConnect:")
        // Keeps the connection alive with a ping every 5 seconds
        chatManager.pingHandler?.postDelayed(object : Runnable {
            override fun run() {
                chatManager.socket.emit("ping", "Pong")
                chatManager.pingHandler?.postDelayed(this, 5000)
            }
        }, 5000)
    }

    private val onConnectErrorListener = Emitter.Listener { os ->
        handleError(this,os)
    }

    /**
     * Reports the connect error through the shared event logger, when one is set, with session id,
     * method name and user type, then posts an ErrorEvent carrying the error text.
     */
    private fun handleError(chatManager: ChatManager, os: Array<out Any?>) {
        val bundle = Bundle()
        bundle.putString("liveSessionID", chatManager.sessionId)
        bundle.putString("methodName", "onError()")
        bundle.putString("userType", chatManager.userType.toString())
        bundle.putString("error", os[0].toString())
        val eventLogger = LiveSessionViewModel.eventLogger
        eventLogger?.invoke("ChatManager_socket",bundle)
        Log.e("log", os[0].toString())
        chatManager.eventBus.send(ErrorEvent("e", "onError", os[0].toString()))
    }

    /**
     * Builds and connects the socket. connectionId is drawn from [10^12, 10^13), so it always has
     * 13 digits. The URI carries the token, the session id and fixed chat and transport flags; a
     * tutor also sends its starting video and audio as "1" or "0". Listeners are registered before
     * connect so the connect event reaches onConnect.
     */
    fun initSocketConnection(audioStatus: Boolean, videoStatus: Boolean) {
        Logger.debug("##ChatManager", "initSocketConnection: ")
        connectionId = ThreadLocalRandom.current().nextLong(1000000000000, 10000000000000).toString()
        try {
            val opts = IO.Options()
            // forceNew asks the Socket.IO client for a new manager instead of reusing one cached
            // for the same URL.
            opts.forceNew = true
            opts.transports = arrayOf("websocket")
            opts.path = "/live"
            val uri = Uri.parse(AppEnvironment.chatSocketUrl)
                .buildUpon()
                .appendQueryParameter("token", authToken)
                .appendQueryParameter("liveConversationId", sessionId)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")
            if (isTutor) {
                uri.appendQueryParameter("isTutorVideoEnabled", if (videoStatus) "1" else "0")
                uri.appendQueryParameter("isTutorAudioEnabled", if (audioStatus) "1" else "0")
            }
            // If building the URI or the socket throws, the catch logs it and execution continues
            // to the registration below.
            socket = IO.socket(uri.build().toString(), opts)
        } catch (e: Exception) {
            Logger.error("##ChatManager", "ERROR: initSocketConnection: Failed to connect")
            val bundle = Bundle()
            bundle.putString("liveSessionID", sessionId)
            bundle.putString("methodName", "initSocketConnection()")
            bundle.putString("userType", userType.toString())
            e.printStackTrace()
            bundle.putString("error", e.toString())
            val eventLogger = LiveSessionViewModel.eventLogger
            eventLogger?.invoke("try_catch",bundle)
        }
        if (isTutor) {
            registerTutorListeners()
        } else {
            registerStudentListeners()
        }
        socket.connect()
    }


    /**
     * Emits end_class with the session id and the stored stream key.
     */
    fun endClass() {
        val endClass = EndClass(sessionId, streamKey)
        val jsonStr = gson.toJson(endClass)
        val jsonObj = JSONObject(jsonStr)
        socket.emit("end_class", jsonObj)
    }

    fun setStudentCount(participantCount: Int) {
        studentCount.postValue(participantCount)
    }

    /**
     * Returns the serialized payload without emitting it; the stamp is the local time formatted
     * for display.
     */
    fun buildSendMessageJson(message: String, isPinChatChecked: Boolean): String {
        val sdf = DateTimeUtils.formatMillisWith(Date().time, DateTimeUtils.timeFormat) ?: ""
        val msg = SendNewMessage(
            localUserId.toString(),
            sessionId,
            message,
            User(localUserId, userName, ""),
            sdf,
            connectionId,
            isPinChatChecked
        )
        return gson.toJson(msg)
    }

    fun setRetainInstance(q: Boolean) {
        retainInstance = q
    }

    fun getEventBus(): EventBus {
        return eventBus
    }

    fun getPingHandler(): Handler? {
        return pingHandler
    }

    fun getUnreadCount(): LiveData<Int> {
        return unreadCount
    }

    fun getChatEnabled(): LiveData<Boolean> {
        return chatEnabled
    }

    /**
     * Adjusts counts for hand-raise (type 93) and incoming messages; other types change nothing.
     * For type 93 the participant with that connection id has its request flag set to allowed and
     * its status reset to REJECTED. A disallowed request then drops that user's unallowed type 93
     * messages and lowers the current count by one, so 3 becomes 2; an allowed one posts
     * unReadMsgCount.
     */
    fun updateUnreadCount(
        unReadMsgCount: Int,
        messageType: Int,
        socketConnectionId: String?,
        allowed: Boolean
    ) {
        if (messageType == 93) {
            var participantsIndex = 0
            while (participantsIndex < roomParticipants.size) {
                if (roomParticipants[participantsIndex].getConnectionID() == socketConnectionId) {
                    roomParticipants[participantsIndex].setHandRaiseRequested(allowed)
                    roomParticipants[participantsIndex].setRequestStatus(MessageType.REJECTED.ordinal)
                    break
                }
                participantsIndex++
            }
            // The published count is the number of room participants.
            participantCount.postValue(roomParticipants.size)
            if (!allowed) {
                var j = 0
                while (j < messages.size) {
                    if (messages[j].getConnectionID() == socketConnectionId && messages[j].getMessageType() == 93 && !messages[j].isAllowed()) {
                        messages.removeAt(j)
                        removedIndex = j
                        messageUpdates.postValue(false)
                    }
                    j++
                }
                val unReadMessageCount = getUnreadCount().value
                // Reads the current value instead of the passed count; "!!" throws if the value is
                // null.
                unreadCount.postValue(unReadMessageCount?.minus(1)!!)
            } else {
                unreadCount.postValue(unReadMsgCount)
            }
        } else if (messageType == MessageType.INCOMING_MESSAGE.ordinal && socketConnectionId != localUserId.toString()) {
            unreadCount.postValue(unReadMsgCount)
        }
    }

    fun getParticipantCount(): LiveData<Int> {
        return participantCount
    }

    fun getRoomParticipants(): CopyOnWriteArrayList<RoomParticipants> {
        return roomParticipants
    }

    /**
     * Marks the hand raise active, emits a type 102 event with option 100 and access flag false,
     * unmutes the first participant with this connection id and marks it ACCEPTED. Matching type
     * 93 messages are flagged allowed and written back at the same index, and observers get true.
     */
    fun acceptStudent(userID: String) {
        handRaiseActive = true
        sendStudentPermission(userID, false, 100)
        for (i in roomParticipants.indices) {
            if (roomParticipants[i].getConnectionID() == userID) {
                roomParticipants[i].setMuted(false)
                roomParticipants[i].setRequestStatus(MessageType.ACCEPTED.ordinal)
                break
            }
        }

        for (j in messages.indices) {
            val message = messages[j]
            if (message.getConnectionID() == userID && message.getMessageType() == 93) {
                message.setAllowed(true)
                messages.removeAt(j)
                messages.add(j, message)
                messageUpdates.postValue(true)
            }
        }
    }

    /**
     * Option 96 removes the first unallowed type 93 message of this user; other options instead
     * clear handRaiseActive. Either way the participant is muted, its request cleared and set to
     * REJECTED, StudentMutedEvent is sent and a type 102 event with access true and this option is
     * emitted.
     */
    fun rejectStudent(userID: String, rejectOption: Int) {
        if (rejectOption == 96) {
            for (j in messages.indices) {
                if (messages[j].getConnectionID() == userID && messages[j].getMessageType() == 93 && !messages[j].isAllowed()) {
                    messages.removeAt(j)
                    removedIndex = j
                    messageUpdates.postValue(false)
                    break
                }
            }
        } else {
            handRaiseActive = false
        }
        for (i in roomParticipants.indices) {
            if (roomParticipants[i].getConnectionID() == userID) {
                roomParticipants[i].setMuted(true)
                roomParticipants[i].setHandRaiseRequested(false)
                roomParticipants[i].setRequestStatus(MessageType.REJECTED.ordinal)
                break
            }
        }
        eventBus.send(StudentMutedEvent())
        sendStudentPermission(userID, true, rejectOption)
    }

    /**
     * Tutor listener set: connect, live details, message and end events, plus the shared session
     * events.
     */
    fun registerTutorListeners() {
        socket.on(Socket.EVENT_CONNECT, onConnectListener)
        socket.on("liveConversationDetails", onLiveDetailsListener)
        socket.on("message", onMessageListener)
        socket.on("endLiveConversation", onEndLiveListener)
        registerSessionListeners()
    }

    /** The session's events that disconnectSocket unregisters, for both roles. */
    private fun registerSessionListeners() {
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectErrorListener)
        socket.on("update_chat", onUpdateChatListener)
        socket.on("student_joined", onStudentJoinedListener)
        socket.on("session_students", onSessionStudentsListener)
        socket.on("chat_msgs", onChatMessagesListener)
        socket.on("session_details", onSessionDetailsListener)
        socket.on("student_events", onStudentEventsListener)
    }

    /**
     * Student listener set: the tutor's set plus tutor audio, video and chat toggles, class start
     * and end, and poll events.
     */
    fun registerStudentListeners() {
        socket.on(Socket.EVENT_CONNECT, onConnectListener)
        socket.on("liveConversationDetails", onLiveDetailsListener)
        socket.on("message", onMessageListener)
        socket.on("isTutorVideoEnabled", onTutorVideoListener)
        socket.on("isTutorAudioEnabled", onTutorAudioListener)
        socket.on("isStudentChatEnabled", onStudentChatListener)
        socket.on("endLiveConversation", onEndLiveListener)
        registerSessionListeners()
        socket.on("class_started", onClassStartedListener)
        socket.on("class_ended", onClassEndedListener)
        socket.on("poll_created", onPollCreatedListener)
        socket.on("poll_results", onPollResultsListener)
    }

    /**
     * Emits the message with sender type 3 for a tutor and 1 otherwise and a fresh UUID, then adds
     * it locally as OUTGOING_MESSAGE without waiting for the acknowledgement.
     */
    fun sendChatMessage(message: String) {
        val sdf = DateTimeUtils.formatMillisWith(Date().time, DateTimeUtils.timeFormat) ?: ""
        val userType = if (isTutor) 3 else 1
        val messageDetails = EmitMessageDetails(userType, message)
        val request = LiveSessionSocketEmitMessage(sessionId, messageDetails, UUID.randomUUID().toString(), "add", true)
        socket.emit("message", JSONObject(gson.toJson(request)), onMessageAck)
        val outgoing = Messages(userName, message, sdf, MessageType.OUTGOING_MESSAGE.ordinal, connectionId,false)
        addMessage(outgoing)
    }

/**
 * Emits endLiveConversation with value 1 or 0 from audioEnabled, a fresh UUID and the session id.
 */
fun endLiveConversation(audioEnabled : Boolean){

    val liveSessionSocketCommonMessage = LiveSessionSocketCommonMessage(if (audioEnabled) 1 else 0, UUID.randomUUID().toString(),sessionId)
    val jsonStr = gson.toJson(liveSessionSocketCommonMessage)
    val jsonObj = JSONObject(jsonStr)
    socket.emit("endLiveConversation", jsonObj, onEndLiveAck)
}

    /**
     * Replaces the list reference; observers are not notified until notifyMessagesChanged or the
     * next add.
     */
    fun setMessages(messages: ArrayList<Messages>) {
        this.messages = messages
    }

    fun getMessages(): ArrayList<Messages> {
        return messages
    }

    /**
     * Emits true when student chat is disabled; see chatAllowed.
     */
    fun getChatDisabledLiveData(): LiveData<Boolean> {
        return chatAllowed
    }

    /**
     * Appends and notifies observers. When useConnectionId is false it also calls
     * updateUnreadCount with current count + 1 as an incoming message; with count 2 and a
     * connection id different from the local user id string, 3 is posted. Handlers that call
     * updateUnreadCount after this read the same not-yet-updated value, because postValue applies
     * later.
     */
    fun addMessage(message: Messages) {
        messages.add(message)
        messageUpdates.postValue(true)
        if (!useConnectionId) {
            getUnreadCount().value?.plus(1)?.let {
                updateUnreadCount(
                    it, MessageType.INCOMING_MESSAGE.ordinal,
                    message.getConnectionID(), false
                )
            }
        }

    }
    /**
     * Emits isStudentChatEnabled with 1 or 0, a fresh UUID and the session id; the ack only logs.
     */
    fun requestStudentChatStatus( chatStatus : Boolean){
        val liveConversationDetailsRequest = LiveSessionSocketCommonMessage(if (chatStatus) 1 else 0, UUID.randomUUID().toString(),sessionId)
        val jsonStr = gson.toJson(liveConversationDetailsRequest)
        val jsonObj = JSONObject(jsonStr)
        socket.emit("isStudentChatEnabled", jsonObj, onStudentChatAck)
    }


    fun getInitialized(): Boolean {
        return initialized
    }

    fun getRemovedIndex(): Int {
        return removedIndex
    }


    fun isHandRaiseActive(): Boolean {
        return handRaiseActive
    }

    /**
     * Emits a type 102 student event addressed by req_user_id; option goes in the event text,
     * which a receiving student parses, treating 96 as an accepted hand raise.
     */
    fun sendStudentPermission(req_user_id: String?, access_allowed: Boolean, option: Int) {
        val events = Events(localUserId.toString(), sessionId, option.toString(), 102, access_allowed, userType, userName, req_user_id)
        val m = gson.toJson(events)
        val j = JSONObject(m)
        socket.emit("student_events", j)
    }

    /**
     * Posts the inverse to chatAllowed and the flag, and chatStatus itself to chatEnabled. The
     * status message built here is not added to the list.
     */
    fun updateChatEnabled(chatStatus: Boolean) {
        chatAllowed.postValue(!chatStatus)
        chatDisabled.set(!chatStatus)
        val chatStatusString = if (!chatStatus) ClassplusApplication.context.getString(R.string.chat_disabled) else ClassplusApplication.context.getString(R.string.chat_enabled)
        val txtMsg = Messages("", chatStatusString, "", 98, "", chatStatus)
        chatEnabled.postValue(chatStatus)
    }


    /**
     * Stops the ping task first so it cannot emit on a socket being torn down, then disconnects
     * and detaches the shared listeners, and the class and poll listeners for a student. Safe to
     * call before a socket exists because of the isInitialized check.
     */
    fun disconnectSocket() {
        pingHandler?.removeCallbacksAndMessages(null)
        if (::socket.isInitialized) {
            socket.disconnect()
            socket.off(Socket.EVENT_CONNECT, onConnectListener)
            socket.off(Socket.EVENT_CONNECT_ERROR, onConnectErrorListener)
            socket.off("update_chat", onUpdateChatListener)
            if (!isTutor) {
                socket.off("class_started", onClassStartedListener)
                socket.off("class_ended", onClassEndedListener)
                socket.off("poll_created", onPollCreatedListener)
                socket.off("poll_results", onPollResultsListener)
            }
            socket.off("student_joined", onStudentJoinedListener)
            socket.off("session_students", onSessionStudentsListener)
            socket.off("chat_msgs", onChatMessagesListener)
            socket.off("session_details", onSessionDetailsListener)
            socket.off("student_events", onStudentEventsListener)
        }
        if (!retainInstance) {
            instance = null
        }
    }


    /**
     * Stores identity and role for the session and resets initialized; it does not open the
     * socket, so initSocketConnection must follow.
     */
    fun initSession(sessionID: String, userId: Int, orgId: String, isTutor: Boolean, userType: Int, userName: String, batchName: String, authorization: String?, useConnectionId: Boolean) {
        this.sessionId = sessionID
        this.localUserId = userId
        this.isTutor = isTutor
        this.userType = userType
        this.userName = userName
        this.authToken = authorization
        this.useConnectionId = useConnectionId
        this.initialized = false
    }

    /**
     * Emits the tutor's audio state as 1 or 0 with a fresh UUID and the session id.
     */
    fun requestTutorAudioStatus(audioEnabled : Boolean){
        val liveConversationDetailsRequest = LiveSessionSocketCommonMessage(if (audioEnabled) 1 else 0, UUID.randomUUID().toString(),sessionId)
        val jsonStr = gson.toJson(liveConversationDetailsRequest)
        val jsonObj = JSONObject(jsonStr)
        socket.emit("isTutorAudioEnabled", jsonObj, onTutorAudioAck)
    }


    /**
     * Emits the tutor's video state the same way as requestTutorAudioStatus.
     */
    fun requestTutorVideoStatus(videoEnabled : Boolean){
        val liveConversationDetailsRequest = LiveSessionSocketCommonMessage(if (videoEnabled) 1 else 0, UUID.randomUUID().toString(),sessionId)
        val jsonStr = gson.toJson(liveConversationDetailsRequest)
        val jsonObj = JSONObject(jsonStr)
        socket.emit("isTutorVideoEnabled", jsonObj, onTutorVideoAck)
    }

    /**
     * Posts true so observers reload the list, for example after setMessages.
     */
    fun notifyMessagesChanged() {
        messageUpdates.postValue(true)
    }

    /**
     * Removes the first hand-raise message of the given user from the shared instance's
     * chat list if it has not been allowed yet.
     */
    fun removeRaisedHand(userID: String) {
        Logger.debug(
            "##ChatManager",
            "class size: " + roomParticipants.size
        )
        var j = 0
        while (j < getInstance().messages.size) {
            val messageAt = messages[j]
            // The loop stops at the first type 93 message of this user even when it is already
            // allowed, so later matching messages stay.
            if (messageAt.getConnectionID() == userID && messageAt.getMessageType() == 93) {
                if (!messageAt.isAllowed()) {
                    getInstance().messages.removeAt(j)
                    // Records the slot before posting false, so an observer reading
                    // getRemovedIndex gets this position.
                    removedIndex = j
                    messageUpdates.postValue(false)
                }
                break
            }
            j++
        }
    }

    /**
     * Emits a non-broadcast type 155 event with text "DISCONNECTED"; receivers handle type 155
     * from another user by calling removeParticipant.
     */
    fun sendDisconnected() {
        sendStudentEvent(
            false, 155,
            "DISCONNECTED"
        )
    }

    /**
     * Handles a leave. The tutor finds the participant by unique id when useConnectionId is true
     * (parseInt throws on a non-numeric id), else by the HMS id string. A tutor entry with
     * duplicate count 2 drops to 1 instead of being removed; other matches are removed. Counts are
     * then re-posted even when no match was found.
     */
    fun removeParticipant(event: Events) {
        Logger.debug("##ChatManager", "participantLeftSession: ")
        if (isTutor) {
            var indexParticipant = -1
            if (useConnectionId) {
                for (index in roomParticipants.indices) {
                    if (roomParticipants[index].getUniqueID() == Integer.parseInt(event.getUserId())) {
                        indexParticipant = index
                        break
                    }
                }
            } else {
                for (index in roomParticipants.indices) {
                    if (roomParticipants[index].getHmsUniqueID() == event.getUserId()) {
                        indexParticipant = index
                        break
                    }
                }
            }
            // Any matched index is handled here; after the tutor swap slot 0 holds the user type 0
            // participant.
            if (indexParticipant != -1) {
                if (!useConnectionId) {
                    val participant = roomParticipants[indexParticipant]
                    // Example: a tutor joined from two places has count 2; the first leave of
                    // userType 0 sets it to 1 and keeps the entry, and the second leave removes
                    // it.
                    if (event.getUserType() == 0 && roomParticipants[indexParticipant].getCountDuplicateTutorSpecific() == 2){
                        participant.setCountDuplicateTutorSpecific(1)
                        roomParticipants[indexParticipant] = participant
                    } else {
                        Logger.debug("##ChatManager", "participantLeftSession: removing participant: " + roomParticipants[indexParticipant].getName())
                        roomParticipants.removeAt(indexParticipant)
                    }
                } else {
                    roomParticipants.removeAt(indexParticipant)
                }
            }

            val size = roomParticipants.size
            // The leaving user's id goes in the event; parseInt throws if it is not numeric.
            eventBus.send(ParticipantCountEvent(Integer.parseInt(event.getUserId()), size))
            removeRaisedHand(event.getUserId())
            participantCount.postValue(size)
            setStudentCount(roomParticipants.size)
        } else {
            // Student side: drops the id from the roster and re-posts the count; removing an
            // absent id leaves the size unchanged.
            viewerCount--
            studentIds.remove(event.getUserId())
            eventBus.send(ParticipantCountEvent(0, studentIds.size))
            removeRaisedHand("0")
            participantCount.postValue(studentIds.size)
            setStudentCount(studentIds.size)
        }
    }

    /**
     * Re-posts the tutor-side list size without changing the list.
     */
    fun updateParticipantCount() {
        participantCount.postValue(roomParticipants.size)
    }

    /**
     * Records a join. The tutor builds a RoomParticipants, replaces any entry with the same id and
     * appends it, moving a tutor-type joiner to the front when useConnectionId is false. A student
     * adds the uid to studentIds. Both then post the new count.
     */
    fun participantJoinedSession(
        participantJoined: JoinSession,
        peer: HMSPeer?
    ) {
        Logger.debug("##ChatManager", "participantJoinedSession: ")
        if (isTutor) {
            Logger.debug("##ChatManager", "participantJoinedSession: isTutor = true")
            // A joiner reported as tutor gets userType 0, any other gets 1.
            val userTypeParticipant = if (!participantJoined.isTutor()) 1 else 0
            Logger.debug("##ChatManager", "participantJoinedSession: userType: " + userTypeParticipant)
            // The HMS id field is filled from the uid when useConnectionId is false and left ""
            // otherwise.
            val newRoomIntId: String = if (useConnectionId) {
                ""
            } else {
                participantJoined.getUid()
            }
            Logger.debug("##ChatManager", "participantJoinedSession: creating participant")
            // The unique id falls back to localUserId when the uid is not an integer; the metadata
            // is parsed from the peer's JSON, and Gson returns null for a null string, as when
            // peer is null.
            val participant = RoomParticipants(
                participantJoined.getName(),
                participantJoined.getConnectionID(),
                R.drawable.fake_user_icon,
                true,
                false,
                MessageType.REJECTED.ordinal,
                userTypeParticipant,
                participantJoined.getUid().toIntOrNull() ?: localUserId,
                newRoomIntId,
                false,
                peer,
                Gson().fromJson(peer?.metadata, HmsStudentMetaData::class.java),
                participantJoined.getImageUrl()
            )

            var duplicate = -1
            if (useConnectionId) {
                for (index in roomParticipants.indices) {
                    if (roomParticipants[index].getUniqueID().toString().equals(participantJoined.getUid(), true)) {
                        duplicate = index
                        break
                    }
                }
            } else {
                for (index in roomParticipants.indices) {
                    if (roomParticipants[index].getHmsUniqueID() == participantJoined.getUid()) {
                        duplicate = index
                        break
                    }
                }
            }

            if (!useConnectionId) {
                // With useConnectionId false, a rejoining tutor-type user gets duplicate count 2
                // and a first-time one gets 1; the count is what removeParticipant checks on
                // leave.
                if (duplicate != -1) {
                    // Participant with the same id is already in the list
                    if (participant.getUserType() == 0) {
                        participant.setCountDuplicateTutorSpecific(2)
                    }
                    // The assignment is followed by removeAt at the same index, so the old slot is
                    // simply deleted and the new object is appended below.
                    roomParticipants[duplicate] = participant
                    roomParticipants.removeAt(duplicate)
                }
                // Not in the list yet
                else if(participant.getUserType() == 0){
                    participant.setCountDuplicateTutorSpecific(1)
                }
            } else if (duplicate != -1) {
                roomParticipants.removeAt(duplicate)
            }

            roomParticipants.add(participant)
            // The swap exchanges the first and last slots: [A, B, T] becomes [T, B, A], so whoever
            // was first moves to the end.
            if (!useConnectionId) {
                if (userTypeParticipant == 0 && roomParticipants.isNotEmpty()) {
                    // Moves the tutor to the top of the list
                        Collections.swap(roomParticipants, 0, roomParticipants.size - 1)

                }
            }

            // Posts counts after the list settles; removeRaisedHand("0") follows the same pattern
            // as the roster handler.
            eventBus.send(ParticipantCountEvent(0, roomParticipants.size))
            removeRaisedHand("0")
            participantCount.postValue(roomParticipants.size)
            setStudentCount(roomParticipants.size)
        } else {
            // Student side: the set ignores a repeated uid, so the count stays put while
            // viewerCount still rises.
            studentIds.add(participantJoined.getUid())
            viewerCount++
            eventBus.send(ParticipantCountEvent(0, studentIds.size))
            removeRaisedHand("0")
            participantCount.postValue(studentIds.size)
            setStudentCount(studentIds.size)
        }
    }

    /**
     * Emits the poll submission as serialized by Gson, without an acknowledgement.
     */
    fun submitPoll(pollSubmissionData: SubmitPollData) {
        val map = gson.toJson(pollSubmissionData)
        socket.emit("poll_submitted", JSONObject(map))
    }

    /**
     * Emits a student event whose last field is this client's connectionId, so handleEvents on the
     * receiving side can compare it with its own connectionId.
     */
    fun sendStudentEvent(broadcast: Boolean, event: Int, participantMessage: String) {
        val events = Events(
            localUserId.toString(),
            sessionId,
            participantMessage,
            event,
            broadcast,
            userType,
            userName,
            connectionId
        )
        val m = gson.toJson(events)
        val j = JSONObject(m)
        socket.emit("student_events", j)
    }


}
