/*
 * Shows a paged, searchable and sortable list of batches, or a login prompt for guests, and opens
 * the screens for batch details, batch creation, help videos and materials. User actions that
 * change the list end in viewModel.fetchBatches with the current query and sortField: scrolling to
 * the end, swipe refresh, a debounced search, a new sort choice, an app-bus RefreshEvent or a
 * returning child screen. Results come back through batchesLiveData into onBatchesResult, which
 * drives the refresh indicator and fills the adapter. onAttach needs an
 * OnFragmentInteractionListener host, onCreateView builds the bindings and the view model, and
 * onDestroy releases the Rx subscriptions that bindViews sets up.
 */
package app.batches

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isValidInteger
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.ui.binding.BatchLayoutBinding
import app.ui.binding.BatchListBinding
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.StudentsFragment
import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import events.RefreshEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.Pair
import app.batches.BatchListAdapter

class BatchListFragment : PermissionFragment() {

    // region Fields

    private var listener: OnFragmentInteractionListener? = null

    private lateinit var binding: BatchListBinding
    private lateinit var layoutBatchBinding: BatchLayoutBinding
    /**
     * Stays null for guests, because bindViews returns before creating it, so every use goes
     * through a safe call.
     */
    private var batchAdapter: BatchListAdapter? = null

    private var batchCode: String? = null
    /**
     * Makes setBottomBarVisible open the login screen at most once for each fragment instance.
     */
    private var loginPromptShown = false
    /**
     * Filled by updateHelpVideoButtons from the view model's help video list; null means there is
     * no button of that kind, and the matching click does nothing.
     */
    private var bottomHelpVideo: HelpVideoData? = null
    private var centerHelpVideo: HelpVideoData? = null
    /**
     * Last total reported by the server, kept when a response has no count, and handed to
     * CreateBatchActivity as TOTAL_BATCH_COUNT.
     */
    private var totalBatches: Int = 0
    /**
     * Sort key sent with every fetch; only the sort menu changes it, between createdAt and
     * batchName, and onPauseFragment maps it back to the label text.
     */
    private var sortField: String = "createdAt"

    private var sortMenu: PopupMenu? = null
    private lateinit var viewModel: BatchListViewModel

    /**
     * Holds the debounced search pipeline built in setupSearch; onDestroy disposes it and
     * completes querySubject.
     */
    private var searchDisposable: CompositeDisposable? = null
    private var querySubject: PublishSubject<String>? = null
    /**
     * Bus subscription from subscribeToEvents, disposed in onDestroy.
     */
    private var eventSubscription: Disposable? = null

