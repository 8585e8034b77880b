/*
 * Settings panel for a live session: it shows switches for hand-raise sound, chat, hand-raise
 * requests, notification sound and private chat, plus camera and microphone pickers and a
 * collapsible video/audio group. The flags written by newInstance are read back in onAttach, the
 * activity-scoped view models are fetched in onCreate, and onCreateView then inflates the binding,
 * fills the switches, observes session metadata and starts the frame helpers, so that order must
 * hold. User taps reach onClick or the per-view lambdas, which push the new state into
 * LiveSessionViewModel, the chat event bus and analytics events. The companion's static
 * settingsActive flag is shared by every instance and decides whether frame scores are drawn on
 * the progress dots.
 */
package app.liveroom

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.webengage.WebEngageCentralizedEvents
import app.chat.ChatManager
import app.livechat.events.LiveChatNEvents
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.rios.aeqhq.R
import app.common.LiveSessionViewModel
import app.common.PlaceholderViewModelTwo
import app.ui.binding.SessionSettingsBinding
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import app.extensions.isZeroInteger
import app.extensions.makeVisible
import app.extensions.setGone
import frames.AnalyticsTracker
import frames.FrameCallback
import stats.CameraStats
import app.util.Logger
import kotlin.math.sqrt

/**
 * Registered as the click listener of four switches in bindSettings; onClick tells them apart by
 * view id.
 */
class SettingsFragment : Fragment(), View.OnClickListener {

    lateinit var settingsViewModel: PlaceholderViewModelTwo
    lateinit var settingsFragmentBinding: SessionSettingsBinding
    var isChatAllowed = true
    var isHandRaisedSoundAllowed = true
    var isRaiseHandRequestAllowed = true
    /**
     * Chooses which chat path onClick takes when the chat switch is tapped.
     */
    var isHmsMode = false
    /**
     * Starts at -1 but is overwritten in onAttach and again by each camera spinner selection (0 or
     * 1 there).
     */
    private var cameraType = -1
    /**
     * Tracks whether groupSecondary is shown; it starts expanded and is flipped only by
     * toggleVideoAudioGroup.
     */
    private var isGroupExpanded = true

    /**
     * Created in initHelpers with frameCallback, and paused and resumed with the fragment, so it
     * stays null until the view has been created.
     */
    private var pollingTimer: AnalyticsTracker? = null
    var cameraStats: CameraStats? = null
    private var mainHandler: Handler? = null
    /**
     * When set, bindSettings hides the notification, private chat and hand-raise rows, and each
     * chat toggle also requests the student chat status.
     */
    private var isHybridMode = false

    /**
     * Built lazily, so cameraStats and mainHandler are read when a frame arrives, not when the
     * lambda is created; until initHelpers has run, the safe calls skip both the frame and the
     * post.
     */
    private val frameCallback: FrameCallback by lazy {
        FrameCallback {
            cameraStats?.processFrame(it)
            val score = cameraStats?.computeScore()

            // The score is computed where the frame is delivered, but the view update is posted to
            // the main looper's handler because it touches the binding.
            mainHandler?.post {
                updateProgress(score)
            }
        }
    }


    /**
     * While the shared settingsActive flag is true, the dot is set to -1 whatever the score;
     * otherwise the score is reduced by a square root and a division by 10, both truncating. For
     * example, 2500 gives sqrt 50 and dot 5, while 99 gives sqrt 9.94, then 9, then dot 0. A null
     * score leaves the dots unchanged.
     */
    private fun updateProgress(score: Int?) {
        if (isSettingsActive()) {
            settingsFragmentBinding.stepProgress.setCurrentProgressDot(-1)
        } else {
            score?.let {
                val rootedScore = sqrt(score.toDouble()).toInt()/10
                settingsFragmentBinding.stepProgress.setCurrentProgressDot(rootedScore)
            }
        }
    }

    lateinit var mLiveSessionViewModel: LiveSessionViewModel

