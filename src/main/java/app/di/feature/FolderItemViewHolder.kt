/*
 * Fills one folder row of a list with its title, a count line built from the folder's folder and
 * test counts, and either a selection radio button or a chevron depending on the listener's
 * isSelectable(). Row taps go to the listener's onItemClick, while radio taps report the holder's
 * current adapter position through onRadioClick so the adapter can move the selection.
 */
package app.di.feature

import androidx.recyclerview.widget.RecyclerView
import app.extensions.isFalseOrNull
import app.extensions.isGreaterThan
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.TestFolderItemBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.rios.aeqhq.R

class FolderItemViewHolder(
    private val binding: TestFolderItemBinding,
    private var adapterListener: TestListAdapter.AdapterListener,
    private val onRadioClick: (
        position: Int
    ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * position is the adapter's selected position, not this row's; the radio is checked only when
     * this row's absoluteAdapterPosition equals it.
     */
    fun bind(
        listItem: TestFolderListItem,
        position: Int
    ) {
        binding.tvFolderTitle.text = listItem.name
        // For folderCount 2 and testCount 3 the label is 2, the folder_holder text, ", 3", then
        // the test_with_space text; if neither count passes the check, it stays empty and the
        // no_content_available text is shown.
        val contentLabel: StringBuilder = StringBuilder("")
        if (listItem.folderCount.isGreaterThan(0)) {
            contentLabel.append(listItem.folderCount).append(itemView.context.getString(R.string.folder_holder))
        }

        if (listItem.testCount.isGreaterThan(0)) {
            if (contentLabel.isNotEmpty()) {
                contentLabel
                    .append(", ").append(listItem.testCount)
                    .append(itemView.context.getString(R.string.test_with_space))
            } else {
                contentLabel
                    .append(listItem.testCount)
                    .append(itemView.context.getString(R.string.test_with_space))
            }
        }
        binding.tvTestFolderCount.text =
            if (contentLabel.isEmpty()) {
                itemView.context.getString(R.string.no_content_available)
            } else
                contentLabel.toString()
        binding.rbSelectTestFolder.visibility =
            (adapterListener.isSelectable()).booleanToVisibilityOrGone()
        // The chevron takes the isFalseOrNull() result of isSelectable(), so it and the radio are
        // driven by opposite flags.
        binding.ivChevronRight.visibility = (adapterListener.isSelectable().isFalseOrNull()).booleanToVisibilityOrGone()
        binding.rbSelectTestFolder.isChecked = absoluteAdapterPosition == position
        binding.rbSelectTestFolder.setOnClickListener {
            onRadioClick(absoluteAdapterPosition)
        }
        itemView.setOnClickListener {
            adapterListener.onItemClick(listItem)
        }
    }

}
