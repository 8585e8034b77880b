/*
 * Shows a batch's homework as a paged, searchable list with date headers, and opens the create or
 * detail screens from it. After onCreateView injects dependencies and builds the view model,
 * bindViews copies the arguments into the view model and wires up the list, scroll paging, pull to
 * refresh, search, the app event bus and the LiveData observer. Each fetch goes through
 * viewModel.fetchHomeworks and returns through observeHomework to showHomeworks, which passes the
 * page through groupByDate and appends it to the adapter. showHomeworks also stores the student
 * count and hasStudents, which openAddHomework reads later. Screens return through intentLauncher,
 * and a result of RESULT_OK reloads the list from the first page.
 */
package homework.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.homework.HomeworkDateItem
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import app.ui.binding.FragmentHomeworkBinding
import app.dialog.ImageConfirmDialog
import app.payload.BatchCodeChangedEvent
import app.payload.BatchRefreshEvent
import app.ui.binding.HelpVideosBinding
import app.ui.binding.SearchBarBinding
import app.extensions.booleanToVisibilityOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.mvp.PermissionFragment
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator

class HomeworkFragment : PermissionFragment(), HomeworkAdapter.HomeworkClickListener {

    companion object {
        private const val MAKE_ASSIGNMENT_CLICK = "batch_assignment_add_click"
        /**
         * Stores each batch value under the argument key that bindViews and batchOwnerId read
         * back. Null code, name or settings are stored as null.
         */
        fun newInstance(
            batchCode: String?, batchName: String?, batchId: Int, batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?
        ): HomeworkFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            bundle.putString("PARAM_BATCH_NAME", batchName)
            bundle.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            bundle.putInt("PARAM_BATCH_ID", batchId)
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = HomeworkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the debounced search pipeline and the event bus subscription, and is disposed in
     * onDestroy. RxJava disposes anything added to a CompositeDisposable that is already disposed.
     */
    private var disposables = CompositeDisposable()

    private lateinit var binding: FragmentHomeworkBinding

    private lateinit var viewModel: HomeworkViewModel
    /**
     * Created in setupSearch. Until then it is null, so the query listener pushes text through a
     * safe call.
     */
    private var searchSubject: PublishSubject<String>? = null
    /**
     * The first help video of the add-assignment type found by showHelpVideo. The container's
     * click listener reads it when tapped, not when the listener is set.
     */
    private var helpVideo: HelpVideoData? = null

    /**
     * Null until bindViews runs, so the safe calls on it do nothing in calls made before that.
     */
    private var adapter: HomeworkAdapter? = null

    /**
     * The student count from the latest successful response. It is passed to AddHomeworkActivity.
     */
    private var totalStudents = 0
    private var batchName: String? = null
    // Read from the arguments when needed: the batch screen puts the owner there once its overview has loaded.
    private val batchOwnerId get() = arguments?.getInt("PARAM_BATCH_OWNER_ID", -1) ?: -1
    /**
     * Starts as true, so before the first response arrives the add buttons take the create path
     * rather than the no-students dialog.
     */
    private var hasStudents: Boolean = true

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Any result other than RESULT_OK leaves the
     * list as it is.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                reloadHomeworks()
            }
        }

    /**
     * Injection must finish before onCreateView builds the view model, because that call uses the
     * injected presenter as its factory. A root that is not a ViewGroup fails the cast.
     */
    fun attachToRoot(root: View) {
        buildActivityComponent().inject(this)
        setParentView(root as ViewGroup)
    }

    /**
     * The host activity must implement HomeworkListener. Otherwise attaching throws, so the
     * fragment cannot run without one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeworkListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    private var listener: HomeworkListener? = null

    /**
     * Callbacks the host answers. They control FAB visibility, decide whether scroll handling runs
     * and whether taps open screens, and start adding students from the no-students dialog.
     */
    interface HomeworkListener {
        fun setFabVisible(visible: Boolean)
        fun isHomeworkTabVisible(): Boolean
        fun isBatchActive(): Boolean
        fun onAddStudents()
    }

    /**
     * attachToRoot runs before the ViewModelProvider call because the presenter used as the
     * factory is only injected there.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeworkBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        attachToRoot(rootView)
        viewModel = ViewModelProvider(this, presenter).get(HomeworkViewModel::class.java)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drops the host reference and ends every Rx subscription. The isDisposed check skips a second
     * dispose.
     */
    override fun onDestroy() {
        listener = null
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    /**
     * Listens on the application-wide bus. A refresh event clears the list and refetches from the
     * first page. A batch code change only updates the view model and does not refetch.
     */
    private fun subscribeToEvents() {
        val rxBus =
            (requireActivity().applicationContext as ClassplusApplication).rxBus
        disposables.add(rxBus.toObservable().subscribe { event ->
            if (event is BatchRefreshEvent) {
                notifyActivityRefresh()
                adapter?.clearItems()
                viewModel.resetPaging()
                viewModel.fetchHomeworks()
            }
            if (event is BatchCodeChangedEvent) {
                viewModel.setBatchCode(event.batchCode)
            }
        })
    }

    /**
     * Returns when called before onCreateView has set the view model. With an adapter present, it
     * reloads from the first page and then calls setTouchDisabled(true).
     */
    override fun onPauseFragment() {
        if (!::viewModel.isInitialized) return
        adapter?.apply {
            clearItems()
            viewModel.resetPaging()
            viewModel.fetchHomeworks()
            this@HomeworkFragment.setTouchDisabled(true)
        }
    }

    /**
     * Turns off the swipe spinner. Both the SUCCESS and ERROR branches of observeHomework call it.
     */
    override fun refreshData() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * setupSearch goes first so that searchSubject exists before any text can change. The
     * arguments are copied into the view model before observeHomework starts listening for
     * results.
     */
    override fun bindViews(view: View) {
        setupSearch()
        viewModel.setBatchCode(arguments?.getString("PARAM_BATCH_CODE"))
        viewModel.setCoownerSettings(arguments?.getParcelable("param_coowner_settings"))
        viewModel.setBatchId(arguments?.getInt("PARAM_BATCH_ID", -1) ?: -1)
        batchName = arguments?.getString("PARAM_BATCH_NAME")
        binding.homeworkLayout.visibility = viewModel.isTutor().booleanToVisibilityOrGone()

        val isOwner: Boolean = viewModel.isTutor()
        adapter = HomeworkAdapter(this, isOwner, ArrayList())
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling. That is why
        // paging is detected on the scroll view rather than on the RecyclerView.
        binding.homeworkList.setHasFixedSize(true)
        binding.homeworkList.layoutManager = LinearLayoutManager(requireContext())
        binding.homeworkList.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.homeworkList, false)
        // Does nothing unless the host reports the homework tab as visible, so scrolling on other
        // tabs triggers no loads.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (listener?.isHomeworkTabVisible() == true) {
                val rv = binding.scrollView.findViewById<View>(R.id.rv_homework)
                // Load the next page once the list has been scrolled to its end
                if (((rv.bottom - (binding.scrollView.height + binding.scrollView.scrollY)) == 0) && !viewModel.isLoading() && viewModel.hasMoreItems()) {
                    viewModel.setLoading(true)
                    viewModel.fetchHomeworks()
                }
                // getLocalVisibleRect returns true while any part of the header is on screen. The
                // header has its own add button, so the FAB is hidden then and shown once the
                // header scrolls away.
                val rect: Rect?
                rect = Rect()
                binding.scrollView.getHitRect(rect)
                if (binding.homeworkLayout.getLocalVisibleRect(rect)) {
                    listener?.setFabVisible(false)
                } else {
                    listener?.setFabVisible(true)
                }
            }
        }

        // Returns early while isProgressShowing() is true, which is whenever the refresh layout is
        // not in its refreshing state.
        binding.refreshLayout.setOnRefreshListener {
            if (isProgressShowing()) return@setOnRefreshListener
            reloadHomeworks()
        }

        showHelpVideo()

        subscribeToEvents()
        observeHomework()

        // Tapping anywhere on the search bar expands a collapsed SearchView and hides the
        // tv_search label.
        binding.searchLayout.searchContainer.setOnClickListener {
            val searchView: SearchView = requireView().findViewById(co.classplus.app.R.id.search_view)
            if (searchView.isIconified) {
                requireView().findViewById<View>(co.classplus.app.R.id.tv_search).visibility = View.GONE
                searchView.isIconified = false
            }
        }

        binding.addHomeworkButton.setOnClickListener { openAddHomework() }
        binding.makeHomeworkButton.setOnClickListener { openAddHomework() }
    }

    override fun isProgressShowing(): Boolean {
        return !binding.refreshLayout.isRefreshing
    }

    /**
     * Sets the swipe spinner on. observeHomework calls this for LOADING.
     */
    override fun showEmptyState() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * When the list is empty the page is grouped with no previous item, so it opens with a date
     * header. Otherwise adapter.getItems() is passed as the previous item, so a header is added
     * only where the date changes.
     */
    private fun showHomeworks(homeworks: ArrayList<HomeworkDateItem>?, totalStudents: Int) {
        if (adapter?.itemCount == 0) {
            adapter?.addHomeworks(groupByDate(null, homeworks))
        } else adapter?.addHomeworks(groupByDate(adapter?.getItems(), homeworks))

        this.totalStudents = totalStudents
        // Checked after the page is added, so an empty response to a first page lands here. With
        // no search text, the search bar and header are hidden as well.
        if (adapter?.itemCount == 0) {
            binding.homeworkRoot.visibility = View.VISIBLE
            if (TextUtils.isEmpty(viewModel.getSearchText())) {
                binding.searchLayout.searchContainer.visibility = View.GONE
                binding.homeworkLayout.visibility = View.GONE
            }
            val searchView = requireView().findViewById<SearchView>(co.classplus.app.R.id.search_view)
            val query = searchView.getQuery().toString()
            // A typed query shows the no-match message. An empty query shows the plain empty
            // message, and tutors also see the sub-message and the make button.
            binding.noAssignmentsText.setText(if (query.length > 0) R.string.no_assignment_found else R.string.no_assignment)
            binding.emptySubMessage.visibility =
                (viewModel.isTutor() && query.length == 0).booleanToVisibilityOrGone()
            binding.makeHomeworkButton.visibility =
                (viewModel.isTutor() && query.length == 0).booleanToVisibilityOrGone()

        } else {
            binding.homeworkRoot.visibility = View.GONE
            binding.searchLayout.searchContainer.visibility = View.VISIBLE
            binding.homeworkLayout.visibility = viewModel.isTutor().booleanToVisibilityOrGone()
        }
        // A response with zero students sends later add clicks to the no-students branch of
        // openAddHomework.
        hasStudents = totalStudents > 0
    }

    /**
     * The dialog is built on every call but only shown in the no-students branch. Confirming it
     * asks the host to add students, and cancelling does nothing.
     */
    private fun openAddHomework() {
        val noStudentsAlertDialog: Dialog = ImageConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.no_student_in_batch_to_allot_assignment),
            getString(R.string.add_students),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(id: Int) {
                    listener?.onAddStudents()
                }

                override fun onCancelled(id: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true
        )
        // A null listener counts as an inactive batch, so nothing happens.
        if (listener?.isBatchActive() != true) return
        if (hasStudents) {
            // Analytics payload: the batch id, the batch name only when it is known, and the
            // logged-in tutor id.
            val map = HashMap<String, Any>()
            map["batch_id"] = viewModel.getBatchId()
            batchName?.let {
                map["batch_name"] = it
            }
            map["tutor_id"] = viewModel.getLoggedInUser().getId()
            WebEngageCentralizedEvents
                .fireWebEngageEvent(MAKE_ASSIGNMENT_CLICK, map, requireContext())

            if (hasHomeworkPermission()) {
                val intent = Intent(activity, AddHomeworkActivity::class.java)
                intent.putExtra("PARAM_BATCH_ID", viewModel.getBatchId())
                intent.putExtra("PARAM_BATCH_CODE", viewModel.getBatchCode())
                intent.putExtra("PARAM_BATCH_NAME", batchName)
                intent.putExtra("PARAM_TOTAL_STU", totalStudents)
                // Launched through intentLauncher, so a RESULT_OK from the create screen reloads
                // the list.
                intentLauncher.launch(intent)
            } else {
                setSelectedTab(R.string.faculty_access_error)
            }
        } else {
            // The dialog needs either ownership of the batch or co-owner settings that grant
            // student management. Without either, setNavigationTitle is called with the access
            // error string.
            if (viewModel.isBatchOwner(batchOwnerId) || viewModel.getCoownerSettings()?.studentManagementPermission == AppConstants.YesNoFlag.YES.value
            ) {
                if (!noStudentsAlertDialog.isShowing) noStudentsAlertDialog.show()
            } else {
                setNavigationTitle(R.string.faculty_access_error)
            }
        }
    }

    private fun setupSearch() {
        val searchPlateId = binding.searchLayout.searchView.findViewById<View>(R.id.search_plate)
        searchPlateId.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )

        // Example: typing "ma", "mat" and "math" within 750 ms emits only "math". Each emission
        // stores the trimmed query and reloads from the first page.
        searchSubject = PublishSubject.create<String>()
        disposables.add(
            searchSubject!!.debounce(
                750L, TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Trims characters at or below a space. A blank or whitespace-only query
                    // becomes null, which clears the filter.
                    val query: String? = if (!TextUtils.isEmpty(it?.trim { c -> c <= ' ' })) it?.trim { c -> c <= ' ' } else null
                    viewModel.setSearchText(query)
                    reloadHomeworks()
                }, { it.printStackTrace() })
        )

        // Returning false lets the SearchView carry out its own close after the label is shown
        // again.
        binding.searchLayout.searchView.setOnCloseListener {
            binding.searchLayout.searchLabel.visibility =
                View.VISIBLE
            false
        }

        binding.searchLayout.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every change goes through the debounce. Submit returns false, so pressing search
            // adds no fetch of its own.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })

        binding.searchLayout.searchView.setOnSearchClickListener { binding.searchLayout.searchLabel.visibility = View.GONE }

        // When focus leaves an empty query, the view collapses and the label returns. A non-empty
        // query stays expanded.
        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (binding.searchLayout.searchView.query.toString().length == 0) {
                    binding.searchLayout.searchView.onActionViewCollapsed()
                    binding.searchLayout.searchLabel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The list is cleared before the fetch, so when the result arrives showHomeworks sees an empty
     * adapter and treats it as a first page with a leading header.
     */
    private fun reloadHomeworks() {
        adapter?.clearItems()
        viewModel.resetPaging()
        viewModel.fetchHomeworks()
    }

    /**
     * Bound to the fragment's lifecycle. Of the errors, only the message "HOMEWORK_DATA_ERROR"
     * shows a message to the user; any other error just stops the spinner.
     */
    private fun observeHomework() {
        viewModel.getHomeworksLiveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showEmptyState()

                ResourceStatus.SUCCESS -> {
                    refreshData()
                    resource.data?.apply {
                        showHomeworks(homework, totalStudentsInBatch)
                    }
                }

                ResourceStatus.ERROR -> {
                    refreshData()
                    resource.error?.apply {
                        if (message == "HOMEWORK_DATA_ERROR") showError(getString(R.string.error_occurred))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Puts a header item before each element whose day, formatted with DateTimeUtils.dateFormat,
     * differs from the element before it. Example: no previous item, with items on days A, A and
     * B, gives [header A, a1, a2, header B, b1]. A null or empty list gives an empty result.
     */
    private fun groupByDate(
        prevItem: HomeworkDateItem?, items: ArrayList<HomeworkDateItem>?
    ): ArrayList<HomeworkDateItem> {
        val filteredItems: ArrayList<HomeworkDateItem> = ArrayList()
        items?.forEachIndexed { index, element ->
            if (prevItem == null && index == 0) {
                filteredItems.add(HomeworkDateItem(true, items[index].sortedBy))
                filteredItems.add(items[index])
            } else {
                // For the first element the previous item comes from the adapter. If that falls on
                // the same day, the page starts without a header.
                val prev = if (index == 0) prevItem else items[index - 1]
                if (prev != null && DateTimeUtils.formatMillisWith(
                        element.sortedBy, DateTimeUtils.dateFormat
                    ) != DateTimeUtils.formatMillisWith(prev.sortedBy, DateTimeUtils.dateFormat)
                ) {
                    filteredItems.add(HomeworkDateItem(true, element.sortedBy))
                }
                filteredItems.add(element)
            }
        }
        return filteredItems
    }

    /**
     * Does nothing when the view model has no help videos. The container and its text are shown
     * only to tutors and only when a matching video was found.
     */
    private fun showHelpVideo() {
        viewModel.getHelpVideos()?.apply {
            for (helpVideoData in this) {
                if (helpVideoData != null && helpVideoData.type == AppConstants.HelpVideoType.ADD_ASSIGNMENT.value) {
                    helpVideo = helpVideoData
                    break
                }
            }
            helpVideo?.let {
                if (viewModel.isTutor()) {
                    binding.helpVideos.helpVideoText.text = it.buttonText
                }
            }

            binding.helpVideos.helpVideoContainer.visibility =
                (helpVideo != null && viewModel.isTutor()).booleanToVisibilityOrGone()
            binding.helpVideos.helpVideoContainer.setOnClickListener {
                helpVideo?.let {
                    DeeplinkNavigator.playHelpVideo(requireContext(), it)
                }
            }
        }
    }

    /**
     * Does nothing for an inactive batch. Tutors need homework permission; otherwise
     * setSelectedTab is called with the access error. Students open their detail screen with no
     * permission check. A null item sends a null homework id.
     */
    override fun onHomeworkClick(homeworkDate: HomeworkDateItem?) {
        if (listener?.isBatchActive() != true) return
        if (viewModel.isTutor()) {
            if (hasHomeworkPermission()) {
                Intent(activity, HomeworkDetailActivity::class.java).also { intent ->
                    intent.putExtra("PARAM_BATCH_CODE", viewModel.getBatchCode())
                    intent.putExtra("PARAM_HOMEWORK_ID", homeworkDate?.id)
                    intent.putExtra("PARAM_BATCH_ID", viewModel.getBatchId())
                    intentLauncher.launch(intent)
                }
            } else {
                setSelectedTab(R.string.faculty_access_error)
            }
        } else {
            Intent(activity, StudentHomeworkDetailActivity::class.java).also { intent ->
                intent.putExtra("PARAM_BATCH_ID", viewModel.getBatchId())
                intent.putExtra("PARAM_HOMEWORK_ID", homeworkDate?.id)
                intentLauncher.launch(intent)
            }
        }
    }

    /**
     * The first matching case decides. Access is granted when the owner id is -1 (the default for
     * a missing argument), when there are no co-owner settings, or when the user owns the batch.
     * Example: owner 12, settings present, user not the owner, homework permission not YES, gives
     * false.
     */
    private fun hasHomeworkPermission(): Boolean = when {
        batchOwnerId == -1 -> true
        viewModel.getCoownerSettings() == null -> true
        viewModel.isBatchOwner(batchOwnerId) -> true
        else -> viewModel.getCoownerSettings()?.homeworkManagementPermission == AppConstants.YesNoFlag.YES.value
    }

    /**
     * Uses the lateinit view model, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun setCoownerSettings(coOwnerSettings: BatchCoownerSettings?) {
        viewModel.setCoownerSettings(coOwnerSettings)
    }
}

// The fragment's names for the views of its bindings
private val FragmentHomeworkBinding.refreshLayout get() = swipeRefreshLayout
private val FragmentHomeworkBinding.homeworkLayout get() = clHomeworkHeader
private val FragmentHomeworkBinding.homeworkList get() = rvHomework
private val FragmentHomeworkBinding.scrollView get() = nestedScrollView
private val FragmentHomeworkBinding.addHomeworkButton get() = buttonAddHomeworkHeader
private val FragmentHomeworkBinding.makeHomeworkButton get() = btnMakeHomework
private val FragmentHomeworkBinding.homeworkRoot get() = llNoHomeworks
private val FragmentHomeworkBinding.noAssignmentsText get() = tvNoAssignments
private val FragmentHomeworkBinding.emptySubMessage get() = tvEmptySubMsg
private val FragmentHomeworkBinding.helpVideos get() = llHelpVideos
/**
 * Applied to binding.searchLayout. searchLabel is the label that the search listeners hide and
 * show.
 */
private val SearchBarBinding.searchContainer get() = layoutContainer
private val SearchBarBinding.searchLabel get() = tvSearch
/**
 * Applied to binding.helpVideos, which showHelpVideo fills and shows.
 */
private val HelpVideosBinding.helpVideoText get() = helpText
private val HelpVideosBinding.helpVideoContainer get() = parentLayout
