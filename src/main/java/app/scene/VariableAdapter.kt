/*
 * Shows template variables as form fields and edits them through a bottom sheet. Tapping an
 * editable row opens InputBottomSheet with the variable and its position. The sheet reports back
 * through updateVariable, which writes the result into the adapter's list, redraws that row and
 * notifies the VariableChangeListener. Each field renders its prefilled text as HTML wrapped in
 * the variable's own start and end tags.
 */
package app.scene

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.grow.videos.Variable
import co.rios.aeqhq.R
import bottomsheets.InputBottomSheet
import app.ui.binding.ItemTemplateFormInputFieldBinding

/**
 * A null variable list shows no rows; the adapter itself acts as the sheet's InputListener.
 */
class VariableAdapter(private val listener: VariableChangeListener, private var variables: ArrayList<Variable>?) :
    RecyclerView.Adapter<VariableAdapter.VariableViewHolder>(),
    InputBottomSheet.InputListener {

    override fun getItemCount(): Int {
        return variables?.size ?: 0
    }

    /**
     * Greys out non-editable fields. Both the row and the field open the sheet, but only when
     * editable is exactly true, so a null flag counts as read-only.
     */
    override fun onBindViewHolder(holder: VariableViewHolder, position: Int) {
        val model = variables?.get(position)
        model?.let { holder.bind(model) }
        val inputData = variables?.get(position)
        if (inputData?.editable == false) {
            holder.binding.etFieldValue.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.gray74
                )
            )
        }
        inputData?.let {
            holder.binding.root.setOnClickListener { _ ->
                if (it.editable == true) {
                    showInputSheet(it, position, holder.itemView.context)
                }
            }
            holder.binding.etFieldValue.setOnClickListener { _ ->
                if (it.editable == true) {
                    showInputSheet(it, position, holder.itemView.context)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariableViewHolder {
        val binding = ItemTemplateFormInputFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariableViewHolder(binding)
    }

    /**
     * Passes the adapter as the sheet's listener so the result comes back to updateVariable with
     * the same position. The context must be an AppCompatActivity.
     */
    private fun showInputSheet(it: Variable, position: Int, context: Context) {
        val inputBottomSheet = InputBottomSheet(it, position, this)
        inputBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "INPUT_SHEET")
    }

    /**
     * Replaces the entry at position, which must still be within the list, then redraws only that
     * row and forwards the new variable.
     */
    override fun updateVariable(variable: Variable, position: Int) {
        variables?.set(position, variable)
        notifyItemChanged(position)
        listener.onVariableChanged(variable)
    }

    class VariableViewHolder(val binding: ItemTemplateFormInputFieldBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(inputData: Variable) {
            binding.fieldHeading.text = inputData.fieldTitle
            // For example, the tags "<b>" and "</b>" around "Name" give "<b>Name</b>", shown in
            // bold. From Android N compact mode is used, and below it the single-argument call.
            val htmlTaggedText = inputData.htmlStartTag + inputData.preFilledText + inputData.htmlEndTag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.etFieldValue.text = Html.fromHtml(htmlTaggedText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.etFieldValue.text = Html.fromHtml(htmlTaggedText)
            }
            // A null editable flag disables the field, consistent with the click checks in
            // onBindViewHolder.
            binding.etFieldValue.isEnabled = inputData.editable ?: false
        }
    }

    interface VariableChangeListener {
        fun onVariableChanged(variable: Variable)
    }
}
