/*
 * Shows a user's profile as a list of expandable sections that the injected presenter fetches, and
 * sends taps on those sections to the profile editor, chat, email, dialer and SMS, file downloads,
 * and the screens that add, edit or delete a parent. Work arrives through the overridden
 * callbacks: showInfo builds a fresh SectionAdapter over the response's section list `options`,
 * which the adapter and this fragment share and which onEditSectionClicked and onActivityResult
 * change in place. `expandedPosition` carries the section to reopen after the next fetch. The
 * presenter is injected and attached in onCreateView, and onAttach rejects a host that does not
 * implement OnNameChangeListener, which receives the "name" field. Results from the profile editor
 * (request 1001) either patch one section or trigger a full refetch; results from the parent
 * screen (101) always trigger a refetch.
 */
package app.di.generic

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.WebEngageTracker
import app.mvp.BaseFragment
import app.dialog.ImageConfirmDialog
import app.editprofile.ui.OtpVerifyListener
import app.extensions.isGreaterThan
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.otp.verify.OtpVerificationSheet
import app.util.AttachmentFiles
import app.util.ErrorLogger
import co.classplus.app.utils.ViewUtils
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.ui.common.userprofile.UserProfileActivity
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.rios.aeqhq.R
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.FileUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import downloader.Error
import downloader.OnDownloadListener
import downloader.PRDownloader
import javax.inject.Inject

class StudentInfoFragment : BaseFragment(), InfoView, OtpVerifyListener
{
    // These are looked up in onViewCreated and stay null until then, so the `?.` accesses in
    // showInfo and hideHint do nothing when they run earlier.
    var hintLayout: LinearLayout? = null
    var closeHintButton: ImageView? = null

    // Bound again from a newly inflated sheet layout on every showOptionsSheet call.
    var editOption: TextView? = null
    var deleteOption: TextView? = null
    var cancelOption: TextView? = null

    // Assigned only in showInfo, so onEditSectionClicked, downloadOrEdit and onActivityResult
    // throw UninitializedPropertyAccessException if they run before the first response.
    lateinit var adapter: SectionAdapter
    // Stored by onSectionClicked before the OTP sheet opens, so that onEditAfterPermission can
    // open the editor for the same section afterwards. -1 means no section has been chosen.
    var selectedItem: InfoAdapterModel? = null
    var selectedIndex: Int = -1
    // Set by onSectionClicked when a "beneficiary_name" subsection has a null or empty value;
    // onActivityResult reads it to decide whether to show the success message after a section 3
    // edit.
    var beneficiaryNameEmpty: Boolean = false

    var listener: OnNameChangeListener? = null
    // Created on first use and then reused; showOptionsSheet replaces its content view each time.
    var bottomSheet: BottomSheetDialog? = null

    // The adapter holds this same list, so each in-place change here is followed by a notify call
    // on the adapter.
    lateinit var options: ArrayList<InfoAdapterModel>

    // showInfo expands this index after building the adapter. It starts at 0, is set to 1 after a
    // parent is added, edited or deleted, and is set to the returned index after a section 3 edit.
    var expandedPosition: Int = 0

    // Each access looks the view up again through requireView(), which throws
    // IllegalStateException when the fragment has no view.
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

