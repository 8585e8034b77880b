/*
 * Shows the current live poll and sends the user's choices back to a view model shared with the
 * hosting activity. The view model is fetched in onCreate and the binding is built in
 * onCreateView. After that, onViewCreated subscribes to poll data, results visibility and the
 * timer. Poll data builds the question and an index-sorted option list in the adapter. A tap on an
 * option updates the adapter's selection flags and is passed back to the view model, and the close
 * button reports this fragment's tag.
 */
package app.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.livesession.OptionAdapter
import co.classplus.app.data.model.livesession.CreatedPollData
import co.classplus.app.data.model.livesession.OptionData
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import app.common.LiveSessionViewModel
import app.ui.binding.FragmentPollsBinding
import live.events.PollTimerEvent
import app.extensions.makeVisible
import app.extensions.setGone
import java.util.Comparator

class PollsFragment : Fragment() {

    companion object {
        val TAG: String = PollsFragment::class.java.simpleName

        fun newInstance(): PollsFragment = PollsFragment()
    }

    /**
     * This runs before any poll data arrives, so the "no poll" view shows by default until
     * onPollDataChanged gets non-null data.
     */
    private fun setupListeners() = with(binding) {
        ivClose.setOnClickListener {
            onActionButtonClicked(it)
        }
        noPoll.makeVisible()
    }

    /*
    * FUNCTIONS
    * */
    private fun onOptionSelected(data: OptionData) {
        // Selection can only change while the answer has not been submitted yet
        if (!mLiveSessionViewModel.isAnswerSubmitted()) {
            // Exactly one option is marked, the one whose index matches the tap. The items are
            // changed in place, not replaced, so the whole list is then redrawn.
            adapter.currentList.forEach {
                it.isSelected = it.index == data.index
            }
            adapter.notifyDataSetChanged()
        }
        // This runs whether or not the local selection changed above.
        mLiveSessionViewModel.selectPollOption(data)
    }

    private fun setQuestionMargins(marginStart: Int, topMargin: Int) = with(binding) {
        val params = questionTv.layoutParams as ViewGroup.MarginLayoutParams

        // Only start and top are given; end and bottom are set to zero.
        params.setMargins(marginStart, topMargin, 0, 0)
    }

    /*
    * OBSERVERS
    * */
    private fun onPollDataChanged(data: CreatedPollData?) {
        // The availability flag is reported to the view model before any views change.
        mLiveSessionViewModel.setPollAvailable(data != null)
        if (data != null) {
            showPoll(data)
        } else {
            binding.noPoll.makeVisible()
            binding.mainLayout.setGone()
        }
    }

    private fun onResultsVisibilityChanged(isResultsVisible: Boolean) {
        // This returns early when the fragment is detached or the view model has locked the poll
        // layout, and then the header and background stay as they were.
        if (!isAdded || mLiveSessionViewModel.isPollLayoutLocked()) return

        if(isResultsVisible) {
            binding.ivClose.visibility = View.GONE
            binding.tvName.visibility = View.GONE
            binding.view3.visibility = View.GONE

            // The rounded drawable is cleared first so the plain white colour replaces it.
            binding.contentLayout.setBackgroundResource(0)
            binding.contentLayout.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
        }
        else {
            binding.ivClose.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE

            binding.contentLayout.setBackgroundResource(R.drawable.less_rounded_corners)
        }
    }

    private fun onTimerChanged(event: PollTimerEvent?) {
        when (event) {
            is PollTimerEvent.OnPollTimerTick -> {
                // Milliseconds are divided by 1000 for the seconds in the format string; for
                // example, 30000 shows as 30.
                binding.timerTv.text = getString(
                    R.string.time_left_poll,
                    event.millisUntilFinished / 1000
                )
            }

            is PollTimerEvent.Stopped -> {
                binding.timerTv.apply {
                    text = getString(R.string.time_over_poll)
                    // Only this branch sets the red colour; the tick branch changes only the text.
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF4058))
                }
            }

            else -> {}
        }
    }

    /*
    * LOGIC AND VIEWS
    * */
    private fun showPoll(data: CreatedPollData) = with(binding) {
        noPoll.setGone()
        mainLayout.makeVisible()

        // With voting enabled, the question gets an outlined background and 15dp start and 16dp
        // top margins. Otherwise it shows the result title with no background and zero margins.
        if (adapter.isVotingEnabled()) {
            titleTv.text = getString(R.string.please_select_your_answer)
            questionTv.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_black_r16
            )
            setQuestionMargins(ViewUtils.dpToPx(15f), ViewUtils.dpToPx(16f))
        } else {
            titleTv.text = getString(R.string.poll_result)
            questionTv.background = null
            setQuestionMargins(ViewUtils.dpToPx(0f), ViewUtils.dpToPx(0f))
        }

        // A null or blank question hides the view entirely.
        if (data.question.isNullOrBlank()) {
            questionTv.setGone()
        } else {
            questionTv.text = String.format(
                getString(R.string.question_str),
                data.question
            )
            questionTv.makeVisible()
        }
        optionRv.adapter = adapter
        // The options are sorted into a new list by index. A null optionList submits null and
        // empties the list.
        adapter.submitList(
            data.optionList?.sortedWith(OptionIndexComparator())
        )
    }
    fun setResultsVisible(visible: Boolean) {
        adapter.useAltLayout = visible
    }

    /*
    * LIFECYCLE
    * */
    private var _binding: FragmentPollsBinding? = null
    /**
     * This throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is created on first use and the same instance is kept for the fragment's
     * lifetime.
     */
    private val adapter by lazy { OptionAdapter(::onOptionSelected) }

    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares this view model with anything else in the same activity.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPollsBinding.inflate(inflater, container, false)
        setupListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onActionButtonClicked(view: View) {
        mLiveSessionViewModel.onFragmentClosed(TAG)
        // Hiding the polls is requested only while the fragment is still attached.
        if(isAdded) {
            mLiveSessionViewModel.setPollsVisible(false)
        }
    }

    private fun observeViewModel() = with(mLiveSessionViewModel) {
        // Each observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        getPollData().observe(viewLifecycleOwner) {
            onPollDataChanged(it)
        }
        getResultsVisibility().observe(viewLifecycleOwner) {
            onResultsVisibilityChanged(it)
        }
        getPollTimer().observe(viewLifecycleOwner) {
            onTimerChanged(it)
        }
    }

    // Orders options by their numeric index
    class OptionIndexComparator : Comparator<OptionData> {
        override fun compare(o1: OptionData, o2: OptionData): Int {
            // Indexes are compared as numbers. compareValues treats null as smaller, so options
            // without an index sort first.
            return compareValues(o1.index?.toInt(), o2.index?.toInt())
        }
    }
}
