/*
 * Confirmation sheet shown after a test is saved; when isEdited is true, its heading switches to
 * the edited message. Both the close icon and the share-link row close the sheet and then call
 * Callback.onConfirmed, so each tap on either gives the host one onConfirmed.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.ProgressBottomSheetDialog
import app.ui.binding.BottomSheetSaveFreeTestBinding
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TestSavedBottomSheet(private val callback: Callback, private val isEdited: Boolean) :
	ProgressBottomSheetDialog() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val bottomSheet = BottomSheetDialog(requireContext(), theme)
		val behavior = bottomSheet.behavior

		with(behavior) {
			peekHeight = 400
			isHideable = false
			state = BottomSheetBehavior.STATE_EXPANDED
		}

		return bottomSheet
	}

	private lateinit var testSaveBinding: BottomSheetSaveFreeTestBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		testSaveBinding = BottomSheetSaveFreeTestBinding.inflate(inflater, container, false)
		setupViews()
		return testSaveBinding.root
	}

	private fun setupViews() {
		testSaveBinding.apply {
			ivCloseButton.setOnClickListener(::onConfirmClick)
			llShareTestLink.setOnClickListener(::onCloseClick)

			if (isEdited)
				tvAddTest.text = getString(R.string.test_edited_successfully)

		}
	}

	/**
	 * Dismisses before notifying, so onConfirmed runs while the sheet is already closing.
	 */
	private fun onCloseClick(view: View) {
		dismiss()
		callback.onConfirmed()
	}

	private fun onConfirmClick(view: View) {
		dismiss()
		callback.onConfirmed()
	}

	/**
	 * Implemented by the host to react once the user leaves this sheet.
	 */
	interface Callback {
		fun onConfirmed()
	}

	companion object
}
