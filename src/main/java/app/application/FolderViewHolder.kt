/*
 * Binds one folder row in the resources list. It fills in the tags and the owner, and bolds the
 * part of the name that matches the search query. It shows an edit/delete popup only when delete
 * is allowed, and it sends taps back through the adapter's listener.
 */
package app.application

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.utils.StringUtils
import co.rios.app.R
import app.ui.binding.StudyMaterialBinding
import app.extensions.isNotNullOrBlankString
import app.extensions.booleanToVisibilityOrGone
import java.util.Locale

class FolderViewHolder(private val binding: StudyMaterialBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        folderModel: FolderModel,
        listener: ResourcesAdapter.ResourceActionListener,
        isRestricted: Boolean,
        canDelete: Boolean
    ) {
        // The tag row's visibility comes from the listener's isRestricted(), not from the
        // isRestricted parameter passed to bind.
        binding.tagsLayout.visibility = listener.isRestricted().booleanToVisibilityOrGone()
        binding.tagsText.text = StringUtils.joinTags(folderModel.tags)
        binding.folderOwnerText.visibility = folderModel.createdByName.isNotNullOrBlankString().booleanToVisibilityOrGone()
        binding.folderOwnerText.text = binding.root.context.getString(R.string.by_person,folderModel.createdByName)

        // A null query means no search is active, so the plain name is shown.
        val query = listener.getSearchQuery()
        if (query != null) {
            // Only the first match is found, and the case is ignored. For example, the name
            // "Physics Notes" with the query "note" gives start 8.
            val start =
                folderModel.name.lowercase(Locale.getDefault()).indexOf(query.lowercase(Locale.US))
            // This is computed before the -1 check but is only used when a match exists. In the
            // example, end is 12, so "Note" gets the span.
            val end = start + query.length
            if (start != -1) {
                val spanText =
                    SpannableString(folderModel.name)
                // Uses a single state set that is empty, so colorPrimary applies in every view
                // state.
                val colorStateList = ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(binding.root.context.resources.getColor(R.color.colorPrimary))
                )
                spanText.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.folderNameText.text = spanText
            } else {
                binding.folderNameText.text = folderModel.name
            }
        } else {
            binding.folderNameText.text = folderModel.name
        }

        // In restricted mode, deleting needs both folder permissions from the listener. Otherwise
        // the adapter's canDelete flag decides alone.
        val deleteFlag = if (isRestricted) {
            listener.canManageFolders() && listener.canDeleteFolders()
        } else {
            canDelete
        }
        if (deleteFlag) {
            binding.optionsIcon.visibility = View.VISIBLE
            // The click listener is set on every bind, so a recycled holder acts on the folder it
            // currently shows.
            binding.optionsIcon.setOnClickListener {
                showOptionsMenu(folderModel, binding.optionsIcon, listener)
            }
        } else {
            binding.optionsIcon.visibility = View.GONE
        }

        itemView.setOnClickListener { listener.onFolderClick(folderModel) }
    }

    private fun showOptionsMenu(
        model: FolderModel,
        view: View,
        listener: ResourcesAdapter.ResourceActionListener
    ) {
        val popup = PopupMenu(binding.root.context, view)
        popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)
        popup.apply {

            menu.findItem(R.id.option_1).setTitle(R.string.edit)
            menu.findItem(R.id.option_2).setTitle(R.string.delete)

            // option_1 edits and option_2 deletes. Returning true marks every click as handled,
            // even for unmatched items.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.option_1) {
                    listener.onFolderEdit(model)
                } else if (item.itemId == R.id.option_2) {
                    listener.onFolderDelete(model)
                }
                true
            }
        }.show()
    }
}