    // Filled in by initPresenter; refreshInfo checks isInitialized so that it does not touch the
    // presenter before injection.
    @Inject
    lateinit var presenter: @JvmSuppressWildcards InfoPresenter<InfoView>


    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // The host must implement OnNameChangeListener; it is kept in `listener` so that name
        // values found in responses and edit results reach the host.
        if (context !is OnNameChangeListener)
        {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        } else
        {
            listener = context as OnNameChangeListener
        }
    }

    companion object
    {
        // The meta data and the tab are stored in the fragment arguments under BaseFragment's
        // keys, so they survive recreation of the fragment.
        fun newInstance(data: MetaData?, tab: Tab): StudentInfoFragment
        {
            val args = Bundle()
            args.putParcelable(BaseFragment.PARAM_META_DATA, data)
            args.putParcelable(BaseFragment.PARAM_TAB, tab)
            val fragment = StudentInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Called with the "name" subsection value of section 1, both from showInfo and from a
    // successful edit result.
    interface OnNameChangeListener
    {
        fun onNameChanged(name: String)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Injects before inflating, so the presenter exists when onViewCreated may call
        // refreshInfo.
        initPresenter()
        return inflater.inflate(R.layout.fragment_student_info, container, false)
    }

    override fun showInfo(response: InfoResponseModel)
    {
        // The hint shows only when the presenter is active and editable and the profile type is
        // STUDENT; closing it calls presenter.setVisibility(false) as well as hiding the view.
        if (presenter.isActive() && presenter.isEditable())
        {
            if (getMetaData() != null && getMetaData()!!.type == AppConstants.UserType.STUDENT.value)
            {
                hintLayout?.visibility = View.VISIBLE
                closeHintButton?.setOnClickListener { view -> hideHint(view) }
            }
        }

        // Only the first section is checked, and only when its sectionId is 1. A subsection named
        // "Name" in any letter case with value "abc" leads to onNameChanged("abc"); a null value
        // is skipped.
        if (response.data.responseData.size > 0 && response.data.responseData[0].sectionId == 1)
        {
            val subSections = response.data.responseData[0].subSections
            if (subSections != null && subSections.size > 0)
            {
                subSections.forEach {
                    if (it.subSectionName != null && it.subSectionName!!.equals("name", true))
                    {
                        val text = it.value
                        if (text != null)
                        {
                            listener?.onNameChanged(text)
                        }
                    }
                }
            }
        }
        // The response list replaces the old one, so the expanded flags now come from the response
        // until onEditSectionClicked sets them again below.
        options = response.data.responseData
        // Editable needs both active and verified. isMyProfile compares the logged-in user's id
        // with the profile's userId and is false when there is no meta data.
        val isEditable = isEditable()
        val isActive = presenter.isActive()
        val isMyProfile = getMetaData() != null && presenter.getUser().id == getMetaData()!!.userId
        adapter = SectionAdapter(isEditable, isActive, isMyProfile, options, this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Re-expands the remembered section after every fetch; an empty list skips this.
        if (options.size > 0)
            onEditSectionClicked(expandedPosition)
    }

    private fun hideHint(v: View)
    {
        presenter.setVisibility(false)
        hintLayout?.visibility = View.GONE
    }

    // Listeners and view lookups are set up first, so they exist even when the early return below
    // skips the fetch.
    override fun onViewCreated(view: View)
    {
        swipe_refresh_layout.setOnRefreshListener { refreshStudentInfo() }
        hintLayout = view.findViewById(R.id.ll_hint)
        closeHintButton = view.findViewById(R.id.iv_close_hint)
        ViewUtils.setNestedScrollingEnabled(recyclerView, false)

        if (!isUserVisible)
            return


        // Fetches only once; refreshInfo marks the data as loaded, so recreating the view does not
        // fetch again.
        if (!isDataLoaded())
        {
            refreshInfo()
        }
    }

    fun initPresenter()
    {
        // The `!!` throws a NullPointerException when the activity provides no component.
        getActivityComponent()!!.inject(this)
        presenter.attachView(this)
    }


    // Works as an accordion: the section that is currently expanded collapses first. Example:
    // section 2 is open. Tapping 2 collapses it and returns, leaving expandedPosition at 2.
    // Tapping 4 collapses 2, expands 4, sets expandedPosition to 4 and scrolls to it.
    override fun onEditSectionClicked(w: Int)
    {
        val model = options.firstOrNull { it.isExpended }
        if (model != null)
        {
            val index = options.indexOf(model);
            model.isExpended = false
            options[index] = model
            if (index == w)
            {
                adapter.notifyDataSetChanged()
                return
            }

        }

        // Throws IndexOutOfBoundsException when w is outside `options`, for example when a
        // remembered expandedPosition exceeds a shorter refreshed list.
        val itemModel = options[w]
        itemModel.isExpended = true
        options[w] = itemModel
        adapter.notifyDataSetChanged()
        expandedPosition = w
        recyclerView.scrollToPosition(w)
    }

    override fun onUpdateItemPlaceholder()
    {
    }

    // Reuses the generic chat options sheet for a parent entry: option 1 edits and option 2
    // deletes. Both click handlers capture `item`.
    fun showOptionsSheet(item: InfoItemModel) {
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(requireContext())
        }

        val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        editOption = bottomSheetView.findViewById(R.id.tv_option_1)
        editOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        editOption?.text = getString(R.string.edit_parent)
        editOption?.visibility = View.VISIBLE

        deleteOption = bottomSheetView.findViewById(R.id.tv_option_2)
        deleteOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        deleteOption?.text = getString(R.string.delete_parent_alert_msg)
        deleteOption?.visibility = View.VISIBLE

        cancelOption = bottomSheetView.findViewById(R.id.tv_cancel)
        cancelOption?.setOnClickListener {
            dismissBottomSheet(it)
        }
        bottomSheet?.setContentView(bottomSheetView)

        editOption?.setOnClickListener {
            openEditParent(item, it)
        }

        deleteOption?.setOnClickListener {
            showDeleteDialog(item, it)
        }

        bottomSheet?.show()
    }

    private fun dismissBottomSheet(view: View) {
        bottomSheet?.dismiss()
    }

    // Passes the parent's id, name, number, email and signed-up flag. A RESULT_OK for request 101
    // refetches the profile in onActivityResult.
    private fun openEditParent(itemModel: InfoItemModel, view: View)
    {
        bottomSheet?.dismiss()
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", getMetaData()?.studentId)
        intent.putExtra("EXTRA_PARENT_ID", itemModel.id)
        intent.putExtra("EXTRA_USER_NAME", itemModel.subSectionName)
        intent.putExtra("EXTRA_USER_NUMBER", itemModel.value)
        intent.putExtra("EXTRA_USER_EMAIL", itemModel.value2)
        intent.putExtra("SIGNED_UP_KEY", itemModel.signedUp)
        startActivityForResult(intent, 101)
    }

    // True only when the presenter is both active and verified; showInfo passes this to the
    // adapter.
    fun isEditable() = presenter.isActive() && presenter.isVerified()

    private fun showDeleteDialog(itemModel: InfoItemModel, view: View)
    {
        // Does nothing while the fragment has no context. The sheet is dismissed before the dialog
        // opens.
        context?.let {context ->

            bottomSheet?.dismiss()

            val title = getString(R.string.delete_confirmation)
            val description = String.format(
                getString(R.string.you_are_about_to_remove_name),
                itemModel.subSectionName ?: ""
            )
            ImageConfirmDialog(context, 1, R.drawable.ic_delete_dialog, title, description, getString(R.string.remove_caps), object: ImageConfirmDialog.DialogListener {
                override fun onCancelled(id: Int) {
                    // Cancelling only fires an analytics event with no parameters.
                    WebEngageTracker.fireEvent("Profile_Delete Cancel", HashMap<String, Any>(), requireContext())
                }

                override fun onConfirmed(id: Int) {
                    // Missing student or parent ids are sent as -1. After a successful delete the
                    // presenter's onDeleteComplete refetches the profile.
                    presenter.deleteParent(getMetaData()?.studentId ?: -1, itemModel.parentId ?: -1)
                }
            }).show()

        }
    }

    override fun onEditAfterPermission()
    {
        // Does nothing unless onSectionClicked has stored a section first.
        if (selectedItem != null)
        {
            openEditProfile(selectedItem!!, selectedIndex)
        }
    }

    // The field list's "add parent" row.
    override fun refreshData2() = openAddParent()

    // Unlike openEditParent, only the student id is sent. The result comes back through request
    // 101, like an edit.
    override fun openAddParent() {
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", getMetaData()?.studentId)
        startActivityForResult(intent, 101)
    }

    private fun refreshStudentInfo()
    {
        // Pull-to-refresh handler. The `!!` throws when there is no meta data, and a missing tab
        // sends category -1.
        presenter.fetchTabs(getMetaData()?.userId!!, getTab()?.tabCategory ?: -1)
    }

    override fun refreshInfo()
    {
        // Before injection this does nothing and leaves the data marked as not loaded.
        if (::presenter.isInitialized)
        {
            presenter.fetchTabs(getMetaData()?.userId!!, getTab()?.tabCategory ?: -1)
            setDataLoaded(true)
        }
    }

    // The user id is passed as a String extra, not an Int.
    override fun showRemove(i: Int) {
        var intent = Intent(activity, UserProfileActivity::class.java)
        intent.putExtra("EXTRA_USER_ID", i.toString())
        startActivity(intent)
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            super.showEmptyState()
        } else {
            swipe_refresh_layout.run {
                if (!isRefreshing) {
                    isRefreshing = true
                }
            }
        }
    }

    // Refetches the profile, and the resulting showInfo then expands section 1.
    override fun onDeleteComplete() {
        presenter.fetchTabs(getMetaData()?.userId!!, getTab()?.tabCategory ?: -1)
        expandedPosition = 1
    }

    fun trackEvent(eventName: String) {
        // Every event sent this way carries the same screen_name parameter.
        val params = HashMap<String, Any>()
        params["screen_name"] = "user_profile_screen"
        WebEngageCentralizedEvents.fireWebEngageEvent(eventName, params, requireContext())
    }

    fun openChat(name: String, userId: Int, imageUrl: String) {
        val intent = Intent(requireContext(), ChatWindowActivity::class.java)
        // The chat screen receives the contact as a parcelable DbParticipant under
        // "Participant_Parcel".
        val participant = DbParticipant()
        participant.name = name
        participant.userId = userId
        participant.imageUrl = imageUrl
        intent.putExtra("Participant_Parcel", participant)
        startActivity(intent)
    }

    override fun hideTabsProgress(success: Boolean) {
        // On success this hands over to the base class's refreshData; on failure it only stops the
        // pull-to-refresh spinner if it is running.
        if (success) {
            super.refreshData()
        } else {
            swipe_refresh_layout?.run {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }

    override fun onDataCleared() {}

    override fun showItemEdit(item: InfoItemModel) {
        // Opens a chat with the item's name, id and icon, using empty strings for a null name or
        // icon.
        trackEvent("profile_chat_click")

        openChat(item.subSectionName ?: "", item.id, item.iconUrl ?: "")
    }

    override fun showUserDetails(type: String, value: String?) {
        // Routes on the field type; a null value or a type other than email, mobile or SMS does
        // nothing.
        when (type) {
            AppConstants.FieldType.EMAIL.value -> {
                value?.let { notNullValue ->
                    ErrorLogger.sendEmail(requireContext(), notNullValue)
                }
            }
            AppConstants.FieldType.MOBILE.value -> {
                value?.let { notNullValue ->
                    ErrorLogger.dialNumber(requireContext(), notNullValue)
                }
            }
            AppConstants.FieldType.SMS.value -> {
                value?.let { notNullValue ->
                    ErrorLogger.sendSms(requireContext(), notNullValue)
                }
            }
        }
    }

    override fun showAddItem(item: InfoItemModel) {
        // Opens the parent options sheet for this entry.
        showOptionsSheet(item)
    }

    override fun updateItem(pos: Int, item: InfoItemModel) {
        // Without write-storage permission this only requests it with code 1002 and takes no
        // further action here.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadOrEdit(item, pos)
        } else {
            askPermissions(1002, *presenter.checkPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    fun downloadOrEdit(item: InfoItemModel, position: Int) {
        // An empty value means there is no file yet, so the row opens for editing when the item is
        // editable and shows a message otherwise.
        if (item.value.isNullOrEmpty()) {
            if (item.isValueEditable == AppConstants.YesNoFlag.YES.value) {
                adapter.onSectionClick(position)
            } else {
                setNavigationTitle(R.string.you_dont_have_permission)
            }
        } else {
            val link = item.value.toString()
            val dirPath = AttachmentFiles.getDownloadsPath(requireContext())
            // The file name is the text after the last "/". For example, a value ending in
            // "/docs/report.pdf" gives "report.pdf"; a value with no "/" gives lastIndexOf -1 + 1
            // = 0, so the whole string is used.
            val fileName = link.substring(link.lastIndexOf("/") + 1)
            var localPath = AttachmentFiles.getDownloadFile(requireContext(), fileName)

            localPath?.let { localFile->
                if (!localFile.exists()) {
                    showProgress(true)
                    if (dirPath != null) {
                        PRDownloader.download(link, dirPath, fileName)
                            .build().start(object : OnDownloadListener {
                                override fun onDownloadComplete() {
                                    // The download can finish after the fragment has left its
                                    // host; returning early keeps requireContext() from throwing.
                                    if (!isAdded || view == null) return
                                    hideTabsProgress(true)
                                    // Looks the file up again after the download, rather than
                                    // reusing the earlier result.
                                    localPath = AttachmentFiles.getDownloadFile(requireContext(), fileName)
                                    localPath?.let {
                                        FileUtils.openFile(requireContext(), it)
                                    }
                                }

                                override fun onError(error: Error) {
                                    if (!isAdded || view == null) return
                                    hideTabsProgress(true)
                                    Toast.makeText(requireContext(), getString(R.string.error_while_downloading_file), Toast.LENGTH_SHORT).show()
                                }
                            })
                    }
                } else {
                    FileUtils.openFile(requireContext(), localFile)
                }
            }
        }
    }

    override fun onSectionClicked(item: InfoAdapterModel, sectionIndex: Int)
    {
        // Sections of international organizations go straight to the editor with no OTP check.
        if (presenter.getSelectedOrganization()?.isInternational.isYesInteger())
        {
            openEditProfile(item, sectionIndex)
        } else
        {
            this.selectedItem = item
            this.selectedIndex = sectionIndex
            beneficiaryNameEmpty = false
            // Matches the key "beneficiary_name" in any letter case; a null or empty value marks
            // the beneficiary name as missing.
            item.subSections?.forEach {
                if (it.key.equals("beneficiary_name", true))
                {
                    val beneficiaryName = it.value
                    if (beneficiaryName.isNullOrEmpty())
                    {
                        beneficiaryNameEmpty = true
                    }
                }
            }

            // Derived from the access token: a token longer than 12 characters loses its first 3,
            // so 13 characters become 10. Any exception leaves the empty string, which sends the
            // flow to the editor.
            var countryCode: String? = ""
            try
            {
                countryCode = if (presenter.getAccessToken()?.length.isGreaterThan(12))
                {
                    presenter.getAccessToken()?.removeRange(0, 3)
                } else
                {
                    presenter.getAccessToken()
                }
            } catch (e: Exception)
            {
                e.printStackTrace()
            }
            // The OTP sheet opens only for the exact, case-sensitive section name "Bank Details"
            // with a beneficiary name present, a country code present and a non-international
            // organization. Any other section opens the editor directly.
            if (!beneficiaryNameEmpty &&
                item.sectionName.equals("Bank Details") &&
                countryCode.isNonEmptyString()
                && presenter.getSelectedOrganization()?.isInternational.isNoInteger())
            {
                OtpVerificationSheet(vmFactory, null, this, "bank_update", countryCode)
                    .show(
                        childFragmentManager,
                        "OtpVerifyBottomSheet"
                    )
            } else
            {
                openEditProfile(item, sectionIndex)
            }
        }
    }

    fun openEditProfile(
        item: InfoAdapterModel,
        sectionIndex: Int
    )
    {
        // The section is put into a Bundle under PARAM_SECTION, and that Bundle goes into the
        // intent under the same key; onActivityResult unwraps it in the same two steps.
        val intent = Intent(requireContext(), EditUserProfile::class.java)
        val bundle = Bundle()
        bundle.putParcelable(EditUserProfile.PARAM_SECTION, item)
        intent.putExtra(EditUserProfile.PARAM_SECTION, bundle)
        intent.putExtra(EditUserProfile.PARAM_USER_ID, getMetaData()?.userId)
        intent.putExtra(EditUserProfile.PARAM_POSITION, sectionIndex)
        startActivityForResult(intent, 1001);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001)
        {
            if (resultCode == RESULT_OK && data != null)
            {
                val bundle = data.getBundleExtra(EditUserProfile.PARAM_SECTION)

                val item =
                    if (bundle != null) bundle.getParcelable<InfoAdapterModel>(EditUserProfile.PARAM_SECTION) else null
                val sectionIndex = data.getIntExtra(EditUserProfile.PARAM_POSITION, -1)

                // Section 3 edits are not patched locally. The profile is refetched, the returned
                // index is remembered for re-expansion, and the method returns early, but only
                // when meta data exists.
                if (item != null && item.sectionId == 3)
                {
                    if (beneficiaryNameEmpty)
                    {
                        showMessage(getString(R.string.information_updated_successfully))
                    }
                    getMetaData()?.let { data ->
                        presenter.fetchTabs(data.userId, getTab()?.tabCategory ?: -1)
                        expandedPosition = sectionIndex
                        return
                    }
                }

                // Other sections are patched in place: the returned copy replaces the entry, is
                // marked expanded, and only that row is redrawn.
                if (item != null && sectionIndex > -1)
                {
                    item.isExpended = true
                    options[sectionIndex] = item
                    adapter.notifyItemChanged(sectionIndex)

                    item.subSections?.let { subSections ->

                        for (model in subSections)
                        {
                            // Only section 1 is checked here. A non-empty "name" always reaches
                            // the listener but is saved to the presenter only on the user's own
                            // profile, and "about" is saved only on the user's own profile and
                            // when it is non-empty.
                            if (item.sectionId == 1)
                            {
                                model.subSectionName?.let {
                                    if (it.equals(
                                            "name",
                                            true
                                        ) && !TextUtils.isEmpty(model.value)
                                    )
                                    {
                                        listener?.onNameChanged(model.value!!)
                                        if (getMetaData() != null && getMetaData()!!.userId == presenter.getUser().id)
                                        {
                                            presenter.updateName(model.value!!)
                                        }
                                    }
                                }

                                model.subSectionName?.let {
                                    if (it.equals(
                                            "about",
                                            true
                                        ) && getMetaData() != null && getMetaData()!!.userId == presenter.getUser().id && !TextUtils.isEmpty(
                                            model.value
                                        )
                                    )
                                    {
                                        presenter.updateBio(model.value!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A parent added or edited with RESULT_OK triggers a refetch, and the next showInfo
        // expands section 1.
        if (requestCode == 101)
        {
            if (resultCode == RESULT_OK)
            {
                presenter.fetchTabs(getMetaData()?.userId!!, getTab()?.tabCategory ?: -1)
                expandedPosition = 1
            }
        }
    }

    // The presenter drops this view and its calls in flight once the view is gone; the next
    // onCreateView attaches it again.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }
}
