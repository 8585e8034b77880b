/*
 * Binds a RestrictionTitle into a row: it sets the title text and shows or hides the status view
 * by viewRestrictionStatus. The companion builds the holder from any layout and defaults to
 * item_restriction_title; the layout must contain both ids looked up in bind, or bind fails.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import co.rios.aeqhq.R

class RestrictionTitleViewHolder(view: View): RecyclerView.ViewHolder(view) {

    fun bind(item: RestrictionTitle?) {
        // A null item leaves the row as it was last bound, so a recycled holder keeps its earlier
        // text.
        if(item == null) return
        itemView.findViewById<TextView>(co.classplus.app.R.id.tv_view_restriction_title).text = item.title
        itemView.findViewById<TextView>(co.classplus.app.R.id.tv_view_restriction_status).visibility = item.viewRestrictionStatus.booleanToVisibilityOrGone()
    }

    companion object {

        fun create(parent: ViewGroup, @LayoutRes layoutId: Int): RestrictionTitleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return RestrictionTitleViewHolder(view)
        }

        fun create(parent: ViewGroup): RestrictionTitleViewHolder = RestrictionTitleViewHolder.create(parent, R.layout.item_restriction_title)
    }
}
