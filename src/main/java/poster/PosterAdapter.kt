/*
 * RecyclerView adapter that shows poster templates as images and opens the poster editor for the
 * tapped item. replaceItems either appends to or replaces the backing list, then redraws every
 * row.
 */
package poster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.grow.posters.PosterItemModel
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

class PosterAdapter : RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    /**
     * Owned by the adapter: callers' lists are copied in with addAll, never kept.
     */
    private val items = ArrayList<PosterItemModel>()

    override fun getItemCount(): Int = items.size

    fun replaceItems(items: ArrayList<PosterItemModel>, reset: Boolean) {

            // When reset is false, the new items are appended. For example, 10 existing items plus
            // a list of 10 gives 20 rows.
            if (reset) {
                this.items.clear()
            }
            this.items.addAll(items)
            // Every row is rebound, so each click listener below picks up the current position.
            notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        ViewUtils.loadImage(holder.posterImage, items[position].templateImage)

        // Each tap launches the editor activity for the item at the position bound here.
        holder.posterImage.setOnClickListener {
            val poster = hashMapOf("imageId" to items[position].id)
            holder.itemView.context.startActivity(
                EditPosterActivity.launcher.createIntent(
                    holder.itemView.context,
                    items[position]
                )
            )

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_poster_item, parent, false)
        return PosterViewHolder(view)
    }

    inner class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val posterImage: ImageView = view.findViewById(co.classplus.app.R.id.iv_poster)
    }

}
