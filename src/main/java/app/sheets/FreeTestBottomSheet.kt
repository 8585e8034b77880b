/*
 * Edits a test's attempt count as free text, with an unlimited checkbox that locks the input to
 * the unlimited string. The prefilled text sets the starting state. Clicks on the checkbox swap
 * the input type and text. Save passes the input's text unchanged to onAttemptsSelected, then
 * closes the sheet.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hideKeyboard
import app.extensions.isNonEmptyString
import app.mvp.ProgressBottomSheetDialog
import app.ui.binding.BottomSheetFreeTestAttemptCountBinding
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreeTestBottomSheet(private val callback: FreeTestBottomSheetCallback, private val attemptsText: String) :
	ProgressBottomSheetDialog() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val bottomSheet = BottomSheetDialog(requireContext(), theme)
		val behavior = bottomSheet.behavior

		with(behavior) {
			// Sets a 400-pixel peek height, although the sheet opens expanded and cannot be
			// hidden.
			peekHeight = 400
			isHideable = false
			state = BottomSheetBehavior.STATE_EXPANDED
		}

		return bottomSheet
	}

	private lateinit var binding: BottomSheetFreeTestAttemptCountBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetFreeTestAttemptCountBinding.inflate(inflater, container, false)
		setupViews()
		return binding.root
	}

	private fun setupViews() {
		if (attemptsText.isNonEmptyString())
			binding.attemptsInput.setText(attemptsText)
		// A case-insensitive match, such as "Unlimited", checks the box and sets TYPE_NULL so the
		// keyboard cannot edit the value. Any other text, including an empty one, allows digits
		// only.
		if (attemptsText.equals("unlimited", true)) {
			binding.attemptsInput.inputType = InputType.TYPE_NULL
			binding.unlimitedCheckBox.isChecked = true
		}
		else {
			binding.attemptsInput.inputType = InputType.TYPE_CLASS_NUMBER
			binding.unlimitedCheckBox.isChecked = false
		}

		with(binding) {
			// This is a click listener, not a checked-change listener, so the isChecked set above
			// does not fire it. On a click the box has already flipped, so isChecked holds the new
			// state.
			unlimitedCheckBox.setOnClickListener(::onUnlimitedToggle)
			saveButton.setOnClickListener(::onSaveClick)
			closeButton.setOnClickListener(::onCancelClick)
		}
	}

	private fun onUnlimitedToggle(view: View) {

		if (binding.unlimitedCheckBox.isChecked) {
			with(binding.attemptsInput) {
				inputType = InputType.TYPE_NULL
				setText(getString(R.string.unlimited))
			}
		} else {
			with(binding.attemptsInput) {
				inputType = InputType.TYPE_CLASS_NUMBER
				setText("")
			}
		}
		hideKeyboard(binding.attemptsInput)
	}

	private fun onSaveClick(view: View) {
		// No validation is done here: an empty input, a number or the unlimited string is sent as
		// it stands.
		callback.onAttemptsSelected(binding.attemptsInput.text.toString())
		dismiss()
	}

	private fun onCancelClick(view: View) {
		dismiss()
	}

	companion object
}
