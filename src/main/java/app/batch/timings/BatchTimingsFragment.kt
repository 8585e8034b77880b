/*
 * Shows the class timings of one batch for one tab and lets users with edit rights add, edit or
 * remove a class. newInstance packs the arguments, onAttach reads them back and requires the host
 * to implement Listener, and bindViews attaches the presenter and wires the refresh and add
 * buttons. Each load goes through onPauseFragment, which asks the presenter for the timings of
 * tabId and batchId; the presenter answers through showTimings or showEmptyTimings. A row tap
 * opens a bottom sheet whose choice reaches onItemSelected, and a successful edit result or
 * onClassDeleted starts another load.
 */
package app.batch.timings

import analytics.EventTracker
import analytics.webengage.WebEngageCentralizedEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bottomsheet.BottomSheetCallback
import app.ui.bottomsheet.BottomSheetHelper
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.tutor.createclass.CreateClassActivity
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import app.dialog.ImageConfirmDialog
import javax.inject.Inject
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.mvp.PermissionFragment
import app.presenters.BatchTimingAdapter
import app.util.ErrorLogger

class BatchTimingsFragment : PermissionFragment(), BatchTimingsView, BottomSheetCallback {

    /**
     * Read from EXTRA_CAN_EDIT; when false, presenter.hasPermission(batchOwnerId) can still allow
     * edits, and the add buttons stay hidden.
     */
    private var canEdit = false
    /**
     * Created in bindViews, so onTimingClick shows nothing before then because of the ?. call.
     */
    private var bottomSheet: BottomSheetHelper? = null
    /**
     * The host activity set in onAttach; it launches the create-class intent.
     */
    private var listener: Listener? = null

    @Inject
    lateinit var presenter: BatchTimingsPresenter<BatchTimingsView>

    /**
     * These -1 and empty defaults stay when the fragment has no arguments bundle. tabId is passed
     * to loadTimings as its day number and mapped to a weekday in openCreateClass.
     */
    private var tabId: Int = -1
    private var batchId: Int = -1
    private var batchCode: String = ""
    private var courseId: Int = -1
    private var batchName: String = ""
    private var batchOwnerId: Int = -1
    private var batchOwnerUid: Int = -1
    private var batchOwnerName: String = ""

    /**
     * Each getter calls findViewById on requireView every time it is read, so nothing is cached,
     * and reading one while the fragment has no view throws IllegalStateException.
     */
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val empty_view: View get() = requireView().findViewById(R.id.empty_view)
    private val empty_button: Button get() = requireView().findViewById(R.id.empty_button)
    private val fab_add_batch_time: FloatingActionButton get() = requireView().findViewById(R.id.fab_add_batch_time)
    private val courses_empty_imageView: ImageView get() = requireView().findViewById(R.id.courses_empty_imageView)
    private val courses_empty_title_text: TextView get() = requireView().findViewById(R.id.courses_empty_title_text)
    private val courses__empty_subtitle_text: TextView get() = requireView().findViewById(R.id.courses__empty_subtitle_text)

