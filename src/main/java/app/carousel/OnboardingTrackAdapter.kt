/*
 * Shows onboarding track rows in a RecyclerView, each with a heading, description, icon and
 * optional emblem label, and opens a track's deeplink on tap. A null track list gives zero rows.
 * Holders cache their views and register the click listener once. onBindViewHolder fills the views
 * for each position and logs any exception instead of letting it leave the bind.
 */
package app.carousel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class OnboardingTrackAdapter(
    private val context: Context, private val tracks: ArrayList<OnboardingModel.OnboardingTrack>?
) : RecyclerView.Adapter<OnboardingTrackAdapter.TrackViewHolder>() {

    override fun getItemCount(): Int {
        return tracks?.size ?: 0
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks?.get(position)
        holder.headingView.text = track?.heading
        // Everything after the heading text runs inside the try. If a step throws, for example
        // Color.parseColor on a malformed emblem background, the exception is logged and the rest
        // of that row is skipped, so those views keep what they showed before.
        try {
            // A null heading color is replaced with #DE000000 before the call, and the same string
            // is also passed as the third argument.
            ViewUtils.setTextColor(
                holder.headingView, track?.headingColor ?: "#DE000000", "#DE000000"
            )
            holder.subheadingView.text = track?.description
            ViewUtils.setTextColor(
                holder.subheadingView, track?.descriptionColor ?: "#99000000", "#99000000"
            )
            // The chevron drawable is passed as the third argument alongside the track's icon URL.
            ViewUtils.loadImage(
                holder.iconView,
                track?.icon,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_chevron_right_black)
            )


            // A null emblem or null text becomes an empty string, so both cases hide the label:
            // text null gives "", and that sets the container to GONE.
            val emblemText = track?.emblem?.text ?: ""
            if (!TextUtils.isEmpty(emblemText)) {
                holder.labelContainer.visibility = View.VISIBLE
                holder.labelView.text = track?.emblem?.text ?: ""
                ViewUtils.setTextColor(holder.labelView, track?.emblem?.color ?: "#DE000000", "#DE000000")
                // A missing bgColor falls back to #FFFFFF. parseColor accepts forms such as
                // #RRGGBB or #AARRGGBB and throws on anything else.
                ViewUtils.setDrawableColor(
                    holder.labelContainer.background, Color.parseColor(
                        track?.emblem?.bgColor ?: "#FFFFFF"
                    )
                )
            } else {
                holder.labelContainer.visibility = View.GONE
            }

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_progress_track, parent, false)
        return TrackViewHolder(view)
    }

    inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.title_heading)
        val subheadingView: TextView = itemView.findViewById(R.id.tv_title_subheading)
        val labelView: TextView = itemView.findViewById(R.id.title_label_heading)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll_label_container_heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_right)

        init {
            itemView.setOnClickListener {
                // getOrNull returns null for -1 or an out-of-range index, so the tap then does
                // nothing. A null deeplink also does nothing.
                tracks?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.instance.handleDeeplink(
                        context, it
                    )
                }
            }
        }
    }

    fun onSearchChanged(searchText: String?) {
    }

}
