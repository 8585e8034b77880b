/*
 * Shows one survey question's options as tappable rows: chips for a multi-select question, radio
 * rows otherwise. Each row's selection is kept on the option's isSelected flag. A tap goes to the
 * companion onItemClick overload that matches the holder type. That overload flips or sets the
 * flag and restyles the row directly, then calls toggleSelection. toggleSelection mirrors the flag
 * into the selectedAnswers set passed in and reports that same set through AnswerCallback. For
 * radio questions, selectedPosition remembers the chosen row so the next pick can clear it.
 */
package app.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isTrue
import app.ui.binding.ItemCourseSubcategoryBinding
import app.ui.binding.RadioOptionBinding
import co.classplus.app.data.model.survey.SurveyQuestionOptions
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat

/**
 * initialSelected is a row index into options, not an option id, and is read only by the radio
 * click path. selectedAnswers is mutated in place, so the caller sees every change without
 * copying.
 */
class SurveyOptionsAdapter(
    context: Context,
    private val questionId: String?,
    private val questionType: String?,
    private val options: ArrayList<SurveyQuestionOptions>,
    private val selectedAnswers: HashSet<String>,
    initialSelected: Int?,
    private val callback: AnswerCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 equals RecyclerView.NO_POSITION, meaning no radio option is chosen yet.
     */
    private var selectedPosition = initialSelected ?: -1

    override fun getItemCount(): Int {
        return options.size
    }

    // 102: multi-select option, 101: single-select (radio) option
    override fun getItemViewType(position: Int): Int {
        // Every row of one adapter has the same view type, since it depends only on the question
        // type.
        return if (questionType == AppConstants.SurveyQuestionType.MULTI_SELECT.value) 102 else 101
    }

    /**
     * Mirrors the option's current isSelected flag into the shared answer set, then reports the
     * whole set; it flips nothing itself.
     */
    private fun toggleSelection(position: Int) {
        // Because the answers are a set, adding an id already present or removing one that is
        // absent leaves it unchanged. An option with a null id is never recorded, but the callback
        // below still fires.
        if (options[position].isSelected) options[position].id?.let { selectedAnswers.add(it) } else options[position].id?.let {
            selectedAnswers.remove(
                it
            )
        }
        // With a null questionId the set is still updated but nothing is reported.
        questionId?.let { callback.onAnswerChanged(it, selectedAnswers,null) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]

        // The holder was built in onCreateViewHolder from the same view type, so the safe cast
        // matches and bind runs.
        if (holder.itemViewType == 102) {
            (holder as? MultiSelectViewHolder)?.bind(option)
        } else {
            (holder as? SingleSelectViewHolder)?.bind(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 102) {
            val binding = ItemCourseSubcategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MultiSelectViewHolder(binding)
        } else {
            val binding = RadioOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SingleSelectViewHolder(binding)
        }
    }

    private inner class MultiSelectViewHolder(val binding: ItemCourseSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: SurveyQuestionOptions) {
            binding.subcategory.text = option.name
            // Colour and background are both set from the flag on every bind, so a recycled row
            // never keeps the styling of the option it showed before.
            binding.subcategory.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.subcategory.background = ContextCompat.getDrawable(
                itemView.context,
                if (option.isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                else R.drawable.shape_rectangle_filled_white_r7
            )
        }

        init {
            // The listener is attached once per holder. It reads absoluteAdapterPosition at click
            // time, so it acts on whichever option the holder currently shows.
            itemView.setOnClickListener { onItemClick(this@SurveyOptionsAdapter , this,  it) }
        }
    }

    private inner class SingleSelectViewHolder(val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the radio button itself is listened to, so taps elsewhere on the row do not
            // select.
            binding.rbOption.setOnClickListener { onItemClick(this@SurveyOptionsAdapter, this, it) }
        }

        fun bind(option: SurveyQuestionOptions) {
            binding.rbOption.text = option.name
            binding.rbOption.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.llRb.background = ContextCompat.getDrawable(
                itemView.context,
                if (option.isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                else R.drawable.shape_rectangle_filled_white_r15
            )
            // Setting isChecked from the flag clears a checked state left on a reused RadioButton.
            binding.rbOption.isChecked = option.isSelected.isTrue()
        }
    }

    companion object {
        /**
         * Kotlin picks between the two onItemClick overloads at compile time from the holder's
         * static type. For example, tapping unselected chip "b" while the set is {"a"} sets its
         * flag to true, draws it in colorPrimary, and reports {"a","b"}.
         */
        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            viewHolder: MultiSelectViewHolder,
            view: View?
        ) {

            // The flag is flipped first, so the colours below and toggleSelection both see the new
            // state.
            adapter.options[viewHolder.absoluteAdapterPosition].isSelected =
                !adapter.options[viewHolder.absoluteAdapterPosition].isSelected

            viewHolder.binding.subcategory.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    if (adapter.options[viewHolder.absoluteAdapterPosition].isSelected
                            .isTrue()
                    )
                        R.color.colorPrimary
                    else R.color.color_3C4852
                )
            )


            viewHolder.binding.subcategory.background = ContextCompat.getDrawable(
                viewHolder.itemView.context,
                if (adapter.options[viewHolder.absoluteAdapterPosition].isSelected
                            .isTrue()
                )
                    R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                else R.drawable.shape_rectangle_filled_white_r7
            )
            // The row is redrawn in place rather than through notifyItemChanged.
            adapter.toggleSelection(viewHolder.absoluteAdapterPosition)
        }

        /**
         * Example: row 0 (id "a") is chosen and row 2 (id "c") is tapped. Row 0's flag becomes
         * false and toggleSelection(0) reports {}. Row 2 is then set, selectedPosition becomes 2,
         * and toggleSelection(2) reports {"c"}.
         */
        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            viewHolder: SingleSelectViewHolder,
            view: View?
        ) {


            // Tapping the option already chosen does nothing, so a radio question cannot be
            // cleared by tapping.
            if (!adapter.options[viewHolder.absoluteAdapterPosition].isSelected) {


                // Clears the previously chosen option, rebinds its row, and removes its id from
                // the answer set before the new one is added.
                if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                    adapter.options.get(adapter.selectedPosition).isSelected = false
                    // The old row is rebound through bind, which unchecks it and resets its
                    // colours, while the tapped row is restyled directly below.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    // This reports the set without the old id; the call below reports it again
                    // with the new id.
                    adapter.toggleSelection(adapter.selectedPosition)
                }



                adapter.options[viewHolder.absoluteAdapterPosition].isSelected = true


                // The flag was just set to true, so these branches always pick the selected colour
                // and background.
                viewHolder.binding.rbOption.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        if (adapter.options[viewHolder.absoluteAdapterPosition].isSelected
                                .isTrue()
                        )
                            R.color.colorPrimary
                        else R.color.color_3C4852
                    )
                )
                viewHolder.binding.llRb.background = ContextCompat.getDrawable(
                    viewHolder.itemView.context,
                    if (adapter.options[viewHolder.absoluteAdapterPosition].isSelected
                            .isTrue()
                    )
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                    else R.drawable.shape_rectangle_filled_white_r15
                )
                // Recorded before toggleSelection so the next tap knows which option to clear.
                adapter.selectedPosition = viewHolder.absoluteAdapterPosition
                adapter.toggleSelection(viewHolder.absoluteAdapterPosition)

            }
        }
    }
}
