/*
 * Hosts a drawing canvas that loads a picked image, scales it and lets the user draw or place
 * wrapped text over it, with a color palette and a text-size seek bar. The host calls
 * enterIdleMode, enterDrawMode, enterTextState and finishEditing. Each one stores the new state in
 * the fragment's view model, reports it to the StateListener, and switches tool visibility and the
 * canvas mode. The image is read on the IO dispatcher and then fitted on the main thread to the
 * canvas's measured size. Idle and finish push a snapshot of the canvas bitmap into the
 * activity-scoped view model.
 */
package app.doodle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.xprep.library.doodle.DoodleActivity
import com.xprep.library.doodle.DoodleState
import com.xprep.library.doodle.R
import com.xprep.library.doodle.models.SelectedFile
import com.xprep.library.doodle.views.DoodleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.DoodleBinding
import palette.ColorItem
import viewmodels.DoodleActivityViewModel

class DoodleFragment : Fragment(), ColorAdapter.ColorSelectListener {
    private lateinit var viewModel: DoodleFragmentViewModel
    private lateinit var parentViewModel: DoodleActivityViewModel
    private lateinit var binding: DoodleBinding

    /**
     * Set only when the attached context is a DoodleActivity; otherwise it stays null and state
     * changes go unreported.
     */
    private var callback: StateListener? = null

