/*
 * A bottom sheet that shows one feedback question: a heading, a subheading and a wrapping list of
 * option chips, with a submit button labelled DONE or NEXT. The question model arrives through the
 * fragment arguments, is read in onCreate and drawn in onViewCreated, and updateFeedback swaps a
 * following question into the same sheet. Taps flow from FeedbackOptionsAdapter into the selection
 * fields here, which enable the button. The submit click hands the selection to the
 * FeedbackListener that the host set. Every view access goes through views, so the methods that
 * touch views need the view to exist.
 */
package chat.conversations

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.feedback.CustomerFeedbackModel
import co.classplus.app.data.model.feedback.Option
import co.rios.aeqhq.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.extensions.isGreaterThan
import app.extensions.isYesInteger
import app.ui.binding.OptionsBottomSheetBinding

class FeedbackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the views getter throws outside that
     * window.
     */
    private var binding: OptionsBottomSheetBinding? = null
    private val viewCache = mutableMapOf<Int, View>()
    private var feedbackModel: CustomerFeedbackModel? = null
    private var isDoneState: Boolean = true
    /**
     * The last option tapped, whether that tap selected or deselected it; its childQuestionId,
     * responseText and deeplink go to onFeedbackSubmitted.
     */
    private var selectedOption: Option? = null
    /**
     * After the first tap this holds the adapter's own set object, so clearing it here also clears
     * the adapter's selection.
     */
    private var selectedOptions = HashSet<Option>()

    private var adapter: FeedbackOptionsAdapter? = null
    private var listener: FeedbackListener? = null

    private val views
        get() = binding!!

    companion object {
        private const val PARAM_INITIAL_FEEDBACK_QUESTION = "PARAM_INITIAL_FEEDBACK_QUESTION"

        /**
         * The model travels in the arguments Bundle, so a recreated fragment reads it again; the
         * listener does not, and it stays null until setListener is called.
         */
        fun newInstance(customerFeedbackModel: CustomerFeedbackModel): FeedbackBottomSheet {
            val args = Bundle().apply {
                putParcelable(PARAM_INITIAL_FEEDBACK_QUESTION, customerFeedbackModel)
            }

            val fragment = FeedbackBottomSheet()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackModel = arguments?.getParcelable(PARAM_INITIAL_FEEDBACK_QUESTION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OptionsBottomSheetBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    /**
     * Runs for any dismissal of the dialog, so the host hears about swipes and back presses as
     * well as its own dismiss calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupOptionsList()
        views.btnApplyFilter.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /**
     * Two callbacks fire in order: the whole selected set for the current question id, then the
     * single last-tapped option. Both are skipped when no listener is set, and the first is also
     * skipped when feedbackModel is null. Clearing afterwards empties the same set object the
     * listener just received, so a listener that keeps it sees it emptied.
     */
    private fun onSubmitClicked(view: View?) {
        feedbackModel?.let {
            listener?.onAnswersSubmitted(id = it.id, selectedOptions = selectedOptions)
        }

        listener?.onFeedbackSubmitted(
            childQuestionId = selectedOption?.childQuestionId.toString(),
            responseOptionId = selectedOption?.responseText,
            deeplink = selectedOption?.deeplinkModel
        )

        selectedOptions.clear()
        selectedOption = null
    }

    private fun bindViews() {
        // The button starts disabled until a tap leaves at least one option selected.
        styleApplyButton(views.btnApplyFilter, false)
        feedbackModel?.let {
            val options = it.options
            // A null or empty option list reports the sheet as dismissed to the listener without
            // calling dismiss; a null model does neither.
            if (options != null && options.size.isGreaterThan(0)) {
                updateDoneState(it)
            } else {
                listener?.onSheetDismissed()
            }
        }

        views.title.text = feedbackModel?.heading
        views.subTitle.text = feedbackModel?.subHeading
    }

    private fun setupOptionsList() {
        // A model without options is shown with an empty list.
        adapter = FeedbackOptionsAdapter(
            (feedbackModel?.options ?: ArrayList<Option>()) as ArrayList<Option>,
            feedbackModel?.isMultiselect.isYesInteger()
        )
        { answers, index ->
            selectedOptions = answers
            // Example: tapping A and then B in a multi-select list leaves both in selectedOptions
            // and B here; tapping B again leaves only A selected, but B stays here.
            selectedOption = feedbackModel?.options?.get(index)
            val isApplicable = selectedOptions.size.isGreaterThan(0)
            styleApplyButton(views.btnApplyFilter, isApplicable)
        }

        with(views.rvCategories) {
            // Rows lay the chips out left to right and break to a new line when the width runs
            // out.
            val flexmanager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            val llm: RecyclerView.LayoutManager = flexmanager
            layoutManager = llm
            // Qualified because inside with(...) a bare adapter names the RecyclerView's own
            // property.
            adapter = this@FeedbackBottomSheet.adapter
        }
    }

    private fun styleApplyButton(button: Button, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        if (isEnabled) {
            button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
        } else {
            button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray
                )
            )
        }
    }

    /**
     * Reuses the same sheet and adapter for the next question: the button is disabled again and
     * the adapter drops its selection. The view must exist, and the new options must be a non-null
     * ArrayList, or the cast on the last line throws.
     */
    fun updateFeedback(customerFeedbackModel: CustomerFeedbackModel) {
        styleApplyButton(views.btnApplyFilter, false)
        updateDoneState(customerFeedbackModel)
        feedbackModel = customerFeedbackModel
        views.title.text = customerFeedbackModel.heading
        views.subTitle.text = customerFeedbackModel.subHeading
        adapter?.updateOptions(feedbackModel?.options as ArrayList<Option>)
    }

    /**
     * The label is NEXT when any option leads to a child question and DONE otherwise. For example,
     * childQuestionIds null, 12 and null give NEXT, while all null give DONE.
     */
    private fun updateDoneState(feedbackModel: CustomerFeedbackModel) {
        isDoneState = true
        feedbackModel.options?.forEach {
            if (it.childQuestionId != null) {
                isDoneState = false
            }
        }
        views.btnApplyFilter.text = if (isDoneState) "DONE" else "NEXT"
    }

    fun resetState(state: Boolean) {}

    fun setListener(mListener: FeedbackListener) {
        this.listener = mListener
    }

    fun showContentView() {
        // Guarded so that calls arriving after the view is gone, or while the sheet is not
        // visible, do nothing.
        if (isVisible && binding != null) {
            views.apply {
                progressBar.visibility = View.GONE
                llHeader.visibility = View.VISIBLE
            }
        }
    }

    fun showProgressView() {
        if (isVisible && binding != null) {
            views.apply {
                progressBar.visibility = View.VISIBLE
                llHeader.visibility = View.GONE
            }
        }
    }

    interface FeedbackListener {
        fun onSheetDismissed()
        fun onAnswersSubmitted(id: Int, selectedOptions: HashSet<Option>)
        fun onFeedbackSubmitted(
            childQuestionId: String,
            responseOptionId: String?,
            deeplink: DeeplinkModel?
        )
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
