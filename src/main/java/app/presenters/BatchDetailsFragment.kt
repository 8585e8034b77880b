/*
 * Shows the overview tab of one batch to tutors, students and parents: name, subjects, course,
 * code, timings, students, faculties, attendance, announcements, a scoreboard and two live-class
 * cards. The batch arrives through fragment arguments and is bound once in bindViews. It is bound
 * again whenever a batch LiveData in the view model reports success; tutor and non-tutor fetches
 * go to different LiveData and binders. A pull to refresh, rx bus events, a return from screens
 * flagged by resumeRefresh, and an OK result for request 435 all start a new fetch. Most clicks go
 * to the host through BatchDetailsListener after checks on archive state, owner status and
 * co-owner permission flags.
 */
package app.presenters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.webengage.WebEngageCentralizedEvents
import app.mvp.BaseFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.classplus.app.R.id as AppResourceIds
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import credits.CreditsWarningBinder
import v3.FragmentBatchDetailsBinding
import app.decoration.LinearSpacingDecoration
import app.dialog.ImageConfirmDialog
import app.payload.BatchCodeChangedEvent
import app.payload.BatchRefreshEvent
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.batch.LiveClassBuyDialog
import java.util.ArrayList
import java.util.Calendar

/**
 * The host context must implement BatchDetailsListener. Create instances through newTutorInstance
 * or newStudentInstance so that bindViews finds the batch, the user type and the role-specific
 * extra in its arguments.
 */
class BatchDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentBatchDetailsBinding
    /**
     * Current batch. It is replaced on every bindBatch, and its batchCode is the key for every
     * fetch, so a null batch makes every fetch pass a null code.
     */
    private var batch: BatchList? = null
    /**
     * Last non-null currentStudentsCount that bindBatch saw. Zero blocks go-live for non-students
     * and makes the primary button read add students instead of mark attendance.
     */
    private var studentCount = 0
    /**
     * Read from arguments only for tutors, and setCoownerSettings can replace it. Its yes-flags
     * give batch edit, attendance and student-management rights to users who fail the owner check.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Read from arguments only for non-tutors. bindBatchDetails shows it only when userType is
     * STUDENT.
     */
    private var timings: ArrayList<Timing>? = null
    private var resumeRefresh = false

    /**
     * TUTOR selects fetchBatchDetails and the tutor LiveData. Any other value, null included,
     * selects fetchStudentBatchDetails.
     */
    private var userType: AppConstants.UserType? = null

    private lateinit var viewModel: BatchDetailViewModel

    /**
     * Set in onAttach and cleared in onDestroy. Most calls use ?. and are skipped once it is null.
     * onEditBatch, onEditTiming and onAttendanceOrUnarchive treat a null listener like an archived
     * batch.
     */
    private var listener: BatchDetailsListener? = null
    /**
     * First announcement kept by showAnnouncements. The attachment click opens it, and does
     * nothing until one has been bound.
     */
    private var noticeItem: NoticeHistoryItem? = null
    /**
     * Bus subscription made in subscribeRxEvents and released in onDestroy.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Throws at attach time when the host lacks BatchDetailsListener, so every later listener call
     * can assume the host's contract until onDestroy clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BatchDetailsListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBatchDetailsBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection has to run before the ViewModelProvider call, because the injected presenter
        // is the factory that builds BatchDetailViewModel.
        injectAndSetRoot(view)
        viewModel = ViewModelProvider(this, presenter)[BatchDetailViewModel::class.java]
        return view
    }

    /**
     * Disposing first stops bus events from calling refreshBatch on a destroyed fragment. The
     * listener is then dropped so the host is no longer referenced.
     */
    override fun onDestroy() {
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        listener = null
        super.onDestroy()
    }

    /**
     * resumeRefresh is set before leaving for a live class, edit, start or timings screen, so the batch is
     * fetched once on return and the flag is cleared so later resumes do not fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRefresh) {
            refreshBatch()
            resumeRefresh = false
        }
    }

    /**
     * When a message exists, it is bound into the tvCreditsWarning view inside the live card;
     * otherwise the warning row is hidden. Only bindLiveCard calls this, so the zoom card never
     * shows a credits warning.
     */
    private fun showCreditsWarning(message: CreditsExhaustedMessage?) {
        if (message != null) {
            CreditsWarningBinder.bind(
                binding.llLiveStream.llGoLive.findViewById<TextView>(AppResourceIds.tvCreditsWarning),
                message,
                requireContext()
            )
        } else {
            hideCreditsWarning()
        }
    }

    /**
     * A null summary hides both the title and the card. When a summary has no scoreboardCard, the
     * title and container are made visible, and the inner views keep whatever they showed before.
     */
    private fun showScoreboard(scoreboardSummary: ScoreBoardSummary?) {
        if (scoreboardSummary != null) {
            binding.tvScoreboardTitle.visibility = View.VISIBLE
            binding.layoutScoreboard.llMain.visibility = View.VISIBLE
            binding.tvScoreboardTitle.text = scoreboardSummary.title
            scoreboardSummary.scoreboardCard?.let { scoreboard ->
                ViewUtils.loadImage(
                    binding.layoutScoreboard.ivRank, scoreboard.info?.icon,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank)
                )
                binding.layoutScoreboard.textRank.text = scoreboard.info?.subHeading
                binding.layoutScoreboard.tvRank.text = scoreboard.info?.heading

                ViewUtils.loadImage(
                    binding.layoutScoreboard.ivPoints, scoreboard.info2?.icon,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut)
                )
                binding.layoutScoreboard.tvPoints.text = scoreboard.info2?.subHeading
                binding.layoutScoreboard.tvPoints.text = scoreboard.info2?.heading

                ViewUtils.loadBackground(binding.layoutScoreboard.rlBackgroundImage, scoreboard.backgroundUrl)

                binding.layoutScoreboard.tvScoreboard.text = scoreboard.cta?.text
                // The third argument is the fallback color handed to ViewUtils.setTextColor
                // alongside the server-sent CTA color.
                ViewUtils.setTextColor(binding.layoutScoreboard.tvScoreboard, scoreboard.cta?.textColor, "#009AE0")
                // The deeplink is read on each tap, so a CTA without a deeplink gives a click that
                // does nothing.
                binding.layoutScoreboard.tvScoreboard.setOnClickListener {
                    scoreboard.cta?.deeplink?.let { deeplink ->
                        DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                    }
                }

                // The footer row is shown with its two icons, text and deeplink click only when a
                // footer is present; otherwise the whole row is hidden.
                if (scoreboard.footer != null) {
                    binding.layoutScoreboard.rlWinPoints.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        binding.layoutScoreboard.ivBottomPoints, scoreboard.footer?.leftIcon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_win_points)
                    )
                    ViewUtils.loadImage(
                        binding.layoutScoreboard.ivNext, scoreboard.footer?.rightIcon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black)
                    )
                    binding.layoutScoreboard.tvWinPoints.text = scoreboard.footer?.text
                    ViewUtils.setTextColor(binding.layoutScoreboard.tvWinPoints, scoreboard.footer?.textColor, "#000000")
                    binding.layoutScoreboard.rlWinPoints.setOnClickListener {
                        scoreboard.footer?.deeplink?.let { deeplink ->
                            DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                        }
                    }
                } else {
                    binding.layoutScoreboard.rlWinPoints.visibility = View.GONE
                }
            }
        } else {
            binding.tvScoreboardTitle.visibility = View.GONE
            binding.layoutScoreboard.llMain.visibility = View.GONE
        }
    }

    /**
     * Binder for non-tutor fetch results. It hands the batch to the view model and refreshes only
     * the announcements, both live cards and the scoreboard. this.batch, studentCount, timings,
     * attendance, students and faculties keep their earlier values.
     */
    private fun bindUpdatedBatch(batch: BatchList) {
        viewModel.setBatchList(batch)
        showAnnouncements(batch.announcements)
        bindLiveCard(batch.liveCard)
        bindZoomLiveCard(batch.zoomLiveCard)
        showScoreboard(batch.scoreboardSummary)
    }

    /**
     * A credits-exhausted prompt takes priority. The deeplink is opened through openDeeplink only
     * when no prompt is attached, and nothing happens when neither exists.
     */
    private fun handleCta(cta: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsExhaustedPrompt(cta, creditsExhaustedMessage)
        } else {
            cta.deeplink?.let {
                openDeeplink(it)
            }
        }
    }

    /**
     * Shows at most three avatars in list order. For example, two students make ivStudent1 and
     * ivStudent2 visible and hide ivStudent3. studentCount is used only by formatStudentNames to
     * build the names line. A null or empty list hides the whole row.
     */
    private fun showStudents(students: ArrayList<StudentBaseModel>?, studentCount: Int) {
        if (students != null && students.size > 0) {
            binding.llStudents.visibility = View.VISIBLE
            binding.tvStudentNames.text = viewModel.formatStudentNames(students, studentCount)
            val student1 = students[0]
            ViewUtils.loadProfileImage(binding.ivStudent1, student1.imageUrl, student1.name)
            binding.ivStudent1.visibility = View.VISIBLE
            if (students.size >= 2) {
                val student2 = students[1]
                ViewUtils.loadProfileImage(binding.ivStudent2, student2.imageUrl, student2.name)
                binding.ivStudent2.visibility = View.VISIBLE
                if (students.size >= 3) {
                    val student3 = students[2]
                    ViewUtils.loadProfileImage(binding.ivStudent3, student3.imageUrl, student3.name)
                    binding.ivStudent3.visibility = View.VISIBLE
                } else {
                    binding.ivStudent3.visibility = View.GONE
                }
            } else {
                binding.ivStudent2.visibility = View.GONE
                binding.ivStudent3.visibility = View.GONE
            }
        } else {
            binding.llStudents.visibility = View.GONE
        }
    }

    /**
     * The order matters here: arguments are read before bindBatchDetails and bindBatch use batch,
     * userType and timings, and the observers are registered only after the first bind from
     * arguments.
     */
    override fun bindViews(view: View) {
        // Students and parents never get the batch edit icon or the edit-timings link.
        if (viewModel.isStudent() || viewModel.isParent()) {
            binding.ivEditBatch.visibility = View.GONE
            binding.tvEditTimings.visibility = View.GONE
        }
        // Timings scroll horizontally with a 16dp gap set by LinearSpacingDecoration.
        binding.rvTimings.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTimings.addItemDecoration(
            LinearSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.ayp_16dp).toInt(),
                0,
            )
        )
        // Both values must be read before bindBatchDetails runs, since it branches on userType and
        // renders batch.
        batch = requireArguments().getParcelable(PARAM_BATCH_DETAILS)
        userType = requireArguments().getSerializable(PARAM_USER_TYPE) as AppConstants.UserType?
        if (userType == AppConstants.UserType.TUTOR) {
            coownerSettings = requireArguments().getParcelable(PARAM_COOWNER_SETTINGS)
        } else {
            timings = requireArguments().getSerializable(PARAM_TIMINGS) as ArrayList<Timing>?
            hideLiveViews()
        }
        bindBatchDetails()
        // isProgressShowing returns true when the spinner is not refreshing, so a fetch runs only
        // while the layout reports that it is refreshing. The fetch for the user's role then
        // reports through its LiveData.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isProgressShowing()) {
                if (userType == AppConstants.UserType.TUTOR) {
                    viewModel.fetchBatchDetails(batch?.batchCode)
                } else {
                    viewModel.fetchStudentBatchDetails(batch?.batchCode)
                }
            }
        }

        // The host is told the fragment is ready only after the arguments are read and the details
        // are bound.
        listener?.onFragmentReady()
        updateShareIcon()
        // This second bind covers the full batch from the arguments: timings, attendance, live
        // cards, counts and join requests. It also runs bindBatchDetails again.
        bindBatch(batch)
        subscribeRxEvents()
        binding.tvMarkAttendance.setOnClickListener { onAttendanceOrUnarchive() }
        binding.btnPrimaryAction.setOnClickListener { onAttendanceOrUnarchive() }
        binding.layoutAnnouncement.attachmentStatusLayout.setOnClickListener { onAttachmentClick() }
        binding.ivEditBatch.setOnClickListener {
            // The analytics event is sent before onEditBatch checks rights, so it is recorded even
            // when the edit is refused.
            WebEngageCentralizedEvents.fireWebEngageEvent(
                "batch_details_edit_icon_click", buildAnalyticsParams(), requireContext()
            )
            onEditBatch()
        }
        binding.tvEditTimings.setOnClickListener { onEditTiming() }
        binding.ivEditTimings.setOnClickListener { onEditTiming() }
        binding.llAddFaculty.setOnClickListener { onAddFacultyClick() }
        binding.llAddStudents.setOnClickListener { addStudents() }
        binding.tvViewTimings.setOnClickListener { openEditTimings() }
        binding.ivShare.setOnClickListener { shareOnWhatsApp() }
        binding.llOwner.setOnClickListener { onOwnerClick() }
        observeViewModel()
        // Offline mode swaps the timings labels to class wording and shows the offline badge. The
        // course row and add faculty are also hidden by the offline checks elsewhere.
        if (viewModel.isOfflineMode()) {
            binding.tvEditTimings.setText(R.string.edit_class_timings)
            binding.tvTimingsLabel.setText(R.string.offline_class)
        } else {
            binding.tvEditTimings.setText(R.string.edit_batch_timings)
            binding.tvTimingsLabel.setText(R.string.batch_timings)
        }
        binding.tvOfflineLabel.visibility = booleanToVisibilityOrGone(viewModel.isOfflineMode())
    }

    @SuppressLint("Range")
    private fun bindZoomLiveCard(cardData: BatchList.LiveCard?) {

        // Built on every bind and shared by both click handlers below. Confirming asks the host to
        // open add students, and isShowing prevents a second copy from opening on repeated taps.
        val dialog = ImageConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(dialogRequest: Int) {
                    listener?.openAddStudents()
                }

                override fun onCancelled(dialogRequest: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true
        )

        if (cardData != null) {
            binding.llZoomLiveStream.llGoLive.visibility = View.VISIBLE
            if (isNonEmptyString(cardData.imageUrl)) {
                binding.llZoomLiveStream.ivGoLive.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    binding.llZoomLiveStream.ivGoLive,
                    cardData.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding.llZoomLiveStream.ivGoLive.visibility = View.GONE
            }
            // Any of text1, text2 or scheduledTime takes priority over text. Students see
            // formatLiveText of all three. Other roles see only text1, or an empty string, while
            // tutors get text2 separately in tvSubText.
            if (cardData.text1 != null || cardData.text2 != null || cardData.scheduledTime != null) {
                binding.llZoomLiveStream.tvLiveText.visibility = View.VISIBLE
                if (viewModel.isStudent()) {
                    binding.llZoomLiveStream.tvLiveText.text =
                        formatLiveText(cardData.text1, cardData.scheduledTime, cardData.text2)
                } else {
                    binding.llZoomLiveStream.tvLiveText.text = cardData.text1 ?: ""
                }
            } else if (cardData.text != null) {
                binding.llZoomLiveStream.tvLiveText.visibility = View.VISIBLE
                binding.llZoomLiveStream.tvLiveText.text = cardData.text
            } else {
                binding.llZoomLiveStream.tvLiveText.visibility = View.GONE
            }

            // This visibility is replaced further down by the canEdit, canDelete or canStartnew
            // rule, which is the one that stays.
            if (isYesInteger(cardData.canEdit)) {
                binding.llZoomLiveStream.ivOptions.visibility = View.VISIBLE
            } else {
                binding.llZoomLiveStream.ivOptions.visibility = View.GONE
            }

            if (isNonEmptyString(cardData.text2) && viewModel.isTutor()) {
                binding.llZoomLiveStream.tvSubText.visibility = View.VISIBLE
                binding.llZoomLiveStream.tvSubText.text = cardData.text2
            } else {
                binding.llZoomLiveStream.tvSubText.visibility = View.GONE
            }

            // The CTA text is shown only when it is non-empty, but the click handler is attached
            // whenever a CTA exists. A missing CTA hides the button.
            cardData.cta?.let { cta ->
                if (isNonEmptyString(cta.text)) {
                    binding.llZoomLiveStream.tvCta.visibility = View.VISIBLE
                    binding.llZoomLiveStream.tvCta.text = cta.text
                }
                binding.llZoomLiveStream.tvCta.setOnClickListener {
                    // Only tutor taps are sent to analytics, and the event fires before the
                    // student-count gate.
                    if (viewModel.isTutor()) {
                        WebEngageCentralizedEvents.fireWebEngageEvent(
                            "batch_details_zoom_go_live_click", buildAnalyticsParams(), requireContext()
                        )
                    }
                    // For every non-student role, zero students blocks the action. With
                    // student-management rights, the add-students dialog opens; without them, an
                    // error is shown. Students skip this gate.
                    if (!viewModel.isStudent() && studentCount <= 0) {
                        if (hasStudentManagementPermission()) {
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        } else {
                            showError(getString(R.string.please_add_student_to_batch_frist))
                        }
                        return@setOnClickListener
                    }
                    // resumeRefresh is set before leaving so that onResume fetches the batch again
                    // when the user comes back.
                    cardData.cta?.deeplink?.let { deeplink ->
                        resumeRefresh = true
                        DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                    }
                }
            } ?: run {
                binding.llZoomLiveStream.tvCta.visibility = View.GONE
            }

            // A tap on the card itself uses the same gate and deeplink without analytics. When
            // rights are missing, it passes faculty_access_error to setSelectedTab instead of
            // showing an error.
            binding.llZoomLiveStream.llGoLive.setOnClickListener {
                if (!viewModel.isStudent() && studentCount <= 0) {
                    if (hasStudentManagementPermission()) {
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    } else {
                        setSelectedTab(R.string.faculty_access_error)
                    }
                    return@setOnClickListener
                }
                cardData.cta?.deeplink?.let { deeplink ->
                    resumeRefresh = true
                    DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                }
            }

            // Both epochs give a time-only range, for example "10:00 - 11:00" in
            // DateTimeUtils.timeFormat. Exactly one epoch gives that date and time through
            // formatEmblemDates. Otherwise the plain text is shown, and with no text the label is
            // hidden. The icon falls back to a clock drawable.
            cardData.emblem?.let { emblem ->
                binding.llZoomLiveStream.tvEmblem.visibility = View.VISIBLE
                if (emblem.startDateEpoch != null && emblem.endDateEpoch != null) {
                    binding.llZoomLiveStream.tvEmblem.text =
                        formatDateRange(emblem.startDateEpoch, emblem.endDateEpoch, DateTimeUtils.timeFormat)
                } else if (emblem.startDateEpoch != null || emblem.endDateEpoch != null) {
                    binding.llZoomLiveStream.tvEmblem.text = formatEmblemDates(emblem.startDateEpoch, emblem.endDateEpoch)
                } else if (emblem.text != null) {
                    binding.llZoomLiveStream.tvEmblem.text = emblem.text
                } else {
                    binding.llZoomLiveStream.tvEmblem.visibility = View.GONE
                }
                if (isNonEmptyString(emblem.iconUrl)) {
                    binding.llZoomLiveStream.ivEmblem.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        binding.llZoomLiveStream.ivEmblem,
                        emblem.iconUrl,
                        R.drawable.ic_clock_time_colorsecondarytext
                    )
                } else {
                    binding.llZoomLiveStream.ivEmblem.visibility = View.GONE
                }
            } ?: run {
                binding.llZoomLiveStream.tvEmblem.visibility = View.GONE
                binding.llZoomLiveStream.ivEmblem.visibility = View.GONE
            }

            // The second emblem shows only with non-empty text. White is the fallback text color
            // given to setTextColor, and bgColor tints the row background.
            cardData.emblem2?.let { emblem2 ->
                if (isNonEmptyString(emblem2.text)) {
                    binding.llZoomLiveStream.llEmblem2.visibility = View.VISIBLE
                    binding.llZoomLiveStream.tvEmblem2.text = emblem2.text
                    ViewUtils.setTextColor(binding.llZoomLiveStream.tvEmblem2, emblem2.color, "#FFFFFF")
                    // Color.parseColor throws on a color string it cannot read. The exception is
                    // logged, and the text already set stays visible with the old background tint.
                    try {
                        ViewUtils.setDrawableColor(
                            binding.llZoomLiveStream.llEmblem2.background,
                            Color.parseColor(emblem2.bgColor)
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                } else {
                    binding.llZoomLiveStream.llEmblem2.visibility = View.GONE
                }
            } ?: run {
                binding.llZoomLiveStream.llEmblem2.visibility = View.GONE
            }

            // The emblem row is hidden only when canEdit is not a yes and no second emblem exists.
            if (!isYesInteger(cardData.canEdit) && cardData.emblem2 == null) {
                binding.llZoomLiveStream.llEmblemRow.visibility = View.GONE
            } else {
                binding.llZoomLiveStream.llEmblemRow.visibility = View.VISIBLE
            }

            // Any one of edit, delete or start-new rights shows the options icon. The bottom sheet
            // then shows only the options that are allowed.
            if (isYesInteger(cardData.canEdit) || isYesInteger(cardData.canDelete) || isYesInteger(cardData.canStartnew)) {
                binding.llZoomLiveStream.ivOptions.visibility = View.VISIBLE
            } else {
                binding.llZoomLiveStream.ivOptions.visibility = View.GONE
            }
            binding.llZoomLiveStream.ivOptions.setOnClickListener {
                showLiveBottomSheet(cardData)
            }
        } else {
            binding.llZoomLiveStream.llGoLive.visibility = View.GONE
        }
    }

    @SuppressLint("Range")
    private fun bindLiveCard(cardData: BatchList.LiveCard?) {
        val dialog = ImageConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(dialogRequest: Int) {
                    listener?.openAddStudents()
                }

                override fun onCancelled(dialogRequest: Int) {}
            },
            true, getString(R.string.cancel_caps), true
        )

        if (cardData != null) {
            binding.llLiveStream.llGoLive.visibility = View.VISIBLE
            if (isNonEmptyString(cardData.imageUrl)) {
                binding.llLiveStream.ivGoLive.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    binding.llLiveStream.ivGoLive,
                    cardData.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding.llLiveStream.ivGoLive.visibility = View.GONE
            }
            if (cardData.text1 != null || cardData.text2 != null || cardData.scheduledTime != null) {
                binding.llLiveStream.tvLiveText.visibility = View.VISIBLE
                if (viewModel.isStudent()) {
                    binding.llLiveStream.tvLiveText.text =
                        formatLiveText(cardData.text1, cardData.scheduledTime, cardData.text2)
                } else {
                    binding.llLiveStream.tvLiveText.text = cardData.text1 ?: ""
                }
            } else if (cardData.text != null) {
                binding.llLiveStream.tvLiveText.visibility = View.VISIBLE
                binding.llLiveStream.tvLiveText.text = cardData.text
            } else {
                binding.llLiveStream.tvLiveText.visibility = View.GONE
            }
            // The credits warning is refreshed on every bind, so it is hidden again once the
            // message disappears.
            showCreditsWarning(cardData.creditsExhaustedMessage)
            if (isYesInteger(cardData.canEdit)) {
                binding.llLiveStream.ivOptions.visibility = View.VISIBLE
            } else {
                binding.llLiveStream.ivOptions.visibility = View.GONE
            }
            if (isNonEmptyString(cardData.text2) && viewModel.isTutor()) {
                binding.llLiveStream.tvSubText.visibility = View.VISIBLE
                binding.llLiveStream.tvSubText.text = cardData.text2
            } else {
                binding.llLiveStream.tvSubText.visibility = View.GONE
            }
            cardData.cta?.also { cta ->
                if (isNonEmptyString(cta.text)) {
                    binding.llLiveStream.tvCta.visibility = View.VISIBLE
                    binding.llLiveStream.tvCta.text = cta.text
                    // Only CTAs for this screen get the countdown. paramOne is read as epoch
                    // milliseconds and compared with now.
                    if (cta.deeplink?.screen == "AGORA_SCHEDULED") {
                        try {
                            // If the paramList JSON cannot be parsed, or anything else here
                            // throws, the exception is logged and no timer is posted.
                            val deepLink = Gson().fromJson(cta.deeplink?.paramList, ParamList::class.java)
                            val sda = Calendar.getInstance().timeInMillis
                            val endDate = cta.deeplink?.paramOne?.toLongOrNull()
                            val long = endDate?.minus(sda)
                            long?.let {
                                // Trace: paramOne 90,000 ms ahead of now gives delay 90000. A time
                                // already passed gives a negative gap, which becomes 1 ms so the
                                // switch happens at once. A non-numeric paramOne gives null and no
                                // timer.
                                val delay = if (it < 0) 1L else it
                                // Switches the CTA to its live state once the scheduled start time is reached
                                Handler().postDelayed({
                                    binding.llLiveStream.tvCta.visibility = View.VISIBLE
                                    binding.llLiveStream.tvLiveText.visibility = View.VISIBLE
                                    // Roles that are neither student nor tutor see both views made
                                    // visible with their texts unchanged.
                                    when {
                                        viewModel.isStudent() -> {
                                            binding.llLiveStream.tvCta.setText(R.string.join_now_caps)
                                            binding.llLiveStream.tvLiveText.setText(R.string.click_on_join_now)
                                        }
                                        viewModel.isTutor() -> {
                                            binding.llLiveStream.tvCta.setText(R.string.go_live_caps)
                                            binding.llLiveStream.tvLiveText.setText(R.string.click_on_go_live)
                                        }
                                    }
                                }, delay)
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
                binding.llLiveStream.tvCta.setOnClickListener {
                    if (viewModel.isTutor()) {
                        WebEngageCentralizedEvents.fireWebEngageEvent(
                            "batch_details_go_live_click", buildAnalyticsParams(), requireContext()
                        )
                    }
                    // This is the same zero-student gate as on the zoom card. It runs before any
                    // live-class logic.
                    if (!viewModel.isStudent() && studentCount <= 0) {
                        if (hasStudentManagementPermission()) {
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        } else {
                            showError(getString(R.string.please_add_student_to_batch_frist))
                        }
                        return@setOnClickListener
                    }
                    // When the version is not 1, the card's eligibility decides. An eligible card
                    // copies a yes isExistingSession into the deeplink's paramThree and then calls
                    // handleCta, but only when the deeplink exists; an ineligible card opens the
                    // buy sheet. Version 1 goes straight to handleCta.
                    if (viewModel.getDataManager().getLiveClassVersion() != 1) {
                        if (cardData.isLiveClassEligible == 1) {
                            cardData.cta?.deeplink?.apply {
                                if (isYesInteger(cardData.cta.isExistingSession)) {
                                    paramThree = cardData.cta.isExistingSession.toString()
                                }
                                handleCta(cardData.cta, cardData.creditsExhaustedMessage)
                            }
                        } else {
                            LiveClassBuyDialog.showBuyBottomSheet(cardData, requireContext(), layoutInflater)
                        }
                    } else {
                        handleCta(cta, cardData.creditsExhaustedMessage)
                    }
                }
            } ?: run { binding.llLiveStream.tvCta.visibility = View.GONE }

            cardData.emblem?.let { emblem ->
                binding.llLiveStream.tvEmblem.visibility = View.VISIBLE
                if (emblem.startDateEpoch != null && emblem.endDateEpoch != null) {
                    binding.llLiveStream.tvEmblem.text =
                        formatDateRange(emblem.startDateEpoch, emblem.endDateEpoch, DateTimeUtils.timeFormat)
                } else if (emblem.startDateEpoch != null || emblem.endDateEpoch != null) {
                    binding.llLiveStream.tvEmblem.text = formatEmblemDates(emblem.startDateEpoch, emblem.endDateEpoch)
                } else if (emblem.text != null) {
                    binding.llLiveStream.tvEmblem.text = emblem.text
                } else {
                    binding.llLiveStream.tvEmblem.visibility = View.GONE
                }
                if (isNonEmptyString(emblem.iconUrl)) {
                    binding.llLiveStream.ivEmblem.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        binding.llLiveStream.ivEmblem,
                        emblem.iconUrl,
                        R.drawable.ic_clock_time_colorsecondarytext
                    )
                } else {
                    binding.llLiveStream.ivEmblem.visibility = View.GONE
                }
            } ?: run {
                binding.llLiveStream.tvEmblem.visibility = View.GONE
                binding.llLiveStream.ivEmblem.visibility = View.GONE
            }
            cardData.emblem2?.let { emblem2 ->
                if (isNonEmptyString(emblem2.text)) {
                    binding.llLiveStream.llEmblem2.visibility = View.VISIBLE
                    binding.llLiveStream.tvEmblem2.text = emblem2.text
                    ViewUtils.setTextColor(binding.llLiveStream.tvEmblem2, emblem2.color, "#FFFFFF")
                    try {
                        ViewUtils.setDrawableColor(
                            binding.llLiveStream.llEmblem2.background,
                            Color.parseColor(emblem2.bgColor)
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                } else {
                    binding.llLiveStream.llEmblem2.visibility = View.GONE
                }
            } ?: run { binding.llLiveStream.llEmblem2.visibility = View.GONE }

            if (!isYesInteger(cardData.canEdit) && cardData.emblem2 == null) {
                binding.llLiveStream.llEmblemRow.visibility = View.GONE
            } else {
                binding.llLiveStream.llEmblemRow.visibility = View.VISIBLE
            }

            if (isYesInteger(cardData.canEdit) || isYesInteger(cardData.canDelete) || isYesInteger(cardData.canStartnew)) {
                binding.llLiveStream.ivOptions.visibility = View.VISIBLE
            } else {
                binding.llLiveStream.ivOptions.visibility = View.GONE
            }
            binding.llLiveStream.ivOptions.setOnClickListener {
                showLiveBottomSheet(cardData)
            }
        } else {
            binding.llLiveStream.llGoLive.visibility = View.GONE
        }
    }

    /**
     * Joins the times with " - ". For example, only dateFrom gives one time with no dash, only
     * dateTo gives " - 11:00", and neither gives an empty string.
     */
    private fun formatDateRange(dateFrom: Long?, dateTo: Long?, timeFormat: String?): String {
        var time = ""
        dateFrom?.let {
            time += DateTimeUtils.formatMillisWith(it, timeFormat)
        }
        dateTo?.let {
            time += " - " + DateTimeUtils.formatMillisWith(it, timeFormat)
        }
        return time
    }

    /**
     * Each present epoch is formatted as date plus time through the comma_separated_full_date_time
     * string. A missing start leaves the result beginning with " - ".
     */
    private fun formatEmblemDates(dateFrom: Long?, dateTo: Long?): String {
        var time = ""
        dateFrom?.let {
            time += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(it, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(it, DateTimeUtils.timeFormat)
            )
        }
        dateTo?.let {
            time += " - " + String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(
                    it,
                    DateTimeUtils.dateFormat
                ),
                DateTimeUtils.formatMillisWith(
                    it,
                    DateTimeUtils.timeFormat
                )
            )
        }
        return time
    }

    /**
     * Trace: text "Live at", gap set and time "Join" give "Live at" followed directly by the
     * formatted date and time, then " Join". Each null part is simply left out, and all three null
     * give an empty string.
     */
    private fun formatLiveText(text: String?, gap: Long?, time: String?): String {
        var time2 = ""
        text?.let {
            time2 += text
        }
        gap?.let {
            time2 += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(it, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(it, DateTimeUtils.timeFormat)
            )
        }
        time?.let {
            time2 += " " + time
        }
        return time2
    }

    /**
     * Dependency injection fills the presenter and other fields. parentView is then set to the
     * inflated root, so the root must be a ViewGroup or the cast throws.
     */
    private fun injectAndSetRoot(view: View) {
        buildActivityComponent().inject(this)
        parentView = view as ViewGroup
    }

    /**
     * Batch id and name are added only when a batch exists. The tutor id is added only for tutors,
     * so the map can be empty.
     */
    private fun buildAnalyticsParams(): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        batch?.let {
            param["batch_id"] = it.batchId
            param["batch_name"] = it.name
        }

        if (viewModel.isTutor()) {
            param["tutor_id"] = viewModel.getDataManager().getTutorId()
        }
        return param
    }

    /**
     * Marks the screen for a refetch on return before any navigation. Both version branches copy
     * the batch name into paramSeven first, so the built intent or handler carries it.
     */
    private fun openDeeplink(deepLink: DeeplinkModel) {
        resumeRefresh = true
        if (viewModel.getDataManager().getLiveClassVersion() == 1) {
            // A missing paramList counts as one with no stack type, so it takes the fallback below.
            val paramList = Gson().fromJson(deepLink.paramList, ParamList::class.java) ?: ParamList()
            deepLink.paramSeven = batch?.name

            when (deepLink.screen) {
                "MM_LIVE_NEW" -> {
                    if (paramList.stackType == "agora") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else if (paramList.stackType == "hms") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else {
                        DeeplinkNavigator.handleDeeplink(requireContext(), deepLink)
                    }
                }

                "MM_NEW_SCHEDULED" -> {
                    if (paramList.stackType == "agora") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else if (paramList.stackType == "hms") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else {
                        DeeplinkNavigator.handleDeeplink(requireContext(), deepLink)
                    }
                }

                "MM_SCHEDULED" -> {
                    if (paramList.stackType == "agora") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else if (paramList.stackType == "hms") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else {
                        DeeplinkNavigator.handleDeeplink(requireContext(), deepLink)
                    }
                }

                "MM_LIVE" -> {
                    if (paramList.stackType == "agora") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    } else if (paramList.stackType == "hms") {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
                    }
                }
            }
        } else {
            deepLink.paramSeven = batch?.name
            // In the non-version-1 path, only these two screens start the built intent with the
            // batch name; every other screen goes to handleDeeplink.
            if (deepLink.screen == "AGORA_NEW" || deepLink.screen == "AGORA_LIVE") {
                val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deepLink)
                startActivity(intent?.putExtra("PARAM_BATCH_NAME", batch?.name))
            } else {
                DeeplinkNavigator.handleDeeplink(requireContext(), deepLink)
            }
        }
    }

    /**
     * The owner check by batch owner id passes first. Otherwise the co-owner attendance flag
     * decides, and with no batch only the flag can grant the right.
     */
    private fun hasAttendancePermission(): Boolean {
        return (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } ?: false)
                || isYesInteger(coownerSettings?.attendancePermission)
    }

    /**
     * Follows the same pattern as the attendance check but uses the student-management flag. It
     * gates add students and the zero-student go-live dialog.
     */
    private fun hasStudentManagementPermission(): Boolean {
        return (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } ?: false)
                || isYesInteger(coownerSettings?.studentManagementPermission)
    }

    /**
     * Non-tutors never see attendance, faculty, student, join-request or share views.
     */
    private fun hideLiveViews() {
        binding.llAttendance.visibility = View.GONE
        binding.llFacultySection.visibility = View.GONE
        binding.llStudentSection.visibility = View.GONE
        binding.llJoinRequestSection.visibility = View.GONE
        binding.ivShare.visibility = View.GONE
    }

    private fun hideCreditsWarning() {
        binding.llLiveStream.llCreditsWarning.visibility = View.GONE
    }

    /**
     * All five observers share the same spinner contract: LOADING disables touch and shows the
     * spinner, while ERROR and SUCCESS undo both. They observe with the fragment as lifecycle
     * owner.
     */
    private fun observeViewModel() {
        // Tutor fetch results rebind everything through bindBatch.
        viewModel.getBatchDetailsLiveData().observe(this, Observer {
            when (it?.status) {
                ResourceStatus.LOADING -> showEmptyState()
                ResourceStatus.ERROR -> refreshData()
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    it?.data?.let { it1 ->
                        bindBatch(it1)
                    }
                }

                else -> {}
            }
        })

        // Non-tutor fetch results go through bindUpdatedBatch, which refreshes only the dynamic
        // cards.
        viewModel.getStudentBatchDetailsLiveData().observe(this, Observer {
            when (it?.status) {
                ResourceStatus.LOADING -> showEmptyState()
                ResourceStatus.ERROR -> refreshData()
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    it?.data?.let { it1 ->
                        bindUpdatedBatch(it1)
                    }
                }

                else -> {}
            }
        })

        // A successful session delete shows the delete_success title and starts a fresh fetch so
        // the live card loses the session.
        viewModel.getSessionLiveData().observe(this, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> showEmptyState()
                ResourceStatus.ERROR -> refreshData()
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    setNavigationTitle(R.string.delete_success)
                    refreshBatch()
                }

                else -> {}
            }
        })

        viewModel.getStudyMaterialDeleteLiveData().observe(this, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> showEmptyState()
                ResourceStatus.ERROR -> refreshData()
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    setNavigationTitle(R.string.delete_success)
                    refreshBatch()
                }

                else -> {}
            }
        })


        // The returned flag decides the title: a yes means archived, anything else unarchived.
        // Both then refetch, and bindBatch reports the new isArchive to the host.
        viewModel.getArchiveBatchesLiveData().observe(this, Observer {
            when (it?.status) {
                ResourceStatus.LOADING -> showEmptyState()
                ResourceStatus.ERROR -> refreshData()
                ResourceStatus.SUCCESS -> {
                    refreshData()
                    it?.data?.let { flag ->
                        if (isYesInteger(flag)) {
                            setNavigationTitle(R.string.batch_archived)
                        } else {
                            setNavigationTitle(R.string.batch_unarchived)
                        }
                    }
                    refreshBatch()
                }

                else -> {}
            }
        })
    }

    /**
     * Builds a three-option sheet whose rows follow the card's canEdit, canDelete and canStartnew
     * flags. Version 1 edit and delete use the sessionId parsed from the CTA deeplink. Other
     * versions use the card's liveSessionId and isAgora.
     */
    private fun showLiveBottomSheet(cardData: BatchList.LiveCard) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val layoutInflater = requireActivity().layoutInflater
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

        val tvEdit = bottomSheetView.findViewById<TextView>(R.id.tv_option_1)
        val tvDelete = bottomSheetView.findViewById<TextView>(R.id.tv_option_2)
        val tvStartNew = bottomSheetView.findViewById<TextView>(R.id.tv_option_3)
        val tvCancel = bottomSheetView.findViewById<TextView>(R.id.tv_cancel)

        tvEdit.setText(R.string.edit_live_class)
        tvDelete.setText(R.string.delete_live_class)
        tvStartNew.setText(R.string.start_new_live_class)

        tvEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        tvDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
        tvStartNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_live_bottom_sheet, 0, 0, 0)

        // A hidden row can't be tapped, so each flag also decides which actions are reachable.
        tvEdit.visibility = booleanToVisibilityOrGone(isYesInteger(cardData.canEdit))
        tvDelete.visibility = booleanToVisibilityOrGone(isYesInteger(cardData.canDelete))
        tvStartNew.visibility = booleanToVisibilityOrGone(isYesInteger(cardData.canStartnew))

        val gson = Gson()
        // This deeplink is parsed when the sheet opens, even when only the version-2 paths use
        // liveSessionId. A null result skips the version-1 edit and delete calls.
        val deeplink = gson.fromJson(cardData.cta.deeplink?.paramList, ParamList::class.java)
        // Edit sets resumeRefresh so that the edited session shows after returning. Version 1 also
        // passes the raw paramList string to the edit screen.
        tvEdit.setOnClickListener {
            bottomSheetDialog.dismiss()
            resumeRefresh = true
            if (viewModel.getDataManager().getLiveClassVersion() == 1) {
                deeplink?.let {
                    startActivity(
                        AgoraLiveClassesActivity.createEditSessionIntent(
                            requireContext(),
                            it.sessionId,
                            cardData.cta.deeplink?.paramList.toString()
                        )
                    )
                }
            } else {
                startActivity(
                    AgoraLiveClassesActivity.createEditAgoraSessionIntent(
                        requireContext(),
                        cardData.liveSessionId.toString(),
                        cardData.isAgora,
                        cardData.creditsExhaustedMessage
                    )
                )
            }
        }


        // Delete needs a second confirmation, shown with request code 3. Only confirming calls the
        // view model, and cancelling does nothing.
        tvDelete.setOnClickListener {
            bottomSheetDialog.dismiss()

            ImageConfirmDialog(
                requireContext(),
                3,
                R.drawable.ic_delete_dialog,
                getString(R.string.remove_confirmation),
                getString(R.string.cancel_this_live_session_msg),
                getString(R.string.yes_remove),
                object : ImageConfirmDialog.DialogListener {
                    override fun onConfirmed(dialogRequest: Int) {
                        if (viewModel.getDataManager().getLiveClassVersion() == 1) {
                            deeplink?.let { viewModel.deleteSession(it) }
                        } else {
                            viewModel.deleteAgoraSession(cardData.liveSessionId, cardData.isAgora)
                        }
                    }

                    override fun onCancelled(dialogRequest: Int) {}
                },
                true,
                getString(R.string.cancel_caps),
                true
            ).show()
        }


        // Start-new opens the session screen for the BATCH entity type with the batch id and
        // isAgora. A null batch turns into the text "null" through toString.
        tvStartNew.setOnClickListener {
            bottomSheetDialog.dismiss()
            resumeRefresh = true
            startActivity(
                AgoraLiveClassesActivity.createStartSessionIntent(
                    requireContext(),
                    AppConstants.EntityType.BATCH.value.toString(),
                    batch?.batchId.toString(),
                    cardData.isAgora,
                ).putExtra("PARAM_BATCH_NAME", batch?.name)
            )
        }
        tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * Owner status is checked again here, even though onAddFacultyClick only offers the sheet to
     * owners. true opens the co-owner form, false the contacts picker.
     */
    private fun showAddCoownerOptions(isAddFaculty: Boolean) {
        if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true) {
            if (isAddFaculty) {
                openCoownerDetails(null, true)
            } else {
                openAddStudentFromContacts()
            }
        } else {
            showMessage3(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /**
     * The dialog appears only when the prompt has a title. It has no cancel button. Confirming
     * sets resumeRefresh and starts the deeplink screen with the credits message and batch name as
     * extras.
     */
    private fun showCreditsExhaustedPrompt(cta: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        cta.creditsExhaustedPrompt?.also { warningPrompt ->

            warningPrompt.title?.let {
                ImageConfirmDialog(
                    requireContext(),
                    0,
                    R.drawable.ic_live_session_warning,
                    it,
                    warningPrompt.message ?: "",
                    warningPrompt.buttonText ?: "",
                    object : ImageConfirmDialog.DialogListener {
                        override fun onConfirmed(dialogRequest: Int) {
                            resumeRefresh = true
                            cta.deeplink?.let { deeplink ->
                                startActivity(
                                    DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                                        ?.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage)
                                        ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                                )
                            }
                        }

                        override fun onCancelled(dialogRequest: Int) {}
                    },
                    false,
                    "",
                    true
                ).show()
            }
        }
    }

    /**
     * Runs only for hosts that allow editing and aren't archived. Analytics failures are logged
     * and don't stop the action. Lacking student-management rights gives the faculty access
     * message instead.
     */
    private fun addStudents() {
        listener?.let { l ->
            if (l.canEditBatch() && !l.isArchived()) {
                try {
                    val param = HashMap<String, Any>()
                    batch?.let {
                        param["batch_id"] = it.batchId
                        param["batch_name"] = it.name.toString()
                        param["No. of students in batch"] = it.currentStudentsCount
                    }
                    param["tutor_id"] = viewModel.getDataManager().getTutorId()
                    param["screen_name"] = "overview_tab"
                    WebEngageCentralizedEvents.fireWebEngageEvent(
                        "batch_add_students_click",
                        param,
                        requireContext()
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                if (hasStudentManagementPermission()) {
                    l.openAddStudents()
                } else {
                    setSelectedTab(R.string.faculty_access_error)
                }
            }
        }
    }

    /**
     * Started with request code 435, so an OK result makes onActivityResult refetch the batch.
     */
    private fun openAddStudentFromContacts() {
        val intent = Intent(context, AddStudentFromContactsActivity::class.java).apply {
            putExtra("PARAM_BATCH_CODE", batch?.batchCode)
            putExtra("PARAM_ADD_FACULTY", true)
            putExtra("PARAM_BATCH_ID", batch?.batchId)
        }
        startActivityForResult(intent, 435)
    }

    /**
     * True means the swipe layout is not refreshing. refreshBatch sets refreshing first, which
     * makes this false and lets its fetch run.
     */
    override fun isProgressShowing() = !binding.swipeRefreshLayout.isRefreshing

    /**
     * Archived or host-less screens get the archive message. The owner or a co-owner with the
     * batch edit flag gets requestBatchUpdate with code 12311, and anyone else gets the faculty
     * access message.
     */
    private fun onEditBatch() {
        listener.let { l ->
            if (l == null || l.isArchived()) {
                setSelectedTab(R.string.archive_batch)
            } else if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true
                || (coownerSettings != null && isYesInteger(coownerSettings!!.batchEditPermission))
            ) {
                l.requestBatchUpdate(12311, false)
            } else {
                setSelectedTab(R.string.faculty_access_error)
            }
        }
    }

    /**
     * isAdd true sends type 78 with only the batch. Otherwise type 79 is sent with the given
     * co-owner. Both use request code 435, so an OK result refetches.
     */
    private fun openCoownerDetails(coowner: BatchOwner?, isAdd: Boolean) {
        val intent = Intent(context, CownerDetailsActivity::class.java)
        intent.putExtra(PARAM_BATCH_DETAILS, batch)
        if (isAdd) {
            intent.putExtra(PARAM_COWNER_TYPE, 78)
        } else {
            intent.putExtra(PARAM_COWNER_TYPE, 79)
            intent.putExtra(PARAM_COWNER_DETAILS, coowner)
        }
        startActivityForResult(intent, 435)
    }

    /**
     * Touch stays disabled until refreshData re-enables it on ERROR or SUCCESS.
     */
    override fun showEmptyState() {
        disableTouch()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Checks run in order: archived or no host gives the archive message, and non-tutors open the
     * timings screen without marking a refetch. Tutors then send analytics. With subjects they
     * open edit timings, with resumeRefresh set. Without subjects and without rights they get the
     * access message; otherwise they are asked to fill in batch details.
     */
    private fun onEditTiming() {
        listener.let { l ->
            if (l == null || l.isArchived()) {
                setSelectedTab(R.string.archive_batch)
                return
            }
            if (!viewModel.isTutor()) {
                l.openEditTimings()
                return
            }
            try {
                val param = HashMap<String, Any>()
                batch?.let {
                    param["batch_id"] = it.batchId
                    param["batch_name"] = it.name
                    param["batch_subject"] = it.subjects.toString()
                }
                param["tutor_id"] = viewModel.getDataManager().getTutorId()

                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "batch_details_edit_timing_icon_click",
                    param,
                    requireContext()
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            batch?.subjects?.let {
                if (it.size > 0) {
                    resumeRefresh = true
                    listener?.openEditTimings()
                    return
                }
            }

            if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } != true
                && !(coownerSettings != null && isYesInteger(coownerSettings!!.batchEditPermission))
            ) {
                setSelectedTab(R.string.faculty_access_error)
                return
            }

            ImageConfirmDialog(requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.missing_info),
                getString(R.string.we_require_few_details),
                getString(R.string.add_batch_details),
                object : ImageConfirmDialog.DialogListener {
                    override fun onConfirmed(dialogRequest: Int) {
                        // Confirming sends the host request code 1231190 rather than the 12311
                        // used by onEditBatch.
                        listener?.requestBatchUpdate(1231190, false)
                    }

                    override fun onCancelled(dialogRequest: Int) {}
                },
                true,
                getString(R.string.cancel_caps),
                true
            ).show()

        }
    }

    private fun openEditTimings() {
        listener?.openEditTimings()
    }

    /**
     * Archived batches dim the edit controls to half opacity and offer unarchive. Active ones get
     * full opacity and a primary action chosen by studentCount, so studentCount must be updated
     * before this runs.
     */
    private fun updateArchiveUi() {
        val isArchived = listener?.isArchived() == true
        if (isArchived) {
            binding.llArchived.visibility = View.VISIBLE
            binding.btnPrimaryAction.setText(R.string.unarchive_batch)
            binding.ivEditBatch.alpha = 0.5f
            binding.tvEditTimings.alpha = 0.5f
            binding.llAddFaculty.alpha = 0.5f
            binding.llAddStudents.alpha = 0.5f
        } else {
            binding.llArchived.visibility = View.GONE
            binding.ivEditBatch.alpha = 1f
            binding.tvEditTimings.alpha = 1f
            binding.llAddFaculty.alpha = 1f
            binding.llAddStudents.alpha = 1f
            if (studentCount > 0) {
                binding.btnPrimaryAction.setText(R.string.mark_attendance)
            } else {
                binding.btnPrimaryAction.setText(R.string.add_students)
            }
        }
    }

    /**
     * Archived batches: the owner confirms and calls fetchArchiveBatches with NO then YES. The
     * archive observer then refetches. Non-owners see a message. Active batches need canEditBatch,
     * then open attendance when students exist or add students when none do, each behind its
     * permission check.
     */
    private fun onAttendanceOrUnarchive() {
        listener.let { l ->
            if (l == null || l.isArchived()) {
                if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true) {
                    ImageConfirmDialog(requireContext(),
                        4,
                        R.drawable.ic_unarchive_dialog,
                        getString(R.string.unarchive_confirmation),
                        getString(R.string.you_are_about_to_unarchive),
                        getString(R.string.yes_unarchive),
                        object : ImageConfirmDialog.DialogListener {
                            override fun onConfirmed(dialogRequest: Int) {
                                viewModel.fetchArchiveBatches(
                                    batch?.batchCode, AppConstants.YesNoFlag.NO.value, AppConstants.YesNoFlag.YES.value
                                )
                            }

                            override fun onCancelled(dialogRequest: Int) {
                            }
                        },
                        true,
                        getString(R.string.cancel_caps),
                        true
                    ).show()

                } else {
                    showMessage3(getString(R.string.ask_onwer_to_unarchive))
                }
                return
            }
            if (l.canEditBatch()) {
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "batch_details_mark_attendance_click",
                    buildAnalyticsParams(),
                    requireContext()
                )
                if (studentCount > 0) {
                    if (hasAttendancePermission()) {
                        l.openAttendance()
                    } else {
                        setSelectedTab(R.string.faculty_access_error)
                    }
                } else {
                    if (hasStudentManagementPermission()) {
                        l.openAddStudents()
                    } else {
                        setSelectedTab(R.string.faculty_access_error)
                    }
                }
            }
        }
    }

    /**
     * The org-level generic-share flag picks the icon here and the share route in shareOnWhatsApp,
     * so the two stay matched.
     */
    private fun updateShareIcon() {
        if (isYesInteger(viewModel.getOrganizationDetails()?.isGenericShare)) {
            binding.ivShare.setImageResource(R.drawable.ic_share_with_bg)
        } else {
            binding.ivShare.setImageResource(R.drawable.ic_whatsapp_share)
        }
    }

    /**
     * Only a denial for a request code other than 1 shows the storage message. A denial of the
     * attachment request, which uses code 1, shows nothing.
     */
    override fun onPermissionRequestFinished(requestCode: Int, isPermissionGranted: Boolean) {
        if (requestCode != 1 && !isPermissionGranted) {
            setSelectedTab(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * Tutors need canEditBatch to open the owner list, while other roles always can.
     */
    private fun onOwnerClick() {
        if (viewModel.isTutor()) {
            listener?.let {
                if (it.canEditBatch()) {
                    it.openOwnerList()
                }
            }
        } else {
            listener?.openOwnerList()
        }
    }

    /**
     * Needs canEditBatch. With storage permission, the kept announcement is opened, and with none
     * kept, the tap does nothing. Without permission, it asks for the array the view model builds,
     * using request code 1.
     */
    private fun onAttachmentClick() {
        if (listener?.canEditBatch() == true) {
            if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                noticeItem?.let { item ->
                    listener?.openNoticeAttachment(item)
                }
            } else {
                val permissions = viewModel.checkPermissionsArray("android.permission.WRITE_EXTERNAL_STORAGE")
                askPermissions(1, *permissions)
            }
        }
    }

    /**
     * A code change is written into the batch before refreshing, so the fetch uses the new code.
     * Any other event type is ignored.
     */
    private fun subscribeRxEvents() {
        subscription = (requireActivity().applicationContext as ClassplusApplication).getRxBus().toObservable()
            .subscribe { o ->
                if (o is BatchCodeChangedEvent) {
                    batch?.batchCode = o.batchCode
                    refreshBatch()
                }
                if (o is BatchRefreshEvent) {
                    refreshBatch()
                }
            }
    }

    /**
     * Showing the spinner first makes isProgressShowing false, so the fetch for the role always
     * runs.
     */
    private fun refreshBatch() {
        binding.swipeRefreshLayout.isRefreshing = true
        if (!isProgressShowing()) {
            if (userType == AppConstants.UserType.TUTOR) {
                viewModel.fetchBatchDetails(batch?.batchCode)
            } else {
                viewModel.fetchStudentBatchDetails(batch?.batchCode)
            }
        }
    }

    /**
     * Replaces the co-owner flags that later permission checks read. Views already bound aren't
     * redrawn.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    /**
     * Undoes showEmptyState: touch comes back and the spinner stops.
     */
    override fun refreshData() {
        enableTouch()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The analytics event fires before the check, so a tap with no share message is still recorded
     * but shares nothing.
     */
    private fun shareOnWhatsApp() {
        WebEngageCentralizedEvents.fireWebEngageEvent(
            "batch_details_whatsapp_share",
            buildAnalyticsParams(),
            requireContext()
        )
        if (isNonEmptyString(batch?.shareMessage)) {
            if (isYesInteger(viewModel.getOrganizationDetails()?.isGenericShare)) {
                PriceFormatter.getInstance().shareText(requireContext(), batch?.shareMessage)
            } else {
                PriceFormatter.getInstance().shareViaWhatsApp(batch?.shareMessage, requireContext())
            }
        }
    }

    /**
     * Shows up to three faculty avatars and always updates the count, showing 0 with the
     * no-faculties view when the list is null or empty. Add faculty is shown only outside offline
     * mode.
     */
    private fun showFaculties(faculties: ArrayList<BatchOwner>?, studentCount: Int) {
        if (faculties != null && faculties.size > 0) {
            binding.llFaculties.visibility = View.VISIBLE
            binding.llNoFaculties.visibility = View.GONE
            binding.tvFacultyNames.text = viewModel.formatFacultyNames(faculties, faculties.size)
            binding.tvFacultiesCount.text = getString(R.string.faculties_and_size, faculties.size)
            val faculty1 = faculties[0]
            ViewUtils.loadProfileImage(binding.ivFaculty1, faculty1.imageUrl, faculty1.name)
            binding.ivFaculty1.visibility = View.VISIBLE
            if (faculties.size >= 2 && faculties[1] != null) {
                val faculty2 = faculties[1]
                ViewUtils.loadProfileImage(binding.ivFaculty2, faculty2.imageUrl, faculty2.name)
                binding.ivFaculty2.visibility = View.VISIBLE
                if (faculties.size >= 3) {
                    val faculty3 = faculties[2]
                    ViewUtils.loadProfileImage(binding.ivFaculty3, faculty3.imageUrl, faculty3.name)
                    binding.ivFaculty3.visibility = View.VISIBLE
                } else {
                    binding.ivFaculty3.visibility = View.GONE
                }
            } else {
                binding.ivFaculty2.visibility = View.GONE
                binding.ivFaculty3.visibility = View.GONE
            }
        } else {
            binding.llFaculties.visibility = View.GONE
            binding.tvFacultiesCount.text = getString(R.string.faculties_and_size, 0)
            binding.llNoFaculties.visibility = View.VISIBLE
        }
        binding.llFaculties.setOnClickListener { listener?.openFacultyList() }
        binding.llAddFaculty.visibility = booleanToVisibilityOrGone(!viewModel.isOfflineMode())
    }

    /**
     * A non-empty list fills the adapter and sends the days built by the view model to the host.
     * Tutors get the edit icon, others the view link. An empty list installs an empty adapter to
     * clear old rows, and students and parents see the empty-details view.
     */
    private fun showTimings(timings: ArrayList<Timing>?) {
        if (timings != null && timings.size > 0) {
            binding.llDetails.visibility = View.VISIBLE
            binding.llEmptyDetails.visibility = View.GONE
            val adapter = BatchTimingAdapter(requireContext(), timings, 0, false)
            binding.rvTimings.adapter = adapter
            listener?.showTimingsList(viewModel.buildDaysList(timings), false)
            if (!viewModel.isTutor()) {
                binding.tvViewTimings.visibility = View.VISIBLE
                binding.ivEditTimings.visibility = View.GONE
            } else {
                binding.tvViewTimings.visibility = View.GONE
                binding.ivEditTimings.visibility = View.VISIBLE
            }
        } else {
            binding.ivEditTimings.visibility = View.GONE
            if (viewModel.isStudent() || viewModel.isParent()) {
                binding.llDetails.visibility = View.GONE
                binding.llEmptyDetails.visibility = View.VISIBLE
            }
            binding.tvViewTimings.visibility = View.GONE
            val adapter = BatchTimingAdapter(requireContext(), ArrayList(), 0, false)
            binding.rvTimings.adapter = adapter
        }
    }

    /**
     * Only editable, non-archived batches react, and only owners get the two-way sheet. Both
     * options go through showAddCoownerOptions.
     */
    private fun onAddFacultyClick() {
        listener?.let { l ->
            if (l.canEditBatch() && !l.isArchived()) {
                if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true) {
                    val bottomSheetDialog = BottomSheetDialog(requireContext())
                    val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
                    val tvOptionHeader = bottomSheetView.findViewById<TextView>(R.id.tv_option_header)
                    val tvOption1 = bottomSheetView.findViewById<TextView>(R.id.tv_option_1)
                    val tvOption2 = bottomSheetView.findViewById<TextView>(R.id.tv_option_2)
                    val tvCancel = bottomSheetView.findViewById<TextView>(R.id.tv_cancel)

                    tvOptionHeader.text = getString(R.string.add_new_faculty)
                    tvOption1.setText(R.string.add_manually)
                    tvOption2.text = getString(R.string.add_from_contacts)

                    tvOption1.visibility = View.VISIBLE
                    tvOption2.visibility = View.VISIBLE
                    tvOptionHeader.visibility = View.VISIBLE

                    tvOption1.setOnClickListener {
                        bottomSheetDialog.dismiss()
                        showAddCoownerOptions(true)
                    }
                    tvOption2.setOnClickListener {
                        bottomSheetDialog.dismiss()
                        showAddCoownerOptions(false)
                    }
                    tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }

                    bottomSheetDialog.setContentView(bottomSheetView)
                    bottomSheetDialog.show()

                } else {
                    showMessage3(getString(R.string.this_activity_can_performed_by_owner))
                }
            }
        }
    }

    /**
     * Tutors never see announcements. For others, only the first item is shown, limited to 2 lines
     * with an attachment container when it has attachments. An empty list shows the
     * no-announcements view and keeps the previous noticeItem.
     */
    private fun showAnnouncements(announcements: ArrayList<NoticeHistoryItem>?) {
        if (viewModel.isTutor()) {
            binding.llAnnouncements.visibility = View.GONE
            return
        }

        binding.llAnnouncements.visibility = View.VISIBLE
        if (announcements != null && announcements.size > 0) {
            noticeItem = announcements[0]
            binding.layoutAnnouncement.announcementText.maxLines = 2
            binding.layoutAnnouncement.announcementText.text = noticeItem?.description
            noticeItem?.also { item -> binding.layoutAnnouncement.announcementDetails.text = viewModel.formatAnnouncement(item) }

            if (noticeItem?.attachments != null && noticeItem?.attachments!!.size > 0) {
                binding.layoutAnnouncement.imageContainer.visibility = View.VISIBLE
            } else {
                binding.layoutAnnouncement.imageContainer.visibility = View.GONE
            }
            binding.llLatestAnnouncement.visibility = View.VISIBLE
            binding.llNoAnnouncements.visibility = View.GONE
        } else {
            binding.llLatestAnnouncement.visibility = View.GONE
            binding.llNoAnnouncements.visibility = View.VISIBLE
        }
    }

    private fun setBatch(batch: BatchList?) {
        this.batch = batch
    }

    /** The batch as the overview last loaded it (the host hands its owner to the other tabs). */
    fun getBatch(): BatchList? = batch

    /**
     * Binds the static text from the current batch field and not from a parameter, so setBatch
     * must run first when rebinding. Empty subjects or course become tappable add prompts for
     * tutors and are hidden for others.
     */
    private fun bindBatchDetails() {
        binding.llSubjects.visibility = View.VISIBLE
        binding.llCourse.visibility = booleanToVisibilityOrGone(!viewModel.isOfflineMode())

        binding.tvBatchName.text = batch?.name?.trim { it <= ' ' }
        if (batch?.subjects != null && batch!!.subjects!!.size > 0) {
            // The list's toString loses its brackets; for example, [Maths, Physics] becomes
            // "Maths, Physics".
            binding.tvSubjects.text =
                (batch?.subjects?.toString())?.replace("[", "")?.replace("]", "")?.trim { it <= ' ' }
            binding.llDetails.visibility = View.VISIBLE
            binding.llEmptyDetails.visibility = View.GONE
            binding.tvSubjects.setTextColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.black))
        } else {
            if (viewModel.isTutor()) {
                binding.tvSubjects.setText(R.string.add_subjects)
                binding.tvSubjects.setTextColor(ContextCompat.getColor(requireContext(), R.color.progress_front))
                binding.llDetails.visibility = View.VISIBLE
                binding.llEmptyDetails.visibility = View.GONE
            } else {
                binding.llSubjects.visibility = View.GONE
                binding.llDetails.visibility = View.GONE
                binding.llEmptyDetails.visibility = View.VISIBLE
            }
        }

        if (isNonEmptyString(batch?.courseName)) {
            binding.tvCourse.text = batch?.courseName
            binding.tvCourse.setTextColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.black))
        } else {
            if (viewModel.isTutor()) {
                binding.tvCourse.setText(R.string.add_course)
                binding.tvCourse.setTextColor(ContextCompat.getColor(requireContext(), R.color.progress_front))
            } else {
                binding.llCourse.visibility = View.GONE
            }
        }
        binding.tvBatchCode.text = batch?.batchCode
        // createdDate is expected in the ISO pattern with milliseconds and a literal Z, and is
        // shown in the app's dateFormat.
        binding.tvCreatedDate.text = DateTimeUtils.convertDateFormat(
            batch?.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat
        )
        // For students, this runs after bindBatch's own showTimings call, so the timings from the
        // arguments are the ones left on screen.
        if (userType == AppConstants.UserType.STUDENT) {
            showTimings(timings)
        }

        // Course and subject taps act only for tutors when the field is empty. They log the event
        // and go through onEditBatch's rights checks.
        binding.tvCourse.setOnClickListener {
            if (viewModel.isTutor() && batch?.courseName.isNullOrEmpty()) {
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "batch_details_add_course", buildAnalyticsParams(), requireContext()
                )
                onEditBatch()
            }
        }
        binding.tvSubjects.setOnClickListener {
            if (viewModel.isTutor() && (batch?.subjects == null || batch?.subjects?.size == 0)) {
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "batch_details_add_subject", buildAnalyticsParams(), requireContext()
                )
                onEditBatch()
            }
        }
    }

    /**
     * The tutor fetch always runs, while the student fetch is skipped when the batch code is null.
     * Touch is then disabled until the observer's LOADING or later state changes it.
     */
    override fun onPauseFragment() {
        if (userType == AppConstants.UserType.TUTOR) {
            viewModel.fetchBatchDetails(batch?.batchCode)
        } else {
            batch?.batchCode?.let {
                viewModel.fetchStudentBatchDetails(it)
            }
        }
        setTouchDisabled(true)
    }

    /**
     * The full bind: it stores the batch, then binds timings, archive state, attendance, details,
     * both live cards and announcements. Students, faculties and studentCount follow only when
     * currentStudentsCount is non-null. Archive UI, counts, join requests and share come after
     * that.
     */
    private fun bindBatch(cachedBatch: BatchList?) {
        viewModel.setBatchList(cachedBatch)
        setBatch(cachedBatch)
        showTimings(cachedBatch?.timings)
        // The host learns the archive state here; updateArchiveUi and the click checks read it
        // back through isArchived.
        listener?.setArchived(cachedBatch?.isArchive == 1)
        // Any present or absent count means attendance exists, so the action reads update instead
        // of mark.
        if (cachedBatch != null && (cachedBatch.presentStudents > 0 || cachedBatch.absentStudents > 0)) {
            binding.tvAttendance.text = viewModel.formatAttendance(cachedBatch.presentStudents, cachedBatch.absentStudents)
            binding.tvMarkAttendance.setText(R.string.update)
        } else {
            binding.tvAttendance.setText(R.string.no_attendance_marked)
            binding.tvMarkAttendance.setText(R.string.mark)
        }
        if (viewModel.isAddFacultyHidden()) {
            binding.llAddFaculty.visibility = View.GONE
        }
        bindBatchDetails()
        bindLiveCard(cachedBatch?.liveCard)
        bindZoomLiveCard(cachedBatch?.zoomLiveCard)
        showAnnouncements(cachedBatch?.announcements)
        // studentCount is set here, before updateArchiveUi reads it to choose the primary button
        // text.
        if (cachedBatch != null && cachedBatch.currentStudentsCount != null) {
            showStudents(cachedBatch.students, cachedBatch.currentStudentsCount!!)
            showFaculties(cachedBatch.faculties, cachedBatch.currentStudentsCount!!)
            studentCount = cachedBatch.currentStudentsCount!!
        }
        updateArchiveUi()
        binding.tvStudentsCount.text = getString(R.string.students_count, cachedBatch?.currentStudentsCount)
        // Join requests appear only for a positive count. Tapping them asks the host to show
        // requests, and tapping the student row asks it to hide them.
        if (cachedBatch?.requestedStudentsCount != null && cachedBatch.requestedStudentsCount!! > 0) {
            binding.llJoinRequests.visibility = View.VISIBLE
            binding.tvJoinRequests.text = getString(R.string.x_join_requests, cachedBatch.requestedStudentsCount)
            binding.tvJoinRequests.setOnClickListener { listener?.setRequestsVisible(true) }
        } else {
            binding.llJoinRequests.visibility = View.GONE
        }
        binding.llStudents.setOnClickListener { listener?.setRequestsVisible(false) }
        // Share is shown only to tutors, on non-archived batches, with a non-empty share message.
        if (isYesInteger(batch?.isArchive)) {
            binding.ivShare.visibility = View.GONE
        } else {
            if (viewModel.isTutor() && isNonEmptyString(batch?.shareMessage)) {
                binding.ivShare.visibility = View.VISIBLE
            } else {
                binding.ivShare.visibility = View.GONE
            }
        }
    }

    /**
     * Both the contacts picker and the co-owner screen use request code 435. An OK result runs the
     * tutor fetch whatever the user type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 435 && resultCode == Activity.RESULT_OK) {
            viewModel.fetchBatchDetails(batch?.batchCode)
        }
    }

    companion object {
        private const val PARAM_BATCH_DETAILS = "param_batch_details"
        private const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        private const val PARAM_COWNER_DETAILS = "param_cowner_details"
        private const val PARAM_COWNER_TYPE = "param_cowner_type"
        private const val PARAM_USER_TYPE = "param_user_type"
        private const val PARAM_TIMINGS = "param_timings"

        /**
         * The tutor variant carries co-owner settings and no timings. bindViews reads the settings
         * only for TUTOR.
         */
        fun newTutorInstance(batch: BatchList?, coownerSettings: BatchCoownerSettings?): BatchDetailsFragment =
            BatchDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_BATCH_DETAILS, batch)
                    putParcelable(PARAM_COOWNER_SETTINGS, coownerSettings)
                    putSerializable(PARAM_USER_TYPE, AppConstants.UserType.TUTOR)
                }
            }

        /**
         * The student variant carries timings and no co-owner settings, and bindViews hides the
         * tutor-only sections for it.
         */
        fun newStudentInstance(batch: BatchList?, timings: ArrayList<Timing>?): BatchDetailsFragment =
            BatchDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_BATCH_DETAILS, batch)
                    putSerializable(PARAM_TIMINGS, timings)
                    putSerializable(PARAM_USER_TYPE, AppConstants.UserType.STUDENT)
                }
            }

        /**
         * The class's simple name, for use as a fragment tag.
         */
        fun getTag(): String = BatchDetailsFragment::class.java.simpleName
    }

    /**
     * Contract the host activity must implement, enforced in onAttach. Archive state and edit
     * rights live in the host, and the fragment reads them before most actions.
     */
    interface BatchDetailsListener {
        fun openFacultyList()
        fun openOwnerList()
        fun requestBatchUpdate(requestCode: Int, isRequested: Boolean)
        fun showTimingsList(days: ArrayList<Day>?, isResumed: Boolean)
        fun openEditTimings()
        fun openAddStudents()
        fun openAttendance()
        fun setArchived(isArchived: Boolean)
        fun isArchived(): Boolean
        fun canEditBatch(): Boolean
        fun setRequestsVisible(visible: Boolean)
        fun openNoticeAttachment(item: NoticeHistoryItem)
        fun onFragmentReady()
    }
}
