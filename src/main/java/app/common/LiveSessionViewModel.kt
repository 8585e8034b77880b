/*
 * Holds the live-room state that its panels share: poll data and timer, participants and counts
 * read from the ChatManager singleton, blocked users, the hand-raise counter, course and trial
 * details, and chat and settings flags. Several session settings (blocked ids, pinned message,
 * chat, private chat, hand raise) live in one HMSMetaDataValues held by blockedUsersLiveData. Each
 * setter copies the current value, changes one field and publishes the copy, so observers always
 * get the whole settings object. Setters that assign .value must run on the main thread.
 * setPollData posts instead and may be called from any thread.
 */
package app.common

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatManager
import app.livechat.events.LiveChatNEvents
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.livesession.CreatedPollData
import co.classplus.app.data.model.livesession.Messages
import co.classplus.app.data.model.livesession.OptionData
import co.classplus.app.data.model.livesession.RoomParticipants
import co.classplus.app.ui.livesession.ui.session.HandRaiseStatus
import live.events.PollTimerEvent
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * The live room's view model, as the view-model map (app.di2.ViewModelBindingsModule) registers it,
 * shared by the room's panels (app/liveroom) through their activity: the current poll and the
 * panels' visibility; the session's participants, the users the tutor blocked and the accepted
 * hand raises (one at a time); the course a student's trial card offers.
 */
class LiveSessionViewModel @Inject constructor() : ViewModel() {
    companion object {
        /** Where the live room's socket reports its failures (event name, details); none until a screen sets it. */
        var eventLogger: ((String, Bundle) -> Unit)? = null
    }

    private val pollData = MutableLiveData<CreatedPollData?>()
    private val resultsVisibility = MutableLiveData<Boolean>()
    private val pollTimer = MutableLiveData<PollTimerEvent?>()
    /**
     * Public and mutable, so panels may also write it directly; setPollsVisible assigns on the
     * main thread.
     */
    val pollsVisible = MutableLiveData<Boolean>()
    /**
     * Written only through setPollAvailable; starts false.
     */
    var pollAvailable = false
        private set
    var selectedPollOption: OptionData? = null
        private set
    private var answerSubmitted = false

    fun getPollData(): LiveData<CreatedPollData?> = pollData

    /** A poll the room received (null when it is withdrawn); a new poll takes a new answer. */
    fun setPollData(data: CreatedPollData?) {
        answerSubmitted = false
        // postValue delivers on the main thread. If several polls are posted before it runs,
        // observers see only the last one.
        pollData.postValue(data)
    }

    fun getResultsVisibility(): LiveData<Boolean> = resultsVisibility

    fun getPollTimer(): LiveData<PollTimerEvent?> = pollTimer

    fun isAnswerSubmitted(): Boolean = answerSubmitted

    fun selectPollOption(data: OptionData) {
        selectedPollOption = data
    }

    fun setPollAvailable(available: Boolean) {
        pollAvailable = available
    }

    /**
     * Always false, so callers never treat the poll layout as locked.
     */
    fun isPollLayoutLocked(): Boolean = false

    /**
     * Does nothing with the tag; closeChatFrom also ends here.
     */
    fun onFragmentClosed(tag: String) {}

    fun setPollsVisible(visible: Boolean) {
        pollsVisible.value = visible
    }

    /** The room runs over the live-class socket alone until the video room's SDK is set. */
    val isHmsDisabled: Boolean get() = LiveChatNEvents.getSdk() == null
    var isWebRtcStudent = false
    /**
     * Each read asks the ChatManager singleton again. Iterating a CopyOnWriteArrayList walks a
     * snapshot, so socket updates during the loop neither throw nor show up in it.
     */
    val participants: CopyOnWriteArrayList<RoomParticipants> get() = ChatManager.getInstance().getRoomParticipants()
    val peopleCount: LiveData<Int> get() = ChatManager.getInstance().getParticipantCount()
    val participantUpdates = MutableLiveData<RoomParticipants>()
    /**
     * Insertion-ordered and duplicate-free, so the published list keeps the order users were
     * blocked in and holds each id once.
     */
    private val blockedUsers = linkedSetOf<String>()
    val blockedUsersLiveData = MutableLiveData<HMSMetaDataValues>()
    /**
     * Counts accepted hand raises; updateHandRaiseCounter keeps it from going below zero.
     */
    private var acceptedHandRaises = 0
    /** The panel that changed the hand-raise state last. */
    var sourceTag = ""
        private set

