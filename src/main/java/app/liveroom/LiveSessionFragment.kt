/*
 * Shows a course's live-session card (title, description, validity, study material and an optional
 * offer) from a view model shared with the host activity. onCreate fetches that view model,
 * onCreateView inflates the binding and wires both buttons, and onViewCreated starts the
 * course-details and visibility observers. Each course-details emission stores the course on the
 * view model, then every view reads its data back through getCourseDetails. The close button asks
 * the view model to hide the trial, and the buy button re-posts the current details to the view
 * model's mutable course-details live data.
 */
package app.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import app.common.LiveSessionViewModel
import app.extensions.setGone
import app.ui.binding.FragmentTrialCourseLiveClassBinding
import co.rios.aeqhq.R
import com.bumptech.glide.Glide

class LiveSessionFragment : Fragment() {
    var binding: FragmentTrialCourseLiveClassBinding? = null
    /**
     * Non-null view of binding; it throws a NullPointerException if read before onCreateView has
     * assigned binding.
     */
    val getBinding get() = binding!!

    lateinit var mLiveSessionViewModel: LiveSessionViewModel

    companion object {
        fun newInstance() = LiveSessionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of the same activity gets this same instance
        // and its live data.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrialCourseLiveClassBinding.inflate(inflater, container, false)
        // Has to come after inflate, because setClickListeners reads getBinding.
        setClickListeners()
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they need the view to exist and stop receiving
        // updates when it is destroyed.
        observeCourseDetails()
        observeVisibility()
    }

    fun observeCourseDetails() {
        mLiveSessionViewModel.courseDetailsLiveData.observe(viewLifecycleOwner) { courseDetails ->
            bindCourseDetails(courseDetails)
        }
    }

    private fun bindCourseDetails(courseDetails: LiveSessionCourseDetails) {
        // Stored first because every read below goes back through getCourseDetails rather than the
        // courseDetails parameter.
        mLiveSessionViewModel.course = courseDetails.data.course

        getBinding.tvCourseTitle.text = mLiveSessionViewModel.getCourseDetails()?.details?.name
        getBinding.tvCourseDesc.text = mLiveSessionViewModel.getCourseDetails()?.details?.description

        // Glide.with(this) ties these image requests to the fragment's lifecycle.
        with(Glide.with(this)) {
            load(mLiveSessionViewModel.getCourseDetails()?.details?.imageUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(getBinding.ivLogo)

            load(mLiveSessionViewModel.getCourseDetails()?.durationText?.iconUrl).into(getBinding.ivValidityLogo)
            getBinding.tvValidityTitle.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.heading
            getBinding.tvValidityDesc.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.subHeading

            load (mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.iconUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(getBinding.ivMaterialLogo)
            getBinding.tvMaterialTitle.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.heading
            getBinding.tvMaterialLogoDesc.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.subHeading

            // Without a coupon emblem the whole offer section is hidden
            mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.let {
                load(it.iconUrl).into(getBinding.ivOfferLogo)
                getBinding.tvOfferCourseDesc.text = it.text
            } ?: kotlin.run {
                getBinding.offerGroup.setGone()
            }
        }
    }

    fun setClickListeners() {
        getBinding.ivClose.setOnClickListener { onTrialClicked(it) }
        getBinding.tvBuyCourse.setOnClickListener { onDetailsClicked(it) }
    }

    private fun onTrialClicked(view: View) {
        // Logged before the isAdded check, so the event is recorded even when the fragment is no
        // longer attached.
        mLiveSessionViewModel.trackEvent("@@TrialCourseLiveClass")

        if(isAdded) {
            mLiveSessionViewModel.setTrialVisible(false)
        }
    }

    private fun onDetailsClicked(view: View) {
        // postValue queues delivery on the main thread instead of setting the value right away.
        mLiveSessionViewModel.mutableCourseDetailsLiveData.postValue(mLiveSessionViewModel.getCourseDetails())
    }

    fun observeVisibility() {
        mLiveSessionViewModel.visibilityLiveData.observe(viewLifecycleOwner) { visible ->
            applyVisibility(visible)
        }
    }

    private fun applyVisibility(visible: Boolean) {
        // Trial courses get no changes here. When visible is true, the close icon, menu name and
        // divider are removed and the rounded background becomes plain white. When it is false,
        // all three come back with the rounded drawable.
        if (isAdded && !mLiveSessionViewModel.isTrialCourse()) {
            if (visible) {
                getBinding.ivClose.visibility = View.GONE
                getBinding.tvOptionMenuName.visibility = View.GONE
                getBinding.viewDivider3.visibility = View.GONE
                // Clears the drawable first so the solid color below replaces it rather than
                // sitting on top of it.
                getBinding.contentLayout.setBackgroundResource(0)
                getBinding.contentLayout.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
            } else {
                getBinding.ivClose.visibility = View.VISIBLE
                getBinding.tvOptionMenuName.visibility = View.VISIBLE
                getBinding.viewDivider3.visibility = View.VISIBLE
                getBinding.contentLayout.setBackgroundResource(R.drawable.less_rounded_corners)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
