/*
 * Shows a bottom sheet of report reasons, lets the user tick any number of them and add a
 * description, then hands both to a ReportSubmitListener. The header comes from a ReportChatModel,
 * and the model's options go to a ReportTypeAdapter that reports back to this dialog as its
 * SelectionListener. Each tick or untick arrives in onSelectionChanged, which keeps the current id
 * set and enables submit only while that set is non-empty. The view binding exists only from
 * onCreateView to onDestroyView, so every use of binding must fall between them.
 */
package app.chat.report

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.data.model.chatV2.ReportAbuseType
import co.classplus.app.data.model.chatV2.ReportChatModel
import app.ui.binding.ReportConversationBinding
import com.draw.vj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportChatDialog(
    private val reportChatModel: ReportChatModel? = null,
    private val listener: ReportSubmitListener? = null
) : BottomSheetDialogFragment(), ReportTypeAdapter.SelectionListener {
    private lateinit var adapter: ReportTypeAdapter
    private var _binding: ReportConversationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private var selectedReportIds = hashSetOf<Int>()

    override fun onSelectionChanged(updatedReportIds: HashSet<Int>) {
        // The set received is the adapter's own set, not a copy, so this field follows later ticks
        // as well; submit copies it before handing it on.
        selectedReportIds = updatedReportIds
        updateSubmitButton(updatedReportIds.size > 0)
    }

    /**
     * Both enables the button and recolors it: primary tint when enabled, light gray when
     * disabled.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        if (enabled) {
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), co.rios.aeqhq.R.color.colorPrimary)
        } else {
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), co.rios.aeqhq.R.color.gray_light)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)

        // Open the bottom sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            // The sheet container is looked up by the Material library's id; if it is missing or
            // not a FrameLayout, the sheet keeps its default state.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment attaches the returned root
        // itself.
        _binding = ReportConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface ReportSubmitListener {
        fun onReportSubmitted(selectedIds: ArrayList<Int>, description: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet has neither its reasons nor its listener, so it closes.
        if (reportChatModel == null || listener == null) {
            dismiss()
            return
        }

        binding.mainHeadingText.text = reportChatModel.headerText
        binding.headerDescriptionText.text = reportChatModel.headerDescription

        val llManager = LinearLayoutManager(requireContext())

        binding.reportTypeList.layoutManager = llManager

        adapter = ReportTypeAdapter(reportChatModel.options as ArrayList<ReportAbuseType>, this)
        binding.reportTypeList.adapter = adapter

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // Starts disabled because nothing is ticked yet; the first tick enables it through
        // onSelectionChanged.
        updateSubmitButton(false)
        binding.submitButton.setOnClickListener {
            // The ids go out in the hash set's iteration order, not the order shown; the
            // description is whatever the field holds, which may be nothing.
            listener.onReportSubmitted(selectedReportIds.toCollection(ArrayList()), binding.descriptionEditText.text.toString())
            dismiss()
        }
    }

}
