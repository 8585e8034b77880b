/*
 * Shows a searchable list of countries in a RecyclerView, where each item is drawn either as a
 * header row or as a selectable country row, chosen by its isHeader flag. Typed text goes through
 * getFilter, which scans countryListSearch and swaps the matches into countryList, the list that
 * every count, bind and click reads. restoreFullList points countryList back at countryListSearch.
 * A tap on a country row hands the item at its current position to the CountryListener.
 */
package signup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isDigitsOnly
import co.classplus.app.data.model.signups.CountryResponse
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R

/**
 * countryList is whatever is on screen and gets replaced by each filter pass, while
 * countryListSearch is the source that filtering scans and restoreFullList returns to; this
 * adapter never adds to or removes from either list.
 */
class CountryAdapter(
        private val context: Context,
        private var countryList: ArrayList<CountryResponse>,
        private val countryListSearch: ArrayList<CountryResponse>,
        private val countryListListner: CountryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val layoutInflator = LayoutInflater.from(context)

    /**
     * getItemViewType returns the literal values 1 and 2, so these constants must keep those
     * values for onCreateViewHolder and onBindViewHolder to match.
     */
    companion object {
        private const val TYPE_ITEM_NORMAL = 1
        private const val TYPE_ITEM_INITIAL = 2
    }

    interface CountryListener {
        fun onCountrySelected(country: CountryResponse)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android calls this on a worker thread. Null input leaves values unset, so
             * publishResults does nothing and the visible list stays as it is. Any other input
             * builds a fresh list in countryListSearch order, and that list is empty when nothing
             * matches.
             */
            override fun performFiltering(inputSequence: CharSequence?): FilterResults {
                val filterResult = FilterResults()
                val filterList = arrayListOf<CountryResponse>()
                if (inputSequence != null) {
                    if (countryListSearch.size > 0) {
                        for (country in countryListSearch) {
                            // Digit input is matched against the ISO code, anything else against the name
                            val condition = if (inputSequence.isDigitsOnly()) {
                                StringUtils.matches(country.countryISO, inputSequence.toString())
                            } else {
                                StringUtils.matches(country.countryname, inputSequence.toString())
                            }
                            if (condition) {
                                filterList.add(country)
                            }
                        }
                    }
                    filterResult.values = filterList
                }
                return filterResult
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, filterResult: FilterResults) {
                filterResult.values?.let {
                    countryList = it as ArrayList<CountryResponse>
                    notifyDataSetChanged()
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    /**
     * Rows with isHeader set map to TYPE_ITEM_INITIAL and all others to TYPE_ITEM_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (countryList[position].isHeader) {
            2
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_NORMAL -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)

                NormalViewHolder(view)
            }

            TYPE_ITEM_INITIAL -> {
                val view =
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_country_header, parent, false)
                DefaultViewHolder(view)
            }
            else -> {
                // Only the two declared view types are expected, so any other type fails fast.
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * A header row shows the item's countryname as its text. The holder must be a
     * DefaultViewHolder, which onBindViewHolder ensures by dispatching on the view type.
     */
    fun bindHeader(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as DefaultViewHolder).initialView.text = countryList[position].countryname
    }


    @SuppressLint("SetTextI18n")
    fun bindNormal(holder: RecyclerView.ViewHolder?, position: Int) {
        val normalHolder = holder as NormalViewHolder
        val country = countryList[position]

        // The row shows only when both name and ISO are non-empty; for example a flag F, name
        // "Chile" and ISO "56" display as "F   Chile (56)". Otherwise the row is hidden with GONE
        // so it takes no space.
        if (!TextUtils.isEmpty(country.countryname) && !TextUtils.isEmpty(country.countryISO)) {
            normalHolder.nameView.visibility = View.VISIBLE
            normalHolder.nameView.text =
                    country.countryFlag + "   " + country.countryname + " (" + country.countryISO + ")"
        } else {
            normalHolder.nameView.visibility = View.GONE
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            TYPE_ITEM_NORMAL -> bindNormal(holder, position)
            TYPE_ITEM_INITIAL -> bindHeader(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * This assigns the same list instance instead of a copy, so afterwards countryList and
     * countryListSearch are one object until the next filter result replaces countryList.
     */
    fun restoreFullList() {
        countryList = countryListSearch
        notifyDataSetChanged()
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(R.id.tv_country_name)

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or the layout is
                // pending, and indexing countryList with it would fail. Otherwise the position
                // indexes the currently shown, possibly filtered, list.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                countryListListner.onCountrySelected(countryList[adapterPosition])
            }
        }

    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val initialView: TextView = itemView.findViewById(R.id.tv_countryInitial)
    }

}
