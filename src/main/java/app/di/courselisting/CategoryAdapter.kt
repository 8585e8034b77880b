/*
 * Shows categories as selectable cards in a RecyclerView list and keeps the chosen category ids as
 * strings in a set that outlives row recycling. Each bind colours the card from that set. Each tap
 * toggles the id and then tells the registered listener. Callers read the selection through
 * getSelectedIds and replace the rows through updateCategories.
 */
package app.di.courselisting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.CategoryResponseModel.CategoryResponse
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList
import java.util.HashSet

/**
 * The list may be null, and then the adapter shows no rows.
 */
class CategoryAdapter(private var categories: ArrayList<CategoryResponse>?) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val cardView: CardView = itemView.findViewById(R.id.cvCategory)
    }

    private var listener: OnCategoryClickListener? = null
    /**
     * Ids are stored in their toString form, so bind and click compare the same string.
     */
    private val selectedIds = HashSet<String>()
    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    /**
     * Copies the new items into the held list in place. If the adapter was built with null, there
     * is no list to fill and the call does nothing.
     */
    fun updateCategories(categories: ArrayList<CategoryResponse>) {
        this.categories?.let {
            it.clear()
            it.addAll(categories)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the adapter's own set, not a copy, so a caller that changes it also changes which
     * cards show as selected on the next bind.
     */
    fun getSelectedIds(): HashSet<String> = selectedIds

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryInfo = categories?.get(position)
        categoryInfo?.let {
            // Rows are recycled, so both colours must be set here; otherwise a reused card would
            // keep the blue of a previously selected category.
            if (selectedIds.contains(categoryInfo.id.toString()))
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lightblue
                    )
                )
            else
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            holder.headingView.apply {
                text = categoryInfo.name
                ViewUtils.setTextColor(
                    this,
                    "#DE0000000",
                    "#000000"
                )
            }

            // The listener runs after the set is toggled, so it already sees the new selection.
            holder.itemView.setOnClickListener {
                if (selectedIds.contains(categoryInfo.id.toString()))
                    selectedIds.remove(categoryInfo.id.toString())
                else
                    selectedIds.add(categoryInfo.id.toString())
                listener?.onCategoryClick(categoryInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        return CategoryViewHolder(view)
    }

    fun setInteractionListener(interactionListener: OnCategoryClickListener) {
        listener = interactionListener
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(categoryResponse: CategoryResponse)
    }
}
