package co.classplus.app.ui.tutor.batchdetails.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch2.BatchViewModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.utils.FileUtils
import co.rios.aeqhq.R

/**
 * The files of one kind (images, documents or audio notes) attached to a homework in its editor:
 * a row each with the file's name and, while the homework can be edited, a remove button that
 * hands the attachment to the remove listener. The list is the editor's own, read at every bind.
 */
class HomeworkAttachmentAdapter(
    private val context: Context,
    private val attachments: ArrayList<Attachment>?,
    private val viewModel: BatchViewModel,
    private val readOnly: Boolean,
    private val removable: Boolean
) : RecyclerView.Adapter<HomeworkAttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Null until a listener is set; a remove tap before then does nothing.
     */
    private var onRemove: ((Attachment) -> Unit)? = null

    fun setOnRemoveListener(listener: (Attachment) -> Unit) {
        onRemove = listener
    }

    /** Replaces the row at the position (an upload that finished or failed). */
    fun updateItem(position: Int, attachment: Attachment) {
        // With no list nothing is replaced, yet the row is still notified. A position outside the
        // list throws.
        attachments?.set(position, attachment)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = attachments?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homework_attachment, parent, false))

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachments?.get(position) ?: return
        // Name order: the file name, else the name from the local path, else the name from the
        // url.
        holder.name.text = attachment.fileName ?: FileUtils.getFileNameFromUrl(attachment.localPath ?: attachment.url)
        // The button shows only when the row is removable and the homework not read-only.
        holder.remove.visibility = if (removable && !readOnly) View.VISIBLE else View.GONE
        // The listener is read at tap time, so one set after binding still applies.
        holder.remove.setOnClickListener { onRemove?.invoke(attachment) }
    }

    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_file_name)
        val remove: View = itemView.findViewById(R.id.iv_remove)
    }
}
