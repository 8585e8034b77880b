/*
 * Shows a user's profile header (name and picture) above a tabbed pager whose pages are child
 * fragments picked from the tab list the presenter returns. setupView injects and attaches the
 * presenter. bindViews builds the pager adapter and bottom sheet, then may call onPauseFragment,
 * which asks the presenter for the tabs of userId; showTabs then fills metaData, the header and
 * the adapter. A picture change starts in a bottom sheet: uploading goes through the permission
 * check, the file picker and onActivityResult, then a size check and ImageUploadTask, after which
 * the presenter gets the new URL; deleting sends it an empty URL. metaData is shared by all these
 * paths and stays null until showTabs runs, so picture actions before then skip their presenter
 * calls.
 */
package app.di.userprofile

import pager.TabFragmentPagerAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.studentprofile.AssignmentFragment
import app.mvp.PermissionFragment
import app.studentprofile.batches.BatchProgressFragment
import app.ui.bottomsheet.BottomSheetCallback
import app.ui.bottomsheet.BottomSheetHelper
import butterknife.ButterKnife
import app.callbacks.misc.AttachmentCallback
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.common.userprofile.ProfilePictureViewingActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.FileUtils
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import app.courses.presenter.CourseListFragment
import filepicker.FilePicker
import java.io.File
import java.util.Locale
import javax.inject.Inject
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import app.studentpayments.ui.StudentPaymentsFragment
import app.performance.PerformanceFragment
import sorting.FilePickerType
import app.di.generic.StudentInfoFragment
import app.util.ImageUploadTask

