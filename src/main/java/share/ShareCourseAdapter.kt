/*
 * Lists a course's share targets as icon-and-name tiles. setLinks replaces the list with the given
 * links, appends a MOREAPPS entry when at least one link exists, and then redraws every row. Each
 * holder sets its click handler once at creation and looks up the link at its current adapter
 * position, so a tap follows whatever link the row now shows. The tapped link is handed to the
 * listener.
 */
package share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import androidx.core.content.ContextCompat

import app.extensions.isNonEmptyString

class ShareCourseAdapter(shareCourseAdapterListener: ShareListener) : RecyclerView.Adapter<ShareCourseAdapter.LinkViewHolder>() {

    private var listener: ShareListener  = shareCourseAdapterListener
    /**
     * Starts empty, so the list shows no rows until setLinks is called.
     */
    private var links = ArrayList<GetOverviewModel.Links>(0)

    interface ShareListener {
        fun onShareClick(link : GetOverviewModel.Links?)
    }

    override fun getItemCount(): Int {
        return links.size
    }

    /**
     * Appends without notifying RecyclerView, so a caller other than setLinks must refresh the
     * list itself.
     */
    fun addMoreAppsLink(courseLink: String?) {
        val link = GetOverviewModel.Links()
        link.type = AppConstants.ShareType.MOREAPPS.name
        link.shareText = courseLink
        links.add(link)
    }

    fun setLinks(linkModelList: ArrayList<GetOverviewModel.Links>, courseLink: String?) {
        links.clear()
        links.addAll(linkModelList)
        // Three links give four rows, the last being MOREAPPS. An empty input adds no extra entry.
        // A null or empty courseLink falls back to the first link's shareText.
        if (linkModelList.size > 0) {
            // A "more apps" entry is appended after the share targets
            addMoreAppsLink(if (courseLink.isNonEmptyString()) courseLink else linkModelList[0].shareText)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        val link = links[position]
        holder.bind(link)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_share_icons, parent, false)
        return LinkViewHolder(view)
    }

    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val icon: ImageView
        internal val name: TextView
        internal val container: View

        init {
            icon = itemView.findViewById(R.id.iv_share_icon)
            name = itemView.findViewById(R.id.tv_share_name)
            container = itemView.findViewById(R.id.ll_share_course)
            container.setOnClickListener {
                // RecyclerView reports -1 (NO_POSITION) for a holder that is removed or still
                // waiting for layout, and indexing links with it would fail.
                if (this@LinkViewHolder.adapterPosition == -1) return@setOnClickListener

                val link = links[adapterPosition]
                listener.onShareClick(link)
            }

        }

        internal fun bind(linkModel: GetOverviewModel.Links) {
            // Clears the previous icon so a recycled tile does not show the old image while the
            // new one loads.
            icon.setImageDrawable(null)

            // The more-apps label and icon are used only for a MOREAPPS entry in the last row;
            // with four rows that is position 3. A MOREAPPS entry anywhere else is shown with its
            // appName and type icon.
            if (linkModel.type == AppConstants.ShareType.MOREAPPS.name && this.adapterPosition == itemCount - 1) {
                name.text = itemView.context.getString(R.string.more_apps)
                ViewUtils.loadImage(icon, linkModel.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_icon))
            } else {
                name.text = linkModel.appName
                ViewUtils.loadImage(icon, linkModel.iconUrl, ViewUtils.getIconResource(linkModel.type))
            }
        }
    }
}
