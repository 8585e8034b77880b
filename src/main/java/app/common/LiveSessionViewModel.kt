package app.common

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.meltedor.CreatedPollData
import co.classplus.app.data.model.meltedor.OptionData
import live.events.PollTimerEvent
import javax.inject.Inject

/**
 * The live room's view model, as the view-model map (app.di2.ViewModelBindingsModule) registers it,
 * shared by the room's panels (app/liveroom) through their activity: the current poll and the
 * panels' visibility.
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
}
