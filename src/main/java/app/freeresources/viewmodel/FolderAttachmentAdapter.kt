/*
 * Shows folders and attachments in one RecyclerView list, with folders at the first positions and
 * attachments after them. A position is sent to a folder or attachment holder by comparing it with
 * folders.size, and attachment indices are that position minus folders.size. addFolders and
 * addAttachments append data, redraw the whole list and record the current folder id, which every
 * holder receives on bind. The selection, menu and download flags come from setters and reach rows
 * only when those rows are next bound.
 */
package app.freeresources.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemAttachmentDetailBinding
import app.ui.binding.StudyMaterialBinding

import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.notices.history.Attachment

import java.util.ArrayList

class FolderAttachmentAdapter(
    private val folders: ArrayList<FolderModel>,
    private val attachments: ArrayList<Attachment>,
    private val listener: ItemActionListener?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the id from the latest addFolders or addAttachments call, and stays null until one of
     * them runs.
     */
    private var currentFolderId: String? = null
    private var selectionEnabled = false

    interface ItemActionListener {
        fun onFolderOpen(folder: FolderModel)
        fun onFolderDelete(folder: FolderModel)
        fun onAttachmentDelete(attachment: Attachment)
        fun onAttachmentClick(attachment: Attachment, position: Int)
        fun onSelectionChanged()
        fun getFolderId(): String
        fun findPosition(id: String): Int
        fun onFolderNameChanged(name: String)
        fun onFolderDownload(folderModel: FolderModel)
        fun canSelect(): Boolean
        fun canShowMenu(): Boolean
        fun onDataChanged()
        fun shouldShowTags(): Boolean
    }

    companion object {
        private const val TYPE_FOLDER = 0
        private const val TYPE_ATTACHMENT = 1
    }

    // Folders come first, attachments follow them
    override fun getItemViewType(position: Int): Int {
        return if (position < folders.size) TYPE_FOLDER else TYPE_ATTACHMENT
    }

    override fun getItemCount(): Int {
        return folders.size + attachments.size
    }

    fun addAttachments(list: ArrayList<Attachment>?, currentFolderId: String?) {
        this.currentFolderId = currentFolderId
        // A null list appends nothing, but the list is still redrawn and the listener is still
        // told the data changed.
        attachments.addAll(list ?: ArrayList())
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    fun addFolders(list: ArrayList<FolderModel>?, currentFolderId: String?) {
        this.currentFolderId = currentFolderId
        folders.addAll(list ?: ArrayList())
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    fun clear() {
        folders.clear()
        attachments.clear()
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    /**
     * None of these setters calls notify, so rows already on screen keep their old state until
     * they are rebound.
     */
    fun setShowMenu(showMenu: Boolean) {
        this.showMenu = showMenu
    }

    private var showMenu = false

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }
    private var showDownload = false
    fun setShowDownload(showDownload: Boolean) {
        this.showDownload = showDownload
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ATTACHMENT) {
            val binding = ItemAttachmentDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttachmentViewHolder(binding, listener)
        } else {
            val binding = StudyMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FolderViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < folders.size) {
            val folder = folders[position]
            (holder as FolderViewHolder).bind(folder, currentFolderId, selectionEnabled)
        } else {
            // With 3 folders, position 5 reads attachments[2].
            val attachment = attachments[position - folders.size]
            (holder as AttachmentViewHolder).bind(
                attachment,
                currentFolderId,
                selectionEnabled,
                showDownload,
                showMenu
            )
        }
    }
    fun renameAttachment(updatedName: String, position: Int) {
        // Position is an adapter position: with 2 folders and 4 attachments, position 5 maps to
        // index 3, the check 4 > 3 passes, and notifyItemChanged(5) rebinds only that row.
        if (attachments.size > position - folders.size) {
            attachments[position - folders.size].fileName = updatedName
            notifyItemChanged(position)
        }
    }
}
