/*
 * Shows a list of inline video rows, each given its own ExoPlayer at bind time, built from the
 * item's url and seeked to the item's saved lastSeek. Every created PlayerView is kept in
 * playerViews, so pause requests from the app-wide event bus, the fullscreen button or the
 * screen's destruction reach every row. The adapter-level player field holds the player treated as
 * current. Play and pause clicks compare it with their own row's player and hand playback over.
 * Player listeners copy the playback position back into the item so a later bind resumes there.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.payload.TypedValue
import app.ui.binding.InlineVideoItemBinding
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R.id as ViewIds
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VideoPlaylistAdapter(
    private val context: Context,
    private val items: ArrayList<ContentBaseModel>?,
    val autoPlayEnabled: Boolean,
    val fullWidthMode: Boolean
) : RecyclerView.Adapter<VideoPlaylistAdapter.VideoViewHolder>() {

    /**
     * Set after the first row has been auto-started, so rebinding row 0 after scrolling back does
     * not start it again.
     */
    private var autoPlayStarted = false
    /**
     * Compared by identity in the play and pause clicks to tell whether a click switches rows. It
     * is set by the listeners when a player starts, by those clicks and by autoplay.
     */
    private var player: Player? = null
    /**
     * Holds the position of the row bound most recently, not necessarily the one playing; it stays
     * -1 until the first bind.
     */
    private var playingPosition = -1
    private var subscription: Disposable? = null
    private val inflater = LayoutInflater.from(context)

    /**
     * Grows by one for each created view holder and is never trimmed, so pauses also reach pooled
     * views, whose player is null.
     */
    private val playerViews: MutableList<PlayerView> = mutableListOf()

    init {
        subscribeToPlayerEvents()
    }

    private fun subscribeToPlayerEvents() {
        try {
            CompositeDisposable()
            // The bus carries events from the whole app; anything that is not a TypedValue is
            // dropped in handlePlayerEvent.
            subscription = (context.applicationContext as ClassplusApplication)
                .getRxBus()
                .toObservable()
                .subscribe { handlePlayerEvent(it) }
            // The app-wide bus outlives the screen, so the subscription ends when the screen is
            // destroyed; the pause its views send as they leave comes after that, so it is done here,
            // and the players, which hold decoders and connections, are released with the screen.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    pauseOtherPlayers()
                    playerViews.forEach { it.player?.release() }
                    subscription?.dispose()
                }
            })
        } catch (e: Exception) {
            // If the application context is not of the expected type, the cast throws; the error
            // is logged and the adapter works without bus events.
            ErrorLogger.logException(e)
        }
    }

    /**
     * PLAYER_ACTION pauses only when its sortOrder names a row other than playingPosition. With
     * playingPosition 1, sortOrder 3 pauses, sortOrder 1 does nothing, and a null sortOrder
     * becomes -1 and is ignored.
     */
    private fun handlePlayerEvent(event: Any?) {
        if (event !is TypedValue) return
        when (event.type) {
            AppConstants.PlayerAction.PLAYER_ACTION_PAUSE -> pauseOtherPlayers()
            AppConstants.PlayerAction.PLAYER_ACTION_STOP -> pauseAllPlayers()
            AppConstants.PlayerAction.PLAYER_ACTION -> {
                val position = event.sortOrder ?: -1
                if (position != -1 && playingPosition != -1 && playingPosition != position) {
                    pauseOtherPlayers()
                }
            }
        }
    }

    /**
     * A null list counts as empty, so no rows are created.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * The player and the position are fixed when the row is bound. Each callback writes
     * currentPosition into that item's lastSeek, which the next bind of the row seeks to.
     */
    private fun createPlayerListener(
        player: SimpleExoPlayer,
        position: Int
    ): Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) this@VideoPlaylistAdapter.player = player
            items?.get(position)?.lastSeek = player.currentPosition
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady && player.isPlaying) this@VideoPlaylistAdapter.player = player
            items?.get(position)?.lastSeek = player.currentPosition
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playWhenReady && player.isPlaying) this@VideoPlaylistAdapter.player = player
            items?.get(position)?.lastSeek = player.currentPosition
        }
    }


    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // Inflated without a parent; the holder's init supplies the layout params.
        val binding = InlineVideoItemBinding.inflate(inflater)
        playerViews.add(binding.playerView)

        return VideoViewHolder(binding)
    }

    /** A row leaving for the pool (or with a replaced adapter) releases its player; the next bind builds one. */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.playerView.player?.release()
        holder.playerView.player = null
    }

    /**
     * Calls pause only on players that are playing; pauseAllPlayers calls it on every non-null
     * player.
     */
    fun pauseOtherPlayers() {
        for (playerView in playerViews) {
            val player = playerView.player
            val isPlaying = player != null && player.isPlaying
            if (isPlaying) playerView.player?.pause()
        }
    }

    fun pauseAllPlayers() = playerViews.forEach { it.player?.pause() }

    fun onQueryChanged(query: String?) {}

    inner class VideoViewHolder(private val binding: InlineVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val playerView: PlayerView = binding.playerView
        private var lastSeekPosition: Long = 0

        init {
            val width = context.resources.displayMetrics.widthPixels
            // A lone item or fullWidthMode takes the screen width minus 16dp. Otherwise a row gets
            // 80% of the screen, e.g. 1080 px gives 864 px.
            if ((items?.size == 1) || fullWidthMode) {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    width - ViewUtils.dpToPx(16f),
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    (width * 0.8).toInt(),
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }

        fun bind(contentItem: ContentBaseModel?) {
            // Records this row as the latest bound position, which the PLAYER_ACTION bus event is
            // compared against.
            playingPosition = bindingAdapterPosition

            // In both branches the resume point comes from the item. A player left from an earlier
            // bind is released first, so the view does not end up holding two live players.
            if (playerView.player == null) {
                lastSeekPosition = contentItem?.lastSeek ?: 0
            } else {
                lastSeekPosition = contentItem?.lastSeek ?: 0
                playerView.player?.release()
                playerView.player = null
            }

            // Each bind builds a fresh player, so the listeners and position captured below match
            // the item now shown.
            playerView.player = SimpleExoPlayer.Builder(binding.root.context).build()

            val mediaSource = PriceFormatter.getInstance().buildHlsMediaSource(binding.root.context, contentItem?.url)
            val player = playerView.player as SimpleExoPlayer
            player.apply {
                setMediaSource(mediaSource)
                prepare()
                // Seeking after prepare resumes at the saved position; an item with no lastSeek
                // starts at 0.
                seekTo(lastSeekPosition)
                removeListener(createPlayerListener(this, bindingAdapterPosition))
                addListener(createPlayerListener(this, bindingAdapterPosition))
            }
            // The title, fullscreen and play/pause hooks are looked up inside the controller; a
            // layout missing any of these ids just skips that hook through the safe calls.
            val controlView = playerView.findViewById<PlayerControlView>(ViewIds.exo_controller)
            val tvVideoTitle = controlView?.findViewById<TextView>(AppResourceIds.tv_video_title)
            tvVideoTitle?.text = contentItem?.name
            controlView?.findViewById<ImageView>(AppResourceIds.iv_fullscreen)?.apply {
                setOnClickListener {
                    // Inline players are paused before the full-screen player opens.
                    pauseOtherPlayers()
                    contentItem?.let {
                        binding.root.context?.startActivity(OnlineExoPlayerActivity.createIntent(binding.root.context, it, 2, true))
                    }
                }
            }
            controlView?.findViewById<ImageButton>(AppResourceIds.exo_play)?.apply {
                setOnClickListener {
                    // A finished video is rewound, so pressing play restarts it instead of staying
                    // at the end.
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(0)
                    }
                    if (this@VideoPlaylistAdapter.player == null) {
                        this@VideoPlaylistAdapter.player = playerView.player
                    }
                    // When another row's player is current, its playWhenReady is cleared before
                    // this row's player becomes current and starts.
                    if (this@VideoPlaylistAdapter.player != playerView.player) {
                        this@VideoPlaylistAdapter.player?.playWhenReady = false
                        this@VideoPlaylistAdapter.player = playerView.player
                        this@VideoPlaylistAdapter.player?.playWhenReady = true
                    } else this@VideoPlaylistAdapter.player?.playWhenReady = true
                }
            }
            controlView?.findViewById<ImageButton>(AppResourceIds.exo_pause)?.apply {
                setOnClickListener {
                    if (this@VideoPlaylistAdapter.player == null) {
                        this@VideoPlaylistAdapter.player = playerView.player
                    }
                    // Uses the same hand-over as play, so after a pause this row's player is the
                    // current one.
                    if (this@VideoPlaylistAdapter.player != playerView.player) {
                        this@VideoPlaylistAdapter.player?.playWhenReady = false
                        this@VideoPlaylistAdapter.player = playerView.player
                        this@VideoPlaylistAdapter.player?.playWhenReady = false
                    } else this@VideoPlaylistAdapter.player?.playWhenReady = false
                }
            }
            // Autoplay runs once, for row 0, and only if autoPlayEnabled is set and that player is
            // not already playing. It sets playWhenReady, so playback begins once the prepared
            // media is ready.
            if (!autoPlayStarted && autoPlayEnabled && bindingAdapterPosition == 0 && !player.isPlaying) {
                this@VideoPlaylistAdapter.player = playerView.player
                player.playWhenReady = true
                autoPlayStarted = true
            }
        }
    }
}