    companion object {
        /**
         * The file is stored under "PAGE_FILE", the same key onCreate reads it back from.
         */
        fun newInstance(file: SelectedFile) = DoodleFragment().apply {
            arguments = Bundle().apply {
                putParcelable("PAGE_FILE",file)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity-scoped view model is shared with the host and receives the canvas bitmap in
        // enterIdleMode and finishEditing.
        parentViewModel = ViewModelProvider(requireActivity())[DoodleActivityViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is DoodleActivity){
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment-scoped view model holds selectedFile, state and the wrapped-text buffer
        // across configuration changes.
        viewModel = ViewModelProvider(this)[DoodleFragmentViewModel::class.java]

        arguments?.let {
            // If the key is missing, selectedFile stays null and loadImageToCanvas does nothing.
            viewModel.selectedFile = it.getParcelable("PAGE_FILE") as SelectedFile?
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DoodleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadImageToCanvas()
        initColorPalette()

        setupTextSizeSeekBar()


        // On an IME key event, text that is still pending in the field is committed to the canvas
        // the same way commitTextToCanvas does it, but the text tools are not hidden; once the
        // canvas is in TEXT mode, further events are ignored.
        binding.etText.setKeyImeChangeListener { keyCode: Int, event: KeyEvent? ->
            val mode = binding.canvas.mode
            if (mode == DoodleView.Mode.TEXT) return@setKeyImeChangeListener
            if (!binding.etText.text.isNullOrEmpty()) {
                binding.canvas.mode = DoodleView.Mode.TEXT
                // splitText appends to viewModel.text, so the buffer must be empty beforehand; it
                // is cleared again right after the canvas takes the result.
                val wrapped = splitText(binding.etText.text.toString(), charsPerLine(requireContext(), binding.canvas.textWrapWidth))
                binding.canvas.text = wrapped
                viewModel.text = ""
                // The canvas takes its font size in pixels from the edit field, so placed text
                // matches the preview.
                binding.canvas.fontSize = binding.etText.textSize
                binding.etText.setText("")
                binding.etText.visibility = GONE
            }
        }

    }

    private fun initColorPalette() {
        val colors = resources.getStringArray(R.array.color_list)
        val colorList = ArrayList<ColorItem>()
        for (color in colors) {
            val circle = ShapeDrawable(OvalShape()).apply {
                // Color.parseColor throws IllegalArgumentException on an entry it cannot parse.
                paint.color = Color.parseColor(color)
                intrinsicWidth = 25
                intrinsicHeight = 25

            }
            colorList.add(ColorItem(circle))
        }
        // first() throws NoSuchElementException if the color array is empty.
        colorList.first().isSelected = true

        // The initial stroke color matches the swatch marked as selected.
        binding.canvas.setPaintStrokeColor(colorList[0].drawable.paint.color)
        binding.rvColors.adapter = ColorAdapter(colorList, this)
    }

    private fun loadImageToCanvas() {
        viewModel.selectedFile?.apply {
            // The coroutine runs on Main so fitBitmapToCanvas touches views on the UI thread; a
            // null bitmap skips fitting.
            CoroutineScope(Dispatchers.Main).launch {
                loadBitmapInBackground(filePath)?.let { bitmap ->
                    fitBitmapToCanvas(bitmap)
                }
            }
        }
    }

    private fun fitBitmapToCanvas(bitmap: Bitmap){

        // The canvas's current size is the bound passed to scaleBitmap, and the canvas is then
        // resized to whatever dimensions scaleBitmap returns.
        val width = binding.canvas.width
        val height = binding.canvas.height

        val scaledBitmap = scaleBitmap(bitmap,width,height)
        binding.canvas.setCanvasSize(scaledBitmap.width, scaledBitmap.height)
        binding.canvas.bitmapLoaded = true
        binding.canvas.loadBitmap(scaledBitmap)

    }

    /**
     * The uri and its path are both updated before reloading; when selectedFile is null nothing is
     * stored and the reload is a no-op.
     */
    fun onImagePicked(uri: Uri?){
        viewModel.selectedFile?.uri = uri
        viewModel.selectedFile?.filePath = uri?.path
        loadImageToCanvas()
    }

    interface StateListener{
        fun onStateChanged(state: DoodleState)
    }

    /**
     * withContext moves the blocking load onto the IO pool and hands the result back to the
     * caller's coroutine.
     */
    private suspend fun loadBitmapInBackground(filePath: String?): Bitmap? = withContext(Dispatchers.IO) {
        loadBitmapTask(filePath, this@DoodleFragment)
    }

    fun undo(){
        binding.canvas.undo()
    }

    fun redo(){
        binding.canvas.redo()
    }

    fun hasDrawing() = binding.canvas.hasContent()

    fun getCanvasBitmap() = binding.canvas.bitmap

    /**
     * Guards calls made before onCreate has created the view model; those return STATE_IDLE.
     */
    fun getDrawState() = if (::viewModel.isInitialized) viewModel.state else DoodleState.STATE_IDLE

    override fun onColorSelected(color: Int) {
        binding.canvas.setPaintStrokeColor(color)
        // The edit field gets the same color so the text preview matches the stroke.
        binding.etText.setTextColor(color)
    }

    fun enterIdleMode() {
        viewModel.state = DoodleState.STATE_IDLE
        callback?.onStateChanged(viewModel.state)
        binding.rvColors.visibility = GONE
        // Mode NONE is what commitTextToCanvas checks before placing text.
        binding.canvas.mode = DoodleView.Mode.NONE
        parentViewModel.bitmap = getCanvasBitmap()
    }

    fun enterDrawMode() {
        viewModel.state = DoodleState.STATE_DRAW
        callback?.onStateChanged(viewModel.state)
        binding.rvColors.visibility = VISIBLE
        binding.canvas.mode = DoodleView.Mode.DRAW
    }

    private fun setKeyboardVisible(visible: Boolean) {
        // This will give us the view
        // which is currently focus
        // in this layout
        val view = requireActivity().currentFocus

        // If any view has focus, show or hide
        // the keyboard for it, else do nothing
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (visible) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            else imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The canvas mode is left unchanged here; finishEditing later commits the text only if the
     * mode is NONE.
     */
    fun enterTextState(){
        viewModel.state = DoodleState.STATE_TEXT
        callback?.onStateChanged(viewModel.state)

        showTextTools()



    }

    /**
     * This does not hide etText; the commit step hides it whenever it places text.
     */
    private fun hideTextTools(){
        setKeyboardVisible(false)
        binding.rvColors.visibility = GONE
        binding.seekBarRotator.visibility = GONE
        binding.canvas.mode = DoodleView.Mode.NONE
    }

    private fun showTextTools(){
        binding.rvColors.visibility = VISIBLE
        binding.seekBarRotator.visibility = VISIBLE
        binding.etText.visibility = VISIBLE
        binding.etText.requestFocus()
        binding.etText.isFocusableInTouchMode = true
        binding.etText.setTextColor(binding.canvas.paintStrokeColor)
        setKeyboardVisible(true)
    }

    /**
     * Focus is cleared before commitTextToCanvas reads the field, and the snapshot is taken before
     * the delayed hideTextTools runs.
     */
    fun finishEditing() {
        viewModel.state = DoodleState.STATE_IDLE
        callback?.onStateChanged(viewModel.state)
        binding.etText.clearFocus()
        commitTextToCanvas()
        parentViewModel.bitmap = getCanvasBitmap()
    }

    private fun commitTextToCanvas(){
        //if the canvas is idle, this function switches it to text mode
        //then puts the wrapped etText text on it
        //then it resets edit text val
        //finally the text tools are hidden after a short delay
        if (binding.canvas.mode == DoodleView.Mode.NONE) {
            binding.canvas.mode = DoodleView.Mode.TEXT
            val wrapped = splitText(binding.etText.text.toString(), charsPerLine(requireContext(), binding.canvas.textWrapWidth))
            binding.canvas.text = wrapped
            viewModel.text = ""
            binding.canvas.fontSize = binding.etText.textSize
            binding.etText.setText("")
            binding.etText.visibility = GONE
        }
        // The no-argument Handler posts to the current thread's looper, and the tools hide 100 ms
        // later.
        Handler().postDelayed({
            hideTextTools()
        }, 100)

    }

    private fun setupTextSizeSeekBar(){
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (binding.canvas.mode == DoodleView.Mode.TEXT){
                    // Size is 80 + progress × 1.25 px; for example, progress 40 gives 130 px. The
                    // canvas only follows this while in TEXT mode, but the edit field always does.
                    binding.canvas.fontSize = (80 + progress  * 1.25).toFloat()
                }
                binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (80 + progress  * 1.25).toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    // Wraps the input into lines of at most charsPerLine characters, collecting them in viewModel.text
    private fun splitText(input: String, charsPerLine: Int): String{
        // For example, "abcdefg" with 3 characters per line appends "abc\n" and then "def\n"
        // across two recursions, and the final "g" gives "abc\ndef\ng".
        if(input.length > charsPerLine){
            val left = input.substring(0, charsPerLine)
            val right: String
            // When the chunk holds a newline, text only up to the first newline is taken:
            // "ab\ncdef" with 4 gives "ab\n", then "cdef" fits whole.
            if(left.contains("\n")){
                right = input.substring(input.indexOf("\n") + 1, input.length)
                viewModel.text += input.substring(0, input.indexOf("\n") + 1)
            }else{
                right = input.substring(charsPerLine, input.length)
                // A newline right at the cut is not doubled: "abc\ndef" with 3 appends "abc", then
                // "\n" from the next chunk, then "def".
                if(input[charsPerLine] == '\n') viewModel.text += left
                else viewModel.text += left + '\n'
            }

            splitText(right,charsPerLine)

        }else{
            viewModel.text = viewModel.text + input
        }
        // This returns the whole accumulated buffer, so the value returned by the recursive call
        // is not needed.
        return viewModel.text
    }

}
