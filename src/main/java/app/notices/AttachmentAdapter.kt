/*
 * Lists a notice's attachments as rows with a file name, a type icon and a remove button. Taps
 * reach the inner holder, which reads the row's current adapter position and the shared editable
 * flag at click time. With editable off, a tap only goes to the listener. With it on, a tap opens
 * the local file or an already downloaded batch file, or else starts a download. Removal is left
 * to the listener.
 */
package app.notices

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.StringCallback
import app.extensions.isNonEmptyString
import app.ui.binding.ItemAttachmentBinding
import app.util.AttachmentFiles
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.utils.FileUtils
import co.rios.aeqhq.R
import java.io.File

/**
 * May be replaced by setAttachments; the holders read whichever list is current.
 */
class AttachmentAdapter(private val context: Context, private var attachments: ArrayList<Attachment>, private val batchCode: String) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    private var listener: AttachmentActionListener? = null
    /**
     * Read on each tap, so changing it needs no rebind.
     */
    private var editable: Boolean = false

    override fun getItemCount(): Int {
        return attachments.size
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    fun setAttachments(attachment: ArrayList<Attachment>) {
        this.attachments = attachment
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val data = attachments[position]
        val ext: String
        // The local path wins over the URL. The extension keeps its dot, e.g. "notes.pdf" gives
        // ".pdf"; a source with no "." gives "".
        if (data.localPath.isEmpty()) {
            if (data.fileName.isEmpty()) {
                ext = AttachmentFiles.getExtension(data.url)
                // The name is the text after the last "/", e.g. ".../files/a.pdf" gives "a.pdf";
                // with no "/" the whole URL is used.
                val temp = data.url.substring(data.url.lastIndexOf("/") + 1)
                holder.binding.attachmentName.text = temp
            } else {
                holder.binding.attachmentName.text = data.fileName
                // A given fileName only sets the label; the icon still comes from the URL's
                // extension.
                ext = AttachmentFiles.getExtension(data.url)
            }
        } else {
            ext = AttachmentFiles.getExtension(data.localPath)
            holder.binding.attachmentName.text = data.localPath.substring(data.localPath.lastIndexOf("/") + 1)
        }

        // The dot is stripped before the icon lookup, so ".pdf" is looked up as "pdf" and "" stays
        // "".
        holder.binding.attachmentType.setImageResource(FileUtils.getFileIconResource(ext.removePrefix(".")))
        // Listeners are set on every bind, replacing those left by the item this holder showed
        // before.
        holder.binding.attachmentLayout.setOnClickListener {
            holder.onAttachmentImageClicked()
        }
        holder.binding.removeAttachment.setOnClickListener {
            holder.onRemoveAttachmentClicked()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentBinding.inflate(LayoutInflater.from(context), parent, false)
        return AttachmentViewHolder(binding)
    }

    fun setListener(listener: AttachmentActionListener?) {
        this.listener = listener
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun updateAttachment(position: Int, attachment: Attachment) {
        // Positions at or past the end are ignored rather than added.
        if (position < attachments.size) {
            attachments[position] = attachment
            notifyItemChanged(position)
        }
    }

    interface AttachmentActionListener {
        fun onRemoveAttachment(attachment: Attachment?)
        fun onImageTapped()
    }

    inner class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onAttachmentImageClicked() {
            // NO_POSITION means the holder is no longer tied to an item, so the tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (!editable) {
                if (listener != null) listener!!.onImageTapped()
                return
            }
            val attachment = attachments[adapterPosition]
            if (attachment.localPath != null && attachment.localPath.length > 0) {
                FileUtils.openFile(context, File(attachment.localPath))
            } else {
                // When batchCode fails this check, a tap on a remote attachment does nothing.
                if (isNonEmptyString(batchCode)) {
                    if (AttachmentFiles.isBatchFileDownloaded(context, attachment, batchCode)) {
                        FileUtils.openFile(context, AttachmentFiles.getBatchFile(context, attachment, batchCode))
                    } else {
                        // onAccepted and onRejected both show a toast and open the URL in
                        // PdfViewerActivity; onFailed opens the file at the path it receives.
                        AttachmentFiles.downloadBatchAttachment(context, attachment, batchCode, object : StringCallback {
                            override fun onAccepted(errorMessage: String) {
                                onRejected(errorMessage)
                            }

                            override fun onRejected(errorMessage: String) {
                                // Download failed: fall back to viewing the document from its URL
                                Toast.makeText(context, R.string.downloading_failed_try_again, Toast.LENGTH_SHORT).show()
                                val intent = Intent(context, PdfViewerActivity::class.java)
                                intent.putExtra("PARAM_DOC_URL", attachment.url)
                                context.startActivity(intent)
                            }

                            override fun onFailed(downloadFilePath: String) {
                                FileUtils.openFile(context, File(downloadFilePath))
                            }
                        })
                    }
                }
            }
        }

        fun onRemoveAttachmentClicked() {
            // Passes the item at the current position; the adapter does not remove it itself.
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) listener?.onRemoveAttachment(attachments[adapterPosition])
        }
    }
}
