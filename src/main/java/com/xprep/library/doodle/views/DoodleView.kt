/*
 * Keeps every stroke and text as a Step in one ordered list, which onDraw paints over the loaded
 * image; undone steps wait on a second stack for redo. The owner sets the mode, colour, font size
 * and text. Touches then add or extend strokes in DRAW mode, or move the last text in TEXT mode.
 * The bitmap property renders the image and all its steps into a new bitmap.
 */
package com.xprep.library.doodle.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The doodle canvas: the picked image with strokes drawn over it (DRAW mode) and text placed on it
 * (TEXT mode, dragged by touch). Every stroke and text is one step that undo takes back and redo
 * puts again.
 */
class DoodleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class Mode { NONE, DRAW, TEXT }

    /**
     * The colour is fixed when a step is made, so a later colour change leaves earlier steps as
     * drawn.
     */
    private abstract class Step(val color: Int)
    private class Stroke(color: Int, val path: Path) : Step(color)
    /**
     * x is the horizontal centre and y the first line's baseline. They and size stay mutable, so
     * dragging and resizing change the step in place.
     */
    private class Text(color: Int, val lines: List<String>, var x: Float, var y: Float, var size: Float) : Step(color)

    private val steps = ArrayList<Step>()
    /**
     * Undo pushes onto this stack, redo pops from it, and any new step empties it. Example: with
     * steps [A, B], undo gives [A] and [B]; drawing C then gives [A, C] and nothing to redo.
     */
    private val undone = ArrayList<Step>()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = STROKE_WIDTH
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var image: Bitmap? = null
    private var strokeColor = Color.BLACK
    /**
     * Pointer position at the last TEXT-mode event, so each move shifts the text by the distance
     * travelled since then.
     */
    private var lastX = 0f
    private var lastY = 0f

    var mode = Mode.NONE
    var bitmapLoaded = false

    val paintStrokeColor: Int
        get() = strokeColor

    /** The width that typed text wraps to. */
    val textWrapWidth: Int
        get() = width - paddingLeft - paddingRight

    /** Size of the text being placed; the text last put on the canvas follows it in TEXT mode. */
    var fontSize = DEFAULT_FONT_SIZE
        set(value) {
            // The new size is applied only in TEXT mode and only when the last step is text;
            // otherwise it waits for the next text placed.
            field = value
            (steps.lastOrNull() as? Text)?.let { if (mode == Mode.TEXT) { it.size = value; invalidate() } }
        }

    /** Puts the given (wrapped) text on the canvas, centred, in the stroke colour. */
    var text: String? = null
        set(value) {
            field = value
            // Null or empty adds nothing. Line breaks split the value into drawn lines, so ab, a
            // newline and cd gives two lines.
            if (!value.isNullOrEmpty()) {
                addStep(Text(strokeColor, value.split("\n"), width / 2f, height / 2f, fontSize))
            }
        }

    fun setPaintStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setCanvasSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        layoutParams = layoutParams?.apply {
            this.width = width
            this.height = height
        }
        requestLayout()
    }

    fun loadBitmap(bitmap: Bitmap) {
        image = bitmap
        invalidate()
    }

    fun undo() {
        if (steps.isNotEmpty()) {
            undone.add(steps.removeAt(steps.lastIndex))
            invalidate()
        }
    }

    fun redo() {
        if (undone.isNotEmpty()) {
            steps.add(undone.removeAt(undone.lastIndex))
            invalidate()
        }
    }

    fun hasContent() = steps.isNotEmpty()

    /** The picked image with what is drawn and written on it. */
    val bitmap: Bitmap
        get() {
            // createBitmap rejects a zero size, so a view not yet laid out still yields a 1 by 1
            // bitmap.
            val result = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            draw(Canvas(result))
            return result
        }

    private fun addStep(step: Step) {
        steps.add(step)
        undone.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rect takes the whole image, stretched to the view's bounds whatever its
        // aspect ratio.
        image?.let { canvas.drawBitmap(it, null, android.graphics.Rect(0, 0, width, height), null) }
        for (step in steps) {
            when (step) {
                is Stroke -> {
                    strokePaint.color = step.color
                    canvas.drawPath(step.path, strokePaint)
                }
                is Text -> {
                    textPaint.color = step.color
                    textPaint.textSize = step.size
                    // Each line is centred on x by shifting it left by half its measured width,
                    // and lines sit one font size apart: at size 80, the second baseline is y +
                    // 80.
                    step.lines.forEachIndexed { i, line ->
                        canvas.drawText(line, step.x - textPaint.measureText(line) / 2, step.y + i * step.size, textPaint)
                    }
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (mode) {
            Mode.DRAW -> when (event.actionMasked) {
                // Each touch-down starts a new stroke, so one undo takes back a whole stroke.
                MotionEvent.ACTION_DOWN -> addStep(Stroke(strokeColor, Path().apply { moveTo(event.x, event.y) }))
                // Move and up extend the newest stroke. If the last step is text, these points are
                // dropped.
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    (steps.lastOrNull() as? Stroke)?.path?.lineTo(event.x, event.y)
                    invalidate()
                }
            }
            Mode.TEXT -> {
                // With no text to move, the touch is declined and passes on.
                val text = steps.lastOrNull() as? Text ?: return false
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    text.x += event.x - lastX
                    text.y += event.y - lastY
                    invalidate()
                }
                // Recorded on every event, down included, so the first move measures from where
                // the finger landed.
                lastX = event.x
                lastY = event.y
            }
            Mode.NONE -> return false
        }
        // Returning true for the down is what makes this view receive the moves and the up that
        // follow.
        return true
    }

    companion object {
        private const val STROKE_WIDTH = 8f
        private const val DEFAULT_FONT_SIZE = 80f
    }
}
