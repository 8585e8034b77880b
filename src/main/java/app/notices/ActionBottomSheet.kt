/*
 * Shows a bottom sheet with a close button and three action buttons, and reports the chosen action
 * to a listener set by the caller. The view is inflated in onCreateView, and the buttons are wired
 * in onViewCreated, which runs after binding has been assigned. Each action dismisses the sheet
 * first and then calls the listener, if there is one.
 */
package app.notices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UploadPdfBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionBottomSheet : BottomSheetDialogFragment() {

    private var listener: ActionBottomSheetListener? = null
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: UploadPdfBottomSheetBinding
    private val viewCache = mutableMapOf<Int, View>()

    companion object ActionBottomSheetFactory {
        fun create(): ActionBottomSheet {
            return ActionBottomSheet()
        }
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.takePictures.setOnClickListener {
            dismiss()
            listener?.onFirstOption()
        }

        binding.uploadPdfs.setOnClickListener {
            dismiss()
            listener?.onSecondOption()
        }

        binding.addImages.setOnClickListener {
            dismiss()
            listener?.onThirdOption()
        }
    }

    /**
     * May be null, in which case the action buttons only dismiss the sheet.
     */
    fun setListener(listener: ActionBottomSheetListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UploadPdfBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    interface ActionBottomSheetListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }
}
