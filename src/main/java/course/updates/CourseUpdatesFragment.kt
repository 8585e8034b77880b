/*
 * Shows the content updates of one course and lets the user accept them or open each updated item.
 * onAttach reads the course id from the arguments and requires the host to implement
 * FragmentListener; onCreateView builds the view model, and bindViews then wires refresh, loading,
 * observers and the list. Update data flows from loadCourseUpdates through the view model's
 * courseUpdatesLiveData into showCourseUpdates and bindMetaData, which fill the header counts and
 * the adapter. The accept button calls fetchOnlineCourse, and a successful result reloads the list
 * and broadcasts a content refresh. Adapter callbacks route tests, videos and documents to their
 * own activities.
 */
package course.updates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import androidx.core.view.ViewCompat
import app.content.fragment.ContentAdapter
import app.ui.binding.ContentUpdatesBinding
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.util.DateTimeUtils
import app.util.TbTestUtil

class CourseUpdatesFragment : PermissionFragment(), ContentAdapter.ContentListener {

    companion object {
        private const val PARAM_COURSE_ID = "course_id"
        /**
         * Packs the course id and name into the arguments bundle; only the id is read back in this
         * class.
         */
        fun newInstance(id: Int, courseName: String): CourseUpdatesFragment {
            val args = Bundle().apply {
                putInt(PARAM_COURSE_ID, id)
                putString("PARAM_COURSE_NAME", courseName)
            }
            return CourseUpdatesFragment().apply { arguments = args }
        }
    }

    interface FragmentListener {
        fun getCourseUserId(): Long
        fun onTestOpened(testId: Int, userId: Long, courseId: Int, name: String)
    }

    private lateinit var binding: ContentUpdatesBinding
    private lateinit var viewModel: CourseUpdatesViewModel
    private var listener: FragmentListener? = null
    private var adapter: ContentAdapter? = null
    /**
     * -1 means no course; it stays -1 when the fragment has no arguments, and loadCourseUpdates
     * then does nothing.
     */
    private var courseId: Int? = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks FragmentListener throws at once, so the later listener!!
        // calls rely on this check.
        if (context !is FragmentListener) {
            throw RuntimeException("$context must implement CourseUpdatesFragment.FragmentListener")
        }
        listener = context
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without the id give 0 rather
            // than -1.
            courseId = (arguments as Bundle).getInt(PARAM_COURSE_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentUpdatesBinding.inflate(inflater, container, false)
        setupRootView(binding.root)
        // setupRootView runs the component injection first, so it comes before presenter is used
        // here as the factory.
        viewModel = ViewModelProvider(this, presenter)[CourseUpdatesViewModel::class.java]
        return binding.root
    }

    override fun bindViews(view: View) {
        binding.contentRefresh.setOnRefreshListener { refreshUpdates() }
        // Loading starts before the observers and the list exist. Results that arrive while
        // adapter is still null are skipped by adapter?.addContent.
        loadCourseUpdates()
        observeViewModel()
        setupRecyclerView()
    }

    private fun refreshUpdates() {
        loadCourseUpdates()
    }

    /**
     * Returns early for a null or -1 id. Each call replaces the accept button's click listener, so
     * only one listener is ever set.
     */
    private fun loadCourseUpdates() {
        val id = courseId ?: return
        if (id == -1) return
        viewModel.loadCourseUpdates(id)
        binding.btnAcceptUpdates.setOnClickListener { viewModel.fetchOnlineCourse(id) }
    }

    private fun observeViewModel() {
        viewModel.courseUpdatesLiveData.observe(this) { handleUpdatesResult(it) }
        viewModel.actionResultLiveData.observe(this) { handleMetaResult(it) }
    }

