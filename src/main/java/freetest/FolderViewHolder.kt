/*
 * Renders one folder row from a TestFolderListItem and routes its taps to a
 * TestFolderAdapter.TestFolderListener. The listener decides which icons are visible, supplies the
 * current search query, and receives folder clicks and edit or delete choices. bind sets the name,
 * either plain or with the first search match highlighted. It then builds a summary line from the
 * folder and test counts. The options icon opens a two-item popup, and each choice is passed back
 * to the same listener.
 */
package freetest

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.ui.binding.StudyMaterialBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.rios.aeqhq.R
import java.util.Locale

class FolderViewHolder(private val binding: StudyMaterialBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(folderItem: TestFolderListItem, listener: TestFolderAdapter.TestFolderListener) {
        binding.folderNameText.text = folderItem.name
        // Tags are never shown for folder rows.
        binding.tagsLayout.visibility = View.GONE
        // Visibility helpers map false to GONE, so hidden icons take no layout space.
        binding.optionsIcon.visibility = booleanToVisibilityOrGone(listener.showFolderOptions())
        binding.chevronIcon.visibility = booleanToVisibilityOrGone(listener.showAttemptOptions())

        // Set click listeners
        binding.optionsIcon.setOnClickListener {
            showPopupMenu(folderItem, binding.optionsIcon, listener)
        }

        itemView.setOnClickListener {
            listener.onFolderClicked(folderItem)
        }

        val searchQuery = listener.getSearchQuery()
        // A non-null query triggers a case-insensitive search. Without a query, the name is shown
        // plainly.
        when {
            searchQuery != null -> {
                // Highlight the first match of the search query in the folder name
                val startPos = folderItem.name?.lowercase(Locale.getDefault())?.indexOf(searchQuery.lowercase(Locale.US)) ?: -1
                // The end is exclusive. For the example above it is 8 + 5 = 13, so the span covers
                // "Tests".
                val endPos = searchQuery.length + startPos

                when (startPos) {
                    -1 -> {
                        // With no match, the text set earlier is kept as plain text.
                        binding.folderNameText.text = folderItem.name
                    }
                    else -> {
                        val spanStr = SpannableString(folderItem.name)
                        // The span makes the matched range bold and tints it with the app's
                        // primary color. The empty state array applies that color in every view
                        // state.
                        spanStr.setSpan(
                            TextAppearanceSpan(
                                null,
                                Typeface.BOLD,
                                -1,
                                ColorStateList(
                                    arrayOf(intArrayOf()),
                                    intArrayOf(binding.root.context.resources.getColor(R.color.colorPrimary))
                                ),
                                null
                            ),
                            startPos,
                            endPos,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.folderNameText.text = spanStr
                    }
                }
            }
            else -> {
                binding.folderNameText.text = folderItem.name
            }
        }


        // Builds a summary such as "2" + folder_holder + ", 3" + test_with_space when both counts
        // exceed zero.
        val stringBuilder = StringBuilder("")
        if (folderItem.folderCount.isGreaterThan(0)) {
            stringBuilder.append(folderItem.folderCount)
            stringBuilder.append(itemView.context.getString(R.string.folder_holder))
        }
        if (folderItem.testCount.isGreaterThan(0)) {
            // A comma separator is added only when a folder count was already written.
            when (stringBuilder.isNotEmpty()) {
                true -> {
                    stringBuilder.append(", ")
                    stringBuilder.append(folderItem.testCount)
                    stringBuilder.append(itemView.context.getString(R.string.test_with_space))
                }
                else -> {
                    stringBuilder.append(folderItem.testCount)
                    stringBuilder.append(itemView.context.getString(R.string.test_with_space))
                }
            }
        }

        // When neither count exceeds zero, a "no content" message is shown instead of an empty
        // line.
        when (stringBuilder.isEmpty()) {
            true -> {
                binding.folderOwnerText.text = itemView.context.getString(R.string.no_content_available)
            }
            else -> binding.folderOwnerText.text = stringBuilder.toString()
        }
    }

    /**
     * Inflates the shared two-option menu and relabels its slots as edit and delete.
     */
    private fun showPopupMenu(item: TestFolderListItem, view: View, listener: TestFolderAdapter.TestFolderListener) {
        PopupMenu(binding.root.context, view).apply {
            menuInflater.inflate(R.menu.menu_two_options, menu)
            menu.findItem(R.id.option_1).setTitle(R.string.edit)
            menu.findItem(R.id.option_2).setTitle(R.string.delete)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.option_1 -> {
                        listener.onEditFolder(item)
                    }

                    R.id.option_2 -> {
                        listener.onDeleteFolder(item)
                    }
                }
                // Every click is reported as consumed, including ids that match neither option.
                true
            }
            show()
        }
    }
}
