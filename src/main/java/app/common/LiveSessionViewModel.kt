package app.common

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatManager
import app.livechat.events.LiveChatNEvents
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.meltedor.CreatedPollData
import co.classplus.app.data.model.meltedor.OptionData
import co.classplus.app.data.model.meltedor.RoomParticipants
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
    val pollsVisible = MutableLiveData<Boolean>()
    var pollAvailable = false
        private set
    var selectedPollOption: OptionData? = null
        private set
    private var answerSubmitted = false

    fun getPollData(): LiveData<CreatedPollData?> = pollData

    /** A poll the room received (null when it is withdrawn); a new poll takes a new answer. */
    fun setPollData(data: CreatedPollData?) {
        answerSubmitted = false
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

    fun isPollLayoutLocked(): Boolean = false

    fun onFragmentClosed(tag: String) {}

    fun setPollsVisible(visible: Boolean) {
        pollsVisible.value = visible
    }

    /** The room runs over the live-class socket alone until the video room's SDK is set. */
    val isHmsDisabled: Boolean get() = LiveChatNEvents.getSdk() == null
    var isWebRtcStudent = false
    val participants: CopyOnWriteArrayList<RoomParticipants> get() = ChatManager.getInstance().getRoomParticipants()
    val peopleCount: LiveData<Int> get() = ChatManager.getInstance().getParticipantCount()
    val participantUpdates = MutableLiveData<RoomParticipants>()
    private val blockedUsers = linkedSetOf<String>()
    val blockedUsersLiveData = MutableLiveData<HMSMetaDataValues>()
    private var acceptedHandRaises = 0
    /** The panel that changed the hand-raise state last. */
    var sourceTag = ""
        private set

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
        if (!blockedUsers.remove(connectionId)) blockedUsers.add(connectionId)
        blockedUsersLiveData.value = HMSMetaDataValues(blockedUsers.toList())
    }

    fun isUserBlocked(connectionId: String?): Boolean = connectionId in blockedUsers

    fun isHandRaiseAllowed(): Boolean = acceptedHandRaises < 1

    fun updateHandRaiseCounter(isIncreased: Boolean) {
        acceptedHandRaises = if (isIncreased) acceptedHandRaises + 1 else maxOf(0, acceptedHandRaises - 1)
    }

    val courseDetailsLiveData = MutableLiveData<LiveSessionCourseDetails>()
    /** The course whose details the trial card's buy button asks for. */
    val mutableCourseDetailsLiveData = MutableLiveData<LiveSessionCourseDetails.Course?>()
    val visibilityLiveData = MutableLiveData<Boolean>()
    var course: LiveSessionCourseDetails.Course? = null

    fun getCourseDetails(): LiveSessionCourseDetails.Course? = course

    fun isTrialCourse(): Boolean = course?.isTrial == true

    fun setTrialVisible(visible: Boolean) {
        visibilityLiveData.value = visible
    }

    fun trackEvent(name: String) {
        eventLogger?.invoke(name, Bundle())
    }
}
