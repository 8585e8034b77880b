package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.InputBottomSheetBinding
import co.classplus.app.data.model.grow.videos.Variable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Edits the text of one template form field; submitting hands the changed field and its row
 * position back to the listener.
 */
class InputBottomSheet(
    private val variable: Variable? = null,
    private val position: Int = 0,
    private val listener: InputListener? = null
) : BottomSheetDialogFragment() {

    interface InputListener {
        fun updateVariable(variable: Variable, position: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputBottomSheetBinding.inflate(inflater, container, false)
        // Re-created by the system, the sheet has neither its field nor its listener, so it closes.
        if (variable == null || listener == null) {
            dismiss()
            return binding.root
        }
        binding.tvMainHeading.text = variable.fieldTitle
        binding.etInputData.setText(variable.preFilledText)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            variable.preFilledText = binding.etInputData.text.toString().trim()
            listener.updateVariable(variable, position)
            dismiss()
        }
        return binding.root
    }
}
