/*
 * Shows a list of LiveInfo entries in a RecyclerView, one row per entry, each with a title, a text
 * and an icon. onCreateViewHolder inflates the row layout and wraps it in an InfoViewHolder, which
 * finds its views once. onBindViewHolder then hands the entry at the given position to bind. The
 * row count follows the size of liveInfos.
 */
package live.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.liveClasses.LiveInfo
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class LiveInfoAdapter(
    var liveInfos: ArrayList<LiveInfo>
) : RecyclerView.Adapter<LiveInfoAdapter.InfoViewHolder>() {

        inner class InfoViewHolder(item: View) : RecyclerView.ViewHolder(item) {

            /**
             * Views are looked up once per holder and reused for every entry later bound to it.
             */
            val icon = item.findViewById<ImageView>(R.id.iv_live_info_icon)
            val title = item.findViewById<TextView>(R.id.tv_live_info_title)
            val text = item.findViewById<TextView>(R.id.tv_live_info_text)

            init {
                val container = item.findViewById<ConstraintLayout>(R.id.ll_live_video_info)
                item.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View) {
                val position = bindingAdapterPosition
            }

            fun bind(liveInfo: LiveInfo) {

                title.text = liveInfo.title
                text.text = liveInfo.text

                // A person drawable is fetched from the row's context on each bind and passed with
                // the entry's icon to ViewUtils.loadImage.
                val placeholder = ContextCompat.getDrawable(itemView.context, R.drawable.ic_person)

                ViewUtils.loadImage(icon, liveInfo.icon, placeholder)

            }

        }

    override fun getItemCount(): Int {
        return liveInfos.size
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        // The RecyclerView supplies a position below getItemCount, so it indexes liveInfos
        // directly.
        holder.bind(liveInfos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {

        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_live_video_bottomsheet_info, parent, false)
        return InfoViewHolder(view)
    }

}
