/*
 * Lets the user set an optional start and end date-time, each behind a checkbox, and passes the
 * result to a FreeTestBottomSheetCallback on save. Tapping a field opens a date picker, and its
 * result chains into a time picker for the same field. The chosen moment is written into that
 * field's Calendar and, if it is not in the past, into startMillis or endMillis. Toggling a
 * checkbox restyles its field and refills or clears it. The calendars are created in setupViews,
 * so onCreateView must run before any picker can open.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.extensions.isNonEmptyString
import app.extensions.shake
import app.mvp.ProgressBottomSheetDialog
import app.ui.binding.BottomSheetFreeTestAttemptTimeBinding
import app.util.DateFormatter
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale

class EventTimeBottomSheet(
	private val callback: FreeTestBottomSheetCallback,
	private val startText: String?,
	private val endText: String?
) :
    ProgressBottomSheetDialog() {

    /**
     * Builds a sheet that opens fully expanded and cannot be dragged down to hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext(), theme)
        val behavior = bottomSheet.behavior

        with(behavior) {
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheet
    }

    private lateinit var binding: BottomSheetFreeTestAttemptTimeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFreeTestAttemptTimeBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

	private fun setupViews() {
		// Both calendars start at the current moment, not at the prefilled texts, so the first
		// picker for a field opens on today.
		startCalendar = Calendar.getInstance()
		endCalendar = Calendar.getInstance()

		// Prefilled text checks and enables the field with the white style. startMillis and
		// endMillis are not parsed from this text and keep their defaults until a time is picked.
		if (startText.isNonEmptyString()) {
			binding.tvStartDateAndTime.text = startText
			binding.cbStartDateAndTime.isChecked = true
			binding.tvStartDateAndTime.isEnabled = true
			binding.tvStartDateAndTime.background =
				ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
		}
		if (endText.isNonEmptyString()) {
			binding.tvEndDateAndTime.text = endText
			binding.cbEndDateAndTime.isChecked = true
			binding.tvEndDateAndTime.isEnabled = true
			binding.tvEndDateAndTime.background =
				ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
		}

		// Listeners are attached only after the prefill, so setting isChecked above does not run
		// onStartToggled or onEndToggled, which would replace the prefilled text.
		with(binding) {
			cbStartDateAndTime.setOnCheckedChangeListener(::onStartToggled)
			cbEndDateAndTime.setOnCheckedChangeListener(::onEndToggled)

			tvStartDateAndTime.setOnClickListener(::onStartFieldClick)
			tvEndDateAndTime.setOnClickListener(::onEndFieldClick)
			btnSave.setOnClickListener(::onSaveClick)
			closeButton.setOnClickListener(::onCancelClick)
		}
	}

    // Default start is three minutes from now
    private var startMillis = System.currentTimeMillis() + (3L * 60 * 1000)
    /**
     * Starts at the moment the sheet object is created; onEndToggled replaces it with start plus
     * three hours whenever the start box is checked.
     */
    private var endMillis = System.currentTimeMillis()

    /**
     * Each field has its own calendar, reused across picks, so a picker opens on the last date and
     * time chosen for that field, including one that was rejected as past.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    /**
     * Enables and styles the field from the checkbox and hides any shown error. Checking shows
     * startMillis, which is either the default or the last accepted pick; unchecking blanks the
     * text.
     */
    private fun onStartToggled(view: CompoundButton, isSelected: Boolean) {
        binding.tvStartDateAndTime.isEnabled = binding.cbStartDateAndTime.isChecked
        binding.tvStartTimeError.visibility = View.GONE
        when (isSelected) {
            true -> {
                binding.tvStartDateAndTime.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_white_outline_gray_r6
                    )
                binding.tvStartDateAndTime.text = DateFormatter.formatMillisLocalized(startMillis)
            }
            else -> {
                binding.tvStartDateAndTime.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                    )
                binding.tvStartDateAndTime.text = ""
            }

        }
    }

    private fun onEndToggled(view: CompoundButton, isSelected: Boolean) {
        binding.tvEndDateAndTime.isEnabled = binding.cbEndDateAndTime.isChecked
        binding.tvEndTimeError.visibility = View.GONE
        // This runs on both check and uncheck. With the start checked, end is reset to start plus
        // three hours, so a 10:00 start gives 13:00. With the start unchecked, endMillis keeps its
        // value and the text is not refilled here.
        when {
            binding.cbStartDateAndTime.isChecked -> {
                // Default end is three hours after the start
                endMillis = startMillis + (3L * 60 * 60 * 1000)
                binding.tvEndDateAndTime.text = DateFormatter.formatMillisLocalized(endMillis)
            }
        }
        when (isSelected) {
            true -> {
                binding.tvEndDateAndTime.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_white_outline_gray_r6
                    )
            }
            else -> {
                binding.tvEndDateAndTime.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                    )
                binding.tvEndDateAndTime.text = ""
            }

        }
    }

    /**
     * Hides the old error and opens the date step; nothing opens while the calendar is still null.
     */
    private fun onStartFieldClick(view: View) {
        binding.tvStartTimeError.visibility = View.GONE
        startCalendar?.let {
            showDatePicker(it, binding.tvStartDateAndTime, true, binding.tvStartTimeError)
        }
    }

    private fun onEndFieldClick(view: View) {
        binding.tvEndTimeError.visibility = View.GONE
        endCalendar?.let {
            showDatePicker(it, binding.tvEndDateAndTime, false, binding.tvEndTimeError)
        }
    }

    /**
     * A checked field reports its shown text in upper case, using Locale.ROOT so casing does not
     * follow the device locale, along with its held millis. An unchecked start reports the anytime
     * string and an unchecked end an empty string, both with -1L. Start is always reported before
     * end, and the sheet closes after both.
     */
    private fun onSaveClick(view: View) {
        when {
            binding.cbStartDateAndTime.isChecked -> {
                callback.onStartSelected(
                    binding.tvStartDateAndTime.text.toString().uppercase(Locale.ROOT),
                    startMillis
                )
            }
            else -> {
                callback.onStartSelected(getString(R.string.anytime), -1L)
            }
        }
        when {
            binding.cbEndDateAndTime.isChecked -> {
                callback.onEndSelected(
                    binding.tvEndDateAndTime.text.toString().uppercase(Locale.ROOT),
                    endMillis
                )
            }
            else -> {
                callback.onEndSelected("", -1L)
            }
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * First step of a pick: opens on the field's calendar date and passes the chosen day to
     * onDatePicked with the same field arguments.
     */
    private fun showDatePicker(
        calendar: Calendar,
        targetView: TextView,
        isStartField: Boolean,
        errorTextView: TextView
    ) {
        DatePickerDialogFragment().apply {
            setDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Only days before today are blocked here; an earlier time on today is caught later in
            // onTimePicked.
            setMinDate(Calendar.getInstance().timeInMillis)
            setListener { year, month, day ->
                onDatePicked(
                    calendar,
                    targetView,
                    isStartField,
                    errorTextView,
                    year,
                    month,
                    day
                )
            }
        }.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Second step, opened from onDatePicked on the same calendar, starting at that calendar's hour
     * and minute.
     */
    private fun showTimePicker(
        calendar: Calendar,
        targetView: TextView,
        isStartField: Boolean,
        errorTextView: TextView
    ) {
        TimePickerDialogFragment().apply {
            setInitialTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false)
            setListener { hour, minute -> onTimePicked(
                calendar,
                targetView,
                isStartField,
                errorTextView,
                hour,
                minute
            ) }
        }.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    private fun onDatePicked(
        calendar: Calendar,
        targetView: TextView,
        isStartField: Boolean,
        errorTextView: TextView,
        year: Int, month: Int, day: Int
    ) {
        // The date goes into the shared calendar before the time is asked for, so onTimePicked
        // reads the full picked moment from it.
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        showTimePicker(calendar, targetView, isStartField, errorTextView)
    }

    private fun onTimePicked(
        calendar: Calendar,
        targetView: TextView,
        isStartField: Boolean,
        errorTextView: TextView,
        hour: Int,
        minute: Int
    ) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        // The picked value is stored only if it is not in the past, so a rejected time keeps the
        // held millis.
        val selectedMillis = calendar.time.time.toLong()
        // The text is set before the past check; a rejected time is blanked again below.
        targetView.text = DateFormatter.formatMillis(selectedMillis)
        when {
            // A past moment matches this first branch and stores nothing, so the held millis keep
            // their previous value.
            calendar.time.before(Calendar.getInstance().time) -> Unit
            isStartField -> {
                startMillis = selectedMillis
            }
            else -> {
                endMillis = selectedMillis
            }
        }
        // A time in the past is rejected: uncheck the field and show the error
        if (calendar.time.before(Calendar.getInstance().time)) {
            // Unchecking runs the toggle listener, which hides this error and blanks the text. The
            // error is therefore shown only afterwards, so it stays visible.
            when {
                isStartField -> {
                    binding.cbStartDateAndTime.isChecked = false
                }
                else -> {
                    binding.cbEndDateAndTime.isChecked = false
                }
            }

            targetView.text = ""
            errorTextView.text = getString(R.string.event_time_after_current_time)
            errorTextView.visibility = View.VISIBLE
            errorTextView.shake()
        }
    }

    companion object
}
