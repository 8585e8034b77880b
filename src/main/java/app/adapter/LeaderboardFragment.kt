/*
 * Shows a ranked leaderboard in one of three modes ("INSTITUTE", "BATCH" or "COURSE") chosen by
 * the fragment arguments, and loads it page by page through the injected presenter. onCreateView
 * injects the presenter and attaches this fragment to it. bindViews then reads the arguments,
 * creates both adapters and asks for the first page. The presenter answers through
 * showLeaderboard, showBatches and the refresh and share callbacks. Institute mode adds a batch
 * filter bottom sheet whose applied ids live in selectedIds and go with every request. The top
 * rows can also be drawn into a bitmap for sharing.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.decoration.DividerDecoration
import app.mvp.PermissionFragment

import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.leaderboard.Leaderboard
import co.classplus.app.data.model.leaderboard.WhatsAppSharingContent
import co.rios.aeqhq.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

class LeaderboardFragment : PermissionFragment(), LeaderboardView {

    /**
     * Set by injectDependencies; reading it before injection throws
     * UninitializedPropertyAccessException, so every load must come after onCreateView.
     */
    @Inject
    lateinit var presenter: LeaderboardPresenter<LeaderboardView>
    /**
     * Only "INSTITUTE", "BATCH" and "COURSE" are acted on in loadLeaderboard; null or any other
     * value loads nothing.
     */
    private var viewType: String? = null
    /**
     * Each id and the limit default to -1 when its argument is absent, and that -1 is passed on to
     * the presenter unchanged.
     */
    private var testId = -1
    private var batchTestId = -1
    private var courseId = -1
    private var contentId = -1
    private var limit = -1
    private var adapter: LeaderboardAdapter? = null
    /**
     * Filled once, from the first non-empty batch list; while it holds items, later showBatches
     * calls are ignored.
     */
    private var batches: ArrayList<NameId> = ArrayList()
    /**
     * Holds every row received since the last refresh; it is used only to decide between the list
     * and the empty-state view.
     */
    private var leaderboardItems = ArrayList<Leaderboard>()
    private var filterDialog: BottomSheetDialog? = null
    private var filterAdapter: BatchAdapter? = null
    private var callback: ShareListener? = null
    /**
     * Batch ids from the last Apply press; they are sent as filters on each institute or batch
     * load and restored into the sheet each time it opens.
     */
    private var selectedIds: HashSet<Int> = HashSet()
    /**
     * Mirrors the select-all toggle; both the adapter callback and the select-all button write it,
     * and it picks the button label.
     */
    private var allSelected: Boolean = false

    /**
     * These getters look the view up on every access; requireView throws if called before the view
     * exists or after it is destroyed.
     */
    private val tv_filters: TextView get() = requireView().findViewById(R.id.tv_filters)
    private val rv_leaderboard: RecyclerView get() = requireView().findViewById(R.id.rv_leaderboard)
    /**
     * Unlike the other getters this one returns null instead of throwing when there is no view.
     */
    private val leader_swipe_refresh_layout: SwipeRefreshLayout? get() = view?.findViewById(R.id.leader_swipe_refresh_layout)
    private val ll_no_students: View get() = requireView().findViewById(R.id.ll_no_students)
    private val ll_filters: View get() = requireView().findViewById(R.id.ll_filters)

    companion object {

        @JvmStatic
        fun newInstanceWithLimit(limit: Int, type: String, testId: Int, batchTestId: Int): LeaderboardFragment {
            val bundle = Bundle().apply {
                putString("PARAM_TYPE_VIEW", type)
                putInt("PARAM_TEST_ID", testId)
                putInt("PARAM_LIMIT", limit)
                putInt("PARAM_BATCH_TEST_ID", batchTestId)
            }

            val fragment = LeaderboardFragment()

            // A freshly constructed fragment has no arguments, so the bundle is attached here.
            if (fragment.arguments === null)
                fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstance(type: String, testId: Int): LeaderboardFragment {
            val bundle = Bundle().apply {
                putString("PARAM_TYPE_VIEW", type)
                putInt("PARAM_TEST_ID", testId)
            }

            val fragment = LeaderboardFragment()

            if (fragment.arguments === null)
                fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstanceWithBatchTest(type: String, testId: Int, batchTestId: Int): LeaderboardFragment {
            val bundle = Bundle().apply {
                putString("PARAM_TYPE_VIEW", type)
                putInt("PARAM_TEST_ID", testId)
                putInt("PARAM_BATCH_TEST_ID", batchTestId)
            }

            val fragment = LeaderboardFragment()

            if (fragment.arguments === null)
                fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstanceForCourse(limit: Int, contentId: Int, courseId: Int, type: String): LeaderboardFragment {
            val bundle = Bundle().apply {
                putString("PARAM_TYPE_VIEW", type)
                putInt("PARAM_LIMIT", limit)
                putInt("PARAM_COURSE_ID", courseId)
                putInt("PARAM_CONTENT_ID", contentId)
            }

            val fragment = LeaderboardFragment()

            if (fragment.arguments === null)
                fragment.arguments = bundle

            return fragment
        }

    }


    /**
     * Null entries are dropped first. In institute mode, a first call with two batches stores
     * them, shows the filter button and builds the sheet; a second call with other batches changes
     * nothing. An empty list, or any other mode, hides the button.
     */
    override fun showBatches(batches: ArrayList<NameId?>?) {
        val batches = batches?.filterNotNull() ?: emptyList()
        if (viewType == "INSTITUTE") {
            if (batches.isEmpty())
                tv_filters.visibility = View.GONE
            else
                if (this.batches.isEmpty()) {
                    this.batches.addAll(batches)
                    tv_filters.visibility = View.VISIBLE
                    filterAdapter?.setBatches(batches)
                    showFilterSheet()
                }
        } else
            tv_filters.visibility = View.GONE

    }

    fun setAllSelected(selected: Boolean) {
        allSelected = selected
    }

    /**
     * Injection must come before attachView because presenter is lateinit; if
     * buildActivityComponent returns null, injection is skipped and the next presenter access
     * throws.
     */
    fun injectDependencies(view: View) {
        buildActivityComponent()?.inject(this)

        presenter.attachView(this)

    }

    override fun showError() {

    }

    /**
     * Builds the dialog but does not show it; the filter button shows it. It reuses the payment
     * filter layout with the date section hidden. Its adapter callbacks and buttons only act
     * through filterAdapter, so nothing is bound when that is null.
     */
    fun showFilterSheet() {
        filterDialog = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_payment_filters, null)
        val tv_heading = view.findViewById(R.id.tv_heading) as TextView
        tv_heading.text = getString(R.string.filters)
        view.findViewById<TextView>(R.id.tv_batches_count).text = getString(R.string.batches)
        val applyPaymentFilter = view.findViewById(R.id.btn_apply_payment_filter) as TextView
        val selectAll = view.findViewById(R.id.tv_select_all) as TextView
        val clearAll = view.findViewById(R.id.tv_clear_all) as TextView
        val ivClose = view.findViewById(R.id.iv_close) as ImageView
        val ll_dates = view.findViewById(R.id.ll_date) as LinearLayout
        ll_dates.visibility = View.GONE
        val rvModeFilter = view.findViewById(R.id.rv_batches) as RecyclerView
        // Keeps the select-all label and the heading count in step with selections made row by row
        // inside the adapter.
        filterAdapter?.setInteraction(object : BatchAdapter.SelectionListener {
            override fun onAllSelectedChanged(selected: Boolean) {
                if (selected) {
                    setAllSelected(true)
                    selectAll.text = getString(R.string.deselect_all_caps)
                } else {
                    setAllSelected(false)
                    selectAll.text = getString(R.string.select_all_caps)
                }
            }

            override fun onSelectedCountChanged(count: Int) {
                if (count > 0)
                    // With three batches ticked, the heading is the filters_with_size string
                    // formatted with 3.
                    tv_heading.text = String.format(getString(R.string.filters_with_size), count)
                else
                    tv_heading.text = getString(R.string.filters)
            }
        })

        // Each opening resets the sheet to the last applied selection, so ticks changed without
        // Apply are dropped.
        filterDialog?.setOnShowListener {
            if (allSelected)
                selectAll.text = getString(R.string.deselect_all_caps)
            else
                selectAll.text = getString(R.string.select_all_caps)

            // Clearing first makes restoreSelection start from nothing rather than adding to stale
            // ticks.
            filterAdapter?.deselectAll()
            filterAdapter?.restoreSelection(selectedIds)

        }

        selectAll.setOnClickListener {
            if (allSelected) {
                selectAll.text = getString(R.string.select_all_caps)
                allSelected = false
                filterAdapter?.clearSelection()
            } else {
                selectAll.text = getString(R.string.deselect_all_caps)
                allSelected = true
                filterAdapter?.selectAll()
            }
        }

        // Apply replaces selectedIds with the adapter's current ticks, marks the filter button as
        // active when any id is chosen, then reloads from the first page.
        applyPaymentFilter.setOnClickListener {
            val selectedModes = filterAdapter?.getSelectedIds()
            selectedIds.clear()
            selectedModes?.let { selectedIds.addAll(it) }
            if (selectedIds.size > 0) {
                tv_filters.setTextColor(ContextCompat.getColor(requireContext(), R.color.royalblue))
                tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_green_dot_color_blue, 0)
            } else {
                tv_filters.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_outline, 0)

            }
            // refresh true makes showLeaderboard clear the old rows before adding the filtered
            // ones.
            loadLeaderboard(true, limit)
            filterDialog?.cancel()
        }

        // Only the sheet's ticks are cleared; selectedIds and the loaded list keep their values
        // until Apply.
        clearAll.setOnClickListener {
            tv_heading.text = getString(R.string.filters)
            filterAdapter?.clearSelection()
        }

        ivClose.setOnClickListener {
            filterDialog?.cancel()
        }

        // Lets the sheet's list scroll as part of the bottom sheet instead of as a separate nested
        // scroller.
        rvModeFilter.isNestedScrollingEnabled = false
        rvModeFilter.adapter = filterAdapter
        rvModeFilter.layoutManager = LinearLayoutManager(activity)
        filterDialog?.setContentView(view)
    }


    /**
     * Starts the swipe spinner only if it is not already running; refreshData stops it.
     */
    override fun showEmptyState() {
        if (leader_swipe_refresh_layout?.isRefreshing == false)
            leader_swipe_refresh_layout?.isRefreshing = true
    }

    // Draws the first (at most five) leaderboard rows one below another into a single bitmap
    fun captureLeaderboardBitmap(): Bitmap? {
        // The unchecked cast lets the generic holder be created and bound; with no adapter the
        // method returns null.
        val listAdapter = rv_leaderboard.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        listAdapter?.let {
            var totalHeight = 0
            // Caps the capture at five rows: 3 items gives 3, 8 items gives 5, and 0 items returns
            // null.
            val rowsToDraw = if (it.itemCount > 4) 5 else it.itemCount
            if (rowsToDraw < 1)
                return null
            for (i in 0 until rowsToDraw) {
                if (i == 0) {
                    // One holder of view type 0 is created and re-bound for every row, so each row
                    // is drawn with that type's layout.
                    val holder = it.createViewHolder(rv_leaderboard, 0)
                    var bitmapHeight = 0
                    // First pass: binds each row in turn and measures it at the list's width with
                    // free height, summing heights; rows of 120, 100 and 100 px give a 320 px
                    // bitmap.
                    for (k in 0 until rowsToDraw) {
                        it.onBindViewHolder(holder, k)
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv_leaderboard.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        bitmapHeight += holder.itemView.measuredHeight
                    }
                    // The measuring pass left the holder bound to the last row, so row 0 is bound
                    // and laid out again before drawing.
                    it.onBindViewHolder(holder, i)
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv_leaderboard.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
                    // The bitmap height is the sum of every row's measured height.
                    val bitmap = Bitmap.createBitmap(rv_leaderboard.measuredWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Fills the bitmap with white so any area a row leaves transparent does not
                    // stay transparent.
                    canvas.drawColor(Color.WHITE)
                    val paint = Paint()
                    // The drawing cache renders the laid-out row into a bitmap; it is destroyed
                    // after each row so the next binding is rendered fresh.
                    holder.itemView.isDrawingCacheEnabled = true
                    holder.itemView.buildDrawingCache()
                    canvas.drawBitmap(holder.itemView.drawingCache, 0f, 0f, paint)
                    holder.itemView.isDrawingCacheEnabled = false
                    holder.itemView.destroyDrawingCache()
                    // Y offset for the next row; with rows of 120 and 100 px, row 1 is drawn at
                    // 120 and row 2 at 220.
                    totalHeight = 0 + holder.itemView.measuredHeight
                    for (j in 1 until rowsToDraw) {
                        // A rebound row is measured and laid out again for its own content.
                        it.onBindViewHolder(holder, j)
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv_leaderboard.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
                        holder.itemView.isDrawingCacheEnabled = true
                        holder.itemView.buildDrawingCache()
                        canvas.drawBitmap(holder.itemView.drawingCache, 0f, totalHeight.toFloat(), paint)
                        totalHeight += holder.itemView.measuredHeight
                        holder.itemView.isDrawingCacheEnabled = false
                        holder.itemView.destroyDrawingCache()
                    }
                    return bitmap
                }
            }
        }
        return null
    }

    /**
     * Institute loads send -1 as the course map id, batch loads send batchTestId, and course loads
     * send neither the filters nor the limit.
     */
    private fun loadLeaderboard(refresh: Boolean, limit: Int) {
        viewType?.let {
            when (it) {
                "INSTITUTE" -> presenter.fetchLeaderboard(refresh, testId, -1, selectedIds, limit)
                "BATCH" -> presenter.fetchLeaderboard(refresh, testId, batchTestId, selectedIds, limit)
                "COURSE" -> presenter.fetchCourseLeaderboard(refresh, courseId, contentId)
            }
        }
    }

    /**
     * Null rows are dropped. On refresh, old rows are cleared from the adapter and from
     * leaderboardItems; a further page is appended. An empty further page keeps the list visible,
     * while an empty refresh shows the no-students view.
     */
    override fun showLeaderboard(refresh: Boolean, leaderboard: ArrayList<Leaderboard?>?) {
        val leaderboard = ArrayList(leaderboard?.filterNotNull() ?: emptyList())
        // Clearing the loading flag lets the scroll listener ask for the next page.
        presenter.setLoading(false)
        if (refresh) {
            adapter?.clearItems()
            leaderboardItems.clear()
        }

        leaderboardItems.addAll(leaderboard)
        if (leaderboardItems.isEmpty()) {
            ll_no_students.visibility = View.VISIBLE
            rv_leaderboard.visibility = View.GONE
        } else {
            ll_no_students.visibility = View.GONE
            rv_leaderboard.visibility = View.VISIBLE
            // Only this page is added, since the adapter already holds the earlier pages.
            adapter?.addItems(leaderboard)
        }
    }

    override fun refreshData() {
        if (leader_swipe_refresh_layout?.isRefreshing == true)
            leader_swipe_refresh_layout?.isRefreshing = false
    }

    /**
     * Each read captures a new bitmap, which is null when the list is empty.
     */
    val sharingContent: WhatsAppSharingContent?
        get() = WhatsAppSharingContent(captureLeaderboardBitmap(), presenter.getShareMessage())

    /**
     * The host hears whether a share message is available plus the requested visibility; with no
     * host listener nothing happens.
     */
    override fun setShareVisible(visible: Boolean) {
        callback?.onShareStateChanged(presenter.getShareMessage() != null, visible)
    }

    /**
     * The callback is set only when the host context implements ShareListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShareListener)
            callback = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_leader_board, container, false)
        injectDependencies(view)
        return view
    }

    /**
     * Arguments are read with -1 defaults, so the same method serves every factory. The filter row
     * is shown only in institute mode.
     */
    override fun bindViews(view: View) {
        arguments?.let {
            viewType = it.getString("PARAM_TYPE_VIEW")
            testId = it.getInt("PARAM_TEST_ID", -1)
            batchTestId = it.getInt("PARAM_BATCH_TEST_ID", -1)
            limit = it.getInt("PARAM_LIMIT", -1)
            courseId = it.getInt("PARAM_COURSE_ID", -1)
            contentId = it.getInt("PARAM_CONTENT_ID", -1)
            if (viewType == "INSTITUTE") {
                ll_filters.visibility = View.VISIBLE
                tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_outline, 0)
            } else
                ll_filters.visibility = View.GONE
        }
        // Before showBatches has built the sheet, filterDialog is null and a tap does nothing.
        tv_filters.setOnClickListener {
            filterDialog?.show()
        }

        adapter = LeaderboardAdapter(requireContext(), ArrayList())
        rv_leaderboard.adapter = adapter
        rv_leaderboard.layoutManager = LinearLayoutManager(context)
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        val dividerDecoration = DividerDecoration(drawable!!)
        rv_leaderboard.addItemDecoration(dividerDecoration)
        // showBatches and the filter sheet both work through this adapter.
        filterAdapter = BatchAdapter()
        // The first load uses refresh false, appending to the empty list.
        loadLeaderboard(false, limit)

        rv_leaderboard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set above.
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                rv_leaderboard.adapter?.let {
                    // With 20 rows loaded, the last visible position 19 plus one equals the count,
                    // so the next page is requested unless a load is running or no pages remain.
                    if (lastVisible + 1 == it.itemCount) {
                        if (!presenter.isLoading() && presenter.hasMorePages()) {
                            if (presenter.hasMoreInstituteData())
                                loadLeaderboard(false, limit)
                            else if (viewType.equals("COURSE", ignoreCase = false) && presenter.hasMoreCourseData())
                                loadLeaderboard(false, limit)
                        }
                    }
                }
            }
        })

        // Pull-to-refresh reloads from the first page and stops the spinner at once rather than
        // waiting for the result.
        leader_swipe_refresh_layout?.setOnRefreshListener {
            loadLeaderboard(true, limit)
            leader_swipe_refresh_layout?.isRefreshing = false
        }

    }

    /**
     * Implemented by the host so it can show or hide its share action.
     */
    interface ShareListener {
        fun onShareStateChanged(visibilityChanged: Boolean, visible: Boolean)
    }
}
