/*
 * Shows a paginated list of batches with debounced search, a two-option sort, pull-to-refresh and
 * a dialog for requesting a batch by code. bindViews wires everything: the adapter and scroll
 * pagination, the search stream, the sort menu, the dialog, the LiveData observers and the app
 * bus, and it may trigger the first load. Every list load goes through viewModel.fetchBatches with
 * the search text and sortKey. Results return through getBatchesResult into onBatchesResult, which
 * toggles the swipe spinner and fills the adapter, while batch-code requests return through
 * getBatchRequestResult. sortKey is state shared by the scroll, search, refresh, sort and
 * event-driven reloads.
 */
package batch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.misc.TextCallback
import app.dialog.InputDialogFragment
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.ui.binding.BatchLayoutBinding
import app.ui.binding.BatchListBinding
import app.util.DeeplinkNavigator
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.rios.aeqhq.R
import events.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Hosts must implement OnFragmentInteractionListener or attaching fails, and the view model only
 * exists after onCreateView, so several handlers check ::viewModel.isInitialized before loading.
 */
class BatchListFragment : PermissionFragment() {

    private lateinit var binding: BatchListBinding
    private lateinit var layoutBatchBinding: BatchLayoutBinding
    /**
     * Assigned in onCreateView after injection has run; sort, refresh and reload paths guard on
     * isInitialized instead of assuming it is set.
     */
    private lateinit var viewModel: BatchListViewModel
    /**
     * Set in bindViews through also on the new BatchAdapter, so showBatches can push data into the
     * same instance the RecyclerView displays.
     */
    private var adapter: BatchAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var listener: OnFragmentInteractionListener? = null
    private var batchCodeDialog: InputDialogFragment? = null
    /**
     * Holds the debounced search subscription so onDestroy can dispose it.
     */
    private var searchDisposable: CompositeDisposable? = null
    /**
     * Holds the app bus subscription from subscribeToEvents, disposed in onDestroy.
     */
    private var eventDisposable: Disposable? = null
    /**
     * Receives every query text change; the debounced subscription built in setupSearchView turns
     * these into fetches.
     */
    private var queryPublisher: PublishSubject<String>? = null
    /**
     * Read from arguments in onAttach; when true, bindViews starts a load even if the fragment is
     * not visible yet.
     */
    private var toPerformApiWork = false

    /**
     * Either "createdAt" or "batchName"; onSortMenuItemClick is the only place it changes, and
     * every fetch sends it as the sort value.
     */
    private var sortKey: String = "createdAt"

