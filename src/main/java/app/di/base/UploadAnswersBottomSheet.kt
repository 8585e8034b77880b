/*
 * A bottom sheet that offers ways to add answers to a question paper: adding files, taking
 * pictures or submitting. A caller builds it with newInstance and a file count, which travels in
 * the arguments bundle and is read back in onViewCreated to fill the limit text. Each button
 * dismisses the sheet and then passes the choice to the listener given to setListener, if one is
 * set.
 */
package app.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UploadPdfBottomSheetBinding
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat

class UploadAnswersBottomSheet : BottomSheetDialogFragment() {

    /**
     * Receives the user's choice. The sheet calls one method per click, after it has started to
     * dismiss itself.
     */
    interface UploadAnswersListener {
        fun onAddFiles()
        fun onSubmitAnswers()
        fun onCameraSelected()
    }

    private var viewBinding: UploadPdfBottomSheetBinding? = null
    /**
     * Throws if used before onCreateView has set viewBinding.
     */
    private val binding get() = viewBinding!!
    private var listener: UploadAnswersListener? = null
    /**
     * Stays null when the sheet has no arguments, for example when it is built with the
     * constructor instead of newInstance.
     */
    private var filesCount:Int? = null

    fun setListener(listener: UploadAnswersListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = UploadPdfBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the bundle exists but lacks the key.
            filesCount = it.getInt(KEY_FILES_COUNT)
        }
        setupViews()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        binding.uploadPdfs.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.takePictures.setOnClickListener {
            onCameraClicked(it)
        }

        binding.addImages.setOnClickListener {
            onAddFilesClicked(it)
        }
    }

    private fun setupViews() {
        binding.apply {
            tvAddImageInfo.setBackgroundColor(ContextCompat.getColor(tvAddImageInfo.context, R.color.color_E3F5E5))
            tvFilesCountInfo.setBackgroundColor(ContextCompat.getColor(tvAddImageInfo.context, R.color.color_F7FFF8))
            // The count is formatted into the text, so newInstance(5) makes the text state a limit
            // of 5.
            tvFilesCountInfo.text = getString(R.string.you_can_add_upto_x_files, filesCount)
            tvAddImageInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question_paper_green_book, 0,0,0)
            tvAddImageInfo.text = getString(R.string.add_your_answers_for_the_question_paper)
            uploadPdfs.visibility = View.GONE
            shareText.text = getString(R.string.upload_answers)

        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        dismiss()
        // The sheet dismisses before the callback runs, so the listener acts while the sheet is
        // already closing.
        listener?.onSubmitAnswers()
    }

    private fun onAddFilesClicked(view: View) {
        dismiss()
        listener?.onAddFiles()
    }

    private fun onCameraClicked(view: View) {
        dismiss()
        listener?.onCameraSelected()
    }

    companion object {
        private const val KEY_FILES_COUNT:String = "FILES_COUNT"
        /**
         * Keeping the count in arguments lets it survive when Android recreates the fragment.
         */
        fun newInstance(filesCount:Int): UploadAnswersBottomSheet {
            val fragment = UploadAnswersBottomSheet()
            val bundle = Bundle()
            bundle.putInt(KEY_FILES_COUNT, filesCount)
            fragment.arguments = bundle
            return fragment
        }
    }
}
