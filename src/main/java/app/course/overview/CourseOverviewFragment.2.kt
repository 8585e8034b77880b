package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import analytics.webengage.AnalyticsTracker
import app.content.fragment.ContentAdapter
import app.events.StatusChangeEvent
import app.extensions.isInvalidInteger
import app.extensions.isYesInteger
import app.mvp.BaseFragment
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.ErrorLogger
import co.classplus.app.R
import co.classplus.app.data.model.chatV2.events.BaseSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.classplus.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import javax.inject.Inject

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentAdapter.ContentListener, CouponsAdapter.CouponListener,
    InstallmentsAdapter.InstallmentListener, FacultyAdapter.LiveClassListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, MultipleValidityAdapter.OfflineListener{

    private var callback          : OverviewView? = null
    private var bottomSheet       : BottomSheetDialog? = null
    private var adapter           : ContentAdapter? = null
    private var likeStatus        : Int? = null
    private var overViewModel     : GetOverviewModel.OverViewModel? = null
    private var hasCouponData   = false

    @Inject
    lateinit var presenter        : CoursePresenter<CourseOverviewView>

    private var liveClassBottomSheet : BottomSheetDialog? = null
    private var titleTextView     : TextView? = null
    private var inputEditText     : EditText? = null
    private var bottomSheet2      : BottomSheetDialog? = null
    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null
    private var batchAdapter      : FacultyAdapter? = null
    private var contentAdapter: UpcomingLiveAdapter? = null
    private var offlineManager: OfflineDownloadManager? = null
    private var courseId          = -1
    private var addressId         : Int? = null
    private var selectedValidity  = -1

    companion object {
        // The boolean argument is not stored in the arguments bundle
        fun newInstance(courseId: Int, isFromStore: Boolean, courseName: String?): CourseOverviewFragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onImportCourseClick() {
        logAnalyticsEvent("content_market_course_imported")
        // Importing requires the resale terms checkbox to be ticked. The analytics event above is
        // logged even when the import is refused.
        if (requireView().findViewById<CheckBox>(R.id.cb_resale_t_c).isChecked) {
            presenter.importCourse(courseId)
        } else {
            showToast(getString(R.string.agree_terms_conditions))
        }
    }

    private fun onCloseSecondSheetClick() {
        bottomSheet2?.dismiss()
    }

    private fun onRecommendClick(model: GetOverviewModel.OverViewModel?) {
        val map = HashMap<String, Any>()
        map["course_id"] = courseId
        model?.overViewCourseModel?.details?.name?.let { map["course_name"] = it }
        getCourseStatus()?.let { map["course_status"] = it }
        map["has_coupon"] = model?.overViewCourseModel?.metadata?.hasCoupon.isYesInteger()
        map["has_viewed"] = model?.overViewCourseModel?.metadata?.hasViewed.isYesInteger()
        AnalyticsTracker.logEvent("course_recommend_click", map, requireContext())
        startActivity(
            RecommendCourseActivity.createIntent(
                requireContext(),
                model?.overViewCourseModel?.metadata?.id ?: -1,
                model?.overViewCourseModel?.details?.name ?: "",
                model?.overViewCourseModel?.metadata?.recommendTitle,
                model?.overViewCourseModel?.metadata?.recommendMessage
            )
        )
    }

    private fun onSocketEvent(event: BaseSocketEvent?) {
        if (event is DownloadSocketEvent) {
            // Download events without an id are ignored and leave the list untouched.
            if (event.id != null) {
                adapter?.notifyDataSetChanged()
            }
        } else if (event is DownloadUpdateSocketEvent) {
            // A deletion changes the overview data itself, so the whole overview is reloaded.
            // Other download updates only redraw the existing list.
            if (event.isDeleted) {
                // A failed reload here is logged and swallowed, so a socket event can never crash
                // the fragment.
                try {
                    refreshOverview()
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onShareClick(model: GetOverviewModel.OverViewModel?) {
        // Share objects from the server are shown only when the flag is a yes integer. Otherwise
        // the course is shared by name, and a null name becomes the text "null" through
        // toString().
        if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYesInteger()) {
            model?.overViewCourseModel?.socialLinks?.let { callback?.showShareOptions(it) }
        } else {
            // toString() on a null name produces "null", not an empty string.
            shareCourse(model?.overViewCourseModel?.details?.name.toString())
        }
    }

    private fun onEditAddressClick() {
        val intent = Intent(requireContext(), EditDeleteAddressActivity::class.java)
        if (overViewModel?.overViewCourseModel?.states != null) {
            intent.putExtra("STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states))
        }
        startActivityForResult(intent, 122)
    }

    private fun onLikeClick(showSignUp: Int, metaData: GetOverviewModel.MetaData, model: GetOverviewModel.OverViewModel) {
        if (showSignUp.isYesInteger()) {
            showSignUpSheet(null)
        } else {
            val map = HashMap<String, Any>()
            map["course_id"] = metaData.id
            map["course_Name"] = model.overViewCourseModel?.details?.name.toString()
            // The new like state is the opposite of the current one
            map["status"] = (1 - metaData.isLiked()).toString()
            getCourseStatus()?.let { map["course_status"] = it }
            AnalyticsTracker.logEvent("course_like_click", map, requireContext())
            // The value passed to likeCourse is 1 minus the current flag, so it assumes isLiked()
            // returns 0 or 1. For example, 1 - 1 gives 0 (unlike) and 1 - 0 gives 1 (like).
            presenter.likeCourse(courseId, 1 - metaData.isLiked())
        }
        // This runs after either branch above. A guest gets the guest callback whether the sign-up
        // sheet was shown or a like was sent.
        if (presenter.isGuestUser()) {
            callback?.onGuestAction("liked_course", hasCouponData)
        }
    }

    private fun onBuyClick() {
        overViewModel?.overViewCourseModel?.metadata?.let { metaData ->
            if (metaData.isPhysicalDeliveryEnabled().isYesInteger()) {
                val intent = Intent(requireContext(), AddAddressActivity::class.java)
                if (overViewModel?.overViewCourseModel?.states != null) {
                    intent.putExtra("STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states))
                }
                startActivityForResult(intent, 122)
            } else if (metaData.showSignUp.isYesInteger()) {
                showSignUpSheet(null)
            } else {
                callback?.proceedToBuy()
            }
        }
    }

    private fun onValidityBuyClick(model: GetOverviewModel.OverViewModel, validityId: Int) {
        if (model.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled().isYesInteger()) {
            // A missing or invalid addressId opens the add-address screen. Any other value opens
            // the edit/delete screen, so an address already on file is reused rather than entered
            // again.
            val intent = Intent(requireContext(), if (addressId.isInvalidInteger()) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java)
            if (model.overViewCourseModel?.states != null) {
                intent.putExtra("STATE_ADDRESS", Gson().toJson(model.overViewCourseModel?.states))
            }
            intent.putExtra("IS_BUY_PROCESS", true)
            // Request code 123 marks this as the buy flow, as opposed to 122, which is used for a
            // plain address add or edit. The extra IS_BUY_PROCESS carries the same meaning to the
            // address screen. The method returns here, so checkout does not start until the
            // address result comes back.
            startActivityForResult(intent, 123)
            return
        }
        initiateCheckout(validityId, false, false)
    }

    private fun onBuyNowClick(validityId: Int) {
        initiateCheckout(validityId, false, true)
    }

    private fun onStatusEvent(event: Any?) {
        if (event is StatusChangeEvent) {
            // A null value leaves likeStatus as it was. The overview is refreshed either way.
            event.value?.let {
                likeStatus = (if (it) AppConstants.YesNoFlag.YES else AppConstants.YesNoFlag.NO).value
            }
            refreshOverview()
        }
    }

    private fun onSheetEditClick(liveClassModel: UpcomingLiveModel, position: Int) {
        // The sheet is cancelled before the edit screen opens so it does not stay over the screen
        // that follows.
        liveClassBottomSheet?.cancel()
        onEditClick(liveClassModel, position)
        trackCourseEvent("live_class_edit_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun onSheetDuplicateClick(liveClassModel: UpcomingLiveModel) {
        liveClassBottomSheet?.cancel()
        openAgoraLiveClass(liveClassModel)
        trackCourseEvent("live_class_duplicate_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun onViewFacultiesClick() {
        val intent = Intent(context, StoreFacultiesActivity::class.java)
        intent.putExtra("param_course_id", courseId)
        // Request code 112 identifies the faculties screen result. Note that context may be null
        // here, unlike requireContext() used elsewhere.
        startActivityForResult(intent, 112)
    }

    private fun onSheetDeleteClick(liveClassModel: UpcomingLiveModel) {
        showDeleteLiveClassDialog(liveClassModel)
        trackCourseEvent("live_class_delete_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun onViewAllLiveClick() {
        // The sheet opens first, then the live class list is fetched into it. The value true and a
        // null cursor are passed on each open.
        showLiveClassesSheet()
        presenter.fetchLiveClasses(true, courseId, null)
        AnalyticsTracker.logEvent("live_class_view_all_details", HashMap<String, Any>(), requireContext())
    }

    private fun onSheetCloseClick() {
        liveClassBottomSheet?.cancel()
    }

    private fun onRefresh() {
        // Refreshing while a load is still running is skipped, so a pull-to-refresh cannot stack
        // overlapping requests.
        if (!isLoading()) {
            refreshOverview()
        }
    }

    private fun onPopupEditClick(popupWindow: PopupWindow, liveClassModel: UpcomingLiveModel, position: Int) {
        // The popup is dismissed first so it cannot outlive the action it started.
        popupWindow.dismiss()
        openEditLiveClass(liveClassModel, position)
        trackCourseEvent("live_class_edit_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun onPopupDuplicateClick(popupWindow: PopupWindow, liveClassModel: UpcomingLiveModel) {
        popupWindow.dismiss()
        trackCourseEvent("live_class_duplicate_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
        openAgoraLiveClass(liveClassModel)
    }

    private fun onCloseBottomSheetClick() {
        bottomSheet?.dismiss()
    }
}
