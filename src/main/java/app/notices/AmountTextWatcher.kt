/*
 * Reacts to edits of the number-of-questions field in UploadPaperFragment. It stores the field's
 * text in the shared reference, reports the count, clears the error state and recomputes the max
 * marks. It reads the field through the fragment's binding, not the Editable passed in, and ends
 * by having the fragment refresh its done button.
 */
package app.notices

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.extensions.isNonEmptyString
import co.rios.aeqhq.R
import java.util.concurrent.atomic.AtomicReference

class AmountTextWatcher(private val textSource: AtomicReference<String?>, private val fragment: UploadPaperFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Stored first so the blocks below, and any other holder of the reference, see the current
        // text.
        textSource.set(fragment.binding.noOfQue.text.toString())
        textSource.get()?.let { text ->
            text.toIntOrNull()?.let { quantity ->
                fragment.listener?.onUploadCountChanged(quantity)
            }
        }
        fragment.binding.noQueError.visibility = View.GONE
        fragment.binding.llNoOfQuestions.background =
            fragment.context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)

        // Recalculate the max marks from the number of questions and the marks per question
        textSource.get()?.let { text ->
            fragment.marksText?.let { unitPrice ->
                if (isNonEmptyString(text) && isNonEmptyString(unitPrice)) {
                    val quantity = text.toIntOrNull()
                    val price = unitPrice.toDoubleOrNull()
                    if (quantity != null && price != null) {
                        // Int times Double, so 4 questions at "2" marks gives 8.0, shown as "8.0";
                        // text that is not an integer leaves the old value in place.
                        val total = quantity * price
                        fragment.binding.tvSetMaxMarks.text = total.toString()
                        fragment.listener?.onTotalMarksChanged(total)
                    }
                } else {
                    fragment.binding.tvSetMaxMarks.text = ""
                }
            }
        }
        fragment.updateDoneButton()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