    /**
     * True when no participant has a userType other than 0. An empty participant list also gives
     * true, because none on an empty list is true.
     */
    fun isTutorOnly(): Boolean = participants.none { it.userType != 0 }

    fun isPeopleCountVisible(): Boolean = false

    /** The count with the people not in the list (the local user) added. */
    fun formatCount(integer: Int, initialCount: Int): String = (integer + initialCount).toString()

    fun setSourceTag(tag: String) {
        sourceTag = tag
    }

    /** A student's hand raise (event 93) as the socket session carries it. */
    fun setHandRaised(raised: Boolean) {
        ChatManager.getInstance().sendStudentEvent(raised, 93, "")
    }

    /** Blocks the user with this connection id, or unblocks a blocked one. */
    fun updateBlockedUser(connectionId: String, name: String?) {
        // remove returns true only when the id was present, so the call toggles. Blocking "a" and
        // then calling again with "a" unblocks it.
        if (!blockedUsers.remove(connectionId)) blockedUsers.add(connectionId)
        // Publishes a copy of the shared settings with the whole blocked list replaced; the other
        // fields are kept from the current value.
        blockedUsersLiveData.value = currentMetaData().copy(blocked = blockedUsers.toList())
    }

    fun isUserBlocked(connectionId: String?): Boolean = connectionId in blockedUsers

    /**
     * Allowed only while no hand raise is accepted. After one increase the count is 1 and this
     * returns false.
     */
    fun isHandRaiseAllowed(): Boolean = acceptedHandRaises < 1

    fun updateHandRaiseCounter(isIncreased: Boolean) {
        // Decreasing from 0 stays at 0. Two decreases after one increase give 0, not -1, so later
        // raises are allowed again.
        acceptedHandRaises = if (isIncreased) acceptedHandRaises + 1 else maxOf(0, acceptedHandRaises - 1)
    }

    val courseDetailsLiveData = MutableLiveData<LiveSessionCourseDetails>()
    /** The course whose details the trial card's buy button asks for. */
    val mutableCourseDetailsLiveData = MutableLiveData<LiveSessionCourseDetails.Course?>()
    val visibilityLiveData = MutableLiveData<Boolean>()
    var course: LiveSessionCourseDetails.Course? = null

    fun getCourseDetails(): LiveSessionCourseDetails.Course? = course

    /**
     * A null course or a null isTrial flag both count as not a trial.
     */
    fun isTrialCourse(): Boolean = course?.isTrial == true

    fun setTrialVisible(visible: Boolean) {
        visibilityLiveData.value = visible
    }

    fun trackEvent(name: String) {
        // Every event goes out with an empty Bundle. Nothing is sent while no screen has set
        // eventLogger.
        eventLogger?.invoke(name, Bundle())
    }

    // ── The chat panel (app/liveroom/ChatFragment) ──
    var isTutor = false
    /**
     * One instance for the whole view model; panels change its fields in place.
     */
    val currentUser = CurrentUser()
    var isEmptyStateVisible = false
    private var studentInputAllowed = false
    val isStudentInputAllowed: Boolean get() = studentInputAllowed
    private var pcSession = false
    private var handRaisePending = false
    private var handRaiseActive = false
    private val handRaiseStatus = MutableLiveData<HandRaiseStatus>()
    val tutorChatToggle = MutableLiveData<Boolean>()

    /** The signed-in user as the chat panel knows them. */
    class CurrentUser {
        var id = 0
        var isChatIntroShown = false
    }

    /** The chat goes over the live-class socket (ChatManager) while no video room runs. */
    val isNativeChat: Boolean get() = isHmsDisabled

    fun messages(): ArrayList<Messages> = ChatManager.getInstance().getMessages()

    /**
     * Until a setter publishes, each call returns a new default object, and that default is not
     * stored.
     */
    fun currentMetaData(): HMSMetaDataValues = blockedUsersLiveData.value ?: HMSMetaDataValues()

    fun metaDataLiveData(): LiveData<HMSMetaDataValues> = blockedUsersLiveData

