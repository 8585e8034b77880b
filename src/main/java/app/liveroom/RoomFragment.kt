/*
 * Shows the participants of a live room in a searchable list and keeps rows, counters and
 * empty-state views in step with two view models. The activity-scoped LiveSessionViewModel holds
 * the full participant list, blocked users, the hand-raise counter and the people count. The
 * fragment-scoped ParticipantSearchViewModel runs the text search. LiveData observers feed the
 * shared adapter: room-count changes refill it from the full list, and finished searches refill it
 * from the search results. roomViewModel must be created in onCreate before onCreateView binds it,
 * and the binding must be inflated before the list, search listener and observers are set up.
 */
package app.liveroom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.livesession.RoomParticipantsAdapter
import app.chat.ChatManager
import app.common.LiveSessionViewModel
import app.common.ParticipantSearchViewModel
import app.extensions.makeVisible
import app.extensions.setGone
import app.mvp.PermissionFragment
import app.ui.binding.EmojiChatBinding
import app.util.Logger
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.livesession.RoomParticipants
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.livesession.ui.session.HandRaiseStatus
import co.rios.aeqhq.R
import com.vanniktech.emoji.EmojiEditText
import java.util.concurrent.CopyOnWriteArrayList

class RoomFragment : PermissionFragment() {
    private lateinit var roomFragmentBinding: EmojiChatBinding
    private lateinit var roomViewModel: ParticipantSearchViewModel
    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance; the first
     * access needs the fragment to be attached.
     */
    private val participantsViewModel by lazy { ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java] }
    /**
     * Built on first access in setupRecyclerView. The HMS and WebRTC flags are read only once, at
     * that moment, and the callbacks send row actions back to this fragment's methods.
     */
    private val participantsAdapter by lazy {
        RoomParticipantsAdapter(
            alRoomParticipants = CopyOnWriteArrayList(),
            isHmsEnabled = !participantsViewModel.isHmsDisabled,
            isWebRtcStudent = participantsViewModel.isWebRtcStudent,
            childFragmentManager = parentFragmentManager,
            isBlockedUser = ::isBlockedUser,
            onBlockStatusUpdate = { id, pos, status ->
                onBlockStatusUpdate(id, pos, status)
            },
            isHandRaiseLimitAvailable = ::isHandRaiseLimitAvailable,
            updateHandRaiseCounter = { status -> updateHandRaiseCounter(status) }
        )
    }

    companion object {
        fun newInstance(): RoomFragment = RoomFragment()
    }

    /**
     * Chooses a subtitle: tutor-only rooms get a plain label; a visible count goes through
     * formatCount with initialCount 1 and needs a non-null value; otherwise the raw number is put
     * into the same format string.
     */
    private fun onPeopleCountChanged(integer: Int?) {
        when {
            participantsViewModel.isTutorOnly() -> roomFragmentBinding.tvSubtitle.text =
                getString(R.string.people)

            participantsViewModel.isPeopleCountVisible() -> roomFragmentBinding.tvSubtitle.text =
                String.format(
                    getString(R.string.people_count),
                    participantsViewModel.formatCount(integer = integer!!, initialCount = 1)
                )

            else -> roomFragmentBinding.tvSubtitle.text =
                String.format(getString(R.string.people_count), integer)
        }
    }

    /**
     * The emitted count is ignored and acts only as a signal. The refresh runs only while the
     * fragment is attached, and it is posted to the UI thread.
     */
    private fun onRoomUpdated(integer: Int?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                refreshParticipantList()
            }
        }
    }

    /**
     * Replaces the rows with the full participant list, then runs the empty-room check from the
     * completion callback.
     */
    private fun refreshParticipantList() {
        participantsAdapter.replaceParticipants(participantsViewModel.participants) {
            checkIfNoPeerJoined()
        }
    }

    /**
     * Scans every participant for each blocked connection ID, which costs blocked × participants
     * comparisons. Each matching index from participantsViewModel.participants is refreshed as an
     * adapter row.
     */
    private fun onBlockedUsersChanged(hmsMetaDataValues: HMSMetaDataValues) {
        hmsMetaDataValues.blocked?.forEach { connectionId ->
            participantsViewModel.participants.forEachIndexed { index, i ->
                if (i.connectionID == connectionId) {
                    roomFragmentBinding.rvMessages.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    private fun onParticipantUpdated(it: RoomParticipants) {
        participantsAdapter.notifyParticipantChanged(it)
        // A withdrawn accepted hand raise frees one slot, so the shared counter goes down.
        if (it.studentMetaData?.handraiseStatus == HandRaiseStatus.HR_REQ_ACC_WITHDRAW.name) {
            updateHandRaiseCounter(status = false)
        }
    }

    private fun onHandRaiseClick(view: View) {
        // The tag is set before setHandRaised(false), and it is set even when the fragment is
        // detached.
        participantsViewModel.setSourceTag("@@RoomFragment")
        if (isAdded) {
            participantsViewModel.setHandRaised(false)
        }
    }

    private fun onClearSearchClick(view: View) {
        // Setting empty text fires afterTextChanged, which searches with "" and hides the clear
        // icon.
        roomFragmentBinding.emojiInput.setText("")
        roomFragmentBinding.llNoSearchResult.setGone()
    }

    private fun onListUpdated(isListUpdated: Boolean) {
        if (isAdded) {
            // A false emission leaves the list unchanged.
            if (isListUpdated) {
                requireActivity().runOnUiThread {
                    refreshPeerList()
                }
            }
        }

    }

    private fun refreshPeerList() {
        // Unlike refreshParticipantList, this fills the rows with the search view model's filtered
        // participants.
        participantsAdapter.replaceParticipants(roomViewModel.participants) {
            checkIfNoPeerJoined()
        }
    }

    private fun onSearchResultChanged(isNoPeerFoundOnSearch: Boolean) {
        if (isNoPeerFoundOnSearch) {
            roomFragmentBinding.llNoSearchResult.makeVisible()
            roomFragmentBinding.tvTitle.text =
                getString(R.string.live_class_no_result_desc, roomViewModel.searchText)
        } else {
            roomFragmentBinding.llNoSearchResult.setGone()
        }
    }

    private fun onNoPeerJoinedChanged(isNoPeerJoined: Boolean) {
        if (isNoPeerJoined) {
            roomFragmentBinding.liveClassEmptyChatLayout.makeVisible()
        } else {
            roomFragmentBinding.liveClassEmptyChatLayout.setGone()
        }
    }

    private fun checkIfNoPeerJoined() {
        // The empty-room layout is shown or hidden by onNoPeerJoinedChanged when
        // singleTutorVisible emits.
        roomViewModel.updateStartVisibility()
    }


    private fun onBlockStatusUpdate(id: String?, pos: Int, status: String?) {
        // A null ID does nothing. pos is the row position the adapter reports, and it is redrawn
        // after the blocked state is stored.
        id?.let { connectionId ->
            participantsViewModel.updateBlockedUser(connectionId, status)
            roomFragmentBinding.rvMessages.adapter?.notifyItemChanged(pos)
        }
    }

    private fun isBlockedUser(id: String): Boolean = participantsViewModel.isUserBlocked(id)

    private fun isHandRaiseLimitAvailable(): Boolean = participantsViewModel.isHandRaiseAllowed()

    override fun bindViews(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(
            "@@RoomFragment",
            "onCreate: "
        )
        super.onCreate(savedInstanceState)
        // Injection must come first, because the injected presenter serves as the factory for the
        // view model created next.
        buildActivityComponent()?.inject(this)
        roomViewModel =
            ViewModelProvider(this, presenter)[ParticipantSearchViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.info(
            "@@RoomFragment",
            "onCreateView: "
        )
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        roomFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.room_fragment, container, false
        )
        roomFragmentBinding.apply {
            bindModel(roomViewModel)
            // Lets LiveData-backed layout expressions update with this fragment's lifecycle.
            lifecycleOwner = this@RoomFragment
            ivSend.setOnClickListener { onHandRaiseClick(it) }
        }
        setupRecyclerView()
        setupSearchListener()
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again each time onCreateView runs.
        observeViewModels()

        return roomFragmentBinding.root
    }

    private fun setupSearchListener() {
        roomFragmentBinding.emojiInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means input made only of spaces searches for "".
                roomViewModel.search(s.toString().trim())
                updateClearIcon()
            }
        })
        roomFragmentBinding.ivClearSearchText.setOnClickListener { onClearSearchClick(it) }
    }

    private fun updateClearIcon() {
        // Reads the view model's stored search text instead of the field, so the icon follows the
        // last submitted search.
        val isTyping = roomViewModel.searchText.isNotEmpty()
        if (isTyping) {
            roomFragmentBinding.ivClearSearchText.makeVisible()
        } else {
            roomFragmentBinding.ivClearSearchText.setGone()
        }
    }

    private fun setupRecyclerView() {
        roomFragmentBinding.rvMessages.apply {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            setHasFixedSize(true)
            adapter = participantsAdapter
            // The first fill uses the full list, so every participant shows before any search
            // runs.
            participantsAdapter.replaceParticipants(participantsViewModel.participants) {
                checkIfNoPeerJoined()
            }
        }
    }

    /**
     * true raises the shared hand-raise counter and false lowers it; the adapter's callback calls
     * this too.
     */
    fun updateHandRaiseCounter(status: Boolean) {
        participantsViewModel.updateHandRaiseCounter(isIncreased = status)
    }

    private fun observeViewModels() {
        ChatManager.getInstance().getParticipantCount().observe(viewLifecycleOwner, ::onRoomUpdated)
        participantsViewModel.blockedUsersLiveData.observe(
            viewLifecycleOwner,
            ::onBlockedUsersChanged
        )
        participantsViewModel.participantUpdates.observe(
            viewLifecycleOwner,
            ::onParticipantUpdated
        )
        roomViewModel.searchDone.observe(viewLifecycleOwner, ::onListUpdated)
        roomViewModel.noResults.observe(viewLifecycleOwner, ::onSearchResultChanged)
        roomViewModel.singleTutorVisible.observe(viewLifecycleOwner, ::onNoPeerJoinedChanged)
        participantsViewModel.peopleCount.observe(viewLifecycleOwner, ::onPeopleCountChanged)

    }

    override fun onResume() {
        super.onResume()
        // Syncs the icon again on resume, since the field may hold text while no change event
        // fired.
        updateClearIcon()
    }
}
