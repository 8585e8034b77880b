/*
 * Shows locales in a RecyclerView through a data-bound row layout. LocaleDiffCallback drives list
 * updates, and tapping a row passes its LocaleModel to the callback given at construction.
 */
package app.ui.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageItemBinding
import co.classplus.app.data.model.LocaleModel

internal class LocaleAdapter(
    private val itemClickCallBack: (LocaleModel) -> Unit
) : ListAdapter<LocaleModel, LocaleAdapter.LocaleViewHolder>(LocaleDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder =
        LocaleViewHolder(
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class LocaleViewHolder(private val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new locale at once, so a recycled row never shows the
         * old one; the click listener is replaced each bind to capture this item.
         */
        fun bind(position: Int) {
            val item = getItem(position)
            binding.locale = item
            binding.executePendingBindings()
            itemView.setOnClickListener {
                itemClickCallBack(item)
            }
        }
    }
}
