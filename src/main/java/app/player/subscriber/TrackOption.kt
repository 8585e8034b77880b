/*
 * Holds a track's label, index (default -1) and selection override. listIndex, thumbnailImageUrl
 * and gifUrl are accepted but not kept.
 */
package app.player.subscriber

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class TrackOption(
    var trackLabel: String = "",
    var trackIndex: Int = -1,
    var selectionOverride: DefaultTrackSelector.SelectionOverride? = null,
    listIndex:Int ? = null,
    thumbnailImageUrl: String ? = null,
    gifUrl: String ? = null,
) {}
