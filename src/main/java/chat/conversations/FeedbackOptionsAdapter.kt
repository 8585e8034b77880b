/*
 * Adapter for the option chips that keeps the selected set and turns each tap into a toggle.
 * Holders receive onOptionSelectedWrapper when they are created. On a tap it updates the set,
 * passes the set and the tapped index to optionSelectedCallBack, and returns whether the tapped
 * option ends up selected. updateOptions swaps the list and forgets the selection.
 */
package chat.conversations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.feedback.Option
import app.ui.binding.LayoutOptionsItemBinding
import app.di.categories.OptionViewHolder

class FeedbackOptionsAdapter(
    private var options: ArrayList<Option>,
    private val isMultiSelect: Boolean,
    private val optionSelectedCallBack: (selectedOptions: HashSet<Option>, index: Int) -> Unit
) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * Passed by reference to the callback, so the receiver shares this object.
     */
    private val selectedOptions = HashSet<Option>()

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    private val onOptionSelectedWrapper: (Option, Int) -> Boolean

    init {
        // Single-select example: with A selected, a tap on B removes A from the set, clears its
        // isSelected and rebinds all rows, then adds B. The callback gets {B} and index 1, and the
        // wrapper returns true. Tapping B again removes it and returns false. In multi-select only
        // the toggle runs.
        onOptionSelectedWrapper = { option, index ->
            if (!isMultiSelect) {
                for (item in options.withIndex()) {
                    val (i, otherOption) = item
                    if (index != i) {
                        otherOption.isSelected = false
                        if (selectedOptions.contains(otherOption)) {
                            selectedOptions.remove(otherOption)
                        }
                    }
                }
                this.notifyDataSetChanged()
            }

            if (selectedOptions.contains(option)) {
                selectedOptions.remove(option)
            } else {
                selectedOptions.add(option)
            }

            optionSelectedCallBack.invoke(selectedOptions, index)
            selectedOptions.contains(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding: LayoutOptionsItemBinding =
            LayoutOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OptionViewHolder(
            binding = binding,
            onItemSelectedCallback = onOptionSelectedWrapper
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateOptions(_options: ArrayList<Option>) {
        // The constructor kept the caller's list, so clear empties that list object itself before
        // the field points at the new one.
        options.clear()
        selectedOptions.clear()
        options = _options
        this.notifyDataSetChanged()
    }
}
