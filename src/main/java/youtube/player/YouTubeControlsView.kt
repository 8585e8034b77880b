/*
 * Drives a custom control overlay for an embedded YouTube player. It binds buttons, a seek bar, a
 * speed popup and fullscreen toggles from the given player UI view, and reacts to player and
 * fullscreen callbacks. Construction registers a YouTubePlayerTracker and then calls bindViews to
 * wire all listeners. Button handlers read state, current second and duration from that tracker
 * rather than from the player. State changes swap play/pause icons, show or hide the seek buttons
 * and buffering spinner, and report play state to the PlayStateListener. Fullscreen callbacks
 * resize views and set window flags and orientation on the hosting YTPlayerActivity, which the
 * context must be.
 */
package youtube.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.booleanToVisibilityOrGone
import app.player.subscriber.MenuItemClickListener
import app.player.subscriber.PlaybackSpeed
import callback.ProgressListener
import co.classplus.app.R as AppR
import co.classplus.app.ui.common.youtube.player.views.YouTubePlayerView
import co.classplus.app.ui.common.youtube.ui.views.YouTubePlayerSeekBar
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.rios.aeqhq.R
import controls.PlayerControlsUi
import player.PlayerState
import player.YouTubePlayer
import tracker.YouTubePlayerTracker
import youtube.listener.AbstractYouTubePlayerListener
import youtube.listener.FullScreenListener

