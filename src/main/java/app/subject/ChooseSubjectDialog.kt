/*
 * Bottom sheet that lets the user pick subjects from a category list and save them. onCreateView
 * builds a CategoryViewModel from the supplied factory and registers two observers, then
 * setupViews starts the fetch. The categories stream fills a flex-wrapped list, and the message
 * stream reacts to the save. Saving sends the adapter's selected items with the deeplink; a
 * successful save closes the sheet and then calls the callback.
 */
package app.subject

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.carousel.CategorySelectionAdapter
import app.category.CategoryViewModel
import app.dynamiccards.OnFinishedListener
import app.mvp.ProgressBottomSheetDialog
import app.mvp.Resource
import app.mvp.ViewModelFactory
import app.ui.binding.BottomSheetCategoriesBinding
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.classplus.app.ui.base.ResourceStatus
import co.rios.aeqhq.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChooseSubjectDialog(
    private val deeplink: DeeplinkModel? = null,
    private val vmFactory: ViewModelFactory? = null,
    private val categoryCallback: OnFinishedListener? = null
) :
    ProgressBottomSheetDialog() {
    /**
     * Assigned at the start of onCreateView, before anything reads it.
     */
    private lateinit var binding: BottomSheetCategoriesBinding
    /**
     * Set only when vmFactory is present; the early dismiss path returns before any code that
     * reads it is wired up.
     */
    private lateinit var viewModel: CategoryViewModel
    private var adapter: CategorySelectionAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        // Dragging is turned off so the sheet cannot be swiped down, and it opens fully expanded.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetCategoriesBinding.inflate(inflater, container, false)
        // Re-created by the system, the dialog has neither its view-model factory nor its callback,
        // so it closes.
        if (vmFactory == null) {
            dismiss()
            return binding.root
        }
        // Scoped to this dialog rather than the host. The observers are attached before setupViews
        // starts the fetch.
        viewModel = ViewModelProvider(this, vmFactory)[CategoryViewModel::class.java]
        observeViewModel()
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.categories.observe(this) {
            handleSubjectsResult(it)
        }
        viewModel.message.observe(this) {
            handleSubmitResult(it)
        }
    }

    /**
     * LOADING shows progress and ERROR only hides it; a null resource or any other status does
     * nothing.
     */
    private fun handleSubjectsResult(resource: Resource<*>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> {
                showProgress()
            }

            ResourceStatus.ERROR -> {
                hideProgress()
            }

            ResourceStatus.SUCCESS -> {
                hideProgress()
                (resource.data as? ArrayList<*>)?.let {
                    @Suppress("UNCHECKED_CAST")
                    adapter?.setItems(it as ArrayList<CategoryItem>, viewModel.charLimit)
                }
            }
            else -> {

            }
        }
    }

    private fun handleSubmitResult(resource: Resource<*>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> {
                showProgress()
            }

            ResourceStatus.ERROR -> {
                hideProgress()
            }

            ResourceStatus.SUCCESS -> {
                hideProgress()
                (resource.data as? String)?.let {
                    dismiss()
                    categoryCallback?.onFinished()
                }
            }
            else -> {

            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // The second argument is always null here; the selection comes from the adapter, or is
        // null if no adapter exists.
        viewModel.addCategory(deeplink, null, adapter?.getSelectedItems())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun setupViews() {
        // The load starts before the adapter exists. LiveData delivers to this owner only once the
        // fragment is started, which comes after onCreateView returns, so the adapter is in place
        // by then.
        viewModel.fetchCategories(deeplink)
        binding.tvTitle.text = getString(R.string.choose_your_subject)
        binding.tvSubCategory.visibility = View.VISIBLE
        // Padding is applied only while a context is attached.
        context?.let {
            val padding = it.resources.getDimensionPixelSize(R.dimen._12sdp)
            binding.rvCategories.setPadding(padding, padding, padding, padding)
        }

        // Items flow along rows and wrap onto new lines, aligned to the start of each line.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.rvCategories.layoutManager = layoutManager
        adapter = CategorySelectionAdapter(arrayListOf())
        binding.rvCategories.adapter = adapter
        binding.btnSave.setOnClickListener {
            onSubmitClicked(it)
        }
        binding.closeButton.setOnClickListener {
            onCancelClicked(it)
        }
    }
}