    companion object {
        /**
         * Puts both values under their keys without the API-work flag, so onAttach reads that flag
         * as false for fragments made here.
         */
        fun newInstance(batchCode: String?, openTab: String?): BatchListFragment {
            val args =
                Bundle().apply {
                    putString("param_batch_code", batchCode)
                    putString("param_open_tab", openTab)
                }
            return BatchListFragment().apply {
                arguments = args
            }
        }

        /**
         * Same arguments as newInstance plus TO_PERFORM_API_WORK, the only argument this class
         * reads back.
         */
        fun newInstanceWithApiWork(
            batchCode: String?,
            openTab: String?,
            performApiWork: Boolean
        ): BatchListFragment {
            val args =
                Bundle().apply {
                    putString("param_batch_code", batchCode)
                    putString("param_open_tab", openTab)
                    putBoolean("TO_PERFORM_API_WORK", performApiWork)
                }
            return BatchListFragment().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host context does not implement the
        // interface.
        when (context) {
            is OnFragmentInteractionListener -> listener = context
            else -> throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        arguments?.apply {
            toPerformApiWork = getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BatchListBinding.inflate(inflater, container, false)
        layoutBatchBinding = binding.layoutBatch
        val rootView = binding.root

        setupView(rootView)

        // Created after setupView runs the component injection, and before bindViews or any
        // listener can call into it.
        viewModel = ViewModelProvider(this, presenter).get(BatchListViewModel::class.java)

        return rootView
    }

    private fun setupView(rootView: SwipeRefreshLayout) {
        this.buildActivityComponent().inject(this)
        setParentView(rootView)
    }

    /**
     * Disposes both subscriptions only when still active, then completes the subject so its
     * debounced chain ends.
     */
    override fun onDestroy() {
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }
        if (eventDisposable?.isDisposed == false) {
            eventDisposable?.dispose()
        }
        queryPublisher?.onComplete()
        super.onDestroy()
    }

    override fun bindViews(rootView: View) {
        layoutBatchBinding.listContainer.visibility = View.VISIBLE
        // Both branches hide the list container, header and empty action button; they differ only
        // in the message shown in the empty state.
        if (viewModel.isMobileVerified() && viewModel.isProfileComplete()) {
            layoutBatchBinding.emptyActionButton.visibility = View.GONE
            layoutBatchBinding.headerLayout.visibility = View.GONE
            layoutBatchBinding.listContainer.visibility = View.GONE
            layoutBatchBinding.emptyMessageText.setText(R.string.your_ward_not_added_to_batch)
        } else {
            layoutBatchBinding.listContainer.visibility = View.GONE
            layoutBatchBinding.headerLayout.visibility = View.GONE
            layoutBatchBinding.emptyActionButton.visibility = View.GONE
            layoutBatchBinding.emptyMessageText.setText(R.string.label_no_batches_to_display)
        }

        // The adapter starts with an empty list and is filled later by showBatches.
        layoutBatchBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter =
                BatchAdapter(
                    requireContext(),
                    ArrayList()
                ).apply {
                    setListener(
                        object : BatchAdapter.OnBatchClickListener {
                            override fun onBatchClicked(batch: BatchesListingModel.BatchNew) {
                                this@BatchListFragment.openBatchDetails(batch)
                            }
                        }
                    )
                }.also {
                    this@BatchListFragment.adapter = it
                }
            // Loads the next page when the last visible row is the adapter's final item, no load
            // is running, and the view model reports more pages. With 20 items, a last visible
            // position of 19 gives 19 + 1 == 20, so a page fetch starts with resetPage false.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.layoutManager != null) {
                            (recyclerView.layoutManager as LinearLayoutManager).apply {
                                val lastVisibleItem = findLastVisibleItemPosition()
                                val totalItemCount = recyclerView.adapter?.itemCount
                                if (totalItemCount != null) {
                                    if (lastVisibleItem + 1 == totalItemCount && !viewModel.isLoading()) {
                                        if (viewModel.getHasMore()) {
                                            // Passes the current query text and sortKey so the
                                            // appended page matches the filter and order already
                                            // shown.
                                            viewModel.fetchBatches(
                                                false,
                                                layoutBatchBinding.searchView.query.toString(),
                                                sortKey
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        setupSearchView()
        setupSortMenu()
        // Only builds the dialog and its callbacks; showDialogIfNotAdded is what puts it on
        // screen.
        showBatchCodeDialog()
        setupClickListeners()
        observeViewModel()

        layoutBatchBinding.materialsButton.visibility = View.VISIBLE
        layoutBatchBinding.actionsLayout.visibility = View.VISIBLE
        // Starts the initial load when the argument flag is set or the fragment is visible, unless
        // touch is already disabled. onPauseFragment loads and then calls setTouchDisabled(true),
        // which this check reads.
        if (toPerformApiWork || isVisible) {
            if (!isTouchDisabled()) {
                onPauseFragment()
            }
        }

        // Subscribes to the application's bus; onEventReceived reloads on RefreshEvent.
        subscribeToEvents()
    }

    /**
     * Error handler for the search stream; it only prints the stack trace.
     */
    private fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun setupClickListeners() {
        layoutBatchBinding.sortLayout.apply {
            setOnClickListener {
                onSortClicked(it)
            }
        }
        layoutBatchBinding.materialsButton.apply {
            setOnClickListener {
                onMaterialsClick(it)
            }
        }
        layoutBatchBinding.searchIcon.apply {
            setOnClickListener {
                onSearchIconClick(it)
            }
        }
    }

    private fun onSearchIconClick(view: View) {
        onSearchClicked()
    }

    /**
     * Anchored to the sort button; each item selection goes to onSortMenuItemClick.
     */
    private fun setupSortMenu() {
        sortMenu =
            PopupMenu(activity, layoutBatchBinding.sortLayout).apply {
                menuInflater?.inflate(R.menu.menu_batches_sort_student, this.menu)
                setOnMenuItemClickListener { menuItem ->
                    onSortMenuItemClick(menuItem)
                }
            }
    }

    private fun setupSearchView() {
        val searchPlate: View =
            layoutBatchBinding.searchView
                .findViewById(R.id.search_plate) // this is the inner view of the search
        // search_plate is the SearchView's inner plate, recoloured white here.
        searchPlate.setBackgroundColor(resources.getColor(R.color.white))

        searchDisposable = CompositeDisposable()
        queryPublisher =
            PublishSubject.create<String>().apply {
                // Emits only after 750 ms without a new value. Typing "m", "ma", "mat" quickly
                // yields one fetch with "mat" and resetPage true. Clearing the text also emits, so
                // an empty query reloads the unfiltered first page.
                debounce(750L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewModel.fetchBatches(
                            resetPage = true,
                            searchQuery = it,
                            sort = sortKey
                        )
                    }, ::onError)
                    .let { searchDisposable?.add(it) }
            }

        layoutBatchBinding.searchView.apply {
            setOnCloseListener {
                onSearchClosed()
            }
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        queryPublisher?.onNext(newText)
                        return true
                    }

                    // Returning false leaves submit to SearchView's default handling; fetching is
                    // already driven by onQueryTextChange.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                }
            )
            setOnSearchClickListener {
                onSearchOpened(it)
            }
            setOnQueryTextFocusChangeListener { v, hasFocus ->
                onQueryFocusChange(v, hasFocus)
            }
        }
    }

    private fun subscribeToEvents() {
        eventDisposable = CompositeDisposable()
        eventDisposable =
            (requireActivity().applicationContext as ClassplusApplication)
                .getRxBus()
                .toObservable()
                .subscribe { event ->
                    onEventReceived(event)
                }
    }

    /**
     * Runs the reload only when isProgressShowing is false, which happens while the swipe layout
     * is refreshing, because isProgressShowing returns the negation of isRefreshing.
     */
    private fun onRefresh() {
        if (!isProgressShowing()) {
            // The sort label is reset to recently added here even though sortKey itself is not
            // changed.
            layoutBatchBinding.sortLabelText.setText(R.string.sort_by_recently_added)
            if (::viewModel.isInitialized) {
                // A non-empty query re-expands the search view, and the reload below uses that
                // query and keeps the current sort.
                if (!TextUtils.isEmpty(layoutBatchBinding.searchView.query)) {
                    if (layoutBatchBinding.searchView.isIconified) {
                        layoutBatchBinding.titleLayout.visibility = View.GONE
                        layoutBatchBinding.searchView.isIconified = false
                    }
                }
                viewModel.fetchBatches(
                    resetPage = true,
                    searchQuery = layoutBatchBinding.searchView.query.toString(),
                    sort = sortKey
                )
            }
        }
    }

    private fun observeViewModel() {
        // Both observers use the fragment as lifecycle owner, so results arrive only while it is
        // started.
        viewModel.getBatchesResult().observe(this, Observer { onBatchesResult(it) })
        viewModel.getBatchRequestResult().observe(this, Observer { onActionResult(it) })
    }

    /**
     * Returns true when the swipe spinner is not refreshing; onRefresh relies on this inversion.
     */
    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * Called on LOADING results; it turns the swipe spinner on.
     */
    override fun showEmptyState() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Called on ERROR and SUCCESS results; it turns the swipe spinner off.
     */
    override fun refreshData() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Brings the sort label in line with sortKey, then reloads page one with an empty query
     * whatever the search view holds. Afterwards it disables touch, which bindViews checks before
     * triggering this load. It does nothing until the view model exists.
     */
    override fun onPauseFragment() {
        if (::viewModel.isInitialized) {
            if (sortKey == "batchName") {
                layoutBatchBinding.sortLabelText.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.sortLabelText.setText(R.string.sort_by_recently_added)
            }
            viewModel.fetchBatches(
                resetPage = true,
                searchQuery = "",
                sort = sortKey
            )
            setTouchDisabled(true)
        }
    }

    private fun onSortClicked(view: View) {
        sortMenu?.show()
    }

    private fun onMaterialsClick(view: View) {
        openMaterials()
    }

    /**
     * Returning false lets SearchView carry out its default close after the title is shown again.
     */
    private fun onSearchClosed(): Boolean {
        layoutBatchBinding.titleLayout.visibility = View.VISIBLE
        return false
    }

    private fun onSearchOpened(view: View) {
        layoutBatchBinding.titleLayout.visibility = View.GONE
    }

    /**
     * Collapses the search view and restores the title only when focus is lost with no text; a
     * non-empty query keeps the search open.
     */
    private fun onQueryFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.onActionViewCollapsed()
                layoutBatchBinding.titleLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The label always updates, but a reload happens only when the chosen key differs. Picking
     * batch name while sortKey is "createdAt" switches it to "batchName" and fetches page one with
     * the current query, and picking it again only rewrites the label. Returns true for the two
     * known items and false for any other.
     */
    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sort_option_recently_added -> {
                layoutBatchBinding.sortLabelText.setText(R.string.sort_by_recently_added)
                if (::viewModel.isInitialized && sortKey != "createdAt") {
                    sortKey = "createdAt"
                    viewModel.fetchBatches(
                        resetPage = true,
                        searchQuery = layoutBatchBinding.searchView.query.toString(),
                        sort = sortKey
                    )
                }
                true
            }
            R.id.sort_option_batch_name -> {
                layoutBatchBinding.sortLabelText.setText(R.string.sort_by_batch_name)
                if (::viewModel.isInitialized && sortKey != "batchName") {
                    sortKey = "batchName"
                    viewModel.fetchBatches(
                        resetPage = true,
                        searchQuery = layoutBatchBinding.searchView.query.toString(),
                        sort = sortKey
                    )
                }
                true
            }
            else -> false
        }
    }

    /**
     * Only RefreshEvent is handled, reloading through onPauseFragment; any other bus event is
     * ignored.
     */
    private fun onEventReceived(event: Any?) {
        when (event) {
            is RefreshEvent -> {
                onPauseFragment()
            }
        }
    }

    /**
     * The title callback clears the prefill and dismisses. The message callback ignores empty
     * text, leaving the dialog open. Non-empty text is lowercased with the default locale, sent
     * through requestBatch, and then the dialog is dismissed.
     */
    private fun showBatchCodeDialog() {
        val dialog = InputDialogFragment.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_overview_id_tv_batch_code_text),
            false,
            null
        )
        batchCodeDialog = dialog
        batchCodeDialog?.setListener(
            object : TextCallback {
                override fun onTitleChanged(text: String) {
                    batchCodeDialog?.preFillMessage = ""
                    batchCodeDialog?.dismiss()
                }

                override fun onMessageChanged(text: String) {
                    if (!TextUtils.isEmpty(text)) {
                        batchCodeDialog?.preFillMessage = ""
                        notifyActivityRefresh()
                        viewModel.requestBatch(
                            text.lowercase(Locale.getDefault())
                        )
                        batchCodeDialog?.dismiss()
                    }
                }
            }
        )
    }

