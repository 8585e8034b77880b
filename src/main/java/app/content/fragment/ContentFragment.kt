/*
 * Shows a paged, searchable list of a course folder's content, or the detail header of a single
 * item, and sends taps on items to video players, the PDF viewer, test screens, offline downloads
 * or purchase sheets. The presenter fetches pages and hands each one to showBatchContent, which
 * appends it to ContentAdapter. Scrolling to the end fetches the next page, while refresh, search
 * changes and returns from players reset to the first page. The host activity must implement
 * DownloadContentView and supplies purchase state, price and navigation. Permission answers and
 * activity results come back by request code, and download events from the app's rx bus refresh
 * the rows.
 */
package app.content.fragment

import analytics.webengage.WebEngageCentralizedEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogFragment
import app.analytics2.AnalyticsEvent
import app.extensions.asInt
import app.extensions.isFree
import app.extensions.isNonEmptyString
import app.extensions.isTruthy
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.util.TbTestUtil
import app.util.ErrorLogger
import app.util.orZero
import butterknife.ButterKnife
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import javax.inject.Inject
import com.otpless.R as OtplessR

/**
 * Acts as the adapter's ContentListener and the presenter's ContentListView, and listens to the
 * app bar offset so pull-to-refresh only works when both the list and the header are at rest.
 */