    /**
     * Failures and unknown statuses only hide the loader. A success with null data hides it
     * without touching the list.
     */
    private fun handleUpdatesResult(resource: Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                resource.data?.let { showCourseUpdates(it) }
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> Unit
        }
    }

    private fun handleMetaResult(resource: Resource<Boolean>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // let runs for any non-null Boolean, so a false result also triggers the reload
                // and the broadcast.
                resource.data?.let { onActionCompleted() }
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> Unit
        }
    }

    private fun onActionCompleted() {
        loadCourseUpdates()
        // Sends a local broadcast with this action so that other screens listening for it reload
        // their content.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }

    private fun showCourseUpdates(course: GetCourseUpdatesModel.CourseUpdateBaseModel?) {
        // Ends the pull-to-refresh spinner before the null check, so it stops even when no course
        // came back.
        if (binding.contentRefresh.isRefreshing) {
            binding.contentRefresh.isRefreshing = false
        }
        if (course == null) return

        // An empty update list shows the no-content layout. Otherwise the main layout is shown and
        // bound.
        if (course.contentUpdates.isEmpty()) {
            binding.noConnection.root.visibility = View.GONE
            binding.llNoContent.visibility = View.VISIBLE
            binding.llMainContentUpdates.visibility = View.GONE
        } else {
            binding.noConnection.root.visibility = View.GONE
            binding.llNoContent.visibility = View.GONE
            binding.llMainContentUpdates.visibility = View.VISIBLE
            bindMetaData(course)
        }
    }

    private fun bindMetaData(course: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        val lastModified = course.metaData?.lastModified
        if (!lastModified.isNullOrEmpty()) {
            // Converts a GMT timestamp in this millisecond pattern into DateTimeUtils.dateFormat.
            // A null or empty value keeps the previous text.
            val formattedLastModified = DateTimeUtils.convertFormatFromGmt(
                lastModified,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateTimeUtils.dateFormat
            )
            binding.tvLastModified.text = formattedLastModified
        }

        // With 3 videos this gives "3" and "Video(s)" on two lines. Java's Formatter prints "null"
        // in place of the number when the metaData or count is null.
        binding.tvNumVideos.text =
            String.format("%d\nVideo(s)", course.metaData?.resources?.videos)
        binding.tvNumFiles.text =
            String.format("%d\nFile(s)", course.metaData?.resources?.files)
        binding.tvNumTests.text =
            String.format("%d\nTest(s)", course.metaData?.resources?.tests)
        adapter?.addContent(course.contentUpdates)
    }

    /**
     * Passed to TbTestUtil as the result callback. On success it opens the url of the model held
     * in the pair's second slot.
     */
    private fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                resource.data?.second?.let { openWebUrl(solutionUrl = null, testModel = it) }
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> Unit
        }
    }

    private fun openWebUrl(solutionUrl: String?, testModel: ContentBaseModel?) {
        // A non-empty solutionUrl wins; otherwise the model's solutionUrl, then its testUrl, is
        // used. For example, "" with a model that has only testUrl opens testUrl.
        val url = solutionUrl.let {
            if (it.isNullOrEmpty()) testModel?.solutionUrl ?: testModel?.testUrl else it
        }
        val intent = Intent(context, CMSWebviewActivity::class.java).apply {
            putExtra("PARAM_CMS_URL", url)
        }
        startActivity(intent)
    }

    override fun onTestAttemptRequested(
        item: ContentBaseModel,
        isSolutionClicked: Boolean,
    ) {

        // Builds the analytics payload. Course and test names are added only when they are
        // non-null.
        val map = HashMap<String, Any>()
        map["course_id"] = item.courseId
        item.courseName?.let { map["course_name"] = it }
        item.name?.let { map["test_name"] = it }
        map["screen_name"] = "course_updates"
        EventTracker.trackEvent("attempt_test_click", map, requireContext())
        // Native tests open the instructions screen with the test id and access token. Testbook
        // tests go through an access check or open directly, and any other test opens its testUrl.
        when {
            item.isTestNative == AppConstants.YesNoFlag.YES.value -> {
                startActivity(Intent(context, InstructionsActivity::class.java).apply {
                    putExtra("PARAM_TEST_ID", item.testId)
                    putExtra("PARAM_CMS_ACT", item.cmsAccessToken)
                })
            }

            item.typeOfTest == AppConstants.TestType2.TESTBOOK.value -> {
                // When access is required, nothing opens until TbTestUtil reports through
                // callbackFunction. A null courseId skips the check entirely.
                if (viewModel.requiresTbAccess()) {
                    courseId?.let { courseId ->
                        TbTestUtil.checkTBTestAccess(
                            viewModel.getTbAccessInfo(),
                            courseId,
                            item,
                            ::callbackFunction
                        )
                    }
                } else {
                    openWebUrl(item.solutionUrl ?: item.testUrl, null)
                }
            }
            else -> openWebUrl(item.testUrl, null)
        }
    }

    private fun setupRecyclerView() {
        // The list sits inside a NestedScrollView, so the outer view handles scrolling, and paging
        // is detected from that view's scroll changes.
        ViewCompat.setNestedScrollingEnabled(binding.rvContentUpdates, false)
        // Starts from an empty list that bindMetaData fills later. No adapter is created when
        // courseId is null.
        adapter = courseId?.let {
            ContentAdapter(ArrayList(), this, true, viewModel.isEditMode(), it)
        }
        binding.rvContentUpdates.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvContentUpdates.adapter = adapter
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener { loadMoreOnScroll() }
    }

    // Loads the next page once the list has been scrolled to its bottom.
    private fun loadMoreOnScroll() {
        val list: View = binding.nestedScrollView.findViewById(R.id.rv_content_updates)
        // Fires only on exact equality. For example, a list bottom of 2400 with a view height of
        // 800 and scrollY of 1600 gives 0.
        if (list.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
            // Skips paging while a load is in flight or when no further page remains.
            if (!viewModel.loading && viewModel.canLoadMore) {
                loadCourseUpdates()
            }
        }
    }

    override fun onContentSelected(item: ContentBaseModel) {
    }

    override fun onContentStatusChanged(item: ContentBaseModel, status: Int, message: String) {
    }

    override fun onContentMenu(item: ContentBaseModel) {
    }

    override fun onDownloadRemoved(item: ContentBaseModel) {
        // Tags the item as course content before any player is launched.
        item.sourceType = ViewUtils.toSourceType(AppConstants.EntityType.COURSE.value)
        when {
            // YouTube items open PlayVideoActivity with the id extracted from the item's url.
            item.videoType.equals(PriceFormatter.VideoSourceType.YOUTUBE.type) -> {
                startActivity(
                    Intent(context, PlayVideoActivity::class.java)
                        .putExtra("PARAM_SOURCE", "Course")
                        .putExtra("PARAM_SOURCE_ID", courseId.toString())
                        .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                        .putExtra("PARAM_VIDEO_ID", StringUtils.getYoutubeVideoId(item.url))
                )
            }

            item.videoType.equals(PriceFormatter.VideoSourceType.EXO_HOSTED.type) -> {
                // A video watched to its full duration restarts from zero instead of opening at
                // its end.
                if (item.lastSeek == item.durationInMiliSecond)
                    item.lastSeek = 0L
                item.courseId = courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.createIntent(requireContext(), item, 1, false), 71
                )
            }
            else -> {
                // Any other video type follows the same hosted-player path, request code 71
                // included.
                if (item.lastSeek == item.durationInMiliSecond)
                    item.lastSeek = 0L
                item.courseId = courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.createIntent(requireContext(), item, 1, false), 71
                )

            }
        }
    }

    override fun onLockToggled(item: ContentBaseModel, isUnlocking: Boolean) {
        onDownloadRequested(item, isUnlocking)
    }

    override fun onDownloadRequested(item: ContentBaseModel, isDownload: Boolean) {

    }

    override fun onVideoOpened(item: ContentBaseModel) {
        // Opening a video reuses onDownloadRemoved, which holds the player-launch logic.
        onDownloadRemoved(item)
    }

    override fun onDocumentOpened(item: ContentBaseModel) {
        // Opens the document url in the PDF viewer.
        Intent(context, PdfViewerActivity::class.java).apply {
            putExtra("PARAM_DOC_URL", item.url)
            startActivity(this)
        }
    }

    override fun onFolderOpened(item: ContentBaseModel) {
        // Requires a non-null listener, courseId and item name; any of them being null throws
        // NullPointerException.
        listener!!.onTestOpened(item.id, listener!!.getCourseUserId(), courseId!!, item.name!!)
    }

    override fun onShareContent(context: Context, item: ContentBaseModel) {
        // Not used in this screen
    }

    private fun setupRootView(view: View) {
        // Injects dependencies into this fragment, then registers the inflated root as the parent
        // view.
        buildActivityComponent().inject(this)
        setParentView(view as ViewGroup)
    }
}
