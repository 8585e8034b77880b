/*
 * Hosts a two-step category picker in a bottom sheet and reports each outcome to a
 * BottomSheetListener. Items arrive through showCategories into a wrapping CategoryAdapter. Each
 * tap comes back through onCategorySelected and lands in selectedCategories or
 * subCategorySelections, depending on inSubCategory. updateApplyButton then recolours the button
 * and sets showNext. Pressing the button runs applySelection, which does one of three things: it
 * reports the top-level picks, switches to sub-category mode and asks the listener for children,
 * or reports parents and children merged. The back arrow, visible only in sub-category mode, drops
 * the sub picks and returns to the top level.
 */
package app.di.categories

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isGreaterThan
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat

class CategoryBottomSheet(val listener: BottomSheetListener? = null) : BottomSheetDialogFragment() ,CategoryAdapter.OnCategorySelectedListener {

    private var rootView         : View? = null
    private var adapter          : CategoryAdapter? = null
    /**
     * Top-level picks; kept while in sub-category mode so the final apply can merge them with the
     * child picks.
     */
    var selectedCategories = HashSet<Category>(0)
    private var inSubCategory : Boolean = false
    /**
     * Child picks made in sub-category mode; cleared when the back arrow is pressed from that
     * mode.
     */
    var subCategorySelections = HashSet<Category>(0)
    /**
     * Set only by updateApplyButton and read by applySelection, so the button's label and its
     * action stay in step.
     */
    private var showNext         : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet has no listener, so it closes.
        if (listener == null) {
            dismiss()
            return
        }
        rootView = view
        // Row direction with wrap lays chips out left to right and starts a new line when a row is
        // full.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap       = FlexWrap.WRAP
        layoutManager.alignItems     = AlignItems.FLEX_START
        view.findViewById<RecyclerView>(AppResourceIds.rvCategories).layoutManager = layoutManager
        adapter  = CategoryAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(AppResourceIds.rvCategories).adapter = adapter
        view.findViewById<Button>(AppResourceIds.btn_apply_filter).setOnClickListener {
            applySelection()
        }
        // Parent picks survive going back, so returning to the top level keeps earlier choices.
        view.findViewById<ImageView>(AppResourceIds.ivBack).setOnClickListener {
            if(inSubCategory){
              subCategorySelections.clear()
            }
            setSubCategoryMode(false)
            listener.onBackClicked()
        }
    }

    fun applySelection() {
        // Trace: at the top level, a pick flagged as having subcategories makes showNext true and
        // moves on; without one, a non-empty set is reported; an empty set only shows a toast.
        if (inSubCategory) {
            if(subCategorySelections.isEmpty()){
                Toast.makeText(requireContext(), getString(R.string.please_select_any_subcategory), Toast.LENGTH_SHORT).show()
            }else{
                // A fresh set, so the listener gets its own collection and later taps do not
                // change it; parents {A} and children {B, C} give {A, B, C}.
                val mSelectedCategory: HashSet<Category> = HashSet()
                mSelectedCategory.addAll(selectedCategories)
                mSelectedCategory.addAll(subCategorySelections)
                listener?.onSubCategoriesSelected(mSelectedCategory)
            }
        } else {
            if (showNext) {
                inSubCategory = true
                setSubCategoryMode(true)
                // Passes the live selectedCategories set, not a copy.
                listener?.onSubCategoryRequested(selectedCategories)

            } else {
                if(selectedCategories.isEmpty()){
                    Toast.makeText(requireContext(), getString(R.string.please_select_any_subcategory), Toast.LENGTH_SHORT).show()
                }else{
                    listener?.onCategoriesSelected(selectedCategories)

                }
            }
        }
    }

    /**
     * Uses requireView, so it must run only while the sheet's view exists.
     */
    fun setSubCategoryMode(enabled: Boolean) {
        inSubCategory = enabled
        if (enabled) {
            requireView().findViewById<ImageView>(AppResourceIds.ivBack).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(AppResourceIds.ivBack).visibility = View.GONE
        }
    }


    fun showCategories(categoryResponse: CategoryResponseModel.CategoryResponse?) {
        // The listener is told of an empty response, yet the titles and list below are still
        // updated.
        if (!(categoryResponse?.categories?.size.isGreaterThan(0))) {
           listener?.onCancelled()
        }
        rootView?.apply {
            // A blank heading or subheading leaves the previous text in place.
            if (!TextUtils.isEmpty(categoryResponse?.heading)) {
                findViewById<TextView>(AppResourceIds.title).text = categoryResponse?.heading
            }
            if (!TextUtils.isEmpty(categoryResponse?.subHeading)) {
                findViewById<TextView>(AppResourceIds.subTitle).text = categoryResponse?.subHeading
            }
        }

        // Reseeds the adapter's own set: at the top level it mirrors the parent picks so chips
        // reopen selected; in sub-category mode it starts empty.
        adapter?.selectedCategories?.apply {
            clear()
            if (!inSubCategory) {
                addAll(selectedCategories)
            }
        }
        adapter?.setCategories(categoryResponse?.categories)
        updateApplyButton()
    }

    fun updateApplyButton() {
        val btn = rootView?.findViewById<Button>(AppResourceIds.btn_apply_filter) ?: return
        if(inSubCategory){
            if (subCategorySelections.isEmpty()) {
                btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
            }else{
                btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
            btn.text = getString(R.string.done)
        }else{
            if (selectedCategories.isEmpty()) {
                btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
                showNext = false
                btn.text = getString(R.string.done)
            } else {
                btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                // "Next" is shown as soon as any selected category has subcategories
                selectedCategories.forEach { item ->
                    if (item.hasSubCategory == AppConstants.YesNoFlag.YES.value) {
                        showNext = true
                        btn.text = getString(R.string.label_next)
                        // Non-local return out of updateApplyButton: one flagged item fixes Next
                        // whatever the iteration order, e.g. for {A no, B yes} Next wins whether A
                        // is seen before or after B.
                        return
                    } else {
                        showNext = false
                        btn.text = getString(R.string.done)
                    }
                }
            }
        }
    }

    /**
     * The adapter has already flipped its own set; this mirrors the change into the set for the
     * current mode.
     */
    override fun onCategorySelected(item: Category, selected: Boolean) {
        if (inSubCategory) {
            if (selected) subCategorySelections.add(item)
            else subCategorySelections.remove(item)
        } else {
            if (selected) selectedCategories.add(item)
            else selectedCategories.remove(item)
        }
        updateApplyButton()
    }

    fun showLoading() {
        rootView?.apply {
            findViewById<ProgressBar>(AppResourceIds.progressBar).visibility = View.VISIBLE
            findViewById<LinearLayout>(AppResourceIds.llContent).visibility = View.GONE
        }
    }

    fun hideLoading() {
        rootView?.apply {
            findViewById<ProgressBar>(AppResourceIds.progressBar).visibility = View.GONE
            findViewById<LinearLayout>(AppResourceIds.llContent).visibility = View.VISIBLE
        }
    }

    /**
     * Fires when the user cancels the sheet, not on a plain dismiss call.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    interface BottomSheetListener {

        fun onCategoriesSelected(selectedCategories: HashSet<Category>)
        fun onCancelled()
        fun onSubCategoryRequested(parents: HashSet<Category>)
        fun onSubCategoriesSelected(subCategories: HashSet<Category>)
        fun onBackClicked()
    }

    companion object {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