class UserProfileFragment : PermissionFragment(), StudentProfileMvpView, View.OnClickListener,
    BottomSheetCallback {

    /**
     * The host activity must implement this, or onAttach throws; it is notified after the picture
     * is updated or removed.
     */
    interface ProfileChangeListener {
        fun onProfileChanged()
    }

    private var listener: ProfileChangeListener? = null
    private var bottomSheet: BottomSheetHelper? = null
    /**
     * Set only by showTabs; onClick, onItemSelected and the upload callback read imageUrl and
     * userId from it and do nothing with the presenter while it is null.
     */
    private var metaData: MetaData? = null
    /**
     * Bound to the main looper so the upload error callback can touch views; onDestroy removes
     * anything still queued.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    @Inject
    lateinit var presenter: StudentProfileMvpPresenter<StudentProfileMvpView>

    private var pagerAdapter: TabFragmentPagerAdapter? = null
    /**
     * -1 means no user; onPauseFragment fetches tabs only when this is above -1, so a missing
     * EXTRA_USER_ID argument leaves the pager empty.
     */
    var userId: Int = -1
    /**
     * Read from arguments in onAttach; showTabs may rewrite singular names to plural before
     * matching them against tab titles.
     */
    var tabName: String? = null
    /**
     * Written by updateFabForFragment, true only while a BatchProgressFragment page is selected
     * and the presenter reports the mobile number as not verified.
     */
    var fabAllowed: Boolean = false

    /**
     * Nullable because it uses view?, so FAB code quietly does nothing without a view; the getters
     * below use requireView and throw if read before onCreateView or after onDestroyView.
     */
    private val fabUserProfile: FloatingActionButton? get() = view?.findViewById(R.id.fabUserProfile)
    private val userName: TextView get() = requireView().findViewById(R.id.userName)
    private val profilePicture: ImageView get() = requireView().findViewById(R.id.profilePicture)
    private val ediProfilePicture: View get() = requireView().findViewById(R.id.ediProfilePicture)
    private val viewPagerProfileTabs: ViewPager get() = requireView().findViewById(R.id.viewPagerProfileTabs)
    private val profileTabs: TabLayout get() = requireView().findViewById(R.id.profileTabs)

    /**
     * Shows a message and tells the host through listener, so it can react to the new picture.
     */
    override fun onImageUpdated(url: String) {
        setNavigationTitle(R.string.profile_image_updated); listener?.onProfileChanged()
    }

    override fun onImageRemoved() {
        setNavigationTitle(R.string.profile_image_removed); listener?.onProfileChanged()
    }

    override fun onStudentDeleted() {}

    override fun onActiveStatusChanged(status: Int) {}

    /**
     * Stores the flag that updateFabForFragment reads on the next page change; does nothing when
     * the fragment has no view.
     */
    fun setFabVisibility(visible: Boolean) {
        fabUserProfile?.let { fab ->
            fabVisible = visible
            if (fabAllowed && !visible) fab.show() else fab.hide()
        }
    }


    /**
     * Both permissions must already be granted to open the picker; otherwise request code 1 is
     * used and onPermissionRequestFinished calls back here once access is granted.
     */
    fun openImagePicker() {
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.CAMERA)) {
            notifyActivityRefresh()

            // Max count 1 means onActivityResult only ever needs the first selected item.
            FilePicker.getInstance().setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).enableCameraSupport(true)
                .sortDocumentsBy(FilePickerType.NAME).pickPhoto(this)


        } else {
            // The spread operator passes the array returned by the presenter as the vararg
            // permission list.
            requestPermissions(
                1,
                *presenter.checkPermissionsArray(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }

    }

    override fun onPermissionRequestFinished(
        requestCode: Int,
        granted: Boolean
    ) {
        // On grant, openImagePicker checks both permissions again before opening the picker.
        if (!granted) setSelectedTab(R.string.camera_storage_permission_alert)
        else openImagePicker()
    }

    fun setUserName(name: String) {
        userName.text = name
    }

    /**
     * Read by updateFabForFragment to decide between show and hide for the batch page.
     */
    private var fabVisible: Boolean = false


    /**
     * The order matters: presenter is lateinit, so inject must come before attachView or the
     * property access throws.
     */
    fun setupView(view: View) {
        setUnbinder(ButterKnife.bind(this@UserProfileFragment, view))

        buildActivityComponent()?.inject(this@UserProfileFragment)

        presenter.attachView(this@UserProfileFragment)

        setParentView(view as ViewGroup)
    }


    /**
     * Starts the tab fetch for this user; bindViews calls this only while isTouchDisabled() is
     * false.
     */
    override fun onPauseFragment() {
        if (userId > -1) {
            presenter.fetchTabs(userId)
            setTouchDisabled(true)
        }
    }

    /**
     * Called on every page selection, and it replaces the FAB click listener each time so a tap
     * goes to the batch fragment that is currently shown.
     */
    private fun updateFabForFragment(fragment: Fragment?) {
        fabUserProfile?.let { fab ->
            if (fragment is BatchProgressFragment && !presenter.isMobileVerified()) {
                fabAllowed = true
                if (fabVisible) fab.hide() else fab.show()
                fab.setOnClickListener {
                    fragment.onAddBatchRequested()
                }
            } else {
                fabAllowed = false
                fab.hide()
            }
        }
    }

    /**
     * The success path refreshes, then sends the uploaded attachment URL with metaData.userId to
     * the presenter; onIdLoaded is ignored.
     */
    fun uploadProfilePicture(file: File) {
        val uploadTask =
            ImageUploadTask(file, presenter.dataManager)
        uploadTask.setListener(object :
            AttachmentCallback {
            override fun onError(e: Exception) {
                // Posting moves the error work onto the main thread, and onDestroy clears the
                // queue so it does not run on a destroyed fragment.
                if (null != handler) handler?.post {
                    refreshData()
                    e.printStackTrace()
                    setNavigationTitle(R.string.error_uploading_profile_pic)
                }
            }

            override fun onIdLoaded(id: Long) {}
            override fun onAttachmentLoaded(attachment: Attachment) {
                refreshData()

                metaData?.let {
                    presenter.updateProfileImage(
                        attachment.url,
                        it.userId
                    )
                }
            }
        })
        uploadTask.execute()
    }

    /**
     * showEmptyState runs first, and every outcome later calls refreshData: right away when the
     * size check fails, or in the upload error or success callback.
     */
    fun validateAndUploadImage(path: String) {
        val file = File(path)
        showEmptyState()
        if (FileUtils.isValidSize(file)) uploadProfilePicture(file)
        else { refreshData(); setNavigationTitle(R.string.profile_pic_should_be_1_10mb) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the photo picker's request code
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // Needs a non-empty SELECTED_PHOTOS list; only its first element, cast to Uri, is
            // used.
            if (data != null && (data.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")?.isNotEmpty() == true)) {
                val uri = data.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")!!.first() as Uri
                val newImagePath: String? =
                    requireContext()?.let { FileUtils.getFilePath(it, uri.toString()) }
                // Set before the null check, so a null path clears imageUrl, while a real path
                // makes the preview and the delete option available right away.
                metaData?.imageUrl = newImagePath
                newImagePath?.let {
                    ViewUtils.loadImage(profilePicture, it)
                    validateAndUploadImage(it)
                }
            }
        }
    }

    /**
     * Throws RuntimeException when the host context does not implement ProfileChangeListener; the
     * arguments are read here as well, and an absent user id becomes -1.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileChangeListener)
            this.listener = context
        else
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        userId = arguments?.getInt("EXTRA_USER_ID") ?: -1
        tabName = arguments?.getString("EXTRA_TAB_NAME")
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // The preview opens only when there is an image URL; "user_image" is the
            // shared-element name for the transition.
            R.id.profilePicture -> if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                val activityOption = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()!!, profilePicture, "user_image")
                val intent = Intent(requireContext(), ProfilePictureViewingActivity::class.java)
                intent.putExtra("USER_NAME", metaData?.name)
                intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)
                startActivity(intent, activityOption.toBundle())
            }

            R.id.ediProfilePicture -> {
                // option ids: 10 uploads a photo, 11 deletes the current one
                val items = ArrayList<MyBottomSheetDTO>()
                items.add(
                    MyBottomSheetDTO(
                        getString(R.string.label_upload_photo),
                        R.drawable.ic_upload_gray,
                        10
                    )
                )
                // The delete option (id 11) is added only when a picture URL exists, so a user
                // without one sees only upload.
                if (StringUtils.isTextNotEmpty(metaData?.imageUrl)) {
                    items.add(
                        MyBottomSheetDTO(
                            getString(R.string.label_delete_photo),
                            R.drawable.ic_chat_delete_new,
                            11
                        )
                    )
                }
                // bottomSheet is created in bindViews, so nothing shows before then; the chosen
                // item comes back through onItemSelected.
                bottomSheet?.showWithItems(items, "CHANGE_PHOTO_TAG")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user_profile, container, false)
        setupView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        presenter.initViews()
        super.onDestroyView()
    }

    /**
     * A new adapter on childFragmentManager is made on each call; the tab fetch starts only when
     * the fragment is initialized or visible and touch is not disabled.
     */
    override fun bindViews(view: View?) {
        pagerAdapter =
            TabFragmentPagerAdapter(childFragmentManager)
        ediProfilePicture.setOnClickListener(this)
        profilePicture.setOnClickListener(this)
        bottomSheet = BottomSheetHelper(childFragmentManager, this)
        if ((initialized || isVisible) && !isTouchDisabled()) onPauseFragment()
    }

    override fun showTabs(response: TabsResponseModel.TabsResponse?) {
        response?.let {
            metaData = it.metaData
            userName.text = it.metaData.name
            ViewUtils.loadProfileImage(
                profilePicture,
                it.metaData.imageUrl,
                it.metaData.name
            )
            // Each tab first looks for an existing child fragment at the position it is about to
            // take, which is the adapter's current count (the third tab looks up position 2), and
            // reuses that fragment; otherwise it creates one from metaData and the tab.
            for (tab in it.tabs) {
                val tabName = tab.tabName
                // Titles are lowercased with the default locale, and the initial-tab lookup below
                // lowercases tabName the same way before it matches.
                val tabTitle = tab.tabNameToShow?.lowercase(Locale.getDefault())
                val fragment = when (tabName) {
                    AppConstants.TabType.INFO.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as StudentInfoFragment? ?: StudentInfoFragment.newInstance(it.metaData, tab)
                    }

                    AppConstants.TabType.BATCHES.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as BatchProgressFragment? ?: BatchProgressFragment.newInstance(it.metaData, tab)
                    }
                    AppConstants.TabType.COURSES.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as CourseListFragment? ?: CourseListFragment.newInstance(it.metaData, tab)
                    }
                    AppConstants.TabType.PERFORMANCE.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as PerformanceFragment? ?: PerformanceFragment.newInstance(it.metaData, tab)
                    }
                    AppConstants.TabType.PAYMENTS.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as StudentPaymentsFragment? ?: StudentPaymentsFragment.newInstance(it.metaData, tab)
                    }
                    AppConstants.TabType.ASSIGNMENTS.value -> {
                        TabFragmentPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as AssignmentFragment? ?: AssignmentFragment.newInstance(it.metaData, tab)
                    }
                    else -> {
                        // An unrecognised tab name always gets a new BatchProgressFragment, with
                        // no lookup for an existing fragment.
                        BatchProgressFragment.newInstance(it.metaData, tab)
                    }
                }

                pagerAdapter?.addFragmentWithTitle(fragment, tabTitle)
            }
        }
        viewPagerProfileTabs.adapter = pagerAdapter
        // Keeping every page off-screen alive means each tab's fragment is created once; when the
        // adapter is null, 1 is used.
        viewPagerProfileTabs.offscreenPageLimit = pagerAdapter?.count ?: 1
        viewPagerProfileTabs.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float, positionOffsetPx: Int
            ) {
            }

            // The FAB is updated for the new page, and its fragment gets onPauseFragment unless
            // its touch is disabled.
            override fun onPageSelected(position: Int) {
                val fragment = pagerAdapter?.getItem(position)
                updateFabForFragment(fragment)
                val f = pagerAdapter?.getItem(position) as PermissionFragment?
                if (null != f && !f.isTouchDisabled())
                    f.onPauseFragment()
            }
        })
        // Singular names are mapped to the plural titles, so "batch" becomes "batches", which then
        // matches the lowercased title "batches"; when no title matches, indexOfTitle gives -1 and
        // the current item stays as it is.
        if (!TextUtils.isEmpty(tabName)) {
            when (tabName) {
                "course" -> tabName = "courses"
                "payment" -> tabName = "payments"
                "batch" -> tabName = "batches"
                "assignment" -> tabName = "assignments"
            }
            if (pagerAdapter?.indexOfTitle(tabName?.lowercase(Locale.getDefault())) != -1) viewPagerProfileTabs.currentItem =
                pagerAdapter?.indexOfTitle(tabName?.lowercase(Locale.getDefault())) ?: 0
        }

        // Called after the adapter is set, so the tab labels come from the adapter's titles.
        profileTabs.setupWithViewPager(viewPagerProfileTabs)
        // Setting currentItem to 0 fires no page-selected callback, so the current page gets
        // onPauseFragment directly here; its isTouchDisabled guard keeps it from being triggered
        // twice.
        if ((pagerAdapter?.count ?: 0) > 0) {
            val f = pagerAdapter?.getItem(viewPagerProfileTabs.currentItem)
                    as PermissionFragment?
            if (null != f && !f.isTouchDisabled()) f.onPauseFragment()
        }
    }

    companion object {
        /**
         * Stores the two argument keys that onAttach reads back.
         */
        fun newInstance(userId: Int, tabName: String): UserProfileFragment {
            val args = Bundle()
            args.putString("EXTRA_TAB_NAME", tabName)
            args.putInt("EXTRA_USER_ID", userId)
            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The tag is ignored and only the item id counts: 10 goes through the permission check to the
     * picker.
     */
    override fun onItemSelected(item: MyBottomSheetDTO, tag: String?) {
        when (item.id) {
            10 -> {
                //Opens the photo picker UI
                openImagePicker()
            }
            11 -> {
                // An empty URL is sent for removal; the header falls back to the name-based
                // placeholder, and clearing imageUrl disables the preview and hides the delete
                // option.
                metaData?.let { presenter.updateProfileImage("", it.userId) }
                ViewUtils.loadProfileImage(
                    profilePicture,
                    null,
                    userName.text.toString()
                )

                metaData?.imageUrl = null
            }
        }
    }
}