class ContentFragment : PermissionFragment(), ContentListView, ContentAdapter.ContentListener,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Injected in initViews, so it is unset until the view has been created; loadContent checks
     * isInitialized before using it.
     */
    @Inject
    lateinit var presenter: ContentDownloadPresenter<ContentListView>
    /**
     * Read from the arguments in bindViews and passed with a non-null assertion to every fetch, so
     * it must be set before the first loadContent.
     */
    var folderId: Int? = null
    /**
     * Read from the arguments with a default of -1 when the key is missing; every load passes it
     * to the presenter, and -1 is also the fallback used whenever it is null.
     */
    internal var isFreeContent: Int? = null
    /**
     * True only for fragments built by newDetailInstance; it hides search and makes
     * showBatchContent render the single contentModel instead of the first video in the list.
     */
    var isDetailView: Boolean = false
    private var adapter: ContentAdapter? = null
    private var listener: DownloadContentView? = null
    private var contentModel: ContentBaseModel? = null
    /**
     * Rebuilt on every non-empty query change after the previous one is cancelled, so at most one
     * pending search task exists at a time.
     */
    internal var timer: Timer? = null
    /**
     * Taken from the application's download tracker in initViews and shared with the adapter; when
     * it is null, the download branches that compare isFileAvailable against true or false cannot
     * match.
     */
    internal var offlineManager: OfflineDownloadManager? = null
    private var disposables: CompositeDisposable? = null
    /**
     * Scroll position of the list in pixels, updated on every scroll; together with appBarOffset
     * it decides whether swipe refresh is enabled.
     */
    internal var verticalOffset: Int = 0
    private var appBarOffset: Int = 0
    /**
     * Item saved by onShareContent before the storage permission prompt, so the request-72 answer
     * can reopen it.
     */
    private var pendingPdfModel: ContentBaseModel? = null
    /**
     * pendingModel and pendingSampling hold the test request from onTestAttemptRequested until the
     * request-73 permission answer arrives; both must be non-null for the test to open afterwards.
     */
    private var pendingModel: ContentBaseModel? = null
    private var pendingSampling: Boolean? = null
    /**
     * -1 means no course; loadContent then passes null as the course id to the presenter.
     */
    var courseId: Int = -1
    val handler: Handler = Handler()
    /**
     * Set by each loadContent call: true for a first-page load, false when appending a page.
     * showBatchContent picks a top video only when this is true, so appended pages never replace
     * the header.
     */
    private var shouldReload = true

    // The views of fragment_content
    private val layout_search: View get() = requireView().findViewById(R.id.layout_search)
    /**
     * Each view getter looks the view up again on every access through requireView, so they may
     * only be used between view creation and destruction; requireView throws outside that window.
     */
    private val search_view: SearchView get() = requireView().findViewById(R.id.search_view)
    private val tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
    private val appBarLayout: AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
    private val rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
    private val ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
    private val tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)
    private val ll_top_video_view: LinearLayout get() = requireView().findViewById(R.id.ll_top_video_view)
    private val iv_thumbnail: ImageView get() = requireView().findViewById(R.id.iv_thumbnail)
    private val tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
    private val tv_tag1: TextView get() = requireView().findViewById(R.id.tv_tag1)
    private val tv_tag2: TextView get() = requireView().findViewById(R.id.tv_tag2)
    private val tv_description: TextView get() = requireView().findViewById(R.id.tv_description)
    private val iv_play: ImageView get() = requireView().findViewById(R.id.iv_play)
    private val tv_play_buy: TextView get() = requireView().findViewById(R.id.tv_play_buy)
    private val ll_play_buy: LinearLayout get() = requireView().findViewById(R.id.ll_play_buy)
    private val ll_views_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_views_remaining)
    private val tv_views_remaining: TextView get() = requireView().findViewById(R.id.tv_views_remaining)
    private val ll_duration_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_duration_remaining)
    private val tv_duration_remaining: TextView get() = requireView().findViewById(R.id.tv_duration_remaining)
    private val tv_threshold: TextView get() = requireView().findViewById(R.id.tv_threshold)
    private val pb_view_progress: ProgressBar get() = requireView().findViewById(R.id.pb_view_progress)
    private val ll_purchase: LinearLayout get() = requireView().findViewById(R.id.ll_purchase)
    private val btn_purchase: Button get() = requireView().findViewById(R.id.btn_purchase)

    /**
     * Resumes the action that triggered a storage permission request, using the request code
     * chosen by onShareContent (72) or onTestAttemptRequested (73). A denial shows an error
     * message that matches the request.
     */
    override fun onPermissionRequestFinished(requestCode: Int, isGranted: Boolean) {
        when (requestCode) {
            72 -> {
                if (!isGranted) {
                    showError(getString(R.string.storage_permission_required_pdf_msg))
                } else {
                    // Opening goes through the adapter with this fragment as listener, the same
                    // call onShareContent makes when permission is already granted.
                    pendingPdfModel?.let {
                        adapter?.openContent(requireContext(), it, this)
                    }
                }
            }

            73 -> {
                if (!isGranted) {
                    showError(getString(R.string.storage_permission_required_test_msg))
                } else {
                    // The test reopens only if both pending values survived; if either is null the
                    // grant has no visible effect.
                    pendingModel?.let { model ->
                        pendingSampling?.let { sampling ->
                            openContentIfAllowed(model, sampling)
                        }

                    }
                }
            }
        }
    }

    /**
     * In detail view the search bar is hidden and no listeners are attached. Otherwise, expanding
     * the SearchView hides the tv_search hint and closing it shows the hint again.
     */
    private fun setupSearch() {
        if (isDetailView) {
            layout_search.visibility = View.GONE
            return
        }
        // Paints the SearchView's internal search plate white.
        search_view.findViewById<View>(com.draw.vj.R.id.search_plate)
            .setBackgroundColor(resources.getColor(OtplessR.color.white))

        search_view.setOnSearchClickListener {
            tv_search.visibility = View.GONE
        }

        search_view.setOnCloseListener {
            tv_search.visibility = View.VISIBLE
            // Returning false lets SearchView run its own close behaviour after the hint is
            // restored.
            false
        }

        search_view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            // Clearing the query resets the presenter's search text and reloads page one at once.
            // A non-empty query is handed to DelayedTextUpdateTask on a fresh Timer.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    // The width check keeps the reset from running while the view has no width, so
                    // an empty query in that state triggers no fetch.
                    if (search_view.width > 0) {
                        presenter.setSearchText(null)
                        loadContent(true, isFreeContent ?: -1)
                    }
                } else {
                    // Cancelling the old Timer drops the task scheduled for the previous
                    // keystroke, so only the latest text reaches the task.
                    timer?.cancel()
                    timer = Timer()
                    // debounce: the search runs 500 ms after the last keystroke
                    timer!!.schedule(DelayedTextUpdateTask(this@ContentFragment, newText), 500L)
                }
                // Returning true marks the change as handled by this listener.
                return true
            }
        })
    }

    /**
     * Reloads the first page with the current free-content filter; the result of the stats screen
     * (request 513) uses this.
     */
    fun reloadContent() {
        loadContent(true, isFreeContent ?: -1)
    }

    /**
     * Reads the arguments, builds the adapter and list, wires scroll paging, pull-to-refresh, the
     * rx bus subscription and the search bar, then starts the first load through onPauseFragment.
     */
    override fun bindViews(view: View) {
        // Bundle.getInt returns 0 when the key is absent, so folderId is never null after this
        // line.
        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        isFreeContent = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        // Only newDetailInstance sets this flag; fragments from newInstance fall back to false.
        isDetailView = arguments?.getBoolean(ContentFragment.PARAM_IS_DETAIL_VIEW) ?: false
        PublishSubject.create<String>()
        disposables = CompositeDisposable()
        // The content model is only present for detail instances; showBatchContent asserts it is
        // non-null when isDetailView is true.
        arguments?.let {
            if (it.containsKey(ContentFragment.PARAM_CONTENT_MODEL))
                contentModel = it.getSerializable(ContentFragment.PARAM_CONTENT_MODEL) as ContentBaseModel
        }

        // Registers onOffsetChanged so collapsing the app bar can turn off swipe refresh.
        appBarLayout.addOnOffsetChangedListener(this)

        // The adapter starts empty. Attempt counters are hidden when the presenter says tests
        // cannot be attempted, and the course id is passed as the adapter's mode.
        adapter = ContentAdapter(
            ArrayList(), this,
            hideAttemptsRemaining = !presenter.canAttemptTest(), mode = courseId
        )
        rv_content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_content.adapter = adapter
        adapter?.setOfflineManager(offlineManager)

        // Loads the next page once the last item is visible. For example, with 20 rows and
        // position 19 as the last visible one, 19 + 1 equals 20, so a fetch starts if none is
        // running and the presenter reports more pages.
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    verticalOffset = rv_content.computeVerticalScrollOffset()
                    updateSwipeEnabled()
                    // The layout manager is always a LinearLayoutManager, set above, so the cast
                    // holds.
                    val visibleItemCount: Int =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition() + 1
                    if (visibleItemCount == recyclerView.adapter!!.itemCount
                        && !presenter.isFetchingContent() && presenter.hasMorePages()
                    ) {
                        loadContent(false, isFreeContent ?: -1)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        })
        // Starts a first-page reload and hides the spinner at once; the presenter can show it
        // again through showEmptyState.
        swipe_refresh_layout.setOnRefreshListener {
            loadContent(true, isFreeContent ?: -1)
            swipe_refresh_layout.isRefreshing = false
        }
        // Listens to the app-wide rx bus on the main thread. A download event with an id refreshes
        // the rows; an update event either reloads the whole list (when the item was deleted) or
        // refreshes the rows. Errors are only logged.
        disposables?.add(
            (requireActivity().application as ClassplusApplication).rxBus.toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ socketEvent ->
                    when (socketEvent) {
                        is DownloadSocketEvent -> {
                            socketEvent.id?.let {
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        is DownloadUpdateSocketEvent -> {
                            if (socketEvent.isDeleted) {
                                try {
                                    // onPauseFragment reloads from page one, so deleted downloads
                                    // drop out of the list; any failure is sent to ErrorLogger
                                    // instead of ending the subscription.
                                    onPauseFragment()
                                } catch (exception: Exception) {
                                    ErrorLogger.logException(exception)
                                }
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }, { error ->
                    Log.d("sdf", error.message.toString())
                })
        )

        // Triggers the first fetch as soon as the views are bound.
        onPauseFragment()

        // Tapping anywhere on the search row expands an iconified SearchView and hides the hint,
        // matching what its own search-click listener does.
        layout_search.setOnClickListener {
            if (search_view.isIconified) {
                tv_search.visibility = View.GONE
                search_view.isIconified = false
            }
        }
        timer = Timer()
        setupSearch()
    }

    /**
     * Reloads the first page and reports the data as loaded to the base class through
     * setDataLoaded(true).
     */
    override fun onPauseFragment() {
        loadContent(true, isFreeContent ?: -1)
        setDataLoaded(true)
    }

    /**
     * Swipe refresh is enabled only when the list is scrolled to the top (verticalOffset 0) and
     * the app bar is fully expanded (offset 0); a value of 0 and -40, for example, disables it.
     */
    internal fun updateSwipeEnabled() {
        swipe_refresh_layout.isEnabled = verticalOffset == 0 && appBarOffset == 0
    }

    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        appBarOffset = offset
        updateSwipeEnabled()
    }

    /**
     * A page value of true clears the adapter and resets the presenter's paging before fetching;
     * false appends the next page. The parameter shadows the field with the same name, so callers
     * pass the filter they want.
     */
    internal fun loadContent(page: Boolean, isFreeContent: Int) {
        // Nothing happens before injection, so calls made before initViews are dropped.
        if (::presenter.isInitialized) {
            shouldReload = page
            if (page) {
                // Paging is reset only when an adapter exists; without one, the fetch continues
                // from the presenter's current page.
                adapter?.let {
                    it.clearContent()
                    presenter.resetPage()
                }
            }
            presenter.fetchContent(folderId!!, if (courseId == -1) null else courseId, isFreeContent)

        }

    }

    /**
     * Decides whether a test opens, shows stats, shows a toast or asks for purchase. A
     * caller-granted attempt opens it directly. Otherwise the content must be purchased or
     * unlocked, and locked-but-purchased content only shows its scheduled message.
     */
    fun openContentIfAllowed(model: ContentBaseModel, canAttempt: Boolean) {
        presenter.trackContentEvent(courseId, model.id, model.type, folderId ?: -1)
        if (canAttempt) {
            openTest(model)
            return
        }
        // A null purchase state counts as not purchased here, so locked content then goes to the
        // purchase sheet.
        if (isPurchased() == true || !isTruthy(model.locked)) {
            if (isTruthy(model.locked)) {
                Toast.makeText(
                    requireContext(), getString(R.string.content_locked_temporarily_msg) + " " + model.scheduledMessage,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Testbook tests go through TbTestUtil's access check when the presenter enables
                // Testbook; ResourceCallbackFunction receives its result. When Testbook is
                // disabled, the test opens directly.
                if (model.typeOfTest == AppConstants.TestType2.TESTBOOK.value) {
                    if (presenter.isTestbookEnabled()) {
                        TbTestUtil.checkTBTestAccess(presenter.dataManager, courseId, model, ResourceCallbackFunction(this))
                    } else {
                        openTest(model)
                    }
                } else {

                    // With totalAttempts of -1, a test without scoredMarks opens and a scored one
                    // shows its stats.
                    if (model.totalAttempts == -1) {
                        if (model.scoredMarks == null) {
                            openTest(model)
                        } else {
                            openTestStats(model)
                        }
                    } else {
                        // When fewer attempts remain than the total, for example 1 of 3, the
                        // presenter's canAttemptTest picks between the test and its stats. When
                        // remaining is equal to or above the total, the test opens.
                        if (model.numberOfAttemptsRemaining < model.totalAttempts) {
                            if (presenter.canAttemptTest()) {
                                openTest(model)
                            } else {
                                openTestStats(model)
                            }
                        } else {
                            openTest(model)
                        }
                    }
                }
            }
        } else {
            showPurchaseSheet()
        }
    }

    /**
     * Receives each fetched page. In list mode it appends items and switches between the list, the
     * empty state and a video header. In detail mode it shows only the header for contentModel.
     * Both paths end by updating the purchase button.
     */
    override fun showBatchContent(batchContentModel: GetBatchContentModel.BatchContentModel?) {
        if (!isDetailView) {
            batchContentModel!!.contentList?.let {
                adapter!!.addContent(it)
            }
            // The empty state hides the search bar only when no search is active, so a search with
            // no hits can still be edited.
            if (adapter!!.itemCount < 1) {
                ll_no_content.visibility = View.VISIBLE
                ll_top_video_view.visibility = View.GONE
                ll_no_connection.visibility = View.GONE
                if (presenter.getSearchText() == null) layout_search.visibility = View.GONE
                return
            } else {
                ll_no_content.visibility = View.GONE
                ll_no_connection.visibility = View.GONE
                // On a fresh, unsearched load the header shows the first VIDEO item of this page.
                // If there is none, the header stays hidden. The early return skips the final
                // updatePurchaseButton call, so it is called here first.
                if (presenter.getSearchText() == null && shouldReload) {
                    ll_top_video_view.visibility = View.GONE
                    // The non-null assertion is safe only because a page that reached this branch
                    // added items; a null list with leftover adapter rows would throw here.
                    batchContentModel.contentList!!.forEach {
                        if (it.type == AppConstants.ContentType.VIDEO.value) {
                            bindContentDetails(it)
                            updatePurchaseButton()
                            return
                        }
                    }
                }
            }

        } else {
            // In detail mode the page's list is not added. Setting scrollFlags to 0 stops the
            // header from scrolling away with the app bar.
            ll_no_content.visibility = View.GONE
            ll_top_video_view.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
            val ll = ll_top_video_view
            var params: AppBarLayout.LayoutParams? = null
            if (ll?.layoutParams is AppBarLayout.LayoutParams) {
                params = ll.layoutParams as AppBarLayout.LayoutParams
            }
            params?.scrollFlags = 0
            if (isDetailView) {
                bindContentDetails(contentModel!!)
            }

        }
        updatePurchaseButton()
    }

    /**
     * Fills the top header from one content item: thumbnail, title, emblem and tag chips, a
     * description with read more, the play or buy action, view and duration limits, and a watch
     * progress bar.
     */
    private fun bindContentDetails(it: ContentBaseModel) {
        ll_top_video_view.visibility = View.VISIBLE
        ViewUtils.loadImage(iv_thumbnail, it.thumbnailUrl, R.drawable.course_placeholder)
        tv_title.text = it.name
        // Emblem and tag colours are applied only when their strings are non-empty, and each chip
        // is hidden when its text is empty.
        if (it.emblem != null && !TextUtils.isEmpty(it.emblem?.text)) {
            tv_tag1.visibility = View.VISIBLE
            tv_tag1.text = it.emblem?.text
            if (!TextUtils.isEmpty(it.emblem?.color))
                tv_tag1.setTextColor(Color.parseColor(it.emblem?.color))

            if (!TextUtils.isEmpty(it.emblem?.bgColor))
                tv_tag1.setBackgroundColor(Color.parseColor(it.emblem?.bgColor))
        } else {
            tv_tag1.visibility = View.GONE
        }
        if (it.tag != null && !TextUtils.isEmpty(it.tag?.text)) {
            tv_tag2.visibility = View.VISIBLE
            tv_tag2.text = it.tag?.text
            if (!TextUtils.isEmpty(it.tag?.color))
                tv_tag2.setTextColor(Color.parseColor(it.tag?.color))

            if (!TextUtils.isEmpty(it.tag?.bgColor))
                tv_tag2.setBackgroundColor(Color.parseColor(it.tag?.bgColor))
        } else {
            tv_tag2.visibility = View.GONE
        }

        // Descriptions longer than 200 characters after trimming are cut with a read-more link;
        // shorter ones are shown whole.
        val description = it.description
        if (TextUtils.isEmpty(description)) {
            tv_description.visibility = View.GONE
        } else {

            val length = description?.trim()?.length!!
            if (length > 200) {

                showReadMore(description!!)
            } else {
                tv_description.text = description
            }
        }

        // Purchased or free items get a play action. It opens the video and logs a view when there
        // is no thresholdText; with thresholdText it shows the restriction sheet instead. Other
        // items get a buy-course action that starts the purchase flow.
        if (isPurchased() == true || isFree(it.locked)) {
            iv_play.visibility = View.VISIBLE
            tv_play_buy.text = getString(R.string.play_video)
            ll_play_buy.setOnClickListener { _ ->
                if (TextUtils.isEmpty(it.thresholdText)) {
                    openVideoContent(it)
                    presenter.logEvent(
                        AnalyticsEvent.CONTENT_VIEW.eventId, courseId, isPurchased().asInt(), folderId,
                        it.id, it.type, null, null
                    )
                } else {
                    showBuyBottomSheet()
                }
            }
        } else {
            iv_play.visibility = View.GONE
            tv_play_buy.text = getString(R.string.buy_course)
            ll_play_buy.setOnClickListener { notifyCourseContentChanged() }
        }

        // All limit views are reset first, because the header is rebound for different items.
        // thresholdText, when present, replaces the view-count and duration labels.
        ll_views_remaining.visibility = View.GONE
        ll_duration_remaining.visibility = View.GONE
        tv_threshold.visibility = View.GONE
        pb_view_progress.visibility = View.GONE
        if (!TextUtils.isEmpty(it.thresholdText)) {
            tv_threshold.visibility = View.VISIBLE
            tv_threshold.text = it.thresholdText
            if (!TextUtils.isEmpty(it.thresholdColor)) {
                try {
                    tv_threshold.setTextColor(Color.parseColor(it.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The view-count label shows only with a set max count other than -1 and a non-empty
            // label. A colour that Color.parseColor rejects falls back to a fixed light grey.
            if (it.videoMaxCount != null && it.videoMaxCount != -1 && !TextUtils.isEmpty(it.videoCountKey)) {
                ll_views_remaining.visibility = View.VISIBLE
                tv_views_remaining.text = it.videoCountKey
                try {
                    tv_views_remaining.setTextColor(Color.parseColor(it.videoCountColor))
                } catch (e: Exception) {
                    tv_views_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }

            }
            // The same rule applies to the duration label, where -1L marks no maximum duration.
            if (it.videoMaxDuration != null && it.videoMaxDuration != -1L && !TextUtils.isEmpty(it.videoDurationKey)) {
                ll_duration_remaining.visibility = View.VISIBLE
                tv_duration_remaining.text = it.videoDurationKey
                try {
                    tv_duration_remaining.setTextColor(Color.parseColor(it.videoDurationColor))
                } catch (e: Exception) {
                    tv_duration_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // Progress shows only for a seek strictly between 0 and the duration. For example,
        // lastSeek 30 with duration 120 gives 30 / 120 × 100 = 25%. A seek of 0, or one at or
        // beyond the end, leaves the bar hidden.
        it.lastSeek?.let { lastSeek ->
            val duration = it.duration.orZero()
            if (lastSeek in 1L until duration) {
                pb_view_progress.visibility = View.VISIBLE
                pb_view_progress.progress = ((lastSeek.toFloat() / duration) * 100).toInt()
            }
        }
    }

    /**
     * Shows the first 200 trimmed characters followed by a clickable read-more label. Tapping it
     * swaps in the full text through showReadLess, and the two methods call each other to toggle.
     */
    internal fun showReadMore(description: String) {
        val txtReadMore = getString(R.string.read_more)

        // Callers only pass descriptions whose trimmed length is above 200, so substring(0, 200)
        // stays in range.
        val modifiedText = "${description.trim().substring(0, 200)}$txtReadMore"

        val spannable = SpannableString(modifiedText)
        val readMoreClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showReadLess(description)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        // The span covers only the appended label: for a 200-character cut and a 9-character label
        // it runs from 200 to 209.
        spannable.setSpan(
            readMoreClick, modifiedText.length - txtReadMore.length, modifiedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_description.text = spannable
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        tv_description.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Shows the untrimmed description with a clickable read-less label that returns to the
     * shortened form.
     */
    internal fun showReadLess(description: String) {

        val txtReadLess = getString(R.string.read_less)

        val modifiedText = "$description$txtReadLess"

        val spannable = SpannableString(modifiedText)
        val readLessClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showReadMore(description)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        spannable.setSpan(
            readLessClick, modifiedText.length - txtReadLess.length, modifiedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_description.text = spannable
        tv_description.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * The host activity must implement DownloadContentView; any other context stops attachment
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DownloadContentView) listener = context
        else throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_content, container, false).apply { initViews(this) }

    /**
     * Injection must come before attachView because presenter is a lateinit field filled by
     * inject.
     */
    private fun initViews(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
        // The cast assumes the application is ClassplusApplication.
        offlineManager = (activity?.application as ClassplusApplication).getDownloadTracker()
    }

    /**
     * Shows the pull-to-refresh spinner; handleContentResult calls this for the loading state.
     */
    override fun showEmptyState() {
        swipe_refresh_layout?.let {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    /**
     * Removes all pending messages on handler and disposes the rx bus subscription, so no event
     * reaches the fragment after destruction.
     */
    override fun onDestroy() {
        presenter.initViews()
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        disposables?.dispose()

    }

    /**
     * Opens a subfolder through the host with the listener's course price (0 without a listener).
     * The item's own contentCourseId is used unless it is -1, in which case this fragment's
     * courseId is used.
     */
    override fun onFolderOpened(it: ContentBaseModel) {
        presenter.trackContentEvent(courseId, it.id, it.type, folderId ?: -1)
        var duration = listener?.getCoursePrice() ?: 0L
        if (it.contentCourseId != -1) {

            listener?.openFolder(it.id, duration, it.contentCourseId, it.name ?: "")

        } else {
            listener?.openFolder(it.id, duration, courseId, it.name ?: "")
        }
    }

    /**
     * Logs a content view. For a folder, the folder's own id is sent in the folder position; other
     * items send the current folderId.
     */
    override fun onContentSelected(it: ContentBaseModel) {
        if (it.type == AppConstants.ContentType.FOLDER.value) {
            presenter.logEvent(AnalyticsEvent.CONTENT_VIEW.eventId, courseId, isPurchased().asInt(), it.id, it.id, it.type, null, null)
        } else {
            presenter.logEvent(AnalyticsEvent.CONTENT_VIEW.eventId, courseId, isPurchased().asInt(), folderId, it.id, it.type, null, null)
        }
    }

    /**
     * Tracks a free-video view for unpurchased courses. Locked items show the purchase sheet,
     * items without thresholdText open through the host's player, and restricted ones show the
     * restriction sheet.
     */
    override fun onVideoOpened(it: ContentBaseModel) {
        if (isPurchased() != null && isPurchased() == false && isFree(it.locked)) {
            listener?.trackEvent("viewed_course_free_video", false)
        }
        if (it.locked == AppConstants.YesNoFlag.YES.value) {
            presenter.trackContentEvent(courseId, it.id, it.type, folderId ?: -1)
            showPurchaseSheet()
        } else if (TextUtils.isEmpty(it.thresholdText)) {
            presenter.trackContentEvent(courseId, it.id, it.type, folderId ?: -1)
            var duration = listener?.getCoursePrice() ?: 0L
            // name is asserted non-null, so a video without a name throws here.
            listener?.openVideo(courseId, it, duration, it.name!!)
        } else {
            showBuyBottomSheet()
        }
    }

    /**
     * Locked documents in an unpurchased course go to the purchase sheet; otherwise the URL opens
     * in PdfViewerActivity, or an error shows when the URL is null.
     */
    override fun onDocumentOpened(it: ContentBaseModel) {
        presenter.trackContentEvent(courseId, it.id, it.type, folderId ?: -1)
        if (isPurchased() != true && isTruthy(it.locked)) {
            showPurchaseSheet()
        } else {
            if (it.url != null) {
                startActivity(
                    Intent(context, PdfViewerActivity::class.java)
                        .putExtra("PARAM_DOC_URL", it.url)
                        .putExtra("PARAM_DOC_NAME", it.name)
                        .putExtra("PARAM_DOC_DESCRIPTION", it.description)
                )
            } else {
                showError(getString(R.string.couldnt_open_content))
            }
        }
    }

    /**
     * Applies the item's secured-download value (-1 when null) and download mode 2 on the
     * application. If isOffline is true, a yes/no dialog is shown and DownloadChoiceHandler
     * handles the answer. Otherwise the presenter's stored status and the file on disk decide
     * whether to record and start a download.
     */
    override fun onDownloadRequested(content: ContentBaseModel, isOffline: Boolean) {
        val factory = (activity?.application as ClassplusApplication).getRenderersFactory(true)
        (requireActivity().application as ClassplusApplication).setSecuredDownloads(content.securedDownloads ?: -1)
        (requireActivity().application as ClassplusApplication).setDownloadMode(2)
        val contentId = content.id
        if (isOffline) {
            MessageDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null
            ).apply {
                setListener(DownloadChoiceHandler(this, this@ContentFragment, contentId, content, factory, isOffline))
                show(this@ContentFragment.childFragmentManager, "DD")
            }
        } else {
            // Missing file with status -1: the stale entry is removed, the download is recorded
            // and started as an HLS (.m3u8) download.
            if (offlineManager?.isFileAvailable(Uri.parse(content.url)) == false
                && presenter.getDownloadStatus(contentId.toString()) == -1
            ) {
                presenter.removeDownloadEntry(contentId.toString())
                presenter.downloadContentOffline(content, courseId)
                offlineManager?.startDownload(
                    childFragmentManager, content.name, Uri.parse(content.url),
                    ".m3u8", factory, false, content.host, contentId.toString(), content.courseId, content.type
                )
            } else
                if (offlineManager?.isFileAvailable(Uri.parse(content.url)) == true
                    && presenter.getDownloadStatus(contentId.toString()) == -1
                ) {
                    // File present with status -1: the item is recorded with status 3 and no
                    // download starts.
                    content.status = 3
                    presenter.downloadContentOffline(content, courseId)
                } else if (offlineManager?.isFileAvailable(Uri.parse(content.url)) == false && presenter.getDownloadStatus(contentId.toString()) == 3) {
                    presenter.removeDownloadEntry(contentId.toString())
                    presenter.downloadContentOffline(content, courseId)
                    offlineManager?.startDownload(
                        childFragmentManager, content.name, Uri.parse(content.url),
                        ".m3u8", factory, false, content.host, contentId.toString(), content.courseId, content.type
                    )
                } else
                    if (presenter.getDownloadStatus(contentId.toString()) == 0) {
                        // Status 0: the download is recorded and started without checking the
                        // file. Any other combination of file state and status does nothing.
                        presenter.downloadContentOffline(content, courseId)
                        offlineManager?.startDownload(
                            childFragmentManager,
                            content.name,
                            Uri.parse(content.url),
                            ".m3u8",
                            factory,
                            false,
                            content.host,
                            contentId.toString(),
                            content.courseId,
                            content.type
                        )
                    }
        }
    }

    /**
     * Intentionally has no behaviour for the content menu.
     */
    override fun onContentMenu(it: ContentBaseModel) {

    }

    /**
     * Saves the item first, so the request-72 permission answer can open it if the user has to be
     * asked.
     */
    override fun onShareContent(context: Context, content: ContentBaseModel) {
        pendingPdfModel = content
        if (isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            adapter?.openContent(context, content, this)
        } else {
            requestPermissions(
                72,
                *presenter.checkPermissionsArray("android.permission.WRITE_EXTERNAL_STORAGE")
            )
        }
    }

    /**
     * Saves the item and attempt flag for request 73, then opens at once when storage permission
     * is already granted.
     */
    override fun onTestAttemptRequested(content: ContentBaseModel, canAttempt: Boolean) {
        pendingModel = content
        pendingSampling = canAttempt
        if (isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            openContentIfAllowed(content, canAttempt)
        } else {
            requestPermissions(
                73,
                *presenter.checkPermissionsArray("android.permission.WRITE_EXTERNAL_STORAGE")
            )
        }
    }

    /**
     * Forwards to onDownloadRequested, using isLocked as the isOffline flag.
     */
    override fun onLockToggled(content: ContentBaseModel, isLocked: Boolean) {
        onDownloadRequested(content, isLocked)
    }

    /**
     * Follows the same gate as a video tap: a tracked event, then the purchase sheet for locked
     * items, the restriction sheet for items with thresholdText, or playback.
     */
    override fun onDownloadRemoved(content: ContentBaseModel) {
        presenter.trackContentEvent(courseId, content.id, content.type, folderId ?: -1)
        if (isPurchased() != null && isPurchased() == false && isFree(content.locked)) {
            listener?.trackEvent("viewed_course_free_video", false)
        }
        if (isPurchased() != true && isTruthy(content.locked)) {
            showPurchaseSheet()
        } else {
            if (TextUtils.isEmpty(content.thresholdText)) {
                openVideoContent(content)
            } else {
                showBuyBottomSheet()
            }
        }
    }


    /**
     * YouTube videos open PlayVideoActivity with the id taken from the URL. Every other type opens
     * OnlineExoPlayerActivity with request code 71 and sampling extras, which onActivityResult
     * reads back.
     */
    private fun openVideoContent(it: ContentBaseModel) {

        // Only an isSamplingEnabled of exactly 0 disables sampling on the host.
        if (it.isSamplingEnabled == 0) listener?.disableSampling()
        it.sourceType = ViewUtils.toSourceType(AppConstants.EntityType.COURSE.value)
        val maxViewCount = (it.videoMaxCount?.toInt())
        val maxDuration = (it.videoMaxDuration?.toLong())

        if (it.videoType.equals(PriceFormatter.VideoSourceType.YOUTUBE.type)) {
            startActivity(
                Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra("PARAM_VIDEO_ID", StringUtils.getYoutubeVideoId(it.url))
            )
        } else if (it.videoType.equals(PriceFormatter.VideoSourceType.EXO_HOSTED.type)) {
            // A video saved as fully watched is rewound to 0, so replay starts from the beginning;
            // the course id is stamped on the item before it goes to the player.
            if (it.lastSeek == it.durationInMiliSecond) it.lastSeek = 0
            it.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    it,
                    1,
                    false
                )
                    .putExtra(ContentFragment.PARAM_SAMPLING_ENABLED, isTruthy(it.isSamplingEnabled))
                    .putExtra(ContentFragment.PARAM_SAMPLING_DURATION, it.samplingDuration),
                71
            )
        } else {
            if (it.lastSeek == it.durationInMiliSecond) it.lastSeek = 0
            it.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    it,
                    1,
                    false
                )
                    .putExtra(ContentFragment.PARAM_SAMPLING_ENABLED, isTruthy(it.isSamplingEnabled))
                    .putExtra(ContentFragment.PARAM_SAMPLING_DURATION, it.samplingDuration),
                71
            )
        }
    }

    /**
     * Forwards a status change to the presenter and logs the access with the same position.
     */
    override fun onContentStatusChanged(content: ContentBaseModel, position: Int, lastState: String) {
        presenter.updateContentStatus(content, position, lastState)
        presenter.logContentAccess(position, content.id, content.type)
    }

    /**
     * Opens the test stats screen with request code 513; an OK result reloads the list.
     */
    private fun openTestStats(it: ContentBaseModel) {
        startActivityForResult(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_BATCH_TEST_ID", it.testId)
                .putExtra("PARAM_CONTENT_ID", it.id)
                .putExtra("PARAM_TEST_NAME", it.name)
                .putExtra("PARAM_NO_OF_ATTEMPTS", it.numberOfAttemptsRemaining)
                .putExtra("IS_SUBJECTIVE_TEST", isTruthy(it.typeOfTest))
                .putExtra("PARAM_EMBLEM", it.emblem as? Parcelable)
                .putExtra("PARAM_IS_TEST_NATIVE", it.isTestNative)
                .putExtra("PARAM_CMS_ACT", it.cmsAccessToken)
                .putExtra("PARAM_CMS_URL", it.testUrl),
            513
        )
    }

    /**
     * Sends an attempt_test_click WebEngage event with course, test name and screen. Native tests
     * then open InstructionsActivity (request 69), and the rest open CMSWebviewActivity (request
     * 70).
     */
    private fun openTest(it: ContentBaseModel) {
        val map = hashMapOf<String, Any>()
        map["course_id"] = it.courseId
        it.courseName?.let { it1 ->
            map["course_name"] = it1
        }
        it.name?.let { it1 ->
            map["test_name"] = it1
        }
        map["screen_name"] = "course_content"
        WebEngageCentralizedEvents.fireWebEngageEvent("attempt_test_click", map, requireContext())

        if (it.isTestNative == AppConstants.YesNoFlag.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", it.testId)
                    .putExtra("PARAM_CMS_ACT", it.cmsAccessToken),
                69
            )
        } else {
            // A Testbook test whose remaining attempts equal the NO flag opens its solutionUrl
            // instead, when that URL is non-empty.
            var testUrl: String? = it.testUrl
            if (it.typeOfTest == AppConstants.TestType2.TESTBOOK.value
                && it.numberOfAttemptsRemaining == AppConstants.YesNoFlag.NO.value
            ) {
                if (isNonEmptyString(it.solutionUrl)) {
                    testUrl = it.solutionUrl
                }

            }
            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", testUrl), 70
            )
        }
    }

    /**
     * Asks the host to start the purchase flow with the course_content source.
     */
    fun notifyCourseContentChanged() {
        listener?.startPurchase("course_content", false)
    }

    /**
     * Clears the list and shows the no-connection panel with the presenter's message.
     */
    override fun showErrorMessage(error: String) {
        adapter?.clearContent()
        ll_top_video_view.visibility = View.GONE
        ll_no_content.visibility = View.GONE
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = error
    }

    override fun refreshCourse() {
        listener?.refreshCourse()
    }

    /**
     * Shown after a sampled video ends, stating the duration limit and a buy-now price; it is
     * skipped when the listener reports the course purchased or purchasable.
     */
    fun showSamplingPurchaseSheet(duration: String) {
        if (listener?.isCoursePurchasedorPurchasable() == true) return
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_sampling_purchase, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val buyNowBtn = view.findViewById<Button>(R.id.btn_purchase)
        val descriptionTv = view.findViewById<TextView>(R.id.tv_description)
        descriptionTv.text = resources.getString(R.string.sampling_locked, duration)
        ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The price is divided by 100.0 before formatting, so 49900 becomes "499.0" and then two
        // decimals.
        val price = listener?.getCoursePrice() ?: 0L
        buyNowBtn.text = resources.getString(
            R.string.buy_now_price,
            PriceFormatter.getInstance().formatPrice((price / 100.0).toString(), 2)
        )
        buyNowBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            notifyCourseContentChanged()
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Informational sheet about video limits: go-back is hidden and the buy button only dismisses
     * it.
     */
    private fun showBuyBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val buyBtn = view.findViewById<Button>(R.id.btn_purchase)
        val goBackBtn = view.findViewById<View>(R.id.btn_go_back)
        val heading = view.findViewById<TextView>(R.id.title_tv)
        val description = view.findViewById<TextView>(R.id.description_tv)

        heading.text = resources.getString(R.string.video_restriction_title)
        description.text = resources.getString(R.string.video_restriction_text)
        goBackBtn.visibility = View.GONE
        buyBtn.text = resources.getString(R.string.done)

        buyBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()

    }

    /**
     * External purchases bypass the sheet. Otherwise the sheet shows the formatted price, and
     * buying dismisses it and starts the host's purchase flow.
     */
    private fun showPurchaseSheet() {
        if (listener?.isExternalPurchase() == true) {
            listener?.openExternalPurchase()
            return
        }
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val buyBtn = view.findViewById<View>(R.id.btn_purchase) as Button
        val goBackBtn = view.findViewById<View>(R.id.btn_go_back)
        val price = listener?.getCoursePrice() ?: 0L
        buyBtn.text = String.format(
            getString(R.string.buy_now_price),
            PriceFormatter.getInstance().formatPrice((price / 100.0).toString(), 2)
        )

        buyBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            notifyCourseContentChanged()
        }
        goBackBtn.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()

    }

    /**
     * Null when no listener is attached; callers compare against true or false so null never
     * counts as purchased.
     */
    private fun isPurchased(): Boolean? = listener?.isCoursePurchased()

    /**
     * The purchase bar shows only when the course is neither purchased nor purchasable and the
     * price is above 0. Its click starts the purchase and, with Testbook enabled, also tracks a
     * checkout event.
     */
    private fun updatePurchaseButton() {
        if (listener?.isCoursePurchasedorPurchasable() == true) {
            ll_purchase?.visibility = View.GONE
            return
        }
        val price = listener?.getCoursePrice() ?: 0L
        if (price > 0) {
            ll_purchase.visibility = View.VISIBLE
            val buy = btn_purchase
            buy.text = String.format(
                getString(R.string.buy_now_for),
                PriceFormatter.getInstance().formatPrice((price / 100.0).toString(), 2)
            )

            btn_purchase.setOnClickListener {
                notifyCourseContentChanged()
                if (presenter.isTestbookEnabled()) {
                    listener?.trackEvent("fb_mobile_initiated_checkout", false)
                }
            }
        } else {
            ll_purchase?.visibility = View.GONE
        }
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    override fun refreshData() {
        swipe_refresh_layout?.let {
            swipe_refresh_layout.isRefreshing = false
        }

    }

    /**
     * Handles a resource result for a test. An error stops the spinner, loading starts it, and
     * success opens the test held in the pair's second value. The pair's first value is not read.
     */
    internal fun handleContentResult(result: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (result.status) {
            ResourceStatus.ERROR -> {
                refreshData()
            }
            ResourceStatus.LOADING -> {
                showEmptyState()
            }
            ResourceStatus.SUCCESS -> {
                result.data?.second?.let { model ->
                    openTest(model)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Test screens (69, 70) and the player (71) always reload page one, whatever the result. Stats
     * (513) and 6008 act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            69, 70 -> {
                loadContent(true, isFreeContent ?: -1)
            }
            6008 -> if (resultCode == Activity.RESULT_OK) refreshCourse()
            513 -> if (resultCode == Activity.RESULT_OK) reloadContent()
            71 -> {
                loadContent(true, isFreeContent ?: -1)
                // After playback returns OK with sampling enabled, the sampling sheet shows the
                // formatted duration limit.
                if (resultCode == Activity.RESULT_OK
                    && (data?.getBooleanExtra(ContentFragment.PARAM_SAMPLING_ENABLED, false) ?: false)
                ) {
                    val duration = formatDuration(data?.getLongExtra(ContentFragment.PARAM_SAMPLING_DURATION, 0L))
                    showSamplingPurchaseSheet(duration)
                }
            }
        }

    }

    /**
     * Turns the minute-second text for the sampling duration into localized parts. For example,
     * "2:30" gives the minutes string for 2 plus the seconds string for 30, and "0:45" gives only
     * seconds. A null duration, or one where both parts are "0", gives an empty string.
     */
    private fun formatDuration(samplingDuration: Long?): String {
        var duration = ""
        if (samplingDuration != null) {
            val minutes = StringUtils.getMillisToMinuteSeconds(samplingDuration, 1)
            val timeSplit = minutes.split(":")
            if (!timeSplit[0].equals("0", true)) {
                duration = String.format(getString(R.string.minutes), timeSplit[0])
            }
            // The size check covers text with no colon, which yields only the minutes part.
            if (timeSplit.size > 1 && !timeSplit[1].equals("0", true)) {
                duration += String.format(getString(R.string.seconds), timeSplit[1])
            }
        }
        return duration
    }


    /**
     * Argument keys and factories. Both factories put the folder and course ids that bindViews
     * reads.
     */
    companion object {

        val PARAM_IS_DETAIL_VIEW: String = "PARAM_IS_DETAIL_VIEW"
        val PARAM_CONTENT_MODEL: String = "PARAM_CONTENT_MODEL"
        const val PARAM_SAMPLING_ENABLED: String = "PARAM_SAMPLING_ENABLED"
        const val PARAM_SAMPLING_DURATION: String = "PARAM_SAMPLING_DURATION"

        /**
         * Builds a list fragment; an isFreeContent of -1 means no free-content filter value was
         * given.
         */
        fun newInstance(folderId: Int, courseId: Int, isFreeContent: Int = -1): ContentFragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_FOLDER_ID", folderId)
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            val fragment = ContentFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds a detail fragment with folder id -1 and the serialized content model. No
         * free-content value is put, so bindViews uses -1.
         */
        fun newDetailInstance(courseId: Int, contentModel: ContentBaseModel): ContentFragment {
            val bundle = Bundle()
            bundle.putBoolean(PARAM_IS_DETAIL_VIEW, true)
            bundle.putInt("PARAM_FOLDER_ID", -1)
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putBoolean(PARAM_IS_DETAIL_VIEW, true)
            bundle.putSerializable(PARAM_CONTENT_MODEL, contentModel)
            val fragment = ContentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
