/*
 * Shows a paged list of folders and video resources for either a batch or the free study-material
 * area, and lets permitted users add, rename, hide, delete, share, filter, sort and search them.
 * bindViews copies the fragment arguments into ResourcesViewModel, then builds the sort menu,
 * search view, recycler adapter and LiveData observers. Every reload goes through refreshList,
 * which clears the adapter, resets the view model and calls onPauseFragment to request the first
 * page; the scroll listener requests further pages, and each page reaches the adapter through
 * freeResourcesLiveData and renderFreeResources. Row actions come back through
 * ResourceActionListener callbacks, and results of opened screens come back through
 * onActivityResult by request code.
 */
package app.application

import analytics.webengage.WebEngageCentralizedEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.extensions.*
import app.dialog.ImageConfirmDialog
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment
import app.mvp.BaseFragment
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.permissions.PermissionHelper
import app.sharing.ui.AppSharingBottomSheet
import app.ui.binding.BottomSheetOptionBinding
import app.ui.binding.FragmentResourcesBinding
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceItem
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements the adapter's ResourceActionListener, so row taps, menu actions and permission
 * queries from ResourcesAdapter are answered from view model state. PermissionHelper is
 * implemented by delegating permission checks to the view model.
 */
class ResourcesFragment : BaseFragment(), ResourcesAdapter.ResourceActionListener,PermissionHelper {

    /**
     * Set in onAttach only when the host implements ResourcesListener. While it is null, every
     * `listener?.isOwner() == true` check fails, so owner-only actions such as opening folders,
     * editing, hiding or adding do nothing.
     */
    private var listener: ResourcesListener? = null
    private lateinit var binding: FragmentResourcesBinding
    /**
     * Created once in setupSortMenu and anchored to the sort label; onSortClicked only shows it.
     */
    private var sortMenu: PopupMenu? = null
    /**
     * Assigned in onCreateView. setTags, setCoOwnerSettings and the adapter all read it, so they
     * must not run before then or the lateinit access throws; onPauseFragment checks isInitialized
     * for the same reason.
     */
    lateinit var viewModel: ResourcesViewModel
    /**
     * Built on first use by createAddDialog, so the bottom sheet and its ignoreFlag(false) call
     * happen once per fragment instance, not on every show.
     */
    private val addResourceDialog by lazy { createAddDialog() }
    /**
     * Stays true until onCreateView replaces it with the isNoInteger value of the organization's
     * isBatchVideoUploadEnabled. It gates the add header in bindViews and in renderFreeResources.
     */
    private var isBatchVideoUploadEnabled = true
    /**
     * The filter button sets this before fetchTags, so only that tag result opens the selector.
     * The fetch in onResumeFragment leaves it false, so its result opens nothing.
     */
    private var isTagSelectorRequested = false

    /**
     * Contract the hosting activity may implement. isOwner gates owner actions, onFilterUpdated
     * receives shouldReload after tag selection, and onDataReady is called at the end of
     * bindViews.
     */
    interface ResourcesListener {
        fun isOwner(): Boolean
        fun onFilterUpdated(isFilterActive: Boolean)
        fun onDataReady()
    }

    /**
     * Created on first access, which is setupRecyclerView in bindViews after the arguments have
     * been copied into the view model. Both flags are evaluated only at that moment: the fourth
     * argument is true when there is no batch, and canEditResources() is fixed then, so a later
     * setCoOwnerSettings does not change what the adapter was given.
     */
    private val adapter by lazy {
        ResourcesAdapter(
            ArrayList(),
            ArrayList(),
        this,
            viewModel.batch == null,
            canEditResources()
        )
    }

    /**
     * Order matters here: the binding is inflated, dependencies are injected, and only then is the
     * view model obtained with presenter as its factory. The upload flag is read from the view
     * model right after.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        activityComponent.inject(this)
        viewModel = ViewModelProvider(this, presenter).get(ResourcesViewModel::class.java)
        isBatchVideoUploadEnabled = viewModel.getOrganizationDetails()?.isBatchVideoUploadEnabled.isNoInteger()
        return binding.root
    }

    /**
     * Refetches tags each time the fragment resumes. Because isTagSelectorRequested is false here,
     * onFoldersResult only ends the loading state and does not open the selector.
     */
    override fun onResumeFragment() {
        viewModel.fetchTags()
    }