    /**
     * Bundle.getBoolean returns false for a missing key, so a fragment not built through
     * newInstance but given some other arguments ends up with these flags false; with no arguments
     * at all, the defaults declared on the fields remain.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed")
        }
        arguments?.let {
            isChatAllowed = it.getBoolean("isChatAllowed")
        }
        arguments?.let {
            isRaiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed")
        }
        arguments?.let {
            val isAgoraMode = it.getBoolean("isFromAgora")
        }
        arguments?.let {
            isHmsMode = it.getBoolean("isHMS")
        }
        arguments?.let {
            val isHandraiseEnabled = it.getBoolean("isHandraiseEnable")
        }

        // A null arguments bundle or a missing key both give 0 here, so the -1 default never
        // survives attachment.
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0

        arguments?.let {
            isHybridMode = it.getBoolean("isHybridMode")
        }

    }

    /**
     * Drawing is turned off only while the fragment is still added, after the settings screen has
     * been requested.
     */
    private fun onSessionSettingClick(view: View) {
        mLiveSessionViewModel.openSessionSettings("SettingsFragment")
        if (isAdded) {
            mLiveSessionViewModel.setDrawingEnabled(enableDraw = false)
        }
    }

    /**
     * Only logs; the switch's state reaches the view model solely through onPrivateChatClick, so
     * programmatic isChecked changes (metadata updates, the waiting-room lock) fire this listener
     * without sending anything.
     */
    private fun onPrivateChatChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.debug("SettingsFragment", "switchPrivateChat checked to: $isChecked")
    }

    /**
     * CompoundButton toggles itself before it runs its click listener, so isChecked here is
     * already the value the user just chose; the status is sent out, logged and then stored.
     */
    private fun onPrivateChatClick(view: View) {
        val isPrivateChatEnabled =  settingsFragmentBinding.switchFourth.isChecked
        mLiveSessionViewModel.sendPrivateChatStatus(isPrivateChatEnabled)
        WebEngageCentralizedEvents.fireWebEngageEvent("private_chat_click", hashMapOf<String, Any>(
            "private_chat_status" to isPrivateChatEnabled), requireContext())
        mLiveSessionViewModel.setPrivateChatEnabled(isPrivateChatEnabled)
    }

    /**
     * Mirrors the privateChat flag from each metadata update into the switch without re-sending
     * it, because only a user click triggers onPrivateChatClick.
     */
    private fun onSettingsChanged(ev: HMSMetaDataValues) {
        settingsFragmentBinding.switchFourth.isChecked = ev.privateChat
    }

    /**
     * Must run after both the binding and mLiveSessionViewModel exist; the chat text comes from
     * the constructor flag, while the chat and hand-raise switches take their state from the
     * session metadata.
     */
    fun bindSettings() {
        settingsFragmentBinding.switchFirst.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed) {
            settingsFragmentBinding.textOne.text =  resources.getString(R.string.turn_off_chat_description)
        } else {
            settingsFragmentBinding.textOne.text =   resources.getString(R.string.turn_on_chat_description)
        }
        settingsFragmentBinding.switchFirst.setOnClickListener(this)
        settingsFragmentBinding.switchFifth.setOnClickListener(this)
        settingsFragmentBinding.switchSecond.setOnClickListener(this)
        settingsFragmentBinding.switchThird.setOnClickListener (this)
        settingsFragmentBinding.switchSecond.isChecked = mLiveSessionViewModel.getSessionMetaData().handRaise
        settingsFragmentBinding.switchFifth.isChecked = mLiveSessionViewModel.getSessionMetaData().chat


        // The primary group is shown only when hand-raise requests were allowed at creation.
        if (isRaiseHandRequestAllowed) {
            settingsFragmentBinding.groupPrimary.makeVisible()
        } else {
            settingsFragmentBinding.groupPrimary.setGone()
        }

        settingsFragmentBinding.switchThird.isChecked = mLiveSessionViewModel.isNotificationSoundEnabled()

        if (settingsFragmentBinding.switchThird.isChecked) {
            settingsFragmentBinding.textTwo.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            settingsFragmentBinding.textTwo.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
        }

        settingsFragmentBinding.switchFourth.isChecked = mLiveSessionViewModel.isPrivateChatEnabled()
        // The checked-change listener is attached before the waiting-room branch, so the forced
        // check in showWaitingRoomLock is logged as well.
        settingsFragmentBinding.switchFourth.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onPrivateChatChecked(
                buttonView,
                isChecked
            )
        }
        // With the waiting room on, the private chat switch is locked checked and gets no click
        // listener, so taps cannot change or send its state.
        if (mLiveSessionViewModel.isWaitingRoomEnabled()) {
            // waitingRoom enabled
            showWaitingRoomLock()
            settingsFragmentBinding.switchFourth.isEnabled = false
        } else {
            settingsFragmentBinding.switchFourth.isEnabled = true
            settingsFragmentBinding.switchFourth.setOnClickListener { view -> onPrivateChatClick(view) }
        }

        settingsFragmentBinding.switchThird.isChecked = mLiveSessionViewModel.isNotificationSoundEnabled()

        settingsFragmentBinding.imageFive.setOnClickListener { view ->
            onSessionSettingClick(view)
        }

        // Hybrid mode hides these rows after their listeners and state were already set, so the
        // code above still runs for them.
        if(isHybridMode) {
            settingsFragmentBinding.textFive.setGone()
            settingsFragmentBinding.textSix.setGone()
            settingsFragmentBinding.switchFourth.setGone()
            settingsFragmentBinding.viewThree.setGone()

            settingsFragmentBinding.textThree.setGone()
            settingsFragmentBinding.textFour.setGone()
            settingsFragmentBinding.textTwo.setGone()

            //Notification sound
            settingsFragmentBinding.viewFour.setGone()
            settingsFragmentBinding.switchThird.setGone()

            //Hand raise Request
            settingsFragmentBinding.switchSecond.setGone()

        }



    }

    /**
     * Does nothing unless the view model allows it; otherwise it checks the switch, stores true
     * and logs the change, without calling sendPrivateChatStatus.
     */
    fun enablePrivateChat() {
        if (mLiveSessionViewModel.canEnablePrivateChat()) {
            settingsFragmentBinding.switchFourth.isChecked = true
            mLiveSessionViewModel.setPrivateChatEnabled(true)
            WebEngageCentralizedEvents.fireWebEngageEvent("live_class_private_chat", hashMapOf<String, Any>(
                "status" to true), requireContext())
        }
    }

    /**
     * Forces the switch on and replaces textSix with the waiting-room message in a fixed highlight
     * colour; bindSettings disables the switch straight after.
     */
    private fun showWaitingRoomLock() {
        settingsFragmentBinding.switchFourth.isChecked = true
        settingsFragmentBinding.textSix.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsFragmentBinding.textSix.setTextColor(Color.parseColor("#EF691E"))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Under this id, notification sound is stored and logged only while switchSecond is
            // checked; otherwise switchThird is forced off and nothing is sent to the view model.
            R.id.switchNotificationSound -> if (settingsFragmentBinding.switchSecond.isChecked) {
                if (settingsFragmentBinding.switchThird.isChecked) {
                    settingsFragmentBinding.textTwo.text =
                        resources.getString(R.string.toggle_to_turn_off_notification_sound)
                } else {
                    settingsFragmentBinding.textTwo.text =
                        resources.getString(R.string.toggle_to_turn_on_notification_sound)
                }
                mLiveSessionViewModel.setNotificationSoundEnabled( settingsFragmentBinding.switchThird.isChecked)
                WebEngageCentralizedEvents.fireWebEngageEvent("live_class_notification_sound", hashMapOf<String, Any>(
                    "status" to settingsFragmentBinding.switchThird.isChecked), requireContext())
            } else {
                settingsFragmentBinding.switchThird.isChecked = false
            }
            // The HMS path stores the chat state and posts it through LiveChatNEvents; the other
            // path sends a student event through ChatManager instead. Both raise the same enabled
            // or disabled event on the chat event bus.
            R.id.switchRepliesChat -> {
                if(isHmsMode) {
                    val isEnabled = settingsFragmentBinding.switchFifth.isChecked
                    mLiveSessionViewModel.setChatEnabled(isEnabled)
                    LiveChatNEvents.postParticipantChatFeatureStatus( isEnabled )
                    if(isEnabled) {
                        settingsFragmentBinding.textOne.text = resources.getString(R.string.turn_off_chat_description)
                        ChatManager.getInstance().getEventBus().send(ChatEnabledEvent())
                        // Re-enabling chat also turns private chat back on, but only outside the
                        // waiting room, where the switch is not locked.
                        if (!mLiveSessionViewModel.isWaitingRoomEnabled()) {
                            enablePrivateChat()
                        }
                    } else {
                        settingsFragmentBinding.textOne.text = resources.getString(R.string.turn_on_chat_description)
                        ChatManager.getInstance().getEventBus().send(ChatDisabledEvent())
                        if (!mLiveSessionViewModel.isWaitingRoomEnabled()) {
                            // waitingRoom disabled
                            mLiveSessionViewModel.sendPrivateChatStatus(mLiveSessionViewModel.isPrivateChatEnabled())
                            if (mLiveSessionViewModel.isPrivateChatEnabled()) {
                                settingsFragmentBinding.switchFourth.isChecked = false
                                mLiveSessionViewModel.setPrivateChatEnabled(false)
                                val private_chat = HashMap<String, Any>()
                                private_chat["status"] = false
                                WebEngageCentralizedEvents.fireWebEngageEvent("live_class_private_chat", private_chat,requireContext())
                            }
                        }
                    }
                } else {
                    if (settingsFragmentBinding.switchFifth.isChecked) {
                        settingsFragmentBinding.textOne.text = resources.getString(R.string.turn_off_chat_description)
                        ChatManager.getInstance().sendStudentEvent(true, 98, resources.getString(R.string.chat_enabled))
                        ChatManager.getInstance().getEventBus().send(ChatEnabledEvent())
                    } else {
                        ChatManager.getInstance().sendStudentEvent(false, 98, resources.getString(R.string.chat_disabled))
                        ChatManager.getInstance().getEventBus().send(ChatDisabledEvent())
                    }
                }
                // Runs after either chat path, using the switch's value after the tap.
                if(isHybridMode){
                    val chatManager = ChatManager.getInstance()
                    chatManager.requestStudentChatStatus(settingsFragmentBinding.switchFifth.isChecked)
                }
            }
            // The hand-raise switch value is stored locally, sent out and logged, in that order,
            // on every tap.
            R.id.switchHandRaiseRequest -> {
                mLiveSessionViewModel.setHandRaiseRequestEnabled( settingsFragmentBinding.switchSecond.isChecked)
                mLiveSessionViewModel.sendHandRaiseRequestStatus( settingsFragmentBinding.switchSecond.isChecked)
                WebEngageCentralizedEvents.fireWebEngageEvent("live_class_hand_raise", hashMapOf<String, Any>(
                    "status" to settingsFragmentBinding.switchSecond.isChecked), requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are scoped to the activity, so their state is shared with the activity
        // and its other fragments.
        settingsViewModel = ViewModelProvider(requireActivity()).get(PlaceholderViewModelTwo::class.java)
        // bindSettings, observeSettings and the spinner listener read mLiveSessionViewModel in
        // either mode, so it is initialised whether or not isHmsMode is set.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        settingsFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.settings_fragment,
            container,
            false
        )

        // Giving the binding this lifecycle owner lets LiveData-backed expressions in the layout
        // update the views.
        settingsFragmentBinding.setModel(settingsViewModel)
        settingsFragmentBinding.lifecycleOwner = this

        // bindSettings reads the session view model and must run before observeSettings, whose
        // metadata updates may then overwrite the private chat switch; initHelpers comes last and
        // starts the frame pipeline.
        bindSettings()
        observeSettings()
        setupDeviceSpinners()
        initHelpers()


        return settingsFragmentBinding.root
    }

    /**
     * pollingTimer is null before onCreateView has run, so the safe call skips it then; the same
     * holds in onPause.
     */
    override fun onResume() {
        super.onResume()
        pollingTimer?.resume()
    }

    override fun onPause() {
        super.onPause()
        pollingTimer?.pause()
    }

    /**
     * The handler is bound to the main looper so the work frameCallback posts runs on the UI
     * thread.
     */
    private fun initHelpers() {
        pollingTimer  = AnalyticsTracker(frameCallback)
        cameraStats = CameraStats()
        mainHandler = Handler(Looper.getMainLooper())
    }

    private fun setupDeviceSpinners() {
        val cameraAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_camera_devices, android.R.layout.simple_spinner_item
        )
        cameraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerFirst.adapter = cameraAdapter
        // Selecting position 0 maps to camera type 1 and every other position to 0, so cameraType
        // never equals position and switchCamera runs on each selection; the chosen type is then
        // logged.
        settingsFragmentBinding.spinnerFirst.onItemSelectedListener = object :  AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long ) {
                    // the first entry maps to camera type 1, any other entry to 0
                    cameraType =  if(position == 0) {
                        1
                    }  else {
                        0
                    }
                    if(cameraType != position) {
                        mLiveSessionViewModel.switchCamera(cameraType)
                    }
                    val params = HashMap<String, Any>()
                    params["status"] = cameraType
                    WebEngageCentralizedEvents.fireWebEngageEvent("live_class_camera_change", params, requireContext())
                }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        settingsFragmentBinding.spinnerFirst.setSelection(isZeroInteger(cameraType))

        val micAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_mic_devices, android.R.layout.simple_spinner_item
        )
        micAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerSecond.adapter = micAdapter

        // The arrow image toggles the video/audio group; its rotation shows the current state.
        settingsFragmentBinding.imageSix.setOnClickListener() {
            toggleVideoAudioGroup(it)
        }

    }

    /**
     * Collapsing rotates the arrow by 180 degrees and hides the group; expanding restores rotation
     * 0 and shows the group again.
     */
    private fun toggleVideoAudioGroup(view: View) {
        if (isGroupExpanded) {
            isGroupExpanded = false
            settingsFragmentBinding.imageSix.rotation = 180F
            settingsFragmentBinding.groupSecondary.setGone()
        } else {
            settingsFragmentBinding.imageSix.rotation = 0F
            isGroupExpanded = true
            settingsFragmentBinding.groupSecondary.makeVisible()
        }
    }

    /**
     * Observing with viewLifecycleOwner ties the subscription to the view, so updates stop once
     * the view is destroyed and start again with the next one.
     */
    private fun observeSettings() {
        mLiveSessionViewModel.getMetaDataLiveData().observe(viewLifecycleOwner) { values -> onSettingsChanged(values) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The companion's state lives outside any single fragment, so setSettingsActive affects every
     * instance and outlasts any one view.
     */
    companion object {
        /**
         * Starts true, which keeps updateProgress showing -1 until some caller sets it to false.
         */
        private var settingsActive = true

        fun isSettingsActive(): Boolean {
            return settingsActive
        }

        fun setSettingsActive(active: Boolean) {
            settingsActive = active
        }

        /**
         * The parameter names differ from the argument keys they fill: raiseHandCallback becomes
         * isHandRaisedSoundAllowed, raiseHand becomes isRaiseHandRequestAllowed, and chatEnabled
         * becomes isChatAllowed; onAttach reads them back by those keys.
         */
        fun newInstance(      chatEnabled: Boolean,
                              raiseHandCallback: Boolean,
                              raiseHand: Boolean,
                              showAgoraSettings : Boolean,
                              showHmsSettings : Boolean,
                              handraiseEnabled : Boolean, cameraType: Int
                            , isHybridMode: Boolean  ) : SettingsFragment{
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putBoolean("isHandRaisedSoundAllowed", raiseHandCallback)
            args.putBoolean("isChatAllowed", chatEnabled)
            args.putBoolean("isRaiseHandRequestAllowed", raiseHand)
            args.putBoolean("isFromAgora", showAgoraSettings)
            args.putBoolean("isHMS", showHmsSettings)
            args.putBoolean("isHandraiseEnable", handraiseEnabled)
            args.putInt("PARAM_CAMERA_TYPE", cameraType)
            args.putBoolean("isHybridMode", isHybridMode)
            fragment.arguments = args
            return fragment
        }
    }
}
