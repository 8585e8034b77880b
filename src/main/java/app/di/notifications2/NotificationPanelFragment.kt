/*
 * Shows one list of notifications, chosen by the type string in the fragment arguments. Each list
 * gets its own empty-state art, paging, pull-to-refresh and a help-video entry. The injected
 * presenter does the fetching and calls back into the NotificationView methods, chiefly
 * showNotifications, which fills the adapter and updates the unread header and empty state.
 * onCreateView injects the presenter and attaches this view; bindViews then reads the type,
 * configures the screen and asks for the first page. Row taps come back through
 * onNotificationClick, which either opens a detail screen whose OK result triggers a reload, or
 * marks the item read and follows its deeplink.
 */
package app.di.notifications2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.PermissionFragment
import app.util.DeeplinkNavigator
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.notifications.NotificationData
import co.classplus.app.data.model.notifications.NotificationResponse
import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity
import co.classplus.app.utils.AppConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject

class NotificationPanelFragment : PermissionFragment(), NotificationView, NotificationListAdapter.NotificationListener {

    /**
     * Set from the arguments in bindViews, compared against SENT, RECEIVED and SCHEDULED to pick
     * layout and click behavior, and passed to every fetch.
     */
    private var notificationType: String? = null
    private var adapter: NotificationListAdapter? = null
    /**
     * Unread total from the latest non-empty page; the mark-all-read button acts only while it is
     * above zero.
     */
    private var unreadCount: Int = 0
    /**
     * The host context, captured in onAttach; receives the scheduled count from every non-null
     * response.
     */
    private var listener: ScheduledCountListener? = null
    /**
     * First help video whose type matches the notification center, or null when none is found.
     */
    private var helpVideo: HelpVideoData? = null

    @Inject
    lateinit var presenter : NotificationPresenter<NotificationView>

    companion object {
        private const val PARAM_TYPE_VIEW = "PARAM_TYPE_VIEW"
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val PARAM_NOTIFICATION_DATA = "PARAM_NOTIFICATION_DATA"
        private const val NOTIFICATION_DETAILS_REQUEST_CODE = 101
        private const val SENT = "SENT"
        private const val RECEIVED = "RECEIVED"
        private const val SCHEDULED = "SCHEDULED"
    }

    /**
     * Stores the type under PARAM_TYPE_VIEW for bindViews to read; a value other than the three
     * constants leaves the empty-state views as inflated and adds no mark-all-read handler.
     */
    fun newInstance(type: String): NotificationPanelFragment {
        val fragment = NotificationPanelFragment()
        val args = Bundle()
        args.putString(PARAM_TYPE_VIEW, type)
        fragment.arguments = args
        return fragment
    }

    fun getNotificationType(): String? {
        return notificationType
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ScheduledCountListener; any other context fails attachment with
        // a RuntimeException.
        if (context is ScheduledCountListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val _view = inflater.inflate(R.layout.fragment_notification_panel, container, false)
        // Injection runs here so the presenter exists and has this view attached before bindViews
        // starts fetching.
        setupInjection(_view)
        return _view
    }

    fun setupInjection(view: View) {
        buildActivityComponent()!!.inject(this)
        presenter.attachView(this)
    }

    /**
     * Uses requireView(), so it can run only once onCreateView has produced the layout; the empty
     * state starts hidden until a response decides otherwise.
     */
    override fun bindViews(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE
        val arguments = arguments as Bundle
        notificationType = arguments.getString(PARAM_TYPE_VIEW)
        when (notificationType) {

            SENT -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_SENT)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_SENT)
            }