    /**
     * The argument keys match those written by newInstance. Missing arguments fall back to no
     * batch, no co-owner settings, not free, parent folder 0 and filter visible.
     */
    override fun bindViews(view: View) {

        viewModel.batch = arguments?.getParcelable("PARAM_BATCH_DETAILS")
        viewModel.coownerSettings = arguments?.getParcelable("PARAM_CO_OWNER_SETTINGS")
        viewModel.isFreeResource = arguments?.getBoolean("PARAM_FREE_RESOURCE", false) ?: false
        viewModel.parentFolderId = arguments?.getInt("PARAM_ID", 0) ?: 0
        viewModel.isFilterVisible = arguments?.getBoolean("PARAM_FILTER_VISIBLE", true) ?: true

        binding.layoutSection.tvSortType.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))

        setupSortMenu()
        setupSearchView()

        // The add header needs an active user with uploads enabled, and free resources also need
        // isVerified(). Example: an active but unverified user sees the header in a batch but not
        // in free resources.
        val showAddSection = if (viewModel.isFreeResource) {
            viewModel.isActive() && viewModel.isVerified() && isBatchVideoUploadEnabled
        } else {
            viewModel.isActive() && isBatchVideoUploadEnabled
        }

        if (showAddSection) {
            binding.layoutHeader.root.makeVisible()
            binding.tvEmptySubMsg.makeVisible()
        } else {
            // When the header is hidden and isParent() is true, the list area is replaced by the
            // no-resources block with a message about the child's account, and the section bar and
            // search box are hidden.
            if(viewModel.isParent()){
                binding.llNoResources.makeVisible()
                binding.layoutSection.root.setGone()
                binding.llCommonSearchView.layoutContainer.setGone()
                binding.title.setText(R.string.this_will_only_accessible_by_your_childs_account)
            }
            binding.tvEmptySubMsg.setGone()
            binding.layoutHeader.root.setGone()
        }

        if (!viewModel.isFreeResource) {
            binding.layoutHeader.tvHeaderText.setText(R.string.file_will_be_visible_all_students_in_batch)
        }

        // Fires on every scroll change of the outer scroll view; onScrolledToBottom decides
        // whether the next page is due.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            onScrolledToBottom()
        }

        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        // The default sort is by creation time, so the first fetch uses it until the sort menu
        // changes it.
        viewModel.sortBy = AppConstants.SortOrder.CREATED_AT.value
        binding.layoutSection.tvHeading.setText(R.string.total)

        // Free resources get no tag filter button.
        if (viewModel.isFreeResource) {
            binding.layoutSection.llFilter.setGone()
        }

        updateHelpVideo()
        setupRecyclerView()
        setupListeners()

        // Called last, so the host is notified only after views, adapter and observers are all set
        // up.
        listener?.onDataReady()
    }

    /**
     * Each text change is pushed into searchPublisher; the view model's searchChangedLiveData is
     * routed to refreshList in setupListeners. The tvSearch label is hidden while the search view
     * is open and shown again on close, or when focus leaves an empty query.
     */
    fun setupSearchView() {

        // Colors the search_plate view found inside the SearchView's own layout white.
        val searchPlateView = binding.llCommonSearchView.searchView.findViewById<View>(com.draw.vj.R.id.search_plate)
        searchPlateView.setBackgroundColor(resources.getColor(com.otpless.R.color.white))

        binding.llCommonSearchView.searchView.setOnCloseListener { onSearchCloseClicked() }

        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; filtering already
            // happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchPublisher.onNext(newText)
                return true
            }
        })

        binding.llCommonSearchView.searchView.setOnSearchClickListener { v -> onSearchOpened(v) }
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
    }

    fun setupSortMenu() {
        sortMenu = PopupMenu(context, binding.layoutSection.tvSortType)
        sortMenu?.inflate(R.menu.menu_sort)
        sortMenu?.setOnMenuItemClickListener { item -> onSortMenuItemClicked(item) }
    }

    /**
     * The filter icon (llFilter) goes through onRefreshClicked to fetch tags and open the
     * selector. The header's add button goes through onFilterClicked to open the add sheet.
     */
    fun setupListeners() {

        binding.layoutSection.llSortType.setOnClickListener { v -> onSortClicked(v) }
        binding.layoutSection.llFilter.setOnClickListener { v -> onRefreshClicked(v) }
        binding.layoutHeader.addResourceButton.setOnClickListener { v -> onFilterClicked(v) }
        binding.llCommonSearchView.layoutSearch.setOnClickListener { v -> onSearchIconClicked(v) }

        // All observers use viewLifecycleOwner as lifecycle owner.
        viewModel.searchChangedLiveData.observe(viewLifecycleOwner) { onBatchChanged() }
        // freeResourcesLiveData feeds observeFreeResources, which is the only path in this class
        // that adds rows to the adapter.
        viewModel.freeResourcesLiveData.observe(viewLifecycleOwner) { resource -> observeFreeResources(resource) }
        viewModel.renameLiveData.observe(viewLifecycleOwner) { resource -> onRenameResult(resource) }
        viewModel.tagsLiveData.observe(viewLifecycleOwner) { resource -> onFoldersResult(resource) }
        // responseLiveData drives the delete confirmation in onDeleteResult. deleteLiveData drives
        // onActiveResult, which reloads only on a true payload.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { resource -> onDeleteResult(resource) }
        viewModel.toggleLiveData.observe(viewLifecycleOwner) { resource -> onStatusResult(resource) }
        viewModel.deleteLiveData.observe(viewLifecycleOwner) { resource -> onActiveResult(resource) }

    }

    /**
     * Serves as the fetch trigger for refreshList and onScrolledToBottom and picks the endpoint by
     * context. No batch means free resources, an active user gets batch resources, and a
     * non-parent gets the student variant. For a parent nothing is fetched: refreshData runs, the
     * spinner stops and the method returns before setTouchDisabled.
     */
    override fun onPauseFragment() {
        // Skips everything while viewModel is unassigned, because reading a lateinit before
        // assignment throws.
        if (this::viewModel.isInitialized) {
            if (viewModel.batch == null) viewModel.fetchFreeResources()
            else if (viewModel.isActive()) viewModel.fetchBatchResources()
            else if (!viewModel.isParent()) viewModel.fetchBatchResourcesForStudent()
            else {
                refreshData()
                binding.swipeRefresh.isRefreshing = false
                return
            }
            // Reached only after one of the three fetches was started.
            setTouchDisabled(true)
        }
    }

    /**
     * Sends an analytics event named by the argument, with viewModel.totalCount as video_id;
     * onResourceDelete stores the clicked item's id there just before calling this. student_id is
     * added only for signed-in users, and screen_name depends on isFreeResource. Any exception,
     * including one from getUser()!!, is logged rather than thrown.
     */
    fun logVideoEvent(view:String) {
        try {
            val eventProperties: HashMap<String, Any> = HashMap<String, Any>()
            eventProperties.put("video_id", viewModel.totalCount)
            if (viewModel.isSignedIn()) {
                eventProperties.put("student_id", viewModel.getUser()!!.id)
            }

           if(viewModel.isFreeResource)
                eventProperties.put("screen_name", "free_study_material_screen")
            else
                eventProperties.put("screen_name", "batch_videos_screen")

            WebEngageCentralizedEvents.fireWebEngageEvent(view, eventProperties, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    /*
    -------------------------------------------------------------------------------
                                  Data Observers
    -------------------------------------------------------------------------------
     */

    private fun observeFreeResources(resource: Resource<*>) {
        // Receives list pages. LOADING calls showEmptyState. SUCCESS and ERROR both call
        // refreshData and stop the pull-to-refresh spinner, then either render the page or pass
        // the errorMessage to showSuccess. A SUCCESS payload that is not a FreeResourceV2ApiModel
        // is ignored, and an error without a RetrofitErrorWrapper carrying a retrofitException
        // shows nothing.
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                binding.swipeRefresh.isRefreshing = false
                (resource.data as? FreeResourceV2ApiModel)?.let(::renderFreeResources)
            }
            ResourceStatus.ERROR -> {
                refreshData()
                binding.swipeRefresh.isRefreshing = false
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /**
     * On success, renames the adapter row at the model's itemPosition, using an empty string when
     * value is null, then shows the returned message.
     */
    private fun onRenameResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                (resource.data as? ResourceRenameModel)?.let { renameModel ->
                    adapter.renameResource(renameModel.value ?: "", renameModel.itemPosition)
                    showMessage(renameModel.message)
                }
            }
            ResourceStatus.ERROR -> {
                refreshData()
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /**
     * Handles tag fetches. The selector opens only when the filter button set
     * isTagSelectorRequested and the payload is an ArrayList. The flag is cleared on both success
     * and error, so one request opens the selector at most once.
     */
    private fun onFoldersResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                if (isTagSelectorRequested) {
                    isTagSelectorRequested = false
                    (resource.data as? ArrayList<*>)?.let { openTagSelector() }
                }
            }
            ResourceStatus.ERROR -> {
                refreshData()
                isTagSelectorRequested = false
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /**
     * On success, shows the deleted message and reloads the whole list from the first page through
     * refreshList.
     */
    private fun onDeleteResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                showError(R.string.deleted_successfully)
                refreshList()
            }
            ResourceStatus.ERROR -> {
                refreshData()
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /**
     * Treats the payload as a Boolean. Exactly true reports that the item was made active;
     * anything else, null included, reports inactive. Both paths then reload.
     */
    private fun onStatusResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                val status = resource.data == true
                onStatusChanged(status)
            }
            ResourceStatus.ERROR -> {
                refreshData()
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /**
     * Chooses the active or inactive message, shows it, then reloads through refreshList.
     */
    fun onStatusChanged(isActive: Boolean) {
        val message = if (isActive) R.string.successfully_made_active else R.string.successsfully_made_inactive
        showMessage(getString(message))
        refreshList()
    }

    /**
     * Reloads only when the payload equals true; a false or null success just ends the loading
     * state.
     */
    private fun onActiveResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> {
                refreshData()
                val status = resource.data == true
                if (status) refreshAfterStatus()
            }
            ResourceStatus.ERROR -> {
                refreshData()
                (resource.error as? RetrofitErrorWrapper)?.retrofitException?.let {
                    showSuccess(it.errorMessage)
                }
            }
        }
    }

    /*
    -------------------------------------------------------------------------------
                               UI Alter Methods
    -------------------------------------------------------------------------------
     */

    fun renderFreeResources(resources: FreeResourceV2ApiModel) {
        // Passes the page's folders and videos to the adapter, then chooses the empty or filled
        // layout from the adapter's total item count. Rows from earlier pages count too, so a
        // later page with no items keeps the filled layout.
        resources.data?.folders?.let { adapter.addFolders(it) }
        resources.data?.videos?.let { adapter.addResources(it) }

        // Empty case: the section bar and search box are hidden and the no-resources block is
        // shown. Here free resources need only an active user with uploads enabled to show the add
        // header, while batches also need canManageResources().
        if (adapter.getItemCount() < 1) {
            binding.layoutSection.root.setGone()
            binding.llNoResources.makeVisible()
            binding.llCommonSearchView.layoutContainer.setGone()

            val showAddOptions = if (viewModel.isFreeResource) {
                viewModel.isActive() && isBatchVideoUploadEnabled
            } else {
                viewModel.isActive() && canManageResources() && isBatchVideoUploadEnabled
            }

            if (showAddOptions) {
                binding.tvEmptySubMsg.makeVisible()
                binding.layoutHeader.root.makeVisible()
            } else {
                binding.title.setText(R.string.not_videos)
                binding.tvEmptySubMsg.setGone()
                binding.layoutHeader.root.setGone()
            }

            // With a tag filter applied (shouldReload), the section bar stays visible with the
            // server totals, so its filter button stays reachable on an empty result. Example:
            // foldersCount 2 and videoCount 0 show a total of 2.
            if (viewModel.shouldReload) {
                binding.layoutSection.root.makeVisible()
                binding.layoutSection.tvHeading.setText(getString(R.string.total_x, (resources.data!!.foldersCount + resources.data!!.videoCount)))
            }

            // A non-empty search query switches the title to the no-results text and keeps the
            // search box visible so the query can be changed. Otherwise the title is the no-videos
            // text.
            if (viewModel.searchQuery.isNonEmptyString()) {
                binding.title.setText(R.string.no_results_found)
                binding.llCommonSearchView.layoutContainer.makeVisible()
            } else binding.title.setText(R.string.not_videos)

        } else {
            // Filled case: the heading shows foldersCount plus videoCount from this response.
            // Example: 3 folders and 12 videos give a total of 15.
            resources.data?.let {
                binding.layoutSection.root.makeVisible()
                binding.layoutSection.tvHeading.setText(getString(R.string.total_x, (it.foldersCount + it.videoCount)))
            }

            binding.llNoResources.setGone()
            binding.llCommonSearchView.layoutContainer.makeVisible()

            // Unlike the empty case, free resources here also require isVerified() before the add
            // header is shown.
            val showAddOptions = if (viewModel.isFreeResource) {
                viewModel.isActive() && viewModel.isVerified() && isBatchVideoUploadEnabled
            } else {
                viewModel.isActive() && canManageResources() && isBatchVideoUploadEnabled
            }

            if (showAddOptions) {
                binding.layoutHeader.root.makeVisible()
            } else {
                binding.layoutHeader.root.setGone()
            }
        }
    }

    /**
     * The adapter is in select mode whenever the view model holds sharing data.
     */
    override fun isSelectMode(): Boolean {
        return viewModel.sharingData != null
    }

    fun refreshAfterStatus() {
        refreshList()
    }

    override fun canDeleteFolders(): Boolean {
        return viewModel.isVerified()
    }

    override fun formatDuration(duration: String): String {
        return viewModel.formatDuration(duration)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return viewModel.getOrganizationDetails()
    }

    override fun canManageFolders(): Boolean {
        return viewModel.isActive()
    }

    override fun getSearchQuery(): String? {
        return viewModel.searchQuery
    }

    override fun isRestricted(): Boolean {
        return viewModel.isFilterVisible // Return actual filter visibility state
    }

    override fun checkPermissions(vararg permissionsType: String): Array<rebus.permissionutils.PermissionEnum> {
        return viewModel.checkPermissionsArray(*permissionsType)
    }

    override fun onPermissionRequestFinished(requestCode: Int, isDenied: Boolean) {
        if (!isDenied) {
            showError(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * True for any free-resource list, for the batch owner, or for a co-owner whose
     * resourceManagementPermission is YES. Without a batch the owner id falls back to -1. Example:
     * a batch co-owner with the flag set to NO who is not the owner gets false.
     */
    override fun canManageResources(): Boolean {
        val defaultStatus = viewModel.isFreeResource ||
                viewModel.isCurrentUser(viewModel.batch?.ownerId ?: -1) ||
                viewModel.coownerSettings?.resourceManagementPermission == AppConstants.YesNoFlag.YES.value
        return defaultStatus
    }

    /**
     * The help entry shows only when helpVideoData exists and the user is active. The click
     * listener is attached either way, and onHelpVideoClicked does nothing when there is no data.
     */
    fun updateHelpVideo() {
        var buttonVisible = false
        // show help video
        if (viewModel.helpVideoData != null && viewModel.isActive()) {
            binding.llHelpVideos.parentLayout.makeVisible()
            binding.llHelpVideos.helpText.text = viewModel.helpVideoData?.buttonText
            buttonVisible = true
        }
        if (!buttonVisible) {
            binding.llHelpVideos.parentLayout.setGone()
        }
        binding.llHelpVideos.parentLayout.setOnClickListener {
            onHelpVideoClicked(it)
        }
    }

    /**
     * Replaces the view model's tags; viewModel must already be assigned.
     */
    fun setTags(tags: ArrayList<NameId>) {
        viewModel.tags = tags
    }

    /**
     * Updates the view model for later canManageResources checks. The adapter's edit flag was
     * fixed when the adapter was created and is not recomputed.
     */
    fun setCoOwnerSettings(coownerSettings: BatchCoownerSettings?) {
        viewModel.coownerSettings = coownerSettings
    }

    /*
    -------------------------------------------------------------------------------
                               View Handling
    -------------------------------------------------------------------------------
     */

    fun setupRecyclerView() {
        // Fixed size tells RecyclerView that adapter changes don't alter its own size. This first
        // access also creates the lazy adapter.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        binding.recyclerView.adapter = adapter
    }

    /**
     * This adapter callback is used for sharing. When sharingData has templateData, it is filled
     * with the item's title and key plus a share URL from formatTemplate, and then the share sheet
     * opens. In every case the item id is stored in totalCount, which logVideoEvent reports as
     * video_id.
     */
    override fun onResourceDelete(videoModel: ResourceItem) {
        val shareabilityData = viewModel.sharingData
        shareabilityData?.let { data->
            data.templateData?.let { videoData ->
                videoData.setVideoTitle(videoModel.title)
                videoData.setVideoKey(videoModel.key)
                data.setShareUrl(viewModel.formatTemplate(data.baseUrl, videoModel.title, videoModel.key))
                val eventData = HashMap<String, Any>()
                eventData["video_id"] = videoModel.id
                if (viewModel.isSignedIn()) eventData["student_id"] = viewModel.getUser()!!.id
                if(viewModel.isFreeResource)
                    eventData["screen_name"] = "free_study_material_screen"
                else
                    eventData["screen_name"] = "batch_videos_screen"

                showShareDialog(data)
            }
        }

        viewModel.totalCount=videoModel.id
        logVideoEvent("shareability_share_video_icon_click")
    }

    /**
     * When isPermissionGranted() is true, opens the login deeplink and stops. Otherwise the player
     * is chosen by videoModel.type: both YouTube types go to YTPlayerActivity, EXO_HOSTED goes to
     * OnlineExoPlayerActivity, and every other type, live YouTube included, goes to
     * PlayVideoActivity through openVideoPlayer.
     */
    override fun onResourceClick(videoModel: ResourceItem) {
        if (viewModel.isPermissionGranted()) {
            showLoginDialog()
            return
        }

        if (videoModel.type == PriceFormatter.VideoSourceType.YOUTUBE.type || videoModel.type == PriceFormatter.VideoSourceType.YOUTUBE_HTML.type) {
            var source: String? = null
            var sourceId: String? = null
            // The source fields stay null outside a batch, for example in free study material.
            if (viewModel.batch != null) {
                source = "Batch"
                sourceId = viewModel.batch?.batchId?.toString()
            }
            val type = videoModel.type
            // The Boolean arguments are true for the HTML YouTube type and when speedControl is
            // YES. The share data comes from buildShareData and may be null.
            val intent: Intent = YTPlayerActivity.Companion.getStartIntent(
                requireContext(),
                type == PriceFormatter.VideoSourceType.YOUTUBE_HTML.type,
                videoModel.speedControl == AppConstants.YesNoFlag.YES.value,
                videoModel.key,
                sourceId,
                source,
                videoModel.id,
                buildShareData(videoModel)
            )
            startActivity(intent)
        } else if (videoModel.type == PriceFormatter.VideoSourceType.EXO_HOSTED.type) {
            // The Exo player receives only the id, host, url and watermarkUrl, copied into a fresh
            // ContentBaseModel.
            val contentModel = ContentBaseModel()
            contentModel.id = videoModel.id
            contentModel.host = videoModel.host
            contentModel.url = videoModel.url
            contentModel.watermarkUrl = videoModel.watermarkUrl
            startActivity(OnlineExoPlayerActivity.createIntent(requireContext(), contentModel, 2, false))
        } else {
            openVideoPlayer(videoModel)
        }
    }

    /**
     * Uses the same login gate as clicks. An owner who can manage resources gets the delete
     * confirmation, an owner without that right gets an access error, and a non-owner gets
     * nothing.
     */
    override fun onResourceEdit(videoModel: ResourceItem) {
        if (viewModel.isPermissionGranted()) {
            showLoginDialog()
            return
        }
        if (listener?.isOwner() == true) {
            if (canManageResources()) {
                showDeleteVideoDialog(videoModel)
            } else showError(R.string.faculty_access_error)
        }
    }

    /**
     * An owner with manage rights gets the visibility dialog; an owner without them gets an access
     * error.
     */
    override fun onResourceVisibilityChanged(videoModel: ResourceItem) {
        if (listener?.isOwner() == true){
            if (canManageResources()) {
                showVisibilityDialog(videoModel)
            } else showError(R.string.faculty_access_error)
        }

    }

    /**
     * This adapter callback opens the rename dialog for the item at the given position.
     */
    override fun onResourceMove(videoModel: ResourceItem, position: Int) {
        showRenameDialog(videoModel, position)
    }


    /**
     * Opens the nested folder screen with the current batch, settings and filter flag, passing
     * this fragment's name as the caller tag along with the folder's tags. Non-owners cannot open
     * folders, and the slide transition is applied right after the start call.
     */
    override fun onFolderClick(folderModel: FolderModel) {
        if (listener?.isOwner() == true) {
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.name,
                folderModel.id,
                viewModel.batch,
                viewModel.coownerSettings,
                viewModel.isFreeResource,
                "ResourcesFragment",
                folderModel.tags,
                viewModel.isFilterVisible
            )
            requireActivity().overridePendingTransition(R.anim.anim_enter_from_right,R.anim.anim_exit_to_left)
        }
    }

    /**
     * Free folders open the edit form (type 5) without an owner check; batch folders use type 6,
     * and only for owners.
     */
    override fun onFolderEdit(folderModel: FolderModel) {
        if (viewModel.isFreeResource) {
            openFolderForm(5, folderModel)
        } else {
            if (listener?.isOwner() == true) openFolderForm(6, folderModel)
        }
    }

    override fun onFolderDelete(folderModel: FolderModel) {
        if (listener?.isOwner() == true) showDeleteFolderDialog(folderModel)
    }


    /*
    -------------------------------------------------------------------------------
                               Helper Methods
    -------------------------------------------------------------------------------
     */

    fun refreshList() {
        // Full reload: clears the rows, resets the view model, then fetches the first page through
        // onPauseFragment. Clearing must come first, because renderFreeResources passes each page
        // to the adapter's add methods.
        adapter.clear()
        viewModel.reset()
        onPauseFragment()
    }

    /**
     * Sends a guest user into login and registration through the deeplink navigator.
     */
    fun showLoginDialog() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.handleDeeplink(
            requireContext(),
            deeplinkModel,
            AppConstants.UserType.GUEST.value
        )
    }

    /**
     * Routes results by request code: 4400 from AddResourceActivity, 1234 from SelectTagsActivity
     * and 123 from NewFolderActivity. Each branch returns, so codes do not fall through.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4400) {

            // A successful add reloads the list and, if the result carries
            // SHAREABILITY_DIALOG_DATA, opens the share sheet for it. Any other result code
            // changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                refreshList()
                var shareabilityData: AppSharingData? = null
                if (data != null) {
                    shareabilityData = data.getParcelableExtra("SHAREABILITY_DIALOG_DATA")
                }
                shareabilityData?.let { showShareDialog(it) }
            }
            return
        }

        // New tag selections replace the view model's tags and trigger a reload. shouldReload is
        // then recomputed from viewModel.tags even when the extra was missing; for example, two
        // tags with one selected give true and the green-dot filter icon.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            val tags: ArrayList<NameId>? = data.getParcelableArrayListExtra("PARAM_ITEMS")
            tags?.let {
                viewModel.tags = it
                setTags(it)
                refreshList()
            }

            viewModel.shouldReload = viewModel.tags.any { it.isSelected }

            if (viewModel.shouldReload) {
                binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
            } else binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)

            // Notify activity about filter state change
            listener?.onFilterUpdated(viewModel.shouldReload)
            return
        }

        // A folder create or edit reloads regardless of resultCode, so a cancelled form still
        // refetches.
        if (requestCode == 123) {
            refreshList()
            return
        }
    }

    /**
     * Opens the selector with the current tags and the add option hidden; the result comes back
     * under request code 1234.
     */
    fun openTagSelector() {
        val intent = Intent(activity, SelectTagsActivity::class.java)
        val bundle = intent.putParcelableArrayListExtra("param_selectable_list", viewModel.tags)
        bundle.putExtra("PARAM_SHOW_ADD_OPTION", false)
        startActivityForResult(bundle, 1234)
    }

    /**
     * Confirming calls deleteResources with the item id, and the outcome is handled by the
     * observers set up in setupListeners. Cancelling does nothing.
     */
    fun showDeleteVideoDialog(videoModel: ResourceItem) {
        ImageConfirmDialog(
            requireContext(), 4,
            R.drawable.ic_delete_dialog, getString(R.string.delete_video),
            getString(R.string.sure_to_delete_video), getString(R.string.yes_delete),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(type: Int) {
                    viewModel.deleteResources(videoModel.id)
                }

                override fun onCancelled(type: Int) {

                }
            }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    /**
     * Free lists delete through deleteFolder(id, true) and batch lists through
     * deleteBatchFolder(id). Cancelling does nothing.
     */
    fun showDeleteFolderDialog(folder: FolderModel) {
        ImageConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : ImageConfirmDialog.DialogListener {
                override fun onConfirmed(type: Int) {
                    if (viewModel.isFreeResource) {
                        viewModel.deleteFolder(folder.id, true)

                    } else {
                        viewModel.deleteBatchFolder(folder.id)
                    }
                }

                override fun onCancelled(type: Int) {

                }
            }, true, getString(R.string.cancel_caps), true).show()
    }

    /**
     * Builds the add sheet behind the lazy addResourceDialog: option 1 adds a folder, option 2
     * adds a video, and cancel dismisses. It calls ignoreFlag(false) when built, and both options
     * call ignoreFlag(true) before dismissing.
     */
    fun createAddDialog(): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding = BottomSheetOptionBinding.inflate(layoutInflater)
        val tvOption1 = sheetBinding.tvOption1
        val tvOption2 = sheetBinding.tvOption2
        val tvOptionCancel = sheetBinding.tvCancel
        sheetBinding.llHeader.setGone()

        tvOption1.setText(R.string.label_study_material_add_new_folder)
        tvOption2.setText(R.string.new_video)
        tvOption1.makeVisible()
        tvOption2.makeVisible()

        tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_folder, 0, 0, 0)
        tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_video, 0, 0, 0)

        tvOption1.setOnClickListener { v -> onAddFolderOptionClicked(bottomSheetDialog, v) }
        tvOption2.setOnClickListener { v -> onAddVideoOptionClicked(bottomSheetDialog, v) }
        tvOptionCancel.setOnClickListener { v -> onCancelClicked(bottomSheetDialog, v) }
        bottomSheetDialog.setContentView(sheetBinding.root)
        viewModel.ignoreFlag(false)
        return bottomSheetDialog
    }

    /**
     * Shows the same lazily built sheet that the header button uses.
     */
    fun showAddDialog() {
        addResourceDialog.show()
    }


    fun showShareDialog(shareabilityData: AppSharingData) {

        AppSharingBottomSheet.create(requireContext(), shareabilityData, this)
            .show()
    }


    /**
     * setActive is true when isHidden equals NO. The dialog then shows the make-inactive texts;
     * otherwise it shows the make-active ones. The flag is passed to DeleteDialogListener along
     * with the dialog and the item.
     */
    fun showVisibilityDialog(videoModel: ResourceItem) {
        val setActive = videoModel.isHidden == AppConstants.YesNoFlag.NO.value
        val dialog = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(if (setActive) R.string.make_inactive else R.string.make_active),
            getString(if (setActive) R.string.make_video_inactive else R.string.make_video_active),
            getString(if (setActive) R.string.video_wont_be_visible else R.string.video_will_be_visible)
        )
        dialog.setListener(DeleteDialogListener(dialog, this, videoModel, setActive))
        dialog.show(childFragmentManager, MessageDialogFragment.TAG)
    }

    /**
     * The input is prefilled with the current title, and the position is passed to
     * RenameDialogListener with the dialog and the item.
     */
    fun showRenameDialog(videoModel: ResourceItem, position: Int) {
        val dialog = InputDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            videoModel.title
        )
        dialog.setListener(RenameDialogListener(dialog, this, videoModel, position))
        dialog.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * Fills the view model's sharingData with this item's title and key, the org icon and name
     * when organization details exist, and a share URL from formatTemplate, then returns that same
     * instance. Because the object is shared, each call overwrites the previous item's fields.
     * Without templateData it is returned unchanged, and null stays null.
     */
    fun buildShareData(videoModel: ResourceItem): AppSharingData? {
        val sharingData = viewModel.sharingData
        sharingData?.let { data ->
            data.templateData?.let { videoData ->
                videoData.setVideoTitle(videoModel.title)
                videoData.setVideoKey(videoModel.key)
                if (viewModel.getOrganizationDetails() != null) {
                    data.templateData?.setAppIconUrl(viewModel.getOrganizationDetails()?.appIconUrl)
                    data.templateData?.setOrgName(viewModel.getOrganizationDetails()?.orgName)
                }
                data.setShareUrl(viewModel.formatTemplate(data.baseUrl, videoModel.title, videoModel.key))
            }
        }
        return sharingData
    }

    /**
     * Handles every type not routed to the YouTube or Exo players.
     */
    fun openVideoPlayer(videoModel: ResourceItem) {
        val intent = Intent(activity, PlayVideoActivity::class.java)
        // suggestions are hidden for every video type except live YouTube streams
        val isHideSuggestion = videoModel.type != PriceFormatter.VideoSourceType.YOUTUBE_LIVE.type
        // The batch source extras are added inside try, so a failure there is logged and the
        // player still starts without them.
        try {
            viewModel.batch?.let { batchData ->
                intent.putExtra("PARAM_SOURCE", "Batch")
                intent.putExtra("PARAM_SOURCE_ID", batchData.batchId.toString())
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        intent.putExtra("PARAM_IS_HIDE_SUGGESTION", isHideSuggestion)
        intent.putExtra("PARAM_VIDEO_ID", videoModel.key)
        intent.putExtra("PARAM_VIDEO_RESOURCE_ID", videoModel.id)
        intent.putExtra("PARAM_SHAREABILITY_DATA", buildShareData(videoModel))
        startActivity(intent)
    }

    /**
     * The host context becomes the listener only if it implements ResourcesListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResourcesListener) {
            listener = context
        }
    }

    /*
    -------------------------------------------------------------------------------
                               Click Listeners
    -------------------------------------------------------------------------------
     */

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        // When focus leaves with an empty query, the search view collapses and the label returns;
        // a non-empty query keeps it expanded.
        if (!hasFocus) {
            if (binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                binding.llCommonSearchView.searchView.onActionViewCollapsed()
                binding.llCommonSearchView.tvSearch.makeVisible()
            }
        }
    }

    /**
     * Runs on each emission of searchChangedLiveData and reloads with the current query.
     */
    private fun onBatchChanged() {
        refreshList()
    }

    private fun onSearchOpened(v: View?) {
        binding.llCommonSearchView.tvSearch.setGone()
    }

    private fun onSearchCloseClicked(): Boolean {
        binding.llCommonSearchView.tvSearch.makeVisible()
        return false
    }

    private fun onSortClicked(v: View) {
        sortMenu?.show()
    }

    /**
     * Returns true for the two handled items. Name sort uses NAME for free resources and TITLE for
     * batch lists, and both choices reload from the first page.
     */
    private fun onSortMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.sort_option_recently_added) {
            viewModel.sortBy = AppConstants.SortOrder.CREATED_AT.value
            refreshList()
            return true
        } else if (item.itemId == R.id.sort_option_name) {
            if (viewModel.isFreeResource)
                viewModel.sortBy = AppConstants.SortOrder.NAME.value
            else
                viewModel.sortBy = AppConstants.SortOrder.TITLE.value
            refreshList()
            return true
        }
        return false
    }

    /**
     * Requests the next page only when the recycler's bottom edge exactly equals the bottom of the
     * scrolled viewport. Example: recycler bottom 2400, scroll view height 800 and scrollY 1600
     * give diff 0. The fetch is skipped while one is loading or when hasMore is false.
     */
    private fun onScrolledToBottom() {
        val diff: Int = binding.recyclerView.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
        if (diff == 0) {
            if (!viewModel.isLoading && viewModel.hasMore) {
                onPauseFragment()
            }
        }
    }

    /**
     * Ignores pull-to-refresh while a progress indicator is showing. Otherwise it shows the
     * spinner and reloads; the spinner is stopped by observeFreeResources or by the parent branch
     * of onPauseFragment.
     */
    private fun onRefresh() {
        if (!isProgressShowing) {
            binding.swipeRefresh.isRefreshing = true
            refreshList()
        }
    }

    /**
     * Bound to the filter button. It sets the request flag before fetching, so onFoldersResult
     * opens the tag selector when this fetch succeeds.
     */
    private fun onRefreshClicked(v: View?) {
        isTagSelectorRequested = true
        viewModel.fetchTags()
    }

    /**
     * Bound to the header's add button; only owners get the add sheet.
     */
    private fun onFilterClicked(v: View?) {
        if (listener?.isOwner() == true) addResourceDialog.show()
    }

    /**
     * Expands the search view from a tap on the label, but only while it is still iconified.
     */
    private fun onSearchIconClicked(v: View?) {
        if (binding.llCommonSearchView.searchView.isIconified) {
            binding.llCommonSearchView.tvSearch.setGone()
            binding.llCommonSearchView.searchView.setIconified(false)
        }
    }

    /**
     * Free lists go straight to the new-folder form (type 2). Batch lists need an owner with
     * manage rights for type 3; an owner without them sees an error, and a non-owner gets nothing.
     */
    private fun onAddFolderOptionClicked(dialog: BottomSheetDialog, v: View) {
        viewModel.ignoreFlag(true)
        dialog.dismiss()

        if (viewModel.isFreeResource) openFolderForm(2)
        else {
            if (listener?.isOwner() == true){
                if (canManageResources())
                    openFolderForm(3)
                else
                    showError(R.string.owner_access_error)
            }
        }
    }

    /**
     * Opens AddResourceActivity under request code 4400 for owners who can manage resources.
     * Analytics fire only in a batch context, with tutor_id only for active users, and analytics
     * errors are logged without blocking the screen.
     */
    private fun onAddVideoOptionClicked(dialog: BottomSheetDialog, v: View) {
        viewModel.ignoreFlag(true)
        dialog.dismiss()
        if (listener?.isOwner() == true){
            if (canManageResources()){
                try {
                    val eventProperties = HashMap<String, Any>()
                    viewModel.batch?.let { batchData ->
                        eventProperties["batch_id"] = batchData.batchId
                        eventProperties["batch_name"] = batchData.name
                        if (viewModel.isActive()) eventProperties["tutor_id"] = viewModel.getDataManager().tutorId
                        WebEngageCentralizedEvents.fireWebEngageEvent("batch_video_add_new_click", eventProperties, requireContext())
                    }
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logException(e)
                }
                // opening next screen
                val videoIntent = Intent(activity, AddResourceActivity::class.java)
                videoIntent.putExtra("param_batch_details", viewModel.batch)
                videoIntent.putExtra("PARAM_FREE_RESOURCE", viewModel.isFreeResource)
                videoIntent.putExtra("PARENT_FOLDER_ID", viewModel.parentFolderId)
                videoIntent.putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                startActivityForResult(videoIntent, 4400)
            }else{
                showError(R.string.owner_access_error)
            }
        }

    }

    private fun onHelpVideoClicked(view: View) {
        viewModel.helpVideoData?.let { helpData ->
            DeeplinkNavigator.playHelpVideo(requireActivity(), helpData)
        }
    }

    private fun onCancelClicked(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Starts NewFolderActivity under request code 123 for four form types. Types 2 and 5 are the
     * free-resource create and edit forms and carry the filter flag; types 3 and 6 are the batch
     * forms and carry the batch code. Types 5 and 6 also pass the folder's id, name and tags, and
     * any other type starts nothing.
     */
    fun openFolderForm(type: Int, folderModel: FolderModel?=null) {
        when (type) {

            2 -> startActivityForResult(Intent(activity, NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", type)
                .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId), 123)

            3 -> startActivityForResult(Intent(activity, NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", type)
                .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                .putExtra("PARAM_BATCH_RESOURCE",viewModel.batch?.batchCode), 123)

            5 -> startActivityForResult(Intent(activity, NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", type)
                .putExtra("PARAM_ID", folderModel?.id)
                .putExtra("PARAM_NAME", folderModel?.name)
                .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                .putParcelableArrayListExtra("PARAM_TAGS",folderModel?.tags), 123)

            6 -> startActivityForResult(Intent(activity, NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", type)
                .putExtra("PARAM_ID", folderModel?.id)
                .putExtra("PARAM_NAME", folderModel?.name)
                .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                .putExtra("PARAM_BATCH_RESOURCE",viewModel.batch?.batchCode)
                .putParcelableArrayListExtra("PARAM_TAGS",folderModel?.tags), 123)

        }
    }

    /**
     * True for the batch owner. Otherwise it is true for a co-owner with
     * resourceManagementPermission YES, or, on free resources, for a user who is both active and
     * verified. Unlike canManageResources, a free list alone is not enough: an inactive non-owner
     * on free resources gets false.
     */
    fun canEditResources(): Boolean {
        var isMine: Boolean = false
        if (!viewModel.isCurrentUser(viewModel.batch?.ownerId ?: -1)){
            if (viewModel.coownerSettings!=null && viewModel.coownerSettings?.resourceManagementPermission==AppConstants.YesNoFlag.YES.value)
                isMine = true
            else if (viewModel.isActive() && viewModel.isVerified() && viewModel.isFreeResource)
                isMine = true
        } else isMine = true
        return isMine
    }

    companion object {
        /**
         * Writes the argument keys that bindViews reads. The id becomes parentFolderId, and the
         * filter flag defaults to true.
         */
        fun newInstance(batchBaseModel: BatchBaseModel?, coownerSettings: BatchCoownerSettings?, isFreeResource: Boolean,id: Int,islFilterVisible:Boolean= true): ResourcesFragment {
            val fragment = ResourcesFragment()
            val args = Bundle()
            args.putParcelable("PARAM_BATCH_DETAILS", batchBaseModel)
            args.putParcelable("PARAM_CO_OWNER_SETTINGS", coownerSettings)
            args.putBoolean("PARAM_FREE_RESOURCE", isFreeResource)
            args.putBoolean("PARAM_FILTER_VISIBLE", islFilterVisible)
            args.putInt("PARAM_ID",id)
            fragment.arguments = args
            return fragment
        }
    }

}
