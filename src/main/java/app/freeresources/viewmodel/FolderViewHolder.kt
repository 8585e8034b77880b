/*
 * Binds one folder row: a tags line, an owner line, the name with the search match in bold primary
 * color, and an optional edit and delete menu. A tap on the row and the menu's edit item both call
 * onFolderOpen on the FolderAttachmentAdapter.ItemActionListener, while delete calls
 * onFolderDelete. The listener may be null, in which case taps and menu picks do nothing.
 */
package app.freeresources.viewmodel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.StudyMaterialBinding
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R

class FolderViewHolder(
    private val binding: StudyMaterialBinding,
    private val listener: FolderAttachmentAdapter.ItemActionListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both titles are set in code over the two-option menu resource, and the click handler returns
     * true for every item.
     */
    private fun showOptionsMenu(context: Context, folderModel: FolderModel, anchorView: View) {
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.menuInflater.inflate(R.menu.menu_two_options, popupMenu.menu)

        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popupMenu.menu.findItem(R.id.option_2).setTitle(R.string.delete)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.option_1 -> {
                    listener?.onFolderOpen(folderModel)
                }

                R.id.option_2 -> {
                    listener?.onFolderDelete(folderModel)
                }
            }
            true
        }

        popupMenu.show()
    }

    fun bind(
        folderModel: FolderModel,
        query: String?,
        showOptions: Boolean
    ) {

        // The listener decides whether tags are shown, not whether the folder has any tags; the
        // text is set either way.
        binding.tagsLayout.visibility = listener?.shouldShowTags().booleanToVisibilityOrGone()
        binding.tagsText.text = StringUtils.formatTags(folderModel.tags)

        // Unlike the attachment row, this by-line's visibility is never changed here, so it keeps
        // whatever visibility the layout gives it.
        binding.folderOwnerText.text = binding.root.context.getString(
            R.string.by_person, folderModel.createdByName
        )

        if (query != null) {
            // Case-insensitive search for the first match. For example, query "bio" in "Biology"
            // gives start 0 and end 3, bolding "Bio".
            val queryStart = folderModel.name.lowercase().indexOf(query.lowercase())
            val queryEnd = queryStart + query.length
            if (queryStart == -1) {
                // Query not found in title
                binding.folderNameText.text = folderModel.name
            } else {
                val colorStateList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                val highlightedText = SpannableString(folderModel.name).apply {
                    setSpan(
                        TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                        queryStart,
                        queryEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.folderNameText.text = highlightedText
            }
        } else {
            binding.folderNameText.text = folderModel.name
        }

        binding.optionsIcon.visibility = showOptions.booleanToVisibilityOrGone()

        // The click check reads this bind's showOptions, so a reused row never opens the menu when
        // options are off.
        binding.optionsIcon.setOnClickListener {
            if (showOptions) {
                val context = binding.root.context
                showOptionsMenu(context, folderModel, binding.optionsIcon)
            }
        }

        // Replaced on each bind, so a recycled row always opens the folder it currently shows.
        itemView.setOnClickListener {
            listener?.onFolderOpen(folderModel)
        }
    }
}
