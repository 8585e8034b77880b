/*
 * Lists categories as tappable title rows with a right chevron and filters them by name. Two lists
 * are kept: categories is what the rows show, and categoriesSearch is the full set the filter
 * searches. updateData refills both, and the filter swaps categories for a new list of matches and
 * reports the match count to the listener. A tap passes the displayed category at the row's
 * position to the listener.
 */
package app.videostore.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R

class CategoryAdapter(
    private var categories: ArrayList<GetCategoryResponseModel.Category>,
    private var categoriesSearch: ArrayList<GetCategoryResponseModel.Category>,
    var categoryItemListener: CategoryItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.layout_category_listing, parent, false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CategoryViewHolder) {
            titleView.text = categories[position].name
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_gray, 0)
            titleView.setOnClickListener {
                // The position is the one captured when this row was bound.
                onItemClick(position, it)
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<GetCategoryResponseModel.Category>) {
        // Both lists are refilled, so a fresh load also undoes any earlier filter on the shown
        // rows.
        categories.clear()
        categoriesSearch.clear()
        categories.addAll(data)
        categoriesSearch.addAll(data)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, v: View) {
        categoryItemListener.onCategoryClicked(categories[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null query returns results with null values, so publishResults leaves the shown
             * list as it was.
             */
            override fun performFiltering(query: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredList: ArrayList<GetCategoryResponseModel.Category> = arrayListOf()
                if (categoriesSearch == null) {
                    categoriesSearch = categories
                }
                if (query == null) {
                    return filterResults
                }
                if (categoriesSearch != null && categoriesSearch.size > 0) {
                    for (song in categoriesSearch!!) {
                        if (StringUtils.matches(song.name, query.toString())) {
                            filteredList.add(song)
                        }
                    }
                }
                // Matches keep their order from the full set.
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
                if (filterResults.values != null) {
                    // Points categories at the new list instead of copying into it, so
                    // categoriesSearch still holds the full set for the next query.
                    categories = filterResults.values as ArrayList<GetCategoryResponseModel.Category>
                    // Reports how many rows are now shown, for example 3 when three of ten
                    // categories match.
                    categoryItemListener.onCategoryCountChanged(categories.size)
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(AppResourceIds.tv_title_category)
    }

    interface CategoryItemListener {
        fun onCategoryClicked(category: GetCategoryResponseModel.Category)
        fun onCategoryCountChanged(count : Int)
    }

}
