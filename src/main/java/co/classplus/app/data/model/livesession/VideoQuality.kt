package co.classplus.app.data.model.livesession

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/** One row of the video-quality popup: its label ("Auto", "360", ...), the track it selects (none for Auto). */
data class VideoQuality(
    val videoBitrate: String?,
    val bitrate: Int,
    val rendererIndex: Int,
    val selectionOverride: DefaultTrackSelector.SelectionOverride?
)
