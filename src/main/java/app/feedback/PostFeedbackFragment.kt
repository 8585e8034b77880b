/*
 * Shows a bottom sheet that collects a star rating and optional text feedback for one student's
 * attendance, then passes them to a listener set by the caller. newInstance packs the attendance
 * and presence flag into the arguments. onCreateView inflates the binding, and onViewCreated reads
 * the arguments before calling setupViews and bindClickListeners, so both the binding and the
 * fields are ready before any view is wired. A submit with no rating shows a toast instead of
 * reaching the listener.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.StudentFeedbackBinding
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.attendance.StudentAttendance
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostFeedbackFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments in onViewCreated and false if absent; decides whether the rating
     * area and done button are shown at all.
     */
    private var isPresent = false
    private var attendance: StudentAttendance? = null
    lateinit var binding: StudentFeedbackBinding

    companion object {
        @JvmStatic
        fun newInstance(attendance: StudentAttendance?, isPresent: Boolean): PostFeedbackFragment {
            val dialog = PostFeedbackFragment()
            val args = Bundle()
            // These keys must match the ones read back in onViewCreated.
            args.putParcelable("PARAM_STUDENT_ATTENDANCE", attendance)
            args.putBoolean("PARAM_IS_PRESENT", isPresent)
            dialog.arguments = args
            return dialog
        }
        val TAG: String = PostFeedbackFragment::class.java.simpleName
    }

    interface OnSubmitListener {
        fun onSubmit(rating: Int, feedback: String)
    }

    private var listener: OnSubmitListener? = null

    fun setListener(listener: OnSubmitListener?) {
        this.listener = listener
    }

    fun setupViews() {
        // Falls back to the not-available label when the attendance or its topic is null.
        val topicName = if (attendance?.topicName == null) getString(R.string.label_not_available)
        else attendance?.topicName
        binding.topicText.text = getString(R.string.label_topic, topicName)

        // For an absent student both are gone, leaving only the topic text and the close icon.
        binding.mainLayout.visibility = isPresent.booleanToVisibilityOrGone()
        binding.doneButton.visibility = isPresent.booleanToVisibilityOrGone()
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            val r = rating.toInt()
            binding.feedbackDoubtLayout.visibility = (r != 0).booleanToVisibilityOrGone()
            binding.doneButton.background = if (r == 0) ContextCompat.getDrawable(requireContext(),
                    R.drawable.bg_button_click_color_primary_alpha)
            else ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_click_color_primary)
        }
        // Starts with no rating, so a submit is refused until the user picks at least one star.
        binding.ratingBar.rating = 0f
        with(dialog) {
            this?.setOnShowListener {
                // Expands the sheet fully on show, so the whole form is visible without dragging
                // it up.
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    fun bindClickListeners() {
        binding.doneButton.setOnClickListener { onSubmitClicked() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    fun onSubmitClicked() {
        val rating = binding.ratingBar.rating.toInt()
        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.label_select_rating, Toast.LENGTH_LONG).show()
            return
        }
        // With no listener set, a valid submit does nothing and the sheet stays open.
        listener?.let {
            val feedbackForDoubt =  requireView().findViewById<EditText>(AppResourceIds.et_feedback).text.toString()
            it.onSubmit(rating, feedbackForDoubt)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StudentFeedbackBinding.inflate(inflater, container, false)
        val view = binding.root
        // Drops the dialog's title bar; requestFeature only takes effect before the window's
        // content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Stretches the sheet to full width while its height follows the content.
            it.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the defaults stay: a null attendance and not present.
        arguments?.let {
            attendance = it.getParcelable("PARAM_STUDENT_ATTENDANCE")
            isPresent = it.getBoolean("PARAM_IS_PRESENT", false)
        }
        setupViews()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
