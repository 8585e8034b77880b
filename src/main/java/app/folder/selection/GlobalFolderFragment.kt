/*
 * Lets the user browse the folders under one parent folder for a set of course ids, search them,
 * page through them and pick one. onCreateView sets things up in a fixed order: inject, create the
 * view model, observe it, build the adapter in bindViews, and only then run the first reset load,
 * because loadFolders clears the adapter. The view model pushes Resource states to the observer,
 * which appends folders to FolderStructureAdapter and switches between the list and the empty
 * layout. Scrolling to the bottom loads the next page, and a debounced search reloads from the
 * start. Drill-down and save actions go to the host through GlobalFolderStructureCallback, which
 * onAttach requires.
 */
package app.folder.selection

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isGreaterThan
import app.mvp.PermissionFragment
import app.ui.binding.FragmentGlobalFolderStructureBinding
import co.classplus.app.data.model.liveClasses.FolderDetailsResult
import co.classplus.app.ui.base.ResourceStatus
import co.rios.aeqhq.R
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class GlobalFolderFragment : PermissionFragment(), FolderStructureAdapter.FolderStructureAdapterListener {
    private lateinit var binding: FragmentGlobalFolderStructureBinding
    private lateinit var viewModel: GlobalFolderViewModel
    private var parentFolderId: Int = 0
    private lateinit var folderStructureAdapter: FolderStructureAdapter
    private var callback: GlobalFolderStructureCallback? = null
    private var courseIds: ArrayList<Int>? = null
    private var searchSubject: PublishSubject<String>? = null
    private var searchDisposable: Disposable? = null
    /**
     * Defaults to -1 and is handed to the adapter in bindViews as the initially selected folder.
     */
    private var selectedParentFolderId: Int? = -1
    private var parentFolderName: String? = ""

    companion object {
        /**
         * A null parentFolderId is stored as 0, a null selectedParentFolderId as -1, and a null
         * name falls back to the select_folder string, so onCreate always reads defined values.
         */
        fun newInstance(
            context: Context,
            courseIds: ArrayList<Int>,
            selectedParentFolderId: Int?,
            parentFolderId: Int?,
            parentFolderName: String? = null
        ): GlobalFolderFragment {
            val f = GlobalFolderFragment()
            f.arguments = Bundle().also {
                it.putIntegerArrayList("param_course_ids", courseIds)
                it.putInt("param_parent_folder_id", parentFolderId ?: 0)
                it.putInt("param_selected_parent_folder_id", selectedParentFolderId ?: -1)
                it.putString("param_parent_folder_name",
                    parentFolderName ?: context.getString(R.string.select_folder))
            }
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callback; any other host fails fast with a
        // RuntimeException.
        if (context is GlobalFolderStructureCallback) {
            callback = context
        } else {
            throw RuntimeException(context.toString() + " must implement GlobalFolderStructureFragmentCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseIds = it.getIntegerArrayList("param_course_ids")
            parentFolderId = it.getInt("param_parent_folder_id")
            selectedParentFolderId = it.getInt("param_selected_parent_folder_id")
            parentFolderName = it.getString("param_parent_folder_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGlobalFolderStructureBinding.inflate(inflater, container, false)
        val root = binding.root
        injectDependencies(root)

        viewModel = ViewModelProvider(this, presenter).get(GlobalFolderViewModel::class.java)
        observeViewModel()

        bindViews(root)

        loadFolders(true)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadFolders(reset: Boolean) {
        // Without course ids nothing is fetched. A reset first empties the adapter so that the
        // next success replaces the rows instead of appending to them.
        val ids = courseIds ?: return
        if (reset) folderStructureAdapter.clearFolders()
        viewModel.fetchFolders(reset, ids, parentFolderId, viewModel.searchQuery)
    }

    override fun bindViews(view: View) {
        folderStructureAdapter = FolderStructureAdapter(ArrayList(), this, selectedParentFolderId)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = folderStructureAdapter
        }

        binding.ivBackGlobalFolder.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnSaveFolder.setOnClickListener {
            // Save only reports a folder once the adapter has a selected position.
            if (folderStructureAdapter.getSelectedFolderPosition() != RecyclerView.NO_POSITION) {
                callback?.onSelectionConfirmed(folderStructureAdapter.getSelectedFolder())
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom of the list. Checking
                // isLoading and hasMore stops duplicate page requests while one is in flight and
                // stops requests after the last page.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!viewModel.isLoading && viewModel.hasMore) {
                        loadFolders(false)
                    }
                }
            }
        })

        binding.btnSaveFolder
        setupSearch()
    }

    private fun observeViewModel() {
        viewModel.folders.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    // Runs for both success and error before the list and empty state are updated.
                    refreshData()

                    val data = resource.data
                    data?.folderDetailsResult?.let { folders ->
                        if (folders.size.isGreaterThan(0)) folderStructureAdapter.addFolders(folders)
                    }
                    // UI state
                    if (folderStructureAdapter.itemCount.isGreaterThan(0)) {
                        binding.llNoFolderFound.llNoFolder.visibility = View.INVISIBLE
                        binding.llGlobalMain.visibility = View.VISIBLE
                    } else {
                        showEmptyState()
                    }

                    // The title shows the parent name followed by the server's total, for example
                    // "Select folder (12)" when folderCount is 12.
                    binding.tvGlobalFolderTitle.text = "$parentFolderName (${data?.folderCount})"
                }
                ResourceStatus.ERROR -> {
                    refreshData()
                    // A failed later page leaves the loaded rows in place; the empty state appears
                    // only when nothing is shown.
                    if (!folderStructureAdapter.itemCount.isGreaterThan(0)) showEmptyState()
                }
                else -> {

                }
            }
        }
    }

    override fun showEmptyState() {
        binding.llNoFolderFound.llNoFolder.visibility = View.VISIBLE
        binding.llGlobalMain.visibility = View.GONE
        // With no search active the search box and divider are hidden too. During a search they
        // stay visible so the user can change the query, and the message reads no_folder_found.
        if (viewModel.searchQuery.isNullOrEmpty()) {
            binding.layoutSearchContainer.layoutSearch.visibility = View.GONE
            binding.viewGlobal2.visibility = View.GONE
        } else {
            binding.llNoFolderFound.tvNoFolderMessage.text = requireContext().getString(R.string.no_folder_found)
        }
    }

    private fun injectDependencies(root: View?) {
        buildActivityComponent().inject(this)
    }

    private fun setupSearch() {
        binding.layoutSearchContainer.searchAccessoryView.visibility = View.GONE
        binding.layoutSearchContainer.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses a safe call, so text changes that arrive before the subject is created
                // below are dropped.
                searchSubject?.onNext(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        searchSubject = PublishSubject.create()
        // The 750 ms debounce only emits after typing pauses, so one fetch runs per pause rather
        // than one per keystroke. For example, typing "math" quickly gives a single query. A blank
        // query is stored as null, which clears the filter, and every emission reloads from the
        // first page.
        searchDisposable = searchSubject
            ?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { query: String? ->
                    viewModel.searchQuery = if (query.isNullOrEmpty()) null else query
                    loadFolders(true)
                },
                { obj: Throwable -> obj.printStackTrace() }
            )
    }

    override fun onSubFoldersRequested(folderDetailsResult: FolderDetailsResult) {
        // Drilling into a folder is passed straight to the host.
        callback?.onFolderPicked(folderDetailsResult)
    }

    override fun onFolderSelected(folderDetailsResult: FolderDetailsResult) {
        // Enables the save button and restores full opacity the first time any folder is chosen;
        // later selections skip this.
        if (!binding.btnSaveFolder.isEnabled) {
            binding.btnSaveFolder.setEnabled(true)
            binding.btnSaveFolder.alpha = 1.0f
        }
    }

    interface GlobalFolderStructureCallback {
        fun onFolderPicked(folder: FolderDetailsResult?)
        fun onSelectionConfirmed(folder: FolderDetailsResult?)
    }
}
