/*
 * Bottom-sheet dialog that lets the user pick a country from a searchable list, with the currently
 * selected country shown in its own row above the list. The caller builds it with the selected
 * country, the list and a listener, then calls setupView before showing it. Tapping the
 * current-country row or an adapter row dismisses the sheet and passes the country to the
 * listener. The search view and the search label take turns on screen: expanding the search widens
 * the view and hides the label and current-country row, and closing it restores them.
 */
package signup.sheets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.signups.CountryResponse
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import signup.CountryAdapter

class CountryPickerSheet(
    context: Context,
    var selectedCountry: CountryResponse,
    var countryResponses: ArrayList<CountryResponse>,
    var listener: CountryPickListener
) : BottomSheetDialog(context), CountryAdapter.CountryListener {

    /**
     * Receives the picked country after the sheet has already been dismissed.
     */
    interface CountryPickListener {
        fun onCountrySelected(countryResponse: CountryResponse)
    }

    class SearchQueryListener(private val adapter: CountryAdapter) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String) = false

        /**
         * Returning true marks the change as handled; an empty query restores the adapter's full
         * list instead of running the filter.
         */
        override fun onQueryTextChange(newText: String) = true.also {
            if (TextUtils.isEmpty(newText)) adapter.restoreFullList()
            else adapter.filter.filter(newText)
        }
    }

    /**
     * Called by the adapter for a tapped row; dismisses first, then reports the country.
     */
    override fun onCountrySelected(countryResponse: CountryResponse) {
        dismiss()
        listener.onCountrySelected(countryResponse)
    }

    /**
     * Wires the search expand, close and label-tap behaviour; needs the views inflated in
     * setupView and the adapter built there.
     */
    fun setupSearch(searchView: SearchView, tvSearch: TextView, adapter: CountryAdapter, llCurrentCountry: LinearLayout) {
        searchView.setOnSearchClickListener { expandSearch(searchView, tvSearch, llCurrentCountry, it) }
        searchView.setOnCloseListener { collapseSearch(searchView, tvSearch, llCurrentCountry) }
        tvSearch.setOnClickListener { openSearch(searchView, tvSearch, it) }
        searchView.setOnQueryTextListener(SearchQueryListener(adapter))
    }

    /**
     * The cast assumes the search view sits in a LinearLayout; MATCH_PARENT lets it take the whole
     * row while the label and current-country row are gone.
     */
    private fun expandSearch(searchView: SearchView, tvSearch: TextView, llCurrentCountry: LinearLayout, view: View) {
        (searchView.layoutParams as LinearLayout.LayoutParams).apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }
        tvSearch.visibility = View.GONE
        llCurrentCountry.visibility = View.GONE
    }

    /**
     * Returning false from the close listener lets SearchView carry out its own close handling
     * after the layout is reset to WRAP_CONTENT and the hidden views return.
     */
    private fun collapseSearch(searchView: SearchView, tvSearch: TextView, llCurrentCountry: LinearLayout) = false.also {
        (searchView.layoutParams as LinearLayout.LayoutParams).apply {
            width = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        tvSearch.visibility = View.VISIBLE
        llCurrentCountry.visibility = View.VISIBLE
    }

    /**
     * Only acts while the search view is still collapsed, so tapping the label again after opening
     * changes nothing.
     */
    private fun openSearch(searchView: SearchView, tvSearch: TextView, view: View) {
        if (searchView.isIconified) {
            tvSearch.visibility = View.GONE
            searchView.isIconified = false
        }
    }

    /**
     * Reports this sheet's selectedCountry, not a list row, so the listener gets the same country
     * the sheet was built with.
     */
    private fun selectCurrentCountry(sheet: CountryPickerSheet, view: View) {
        sheet.dismiss()
        sheet.listener.onCountrySelected(selectedCountry)
    }

    private fun dismissOnClick(sheet: CountryPickerSheet, view: View) = sheet.dismiss()

    /**
     * Inflates the layout, fills the current-country row, builds the adapter and installs it as
     * the dialog content; must run before the sheet is shown.
     */
    fun setupView() {
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_country_picker, null)

        val rvCountries = view.findViewById<RecyclerView>(R.id.rv_country)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val searchView = view.findViewById<SearchView>(R.id.search_view)
        val tvSearch = view.findViewById<TextView>(R.id.tv_search)
        val tvCurrentCountryName = view.findViewById<TextView>(R.id.tv_country_name)
        val llCurrentCountry = view.findViewById<LinearLayout>(R.id.ll_current_country)

        // The label is built only when flag, name and ISO are all non-empty, as flag, three
        // spaces, name, then the ISO in brackets, e.g. "Name (ISO)" after the flag; otherwise the
        // text is set to null and the row shows nothing.
        var strCurrentCountry: StringBuilder? = null
        if (selectedCountry.countryFlag.isNullOrEmpty() == false
            && selectedCountry.countryname.isNullOrEmpty() == false
            && selectedCountry.countryISO.isNullOrEmpty() == false) {
            strCurrentCountry = StringBuilder(selectedCountry.countryFlag!!)
                .append("   ").append(selectedCountry.countryname)
                .append(" (").append(selectedCountry.countryISO).append(")")
        }
        tvCurrentCountryName.text = strCurrentCountry

        // The search plate's background is set to white.
        val view1 = searchView.findViewById<View>(R.id.search_plate)
        view1.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        tvCurrentCountryName.setOnClickListener { selectCurrentCountry(this, it) }

        val adapter = CountryAdapter(context, countryResponses, countryResponses, this)

        setupSearch(searchView, tvSearch, adapter, llCurrentCountry)

        rvCountries.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvCountries.adapter = adapter

        setContentView(view)

        ivClose.setOnClickListener { dismissOnClick(this, it) }

        // The list does not send nested-scroll events to its parent.
        rvCountries.isNestedScrollingEnabled = false
    }
}
