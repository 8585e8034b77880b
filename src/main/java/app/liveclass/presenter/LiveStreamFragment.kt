/*
 * Shows a course's live stream recordings in a searchable list and sends taps on each item to
 * playback, download, test, details or delete flows. The injected presenter is attached in
 * onCreateView. bindViews then reads the course id and content type from the arguments, builds the
 * ContentAdapter, and wires search, swipe-to-refresh and end-of-list scrolling; each of these
 * calls presenter.showPlaybackError with the current query, course id and content type. The
 * presenter answers through the LiveClassView callbacks, chiefly showLiveClassList, which fills
 * the adapter and lets updateEmptyState choose between the list, the empty state and the go-live
 * controls. Two rx bus subscriptions refresh rows on download events and reload on batch events.
 * refreshOnResume lets flows that leave the screen ask for one reload in onResume.
 */
package app.liveclass.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.TbTestUtil
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.content.fragment.ContentAdapter
import analytics.webengage.WebEngageCentralizedEvents
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isInvalidInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.dialog.ImageConfirmDialog
import app.dialog.MessageDialogFragment
import app.batch.LiveClassBuyDialog
import credits.CreditsWarningBinder
import app.payload.BatchCodeChangedEvent
import app.payload.BatchRefreshEvent
import live.info.LiveInfoAdapter
import content.DownloadEntity
import co.rios.aeqhq.R
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.BaseSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.PriceFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import co.classplus.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import java.util.concurrent.TimeUnit

/**
 * Acts as the ContentAdapter's listener, so adapter row actions arrive here, and as the
 * LiveClassView the presenter reports back to.
 */
class LiveStreamFragment : PermissionFragment(), ContentAdapter.ContentListener, LiveClassView {

    /**
     * Implemented by the hosting context and looked up in onAttach. It is used only by the
     * add-students dialog in showCreditsExhausted2.
     */
    interface LiveStreamListener {
        fun onAddStudentsClicked()
    }

    /**
     * Injected in initPresenter, which runs inside onCreateView. Code that can run earlier, such
     * as onPauseFragment and refreshIfReady, checks isInitialized first.
     */
    @Inject
    lateinit var presenter: VideoStoreView<LiveClassView>

    /**
     * Created in bindViews. updateEmptyState force-unwraps its itemCount, so that method must not
     * run before bindViews.
     */
    private var adapter: ContentAdapter? = null
    /**
     * Null when the host does not implement LiveStreamListener; the add-students confirm then does
     * nothing.
     */
    internal var listener: LiveStreamListener? = null

    /**
     * Holds the debounced search subscription and the download-event subscription. setupSearch
     * disposes and recreates it, so bindViews must call setupSearch before adding the bus
     * subscription, or the add is skipped on null.
     */
    private var searchDisposable: io.reactivex.disposables.CompositeDisposable? = null
    /**
     * Receives every text change from the SearchView. The search subscription debounces it.
     */
    internal var searchSubject: PublishSubject<String>? = null

    /**
     * Download tracker taken from the application in initPresenter. onDownloadRequested
     * force-unwraps its isFileAvailable result, so that method throws if this is still null.
     */
    internal var offlineManager: OfflineDownloadManager? = null

    /**
     * Shared by the options sheet and the live details sheet. Each opening replaces it, so dismiss
     * calls act on whichever sheet was created last.
     */
    private var optionsSheet: BottomSheetDialog? = null

    /**
     * Bus subscription for batch events. subscribeToEvents disposes any earlier one before
     * replacing it.
     */
    private var eventDisposable: Disposable? = null
    /**
     * Set by flows that open another screen: deeplinks, the go-live check and the credits prompt.
     * onResume reloads once and clears it.
     */
    internal var refreshOnResume = false
    /**
     * Seeded in onCreate from the student-count argument and overwritten by every listing
     * response. showCreditsExhausted2 reads it to decide whether to offer adding students.
     */
    private var hasStudents = false
    /**
     * Updated only after the search debounce fires. Every reload call passes it, and
     * updateEmptyState uses it to choose the empty-state title.
     */
    internal var searchQuery = ""

    /**
     * Both start at -1, which equals View.NO_ID, until bindViews reads the arguments.
     * refreshIfReady depends on that match to skip reloads before then.
     */
    internal var courseId = -1
    internal var contentType = -1

    companion object {
        /**
         * Packs the arguments under fixed keys that bindViews, onCreate and showCreditsExhausted2
         * read back.
         */
        fun newInstance(id: Int, type: Int, batchName: String? = null, hasStudents: Boolean = false, studentCount: Int? = 0): LiveStreamFragment =
            LiveStreamFragment().apply {
                arguments = Bundle().apply {
                    putInt("PARAM_ID", id)
                    putInt("PARAM_TYPE", type)
                    putString("PARAM_BATCH_NAME", batchName)
                    putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", hasStudents)
                    // A null count is stored as 0, so onCreate then sees no students.
                    putInt("PARAM_NO_OF_STUDENTS", studentCount ?: 0)
                }
            }
    }