    companion object {
        private const val PARAM_BATCH_CODE = "param_batch_code"
        private const val PARAM_OPEN_TAB = "param_open_tab"

        @JvmStatic
        fun newInstance(batchCode: String?, openTab: String?): BatchListFragment {
            val fragment = BatchListFragment()
            val args = Bundle()
            args.putString(PARAM_BATCH_CODE, batchCode)
            args.putString(PARAM_OPEN_TAB, openTab)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(
            batchCode: String?,
            openTab: String?,
            performApiWork: Boolean
        ): BatchListFragment {
            val fragment = BatchListFragment()
            val args = Bundle()
            args.putString(PARAM_BATCH_CODE, batchCode)
            args.putString(PARAM_OPEN_TAB, openTab)
            args.putBoolean("TO_PERFORM_API_WORK", performApiWork)
            fragment.arguments = args
            return fragment
        }
    }

    // endregion

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement OnFragmentInteractionListener makes attachment fail
        // with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        // initialized comes from the flag set by the three-argument newInstance; with no arguments
        // at all it keeps its current value.
        arguments?.let {
            initialized = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BatchListBinding.inflate(inflater, container, false)
        val view: View = binding.root
        layoutBatchBinding = binding.layoutBatch
        // initFragment runs injection before presenter is passed as the factory on the next
        // statement.
        initFragment(view)

        // The provider is scoped to this fragment, so the same BatchListViewModel instance lasts
        // through configuration changes for as long as the fragment does.
        viewModel = ViewModelProvider(this, presenter)
            .get(BatchListViewModel::class.java)

        return view
    }

    fun initFragment(view: View) {
        buildActivityComponent().inject(this)
        setParentView(view as ViewGroup)
    }

    override fun bindViews(view: View) {
        // Guests only get the login prompt instead of the batch list
        if (viewModel.isGuestUser()) {
            layoutBatchBinding.emptyStateText.visibility = View.GONE
            layoutBatchBinding.emptyStateView.visibility = View.GONE
            layoutBatchBinding.sortButton.visibility = View.GONE
            layoutBatchBinding.loadMoreProgress.visibility = View.GONE
            binding.swipeRefresh.isEnabled = false
            layoutBatchBinding.loginButton.visibility = View.VISIBLE
            layoutBatchBinding.loginButton.setOnClickListener { v: View? -> onRetryClick(v) }
            // The early return leaves the adapter, scroll paging, search, sort menu, help video
            // buttons, LiveData observers and bus subscription unset, so none of the fetch
            // triggers below are wired for guests.
            return
        }

        // This is the default empty-state text; onSearchQueryChanged switches it to the no-result
        // text while a query is active.
        layoutBatchBinding.emptyStateText.text = getString(R.string.add_your_first_batch)

        layoutBatchBinding.batchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts empty; rows arrive only through updateBatches in onBatchesLoaded.
        batchAdapter = BatchListAdapter(requireContext(), ArrayList())
        batchAdapter?.setListener(object : BatchListAdapter.OnBatchActionListener {
            override fun onBatchClick(batch: BatchesListingModel.BatchNew, joinTab: Boolean) {
                // Both branches pass the same tab and differ only in the joinTab flag handed on to
                // BatchDetailsActivity.
                if (joinTab) {
                    openBatchDetails(batch, batchCode, true)
                } else {
                    openBatchDetails(batch, batchCode, false)
                }
            }

            override fun onStudentsClick(batch: BatchesListingModel.BatchNew, students: Boolean) {
                viewModel.isHelpVideoAllowed()
                // When students is true, the details screen opens on the students tab; otherwise
                // it opens on batchCode.
                if (students) {
                    openBatchDetails(batch, StudentsFragment.TAB_STUDENTS, false)
                } else {
                    openBatchDetails(batch, batchCode, false)
                }
            }
        })
        layoutBatchBinding.batchRecyclerView.adapter = batchAdapter

        layoutBatchBinding.batchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                val lastVisibleItemPosition = (layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
                // True when the last row is on screen: with 20 rows, a last visible position of 19
                // gives 19 + 1 == 20. The isLoading and hasNextPage checks keep repeated scroll
                // events from stacking requests or asking past the last page.
                if (adapter != null && lastVisibleItemPosition + 1 == adapter.itemCount) {
                    if (!viewModel.isLoading() && viewModel.hasNextPage()) {
                        // This is the only call here that passes false as the first argument;
                        // every refresh, search, sort and reload passes true.
                        viewModel.fetchBatches(false, layoutBatchBinding.searchView.query.toString(), sortField, 0)
                    }
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener {
            // isProgressShowing returns the negation of swipeRefresh.isRefreshing, so this fetch
            // runs only while the refresh indicator is showing.
            if (!isProgressShowing()) {
                layoutBatchBinding.sortLabel.setText(R.string.sort_by_recently_added)
                if (!TextUtils.isEmpty(layoutBatchBinding.searchView.query)) {
                    // A non-empty query in a collapsed search view is expanded again, so the query
                    // this refresh sends stays visible.
                    if (layoutBatchBinding.searchView.isIconified) {
                        layoutBatchBinding.searchOverlay.visibility = View.GONE
                        layoutBatchBinding.searchView.isIconified = false
                    }
                }
                viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortField, 0)
            }
        }

        setupSearch()
        setupSortMenu()
        updateHelpVideoButtons()
        observeViewModel()

        // onPauseFragment sets isTouchDisabled to true, so once it has run, this branch is skipped
        // on later calls for as long as the flag stays true.
        if (initialized && !isTouchDisabled) {
            onPauseFragment()
        }

        layoutBatchBinding.sortButton.setOnClickListener { v: View -> onSortButtonClick(v) }
        viewModel.isHelpVideoAllowed()
        subscribeToEvents()
    }

    fun subscribeToEvents() {
        eventSubscription = CompositeDisposable()
        // Every event on the application bus reaches onEventReceived, but only RefreshEvent acts.
        eventSubscription = (requireActivity().applicationContext as ClassplusApplication)
            .getRxBus()
            .toObservable()
            .subscribe { event -> onEventReceived(event) }
    }

    private fun onEventReceived(o: Any?) {
        if (o is RefreshEvent) {
            // A RefreshEvent reloads the list from the first page with an empty query, the
            // same as a pause.
            onPauseFragment()
        }
    }

    // endregion

    // region Menu / Sort

    private fun setupSortMenu() {
        sortMenu = PopupMenu(activity, layoutBatchBinding.sortButton)
        sortMenu!!.menuInflater?.inflate(R.menu.menu_batches_sort, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { item: MenuItem ->
            val id = item.itemId
            if (id == R.id.sort_option_batch_name) {
                layoutBatchBinding.sortLabel.setText(R.string.sort_by_batch_name)
                // Picking the option already in effect only resets the label. A fetch from page
                // one happens only when sortField actually changes, for example from createdAt to
                // batchName.
                if (sortField != "batchName") {
                    sortField = "batchName"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortField, 0)
                }
                return@setOnMenuItemClickListener true
            } else if (id == R.id.sort_option_recently_added) {
                layoutBatchBinding.sortLabel.setText(R.string.sort_by_recently_added)
                if (sortField != "createdAt") {
                    sortField = "createdAt"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortField, 0)
                }
                return@setOnMenuItemClickListener true
            }
            // Returning false leaves any other menu item unhandled.
            false
        }
    }

    private fun onSortButtonClick(v: View) {
        sortMenu?.show()
    }

    // endregion

    // region Search

    private fun setupSearch() {
        layoutBatchBinding.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        layoutBatchBinding.searchIconView.setOnClickListener { v -> onSearchIconClick(v) }

        querySubject = PublishSubject.create()
        searchDisposable = CompositeDisposable()
        // Each text change goes into querySubject, and debounce passes a value on only after 750
        // ms with no further change. Typing abc quickly therefore sends one search for abc instead
        // of three. observeOn puts onSearchQueryChanged on the main thread, where it touches
        // views.
        searchDisposable!!.add(
            querySubject!!
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { q -> onSearchQueryChanged(q) },
                    { err -> logError(err) }
                )
        )

        layoutBatchBinding.searchView.setOnCloseListener { onSearchClose() }
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling; searches are
            // driven only by text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                querySubject?.onNext(newText)
                return true
            }
        })

        layoutBatchBinding.searchView.setOnSearchClickListener { v -> onSearchClick(v) }
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }
    }

    private fun onSearchQueryChanged(q: String) {
        // The empty-state view's visibility follows whether q is empty, and its text separates
        // having no batches at all from a search with no match.
        layoutBatchBinding.emptyStateView.visibility = TextUtils.isEmpty(q).booleanToVisibilityOrGone()
        if (!TextUtils.isEmpty(q)) {
            layoutBatchBinding.emptyStateText.text = getString(R.string.no_batch_found)
        } else {
            layoutBatchBinding.emptyStateText.text = getString(R.string.add_your_first_batch)
        }
        // An empty q goes through too, so clearing the box reloads the full list from page one.
        viewModel.fetchBatches(true, q, sortField, 0)
    }

    private fun logError(err: Throwable) {
        err.printStackTrace()
    }

    private fun onSearchClose(): Boolean {
        layoutBatchBinding.searchOverlay.visibility = View.VISIBLE
        // Returning false lets SearchView carry out its own close after the overlay is shown
        // again.
        return false
    }

    private fun onSearchClick(v: View) {
        layoutBatchBinding.searchOverlay.visibility = View.GONE
    }

    private fun onSearchFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Leaving an empty search box collapses it back behind the overlay; a non-empty query
            // keeps the view open.
            if (layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.onActionViewCollapsed()
                layoutBatchBinding.searchOverlay.visibility = View.VISIBLE
            }
        }
    }

    private fun onSearchIconClick(v: View) {
        // Tapping the icon hides the overlay and expands the search view, the same steps the swipe
        // refresh takes.
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.searchOverlay.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    // endregion

    // region ViewModel Observers

    private fun observeViewModel() {
        // Both observers use this fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        viewModel.batchesLiveData.observe(this) { resource ->
            onBatchesResult(resource)
        }
        viewModel.folderExistsLiveData.observe(this) { resource ->
            onBooleanResult(resource)
        }
    }

    private fun onBatchesResult(resource: Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>) {
        when (resource.status) {
            // LOADING turns the swipe indicator on through showEmptyState, and SUCCESS and ERROR
            // turn it off through refreshData.
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                val result = resource.data
                if (result != null) {
                    val batches = result.first
                    if (batches != null) {
                        // When the Pair's first part is present, its second part is required: the
                        // !! throws if the view model sends a null page flag.
                        onBatchesLoaded(batches, result.second!!)
                    }
                }
            }
            ResourceStatus.ERROR -> {
                refreshData()
            }
            else -> {}
        }
    }

    private fun onBooleanResult(resource: Resource<Boolean>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                val isGuest = resource.data
                // A null data value leaves the bottom bar as it is.
                if (isGuest != null) setBottomBarVisible(isGuest)
            }
            ResourceStatus.ERROR -> {
                refreshData()
                showSuccess(resource.error?.localizedMessage)
            }
            else -> {}
        }
    }

    private fun onBatchesLoaded(result: BatchesListingModel.TotalBatchesNew, hasMorePages: Boolean) {
        // A response without totalBatchesCount keeps the previous total rather than clearing it.
        result.totalBatchesCount?.let { totalBatches = it }
        if (result.batchList != null) {
            batchAdapter?.updateBatches(result.batchList!!, hasMorePages)
        }
        if (result.totalBatchesCount != null) {
            updateBatchCount(result.totalBatchesCount!!)
        } else {
            // -1 marks a missing count, and updateBatchCount then sets no text.
            updateBatchCount(-1)
        }
        // The visibility comes from negating isGreaterThan(0) on the adapter's nullable item count
        // before converting it with booleanToVisibilityOrGone.
        layoutBatchBinding.batchContent.visibility =
            (!batchAdapter?.itemCount.isGreaterThan(0)).booleanToVisibilityOrGone()
        if (batchAdapter?.itemCount != null) {
            layoutBatchBinding.loadMoreProgress.visibility = View.VISIBLE
        }
    }

    private fun updateBatchCount(count: Int) {
        layoutBatchBinding.batchCountText.visibility = count.isValidInteger().booleanToVisibilityOrGone()
        // getQuantityString uses count both to pick the plural form and as the format argument, so
        // 1 and 5 can select different forms of x_batch.
        if (count != -1) {
            layoutBatchBinding.batchCountText.setText(
                resources.getQuantityString(R.plurals.x_batch, count, count)
            )
        }
    }

    // endregion

    // region Help Video

    private fun updateHelpVideoButtons() {
        // Scans the list once; a later entry of the same type overwrites an earlier one, so with
        // two HOME_BOTTOM entries the second is used.
        val helpVideos = viewModel.getHelpVideos()
        // A null list leaves both buttons and their listeners as the layout defines them.
        if (helpVideos != null) {
            helpVideos.forEach { data: HelpVideoData? ->
                if (data != null) {
                    if (data.type == AppConstants.HelpVideoType.HOME_BOTTOM.value) {
                        this.bottomHelpVideo = data
                    }
                    if (data.type == AppConstants.HelpVideoType.HOME_CENTER.value) {
                        this.centerHelpVideo = data
                    }
                }
            }

            // Each button shows only when a video of its type was found and the view model allows
            // help videos.
            val showBottom = bottomHelpVideo != null && viewModel.isHelpVideoAllowed()
            layoutBatchBinding.bottomHelpVideoLayout.root.visibility =
                showBottom.booleanToVisibilityOrGone()
            if (showBottom) {
                layoutBatchBinding.bottomHelpVideoLayout.helpText
                    .setText(bottomHelpVideo?.buttonText)
            }

            val showCenter = centerHelpVideo != null && viewModel.isHelpVideoAllowed()
            layoutBatchBinding.centerHelpVideoLayout.root.visibility =
                showCenter.booleanToVisibilityOrGone()
            if (showCenter) {
                layoutBatchBinding.centerHelpVideoLayout.helpText
                    .setText(centerHelpVideo?.buttonText)
            }

            // Listeners are attached even to hidden buttons; the open methods do nothing while the
            // matching video is null.
            layoutBatchBinding.bottomHelpVideoLayout.root.setOnClickListener { v: View? ->
                openBottomHelpVideo(v)
            }
            layoutBatchBinding.centerHelpVideoLayout.root.setOnClickListener { v: View? ->
                openCenterHelpVideo(v)
            }
        }
    }

    private fun openBottomHelpVideo(view: View?) {
        bottomHelpVideo?.let {
            DeeplinkNavigator.playHelpVideo(requireContext(), it)
        }
    }

    private fun openCenterHelpVideo(view: View?) {
        centerHelpVideo?.let {
            DeeplinkNavigator.playHelpVideo(requireContext(), it)
        }
    }

    // endregion

    // region Navigation / Actions

    private fun openBatchDetails(bundle: BatchesListingModel.BatchNew?, tab: String?, joinTab: Boolean) {
        // The extras carry the batch code and id of the selected row. A null or blank tab adds no
        // param_open_tab extra.
        val intent = Intent(activity, BatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", bundle?.batchCode)
        intent.putExtra("PARAM_BATCH_ID", bundle?.batchId)
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra("param_open_tab", tab)
        }
        intent.putExtra("PARAM_OPEN_TAB_JOIN", joinTab)
        // Request code 1011 is the one onActivityResult checks to reload the list after the
        // details screen closes.
        startActivityForResult(intent, 1011)
    }

    fun onAddBatchClick() {
        // canAddBatch gates everything; without a pro plan, the upgrade dialog is shown instead of
        // the create screen.
        if (viewModel.canAddBatch()) {
            if (viewModel.hasProPlan()) {
                val intent = Intent(activity, CreateBatchActivity::class.java)
                intent.putExtra("TOTAL_BATCH_COUNT", totalBatches)
                // A RESULT_OK for request code 1231 reloads the list in onActivityResult.
                startActivityForResult(intent, 1231)
            } else {
                val upgradeFragment = UpgradeProTutorFragment()
                upgradeFragment.show(childFragmentManager, UpgradeProTutorFragment.TAG)
            }
        }
    }

    // endregion

    // region Fragment Lifecycle Helpers

    override fun isProgressShowing(): Boolean {
        // Reports the opposite of swipeRefresh.isRefreshing, which the swipe refresh listener
        // checks before fetching.
        return !binding.swipeRefresh.isRefreshing
    }

    override fun showEmptyState() {
        // LOADING results call this, so the swipe indicator also spins for fetches that a swipe
        // did not start.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun refreshData() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onPauseFragment() {
        // The isInitialized checks let this run before the bindings or the view model exist
        // without touching unset lateinit fields.
        if (::layoutBatchBinding.isInitialized) {
            if (sortField == "batchName") {
                layoutBatchBinding.sortLabel.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.sortLabel.setText(R.string.sort_by_recently_added)
            }
        }
        if (::viewModel.isInitialized) {
            // The reload drops any typed query but keeps the current sort.
            viewModel.fetchBatches(true, "", sortField, 0)
            isTouchDisabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both branches collapse the search view, show the overlay and reload page one with an
            // empty query, so the search box and the reloaded list match. From the details screen,
            // only result code 12322 triggers this; any other result leaves the list as it is.
            1231 -> if (resultCode == Activity.RESULT_OK) {
                layoutBatchBinding.searchOverlay.visibility = View.VISIBLE
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortField, 0)
            }

            1011 -> if (resultCode == 12322) {
                layoutBatchBinding.searchOverlay.visibility = View.VISIBLE
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortField, 0)
            }
        }
    }

    private fun showLoginScreen() {
        val bundle = DeeplinkModel()
        // Routed through DeeplinkNavigator as a guest user; both the guest login button and the
        // one-time prompt in setBottomBarVisible use this helper.
        bundle.screen = "UTIL_LOGIN_REGISTRATION"
        bundle.paramOne = "level_0"
        DeeplinkNavigator.handleDeeplink(
            requireContext(),
            bundle,
            AppConstants.UserType.GUEST.value
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing here stops the search pipeline and the bus subscription from calling into this
        // fragment after it is destroyed; completing querySubject then ends the subject itself.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
        if (eventSubscription != null && !eventSubscription!!.isDisposed) {
            eventSubscription!!.dispose()
        }
        if (querySubject != null) {
            querySubject!!.onComplete()
        }
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This callback can arrive before onCreateView, while the lateinit viewModel is still
            // unset; the catch logs the resulting exception instead of letting it propagate.
            try {
                if (viewModel.isGuestUser()) {
                    viewModel.refreshUserState()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    // endregion

    // region Bottom Bar

    private fun setBottomBarVisible(visible: Boolean) {
        // Both views share one flag. When they are hidden, the login screen opens only once,
        // guarded by loginPromptShown.
        layoutBatchBinding.materialsBanner.visibility = visible.booleanToVisibilityOrGone()
        layoutBatchBinding.materialsButton.visibility = visible.booleanToVisibilityOrGone()

        if (visible) {
            layoutBatchBinding.materialsButton.setOnClickListener { v: View? ->
                onMaterialClick(v)
            }
        } else if (!loginPromptShown) {
            loginPromptShown = true
            showLoginScreen()
        }
    }

    private fun onRetryClick(v: View?) {
        // The guest login button set up in bindViews calls this.
        showLoginScreen()
    }

    private fun onMaterialClick(view: View?) {
        val deeplinkModel = DeeplinkModel()
        // Opens the materials screen through the same deeplink route and guest user type as the
        // login screen.
        deeplinkModel.screen = "SCREEN_MATERIAL"
        DeeplinkNavigator.handleDeeplink(
            requireContext(),
            deeplinkModel,
            AppConstants.UserType.GUEST.value
        )
    }

    // endregion

    interface OnFragmentInteractionListener
}