            RECEIVED -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_alarm))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_RECEIVED)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_RECEIVED)
                requireView().findViewById<TextView>(R.id.text_notification_count).text = context?.getText(R.string.no_new_notifications_string)
                // Starts the mark-all request only when the last non-empty page reported unread
                // items, and shows the refresh spinner meanwhile, which refreshData clears.
                requireView().findViewById<TextView>(R.id.text_mark_as_read).setOnClickListener { view ->
                    val map = HashMap<String, Any>()
                    if (unreadCount > 0) {
                        map["isValidAction"] = true
                        presenter?.markAllAsRead()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing = true
                    }
                }
            }

            SCHEDULED -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_SCHEDULED)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_SCHEDULED)
            }
        }

        setupHelpVideo()
        // The first page is requested with refresh false and the type lowercased with the default
        // locale.
        presenter.fetchNotifications(false, notificationType!!.lowercase(Locale.getDefault()))
        // The adapter starts empty; pages are added through showNotifications.
        adapter = NotificationListAdapter(context!!, ArrayList(), notificationType, this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_notification)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Load the next page once the last item becomes visible
                if (requireView().findViewById<RecyclerView>(R.id.rv_notification).adapter != null && lastVisiblePosition + 1 == requireView().findViewById<RecyclerView>(R.id.rv_notification).adapter!!.itemCount && !presenter.isLoading() && presenter.canLoadMore()) {
                    presenter.fetchNotifications(false, getNotificationType())
                }
            }
        })

        // A pull fetches with refresh true, so showNotifications clears the adapter before adding;
        // the spinner is turned off at once instead of waiting for the response.
        requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).setOnRefreshListener {
            presenter.fetchNotifications(true, notificationType)
            requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing = false
        }
    }

    private fun setupHelpVideo() {
        // When the presenter returns no help-video list, the section keeps its inflated state and
        // gets no click handler.
        val list = presenter.getHelpVideos() ?: return
        for (helpVideoData in list) {
            // Only the first matching non-null entry is kept.
            if (helpVideoData != null && helpVideoData.type == AppConstants.HelpVideoType.NOTIFICATION_CENTER.value) {
                helpVideo = helpVideoData
                break
            }
        }

        // The section is hidden when no video matched or the presenter reports it is not active.
        if (helpVideo == null || !presenter.isActive) {
            requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.VISIBLE
            var tvHelpText : TextView? = null
            val viewHelp = requireView().findViewById<View>(R.id.ll_help_videos_center)
            if(viewHelp!=null)
                tvHelpText = viewHelp.findViewById<TextView>(R.id.tv_help_text)
            tvHelpText?.text = helpVideo?.buttonText
        }

        // The click handler is attached in both cases but does nothing while helpVideo is null or
        // the fragment has no activity.
        requireView().findViewById<View>(R.id.ll_help_videos_center).setOnClickListener { v: View? ->
            helpVideo?.let {
                val activity = activity
                activity?.let { it1 -> DeeplinkNavigator.playHelpVideo(it1, it) }
            }
        }
    }

    /**
     * Does nothing when the view is gone or the spinner is already off.
     */
    override fun refreshData() {
        val refreshLayout: SwipeRefreshLayout? = view?.findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout)
        if (refreshLayout != null && refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showNotifications(refresh: Boolean, response: NotificationResponse?) {
        // Any exception in these steps is caught and dropped, leaving the screen as far as it was
        // updated.
        try {
            val mList = response?.notificationResponseList
            if (response != null) {
                // The scheduled count is forwarded for every non-null response, even one without a
                // list.
                listener?.onScheduledCountChanged(response.scheduledCount)
            }
            
            // Clearing the loading flag here lets the scroll listener request the next page.
            presenter.setLoading(false)
            // A refresh replaces the list; otherwise the page is appended to the rows already
            // shown.
            if (refresh) {
                adapter?.clearNotifications()
            }
            mList?.let{
                it?.let { it1 -> adapter?.addNotifications(it1) }

                // Unread count and header text change only for a non-empty page, so an empty page
                // keeps the previous values; an unreadCount of 3 selects the quantity-3 plural and
                // passes 3 as its argument.
                if (mList.size > 0) {
                    unreadCount = response?.unreadCount!!
                    if (unreadCount > 0) {
                        if (notificationType == RECEIVED) {
                            requireView().findViewById<TextView>(R.id.text_notification_count).text = resources.getQuantityString(R.plurals.x_new_notifications, response!!.unreadCount, response.unreadCount)
                            requireView().findViewById<TextView>(R.id.text_mark_as_read).text = context?.getText(R.string.mark_all_as_read_string)
                        }
                    } else if (notificationType == RECEIVED) {
                        requireView().findViewById<TextView>(R.id.text_notification_count).text = context?.getText(R.string.no_new_notifications_string)
                        requireView().findViewById<TextView>(R.id.text_mark_as_read).text = context?.getText(R.string.all_read_string)
                    }
                }

                // The mark-all-read bar appears only on the RECEIVED list once the adapter holds
                // at least one row.
                if ((adapter?.getItemCount() ?: 0) > 0 && notificationType == RECEIVED) {
                    requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.VISIBLE
                }
            }
            
            // RECEIVED shows its empty state only with zero rows, while the other types also show
            // it with exactly one row.
            if (notificationType == RECEIVED) {
                updateEmptyState(1)
            } else {
                updateEmptyState(2)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The empty panel shows when the adapter holds fewer rows than type: with type 2 and one row,
     * 1 < 2 shows it, and with two rows it hides. On RECEIVED the mark-all-read bar is toggled the
     * opposite way.
     */
    fun updateEmptyState(type: Int) {
        if(adapter?.itemCount!! < type){
            requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.VISIBLE
            if (notificationType == RECEIVED) {
                requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE
            if (notificationType == RECEIVED) {
                requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns the refresh spinner on if it is not already running; does nothing when the view is
     * gone.
     */
    override fun showEmptyState() {
        var refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout)
        if (refreshLayout != null && !refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = true
        }
    }

    /**
     * Returns early when the view is gone; otherwise redraws the list and shows the empty-state
     * panel without checking the item count.
     */
    override fun showEmptyState10() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_notification)
        if (recyclerView == null) return
        val emptyView = view?.findViewById<LinearLayout>(R.id.ll_empty_state)
        if (emptyView == null) return
        recyclerView.adapter!!.notifyDataSetChanged()
        emptyView.visibility = View.VISIBLE
    }

    /**
     * SENT and SCHEDULED rows open the detail screen for a result; RECEIVED rows are marked read
     * and may follow a deeplink.
     */
    override fun onNotificationClick(notificatioResponse: NotificationData) {
        val map = HashMap<String, Any>()
        map["notificationType"] = notificationType!!
        map["notificationTitle"] = notificatioResponse.type.toString()
        map["notificationId"] = notificatioResponse?._id!!
        when (notificationType) {

            SCHEDULED -> startActivityForResult(Intent(activity, NotificationDetailActivity::class.java).apply {
                putExtra(PARAM_TYPE, notificationType)
                putExtra(PARAM_NOTIFICATION_DATA, notificatioResponse)
            }, NOTIFICATION_DETAILS_REQUEST_CODE)

            SENT -> startActivityForResult(Intent(activity, NotificationDetailActivity::class.java).apply {
                putExtra(PARAM_TYPE, notificationType)
                putExtra(PARAM_NOTIFICATION_DATA, notificatioResponse)
            }, NOTIFICATION_DETAILS_REQUEST_CODE)

            RECEIVED -> {
                // Only a row whose isRead is present and equal to 0 is marked read; a missing
                // value skips the request.
                if ((notificatioResponse?.isRead != null && (notificatioResponse?.isRead ?: 0) == 0)) {
                    presenter.markAsRead(notificatioResponse._id)
                    // Reload the list shortly after marking the notification as read
                    Handler().postDelayed({ refreshNotifications() }, 1000)
                }
                // The deeplink string is parsed as JSON into a DeeplinkModel via
                // DeeplinkTypeToken. A null result is ignored, and a parse or navigation error is
                // sent to Crashlytics instead of reaching the user.
                if (!TextUtils.isEmpty(notificatioResponse.deeplink)) {
                    try {
                        val deeplinkModel = Gson().fromJson<DeeplinkModel>(notificatioResponse?.deeplink, DeeplinkTypeToken().type)
                        if (deeplinkModel != null) {
                            map["isDeeplink"] = true
                            DeeplinkNavigator.handleDeeplink(requireContext(), deeplinkModel, presenter.getDeeplinkSource())
                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        }
    }

    /**
     * Always reloads from the first page, replacing the current rows.
     */
    private fun refreshNotifications() {
        presenter.fetchNotifications(true, notificationType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen reloads the list from the start; a cancel or
        // another request code leaves it unchanged.
        if (requestCode == NOTIFICATION_DETAILS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.fetchNotifications(true, notificationType)
        }
    }

    /**
     * The hosting context must implement this; the count comes straight from the response and may
     * be null.
     */
    interface ScheduledCountListener {
        fun onScheduledCountChanged(scheduledCount: Int?)
    }
}
