/*
 * Shows a paged, searchable list of notices for either a batch, loaded by batch code, or an online
 * course, loaded by course id; the PARAM_IS_ONLINE_COURSE argument picks which. bindViews reads
 * the arguments set by the companion factories and wires the adapter, the scroll-driven paging,
 * swipe-to-refresh, the debounced search, the help video and the event subscriptions. The view
 * model's three LiveData streams report back: LOADING turns the swipe spinner on, while ERROR and
 * SUCCESS turn it off. Successful pages are appended through updateNotices. reloadAnnouncements
 * clears the list and resets the view model before it requests data again. Creating a notice first
 * passes host, student-count and permission checks, then launches CreateMessageActivity with
 * request code 555.
 */
package app.announcement

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.IntCallback
import app.dialog.ImageConfirmDialog
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isTrue
import app.mvp.PermissionFragment
import app.ui.binding.NoticesHistoryBinding
import app.util.DeeplinkNavigator
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import app.payload.BatchCodeChangedEvent
import events.RefreshNoticesEvent
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Acts as the adapter's item-click, accept/reject and create-notice callback, and its host
 * activity must implement Listener.
 */
class AnnouncementFragment : PermissionFragment(), IntCallback, NoticeHistoryAdapter.AcceptRejectListener, NoticeHistoryAdapter.CreateNoticeListener {

    private lateinit var binding: NoticesHistoryBinding
    private lateinit var viewModel: NoticeHistoryViewModel
    private var helpVideo: HelpVideoData? = null
    private var adapter: NoticeHistoryAdapter? = null
    private var batchCode: String? = null
    private var batchId: Int = 0
    private var batchOwnerId: Int = 0
    private var courseId: Int = 0
    private var isOnlineCourse: Boolean = false
    private var batchName: String? = null
    /**
     * Stays null until the first successful page arrives. After that, each page is appended to
     * this same list with date headers added, and the list is passed to the adapter.
     */
    private var notices: ArrayList<NoticeHistoryItem>? = null
    private var coownerSettings: BatchCoownerSettings? = null
    private var listener: Listener? = null
    private val handler = Handler()
    /**
     * Receives every query text change; setupSearch debounces it and turns the result into a
     * reload.
     */
    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null
    /**
     * Set only from successful history responses, and stays 0 until then. A value of 0 makes
     * onCreateAnnouncement show the add-students dialog instead of opening the composer.
     */
    private var totalStudents = 0
    /**
     * Holds the search and bus subscriptions so onDestroy can dispose them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The background send's local broadcast of a new notice (SendNoticePresenter.reportSuccess). */
    private val noticeSent = object : BroadcastReceiver() {
        // Ignores the intent's extras and reloads the whole list from scratch.
        override fun onReceive(context: Context, intent: Intent) = onNoticeCreated()
    }

