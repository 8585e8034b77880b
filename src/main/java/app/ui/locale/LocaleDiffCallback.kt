/*
 * Rows match by languageCode; contents count as unchanged only when equals holds for the whole
 * model, so other changed fields rebind the row.
 */
package app.ui.locale

import androidx.recyclerview.widget.DiffUtil
import co.classplus.app.data.model.LocaleModel

internal class LocaleDiffCallback : DiffUtil.ItemCallback<LocaleModel>() {
    override fun areItemsTheSame(oldItem: LocaleModel, newItem: LocaleModel): Boolean =
        oldItem.languageCode == newItem.languageCode

    override fun areContentsTheSame(oldItem: LocaleModel, newItem: LocaleModel): Boolean =
        oldItem == newItem
}