    /**
     * Row menu tap from the adapter: opens the details/delete bottom sheet.
     */
    override fun onContentMenu(item: ContentBaseModel) {
        showOptionsSheet(item)
    }

    /**
     * Opens the document viewer with the item's url, name and description as extras.
     */
    override fun onDocumentOpened(item: ContentBaseModel) {
        startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", item.url)
                .putExtra("PARAM_DOC_NAME", item.name)
                .putExtra("PARAM_DOC_DESCRIPTION", item.description)
        )
    }

    /**
     * Chooses between a cancel confirmation and starting or re-showing a download. It uses whether
     * the file is already stored offline and the quality index the presenter holds for this id.
     * For example, a stored file whose index is 3 matches none of the branches, so nothing
     * happens. Any index other than 0 or 3 that isInvalidInteger rejects also does nothing.
     */
    override fun onDownloadRequested(item: ContentBaseModel, isCancelledIntentionally: Boolean) {
        val renderersFactory = (activity?.application as ClassplusApplication).getRenderersFactory(true)
        val application = requireActivity().application as ClassplusApplication
        // The application-wide download settings are set before any branch, so they apply even
        // when no download starts.
        application.setSecuredDownloads(item.securedDownloads ?: -1)
        application.setDownloadMode(2)

        val id = item.id
        // Throws if offlineManager is null, because the safe call yields null before the !!.
        val isContentDownloaded = offlineManager?.isFileAvailable(Uri.parse(item.url))!!
        val selectedOptionIndex = presenter.indexOfQuality(id.toString())

        // A deliberate cancel asks for confirmation first. PlayActionListener receives everything
        // needed to act on the answer.
        if (isCancelledIntentionally) {
            val dialog = MessageDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes),
                getString(R.string.are_you_sure_wanna_cancel_offline_download),
                null
            )
            dialog.setListener(
                PlayActionListener(dialog, this, id, item, renderersFactory, isCancelledIntentionally)
            )
            dialog.show(childFragmentManager, "DD")
        } else if (!isContentDownloaded && isInvalidInteger(selectedOptionIndex)) {
            // Not stored and no valid quality yet: records a quality for this id, refreshes the
            // item's options and starts the m3u8 download.
            presenter.setQuality(id.toString())
            presenter.showContentOptions(item, courseId)
            offlineManager?.startDownload(
                childFragmentManager, item.name, Uri.parse(item.url), ".m3u8",
                renderersFactory, false, item.host, id.toString(), item.courseId, item.type
            )
        } else if (isContentDownloaded && isInvalidInteger(selectedOptionIndex)) {
            // Already stored with no valid quality: only marks the item with status 3 and re-shows
            // its options, without downloading again.
            item.status = 3
            presenter.showContentOptions(item, courseId)
        } else if (!isContentDownloaded && selectedOptionIndex == 3) {
            // Same steps as the first download branch, taken when the stored index is 3 and the
            // file is not available.
            presenter.setQuality(id.toString())
            presenter.showContentOptions(item, courseId)
            offlineManager?.startDownload(
                childFragmentManager, item.name, Uri.parse(item.url), ".m3u8",
                renderersFactory, false, item.host, id.toString(), item.courseId, item.type
            )
        } else if (selectedOptionIndex == 0) {
            // Index 0 starts a download whether or not the file is already stored, because only
            // this condition is checked.
            presenter.showContentOptions(item, courseId)
            offlineManager?.startDownload(
                childFragmentManager, item.name, Uri.parse(item.url), ".m3u8",
                renderersFactory, false, item.host, id.toString(), item.courseId, item.type
            )
        }
    }

    override fun onContentSelected(item: ContentBaseModel) {}

    /**
     * Opens the test statistics screen with the course id, the test's ids and name, remaining
     * attempts, subjective flag and emblem. The emblem is passed only if it is Parcelable;
     * otherwise null goes in.
     */
    private fun openTestStats(item: ContentBaseModel) {
        startActivity(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_BATCH_TEST_ID", item.testId)
                .putExtra("PARAM_CONTENT_ID", item.id)
                .putExtra("PARAM_TEST_NAME", item.name)
                .putExtra("PARAM_NO_OF_ATTEMPTS", item.numberOfAttemptsRemaining)
                .putExtra("IS_SUBJECTIVE_TEST", isYesInteger(item.typeOfTest))
                .putExtra("PARAM_EMBLEM", item.emblem as? Parcelable)
        )
    }

    override fun onContentStatusChanged(item: ContentBaseModel, category: Int, type: String) {}

    override fun onVideoOpened(item: ContentBaseModel) {}

    override fun onFolderOpened(item: ContentBaseModel) {}

    override fun onShareContent(context: Context, item: ContentBaseModel) {}

    /**
     * Sets refreshOnResume before leaving, so the list reloads once the user comes back.
     */
    private fun openDeeplink(deeplinkModel: DeeplinkModel) {
        refreshOnResume = true
        DeeplinkNavigator.handleDeeplink(requireContext(), deeplinkModel)
    }

    /**
     * Go-live entry point from the FAB and the empty-state button. It does nothing at all when the
     * presenter reports permission granted, signed in or mobile verified. Otherwise it either asks
     * to add students or follows the live card's CTA.
     */
    private fun showCreditsExhausted2(creditExhaustMessage: CreditsExhaustedMessage?) {
        if (presenter.isPermissionGranted() || presenter.isSignedIn() || presenter.isMobileVerified()) {
            return
        }
        // Set before any dialog shows, so returning from any screen opened below causes one
        // reload.
        refreshOnResume = true

        val alertDialog2: Dialog = ImageConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageConfirmDialog.DialogListener {
                override fun onCancelled(requestCode: Int) {}

                override fun onConfirmed(requestCode: Int) {
                    listener?.onAddStudentsClicked()
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        )
        // This cast throws ClassCastException unless the injected presenter is a
        // LiveClassListPresenter.
        val viewModel = this.presenter as LiveClassListPresenter<LiveClassView>
        // With no students known, the add-students dialog appears only when the permission
        // argument was passed as true. Otherwise the faculty access error is shown.
        if (!this.presenter.isSignedIn() && !this.hasStudents) {
            // The isShowing check stops the same dialog instance from being shown twice.
            if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true) {
                if (!alertDialog2.isShowing) {
                    alertDialog2.show()
                }
            } else {
                showError(R.string.faculty_access_error)
            }
        } else {
            // Nothing happens when the live card has no CTA.
            val cta = viewModel.getLiveCardValue()?.cta
            if (cta != null) {
                val liveCardValue = viewModel.getLiveCardValue()
                // An eligible card follows its CTA deeplink. A non-eligible card opens the buy
                // bottom sheet instead, even when a deeplink exists.
                if (isYesInteger(liveCardValue?.isLiveClassEligible)) {
                    if (cta.deeplink != null) {
                        handleCtaClick(cta, viewModel.getLiveCardValue()?.creditsExhaustedMessage)
                    }
                } else {
                    viewModel.getLiveCardValue()?.let {
                        LiveClassBuyDialog.showBuyBottomSheet(it, requireContext(), layoutInflater)
                    }
                }
            }
        }
    }

    /**
     * A CTA with a credits-exhausted prompt goes through that confirmation first. Otherwise its
     * deeplink opens directly, and a null deeplink does nothing.
     */
    private fun handleCtaClick(
        it: CTAModel,
        creditsExhaustedMessage: CreditsExhaustedMessage?
    ) {
        if (it.creditsExhaustedPrompt != null) {
            showCreditsPrompt(it, creditsExhaustedMessage)
        } else {
            it.deeplink?.let { deeplink -> openDeeplink(deeplink) }
        }
    }

    /**
     * Shows a confirmation built from the CTA's credits prompt. On confirm, it opens the CTA
     * deeplink with the credits-exhausted message attached.
     */
    private fun showCreditsPrompt(it: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        // Without a prompt or a title, no dialog is shown. A missing message or button text falls
        // back to an empty string.
        val confirmationModel = it.creditsExhaustedPrompt ?: return
        val dialogTitle = confirmationModel.title ?: return
        val dialogMessage = confirmationModel.message.orEmpty()
        val dialogBtn = confirmationModel.buttonText.orEmpty()
        val dialog  = ImageConfirmDialog(
            requireContext(),
            0,
            R.drawable.ic_live_session_warning,
            dialogTitle,
            dialogMessage,
            dialogBtn,
            object : ImageConfirmDialog.DialogListener {
                override fun onCancelled(i: Int) {
                }

                override fun onConfirmed(i: Int) {
                    // The flag is set on confirm only, so cancelling does not trigger a reload on
                    // resume.
                    refreshOnResume = true
                    it.deeplink?.let { deeplinkModel ->
                        DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplinkModel)?.let { intent ->
                            startActivity(intent.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage))
                        }
                    }
                }
            },
            false,
            "",
            true
        )
        dialog.show()

    }

    /**
     * Sends the attempt_test_click analytics event, then opens either the native instructions
     * screen (request 69) or a web view (request 70). onActivityResult here acts only on request
     * 565, so finishing either screen does not reload the list.
     */
    private fun openTestOrWebview(item: ContentBaseModel) {
        val eventParams = HashMap<String, Any>().apply {
            this["course_id"] = item.courseId
            // The course and test names are added only when non-null, so the event map never holds
            // null values.
            item.courseName?.let { put("course_name", it) }
            item.name?.let { put("test_name", it) }
            this["screen_name"] = "course_live_stream"
        }
        WebEngageCentralizedEvents.fireWebEngageEvent(
            "attempt_test_click", eventParams, requireContext()
        )

        // Native tests go to the instructions screen with the test id and CMS access token.
        if (item.isTestNative == AppConstants.YesNoFlag.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", item.testId)
                    .putExtra("PARAM_CMS_ACT", item.cmsAccessToken),
                69
            )
        } else {
            // The solution url replaces the test url only when all three checks hold: a Testbook
            // test, remaining attempts equal to the NO flag value, and a non-empty solution url.
            val url = if (item.typeOfTest == AppConstants.TestType2.TESTBOOK.value &&
                item.numberOfAttemptsRemaining == AppConstants.YesNoFlag.NO.value &&
                isNonEmptyString(item.solutionUrl)
            ) item.solutionUrl else item.testUrl
            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url),
                70
            )
        }
    }

    /**
     * Routes a test tap to the test itself or to its statistics. For example, with totalAttempts 3
     * and 1 remaining, 1 < 3, so an active presenter reopens the test and an inactive one shows
     * stats. With 3 of 3 remaining, the test opens.
     */
    override fun onTestAttemptRequested(item: ContentBaseModel, isTestBook: Boolean) {
        // A Testbook test for a signed-in user first goes through the access check, whose callback
        // is built from this fragment. Otherwise the test opens directly.
        if (item.typeOfTest == AppConstants.TestType2.TESTBOOK.value || isTestBook) {
            if (presenter.isSignedIn()) {
                TbTestUtil.checkTBTestAccess(presenter.getDataManager(), item.courseId, item, CallbackReference(this))
            } else {
                openTestOrWebview(item)
            }
        } else {
            // A totalAttempts of -1 is handled apart from the attempt counting: it opens the test
            // until marks exist, and opens stats after that.
            if (item.totalAttempts == -1) {
                if (item.scoredMarks == null) {
                    openTestOrWebview(item)
                } else {
                    openTestStats(item)
                }
            } else {
                // At least one attempt has been used.
                if (item.numberOfAttemptsRemaining < item.totalAttempts) {
                    if (presenter.isActive()) {
                        openTestOrWebview(item)
                    } else {
                        openTestStats(item)
                    }
                } else {
                    openTestOrWebview(item)
                }
            }
        }
    }

    /**
     * Reloads the list after a deletion and stops the swipe spinner.
     */
    override fun onLiveClassDeleted() {
        presenter.showPlaybackError(true, searchQuery, courseId, contentType)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }


    /**
     * Turns the swipe spinner on when it is not already running. Nothing happens when there is no
     * view.
     */
    override fun showEmptyState() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            if (!isRefreshing) {
                isRefreshing = true
            }
        }
    }

    /**
     * Turns the swipe spinner off. observeState uses it on ERROR.
     */
    override fun refreshData() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    /**
     * Handles a Resource of (flag, item): loading turns the spinner on, success opens the item's
     * test, and error turns the spinner off. A success with null data does nothing.
     */
    internal fun observeState(k2: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (k2.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                k2.data?.second?.let {
                    openTestOrWebview(it)
                }
            }

            ResourceStatus.ERROR -> {
                refreshData()
            }

            else -> {}
        }
    }

    /**
     * The isLiveEnded flag is not used; the details sheet is built from data alone.
     */
    override fun showLiveClassInfo(data: LiveClassInfoDataModel, isLiveEnded: Boolean) {
        showLiveDetailsSheet(data)
    }

    /**
     * Fills the info text view with the credits warning through CreditsWarningBinder.
     */
    override fun showCreditsExhausted(infoText: CreditsExhaustedMessage) {
        val textInfoView = requireView().findViewById<TextView>(R.id.text_info)
        CreditsWarningBinder.bind(textInfoView, infoText, requireContext())
    }

    /**
     * Applies one page of the listing. A refresh clears the adapter first, so later pages are
     * appended to what is already shown.
     */
    override fun showLiveClassList(response: LiveClassListingResponse, isRefresh: Boolean) {
        // The response overrides the student count from the arguments.
        hasStudents = isGreaterThan(response.totalStudents, 0)
        presenter.setDownloadEnabled(false)
        if (isRefresh) {
            adapter?.clearContent()
        }
        // A missing totalCount counts as -1, so the label is hidden for both null and 0. For
        // example, 12 fills the total_count string with 12 and shows it.
        if ((response.totalCount ?: -1) > 0) {
            val totalCountView = requireView().findViewById<TextView>(R.id.tv_total_count)
            totalCountView.text = String.format(getString(R.string.total_count), response.totalCount)
            totalCountView.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_total_count).visibility = View.GONE
        }
        response.list?.let { adapter?.addContent(it) }
        // The go-live controls appear only when canGoLive equals the YES flag value.
        updateEmptyState(response.canGoLive == AppConstants.YesNoFlag.YES.value)
    }

    /**
     * Builds a two-option sheet for a row: view details asks the presenter for live status, and
     * delete goes through the confirmation in onLockToggled. Nothing happens once the fragment is
     * detached from its activity.
     */
    private fun showOptionsSheet(item: ContentBaseModel) {
        if (activity == null) return
        optionsSheet = BottomSheetDialog(activity!!)
        val optionsView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        optionsView.findViewById<TextView>(R.id.tv_option_1).apply {
            visibility = View.VISIBLE
            text = getString(R.string.view_details)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_secondary_new, 0, 0, 0)
            setOnClickListener {
                optionsSheet?.dismiss()
                presenter.updateLiveStatus(true, item.id, item.isAgora)
            }
        }
        optionsView.findViewById<TextView>(R.id.tv_option_2).apply {
            visibility = View.VISIBLE
            text = getText(R.string.delete_live_class)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
            setOnClickListener {
                optionsSheet?.dismiss()
                // Delete is not performed here; it waits for the dialog in onLockToggled.
                onLockToggled(item, true)
            }
        }
        optionsView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            optionsSheet?.dismiss()
        }

        optionsSheet?.apply {
            setContentView(optionsView)
            show()
        }
    }

    /**
     * Chooses between the list and the empty layout from the adapter's item count and the
     * presenter's active state. It also shows or hides the go-live FAB and button, and sets the
     * empty title from the current search. Called with false from bindViews before any data
     * arrives.
     */
    private fun updateEmptyState(isSubscriptionEnabled: Boolean) {
        // In the active state, go-live controls follow isSubscriptionEnabled. When the list has
        // items the FAB is used; when it is empty, the FAB is hidden and the empty-state button is
        // shown instead.
        if (presenter.isActive()) {
            presenter.showLoading()
            // Throws if adapter is still null, so this method must run after bindViews creates the
            // adapter.
            if (adapter?.itemCount!! > 0) {
                requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.VISIBLE
                if (isSubscriptionEnabled) {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_live).show()
                } else {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_live).hide()
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility =
                    View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fab_live).hide()

                // The empty-state button's click listener is set again here, with the same action
                // bindViews sets.
                if (isSubscriptionEnabled) {
                    requireView().findViewById<Button>(R.id.btn_go_live_empty_state).apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            showCreditsExhausted2(presenter.getCreditsExhaustedMessage())
                        }
                    }
                } else {
                    requireView().findViewById<Button>(R.id.btn_go_live_empty_state).visibility =
                        View.GONE
                }

            }
        } else {
            // In the inactive state every go-live control and the credits info are hidden, and the
            // empty description is replaced, whatever the list holds.
            requireView().findViewById<FloatingActionButton>(R.id.fab_live).hide()
            requireView().findViewById<TextView>(R.id.text_info).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty_description).text =
                getString(R.string.your_tutor_hasnt_done_any_live_streaming)
            requireView().findViewById<Button>(R.id.btn_go_live_empty_state).visibility = View.GONE
            if (adapter?.itemCount!! > 0) {
                requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility =
                    View.VISIBLE
            }
        }
        // A non-empty search query gives the "not found" title; otherwise the "no recordings yet"
        // title is used.
        requireView().findViewById<TextView>(R.id.tv_empty_title).text = getString(
            if (!TextUtils.isEmpty(searchQuery)) R.string.no_live_recording_found else R.string.you_dont_have_any_live_recordings_yet
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads once per flagged departure. The flag is cleared afterwards, so a later resume
        // does not reload again.
        if (refreshOnResume) {
            presenter.showPlaybackError(true, searchQuery, courseId, contentType)
            refreshOnResume = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 565 with RESULT_OK triggers a reload here.
        if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
            presenter.showPlaybackError(true, searchQuery, courseId, contentType)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        }
    }

    /**
     * Runs in onDestroy, so the subscriptions stay live while the view is torn down and rebuilt.
     * Each rebuild disposes them in setupSearch and subscribeToEvents.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Both subscriptions are disposed here. On view recreation the earlier ones are disposed
        // before being replaced.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
        if (eventDisposable?.isDisposed == false) {
            eventDisposable?.dispose()
        }
    }

    /**
     * A removed download starts online playback of the same item.
     */
    override fun onDownloadRemoved(item: ContentBaseModel) {
        playVideo(item)
    }

    /**
     * Opens the player that matches the item's video type; nothing happens for an empty url or an
     * unmatched type. Each branch passes courseId, from the fragment, as the course.
     */
    private fun playVideo(item: ContentBaseModel) {
        val minutes = item.videoMaxCount?.toInt() ?: 0
        val availableTime = item.videoMaxDuration?.toLong() ?: 0

        if (!TextUtils.isEmpty(item.url)) {
            item.sourceType = ViewUtils.toSourceType(contentType)
            when {
                // YouTube items open PlayVideoActivity with the id that StringUtils extracts from
                // the url.
                item.videoType.equals(PriceFormatter.VideoSourceType.YOUTUBE.type) -> {
                    startActivity(
                        Intent(context, PlayVideoActivity::class.java)
                            .putExtra("PARAM_SOURCE", "Course")
                            .putExtra(
                                "PARAM_SOURCE_ID",
                                courseId.toString()
                            )
                            .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                            .putExtra(
                                "PARAM_VIDEO_ID",
                                StringUtils.getYoutubeVideoId(item.url)
                            )
                    )
                }

                // Agora items are wrapped in a DownloadEntity marked as not downloaded and played
                // through ExoPlayerActivity. The organization's watermark setting is passed along,
                // or null if there is no organization.
                item.videoType.equals(PriceFormatter.VideoSourceType.AGORA.type) -> {
                    val downloadEntity = DownloadEntity(
                        item.id.toString(),
                        item.name,
                        "",
                        -1,
                        "",
                        item.url,
                        courseId,
                        item.vidKey,
                        -1L,
                        item.courseName,
                        item.expiryDate,
                        0,
                        0L,
                        item.originalCourseId
                    ).apply {
                        setDownloadStatus(-1)
                        downloadProgress = -1
                    }

                    startActivity(
                        ExoPlayerActivity.buildIntent(
                            requireContext(),
                            downloadEntity,
                            1,
                            presenter.getSelectedOrganization()?.isWatermarkImg
                        )
                    )
                }

                item.videoType.equals(PriceFormatter.VideoSourceType.JW_PLAYER.type) -> {
                    // A saved position equal to the full duration is reset to 0, so a finished
                    // video starts again from the beginning.
                    if (item.lastSeek != null && item.lastSeek == item
                            .durationInMiliSecond
                    ) {
                        item.lastSeek = 0L
                    }
                    // The item's own course id is overwritten before it is passed to the player.
                    item.courseId = courseId
                    startActivityForResult(
                        OnlineExoPlayerActivity.createIntent(requireContext(), item, 1, false),
                        71
                    )
                }

                item.videoType.equals(PriceFormatter.VideoSourceType.EXO_HOSTED.type) -> {
                    if (item.lastSeek != null && item.lastSeek == item
                            .durationInMiliSecond
                    ) {
                        item.lastSeek = 0L
                    }
                    item.courseId = courseId
                    startActivityForResult(
                        OnlineExoPlayerActivity.createIntent(requireContext(), item, 1, false),
                        71
                    )
                }
            }
        }
    }

    /**
     * Reloads the list and disables touch. It also runs when the download bus reports a deletion.
     */
    override fun onPauseFragment() {
        // The guard lets this run before onCreateView has injected the presenter without throwing.
        if (::presenter.isInitialized) {
            presenter.showPlaybackError(true, searchQuery, courseId, contentType)
        }
        setTouchDisabled(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null instead of failing.
        listener = context as? LiveStreamListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so without arguments hasStudents starts false.
        val studentCount = arguments?.getInt("PARAM_NO_OF_STUDENTS")
        hasStudents = isGreaterThan(studentCount, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is injected and attached here, before any other code in this class uses
        // it.
        return inflater.inflate(R.layout.fragment_live_stream_content, container, false).also {
            initPresenter(it)
        }
    }

    /**
     * Reads the arguments, creates the adapter and wires every view listener and both bus
     * subscriptions. It must run after initPresenter, because it uses the presenter directly.
     */
    override fun bindViews(view: View) {
        // -1 is kept when the arguments or the key are missing. refreshIfReady treats that as not
        // ready.
        courseId = arguments?.getInt("PARAM_ID", -1) ?: -1
        contentType = arguments?.getInt("PARAM_TYPE", -1) ?: -1

        adapter = ContentAdapter(ArrayList(), this, true, presenter.isActive(), -1)
        // Runs before the bus subscription below, because it creates the CompositeDisposable that
        // subscription is added to.
        setupSearch()
        view.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LiveStreamFragment.adapter
        }
        adapter?.setOfflineManager(offlineManager)
        // When the last adapter position becomes visible and the presenter reports live disabled
        // and offline mode, it calls the reload with false. For example, with 20 items and
        // position 19 visible, 19 + 1 == 20 passes the check.
        view.findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(rV: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rV, dx, dy)
                val lastVisibleItemPosition =
                    (rV.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val itemCount = view.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount
                if (itemCount != null && lastVisibleItemPosition + 1 == itemCount) {
                    if (!presenter.isLiveEnabled() && presenter.isOfflineMode()) {
                        presenter.showPlaybackError(false, searchQuery, courseId, contentType)
                    }
                }
            }
        })
        // Applies the initial empty or list layout before any response, with go-live controls
        // treated as disabled.
        updateEmptyState(false)
        view.findViewById<FloatingActionButton>(R.id.fab_live).setOnClickListener {
            showCreditsExhausted2(presenter.getCreditsExhaustedMessage())
        }

        view.findViewById<Button>(R.id.btn_go_live_empty_state).setOnClickListener {
            showCreditsExhausted2(presenter.getCreditsExhaustedMessage())
        }

        // Turns the spinner off at once instead of waiting for the response.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            presenter.showPlaybackError(true, searchQuery, courseId, contentType)
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        }

        view.findViewById<LinearLayout>(R.id.layout_search_container).setOnClickListener {
            val searchView = view.findViewById<SearchView>(R.id.search_view)
            if (searchView.isIconified) {
                view.findViewById<TextView>(R.id.tv_search).visibility = View.GONE
                searchView.isIconified = false
            }
        }

        // This replaces the identical listener that setupSearch set on the same layout.
        view.findViewById<LinearLayout>(R.id.layout_search).setOnClickListener {
            val searchView = view.findViewById<SearchView>(R.id.search_view)
            if (searchView.isIconified) {
                view.findViewById<TextView>(R.id.tv_search).visibility = View.GONE
                searchView.isIconified = false
            }
        }

        view.findViewById<SearchView>(R.id.search_view).apply {
            setOnSearchClickListener { view.findViewById<TextView>(R.id.tv_search).visibility = View.GONE }
            // Losing focus with an empty query collapses the view and brings back the search
            // label.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus && this.query.toString().isEmpty()) {
                    onActionViewCollapsed()
                    view.findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                }
            }
        }

        // Processing runs on the main thread because of observeOn, so adapter notifications here
        // are allowed. An error goes to printStackTrace and ends this subscription.
        searchDisposable?.add(
            (requireActivity().application as ClassplusApplication)
                .rxBus
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: Any ->
                    when (event) {
                        is DownloadSocketEvent -> {
                            // A download event with an id redraws every row, so download state
                            // shown by the adapter is refreshed.
                            if (event.id != null) {
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        is DownloadUpdateSocketEvent -> {
                            // A deletion runs onPauseFragment, which reloads and disables touch.
                            // Exceptions there are logged rather than allowed to end the
                            // subscription.
                            if (event.isDeleted) {
                                try {
                                    onPauseFragment()
                                } catch (ex: Exception) {
                                    ErrorLogger.logException(ex)
                                }
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        else -> {}
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                }
        )
        subscribeToEvents()
    }

    /**
     * Injection must happen before attachView and before any presenter call. setParentView
     * receives the inflated root, so that root must be a ViewGroup or the cast throws.
     */
    private fun initPresenter(view: View) {
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
        // Throws if the application is not a ClassplusApplication, or if the activity is null,
        // since the safe call leaves null for the cast.
        offlineManager = (activity?.application as ClassplusApplication).getDownloadTracker()
    }

    /**
     * Creates a fresh subject and debounced subscription and wires the SearchView to it. It uses
     * requireView, so it throws unless the fragment's view already exists.
     */
    private fun setupSearch() {
        val sv = requireView().findViewById<SearchView>(R.id.search_view)
        // Sets the search field's inner plate background to white.
        sv.findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(resources.getColor(R.color.white))
        requireView().findViewById<LinearLayout>(R.id.layout_search).setOnClickListener {
            if (sv.isIconified) {
                requireView().findViewById<TextView>(R.id.tv_search).visibility = View.GONE
                sv.isIconified = false
            }
        }
        searchSubject = PublishSubject.create()
        // Disposes any earlier composite, including the bus subscription added to it, before a new
        // one replaces it.
        searchDisposable?.dispose()
        searchDisposable = io.reactivex.disposables.CompositeDisposable()
        // Only the text that stays unchanged for 750 ms triggers a reload. For example, typing
        // "a", "ab", "abc" within that time gives one reload with "abc" as searchQuery.
        searchDisposable?.add(
            searchSubject!!.debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ query ->
                    searchQuery = query
                    presenter.showPlaybackError(true, searchQuery, courseId, contentType)
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )

        // Returning false keeps the SearchView's own close handling after the label is restored.
        sv.setOnCloseListener {
            requireView().findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
            false
        }

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            // Every change, including clearing the text, goes through the debounce, so an emptied
            // query also reloads the full list.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    /**
     * Shows the delete confirmation for the item. ConfirmActionListener gets the dialog, this
     * fragment and the item to act on the answer.
     */
    override fun onLockToggled(item: ContentBaseModel, value: Boolean) {
        val dialog = MessageDialogFragment.newInstance(
            getString(R.string.no),
            getString(R.string.yes),
            getString(R.string.delete_live_video),
            null
        )
        dialog.setListener(
            ConfirmActionListener(dialog, this, item)
        )
        dialog.show(childFragmentManager, "DD")
    }

    /**
     * Listens to the application bus for batch events. A code change reloads directly; a refresh
     * event reloads only once refreshIfReady's checks pass.
     */
    private fun subscribeToEvents() {
        // Prevents a second live subscription when the view is rebuilt.
        eventDisposable?.dispose()
        // This subscription sets no schedulers, so the handler runs on whichever thread posts to
        // the bus. There is no error handler.
        eventDisposable = (requireActivity().applicationContext as ClassplusApplication)
            .rxBus
            .toObservable()
            .subscribe { event ->
                if (event is BatchCodeChangedEvent) {
                    presenter.showPlaybackError(true, searchQuery, courseId, contentType)
                }
                if (event is BatchRefreshEvent) {
                    refreshIfReady()
                }
            }
    }

    private fun refreshIfReady() {
        // View.NO_ID is -1, the default both ids keep until bindViews reads the arguments, so an
        // early event cannot reload with unset ids.
        if (::presenter.isInitialized && courseId != View.NO_ID && contentType != View.NO_ID) {
            presenter.showPlaybackError(true, searchQuery, courseId, contentType)
        }
    }

    /**
     * Fills the details sheet with title, emblem, date, time, enrolment message and a two-column
     * info grid. It returns when the fragment has no activity.
     */
    private fun showLiveDetailsSheet(data: LiveClassInfoDataModel?) {
        if (activity == null) return
        // Reuses the optionsSheet field, so any earlier sheet reference is replaced.
        optionsSheet = BottomSheetDialog(activity!!)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_live_details, null)
        val liveClassName = view.findViewById<TextView>(R.id.tv_live_class_name)
        val tutorInitials = view.findViewById<TextView>(R.id.tv_trial_label)
        val date = view.findViewById<TextView>(R.id.tv_live_date)
        val time = view.findViewById<TextView>(R.id.tv_live_time)
        val btnAddStudent = view.findViewById<TextView>(R.id.tv_student_info_text)
        // The emblem label is shown only when the emblem has non-empty text, and its colours are
        // applied only in that case.
        tutorInitials.visibility = booleanToVisibilityOrGone(data?.emblem != null && isNonEmptyString(data.emblem?.text))

        if (tutorInitials.visibility == View.VISIBLE) {
            tutorInitials.text = data?.emblem?.text
            // The text colour falls back to "#FFFFFF" when the emblem has no colour.
            ViewUtils.setTextColor(tutorInitials, data?.emblem?.color, "#FFFFFF")
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if (isNonEmptyString(data?.emblem?.bgColor)) {
                ViewUtils.setDrawableColor(tutorInitials.background, Color.parseColor(data?.emblem?.bgColor))
            }
        }

        liveClassName.text = data?.classTitle

        btnAddStudent.text = data?.studentsEnrolledMessage
        btnAddStudent.visibility = booleanToVisibilityOrGone(isNonEmptyString(data?.studentsEnrolledMessage))

        // Date and time are both formatted from the same millisecond value. With no date, the
        // views keep their layout text.
        data?.date?.toLong()?.let {
            date.text = DateTimeUtils.formatMillisWith(it, DateTimeUtils.dateFormat)
            time.text = DateTimeUtils.formatMillisWith(it, DateTimeUtils.timeFormat)
        }

        view.findViewById<RecyclerView>(R.id.rv_live_info).apply {
                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                layoutManager = gridLayoutManager
                // Without liveInfo, the grid gets no adapter and stays empty.
                data?.liveInfo?.let { adapter = LiveInfoAdapter(it) }
            }

        // Dismisses whichever sheet optionsSheet refers to at the time of the tap.
        view.findViewById<ImageView>(R.id.iv_close_live_sheet).setOnClickListener {
            optionsSheet?.dismiss()
        }

        optionsSheet?.apply {
            setContentView(view)
            show()
        }
    }
}
