/*
 * Lists poll options in one of two layouts chosen by useAltLayout. One layout is interactive, and
 * a tap passes the option to optionSelectListener. The other is read-only: it shows the selection
 * but swallows touches. The flag sets both the view type and the inflated binding. Binding then
 * dispatches on the holder's type and checks the binding class, so a mismatched holder is left
 * unbound.
 */
package app.livesession

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemPollOptionBinding
import app.ui.binding.PollOptionBaseBinding
import co.classplus.app.data.model.livesession.OptionData

class OptionAdapter(
    private val optionSelectListener: (optionData: OptionData) -> Unit
) : ListAdapter<OptionData, OptionAdapter.OptionViewHolder>(OptionDiffCallback()) {

    /**
     * Two distinct view types, one per layout; every row reports the same one.
     */
    private val primaryViewType = 1337
    private val secondaryViewType = 1338

    /**
     * Read on each getItemViewType and onCreateViewHolder call, so every new holder follows the
     * current value.
     */
    var useAltLayout: Boolean = true

    /** Taps pick an option only in the first layout. */
    fun isVotingEnabled(): Boolean = useAltLayout

    override fun getItemViewType(position: Int): Int {
        return if (useAltLayout) primaryViewType else secondaryViewType
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val data = getItem(position)

        when (holder.itemViewType) {
            primaryViewType -> {
                holder.binding.let { binding ->
                    if (binding is ItemPollOptionBinding) {
                        binding.option = data
                        binding.executePendingBindings()
                        // Comparing with true treats a null or false isSelected alike, leaving the
                        // row unselected.
                        binding.root.isSelected = true == data.isSelected
                        binding.root.setOnClickListener {
                            optionSelectListener(data)
                        }
                    }
                }
            }

            secondaryViewType -> {
                holder.binding.let { binding ->
                    if (binding is PollOptionBaseBinding) {
                        binding.option = data
                        binding.executePendingBindings()
                        binding.optionContainer.isSelected = true == data.isSelected
                        // Returning true keeps taps from reaching the container, so the read-only
                        // view cannot change the selection.
                        binding.optionContainer.setOnTouchListener { _, _ -> true }  // consume touch events
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // Inflates by the flag rather than by viewType. Both read the same flag, so the holder
        // matches the type reported for it.
        val binding: ViewBinding = if (useAltLayout) {
            ItemPollOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            PollOptionBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
