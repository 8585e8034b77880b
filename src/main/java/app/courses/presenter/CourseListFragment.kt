/*
 * Shows one profile tab's purchased courses: it injects and attaches a CoursesPresenter when the
 * view is created, builds a CourseAdapter in setupViews, and asks the presenter for courses by the
 * user id from metaData and the tab's category. Results come back through onCoursesLoaded, which
 * swaps in the list, or showEmptyState8, which picks one of three empty messages. showEmptyState
 * and refreshData start and stop the swipe-refresh spinner. Tapping a row opens course details
 * through a deeplink, and the more icon opens a bottom sheet that starts a receipt download
 * service.
 */
package app.courses.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.ProfileTabFragment
import app.util.DeeplinkNavigator
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import javax.inject.Inject

class CourseListFragment : ProfileTabFragment(), CourseListView {

    @Inject
    lateinit var presenter: CoursesPresenter<CourseListView>

    /**
     * Created in setupViews and null before that, so an onCoursesLoaded arriving earlier drops its
     * data through the safe call.
     */
    private var adapter: CourseAdapter? = null
    /**
     * Built on first use in showReceiptOptions and reused for every later course; option1View and
     * cancelView point into its content view.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var option1View: TextView? = null
    private var cancelView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection and attachView run before the layout is inflated, so presenter is set by the
        // time any later callback reads it.
        setupPresenter()
        return inflater.inflate(R.layout.fragment_student_courses, container, false)
    }

    override fun setupViews(view: View) {
        adapter = CourseAdapter(requireContext(), ArrayList(), object : CourseAdapter.CourseClickListener {
            override fun onCourseClick(courseModel: CourseModel) {
                // When isMobileVerified is false, the click returns early and no navigation
                // happens.
                if (!presenter.isMobileVerified) return
                // Builds a COURSE_DETAILS deeplink with the course id as text, its name and the
                // source courseListing; for example, id 42 becomes paramOne "42".
                val deeplinkModel = DeeplinkModel()
                deeplinkModel.screen = "COURSE_DETAILS"
                deeplinkModel.paramOne = courseModel.id.toString()
                deeplinkModel.paramTwo = courseModel.name
                deeplinkModel.paramSource = "courseListing"
                DeeplinkNavigator.handleDeeplink(requireContext(), deeplinkModel)
            }

            override fun onMoreClick(courseModel: CourseModel) {
                // Passes the receipt URL unchanged; an empty or null one is caught later in
                // downloadReceipt.
                showReceiptOptions(courseModel.receiptUrl)
            }
        })

        requireView().findViewById<RecyclerView>(AppResourceIds.rv_courses).adapter = adapter
        requireView().findViewById<RecyclerView>(AppResourceIds.rv_courses).layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh reloads with the same user id and tab category as fetchCourses but does
        // not call setLoading, since the swipe spinner is already showing.
        requireView().findViewById<SwipeRefreshLayout>(AppResourceIds.swipe_refresh_layout).setOnRefreshListener {
            // Refresh logic
            if (metaData?.userId != null) {
                presenter.loadCourses(metaData?.userId, tab?.tabCategory)
            }
        }

        // Loads right away only when the tab is already visible and its data hasn't been loaded;
        // both flags are inherited.
        if (isVisibleToUser && !isDataLoaded) {
            fetchCourses()
        }
    }

    private fun setupPresenter() {
        // Must run before anything reads presenter, which is lateinit and throws if read before
        // injection.
        buildActivityComponent().inject(this)
        presenter.attachView(this)
    }

    override fun fetchCourses() {
        // Without a user id in metaData, no request is made and loading is not shown.
        if (metaData?.userId != null) {
            presenter.loadCourses(metaData?.userId, tab?.tabCategory)
            setLoading(true)
        }
    }

    override fun refreshData() {
        // Stops the swipe-refresh spinner only if it is running; showEmptyState below does the
        // reverse and starts it.
        if (requireView().findViewById<SwipeRefreshLayout>(AppResourceIds.swipe_refresh_layout)!!.isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(AppResourceIds.swipe_refresh_layout).isRefreshing = false
        }
    }

    override fun showEmptyState() {
        if (!requireView().findViewById<SwipeRefreshLayout>(AppResourceIds.swipe_refresh_layout)!!.isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(AppResourceIds.swipe_refresh_layout).isRefreshing = true
        }
    }

    override fun showEmptyState8() {
        // Swaps the list for the empty view, then fills it by the first matching case: an active
        // presenter names the user, a mobile-verified one shows plain no-course text, and
        // otherwise a store prompt with a button appears.
        view?.findViewById<View>(AppResourceIds.courses_empty_view)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(AppResourceIds.rv_courses)?.visibility = View.GONE
        
        // isActive is checked before isMobileVerified, so when both are true, the named message
        // wins.
        if (presenter.isActive) { // Check isActive
            // A null metaData or name puts the text null in front of the string, since Kotlin
            // string templates print null that way.
            val emptyText = "${metaData?.name}${getString(R.string.has_not_purchased_any_courses)}"
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.courses_empty_title_text).text = emptyText
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.courses__empty_subtitle_text).visibility = View.GONE
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.empty_button).visibility = View.GONE
        } else if (presenter.isMobileVerified) {
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.courses_empty_title_text).text = getString(R.string.no_course_purchased)
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.courses__empty_subtitle_text).visibility = View.GONE
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.empty_button).visibility = View.GONE
        } else {
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<ImageView>(ViewIds.courses_empty_imageView).setBackgroundResource(R.drawable.store_no_course)
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.courses_empty_title_text).setText(R.string.student_courses_empty_heading)
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.empty_button).visibility = View.VISIBLE
            
            // The button opens the store screen; the activity check skips the tap if the fragment
            // is no longer attached.
            val deeplinkModel = DeeplinkModel()
            deeplinkModel.screen = "SCREEN_STORE"
            requireView().findViewById<View>(AppResourceIds.courses_empty_view).findViewById<TextView>(ViewIds.empty_button).setOnClickListener {
                activity?.let { activity ->
                    DeeplinkNavigator.handleDeeplink(
                        activity,
                        deeplinkModel,
                        null
                    )
                }
            }
        }
    }


    override fun onCoursesLoaded(coursesTabResponse: CoursesTabResponse.Data.ResponseData?) {
        // Shows the list before updating it; a null response or course list leaves the adapter's
        // previous rows in place.
        showCoursesList()
        adapter?.updateCourses(coursesTabResponse?.courses)
    }

    private fun showCoursesList() {
        view?.findViewById<View>(AppResourceIds.courses_empty_view)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(AppResourceIds.rv_courses)?.visibility = View.VISIBLE
    }

    private fun showReceiptOptions(downloadUrl: String?) {
        // The sheet and its views are built once; later calls reuse them.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
            option1View = view.findViewById(ViewIds.tv_option_1)
            option1View?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_download,
                0,
                0,
                0
            )
            option1View?.text = getString(R.string.download_receipt)
            option1View?.visibility = View.VISIBLE

            cancelView = view.findViewById(ViewIds.tv_cancel)
            cancelView?.setOnClickListener { bottomSheetDialog?.dismiss() }
            bottomSheetDialog?.setContentView(view)
        }
        // Reassigned on every call so the download uses this course's URL rather than the one
        // captured when the sheet was first built.
        option1View?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            downloadReceipt(downloadUrl)
        }
        bottomSheetDialog?.show()
    }

    // The presenter drops this view and its calls in flight once the view is gone; the next
    // onCreateView attaches it again.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    private fun downloadReceipt(downloadUrl: String?) {
        // TextUtils.isEmpty treats null and empty alike, so either one shows the not-yet-generated
        // message.
        if (TextUtils.isEmpty(downloadUrl)) {
            showError(getString(R.string.receipt_not_generated_yet))
            return
        }
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The URL goes into a bundle keyed param_download_url, which is nested under the
            // param_bundle extra of the service intent.
            val bundle = Bundle()
            bundle.putString("param_download_url", downloadUrl)
            requireContext().startService(
                Intent(
                    requireContext(),
                    DownloadPaymentReceiptService::class.java
                ).putExtra(
                    "param_bundle", bundle
                )
            )
            showMessage(getString(R.string.receipt_being_downloaded_check_notification))
        } else {
            // Without the storage permission, only a request is made; the spread passes the
            // presenter's array as separate vararg permissions.
            requestPermissions(
                69,
                *presenter.checkPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    companion object {
        /**
         * Packs metaData and tab into the arguments under ProfileTabFragment's keys; metaData may
         * be null.
         */
        fun newInstance(metaData: MetaData?, tab: Tab): CourseListFragment {
            val bundle = Bundle().apply {
                putParcelable(ProfileTabFragment.argKeys.metaDataKey(), metaData)
                putParcelable(ProfileTabFragment.argKeys.tabKey(), tab)
            }
            return CourseListFragment().apply {
                arguments = bundle
            }
        }
    }
}
