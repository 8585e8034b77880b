/*
 * Filters the chat room's participants by name and exposes the matches plus three flags for the
 * screen. search rebuilds the participants list, sets noResults and then signals searchDone.
 * updateStartVisibility reads searchText, so calling it after search makes the result follow the
 * current query.
 */
package app.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatManager
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import co.classplus.app.data.model.livesession.RoomParticipants
import co.classplus.app.ui.base.BaseDelegate
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class ParticipantSearchViewModel @Inject constructor(
    application: Application,
    dataManager: DelegatingApiService,
    private val base: BaseDelegate
) : AndroidViewModel(application), BottomSheetView by base {

    var searchText = ""
        private set
    /**
     * search clears and refills this list, so a copy-on-write list lets a reader iterate over it
     * while it is rebuilt.
     */
    val participants = CopyOnWriteArrayList<RoomParticipants>()
    private var _searchDone = MutableLiveData<Boolean>()
    val searchDone: LiveData<Boolean> get() = _searchDone
    private var _singleTutorVisible = MutableLiveData<Boolean>()
    val singleTutorVisible: LiveData<Boolean> get() = _singleTutorVisible
    private var _noResults = MutableLiveData<Boolean>()
    val noResults: LiveData<Boolean> get() = _noResults

    fun updateStartVisibility() {
        _singleTutorVisible.value =
            isSingleTutor(ChatManager.getInstance().getRoomParticipants()) && searchText.isEmpty()
    }

    fun search(searchQuery: String) {
        searchText = searchQuery
        participants.clear()
        if (searchText.isNotEmpty()) {
            // Both sides are lowercased with Locale.ROOT, so the query "an" matches "Ann"; a
            // participant with a null name never matches.
            ChatManager.getInstance().getRoomParticipants().filterTo(participants) {
                it.name?.lowercase(Locale.ROOT)
                    ?.contains(searchText.lowercase(Locale.ROOT)) == true

            }
            _noResults.value = participants.isEmpty()
        } else {
            // An empty query lists every participant and clears the no-results flag.
            _noResults.value = false
            participants.addAll(ChatManager.getInstance().getRoomParticipants())
        }
        _searchDone.value = true
    }

    // True when the room holds exactly one participant and that participant has user type 0.
    fun isSingleTutor(participants: CopyOnWriteArrayList<RoomParticipants>): Boolean {
        return participants.size == 1 && participants[0].userType == 0
    }

}
