/*
 * Renders a list of ContentBaseModel items (folders, videos, documents, tests and two kinds of
 * live video) in a RecyclerView and reports taps on them to a ContentListener. getItemViewType
 * turns each item's type into a layout resource id. onCreateViewHolder maps that id back to a
 * holder class, and onBindViewHolder sends the item to the bind method that uses the same type
 * test. For video and live items, the bind methods first merge any state the optional
 * OfflineDownloadManager reports into model.status, then choose the download icon or spinner from
 * it. The holders look up the item in contentList by adapter position at click time. openContent
 * starts PDF or zip downloads, and the shared downloadInProgress flag allows one zip download at a
 * time.
 */
package app.content.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.extensions.makeVisible
import app.extensions.setGone
import app.util.AttachmentFiles
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.Label
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.videostore.batchdetail.FileDownloadWorker
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.FileUtils
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.exoplayer2.offline.Download

/**
 * Keeps the contentList reference it is given and changes that same list in addContent and
 * clearContent, so the caller's list changes too. hideLockIndicator hides the lock icon on video,
 * document and test rows. hideAttemptsRemaining stops test rows from being switched to show
 * remaining attempts or the re-attempt view. mode is only stored and returned by getMode.
 */
class ContentAdapter(
    private var contentList: ArrayList<ContentBaseModel>,
    val contentListener: ContentListener,
    private val hideLockIndicator: Boolean = false,
    private val hideAttemptsRemaining: Boolean = false,
    private val mode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOfflineManager is called. While it is null, the bind methods skip the download
     * lookup and use whatever model.status already holds, so a stored download shows no progress
     * or done state until a manager is set and the rows are bound again.
     */
    private var offlineManager: OfflineDownloadManager? = null
    /**
     * Set from the parent in every onCreateViewHolder call. RecyclerView creates a holder before
     * it binds one, so it is non-null by the first bind. bindVideo, bindLiveVideo and
     * bindCourseLiveVideo pass it to StringUtils.formatDuration and ViewUtils.getColorHex.
     */
    private var context: Context? = null
    /**
     * Shared by every row. downloadZip sets it before starting a worker, and only the WorkInfo
     * observer clears it, once the work reaches a finished state. Until then, a zip download from
     * any row is refused with a toast.
     */
    private var downloadInProgress: Boolean = false

    /**
     * Only stores the reference and does not rebind anything. Rows already on screen pick up the
     * manager's states only on their next bind.
     */
    fun setOfflineManager(offlineManager: OfflineDownloadManager?) {
        this.offlineManager = offlineManager
    }

    fun getMode() = mode

    /**
     * Counts every item in contentList, including items whose type has no layout; those still get
     * a row through the -1 view type.
     */
    override fun getItemCount(): Int = contentList?.size ?: 0

    /**
     * Uses layout resource ids as view types, so onCreateViewHolder can inflate the value
     * directly. For example, a LIVE item whose courseLiveVideos passes isYesInteger gets
     * item_course_video_live, and one that fails gets item_video_live. Any type not listed yields
     * -1, which is not a resource id and is handled separately in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contentList?.get(position)?.type) {
            AppConstants.ContentType.FOLDER.value -> {
                R.layout.item_video_course_content_folder
            }
            AppConstants.ContentType.VIDEO.value -> {
                R.layout.item_video_course_content_video
            }
            AppConstants.ContentType.DOCUMENT.value -> {
                R.layout.item_video_course_content_doc
            }
            AppConstants.ContentType.TEST.value -> {
                R.layout.item_video_course_content_test
            }
            AppConstants.ContentType.LIVE.value -> {
                // This test must match the one in onBindViewHolder. If the two disagree,
                // bindCourseLiveVideo or bindLiveVideo casts a holder of the other class and
                // throws ClassCastException.
                if (contentList?.get(position)?.courseLiveVideos.isYesInteger()) {
                    R.layout.item_course_video_live
                } else {
                    R.layout.item_video_live
                }
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same type.
     * An item whose type matches no branch gets a FolderViewHolder from the -1 view type and is
     * not bound here, so its views keep their inflated or recycled content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads by position with no bounds check, so contentList must not shrink between a change
        // and the notify call that reports it.
        val model = contentList!![position]
        when (model.type) {
            AppConstants.ContentType.FOLDER.value -> {
                bindFolder(holder, model)
            }
            AppConstants.ContentType.VIDEO.value -> {
                bindVideo(holder, model)
            }
            AppConstants.ContentType.DOCUMENT.value -> {
                bindDocument(holder, model)
            }
            AppConstants.ContentType.TEST.value -> {
                bindTest(holder, model)
            }
            AppConstants.ContentType.LIVE.value -> {
                if (model.courseLiveVideos.isYesInteger()) {
                    bindCourseLiveVideo(holder, model)
                } else {
                    bindLiveVideo(holder, model)
                }
            }
        }
    }

    /**
     * A view type of -1 (unknown content type) inflates the folder layout, because -1 cannot be
     * passed to inflate. The else branch then gives it a FolderViewHolder to match that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            if (viewType == -1) R.layout.item_video_course_content_folder else viewType, parent, false
        )
        // Overwritten on every holder creation; all rows share one parent, so the value stays the
        // same.
        context = parent.context
        return when (viewType) {
            R.layout.item_video_course_content_folder -> FolderViewHolder(itemView)
            R.layout.item_video_course_content_video -> VideoViewHolder(itemView)
            R.layout.item_video_live -> LiveVideoViewHolder(itemView)
            R.layout.item_course_video_live -> CourseLiveVideoViewHolder(itemView)
            R.layout.item_video_course_content_doc -> DocumentViewHolder(itemView)
            R.layout.item_video_course_content_test -> TestViewHolder(itemView)
            else -> FolderViewHolder(itemView)
        }
    }

    /**
     * Fills a folder row: name, a global or course folder icon chosen by isGlobalCourse, a summary
     * of the folder's contents, an add/delete status tag and the tag label.
     */
    private fun bindFolder(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as FolderViewHolder
        holder.name.text = model.name
        holder.icon.setImageResource(
            if (model.isGlobalCourse.isYesInteger()) {
                R.drawable.icon_global_folder
            } else R.drawable.icon_course_folder
        )

        // With no contentFolderResourceModel, the description is made INVISIBLE rather than GONE,
        // so the row keeps the same height as rows that have a summary.
        when {
            model.contentFolderResourceModel == null -> {
                holder.description.visibility = View.INVISIBLE
            }
            else -> {
                // Builds the summary from the counts that pass isGreaterThan(0), adding ", "
                // before every part except the first. For example, videos 3, files 0 and tests 2
                // give "3" plus the videos string, then ", 2" plus the test_with_space string.
                val description = StringBuilder("")
                if (model.contentFolderResourceModel?.videos.isGreaterThan(0)) {
                    description.append(model.contentFolderResourceModel?.videos)
                    description.append(holder.itemView.context.getString(R.string.videos))
                }

                if (model.contentFolderResourceModel?.files.isGreaterThan(0)) {
                    if (description.isNotEmpty()) {
                        description.append(", ")
                        description.append(model.contentFolderResourceModel?.files)
                        description.append(holder.itemView.context.getString(R.string.files))
                    } else {
                        description.append(model.contentFolderResourceModel?.files)
                        description.append(holder.itemView.context.getString(R.string.files))
                    }
                }

                if (model.contentFolderResourceModel?.tests.isGreaterThan(0)) {
                    if (description.isNotEmpty()) {
                        description.append(", ")
                        description.append(model.contentFolderResourceModel?.tests)
                        description.append(holder.itemView.context.getString(R.string.test_with_space))
                    } else {
                        description.append(model.contentFolderResourceModel?.tests)
                        description.append(holder.itemView.context.getString(R.string.test_with_space))
                    }
                }

                // When all three counts are skipped, the builder is still empty and the
                // no_content_available string is shown instead.
                holder.description.text = if (description.isEmpty()){
                    holder.itemView.context.getString(R.string.no_content_available)
                } else {
                    description.toString()
                }

                holder.description.visibility = View.VISIBLE
            }
        }

        // actionType is compared to the ADD and DELETE status values ignoring case. The first
        // match sets both the text and its colour.
        if (!model.actionType.isNullOrEmpty()) {
            holder.status.visibility = View.VISIBLE
            when {
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.ADD.updateStatus, true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.plus_add)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.DELETE.updateStatus, true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.minus_delete)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            // Hidden when actionType is null or empty, so a recycled holder drops the previous
            // row's tag.
            holder.status.visibility = View.GONE
        }
        // The folder label comes from model.tag; the live row uses model.emblem for the same
        // views.
        bindLabel(model.tag, holder.labelLayout, holder.labelText)

    }

    /**
     * Fills a plain video row: thumbnail, title and duration, lock or play icon, status tag,
     * student lock, threshold or view/duration limits, watch progress and the offline download
     * controls with their click handlers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as VideoViewHolder
        ViewUtils.loadImage(
            holder.thumbnail,
            model.thumbnailUrl,
            R.drawable.course_placeholder
        )
        holder.title.text = model.name
        // An empty duration clears the text a recycled holder still shows.
        if (!TextUtils.isEmpty(model.duration)) {
            holder.duration.text =
                StringUtils.formatDuration(model.duration, context)
        } else {
            holder.duration.text = ""
        }
        // Shows exactly one of the lock and play icons. Setting hideLockIndicator, or any locked
        // value other than YES, shows play.
        if (hideLockIndicator || model.locked != AppConstants.YesNoFlag.YES.value) {
            holder.lockIcon.visibility = View.GONE
            holder.playIcon.visibility = View.VISIBLE
        } else {
            holder.lockIcon.visibility = View.VISIBLE
            holder.playIcon.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(model.actionType)) {
            holder.status.visibility = View.VISIBLE
            when {
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.ADD.updateStatus, true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.plus_add)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.DELETE.updateStatus, true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.minus_delete)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            holder.status.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift between
        // locked and unlocked items.
        if (model.isLockedForStudent == AppConstants.YesNoFlag.YES.value) {
            holder.studentLockIcon.visibility = View.VISIBLE
        } else {
            holder.studentLockIcon.visibility = View.INVISIBLE
        }

        // Reset the optional indicators before binding them again
        holder.viewProgress.visibility = View.GONE
        holder.viewsRemainingLayout.visibility = View.GONE
        holder.durationRemainingLayout.visibility = View.GONE
        holder.threshold.visibility = View.GONE

        // Resets the dimming a threshold row may have applied to this recycled holder.
        holder.itemView.alpha = 1f

        // A non-empty thresholdText takes over the row: the views-remaining and duration-remaining
        // indicators stay GONE from the reset above, and only the threshold text shows.
        if (!TextUtils.isEmpty(model.thresholdText)) {
            holder.threshold.visibility = View.VISIBLE
            holder.threshold.text = model.thresholdText
            if (!TextUtils.isEmpty(model.thresholdColor)) {
                try {
                    // Alpha is set before the colour is parsed, so a row with an invalid
                    // thresholdColor is still dimmed to 0.75 and keeps the text's previous colour.
                    // The parse exception is only printed.
                    holder.itemView.alpha = 0.75f
                    holder.threshold.setTextColor(Color.parseColor(model.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The views-remaining indicator needs a videoMaxCount that is neither null nor -1 and
            // a non-empty videoCountKey. The key string itself is what gets shown.
            if (model.videoMaxCount != null && model.videoMaxCount != -1 && !TextUtils.isEmpty(model.videoCountKey)) {
                holder.viewsRemainingLayout.visibility = View.VISIBLE
                holder.viewsRemaining.text = model.videoCountKey
                try {
                    holder.viewsRemaining.setTextColor(Color.parseColor(model.videoCountColor))
                } catch (e: Exception) {
                    // An unparseable or missing videoCountColor falls back to the fixed colour
                    // #E5E5E5, so the text is never left in a recycled row's colour.
                    holder.viewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }

            // Same rule as the views indicator, using videoMaxDuration (a Long, hence -1L) and
            // videoDurationKey.
            if (model.videoMaxDuration != null && model.videoMaxDuration != -1L && !TextUtils.isEmpty(
                    model.videoDurationKey
                )
            ) {
                holder.durationRemainingLayout.visibility = View.VISIBLE
                holder.durationRemaining.text = model.videoDurationKey
                try {
                    holder.durationRemaining.setTextColor(Color.parseColor(model.videoDurationColor))
                } catch (e: Exception) {
                    holder.durationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // Progress is the percentage of the duration already watched. For example, lastSeek 30000
        // with a parsed duration of 120000 gives (30000 / 120000) * 100 = 25.
        model.lastSeek?.let {
            val lastSeek = it.toLong()
            val duration = ErrorLogger.parseDurationMillis(model.duration)
            // The range needs 1 <= lastSeek < duration, so a position of 0, one at or past the
            // end, or a duration that parses to 0 leaves the bar GONE. It also means the division
            // never runs with a zero duration.
            if (lastSeek in 1 until duration) {
                holder.viewProgress.visibility = View.VISIBLE
                holder.viewProgress.progress =
                    ((lastSeek.toFloat() / duration.toFloat()) * 100).toInt()
            }
        }

        // Download controls appear only for items that are downloadable, have a non-empty url, and
        // have a JW_PLAYER or EXO_HOSTED video type. Anything else hides both the icon and the
        // spinner.
        if (model.isDownloadable != AppConstants.YesNoFlag.YES.value ||
            (model.videoType != PriceFormatter.VideoSourceType.JW_PLAYER.type && model.videoType != PriceFormatter.VideoSourceType.EXO_HOSTED.type) || TextUtils.isEmpty(
                model.url
            )
        ) {
            holder.downloadIcon.visibility = View.GONE
            holder.downloadingProgress.visibility = View.GONE
        } else {
            // The manager is keyed by the parsed url. With no manager or no stored download,
            // model.status is left as it was, and the when below uses that value.
            if (offlineManager?.getDownload(Uri.parse(model.url)) != null) {
                val downloadStatus: Int =
                    (offlineManager?.getDownload(Uri.parse(model.url)))?.state
                        ?: -1
                // A status of -200 already on the model is kept over the manager's state. Any
                // other status, or null, is replaced. For example, status -200 with a DOWNLOADING
                // download keeps -200 and falls to the else branch below.
                if (model.status == null || model.status != -200)
                    model.status = downloadStatus
                // Stopped, completed, failed and removing states always take over
                if (downloadStatus == Download.STATE_STOPPED || downloadStatus == Download.STATE_COMPLETED ||
                    downloadStatus == Download.STATE_FAILED || downloadStatus == Download.STATE_REMOVING
                )
                    model.status = downloadStatus
            }

            when {
                // Maps the status to views: queued or downloading shows the spinner and keeps the
                // icon's space with INVISIBLE; completed hides both; failed shows the red cross;
                // stopped or removing, -1, null or anything else shows the download icon.
                model.status == Download.STATE_DOWNLOADING || model.status == Download.STATE_QUEUED -> {
                    holder.downloadIcon.visibility = View.INVISIBLE
                    holder.downloadingProgress.visibility = View.VISIBLE
                }
                model.status == Download.STATE_COMPLETED -> {
                    holder.downloadIcon.visibility = View.GONE
                    holder.downloadingProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_FAILED -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadingProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_STOPPED || model.status == Download.STATE_REMOVING -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadingProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
                else -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadingProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        }

        // Tapping the spinner always reports onDownloadRequested with true.
        holder.downloadingProgress.setOnClickListener {
            contentListener.onDownloadRequested(model, true)
        }

        // Before reporting, this switches to the spinner at once unless the item already failed or
        // completed. The boolean sent is true only for a failed item. The model captured here is
        // the one from this bind, so each bind replaces the listener.
        holder.downloadIcon.setOnClickListener {
            if (model.status != Download.STATE_FAILED && model.status != Download.STATE_COMPLETED) {
                holder.downloadIcon.visibility = View.INVISIBLE
                holder.downloadingProgress.visibility = View.VISIBLE
            }
            contentListener.onDownloadRequested(
                model,
                model.status == Download.STATE_FAILED
            )
        }
    }

    /**
     * Fills a non-course live video row: thumbnail, title, optional duration, two emblem detail
     * rows, delete icon, lock overlay, emblem label, click handlers and the same download-state
     * logic as bindVideo, shown inside downloadingLayout.
     */
    private fun bindLiveVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as LiveVideoViewHolder
        ViewUtils.loadImage(
            holder.thumbnail,
            model.thumbnailUrl,
            R.drawable.course_placeholder
        )
        holder.title.text = model.name

        // Unlike bindVideo, an empty duration hides the view instead of clearing its text.
        if (!model.duration.isNullOrEmpty()) {
            holder.duration.visibility = View.VISIBLE
            holder.duration.text =
                StringUtils.formatDuration(model.duration, context)
        } else {
            holder.duration.visibility = View.GONE
        }

        // The first detail row shows only when emblem2 has non-empty text. Its icon loads from
        // emblem2.iconUrl, with ic_remove_red_eye_secondary as the drawable passed alongside, and
        // is hidden when there is no iconUrl.
        if (model.emblem2 != null) {
            if (!model.emblem2?.text.isNullOrEmpty()) {
                holder.detailsLayout1.visibility = View.VISIBLE
                holder.details1.text = model.emblem2?.text
                // subDetails and the dot separator are only made visible here, when createdAt is
                // non-null.
                if (model.createdAt != null) {
                    holder.subDetails.visibility = View.VISIBLE
                    holder.dotIcon.visibility = View.VISIBLE
                    holder.subDetails.text = model.createdAt
                }
                if (!model.emblem2?.iconUrl.isNullOrEmpty()) {
                    holder.detailsIcon1.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        holder.detailsIcon1,
                        model.emblem2?.iconUrl,
                        ContextCompat.getDrawable(
                            holder.itemView.context, R.drawable.ic_remove_red_eye_secondary
                        )
                    )

                } else {
                    holder.detailsIcon1.visibility = View.GONE
                }

            } else {
                holder.detailsLayout1.visibility = View.GONE

            }
        } else {
            holder.detailsLayout1.visibility = View.GONE

        }
        // Same rules as the emblem2 row, for emblem3 and the second detail row, without
        // sub-details.
        if (model.emblem3 != null) {
            if (!model.emblem3?.text.isNullOrEmpty()) {
                holder.detailsLayout2.visibility = View.VISIBLE
                holder.details2.text = model.emblem3?.text
                if (!model.emblem3?.iconUrl.isNullOrEmpty()) {
                    holder.detailsIcon2.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        holder.detailsIcon2,
                        model.emblem3?.iconUrl,
                        ContextCompat.getDrawable(
                            holder.itemView.context, R.drawable.ic_remove_red_eye_secondary
                        )
                    )

                } else {
                    holder.detailsIcon2.visibility = View.GONE
                }

            } else {
                holder.detailsLayout2.visibility = View.GONE

            }
        } else {
            holder.detailsLayout2.visibility = View.GONE

        }
        // Shown only when isDeletable is YES; its click handler is set below either way.
        holder.deleteIcon.visibility =
            if (model.isDeletable == AppConstants.YesNoFlag.YES.value) {
                View.VISIBLE
            } else View.GONE

        // The lock overlay is looked up by id on every bind rather than held in the holder, and is
        // shown only when locked equals the YES value.
        if (model.locked.equals(AppConstants.YesNoFlag.YES.value)) {
            holder.itemView.findViewById<ImageView>(co.classplus.app.R.id.ivLockLayer).makeVisible()
        } else holder.itemView.findViewById<ImageView>(co.classplus.app.R.id.ivLockLayer).setGone()

        bindLabel(model.emblem, holder.labelLayout, holder.label)

        // The delete icon reports onLockToggled with true for this bind's model.
        holder.deleteIcon.setOnClickListener {
            contentListener.onLockToggled(model, true)

        }
        // A row tap reports onDownloadRemoved and then onContentSelected, in that order, with the
        // model from this bind.
        holder.itemView.setOnClickListener {
            contentListener.onDownloadRemoved(model)
            contentListener.onContentSelected(model)
        }

        // When the item cannot be downloaded, the whole downloadingLayout is hidden. Otherwise it
        // is shown, and the icon or spinner inside it is chosen below.
        if (model.isDownloadable != AppConstants.YesNoFlag.YES.value ||
            (model.videoType != PriceFormatter.VideoSourceType.JW_PLAYER.type && model.videoType != PriceFormatter.VideoSourceType.EXO_HOSTED.type) || TextUtils.isEmpty(
                model.url
            )
        ) {
            holder.downloadingLayout.visibility = View.GONE
        } else {
            holder.downloadingLayout.visibility = View.VISIBLE
            if (offlineManager?.getDownload(Uri.parse(model.url)) != null) {
                val downloadStatus: Int =
                    (offlineManager?.getDownload(Uri.parse(model.url)))?.state
                        ?: -1
                if (model.status == null || model.status != -200)
                    model.status = downloadStatus
                // Stopped, completed, failed and removing states always take over
                if (downloadStatus == Download.STATE_STOPPED || downloadStatus == Download.STATE_COMPLETED ||
                    downloadStatus == Download.STATE_FAILED || downloadStatus == Download.STATE_REMOVING
                )
                    model.status = downloadStatus
            }

            when {
                // Same mapping as bindVideo, using downloadProgress as the spinner.
                model.status == Download.STATE_DOWNLOADING || model.status == Download.STATE_QUEUED -> {
                    holder.downloadIcon.visibility = View.INVISIBLE
                    holder.downloadProgress.visibility = View.VISIBLE
                }
                model.status == Download.STATE_COMPLETED -> {
                    holder.downloadIcon.visibility = View.GONE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_FAILED -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_STOPPED || model.status == Download.STATE_REMOVING -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
                else -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        }
        holder.downloadProgress.setOnClickListener {
            contentListener.onDownloadRequested(model, true)
        }

        // Unlike bindVideo, this hides the icon with GONE rather than INVISIBLE when it switches
        // to the spinner.
        holder.downloadIcon.setOnClickListener {
            if (model.status != Download.STATE_FAILED && model.status != Download.STATE_COMPLETED) {
                holder.downloadIcon.visibility = View.GONE
                holder.downloadProgress.visibility = View.VISIBLE
            }
            contentListener.onDownloadRequested(model, model.status == Download.STATE_FAILED)
        }
    }

    /**
     * Fills a course live video row: thumbnail, title, duration, faculty name, trial, date, joined
     * and enrolled emblems, the menu icon, click handlers and the same download-state logic as
     * bindLiveVideo.
     */
    private fun bindCourseLiveVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as CourseLiveVideoViewHolder
        ViewUtils.loadImage(
            holder.thumbnail,
            model.thumbnailUrl,
            R.drawable.course_placeholder
        )
        holder.title.text = model.name
        // Visibility is computed first and then used as the condition, so the duration is
        // formatted only when it will show; an empty one leaves the view GONE with its old text.
        holder.duration.visibility = model.duration.isNonEmptyString().booleanToVisibilityOrGone()
        if (holder.duration.visibility == View.VISIBLE) {
            holder.duration.text =
                StringUtils.formatDuration(model.duration, context)
        }
        holder.facultyName.text = model.createdByText

        // The trial label needs emblemTrial with non-empty text. Its text colour comes from
        // emblemTrial.color, with the white colour resource passed alongside, and its background
        // is tinted only when bgColor is non-empty.
        holder.trialLabel.visibility =
            (model.emblemTrial != null && model.emblemTrial?.text.isNonEmptyString()).booleanToVisibilityOrGone()
        if (holder.trialLabel.visibility == View.VISIBLE) {
            holder.trialLabel.text = model.emblemTrial?.text
            ViewUtils.setTextColor(
                holder.trialLabel,
                model.emblemTrial?.color,
                ViewUtils.getColorHex(context, com.otpless.R.color.white)
            )
            if (model.emblemTrial?.bgColor.isNonEmptyString()) {
                ViewUtils.setDrawableColor(
                    holder.trialLabel.background,
                    Color.parseColor(model.emblemTrial?.bgColor)
                )
            }
        }

        // Date text from emblem, coloured the same way; the extra VISIBLE assignment inside the
        // block does not change anything.
        holder.dateLive.visibility =
            (model.emblem != null && model.emblem?.text.isNonEmptyString()).booleanToVisibilityOrGone()
        if (holder.dateLive.visibility == View.VISIBLE) {
            holder.dateLive.visibility = View.VISIBLE
            holder.dateLive.text = model.emblem?.text
            ViewUtils.setTextColor(
                holder.dateLive,
                model.emblem?.color,
                ViewUtils.getColorHex(context, com.otpless.R.color.white)
            )
        }

        // The dot separator uses the same condition as joinedLive, so it shows only when the
        // joined text does.
        holder.joinedLive.visibility =
            (model.emblem2 != null && model.emblem2?.text.isNonEmptyString()).booleanToVisibilityOrGone()
        holder.dotIcon.visibility =
            (model.emblem2 != null && model.emblem2?.text.isNonEmptyString()).booleanToVisibilityOrGone()
        if (holder.joinedLive.visibility == View.VISIBLE) {
            holder.joinedLive.visibility = View.VISIBLE
            holder.joinedLive.text = model.emblem2?.text
            ViewUtils.setTextColor(
                holder.joinedLive,
                model.emblem2?.color,
                ViewUtils.getColorHex(context, com.otpless.R.color.white)
            )
        }

        // Enrolled text from emblem3, coloured the same way as the other emblems.
        holder.enrolled.visibility =
            (model.emblem3 != null && model.emblem3?.text.isNonEmptyString()).booleanToVisibilityOrGone()
        if (holder.enrolled.visibility == View.VISIBLE) {
            holder.enrolled.visibility = View.VISIBLE
            holder.enrolled.text = model.emblem3?.text
            ViewUtils.setTextColor(
                holder.enrolled,
                model.emblem3?.color,
                ViewUtils.getColorHex(context, com.otpless.R.color.white)
            )
       }

        // The menu icon is visible only when isDeletable is YES, and its tap reports
        // onContentMenu.
        holder.menuIcon.visibility =
            if (model.isDeletable == AppConstants.YesNoFlag.YES.value) {
                View.VISIBLE
            } else View.GONE

        holder.menuIcon.setOnClickListener { contentListener.onContentMenu(model) }
        // As in bindLiveVideo, a row tap reports onDownloadRemoved before onContentSelected.
        holder.itemView.setOnClickListener {
            contentListener.onDownloadRemoved(model)
            contentListener.onContentSelected(model)
        }

        // Eligibility, status merging and icon mapping here match bindLiveVideo exactly; a change
        // to one should be made in all three video bind methods.
        if (model.isDownloadable != AppConstants.YesNoFlag.YES.value ||
            (model.videoType != PriceFormatter.VideoSourceType.JW_PLAYER.type && model.videoType != PriceFormatter.VideoSourceType.EXO_HOSTED.type) || TextUtils.isEmpty(
                model.url
            )
        ) {
            holder.downloadingLayout.visibility = View.GONE
        } else {
            holder.downloadingLayout.visibility = View.VISIBLE
            if (offlineManager?.getDownload(Uri.parse(model.url)) != null) {
                val downloadStatus: Int =
                    (offlineManager?.getDownload(Uri.parse(model.url)))?.state
                        ?: -1
                if (model.status == null || model.status != -200)
                    model.status = downloadStatus
                // Stopped, completed, failed and removing states always take over
                if (downloadStatus == Download.STATE_STOPPED || downloadStatus == Download.STATE_COMPLETED ||
                    downloadStatus == Download.STATE_FAILED || downloadStatus == Download.STATE_REMOVING
                )
                    model.status = downloadStatus
            }

            when {
                model.status == Download.STATE_DOWNLOADING || model.status == Download.STATE_QUEUED -> {
                    holder.downloadIcon.visibility = View.INVISIBLE
                    holder.downloadProgress.visibility = View.VISIBLE
                }
                model.status == Download.STATE_COMPLETED -> {
                    holder.downloadIcon.visibility = View.GONE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_FAILED -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                model.status == Download.STATE_STOPPED || model.status == Download.STATE_REMOVING -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
                else -> {
                    holder.downloadIcon.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        }
        holder.downloadProgress.setOnClickListener {
            contentListener.onDownloadRequested(model, true)
        }

        holder.downloadIcon.setOnClickListener {
            if (model.status != Download.STATE_FAILED && model.status != Download.STATE_COMPLETED) {
                holder.downloadIcon.visibility = View.GONE
                holder.downloadProgress.visibility = View.VISIBLE
            }
            contentListener.onDownloadRequested(model, model.status == Download.STATE_FAILED)
        }
    }

    /**
     * Fills a document row: name, optional description, an image thumbnail or a format icon, lock
     * icon, status tag, student lock and the download button.
     */
    private fun bindDocument(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as DocumentViewHolder
        holder.name.text = model.name
        // The description is hidden for empty text and shown again for a non-empty one, since
        // holders are recycled.
        if (TextUtils.isEmpty(model.description))
            holder.description.visibility = View.GONE
        else {
            holder.description.text = model.description
            holder.description.visibility = View.VISIBLE
        }
        // Image formats load the file's own url as a centre-cropped thumbnail. Other formats show
        // the icon from FileUtils.getFileIconResource, centred inside without cropping.
        if (FileUtils.isImageFormat(model.format)) {
            holder.thumbnailView.scaleType = ImageView.ScaleType.CENTER_CROP
            ViewUtils.loadImage(
                holder.thumbnailView,
                model.url,
                R.drawable.course_placeholder
            )
        } else {
            holder.thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.thumbnailView.setImageResource(
                FileUtils.getFileIconResource(model.format)
            )
        }
        // The lock icon shows only when hideLockIndicator is off and locked is YES, the reverse of
        // the lock/play test in bindVideo.
        if (!hideLockIndicator && model.locked == AppConstants.YesNoFlag.YES.value) {
            holder.lockIcon.visibility = View.VISIBLE
        } else {
            holder.lockIcon.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(model.actionType)) {
            holder.status.visibility = View.VISIBLE
            when {
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.ADD.updateStatus,
                    true
                ) -> {
                    holder.status.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.DELETE.updateStatus,
                    true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.minus_delete)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            holder.status.visibility = View.GONE
        }

        // INVISIBLE keeps the icon's space, as in the video row.
        if (model.isLockedForStudent == AppConstants.YesNoFlag.YES.value) {
            holder.studentLockIcon.visibility = View.VISIBLE
        } else {
            holder.studentLockIcon.visibility = View.INVISIBLE
        }

        // Called last so the download button's listener captures this bind's model.
        holder.bindDownloadButton(model)
    }

    /**
     * Fills a test row: lock icon, name, attempt counts and re-attempt option, marks, status tag,
     * student lock and the subjective or regular test icon.
     */
    private fun bindTest(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as TestViewHolder
        if (!hideLockIndicator && model.locked == AppConstants.YesNoFlag.YES.value) {
            holder.lockIcon.visibility = View.VISIBLE
        } else {
            holder.lockIcon.visibility = View.GONE
        }

        holder.name.text = model.name

        // A totalAttempts of -1 hides the remaining count. Without a score it shows the
        // unlimited_attempts text and no re-attempt; with a score it hides that text and offers
        // re-attempt.
        if (model.totalAttempts == -1 /* Unlimited attempts */) {
            holder.remainingAttempts.visibility = View.GONE

            /* Total attempts display */
            if (model.scoredMarks == null) {
                holder.totalAttempts.text =
                    holder.itemView.context?.getString(R.string.unlimited_attempts)
                holder.totalAttempts.visibility = View.VISIBLE
                holder.reAttempt.visibility = View.GONE
            } else {
                holder.totalAttempts.visibility = View.GONE
                holder.reAttempt.visibility = View.VISIBLE
            }
        } else {
            // A remaining count below the total means at least one attempt was used. For example,
            // total 3 and remaining 1 shows the x_attempts_remaining plural for 1. Remaining 3
            // hides the count.
            if (model.numberOfAttemptsRemaining < model.totalAttempts) {
                if (!hideAttemptsRemaining) {
                    holder.remainingAttempts.visibility = View.VISIBLE
                    holder.remainingAttempts.text =
                        ClassplusApplication.appContext.resources.getQuantityString(
                            R.plurals.x_attempts_remaining,
                            model.numberOfAttemptsRemaining,
                            model.numberOfAttemptsRemaining
                        )
                }
            } else {
                holder.remainingAttempts.visibility = View.GONE
            }

            // Re-attempt needs at least one attempt left and at least one used. Total 3 with
            // remaining 1 or 2 shows it; remaining 0 or 3 hides it.
            if (model.numberOfAttemptsRemaining > 0 && model.numberOfAttemptsRemaining < model.totalAttempts) {
                if (!hideAttemptsRemaining) {
                    holder.reAttempt.visibility = View.VISIBLE
                }
            } else {
                holder.reAttempt.visibility = View.GONE
            }
        }

        // With a score, marks replace the attempts text, and both numbers are rounded to whole
        // values by %.0f. For example, 37.6 and 50.0 show "38" and "/50".
        if (model.scoredMarks != null) {
            holder.marksLayout.visibility = View.VISIBLE
            holder.totalAttempts.visibility = View.GONE

            holder.scoredMarks.text = String.format("%.0f", model.scoredMarks)
            holder.maxMarks.text = String.format("/%.0f", model.maxMarks)
        } else {
            holder.marksLayout.visibility = View.GONE
            holder.totalAttempts.visibility = View.VISIBLE
            // Without a score, the attempts text is chosen in order: the submitted text for a
            // subjective test with an emblem, then unlimited for any negative total, then the
            // x_attempts_allowed plural for the total.
            if (model.typeOfTest == AppConstants.TestType2.SUBJECTIVE.value &&
                model.emblem != null
            ) {
                holder.totalAttempts.text =
                    holder.itemView.context?.getString(R.string.submitted_s_caps)
            } else if (model.totalAttempts < 0) {
                holder.totalAttempts.text =
                    holder.itemView.context?.getString(R.string.unlimited_attempts)
            } else {
                holder.totalAttempts.text = holder.itemView.context?.resources?.getQuantityString(
                    R.plurals.x_attempts_allowed,
                    model.totalAttempts,
                    model.totalAttempts
                )
            }
        }

        // Runs after the marks block, so for a TESTBOOK test with no attempts left it hides the
        // attempts text even though that block just showed it.
        if (model.numberOfAttemptsRemaining == 0 && model.typeOfTest == AppConstants.TestType2.TESTBOOK.value) {
            holder.totalAttempts.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.actionType)) {
            holder.status.visibility = View.VISIBLE
            when {
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.ADD.updateStatus,
                    true
                ) -> {
                    holder.status.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                model.actionType!!.equals(
                    AppConstants.UpdateStatus.DELETE.updateStatus,
                    true
                ) -> {
                    holder.status.text =
                        ClassplusApplication.appContext.getString(R.string.minus_delete)
                    holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            holder.status.visibility = View.GONE
        }

        if (model.isLockedForStudent == AppConstants.YesNoFlag.YES.value) {
            holder.studentLockIcon.visibility = View.VISIBLE
        } else {
            holder.studentLockIcon.visibility = View.INVISIBLE
        }

        // Items whose typeOfTest passes isYesInteger get the subjective icon, and their
        // remaining-attempts view is hidden even if the attempt logic above showed it.
        if (model.typeOfTest.isYesInteger()) {
            holder.itemIcon.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.ic_subjective_test_logo,
                    holder.itemView.context
                )
            )
            holder.remainingAttempts.visibility = View.GONE

        } else {
            holder.itemIcon.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.ic_test,
                    holder.itemView.context
                )
            )
        }
    }

    /**
     * Only pdf and zip formats start anything; any other format returns without action.
     */
    fun openContent(context: Context, contentBaseModel: ContentBaseModel, lifecycleOwner: LifecycleOwner) {
        when (contentBaseModel.format) {
            "pdf" -> downloadPdf(context, contentBaseModel)
            "zip" -> downloadZip(context, contentBaseModel, lifecycleOwner)
        }
    }

    /**
     * Builds an Attachment from the item's name, url and id. A file already on disk is opened
     * straight away. Otherwise a toast is shown and the download starts with
     * isAllowOutSideAppPdfDownload (0 when null) and a PdfDownloadCallback holding this adapter.
     */
    private fun downloadPdf(context: Context, model: ContentBaseModel) {
        val attachment = Attachment()
        attachment.fileName = model.name
        attachment.url = model.url
        attachment.id = model.id
        if (AttachmentFiles.isAttachmentDownloaded(context, attachment)) {
            FileUtils.openFile(context, AttachmentFiles.getCourseFile(context, attachment))
        } else {
            Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
            AttachmentFiles.downloadAttachment(
                context,
                attachment,
                model.isAllowOutSideAppPdfDownload ?: 0,
                PdfDownloadCallback(context, model, this, attachment)
            )
        }
    }

    /**
     * Refuses an item with no url, then refuses a second download while one is running. The flag
     * is set before the worker starts, so two quick taps cannot start two downloads.
     */
    private fun downloadZip(context: Context, model: ContentBaseModel, lifecycleOwner: LifecycleOwner) {
        if (model.url.isNullOrEmpty()) {
            return
        }
        if (downloadInProgress) {
            Toast.makeText(context, context.getString(R.string.file_download_in_progress), Toast.LENGTH_SHORT).show()
            return
        }
        downloadInProgress = true
        // startDownload returns a pair: first supplies getWorkInfoByIdLiveData, and the id of
        // second identifies the work to watch.
        val downloadRequest = FileDownloadWorker.startDownload(context, model.url, model.name)
        // The observer is tied to lifecycleOwner. It clears the flag and shows a toast only for a
        // finished state; SUCCEEDED gets the success text, and FAILED or CANCELLED get the failure
        // text.
        downloadRequest.first.getWorkInfoByIdLiveData(downloadRequest.second.id)
            .observe(lifecycleOwner) { workInfo ->
                if (workInfo != null && workInfo.state != WorkInfo.State.RUNNING && workInfo.state.isFinished) {
                    downloadInProgress = false
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        Toast.makeText(
                            context,
                            model.name + " " + context.getString(R.string.downloaded_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            model.name + " " + context.getString(R.string.download_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }

    /**
     * Shows the label only when its text is non-empty. A bgColor that Color.parseColor rejects is
     * logged, and the background keeps its current tint. The text colour is set through
     * ViewUtils.setTextColor with #FFFFFF as its second colour.
     */
    private fun bindLabel(label: Label?, labelLayout: LinearLayout, textView: TextView) {

        if (!label?.text.isNullOrEmpty()) {
            labelLayout.visibility = View.VISIBLE
            try {
                label?.bgColor?.let {
                    ViewUtils.setDrawableColor(labelLayout.background, Color.parseColor(it))
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            textView.text = label?.text
            ViewUtils.setTextColor(textView, label?.color, "#FFFFFF")

        } else {
            labelLayout.visibility = View.GONE
        }
    }

    /**
     * Appends to the shared list and redraws every row, since no item range is reported.
     */
    fun addContent(list: ArrayList<ContentBaseModel>) {
        contentList?.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Empties the list object passed to the constructor, then redraws.
     */
    fun clearContent() {
        contentList?.clear()
        this@ContentAdapter.notifyDataSetChanged()
    }

    /**
     * Looks up its views once at creation; the !! makes a layout missing any of these ids throw
     * when the holder is built.
     */
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.iv_folder_icon)!!
        val name = itemView.findViewById<TextView>(R.id.tv_folder_name)!!
        val description = itemView.findViewById<TextView>(R.id.tv_folder_desc)!!
        val status = itemView.findViewById<TextView>(R.id.tv_update_status)!!
        val labelLayout = itemView.findViewById<LinearLayout>(R.id.llLabel)!!
        val labelText = itemView.findViewById<TextView>(R.id.tvLabel)!!

        /**
         * A position of -1 means the holder is no longer tied to an item, so the tap is dropped.
         * Otherwise the item is read from contentList at tap time and reported through
         * onFolderOpened, then onContentSelected.
         */
        fun onFolderClick(holder: FolderViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }
            contentList?.let {
                contentListener.onFolderOpened(it[holder.absoluteAdapterPosition])
                contentListener.onContentSelected(it[holder.absoluteAdapterPosition])

            }
        }

        /**
         * The listener is set once per holder rather than on each bind, which is why it reads the
         * position at click time instead of capturing a model.
         */
        init {
            itemView.setOnClickListener {
                onFolderClick(this)
            }
        }
    }

    /**
     * Holds a document row's views. The download icon stays private, so only bindDownloadButton
     * changes it.
     */
    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView = itemView.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val name = itemView.findViewById<TextView>(R.id.tv_doc_name)!!
        val description = itemView.findViewById<TextView>(R.id.tv_doc_description)!!
        val lockIcon = itemView.findViewById<ImageView>(R.id.iv_locked)!!
        val status = itemView.findViewById<TextView>(R.id.tv_update_status)!!
        val studentLockIcon = itemView.findViewById<ImageView>(R.id.iv_student_locked)!!
        private val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download_doc)!!

        init {
            itemView.setOnClickListener {
                onDocumentClick(this)
            }

        }

        /**
         * A pdf needs a url and isDownloadable passing isYesInteger; a zip needs a url and locked
         * passing isNoInteger. Any other item, including a locked zip, hides the icon.
         */
        fun bindDownloadButton(model: ContentBaseModel) {
            when {
                model.format == "pdf" && !model.url.isNullOrEmpty() && model.isDownloadable.isYesInteger() -> {
                    showDownloadButton(model)
                }
                model.format == "zip" && !model.url.isNullOrEmpty() && model.locked.isNoInteger() -> {
                    showDownloadButton(model)
                }
                else -> {
                    downloadIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the icon and replaces the click listener on every bind, so the tap reports the
         * model from the latest bind.
         */
        private fun showDownloadButton(model: ContentBaseModel) {
            downloadIcon.visibility = View.VISIBLE
            downloadIcon.setImageDrawable(
                ErrorLogger.getDrawable(R.drawable.ic_offline_dowload, itemView.context)
            )
            downloadIcon.setOnClickListener {
                onDocumentDownloadClick(this, model)
            }
        }

        /**
         * Zip items are skipped on a row tap; only the download icon acts on them. Other formats
         * report onDocumentOpened, then onContentSelected.
         */
        private fun onDocumentClick(holder: DocumentViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }
            contentList?.let {
                if (it[holder.absoluteAdapterPosition].format != "zip") {
                    contentListener.onDocumentOpened(it[holder.absoluteAdapterPosition])
                    contentListener.onContentSelected(it[holder.absoluteAdapterPosition])
                }
            }
        }

        /**
         * The download icon reports onShareContent with the row's context rather than starting a
         * download itself.
         */
        private fun onDocumentDownloadClick(
            holder: DocumentViewHolder, model: ContentBaseModel
        ) {
            contentListener.onShareContent(
                holder.itemView.context, model
            )
        }
    }

    /**
     * Holds a test row's views and sets its two tap targets once, in init.
     */
    inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.tv_test_name)!!
        val lockIcon = itemView.findViewById<ImageView>(R.id.iv_locked)!!
        val marksLayout = itemView.findViewById<View>(R.id.ll_marks)!!
        val scoredMarks = itemView.findViewById<TextView>(R.id.tv_scored_marks)!!
        val maxMarks = itemView.findViewById<TextView>(R.id.tv_max_marks)!!
        val totalAttempts = itemView.findViewById<TextView>(R.id.tv_total_attempts)!!
        val reAttempt = itemView.findViewById<TextView>(R.id.tv_re_attempt)!!
        val remainingAttempts = itemView.findViewById<TextView>(R.id.tv_num_attempts_rem)!!
        val status = itemView.findViewById<TextView>(R.id.tv_update_status)!!
        val studentLockIcon = itemView.findViewById<ImageView>(R.id.iv_student_locked)!!
        val itemIcon = itemView.findViewById<ImageView>(R.id.ivItemIcon)!!

        /**
         * A row tap reports onTestAttemptRequested with false, then onContentSelected, for the
         * item at the current position.
         */
        private fun onTestClick(holder: TestViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }

            contentList?.let {
                contentListener.onTestAttemptRequested(it[holder.absoluteAdapterPosition], false)
                contentListener.onContentSelected(it[holder.absoluteAdapterPosition])
            }
        }

        /**
         * The re-attempt view reports onTestAttemptRequested with true, then onContentSelected.
         */
        private fun onReAttemptClick(holder: TestViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }

            contentList?.let {
                contentListener.onTestAttemptRequested(it[holder.absoluteAdapterPosition], true)
                contentListener.onContentSelected(it[holder.absoluteAdapterPosition])
            }
        }

        init {
            itemView.setOnClickListener {
                onTestClick(this)
            }

            reAttempt.setOnClickListener {
                onReAttemptClick(this)
            }
        }
    }

    /**
     * Holds a video row's views. Two separate tap targets are set in init, while the download
     * listeners are set in bindVideo.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail = itemView.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val title = itemView.findViewById<TextView>(R.id.tv_title)!!
        val duration = itemView.findViewById<TextView>(R.id.tv_duration)!!
        val studentLockIcon = itemView.findViewById<ImageView>(R.id.iv_student_locked)!!
        val lockIcon = itemView.findViewById<ImageView>(R.id.iv_locked)!!
        val playIcon = itemView.findViewById<ImageView>(R.id.iv_play)!!
        val status = itemView.findViewById<TextView>(R.id.tv_update_status)!!

        val viewsRemainingLayout = itemView.findViewById<LinearLayout>(R.id.ll_views_remaining)!!
        val viewsRemaining = itemView.findViewById<TextView>(R.id.tv_views_remaining)!!

        val durationRemainingLayout =
            itemView.findViewById<LinearLayout>(R.id.ll_duration_remaining)!!
        val durationRemaining = itemView.findViewById<TextView>(R.id.tv_duration_remaining)!!

        val threshold = itemView.findViewById<TextView>(R.id.tv_threshold)!!

        val viewProgress = itemView.findViewById<ProgressBar>(R.id.pb_view_progress)!!

        val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download)!!
        val downloadingProgress = itemView.findViewById<ProgressBar>(R.id.pb_downloading)!!

        /**
         * A thumbnail tap reports onDownloadRemoved, then onContentSelected, for the item at the
         * current position.
         */
        private fun onVideoClick(holder: VideoViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }
            contentList?.let {
                contentListener.onDownloadRemoved(it[holder.absoluteAdapterPosition])
                contentListener.onContentSelected(it[holder.absoluteAdapterPosition])
            }
        }

        /**
         * A tap elsewhere on the row reports only onVideoOpened.
         */
        private fun onVideoOpenClick(holder: VideoViewHolder) {
            if (holder.absoluteAdapterPosition == -1) {
                return
            }
            contentList?.let {
                contentListener.onVideoOpened(it[holder.absoluteAdapterPosition])
            }
        }

        /**
         * The thumbnail gets its own listener, so taps on it do not reach the row's listener.
         */
        init {
            thumbnail.setOnClickListener {
                onVideoClick(this)
            }

            itemView.setOnClickListener {
                onVideoOpenClick(this)
            }


        }
    }

    /**
     * Only the dot, sub-details and download views are asserted non-null. The other lookups keep
     * platform types, so a missing id fails only when bindLiveVideo uses that view.
     */
    inner class LiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_thumbnail)
        val duration = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_duration)
        val title = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_title)
        val details1 = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_details1)
        val details2 = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_details2)
        val detailsLayout1 = itemView.findViewById<LinearLayout>(co.classplus.app.R.id.ll_details1)
        val detailsLayout2 = itemView.findViewById<LinearLayout>(co.classplus.app.R.id.ll_details2)
        val detailsIcon1 = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_details1)
        val detailsIcon2 = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_details2)
        val labelLayout = itemView.findViewById<LinearLayout>(co.classplus.app.R.id.llLabel)
        val label = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_label)
        val deleteIcon = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_delete)
        val dotIcon = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_dot)!!
        val subDetails = itemView.findViewById<TextView>(co.classplus.app.R.id.tv_sub_details1)!!

        val downloadingLayout = itemView.findViewById<LinearLayout>(R.id.ll_downloading)!!
        val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download)!!
        val downloadProgress = itemView.findViewById<ProgressBar>(R.id.pb_downloading)!!
    }

    /**
     * Holds a course live row's views, each asserted non-null at creation; all click handlers are
     * set in bindCourseLiveVideo.
     */
    inner class CourseLiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail = itemView.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val duration = itemView.findViewById<TextView>(R.id.tv_duration)!!
        val title = itemView.findViewById<TextView>(R.id.tv_title)!!
        val menuIcon = itemView.findViewById<ImageView>(R.id.iv_menu_option)!!
        val facultyNameLayout = itemView.findViewById<LinearLayout>(R.id.ll_faculty_name)!!

        val trialLabel = itemView.findViewById<TextView>(R.id.tv_trial_label)!!
        val facultyName = itemView.findViewById<TextView>(R.id.tv_faculty_name)!!
        val dateLive = itemView.findViewById<TextView>(R.id.tv_date_live)!!

        val dotIcon = itemView.findViewById<ImageView>(R.id.iv_dot)!!

        val joinedLive = itemView.findViewById<TextView>(R.id.tv_joined_live)!!
        val enrolled = itemView.findViewById<TextView>(R.id.tv_enrolled)!!
        val downloadingLayout = itemView.findViewById<LinearLayout>(R.id.ll_downloading)!!
        val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download)!!
        val downloadProgress = itemView.findViewById<ProgressBar>(R.id.pb_downloading)!!
    }

    /**
     * Implemented by the host. The adapter and its holders call these from taps, always passing
     * the item's ContentBaseModel and usually following up with onContentSelected.
     */
    interface ContentListener {
        fun onContentSelected(contentBaseModel: ContentBaseModel)
        fun onContentMenu(contentBaseModel: ContentBaseModel)
        fun onFolderOpened(contentBaseModel: ContentBaseModel)
        /**
         * isReAttempt is false for a row tap and true for the re-attempt view.
         */
        fun onTestAttemptRequested(contentBaseModel: ContentBaseModel, isReAttempt: Boolean)

        fun onLockToggled(contentBaseModel: ContentBaseModel, isRequested: Boolean)
        fun onContentStatusChanged(
            contentBaseModel: ContentBaseModel,
            contentStatus: Int,
            contentName: String
        )
        fun onShareContent(context: Context, contentBaseModel: ContentBaseModel)
        fun onDocumentOpened(contentBaseModel: ContentBaseModel)
        fun onVideoOpened(contentBaseModel: ContentBaseModel)
        /**
         * The flag is true from the spinner tap, and from the icon tap only when the item's status
         * is FAILED.
         */
        fun onDownloadRequested(contentBaseModel: ContentBaseModel, isRequested: Boolean)
        fun onDownloadRemoved(contentBaseModel: ContentBaseModel)
    }

    companion object
}
