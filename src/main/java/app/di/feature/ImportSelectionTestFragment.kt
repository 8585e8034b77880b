/*
 * Shows a paged, searchable list of test folders and lets the user pick one, reporting picks to a
 * host that must implement Listener. onCreateView wires everything in a fixed order: the view
 * model comes first because list setup and every load read it. The list is set up next and
 * triggers the first load, followed by the observers and the search box. isSelectable decides
 * which of two view-model sources feeds the list, and both feed the same adapter through identical
 * handlers. Search text is debounced into the view-model filter and reloads from scratch, while
 * reaching the list end loads the next page.
 */
package app.di.feature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.mvp.PermissionFragment
import app.ui.binding.FragmentImportSelectionTestBinding
import app.ui.binding.SearchBarBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.ui.base.ResourceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ImportSelectionTestFragment : PermissionFragment(), TestListAdapter.AdapterListener {

    /**
     * onFolderPicked receives items passed to onItemClick by the adapter; onItemsConfirmed
     * receives the adapter's selected item when the select button is pressed.
     */
    interface Listener {
        fun onFolderPicked(folder: TestFolderListItem)
        fun onItemsConfirmed(folder: TestFolderListItem)
    }

    private lateinit var binding: FragmentImportSelectionTestBinding
    private lateinit var searchBinding: SearchBarBinding

    private lateinit var viewModel: TestFolderListViewModel
    var listener: Listener? = null

    /**
     * Created in setupSearchView; each text change flows through it to the debounced reload.
     */
    private var querySubject: PublishSubject<String>? = null
    private var disposables: CompositeDisposable? = null
    private val adapter by lazy { TestListAdapter(arrayListOf(), this) }


    companion object {
        /**
         * The parent folder id, possibly null, is copied into the view model's searchText in
         * setupRecyclerView before the first load.
         */
        fun newInstance(parentFolderId: String?): ImportSelectionTestFragment {
            return ImportSelectionTestFragment().apply {
                arguments = Bundle().apply {
                    putString("param_test_parent_folder_id", parentFolderId)
                }
            }
        }
        val TAG_PAGE_ONE = "ImportSelectionTestFragmentPageOne"
        val TAG_PAGE_TWO = "ImportSelectionTestFragmentPageTwo"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement Listener, so listener is set for every
        // attached fragment.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement ImportSelectionTestFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImportSelectionTestBinding.inflate(inflater, container, false)
        searchBinding = binding.commonSearchView
        val view = binding.root
        setupViewModel()
        setupRecyclerView()
        observeViewModel()
        setupSearchView()

        return view
    }

    private fun observeViewModel() {
        viewModel.getTestListLiveData().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResourceStatus.LOADING -> {
                    showEmptyState()
                }

                ResourceStatus.ERROR -> {
                    refreshData()
                }

                ResourceStatus.SUCCESS -> {
                    refreshData()
                    result.data?.let {
                        adapter.addItems(it)
                    }
                }
            }
        }

        // Same handling as the test list, for the source used when isSelectable is true.
        viewModel.getDiyBatchLiveData().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResourceStatus.LOADING -> {
                    showEmptyState()
                }

                ResourceStatus.ERROR -> {
                    refreshData()
                }

                ResourceStatus.SUCCESS -> {
                    refreshData()
                    result.data?.let {
                        adapter.addItems(it)
                    }
                }
            }
        }
    }

    /**
     * Chooses both the data source and whether the info label shows; missing organization details
     * make this false.
     */
    override fun isSelectable(): Boolean =
        viewModel.getOrganizationDetails()?.buildType == 6

    private fun setupViewModel() {
        // Injection must run first because the injected presenter is the factory for the view
        // model.
        buildActivityComponent().inject(this)
        viewModel = ViewModelProvider(this, presenter).get(TestFolderListViewModel::class.java)
    }

    private fun setupSearchView() {
        val searchPlate = searchBinding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.white))
        querySubject = PublishSubject.create()
        disposables = CompositeDisposable()

        // The subscription waits for 750 ms of quiet, so typing "abc" quickly reloads once for
        // "abc"; an empty query sets the filter to null before a full reload.
        querySubject?.debounce(750L, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { query ->
                    viewModel.filter = if (query.isNullOrEmpty()) null else query
                    loadData(true)
                },
                { error ->
                    error.printStackTrace()
                }
            )?.let { disposables?.add(it) }

        // Returning false lets the search view perform its own close after the label is shown
        // again.
        searchBinding.searchView.setOnCloseListener {
            searchBinding.tvSearch.visibility = View.VISIBLE
            false
        }

        searchBinding.searchView.setOnSearchClickListener {
            searchBinding.tvSearch.visibility = View.GONE
        }

        searchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default handling, since searching is driven by
            // text changes alone.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                querySubject?.onNext(newText)
                return true
            }
        })

        // Losing focus with an empty query collapses the search box and restores the label.
        searchBinding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !searchBinding.searchView.query.toString().isNonEmptyString()) {
                searchBinding.searchView.onActionViewCollapsed()
                searchBinding.tvSearch.visibility = View.VISIBLE
            }
        }

    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The info label is shown only when the list is not selectable.
        binding.tvAddTestInfo.visibility = (!isSelectable()).booleanToVisibilityOrGone()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Check if it's at the bottom and scroll has stopped
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Avoid multiple triggers for the same event
                    if (!viewModel.isLoading && viewModel.isHasMore) {
                        // Passing false keeps the loaded items and requests the next page.
                        loadData(false)
                    }
                }
            }
        })

        binding.btnSelectTest.setOnClickListener {
            // Nothing is reported when no item is selected.
            adapter.getSelectedItem()?.let {
                listener?.onItemsConfirmed(it)
            }
        }

        arguments?.let { bundle ->
            viewModel.searchText = bundle.getString("param_test_parent_folder_id")
        }

        // The first load runs as a refresh, after searchText is set.
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh empties the adapter first because the observers only append.
        if (isRefresh) {
            adapter.clearItems()
        }
        if (isSelectable())
            viewModel.loadDiyBatchTests(isRefresh)
        else
            viewModel.loadTestList(isRefresh)

    }

    override fun onItemClick(item: TestFolderListItem) {
        listener?.onFolderPicked(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the debounced search subscription so no reload runs after destruction.
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindViews(view: View) {

    }
}
