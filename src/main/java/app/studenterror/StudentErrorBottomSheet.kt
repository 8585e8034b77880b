/*
 * Bottom sheet that shows a StudentErrorModel passed in through fragment arguments: a heading, an
 * HTML description, an image, and up to two call-to-action buttons whose text and colours come
 * from the model. onViewCreated reads the model from the arguments and then calls populateViews,
 * which sets up the clicks and fills the views, so the binding from onCreateView must already
 * exist. The first button's action depends on the model type and reports to the listener given
 * through setListener. The second button always just dismisses the sheet.
 */
package app.studenterror

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.AddStudentBottomSheetBinding
import co.classplus.app.data.model.student.ContactErrorModel
import co.classplus.app.data.model.student.StudentErrorModel
import co.classplus.app.data.model.student.TYPE
import co.classplus.app.utils.ViewUtils
import co.rios.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StudentErrorBottomSheet : BottomSheetDialogFragment() {

    /**
     * Callbacks for the first button's actions. When no listener is set, the clicks only dismiss
     * the sheet.
     */
    interface StudentErrorListener {
        fun onRetryAction()
        fun onSupportAction()
        fun onContactsSelected(students: ArrayList<ContactErrorModel>)
    }

    /**
     * A plain field that is not saved in the arguments, so a fragment recreated by the system has
     * no listener until setListener is called again.
     */
    private var listener: StudentErrorListener? = null
    private var errorModel: StudentErrorModel? = null
    private lateinit var binding: AddStudentBottomSheetBinding


    companion object {
        private const val PARAM_INITIAL_ERROR_MODEL = "param_initial_error_model"
        private const val PARAM_BATCH_CODE = "param_batch_code"

        /**
         * The model and batch code go into the arguments Bundle so they survive the fragment being
         * recreated.
         */
        fun newInstance(errorModel: StudentErrorModel, batchCode: String?): StudentErrorBottomSheet {
            val args = Bundle()
            args.putParcelable(PARAM_INITIAL_ERROR_MODEL, errorModel)
            args.putString(PARAM_BATCH_CODE, batchCode)
            val fragment = StudentErrorBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    fun setListener(listener: StudentErrorListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddStudentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorModel = arguments?.getParcelable(PARAM_INITIAL_ERROR_MODEL)
        val batchCode = arguments?.getString(PARAM_BATCH_CODE)

        populateViews()
    }

    /**
     * Calling mutate() keeps the colour change from reaching other views that share the same
     * drawable state. The background must be a GradientDrawable, or the cast throws.
     * Color.parseColor throws on a string it cannot parse. A null colour leaves that property
     * unchanged, and the stroke is 1 pixel wide.
     */
    private fun applyCtaStyle(cta: View, bgColor: String?, strokeColor: String?) {
        val background = cta.background.mutate() as GradientDrawable
        bgColor?.let {
            background.setColor(Color.parseColor(it))
        }

        strokeColor?.let {
            val strokeWidth = 1
            background.setStroke(strokeWidth, Color.parseColor(it))
        }
    }


    /**
     * The order differs by type: PARENT dismisses before calling the listener, while TUTOR and
     * REVIEWLIST call the listener first. A null or other type only dismisses.
     */
    private fun setupButtonClicks() {
        binding.btnCta2.setOnClickListener {
            dismiss() // Cancel is always to dismiss the dialog
        }

        when (errorModel?.type) {
            TYPE.PARENT -> binding.btnCta1.setOnClickListener {
                dismiss()
                // If the model has no errorList, the sheet closes without a callback.
                errorModel?.errorList?.let { errorList ->
                    listener?.onContactsSelected(errorList)
                }
            }

            TYPE.TUTOR -> binding.btnCta1.setOnClickListener {
                listener?.onRetryAction()
                dismiss()
            }

            TYPE.REVIEWLIST -> binding.btnCta1.setOnClickListener {
                listener?.onSupportAction()
                dismiss()
            }

            else -> {
                binding.btnCta1.setOnClickListener { dismiss() }
            }
        }
    }

    private fun populateViews() {
        setupButtonClicks()

        // A missing cta1 hides its button with GONE, while a missing cta2 below uses INVISIBLE,
        // which keeps its space in the layout. Text colours go through Color.parseColor, so they
        // must be parseable.
        errorModel?.cta1?.let {
            binding.btnCta1.visibility = View.VISIBLE
            binding.cta1Text.text = it.text
            it.color?.let { color ->
                binding.cta1Text.setTextColor(Color.parseColor(color))
            }
            applyCtaStyle(binding.btnCta1, it.bgColor, it.borderColor)
        } ?: run { binding.btnCta1.visibility = View.GONE }

        errorModel?.cta2?.let {
            binding.btnCta2.visibility = View.VISIBLE
            binding.cta2Text.text = it.text
            it.color?.let { color ->
                binding.cta2Text.setTextColor(Color.parseColor(color))
            }
            applyCtaStyle(binding.btnCta2, it.bgColor, it.borderColor)
        } ?: run { binding.btnCta2.visibility = View.INVISIBLE }

        binding.tv1.text = errorModel?.heading
        // On API 24 and above, fromHtml is called with the legacy-mode flag; older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tv2.text = Html.fromHtml(
                errorModel?.description,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.tv2.text = Html.fromHtml(errorModel?.description)
        }
        // Loads imageUrl into iv1, passing the ic_error drawable as the third argument.
        ViewUtils.loadImage(binding.iv1, errorModel?.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_error)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
