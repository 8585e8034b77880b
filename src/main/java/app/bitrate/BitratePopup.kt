/*
 * Shows a popup listing the given video qualities, highlights one of them and applies it to
 * ExoPlayer's DefaultTrackSelector as a track selection override. setupView must run first,
 * because it assigns the lateinit trackSelector and mPopupWindowBitrate; calling setVideoQuality
 * or handling a click before then throws UninitializedPropertyAccessException. Each row click
 * moves the highlight through previousLinearLayout, records the label in selectedBitrate, applies
 * that quality and dismisses the popup. The callback receives the label of every quality that
 * actually reaches the track selector, during setup as well as on clicks.
 */
package app.bitrate

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.extensions.makeVisible
import co.classplus.app.data.model.livesession.VideoQuality
import co.rios.aeqhq.R
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Bitrate-quality popup window for the video player.
 *
 * @param lastSelectedQuality the previously selected quality label, if any.
 * @param callback            called with `(true, videoBitrate)` whenever a
 *                            quality with track groups is applied.
 */
class BitratePopup(
    private val lastSelectedQuality: String?,
    private val callback: (Boolean, String) -> Unit
) {
    // Row currently highlighted as the selected quality.
    private lateinit var previousLinearLayout: View
    /**
     * Label of the last clicked row. setupView never sets it, so the first click on any row counts
     * as a change, even a click on the row that setup already highlighted.
     */
    var selectedBitrate: String = ""
    lateinit var mPopupWindowBitrate: PopupWindow
    private lateinit var trackSelector: DefaultTrackSelector
    private val logTag = "BitratePopupWindow"

    /** Applies a quality selection to the [DefaultTrackSelector]. */
    fun setVideoQuality(quality: VideoQuality?) {
        Log.i(logTag, "setVideoQuality: quality: ${quality?.videoBitrate}")
        // A null quality returns here, so nothing is applied and the callback is not called.
        if (quality == null) return
        val parametersBuilder = trackSelector.parameters.buildUpon()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        parametersBuilder.clearSelectionOverrides(quality.rendererIndex)
            .setRendererDisabled(quality.rendererIndex, false)
        // With no mapped track info, such as before tracks are known, this returns without calling
        // the callback. So the callback fires only when track groups exist for the quality's
        // renderer.
        val trackGroups = mappedTrackInfo?.getTrackGroups(quality.rendererIndex) ?: return
        parametersBuilder.setSelectionOverride(quality.rendererIndex, trackGroups, quality.selectionOverride)
        // A null override removes any override for the renderer and lets the selector choose
        // tracks itself. A non-null override pins the renderer to the tracks it names.
        if (quality.selectionOverride == null) {
            callback(true, quality.videoBitrate.toString())
            trackSelector.setParameters(
                trackSelector.buildUponParameters().clearSelectionOverride(quality.rendererIndex, trackGroups)
            )
        } else {
            callback(true, quality.videoBitrate.toString())
            val parametersBuilder1 = trackSelector.buildUponParameters().setSelectionOverride(
                quality.rendererIndex,
                trackGroups,
                quality.selectionOverride
            )
            trackSelector.setParameters(parametersBuilder1)
        }
    }

    /**
     * Inflates the popup view, populates the quality rows, and highlights
     * and applies the applicable quality.
     */
    fun setupView(
        activity: Activity,
        trackSelector: DefaultTrackSelector,
        alVideoQuality: ArrayList<VideoQuality>
    ) {
        Log.i(logTag, "setupView: lastSelectedQuality: $lastSelectedQuality")
        this.trackSelector = trackSelector
        val customView: View = View.inflate(activity, R.layout.bitrate_popup_menu, null)
        mPopupWindowBitrate = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // The default label is "360". Example with the list ["Auto","360","480"]: a null or empty
        // saved label gives "360", or "Auto" if "360" is absent. A saved "480" gives "480". A
        // saved "720" that is not in the list gives "Auto", even though "360" exists.
        var applicableQuality: VideoQuality? = alVideoQuality.firstOrNull { it.videoBitrate.toString() == "360" }
        val autoQuality: VideoQuality? = alVideoQuality.firstOrNull { it.videoBitrate.toString() == "Auto" }
        val savedQuality: VideoQuality? = alVideoQuality.firstOrNull { it.videoBitrate.toString() == lastSelectedQuality }

        if (lastSelectedQuality.isNullOrEmpty()) {
            applicableQuality = applicableQuality ?: autoQuality
        } else if (savedQuality != null) {
            applicableQuality = savedQuality
        } else {
            applicableQuality = autoQuality
        }
        Log.i(logTag, "setupView: applicableQuality: ${applicableQuality?.videoBitrate}")

        alVideoQuality.forEach {
            val view: View = View.inflate(activity, R.layout.custom_bitrate_view, null)
            val llIndividualBitrateParent: LinearLayout = view.findViewById(R.id.llIndividualBitrateParent)
            val bitrateTextView: TextView = llIndividualBitrateParent.findViewById(R.id.tvBitrate)
            Log.i(logTag, "setupView: vBR: ${it.videoBitrate}; br: ${it.bitrate}")
            bitrateTextView.text = it.videoBitrate
            // Every row whose label equals the applicable quality's label is highlighted and
            // applied. If several rows share the label, previousLinearLayout ends up as the last
            // of them.
            if (bitrateTextView.text.toString() == applicableQuality?.videoBitrate.toString()) {
                Log.i(logTag, "setupView: bitrate matched for: ${applicableQuality?.videoBitrate}")
                val tickImageView: ImageView = llIndividualBitrateParent.findViewById(R.id.ivTickMark)
                tickImageView.makeVisible()
                llIndividualBitrateParent.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(
                    activity.resources.getColor(R.color.color_00ADE7),
                    PorterDuff.Mode.MULTIPLY
                )
                llIndividualBitrateParent.findViewById<TextView>(R.id.tvBitrate)
                    .setTextColor(activity.resources.getColor(R.color.color_00ADE7))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    llIndividualBitrateParent.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white, null))
                } else {
                    llIndividualBitrateParent.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white))
                }
                // Remembering the initially highlighted row lets the first click clear its
                // highlight.
                previousLinearLayout = llIndividualBitrateParent
                // Applying here calls the callback during setup, before the user has picked
                // anything.
                setVideoQuality(applicableQuality)
            }
            // The listener captures this row's VideoQuality. currentView is the row layout, which
            // holds both tvBitrate and ivTickMark.
            llIndividualBitrateParent.setOnClickListener { currentView ->
                onQualityClicked(activity, it, currentView)
            }
            // Rows are appended in list order, so the popup shows qualities in the order of
            // alVideoQuality.
            customView.findViewById<LinearLayout>(R.id.llDynamicBitrateParent)
                .addView(view)
        }
        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isFocusable = true
        // A transparent ColorDrawable keeps the window's own background invisible, so only the
        // inflated layout shows.
        mPopupWindowBitrate.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Click handler shared by all quality rows: moves the highlight to the
     * clicked row, applies its quality if it changed, and dismisses the popup.
     */
    private fun onQualityClicked(
        activity: Activity,
        videoQuality: VideoQuality,
        currentView: View
    ) {
        // The row's text was set from videoBitrate in setupView, so it matches the labels stored
        // in selectedBitrate.
        val selectedValue = currentView.findViewById<TextView>(R.id.tvBitrate).text.toString()
        // Clicking the same label as the last click only dismisses the popup. Nothing is
        // re-applied and the callback is not called.
        if (selectedBitrate != selectedValue) {
            // Guard for the case where setupView matched no row and nothing has been clicked yet,
            // so there is no previous row to reset.
            if (::previousLinearLayout.isInitialized) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                previousLinearLayout.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white, null))
            } else {
                previousLinearLayout.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white))
            }
            previousLinearLayout.findViewById<ImageView>(R.id.ivTickMark).visibility = View.INVISIBLE
            previousLinearLayout.findViewById<TextView>(R.id.tvBitrate)
                .setTextColor(activity.resources.getColor(R.color.color_7D8592))
            }
            currentView.findViewById<TextView>(R.id.tvBitrate)
                .setTextColor(activity.resources.getColor(R.color.color_7D8592))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                currentView.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white, null))
            } else {
                currentView.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white))
            }
            currentView.findViewById<ImageView>(R.id.ivTickMark).visibility = View.VISIBLE
            currentView.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(
                activity.resources.getColor(R.color.color_00ADE7),
                PorterDuff.Mode.MULTIPLY
            )
            currentView.findViewById<TextView>(R.id.tvBitrate)
                .setTextColor(activity.resources.getColor(R.color.color_00ADE7))
            // The new row must be stored before the next click, or that click would reset the
            // wrong row.
            previousLinearLayout = currentView
            selectedBitrate = selectedValue
            // The quality is applied before dismissing, so the callback runs while the popup is
            // still showing.
            setVideoQuality(videoQuality)
            mPopupWindowBitrate.dismiss()
        } else {
            // Dismisses without applying anything when the clicked label matches selectedBitrate.
            mPopupWindowBitrate.dismiss()
        }
    }
}
