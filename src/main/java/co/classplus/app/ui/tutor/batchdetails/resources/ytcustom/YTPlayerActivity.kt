/*
 * Hosts an embedded YouTube player with custom controls and measures how long the video plays.
 * onCreate asks the view model for a SafetyNet check and inflates the control layout. Once the
 * player is ready, it creates YouTubeControlsView, registers it for player and full-screen events,
 * and loads the video key from the start. The controls report play state through
 * onPlayStateChanged, which adds up playing time. onDestroy closes any open interval and sends the
 * total in seconds, together with the source extras.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.ui.common.youtube.player.views.YouTubePlayerView
import co.rios.aeqhq.R
import youtube.listener.PlayerInitCallback
import youtube.player.YouTubeControlsView
import youtube.player.YtPlayerViewModel
import java.util.concurrent.TimeUnit

/**
 * Plays a YouTube video (PARAM_VIDEO_ID is its key) under the app's own controls
 * (YouTubeControlsView) and, on leaving, reports how long it was watched to the server.
 */
open class YTPlayerActivity : BaseActivity(), YouTubeControlsView.PlayStateListener {

    companion object {
        /**
         * PARAM_VIDEO_ID carries the string key that the player loads, while the Int resource id
         * goes under PARAM_VIDEO_RESOURCE_ID.
         */
        fun getStartIntent(context: Context, isHtml: Boolean, speedControl: Boolean, videoKey: String?, sourceId: String?,
                           source: String?, videoId: Int?, shareData: AppSharingData?): Intent =
            Intent(context, YTPlayerActivity::class.java)
                .putExtra("PARAM_IS_HTML", isHtml)
                .putExtra("PARAM_SPEED_CONTROL", speedControl)
                .putExtra("PARAM_VIDEO_ID", videoKey)
                .putExtra("PARAM_SOURCE_ID", sourceId)
                .putExtra("PARAM_SOURCE", source)
                .putExtra("PARAM_VIDEO_RESOURCE_ID", videoId)
    }

    lateinit var viewModel: YtPlayerViewModel
    lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Null until the player reports ready.
     */
    var controlsView: YouTubeControlsView? = null
    private var videoKey: String? = null
    /**
     * The elapsedRealtime value at which the current play stretch began; -1 means nothing is
     * playing.
     */
    private var playStartedAt = -1L
    /**
     * The sum of finished play stretches, in milliseconds.
     */
    private var watchedMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        setContentView(R.layout.activity_yt_player)
        viewModel = ViewModelProvider(this, presenterProvider).get(YtPlayerViewModel::class.java)
        viewModel.runSafetyNetCheck()
        videoKey = intent.getStringExtra("PARAM_VIDEO_ID")
        val speedControl = intent.getBooleanExtra("PARAM_SPEED_CONTROL", false)
        youTubePlayerView = findViewById(R.id.youtube_player_view)
        // The controls layout is inflated now and handed to YouTubeControlsView once the player is
        // available.
        val playerUi = youTubePlayerView.inflateCustomPlayerUi(R.layout.layout_yt_player_controls)
        youTubePlayerView.getYouTubePlayerWhenReady(object : PlayerInitCallback {
            override fun onYouTubePlayerAvailable(youTubePlayer: player.YouTubePlayer) {
                val controls = YouTubeControlsView(this@YTPlayerActivity, playerUi, youTubePlayer, youTubePlayerView,
                    this@YTPlayerActivity, speedControl)
                controlsView = controls
                youTubePlayer.addListener(controls)
                youTubePlayerView.addFullScreenListener(controls)
                // A null key leaves the player empty; 0f starts playback at the beginning.
                videoKey?.let { youTubePlayer.loadVideo(it, 0f) }
            }
        })
    }

    override fun onPlayStateChanged(isPlayed: Boolean) {
        // elapsedRealtime is unaffected by wall-clock changes, and the sign checks ignore repeated
        // play or pause events. For example, play at 10,000 ms and pause at 25,000 ms adds 15,000
        // ms.
        if (isPlayed && playStartedAt < 0) {
            playStartedAt = SystemClock.elapsedRealtime()
        } else if (!isPlayed && playStartedAt >= 0) {
            watchedMillis += SystemClock.elapsedRealtime() - playStartedAt
            playStartedAt = -1
        }
    }

    override fun onDestroy() {
        // Closes an open stretch so that time still playing at exit is counted.
        onPlayStateChanged(false)
        videoKey?.let {
            // toSeconds truncates, so 15,900 ms is reported as 15 seconds. Missing source extras
            // are sent as empty strings.
            viewModel.sendYoutubeAnalyticsData(TimeUnit.MILLISECONDS.toSeconds(watchedMillis), it,
                intent.getStringExtra("PARAM_SOURCE").orEmpty(), intent.getStringExtra("PARAM_SOURCE_ID").orEmpty())
        }
        super.onDestroy()
    }
}