    /**
     * bindViews later overwrites this field from the arguments, so a value set here lasts only if
     * this is called after bindViews.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    private fun hasAnnouncementPermission(): Boolean {
        // Permission is granted if any one of these holds: the owner id is -1, there are no
        // coowner settings, the current user is the owner, or announcementPermission equals YES.
        // For example, a course instance never stores PARAM_BATCH_OWNER_ID, so batchOwnerId reads
        // -1 and the result is true.
        var hasAnnouncementPermission = batchOwnerId == -1 || coownerSettings == null || viewModel.isCurrentUserId(batchOwnerId) || coownerSettings?.announcementPermission == AppConstants.YesNoFlag.YES.value
        return hasAnnouncementPermission
    }

    /**
     * These values are also read from the arguments in bindViews, which replaces whatever was set
     * here earlier.
     */
    fun setBatchInfo(batchCode: String?, batchOwnerId: Int) {
        this.batchCode = batchCode
        this.batchOwnerId = batchOwnerId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement Listener throws at once. Listener calls
        // elsewhere use ?., so without this check they would silently do nothing.
        if (context is Listener) {
            this.listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Uses binding and viewModel, so it needs onCreateView to have run first. The arguments are
     * only read here, so isOnlineCourse has its real value only from this point on.
     */
    override fun bindViews(view: View) {
        setupSearch()
        batchName = requireArguments().getString("PARAM_BATCH_NAME")
        batchCode = requireArguments().getString("PARAM_BATCH_CODE")
        batchId = requireArguments().getInt("PARAM_BATCH_ID")
        // Defaults to -1 when the argument is absent, which makes hasAnnouncementPermission return
        // true.
        batchOwnerId = requireArguments().getInt("PARAM_BATCH_OWNER_ID", -1)
        coownerSettings = requireArguments().getParcelable("param_coowner_settings")
        isOnlineCourse = requireArguments().getBoolean("PARAM_IS_ONLINE_COURSE")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        if (viewModel.isActive() && isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6)
            binding.btnMakeAnnouncement.text = getString(R.string.create_notice)
        binding.btnMakeAnnouncement.visibility = booleanToVisibilityOrGone(viewModel.isActive())
        binding.tvEmptySubMsg.visibility = booleanToVisibilityOrGone(viewModel.isActive())
        // The adapter starts with an empty list. This fragment is passed three times, once for
        // each listener role.
        adapter = NoticeHistoryAdapter(baseActivity, viewModel, ArrayList(), viewModel.isActive(), this, this, this)
        binding.recyclerviewNotices.setHasFixedSize(true)
        binding.recyclerviewNotices.layoutManager = LinearLayoutManager(baseActivity)
        binding.recyclerviewNotices.adapter = adapter
        binding.recyclerviewNotices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                if (manager != null) {
                    // The next page loads once the last row is visible. For example, with 20 items
                    // and last visible position 19, the value is 19 + 1 = 20, which equals
                    // itemCount. setLoading(true) is called before the request so further scroll
                    // events cannot start a duplicate load.
                    val visibleItemCount = manager.findLastVisibleItemPosition() + 1
                    val totalItemCount = manager.itemCount
                    if (visibleItemCount == totalItemCount) {
                        if (!viewModel.isLoading()) {
                            if (viewModel.isHasMore()) {
                                viewModel.setLoading(true)
                                if (isOnlineCourse)
                                    viewModel.loadAnnouncements(courseId)
                                else
                                    viewModel.loadHistory(batchCode)
                            }
                        }
                    }
                }
                // Tells the host whether the list has scrolled past its first row. A missing
                // layout manager reports false.
                if (manager != null && manager.findFirstVisibleItemPosition() > 0) {
                    listener?.onScrollPositionChanged(true)
                } else {
                    listener?.onScrollPositionChanged(false)
                }
            }
        })
        observeViewModel()
        // The reload runs only when isProgressShowing returns true; that method reads the spinner
        // state the opposite way round.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isProgressShowing()) {
                reloadAnnouncements()
            }
        }
        Timer()
        // Only batch screens show the help-video entry.
        if (!isOnlineCourse)
            setupHelpVideo()
        subscribeToBus()
    }

    /**
     * A batch-code change only updates the code used by later loads and does not reload by itself,
     * while RefreshNoticesEvent reloads at once. The local receiver registered here is
     * unregistered in onDestroyView.
     */
    private fun subscribeToBus() {
        disposables.add(
            (requireActivity().applicationContext as ClassplusApplication)
                .getRxBus()
                .toObservable()
                .subscribe { event ->
                    if (event is BatchCodeChangedEvent) {
                        // Course instances load by courseId, so they ignore batch-code changes.
                        if (!isOnlineCourse)
                            batchCode = event.batchCode
                    } else if (event is RefreshNoticesEvent) onResumeRefresh()
                })
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(noticeSent, IntentFilter("announcement_broadcast_event"))
    }

    /**
     * The request code is not checked. A denial shows the storage message through setSelectedTab,
     * and a grant does nothing here.
     */
    override fun onPermissionRequestFinished(requestCode: Int, granted: Boolean) {
        if (!granted) {
            setSelectedTab(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * Returns the inverse of the swipe layout's refreshing flag, so it is true while the spinner
     * is not spinning.
     */
    override fun isProgressShowing(): Boolean = !binding.swipeRefreshLayout.isRefreshing

    private fun setupHelpVideo() {
        // Keeps the first non-null video whose type is MAKE_ANNOUNCEMENT and stops looking after
        // that.
        val videos = viewModel.getHelpVideos()
        if (videos != null)
            for (helpVideoData in videos) {
                if (helpVideoData != null && helpVideoData.type == AppConstants.HelpVideoType.MAKE_ANNOUNCEMENT.value) {
                    helpVideo = helpVideoData
                    break
                }
            }
        // The entry is shown only when a matching video was found and the user is active.
        if (helpVideo != null && viewModel.isActive()) {
            binding.llHelpVideos.root.visibility = View.VISIBLE
            binding.llHelpVideos.helpText.text = helpVideo?.buttonText
        } else {
            binding.llHelpVideos.root.visibility = View.GONE
        }
        // The click listener is set even when the entry is hidden, and it does nothing while
        // helpVideo is null.
        binding.llHelpVideos.root.setOnClickListener {
            helpVideo?.let { video -> DeeplinkNavigator.playHelpVideo(requireActivity(), video) }
        }
    }

    private fun setupSearch() {
        val v = binding.layoutSearch.searchView.findViewById<View>(com.draw.vj.R.id.search_plate)
        v?.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
        searchSubject = io.reactivex.subjects.PublishSubject.create()
        // A 750 ms debounce means quick typing such as "a", "ab", "abc" produces one query, "abc",
        // after the pause. Results are handled on the main thread because they touch the view
        // model and trigger a view reload.
        disposables.add(searchSubject!!.debounce(750, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { query: String ->
                    val queryTrim = query.trim { it <= ' ' }
                    // The trim removes every character up to and including a space, so control
                    // characters go too. A query that is only whitespace clears the search, and
                    // both branches reload from the first page.
                    if (!TextUtils.isEmpty(queryTrim)) {
                        viewModel.setSearchQuery(queryTrim)
                        reloadAnnouncements()
                    } else {
                        viewModel.setSearchQuery(null)
                        reloadAnnouncements()
                    }
                },
                { obj: Throwable -> obj.printStackTrace() }
            )
        )
        // Returning false lets SearchView carry out its default close behaviour after the label is
        // shown again.
        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.tvSearch.visibility = View.VISIBLE
            false
        }

        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default behaviour, because searching
            // is driven by text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })

        binding.layoutSearch.searchView.setOnSearchClickListener { v1 ->
            binding.layoutSearch.tvSearch.visibility = View.GONE
        }

        // When focus leaves an empty query, the view collapses and the label comes back.
        binding.layoutSearch.searchView.setOnQueryTextFocusChangeListener { v1, hasFocus ->
            if (!hasFocus) {
                if (binding.layoutSearch.searchView.query.toString().length == 0) {
                    binding.layoutSearch.searchView.onActionViewCollapsed()
                    binding.layoutSearch.tvSearch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Items with status 2 are skipped. Otherwise the item at this list position goes to the host
     * if storage permission is granted, or permission is requested with code 1, and
     * onPermissionRequestFinished acts only on a denial.
     */
    fun downloadNotice(position: Int) {
        if (notices?.get(position) != null) {
            if (notices?.get(position)?.status == 2) {
                return
            }
        }
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            notices?.let { listener?.onDownloadRequested(it[position]) }
        } else {
            requestPermissions(1, *viewModel.checkPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Makes a tap anywhere on the search bar expand an iconified SearchView and hide the label.
     */
    private fun onSearchClicked() {
        binding.layoutSearch.layoutSearch.setOnClickListener { v: View? ->
            if (binding.layoutSearch.searchView.isIconified) {
                binding.layoutSearch.tvSearch.visibility = View.GONE
                binding.layoutSearch.searchView.isIconified = false
            }
        }
    }

    /**
     * All three streams map their states to the spinner the same way. History results carry the
     * notices and the student count, course results carry only the notices, and a successful
     * accept/reject action reloads everything.
     */
    private fun observeViewModel() {
        viewModel.getHistoryData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showEmptyState()
                }
                ResourceStatus.ERROR -> {
                    refreshData()
                }
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    it.data?.let { data ->
                        data.getAnnouncementData()?.let { notices ->
                            updateNotices(notices)
                        }
                        // If the response has no student count, it becomes 0, which blocks
                        // onCreateAnnouncement.
                        totalStudents = data.getTotalStudentsInBatch() ?: 0
                    }
                }
                else -> {
                }
            }
        }
        viewModel.getAnnouncementsList().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showEmptyState()
                }
                ResourceStatus.ERROR -> {
                    refreshData()
                }
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    it.data?.let { announcements ->
                        updateNotices(announcements)
                    }
                }
                else -> {
                }
            }
        }
        viewModel.getActionResult().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showEmptyState()
                }
                ResourceStatus.ERROR -> {
                    refreshData()
                }
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    // After an accept/reject succeeds, the list is rebuilt from the first page.
                    onLoadSuccess()
                }
                else -> {
                }
            }
        }
    }

    private fun onLoadSuccess() {
        reloadAnnouncements()
    }

    /**
     * The swipe spinner is the only loading indicator here.
     */
    override fun showEmptyState() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun refreshData() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The new page arrives in the parameter named empty. The first page gets headers with no
     * previous item. Later pages pass the current last item as the previous entry, so headers
     * continue across the page boundary.
     */
    private fun updateNotices(empty: ArrayList<NoticeHistoryItem>) {
        if (notices.isNullOrEmpty()) {
            notices = viewModel.addDateHeaders(isOnlineCourse, null, empty)
        } else {
            notices?.let { it.addAll(viewModel.addDateHeaders(isOnlineCourse, it[it.size - 1], empty)) }
        }
        notices?.let { adapter?.updateNoticeHistories(it) }
        if (viewModel.isActive()) {
            adapter?.let { noticeAdapter ->
                if (noticeAdapter.itemCount <= 1) {
                    val query = binding.layoutSearch.searchView.query.toString()
                    // A non-blank query means the empty result comes from searching, so the sub
                    // message and create button are hidden with INVISIBLE.
                    if (query.trim { it <= ' ' }.isNotEmpty()) {
                        binding.tvEmptyTitle.text = getString(R.string.no_search_results)
                        binding.tvEmptySubMsg.visibility = View.INVISIBLE
                        binding.btnMakeAnnouncement.visibility = View.INVISIBLE
                    } else {
                        // Batch instances always get null here. Only an online course whose
                        // organization buildType is 6 gets the notice wording and sub message.
                        val course = if (isOnlineCourse) viewModel.getOrganizationDetails() else null
                        if (course != null && course.buildType == 6) {
                            binding.tvEmptyTitle.text = getString(R.string.no_notice)
                            binding.tvEmptySubMsg.text = getString(R.string.common_empty_sub_msg_notice)
                        } else
                            binding.tvEmptyTitle.text = getString(R.string.no_announcements)
                        binding.tvEmptySubMsg.visibility = View.VISIBLE
                        binding.btnMakeAnnouncement.visibility = View.VISIBLE
                    }
                    binding.llNoAnnouncements.visibility = View.VISIBLE
                    binding.recyclerviewNotices.visibility = View.GONE
                } else {
                    binding.llNoAnnouncements.visibility = View.GONE
                    binding.recyclerviewNotices.visibility = View.VISIBLE
                }
            }
        } else {
            if (adapter?.itemCount == 0) {
                binding.llNoAnnouncements.visibility = View.VISIBLE
                binding.recyclerviewNotices.visibility = View.GONE
            } else {
                binding.llNoAnnouncements.visibility = View.GONE
                binding.recyclerviewNotices.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog is built on every call but shown only when totalStudents is 0. The checks run in
     * order: the host must allow creation (a null listener counts as no), students must exist, and
     * the user must have permission.
     */
    fun onCreateAnnouncement() {
        val dialog = ImageConfirmDialog(
            requireContext(), 4, R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.no_student_in_batch_to_allot_announcement),
            getString(R.string.add_students),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(actionId: Int) {
                    listener?.onAddStudentsClicked()
                }

                override fun onCancelled(actionId: Int) {

                }

            }, true, getString(R.string.cancel_caps), true
        )
        if (listener?.canCreateAnnouncement().isTrue()) {
            if (totalStudents > 0) {
                if (hasAnnouncementPermission()) {
                    val intent = Intent(activity, CreateMessageActivity::class.java)
                    if (isOnlineCourse) {
                        intent.putExtra("PARAM_COURSE_ID", courseId)
                        intent.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                        intent.putExtra("param_message_type", "type_online_course_announcement")
                    } else {
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        intent.putExtra("PARAM_BATCH_ID", batchId)
                        intent.putExtra("PARAM_BATCH_NAME", batchName)
                        intent.putExtra("param_message_type", "type_announcement")
                    }
                    startActivityForResult(intent, 555)
                    // batch_name is included only when it is non-null. batch_id and tutor_id are
                    // always sent with the click event.
                    val fParams = HashMap<String, Any>()
                    batchName?.let { fParams["batch_name"] = it }
                    fParams["batch_id"] = batchId
                    fParams["tutor_id"] = viewModel.getDataManager().getUserId()
                    WebEngageCentralizedEvents.fireWebEngageEvent(
                        "batch_announcement_create_announcement_click",
                        fParams,
                        requireContext()
                    )
                } else {
                    // The faculty access error appears only when the user has no announcement
                    // permission.
                    setSelectedTab(R.string.faculty_access_error)
                }
            } else {
                if (!dialog.isShowing) dialog.show()
            }
        }
    }

    /**
     * Course screens skip the student-count check by using createAnnouncement, while batch screens
     * go through onCreateAnnouncement.
     */
    override fun onCreateNoticeClick() {
        if (isOnlineCourse) {
            createAnnouncement()
        } else {
            onCreateAnnouncement()
        }
    }

    override fun onAcceptRejectClick(status: Int, position: Int) {
        // Sends the item's id, the chosen status and courseId. The result comes back through
        // getActionResult, which reloads the list.
        notices?.let { viewModel.fetchNotices(courseId, it[position].id, status) }
    }

    override fun onItemSelected(position: Int) {
        downloadNotice(position)
    }

    fun retryLoad() {
        reloadAnnouncements()
    }

    // Injects dependencies and hands the root view to the base fragment.
    fun bindView(view: View) {
        // Injection must happen before the view model is built, because presenter is the factory
        // passed to ViewModelProvider.
        buildActivityComponent()!!.inject(this)
        setParentView(view as ViewGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NoticesHistoryBinding.inflate(inflater, container, false)
        val root = binding.root
        bindView(root)
        // presenter acts as the ViewModelProvider factory.
        viewModel = ViewModelProvider(this, presenter)[NoticeHistoryViewModel::class.java]
        onSearchClicked()
        if (isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6)
            binding.btnMakeAnnouncement.text = getString(R.string.create_notice)
        binding.btnMakeAnnouncement.setOnClickListener {
            if (isOnlineCourse) createAnnouncement()
            else onCreateAnnouncement()
        }
        return root
    }

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    interface Listener {
        fun onScrollPositionChanged(scrolled: Boolean)
        fun onDownloadRequested(notice: NoticeHistoryItem)
        fun canCreateAnnouncement(): Boolean
        fun onAddStudentsClicked()
    }

    /**
     * The list is cleared and pushed to the adapter before viewModel.reset(), so old rows
     * disappear at once. Because notices is now empty rather than null, the next updateNotices
     * call builds headers with no previous item.
     */
    fun reloadAnnouncements() {
        notifyActivityRefresh()
        notices?.let {
            it.clear()
            adapter?.updateNoticeHistories(it)
        }
        viewModel.reset()
        if (isOnlineCourse)
            viewModel.loadAnnouncements(courseId)
        else
            viewModel.loadHistory(batchCode)
    }

    /**
     * Requests data without clearing notices, so a success is appended through updateNotices, and
     * touch is then disabled.
     */
    override fun onPauseFragment() {
        if (isOnlineCourse) viewModel.loadAnnouncements(courseId)
        else viewModel.loadHistory(batchCode)
        setTouchDisabled(true)
    }

    /**
     * A disposed CompositeDisposable cannot take new subscriptions, so this is the end of its use
     * for this instance.
     */
    override fun onDestroy() {
        listener = null
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in subscribeToBus.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(noticeSent)
        super.onDestroyView()
    }

    companion object {

        /**
         * batchId is stored only when it is non-null, so a missing id reads as 0 in bindViews. The
         * course flag is not set, so this instance loads by batch code.
         */
        fun newBatchInstance(batchCode: String?, batchId: Int?, batchOwnerId: Int, coownerSettings: BatchCoownerSettings?, batchName: String?): AnnouncementFragment {
            val f = AnnouncementFragment()
            val args = Bundle()
            args.putString("PARAM_BATCH_CODE", batchCode)
            if (batchId != null) {
                args.putInt("PARAM_BATCH_ID", batchId)
            }
            args.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            args.putParcelable("param_coowner_settings", coownerSettings)
            args.putString("PARAM_BATCH_NAME", batchName)
            f.arguments = args
            return f
        }

        /**
         * No owner id is stored, so batchOwnerId becomes -1 and hasAnnouncementPermission returns
         * true.
         */
        fun newCourseInstance(isOnlineCourse: Boolean, courseId: Int): AnnouncementFragment {
            val f = AnnouncementFragment()
            val args = Bundle()
            args.putBoolean("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
            args.putInt("PARAM_COURSE_ID", courseId)
            f.arguments = args
            return f
        }
    }

    /**
     * Called by the local receiver; reloads the whole list.
     */
    fun onNoticeCreated() {
        reloadAnnouncements()
    }

    /**
     * Called on RefreshNoticesEvent from the bus.
     */
    fun onResumeRefresh() {
        reloadAnnouncements()
    }

    /**
     * Course path: unlike onCreateAnnouncement, it has no student-count check and builds no
     * dialog. A null listener fails the == true test and nothing happens.
     */
    private fun createAnnouncement() {
        if (listener?.canCreateAnnouncement() == true) {
            if (hasAnnouncementPermission()) {
                val intent = Intent(activity, CreateMessageActivity::class.java)
                if (isOnlineCourse) {
                    intent.putExtra("PARAM_COURSE_ID", courseId)
                    intent.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                    intent.putExtra("param_message_type", "type_online_course_announcement")
                } else {
                    intent.putExtra("PARAM_BATCH_CODE", batchCode)
                    intent.putExtra("PARAM_BATCH_ID", batchId)
                    intent.putExtra("PARAM_BATCH_NAME", batchName)
                    intent.putExtra("param_message_type", "type_announcement")
                }
                startActivityForResult(intent, 555)
                val fParams = HashMap<String, Any>()
                batchName?.let { fParams["batch_name"] = it }
                fParams["batch_id"] = batchId
                fParams["tutor_id"] = viewModel.getDataManager().getUserId()
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "batch_announcement_create_announcement_click",
                    fParams,
                    requireContext()
                )
            } else {
                setSelectedTab(R.string.faculty_access_error)
            }
        }
    }
}