    /**
     * Expands the search view and hides the title, but only if it is still iconified.
     */
    fun onSearchClicked() {
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.titleLayout.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    /**
     * Shows the dialog only when that instance is not already added, so a repeat call does not
     * show it twice. Before bindViews has built the dialog, the field is null and nothing happens.
     */
    fun showDialogIfNotAdded() {
        batchCodeDialog?.apply {
            if (!isAdded) {
                this.show(this@BatchListFragment.childFragmentManager, InputDialogFragment.TAG)
            }
        }
    }

    /**
     * The pair's first value holds the batches and its second is the flag passed to the adapter as
     * showSortOption. On ERROR, a message is shown only for a RetrofitErrorWrapper carrying an
     * exception; other errors just stop the spinner.
     */
    private fun onBatchesResult(result: Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean?>>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                showEmptyState()
            }
            ResourceStatus.ERROR -> {
                refreshData()
                result.error?.let {
                    if (it is RetrofitErrorWrapper) {
                        it.retrofitException?.let { exception ->
                            showSuccess(exception.getErrorMessage())
                        }
                    }
                }
            }
            ResourceStatus.SUCCESS -> {
                refreshData()
                result.data?.let {
                    it.first?.let { batches ->
                        showBatches(batches, it.second)
                    }
                }
            }
            else -> { /* do nothing */
            }
        }
    }

    /**
     * Follows the same spinner handling as onBatchesResult; on success it shows the response
     * message in a short toast.
     */
    private fun onActionResult(result: Resource<BaseResponseModel?>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                showEmptyState()
            }
            ResourceStatus.ERROR -> {
                refreshData()
                result.error?.let {
                    if (it is RetrofitErrorWrapper) {
                        it.retrofitException?.let { exception ->
                            showSuccess(exception.getErrorMessage())
                        }
                    }
                }
            }
            ResourceStatus.SUCCESS -> {
                refreshData()
                result.data?.let { response ->
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> { /*do nothing*/ }
        }
    }

    /**
     * A null batchList leaves the adapter unchanged, and a null totalBatchesCount passes -1, which
     * hides the count text. The empty layout is driven by the adapter's item count after the
     * update: with 0 items it stays visible, and with more than 0 the header and list container
     * are shown.
     */
    private fun showBatches(
        batchesObj: BatchesListingModel.TotalBatchesNew?,
        showSortOption: Boolean?
    ) {
        if (batchesObj != null) {
            // update batches
            batchesObj.batchList?.let { adapter?.updateBatches(it, showSortOption) }

            // set batches count
            batchesObj.totalBatchesCount?.apply {
                setBatchCount(toInt())
            } ?: setBatchCount(-1)

            // show the empty state only when there are no batches
            if (adapter != null) {
                val size = adapter?.itemCount
                layoutBatchBinding.emptyLayout.visibility =
                    (!size!!.isGreaterThan(0)).booleanToVisibilityOrGone()

                if (size > 0) {
                    layoutBatchBinding.headerLayout.visibility = View.VISIBLE
                    layoutBatchBinding.listContainer.visibility = View.VISIBLE
                }
            }
        } else {
            layoutBatchBinding.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses the search and restores the title before starting the details screen, with the
     * batch code under PARAM_BATCH_CODE.
     */
    private fun openBatchDetails(batch: BatchesListingModel.BatchNew) {
        layoutBatchBinding.titleLayout.visibility = View.VISIBLE
        layoutBatchBinding.searchView.onActionViewCollapsed()
        val batchDetailsIntent = Intent(activity, StudentBatchDetailsActivity::class.java)
        batchDetailsIntent.putExtra("PARAM_BATCH_CODE", batch.batchCode)
        startActivity(batchDetailsIntent)
    }

    /**
     * Navigates through the deeplink handler using the material screen name and the current user's
     * type, which may be null.
     */
    private fun openMaterials() {
        val deeplinkModel =
            DeeplinkModel().also {
                it.screen = "SCREEN_MATERIAL"
            }
        DeeplinkNavigator
            .handleDeeplink(requireContext(), deeplinkModel, viewModel.getUser()?.type)
    }

    /**
     * -1 means the count is unknown and hides the text. Any other value picks the plural form and
     * is also the format argument, so 3 renders the x_batch quantity string for 3, and 0 is shown
     * using the zero form.
     */
    private fun setBatchCount(totalBatchesCount: Int) {
        if (totalBatchesCount != -1) {
            layoutBatchBinding.batchCountText.visibility = View.VISIBLE
            layoutBatchBinding.batchCountText.text = resources.getQuantityString(
                R.plurals.x_batch,
                totalBatchesCount,
                totalBatchesCount
            )
        } else {
            layoutBatchBinding.batchCountText.visibility = View.GONE
        }
    }

    /**
     * Has no members; it only marks hosts that onAttach accepts.
     */
    interface OnFragmentInteractionListener
}

// The names this list gives the shared batch layout's views.
private val BatchListBinding.swipeRefreshLayout get() = swipeRefresh
private val BatchLayoutBinding.recyclerView get() = batchRecyclerView
private val BatchLayoutBinding.emptyMessageText get() = emptyStateText
private val BatchLayoutBinding.emptyLayout get() = batchContent
private val BatchLayoutBinding.sortLayout get() = sortButton
private val BatchLayoutBinding.sortLabelText get() = sortLabel
private val BatchLayoutBinding.searchIcon get() = searchIconView
private val BatchLayoutBinding.titleLayout get() = searchOverlay