class YouTubeControlsView(
    private val context: Context,
    private val playerUi: View,
    private val youTubePlayer: YouTubePlayer,
    private val youTubePlayerView: YouTubePlayerView,
    private val listner: PlayStateListener,
    private val showSpeedControl: Boolean
) :
    AbstractYouTubePlayerListener(),
    FullScreenListener {

    /**
     * Receives true on PLAYING and when onApiChange resumes a paused player, and false on PAUSED,
     * BUFFERING and UNSTARTED.
     */
    interface PlayStateListener {
        fun onPlayStateChanged(isPlayed: Boolean)
    }

    private var rewindButton: ImageView? = null
    private var forwardButton: ImageView? = null
    private var speedContainer: LinearLayout? = null
    private var speedText: TextView? = null
    private var fullscreenIcon: ImageView? = null
    private var playPauseButton: ImageView? = null
    private var seekBar: YouTubePlayerSeekBar? = null
    private var fullscreenButton: ImageView? = null
    private var fullscreenLayout: LinearLayout? = null
    private var fullscreenStateText: TextView? = null

    /**
     * Tapping this panel toggles the visibility of the controls through controlsUi.
     */
    private var panelView: View? = null
    /**
     * Shows and fades the controls container; bindViews registers it as a player listener.
     */
    private var controlsUi: PlayerControlsUi? = null

    // yt speed controls
    private var speedPopup: PopupWindow? = null
    /**
     * initSpeedOptions replaces this with five fixed rates, and popup item ids map back to them by
     * index.
     */
    private var speedOptions = ArrayList<PlaybackSpeed>()
    /**
     * Starts at index 1 (1X NORMAL) and is updated by setSpeed. showSpeedMenu compares items to it
     * by equality to find the one to pre-click.
     */
    private var selectedSpeed: PlaybackSpeed? = null

    /**
     * Flipped by the three fullscreen click handlers after each enter or exit call. onBackClicked
     * asks youTubePlayerView.isFullScreen() instead.
     */
    var fullscreen = false
    /**
     * Fed by the player, it supplies the state, currentSecond and videoDuration used by
     * play/pause, forward, rewind and the end-of-video check.
     */
    private val playerState = YouTubePlayerTracker()
    /**
     * Latch that makes the end-of-video back press in onCurrentSecond happen only once.
     */
    private var exitRequested = false

    /**
     * The tracker is added first, and bindViews then adds controlsUi and the seek bar as further
     * player listeners.
     */
    init {
        youTubePlayer.addListener(playerState)
        bindViews(playerUi)
    }

    /**
     * Yields an integer from 7 to 106, since Math.random() is below 1. showSpeedMenu adds each
     * item's index to it to make view ids.
     */
    private fun randomViewId(): Int = (Math.random() * 100 + 7).toInt()

    private fun bindViews(playerUi: View) {
        panelView = playerUi.findViewById(R.id.panel)

        // Most controls are looked up inside this container, while the panel and seek bar come
        // from playerUi directly.
        val controlsContainer: View = playerUi.findViewById(AppR.id.controls_container)
        fullscreenIcon = controlsContainer.findViewById(AppR.id.iv_fullscreen)
        fullscreenStateText = controlsContainer.findViewById(AppR.id.tv_fullscreen_state)

        controlsUi =
            PlayerControlsUi(controlsContainer).apply {
                youTubePlayer.addListener(this)
            }

        seekBar = playerUi.findViewById(AppR.id.youtube_player_seekbar)

        forwardButton = controlsContainer.findViewById(AppR.id.exo_ffwd)
        rewindButton = controlsContainer.findViewById(AppR.id.exo_rew)

        speedText = controlsContainer.findViewById(AppR.id.tv_speed)
        speedContainer = controlsContainer.findViewById(AppR.id.ll_speed)

        playPauseButton = controlsContainer.findViewById(AppR.id.play_pause_button)
        // Uses the same view id as fullscreenIcon, so both fields hold the same ImageView.
        fullscreenButton = controlsContainer.findViewById(AppR.id.iv_fullscreen)
        fullscreenLayout = controlsContainer.findViewById(AppR.id.ll_fullscreen)
        // Hides the speed control entirely when showSpeedControl is false, but the popup is still
        // built.
        controlsContainer.findViewById<LinearLayout>(AppR.id.ll_speed).visibility =
            booleanToVisibilityOrGone(showSpeedControl)

        // The options must exist before setupListeners runs, because it builds the speed popup
        // from them.
        initSpeedOptions()
        setupListeners()
    }

    private fun initSpeedOptions() {
        speedOptions = ArrayList<PlaybackSpeed>()
        speedOptions.add(PlaybackSpeed(speed = 0.5f, label = "0.5X"))
        speedOptions.add(PlaybackSpeed(speed = 1f, label = "1X NORMAL"))
        speedOptions.add(PlaybackSpeed(speed = 1.25f, label = "1.25X"))
        speedOptions.add(PlaybackSpeed(speed = 1.5f, label = "1.5X"))
        speedOptions.add(PlaybackSpeed(speed = 2f, label = "2X"))

        // getOrNull leaves this null instead of throwing if the list had fewer than two entries.
        selectedSpeed = speedOptions.getOrNull(1)
    }

    private fun setupListeners() {
        controlsUi?.apply {
            setAnimationDuration(50)
            setFadeOutDelay(3000)
        }

        playPauseButton?.setOnClickListener { onPlayPauseClicked(it) }
        fullscreenButton?.setOnClickListener { onFullscreenButtonClicked(it) }
        fullscreenStateText?.setOnClickListener { onFullscreenTextClicked(it) }
        fullscreenLayout?.setOnClickListener { onFullscreenLayoutClicked(it) }

        forwardButton?.setOnClickListener { onForwardClicked(it) }
        rewindButton?.setOnClickListener { onRewindClicked(it) }

        panelView?.setOnClickListener { onPanelClicked(it) }

        val controlsContainerBottom: View = playerUi.findViewById(AppR.id.controls_container)
        val backButton: ImageView = controlsContainerBottom.findViewById(AppR.id.iv_back)
        backButton.setOnClickListener { onBackClicked(it) }

        // The seek bar works in both directions: as a player listener it follows playback, and the
        // progress value the user drags to is passed straight to seekTo.
        seekBar?.let { youTubePlayer.addListener(it) }
        seekBar?.setYoutubePlayerSeekBarListener(
            object : ProgressListener {
                override fun onProgress(progress: Float) {
                    youTubePlayer.seekTo(progress)
                }
            }
        )

        /**
         * Speed Control
         */
        speedContainer?.setOnClickListener { onSpeedClicked(it) }
        // Builds the popup eagerly so it exists before the first tap. Its pre-click of the
        // selected item also applies 1X to the player at start.
        showSpeedMenu()
    }


    /**
     * onStateChange calls this with false for every state other than BUFFERING, and with true for
     * BUFFERING and UNSTARTED.
     */
    private fun setBufferingState(isBuffering: Boolean) {
        val controlsContainer: View = playerUi.findViewById(AppR.id.controls_container)
        controlsContainer.findViewById<ProgressBar>(AppR.id.pb_buffer).visibility =
            booleanToVisibilityOrGone(isBuffering)
        if (isBuffering) {
            forwardButton?.visibility = View.INVISIBLE
            rewindButton?.visibility = View.INVISIBLE
            playPauseButton?.visibility = View.INVISIBLE
            seekBar?.setShowBufferingProgress(true)
        } else {
            forwardButton?.visibility = View.VISIBLE
            rewindButton?.visibility = View.VISIBLE
            playPauseButton?.visibility = View.VISIBLE
        }
    }

    /* --- Player Controls --- */
    private fun onSpeedClicked(view: View) {
        // Does nothing until showSpeedMenu has created the popup. It is shown at the bottom of the
        // seek bar's window.
        speedPopup?.showAtLocation(seekBar, Gravity.BOTTOM, 0, 0)
    }

    private fun showSpeedMenu() {
        // Without a speed container no popup is built, and onSpeedClicked stays a no-op.
        if (speedContainer == null) return

        val vi = LayoutInflater.from(context)

        //inflate the popup layout that holds the speed items
        val inflate = vi.inflate(R.layout.horizontal_popup_menu, null)
        // A focusable, full-width popup whose height wraps its items; its background is
        // transparent.
        val speedPopup = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        speedPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this@YouTubeControlsView.speedPopup = speedPopup

        var trueView: View? = null
        // One base is used per popup, and item i gets id base + i. For example, base 42 gives ids
        // 42 to 46. The same base is handed to MenuItemClickListener along with dataProvider,
        // which looks options up by index.
        val viewIdBase = randomViewId()

        val coursePlanItemOptionClickListener = MenuItemClickListener(
            dataProvider = { index -> speedOptions.getOrNull(index) },
            actionListener = { speedRate -> setSpeed(speedRate) },
            viewIdBase = viewIdBase,
            speedPopup = speedPopup
        )

        //iterate over the menu items and add views
        inflate.findViewById<LinearLayout>(AppR.id.menu_container)?.removeAllViews()
        // Each speed becomes a view in menu_container, and all of them share one click listener.
        for (i in speedOptions.indices) {
            val speedItem = speedOptions[i]
            val v = vi.inflate(
                R.layout.menu_item_simple_tv, inflate.findViewById<LinearLayout?>(AppR.id.menu_container),
                false
            )
            v.id = (i + viewIdBase)
            (v as? TextView)?.text = speedItem.label
            v.setOnClickListener(coursePlanItemOptionClickListener)
            inflate.findViewById<LinearLayout?>(AppR.id.menu_container)?.addView(v)
            if (speedItem == selectedSpeed) {
                trueView = v
            }
        }
        // The simulated click goes through MenuItemClickListener, so the initial speed reaches
        // setSpeed the same way a user's choice does.
        trueView?.performClick() //to show current selection
    }

    private fun setSpeed(speed: PlaybackSpeed?) {
        if (speed == null) return
        // Falls back to a rate of 1 if the option has none.
        val speedNotNull = speed.speed ?: 1f
        youTubePlayer.setPlaybackRate(speedNotNull)
        // Keeps the text before the first space, so "1X NORMAL" becomes "1X" and "1.25X" stays as
        // it is.
        val speedString: String? = speed.label?.split(" ")?.getOrNull(0)
        speedText?.text = context.getString(R.string.speed,speedString)
        selectedSpeed = speed
    }

    private fun onPlayPauseClicked(view: View) {
        // Only PLAYING and PAUSED act; in other states, such as buffering, the tap is ignored. The
        // pause icon comes back through onStateChange when PLAYING arrives.
        if (playerState.state == PlayerState.PLAYING) {
            playPauseButton?.background = ContextCompat.getDrawable(context, R.drawable.ic_exo_play_48)
            youTubePlayer.pause()
        } else if (playerState.state == PlayerState.PAUSED) {
            youTubePlayer.play()
        }
    }

    /**
     * All three fullscreen handlers toggle the same way. Icon, label and layout changes arrive
     * afterwards through onEnterFullScreen and onExitFullScreen.
     */
    private fun onFullscreenButtonClicked(view: View) {
        if (fullscreen) {
            youTubePlayerView.exitFullScreen()
        } else {
            youTubePlayerView.enterFullScreen()
        }
        fullscreen = !fullscreen
    }

    private fun onFullscreenTextClicked(view: View) {
        if (fullscreen) {
            youTubePlayerView.exitFullScreen()
        } else {
            youTubePlayerView.enterFullScreen()
        }
        fullscreen = !fullscreen
    }

    private fun onFullscreenLayoutClicked(view: View) {
        if (fullscreen) {
            youTubePlayerView.exitFullScreen()
        } else {
            youTubePlayerView.enterFullScreen()
        }
        fullscreen = !fullscreen
    }

    /**
     * Skips 10 seconds ahead, capped at the duration minus 1. At 95 s of a 100 s video it seeks to
     * 99. The tap is ignored unless the player is playing.
     */
    private fun onForwardClicked(view: View) {
        if (playerState.state == PlayerState.PLAYING) {
            youTubePlayer.seekTo(
                (playerState.currentSecond + 10).coerceAtMost(playerState.videoDuration - 1)
            )
        }
    }

    private fun onRewindClicked(view: View) {
        if (playerState.state == PlayerState.PLAYING) {
            // Clamped at zero, so at 4 s this seeks to 0 rather than -6.
            youTubePlayer.seekTo((playerState.currentSecond - 10).coerceAtLeast(0f))
        }
    }


    private fun onPanelClicked(view: View) {
        controlsUi?.toggleVisibility()
    }

    /**
     * In fullscreen, back only leaves fullscreen. Otherwise it forwards to the activity, so the
     * cast throws if the context is not a YTPlayerActivity.
     */
    private fun onBackClicked(view: View) {
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen()
        } else {
            (context as YTPlayerActivity).onBackPressed()
        }
    }


    /**
     * Resets both the controls and the player view to match their parent, clears forced fullscreen
     * and locks portrait orientation.
     */
    override fun onExitFullScreen() {
        fullscreenIcon?.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.exo_controls_fullscreen_enter))
        val controlsContainer: View = playerUi.findViewById(AppR.id.controls_container)
        controlsContainer.findViewById<TextView>(AppR.id.tv_fullscreen_state).text = context.getString(R.string.fullscreen)

        val params: ViewGroup.LayoutParams = playerUi.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        playerUi.layoutParams = params

        val paramsPv: ViewGroup.LayoutParams = youTubePlayerView.layoutParams
        paramsPv.height = ViewGroup.LayoutParams.MATCH_PARENT
        paramsPv.width = ViewGroup.LayoutParams.MATCH_PARENT
        youTubePlayerView.layoutParams = paramsPv

        (context as YTPlayerActivity).window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
        (context as YTPlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


    }

    /**
     * Only playerUi is resized here; youTubePlayerView keeps its current params.
     */
    override fun onEnterFullScreen() {
        fullscreenIcon?.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.exo_controls_fullscreen_exit))
        val controlsContainer: View = playerUi.findViewById(AppR.id.controls_container)
        controlsContainer.findViewById<TextView>(AppR.id.tv_fullscreen_state).text = context.getString(R.string.exit_fullscreen)

        val params: ViewGroup.LayoutParams = playerUi.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        playerUi.layoutParams = params

        (context as YTPlayerActivity).window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        (context as YTPlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Clears the buffering look for any state other than BUFFERING. The seek buttons then stay
     * visible only while PLAYING; PAUSED, for example, sets them to GONE.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        if (state != PlayerState.BUFFERING) {
            setBufferingState(false)
        }
        rewindButton?.visibility = booleanToVisibilityOrGone(state == PlayerState.PLAYING)
        forwardButton?.visibility = booleanToVisibilityOrGone(state == PlayerState.PLAYING)
        when (state) {
            PlayerState.PLAYING -> {
                listner.onPlayStateChanged(true)
                playPauseButton?.background = ContextCompat.getDrawable(context, R.drawable.ic_exo_pause_48)
                // While playing, the panel gets a transparent background.
                panelView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            PlayerState.PAUSED -> {
                listner.onPlayStateChanged(false)
                playPauseButton?.background = ContextCompat.getDrawable(context, R.drawable.ic_exo_play_48)
                // When paused, focus moves to the panel.
                panelView?.requestFocus()
            }
            PlayerState.BUFFERING -> {
                listner.onPlayStateChanged(false)
                setBufferingState(true)
            }
            PlayerState.UNSTARTED -> {
                listner.onPlayStateChanged(false)
                setBufferingState(true)
            }
            else -> {}
        }
    }


    // Leaves the player once playback is within the last second of the video
    @SuppressLint("SetTextI18n")
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // Fires once, when the remaining time is one second or less and the duration is known.
        if (!exitRequested && playerState.videoDuration > 0f && playerState.videoDuration - second <= 1f) {
            // Set before onBackPressed so that later second ticks do not trigger another exit.
            exitRequested = true
            (context as Activity).onBackPressed()
        }
    }

    /**
     * If the player reports an API change while paused, playback resumes and the listener is told
     * it is playing.
     */
    override fun onApiChange(youTubePlayer: YouTubePlayer) {
        if (playerState.state == PlayerState.PAUSED) {
            listner.onPlayStateChanged(true)
            youTubePlayer.play()
        }
    }

}
