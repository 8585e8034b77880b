/*
 * Shows a bottom sheet where the user edits a list of filter sections and returns the edited list
 * through OnFiltersAppliedListener. The caller supplies sections with setFilters before the sheet
 * is shown. The dialog clones them into filters and hands that list to GenericFiltersHeaderAdapter
 * on every onResume, and the adapter writes selections straight into the same model objects. When
 * a section asks for its full option list, AllFiltersActivity is started for a result, and
 * onActivityResult merges the returned selection into that section. Apply reports filters and
 * dismisses, Clear resets every section in place, and Close dismisses without reporting.
 */
package app.genericfilters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.ViewCompat

class GenericFiltersDialog : BottomSheetDialogFragment() {

    /**
     * This is the working copy the dialog edits. setSections copies only the references, so the
     * header adapter and this list point at the same models. The selections the adapter records
     * are therefore what Apply later sends.
     */
    private var filters: ArrayList<GenericFiltersDataModel> = ArrayList()
    /**
     * Created in onViewCreated; the ?. calls elsewhere skip the refresh while it is still null.
     */
    private var adapter : GenericFiltersHeaderAdapter? = null
    private var recyclerView : RecyclerView? = null
    private var applyButton : Button? = null
    private var closeButton : ImageView? = null
    private var clearButton : TextView? = null
    /**
     * May stay null, in which case Apply only dismisses the sheet.
     */
    private var listener : OnFiltersAppliedListener? = null

    /**
     * Each entry is cloned, so edits to selections in this dialog do not reach the caller's models
     * until Apply hands them back.
     */
    fun setFilters(data: ArrayList<GenericFiltersDataModel>){
        // A new list is created rather than clearing the old one, so a list already handed to a
        // listener by an earlier Apply is left intact.
        filters = ArrayList()
        data.forEach {
            filters.add(it.clone())
        }
    }

    fun setListener(listener: OnFiltersAppliedListener?){
        this.listener=listener
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code used when AllFiltersActivity is started from onFilterClicked.
        if (requestCode==1234){
            // A cancelled or any other result code leaves the section untouched.
            if (resultCode==Activity.RESULT_OK){
                data?.let {
                    // POSITION is the position sent in onFilterClicked; the -1 fallback and any
                    // position outside filters are ignored.
                    val index = it.getIntExtra("POSITION", -1)
                    if (index !in filters.indices) return
                    // If the extra is missing or is not a map, nothing is cleared and only the row
                    // refresh at the end runs.
                    if (data.getSerializableExtra("SELECTED_IDS") != null && data.getSerializableExtra("SELECTED_IDS") is HashMap<*, *>){
                        // The returned map replaces the previous selection entirely rather than
                        // merging with it.
                        filters[index].selectedItems.clear()
                        val serializable = it.getSerializableExtra("SELECTED_IDS")
                        val selectedItemsMap = serializable as HashMap<Int,NameId>
                        var selectedList = HashSet<NameId>()
                        // Starting from the existing list and adding the selected values keeps one
                        // copy of each entry, as judged by NameId equality, while keeping
                        // selections that were not in the list.
                        filters[index].list?.let { selectedList = HashSet(it) }
                        selectedItemsMap?.let { map ->
                            for ((key,value) in map.entries){

                                selectedList.add(value)
                                // Each returned entry is added to the option list and recorded as
                                // selected under its map key, so choices made in the full list
                                // appear as ticked rows here.
                                filters[index].selectedItems[key] = value
                            }
                            // The list is rebuilt from a HashSet, so its old order is lost; for
                            // "check" filters the sort below puts selected entries first again.
                            filters[index].list?.clear()
                            filters[index].list?.addAll(selectedList)
                            // The type is compared ignoring case here; radio and range sections
                            // keep whatever order the HashSet produced.
                            if (filters[index].type.equals("check",true)){
                                // Selected entries come first
                                filters[index].list?.let {
                                    // Worked example: o1 selected and o2 not gives -1, so o1 goes
                                    // first. Both selected or neither selected gives 0, and
                                    // because sortWith is stable those pairs keep the order they
                                    // had after the rebuild.
                                    it.sortWith(Comparator { o1, o2 ->
                                        var c = 0
                                        if (o1!=null&&filters[index].selectedItems.containsKey(o1.id))
                                            c--
                                        if (o2!=null&&filters[index].selectedItems.containsKey(o2.id))
                                            c++
                                        c
                                    })
                                }
                            }
                        }}
                    // Redraws just this section's row, and bindHeader then builds a new item
                    // adapter from the updated selection. This also runs when the map check above
                    // failed.
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }
    /**
     * Only inflates the layout; every view lookup and listener is wired in onViewCreated once the
     * view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.layout_generic_filters_bottom_sheet, container, false)


    override fun onResume() {
        super.onResume()
        // Sections are set again on every resume, so changes made while AllFiltersActivity was
        // open appear on return.
        adapter?.setSections(filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        recyclerView = view.findViewById(R.id.rvGenericFilters)
        recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }

        // onHeaderClicked is left empty, so taps on a header's lower option have no effect in this
        // dialog.
        adapter = GenericFiltersHeaderAdapter(object : GenericFiltersHeaderAdapter.OnFilterListener{
            override fun onHeaderClicked() {

            }

            // position is the section index bound by the header adapter. It goes out as POSITION,
            // and onActivityResult uses it to find the same section.
            override fun onFilterClicked(position: Int, model: GenericFiltersDataModel) {
                val i = Intent(requireContext(), AllFiltersActivity::class.java)
                i.putExtra("EXTRA_TYPE_ID", model.typeId)
                i.putExtra("EXTRA_TITLE", model.name)
                i.putExtra("EXTRA_TYPE", model.type)
                // The current selection map is sent as a Serializable extra so the full list can
                // open with these choices already shown.
                i.putExtra("SELECTED_IDS",model.selectedItems)
                i.putExtra("POSITION",position)
                // Calling startActivityForResult on the fragment, not on the activity, routes the
                // result to this fragment's onActivityResult.
                startActivityForResult(i,1234)
            }
        })

        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter

        // Adjusts the bottom sheet's behavior once the dialog is shown
        dialog?.setOnShowListener {
            // The show listener receives the dialog as a DialogInterface. The fragment's dialog is
            // a BottomSheetDialog, and design_bottom_sheet is the Material frame whose behavior
            // controls the sheet's state.
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { it1 ->
                BottomSheetBehavior.from(it1)?.setState(3)
            }
        }

        applyButton = view.findViewById(R.id.btn_apply_filter)
        applyButton?.setOnClickListener {
            // The listener gets this dialog's cloned list, not the models first passed to
            // setFilters.
            listener?.onFiltersApplied(filters)
            dismiss()
        }
        closeButton = view.findViewById(R.id.close)
        // Close never calls the listener, so edits stay only in this dialog's copies.
        closeButton?.setOnClickListener {
            dismiss()
        }

        clearButton = view.findViewById(R.id.clear_filters)
        clearButton?.setOnClickListener {
            filters.forEach {
                // Range filters (type compared ignoring case) have min and max reset to 0; every
                // filter loses its selections. Nothing reaches the listener until Apply.
                if (it.type.equals("range",true)){
                    it.min=0
                    it.max=0
                }
                it.selectedItems.clear()
            }
            // Full redraw: each bind builds a new item adapter from the now empty selections and
            // zeroed range values, so every row shows as cleared.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Receives the dialog's working list itself, the same list object the dialog keeps using
     * afterwards.
     */
    interface OnFiltersAppliedListener{
        fun onFiltersApplied(filters: ArrayList<GenericFiltersDataModel>)
    }
}