    /**
     * Inflates without attaching to the container; listeners and the presenter are set up in
     * bindViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_timings, container, false)
    }

    /**
     * Injection must come before attachView because presenter is lateinit; the !! throws
     * NullPointerException if no component is built.
     */
    fun setupPresenter() {
        val appComponent = buildActivityComponent()!!
        appComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * Starts a load, then sets the touch-disabled flag that bindViews checks, so bindViews does
     * not load again once this flag is set.
     */
    override fun onPauseFragment() {
        presenter.loadTimings(tabId, batchId)
        setTouchDisabled(true)
    }

    /**
     * The super call runs the base class showEmptyState, not the override in this class.
     */
    override fun showDeleteProgress() {
        super.showEmptyState()
    }

    /**
     * The super call runs the base class refreshData, not the override below.
     */
    override fun hideProgress() {
        super.refreshData()
    }

    /**
     * Stops the swipe-to-refresh spinner.
     */
    override fun refreshData() {
        swipe_refresh_layout.isRefreshing = false
    }

    override fun onItemSelected(item: MyBottomSheetDTO, itemId: String?) {
        // itemId is the row position that onTimingClick passed as a string; a null itemId gives
        // -1, and a non-numeric one throws NumberFormatException.
        val pos = itemId?.toInt() ?: -1
        // Same rule as openCreateClass: edit rights or owner permission; otherwise a toast is
        // shown and nothing else happens.
        if (!canEdit && !presenter.hasPermission(batchOwnerId)) {
            Toast.makeText(context, R.string.no_permission, Toast.LENGTH_LONG).show()
            return
        }
        // Ids 1 and 2 match the options built in onTimingClick; any other id does nothing.
        when (item.id) {
            1 -> {
                buildAnalyticsParams().let {
                    EventTracker.trackEvent("Timetable_edit class click", it, requireContext())
                }
                val intent = Intent(context, UpdateClassActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_COURSE_ID", courseId)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
                intent.putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
                intent.putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
                // The timing is looked up at pos in the presenter's current list, so that list
                // must still match the rows shown.
                intent.putExtra("PARAM_TIMING", presenter.getTimings()[pos])
                // The request code 9435 is matched in onActivityResult to reload the list.
                startActivityForResult(intent, 9435)
            }
            2 -> {
                buildAnalyticsParams().let {
                    EventTracker.trackEvent("Timetable_remove class click", it, requireContext())
                }
                // Closes the sheet before the confirm dialog opens.
                bottomSheet?.dismiss()
                ImageConfirmDialog(
                    requireContext(),
                    1,
                    R.drawable.ic_delete_dialog,
                    getString(R.string.remove_confirmation),
                    getString(R.string.are_you_sure_to_delete_class),
                    getString(R.string.yes_remove),
                    object : ImageConfirmDialog.DialogListener {
                        override fun onConfirmed(callerId: Int) {
                            // The timing is read again when the user confirms, from whatever list
                            // the presenter holds at that moment.
                            val timingId = presenter.getTimings()[pos].id
                            presenter.deleteTiming(timingId)
                        }
                        override fun onCancelled(callerId: Int) {}
                    }
                ).show()
            }
        }
    }

    override fun onTimingClick(pos: Int) {
        // Option ids 1 and 2 are what onItemSelected branches on, and the position travels as the
        // string tag that returns as itemId.
        val options = ArrayList<MyBottomSheetDTO>()
        options.add(MyBottomSheetDTO(getString(R.string.edit_class), R.drawable.ic_edit_pencil_grey, 1))
        options.add(MyBottomSheetDTO(getString(R.string.remove_class), R.drawable.ic_chat_delete_new, 2))
        bottomSheet?.showWithItems(options, pos.toString())
    }

    override fun showTimings() {
        empty_view.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        empty_button.visibility = View.GONE
        // The add button shows only with canEdit, whatever the presenter reports.
        if (canEdit) fab_add_batch_time.show() else fab_add_batch_time.hide()
        // A new adapter is built on each call and is editable only for a tutor with canEdit; for
        // example, a non-tutor with canEdit true gets false.
        recyclerView.adapter = BatchTimingAdapter(requireContext(), presenter.getTimings(), 1, if (presenter.isTutor()) canEdit else false).apply { setListener(this@BatchTimingsFragment) }
    }

    override fun showEmptyState() {
        // Starts the spinner only when it is not already running.
        if (!swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    override fun showEmptyTimings() {
        empty_view.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        // Forces the image to a 112 dp square, converted to pixels for the device.
        courses_empty_imageView.layoutParams = LinearLayout.LayoutParams(ViewUtils.dpToPx(112f), ViewUtils.dpToPx(112f))
        courses_empty_imageView.setImageResource(R.drawable.ic_calendar_outline)
        courses_empty_title_text.text = getString(R.string.no_classes)
        // The hint to add a class appears only for a tutor with edit rights.
        if (presenter.isTutor() && canEdit) {
            courses__empty_subtitle_text.text = getString(R.string.click_add_to_create_class)
            courses__empty_subtitle_text.visibility = View.VISIBLE
        } else {
            courses__empty_subtitle_text.visibility = View.GONE
        }
        empty_button.text = getString(R.string.add_classes)
        // The floating button is always hidden here, and the empty-state button takes its place
        // when canEdit is true.
        fab_add_batch_time.hide()
        if (canEdit) empty_button.visibility = View.VISIBLE else empty_button.visibility = View.GONE
    }

    /**
     * Floating button handler; it fires a WebEngage event before opening the create screen.
     */
    private fun onAddClassClick(view: View) {
        trackClick("batch_timetable_add_class_click")
        openCreateClass()
    }

    /**
     * Empty-state button handler; it fires an EventTracker event before opening the create screen.
     */
    private fun onAddClassTextClick(view: View) {
        EventTracker.trackEvent("Timetable_add new class click", buildAnalyticsParams(), requireContext())
        openCreateClass()
    }

    private fun openCreateClass() {
        // Requires edit rights or the presenter's permission for batchOwnerId.
        if (canEdit || presenter.hasPermission(batchOwnerId)) {
            // courseId must be neither -1 nor the YesNoFlag.NO value, or an error is shown.
            if (courseId != -1 && courseId != AppConstants.YesNoFlag.NO.value) {
                val intent = Intent(requireContext(), CreateClassActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_BATCH_NAME", batchName)
                intent.putExtra("PARAM_COURSE_ID", courseId)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
                intent.putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
                intent.putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
                // Tabs 0 to 6 map Sunday to Saturday, and any other tab falls back to Monday; for
                // example, tabId 3 sends WEDNESDAY's dayNumber with the wednesday string.
                when (tabId) {
                    0 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.SUNDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.sunday))
                    }
                    1 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.MONDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
                    }
                    2 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.TUESDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.tuesday))
                    }
                    3 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.WEDNESDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.wednesday))
                    }
                    4 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.THURSDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.thursday))
                    }
                    5 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.FRIDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.friday))
                    }
                    6 -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.SATURDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.saturday))
                    }
                    else -> {
                        intent.putExtra("PARAM_DAY_SELECTED", AppConstants.DayOfWeek.MONDAY.dayNumber)
                        intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
                    }
                }
                // Launched through the host rather than startActivityForResult, so no 9435 result
                // comes back here.
                listener?.launchIntent(intent)
            } else {
                showError(getString(R.string.please_add_course_subject))
            }
        } else {
            setNavigationTitle(R.string.no_permission)
        }
    }

    /**
     * Any exception is logged and swallowed, so a failed event does not stop openCreateClass.
     */
    private fun trackClick(event: String) {
        try {
            val screen_name = "batch_classes_screen"
            val batch_name = batchName
            val params = HashMap<String, Any>()
            // tutor_id is added only for tutors, and batch_id only when batchId is not -1.
            if (presenter.isTutor()) params["tutor_id"] = presenter.getUser().id
            if (batchId != -1) params["batch_id"] = batchId
            params["batch_name"] = batch_name
            params["screen_name"] = screen_name
            WebEngageCentralizedEvents.fireWebEngageEvent(event, params, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    override fun bindViews(view: View) {
        // Runs first because every later step and the first load use the presenter.
        setupPresenter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        bottomSheet = BottomSheetHelper(childFragmentManager, this)
        // Loads here only when initialized and the touch-disabled flag is still clear.
        if (initialized && !isTouchDisabled()) {
            onPauseFragment()
        }
        swipe_refresh_layout.setOnRefreshListener { this.reloadTimings() }
        fab_add_batch_time.setOnClickListener { this.onAddClassClick(it) }
        empty_button.setOnClickListener { this.onAddClassTextClick(it) }
        // Read-only users see no add controls.
        if (!canEdit) {
            empty_button.visibility = View.GONE
            fab_add_batch_time.hide()
        }
    }

    /**
     * Swipe-to-refresh reuses the same load path.
     */
    private fun reloadTimings() {
        onPauseFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener, or a RuntimeException is thrown. Arguments are read
        // here, so they are in place before bindViews.
        if (context is Listener) {
            listener = context
            val bundle = arguments
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, not the -1 field default.
                tabId = bundle.getInt("EXTRA_TAB_ID")
                batchId = bundle.getInt("EXTRA_BATCH_ID")
                courseId = bundle.getInt("EXTRA_COURSE_ID")
                batchOwnerId = bundle.getInt("EXTRA_BATCH_OWNER_ID")
                batchOwnerUid = bundle.getInt("EXTRA_BATCH_OWNER_UID")
                batchOwnerName = bundle.getString("EXTRA_BATCH_OWNER_NAME", "")
                batchCode = bundle.getString("EXTRA_BATCH_CODE", "")
                batchName = bundle.getString("EXTRA_BATCH_NAME", "")
                canEdit = bundle.getBoolean("EXTRA_CAN_EDIT", false)
            }
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Reloads after the presenter reports a deletion.
     */
    override fun onClassDeleted() {
        onPauseFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 9435 reloads, so a cancelled edit leaves the list
        // as it was.
        if (requestCode == 9435 && resultCode == Activity.RESULT_OK) {
            onPauseFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.initViews()
    }

    /**
     * Sends batch keys when batchId is set and CourseId otherwise; for example, batchId 42 gives
     * BatchId 42 and BatchCode, while batchId -1 gives CourseId alone.
     */
    private fun buildAnalyticsParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (batchId != -1) {
            params["BatchId"] = batchId
            params["BatchCode"] = batchCode
        } else {
            params["CourseId"] = courseId
        }
        if (presenter.isTutor()) {
            params["tutorId"] = presenter.dataManager.getUserId()
        }
        return params
    }

    /**
     * Contract the host activity must fulfil; onAttach checks it.
     */
    interface Listener {
        fun launchIntent(intent: Intent)
    }

    companion object {
        /**
         * Stores each value under the EXTRA_ key that onAttach reads, and fragment arguments are
         * kept when the fragment is recreated.
         */
        fun newInstance(
            tabId: Int,
            batchId: Int,
            courseId: Int,
            batchCode: String,
            batchName: String,
            batchOwnerId: Int,
            canEdit: Boolean,
            batchOwnerName: String,
            batchOwnerUid: Int
        ): BatchTimingsFragment {
            val fragment = BatchTimingsFragment()
            val args = Bundle()
            args.putInt("EXTRA_TAB_ID", tabId)
            args.putInt("EXTRA_BATCH_ID", batchId)
            args.putInt("EXTRA_COURSE_ID", courseId)
            args.putString("EXTRA_BATCH_CODE", batchCode)
            args.putString("EXTRA_BATCH_NAME", batchName)
            args.putInt("EXTRA_BATCH_OWNER_ID", batchOwnerId)
            args.putInt("EXTRA_BATCH_OWNER_UID", batchOwnerUid)
            args.putString("EXTRA_BATCH_OWNER_NAME", batchOwnerName)
            args.putBoolean("EXTRA_CAN_EDIT", canEdit)
            fragment.arguments = args
            return fragment
        }
    }
}