    /**
     * Returns the same LiveData as metaDataLiveData, so both names see every settings change.
     */
    fun metaDataChangedLiveData(): LiveData<HMSMetaDataValues> = blockedUsersLiveData

    fun chatEnabledLiveData(): LiveData<Boolean> = ChatManager.getInstance().getChatEnabled()

    fun handRaiseStatusLiveData(): LiveData<HandRaiseStatus> = handRaiseStatus

    fun tutorChatToggleLiveData(): LiveData<Boolean> = tutorChatToggle

    fun updatePinnedMessage(message: String) {
        // The pin carries the message and the current time in milliseconds as a string; all other
        // settings are copied unchanged.
        blockedUsersLiveData.value = currentMetaData().copy(pin = HMSMetaDataValues.Pin(message, System.currentTimeMillis().toString()))
    }

    fun closeChatFrom(tag: String) = onFragmentClosed(tag)

    fun onChatTapped(tag: String) = setSourceTag(tag)

    fun setStudentInputAllowed(allowed: Boolean) {
        studentInputAllowed = allowed
    }

    fun isPcSession(): Boolean = pcSession

    fun setPcSession(isPrivate: Boolean) {
        pcSession = isPrivate
    }

    fun setHandRaisePending(pending: Boolean) {
        handRaisePending = pending
    }

    fun setHandRaiseActive(active: Boolean) {
        handRaiseActive = active
    }

    /**
     * The "got it" prompt is needed only for a non-tutor who is looking at the empty state.
     */
    fun isGotItRequired(): Boolean = isEmptyStateVisible && !isTutor

    /**
     * Reads the hand-raise flag from the shared settings that setHandRaiseRequestEnabled writes.
     */
    fun canRaiseHand(): Boolean = currentMetaData().handRaise

    // ── The tutor settings panel (app/liveroom/SettingsFragment) ──
    private var notificationSoundEnabled = true
    private var drawingEnabled = true
    /** The camera the tutor picked (1 front, 0 back); no video room runs here to switch. */
    private var cameraType = 1

    /**
     * Same fallback as currentMetaData: a new default each call until something is published.
     */
    fun getSessionMetaData(): HMSMetaDataValues = blockedUsersLiveData.value ?: HMSMetaDataValues()

    fun getMetaDataLiveData(): LiveData<HMSMetaDataValues> = blockedUsersLiveData

    fun isPrivateChatEnabled(): Boolean = getSessionMetaData().privateChat

    fun setPrivateChatEnabled(enabled: Boolean) {
        blockedUsersLiveData.value = getSessionMetaData().copy(privateChat = enabled)
    }

    /** The room's panels hear the private-chat state through the shared settings; no video room carries it further. */
    fun sendPrivateChatStatus(enabled: Boolean) = setPrivateChatEnabled(enabled)

    /**
     * Private chat can be offered only while chat itself is on in the shared settings.
     */
    fun canEnablePrivateChat(): Boolean = getSessionMetaData().chat

    fun isWaitingRoomEnabled(): Boolean = false

    fun setChatEnabled(enabled: Boolean) {
        // Like the other setters, this writes .value directly, so it must be called on the main
        // thread.
        blockedUsersLiveData.value = getSessionMetaData().copy(chat = enabled)
    }

    fun setHandRaiseRequestEnabled(enabled: Boolean) {
        blockedUsersLiveData.value = getSessionMetaData().copy(handRaise = enabled)
    }

    /**
     * Only posts through LiveChatNEvents. It does not change the shared settings;
     * setHandRaiseRequestEnabled does that.
     */
    fun sendHandRaiseRequestStatus(enabled: Boolean) = LiveChatNEvents.postTutorHandRaiseStatus(enabled)

    fun isNotificationSoundEnabled(): Boolean = notificationSoundEnabled

    fun setNotificationSoundEnabled(enabled: Boolean) {
        notificationSoundEnabled = enabled
    }

    fun openSessionSettings(tag: String) = setSourceTag(tag)

    fun setDrawingEnabled(enableDraw: Boolean) {
        drawingEnabled = enableDraw
    }

    fun switchCamera(type: Int) {
        // Only records the choice; nothing shown here reads cameraType back.
        cameraType = type
    }
}
