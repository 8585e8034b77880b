/*
 * Shows a list of attachments in a RecyclerView, each row with a name and a type icon picked from
 * the file extension. The list is held by reference and is replaced whole through
 * updateAttachments or one row at a time through updateAttachment. The view holder reads it by
 * adapter position when a row is clicked. When isRemovable is false a row tap goes to
 * listener.onAttachmentClicked; otherwise the tap opens the local file directly. The remove button
 * always reports that row's attachment to listener.onRemoveAttachment.
 */
package app.di.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isNonEmptyString
import app.ui.binding.ItemAttachmentBinding
import app.util.AttachmentFiles
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.utils.FileUtils
import java.io.File

class AttachmentAdapter(
    attachments: ArrayList<Attachment>,
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Assigned, not copied, so edits the caller makes to this list show on the next bind, but rows
     * are not redrawn until a notify call.
     */
    private var attachments: ArrayList<Attachment> = attachments

    interface AttachmentListener {
        fun onAttachmentClicked()
        fun onRemoveAttachment(file: Attachment)
    }

    var listener: AttachmentListener? = null

    /**
     * Read at click time in onAttachmentImageClicked, so changing it takes effect without a
     * rebind.
     */
    var isRemovable:Boolean = false

    override fun getItemCount(): Int {
        return attachments.size
    }

    /**
     * Redraws every row, since no per-item difference is worked out.
     */
    fun updateAttachments(attachment: ArrayList<Attachment>) {
        attachments = attachment
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachments[position]
        if (attachment.localPath.isEmpty()) {
            if (attachment.fileName.isEmpty()) {
                holder.binding.attachmentName.text = attachment.url.substring(attachment.url.lastIndexOf("/") + 1)
            } else
                holder.binding.attachmentName.text = attachment.fileName
        } else {
            holder.binding.attachmentName.text = attachment.localPath.substring(attachment.localPath.lastIndexOf("/") + 1)
        }
        // The icon uses the local path when set, else the URL; fileName never affects the icon.
        val attachmentFileExt = AttachmentFiles.getExtension(if (attachment.localPath.isEmpty()) attachment.url else attachment.localPath)
        holder.binding.attachmentType.setImageResource(FileUtils.getFileIconResource(attachmentFileExt))

        // Both handlers look up the position when clicked rather than capturing position here, so
        // they stay correct after rows move.
        holder.binding.attachmentLayout.setOnClickListener {
            holder.onAttachmentImageClicked()
        }

        holder.binding.removeAttachment.setOnClickListener {
            holder.onRemoveAttachmentClicked()
        }
    }

    fun updateAttachment(position: Int, attachment: Attachment) {
        // An index at or past the current size is ignored and nothing is redrawn.
        if (position < attachments.size) {
            attachments[position] = attachment
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemAttachmentBinding.inflate(layoutInflater, parent, false)
        return AttachmentViewHolder(binding)
    }

    inner class AttachmentViewHolder(val binding: ItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onRemoveAttachmentClicked() {
            listener?.run {
                // NO_POSITION means the row is no longer laid out for an item, and reading the
                // list with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onRemoveAttachment(attachments.get(adapterPosition))
            }
        }

        fun onAttachmentImageClicked() {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // In non-removable mode the listener gets no attachment; in removable mode a row with
            // an empty local path does nothing on tap.
            if (!isRemovable) {
                listener?.onAttachmentClicked()
                return
            } else {
                val selectedFile = attachments.get(adapterPosition)
                if (selectedFile.localPath.isNonEmptyString())
                    FileUtils.openFile(itemView.context, File(selectedFile.localPath))
            }
        }
    }
}
