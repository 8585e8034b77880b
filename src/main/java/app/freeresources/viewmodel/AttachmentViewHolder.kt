/*
 * Binds one attachment row in a folder listing: the name with the search match in bold primary
 * color, an owner line, a file-type icon, and an optional menu with delete plus one added item. A
 * tap on a PDF or doc outside selection mode opens PdfViewerActivity by URL. Any other tap, if
 * selection is allowed, opens a local copy or starts a download through AttachmentFiles.
 * downloadAttachment shows the progress bar while a download runs, and taps during that time only
 * show a toast. Actions go to a FolderAttachmentAdapter.ItemActionListener that may be null; when
 * it is, those actions do nothing.
 */
package app.freeresources.viewmodel

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.StringCallback
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isNotNullOrBlankString
import app.ui.binding.ItemAttachmentDetailBinding
import app.util.AttachmentFiles
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.utils.FileUtils
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import java.io.File

class AttachmentViewHolder(
    private val binding: ItemAttachmentDetailBinding,
    private val listener: FolderAttachmentAdapter.ItemActionListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * The menu is built partly in code and partly from the single-option menu resource: item 101
     * is added first, then option_1 is retitled to delete.
     */
    private fun showOptionsMenu(context: Context, attachment: Attachment, anchorView: View) {
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.menu.add(0, 101, 0, context.getString(R.string.rename))
        popupMenu.menuInflater.inflate(R.menu.menu_single_option, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.delete)

        // Returns true for every item, so the click counts as handled even for ids that match
        // neither branch.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.option_1 -> {
                    listener?.onAttachmentDelete(attachment)
                }

                101 -> {
                    // absoluteAdapterPosition is read at click time, and it can be NO_POSITION if
                    // the row was removed in the meantime.
                    listener?.onAttachmentClick(attachment, absoluteAdapterPosition)
                }
            }
            true
        }

        popupMenu.show()
    }

    fun bind(
        attachment: Attachment,
        query: String?,
        showOptions: Boolean,
        isSelectionAllowed: Boolean,
        isInSelectionMode: Boolean
    ) {
        // The name comes from the local path first, then the stored fileName, then a name
        // FileUtils takes from the URL. For example, with an empty localPath and fileName
        // "notes.pdf", the row shows notes.pdf.
        val attachmentFileName: String = when {
            attachment.localPath.isNonEmptyString() -> FileUtils.getFileNameFromUrl(attachment.localPath)
            attachment.fileName.isNonEmptyString() -> attachment.fileName
            else -> FileUtils.getFileNameFromUrl(attachment.url)
        }

        binding.folderOwner.text = binding.root.context.getString(
            R.string.by_person, attachment.createdByName
        )
        // The by-line text is always set, but its visibility follows isNotNullOrBlankString on
        // createdByName.
        binding.folderOwner.visibility =
            (attachment.createdByName.isNotNullOrBlankString()).booleanToVisibilityOrGone()

        if (query != null) {
            // The match is case-insensitive because it runs on lowercased copies, and only the
            // first occurrence is bolded. For example, query "PDF" in "Notes.pdf" gives start 6
            // and end 9, covering "pdf". An empty query gives start 0 and end 0, a span over no
            // characters.
            val queryStart = attachmentFileName.lowercase().indexOf(query.lowercase())
            val queryEnd = queryStart + query.length
            if (queryStart == -1) {
                // Query not found in title
                binding.folderName.text = attachmentFileName
            } else {
                val colorStateList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                // The span uses offsets into the original name, so the bolded characters keep
                // their own case.
                val highlightedText = SpannableString(attachmentFileName).apply {
                    setSpan(
                        TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                        queryStart,
                        queryEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.folderName.text = highlightedText
            }
        } else {
            binding.folderName.text = attachmentFileName
        }

        if (showOptions) {
            binding.options.visibility = View.VISIBLE
            binding.options.setOnClickListener {
                val context = binding.root.context
                showOptionsMenu(context, attachment, binding.options)
            }
        } else {
            binding.options.visibility = View.GONE
        }

        // The extension comes from localPath when it is set, else from the URL; the stored
        // fileName is not consulted here, unlike the displayed name above.
        val attachmentFileFormat: String = if (attachment.localPath.isNonEmptyString()) {
            FileUtils.getFileExtension(attachment.localPath)
        } else {
            FileUtils.getFileExtension(attachment.url)
        }

        val format: String = attachmentFileFormat.lowercase()
        // The icon lookup uses the lowercased extension, while the PDF and doc checks below
        // receive it as returned.
        val fileIconResource = FileUtils.getFileIconResource(format)
        binding.attachmentIcon.setImageResource(fileIconResource)

        itemView.setOnClickListener {
            // When the listener reports canSelect as true, a tap does nothing here.
            if (listener?.canSelect() == true) return@setOnClickListener

            // PDF and doc files open in the viewer by URL unless the list is in selection mode;
            // every other format, and every file in selection mode, takes the branch below.
            if (isInSelectionMode || (!FileUtils.isPdfFormat(attachmentFileFormat) && !FileUtils.isDocFormat(
                    attachmentFileFormat
                ))
            ) {
                // With isSelectionAllowed, the file is opened or downloaded; without it, the
                // listener is only told that the selection changed.
                if (isSelectionAllowed) {
                    when {
                        binding.progressBar.visibility == View.VISIBLE -> {
                            Toast.makeText(
                                binding.root.context,
                                R.string.downloading_please_wait,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            when {
                                // Open order: the local path first, then a copy AttachmentFiles
                                // reports as already downloaded for this folder id, else a new
                                // download.
                                attachment.localPath.isNonEmptyString() -> {
                                    FileUtils.openFile(
                                        binding.root.context, File(attachment.localPath)
                                    )
                                }

                                // The folder id falls back to a fixed name when the listener or
                                // its id is null; downloadAttachment uses the same fallback, so
                                // this lookup and the download agree on the folder.
                                AttachmentFiles.isBatchFileDownloaded(
                                    binding.root.context,
                                    attachment,
                                    listener?.getFolderId() ?: "Free Study Material "
                                )
                                -> {
                                    FileUtils.openFile(
                                        binding.root.context, AttachmentFiles.getBatchFile(
                                            binding.root.context,
                                            attachment,
                                            listener?.getFolderId() ?: "Free Study Material "
                                        )
                                    )
                                }

                                else -> {
                                    downloadAttachment(attachment)
                                }
                            }
                        }
                    }
                } else {
                    listener?.onSelectionChanged()
                }
            } else {
                binding.root.context.startActivity(
                    Intent(
                        binding.root.context,
                        PdfViewerActivity::class.java
                    ).apply {
                        // Only the URL is passed, so the viewer receives no local path even when
                        // one exists.
                        this.putExtra("PARAM_DOC_URL", attachment.url)
                    })
            }
        }
    }

    /**
     * count is how many renamed retries have already run; it defaults to 0 for the first try.
     */
    fun downloadAttachment(attachment: Attachment, count: Int = 0) {
        // Shown before the call and hidden in onRejected and onFailed; onAccepted leaves it
        // visible while the next try runs.
        binding.progressBar.visibility = View.VISIBLE
        AttachmentFiles.downloadBatchAttachment(
            binding.root.context,
            attachment,
            listener?.getFolderId() ?: "Free Study Material ",
            object : StringCallback {
                // Gives up on a local copy: shows a toast, hides the progress bar and opens the
                // document by URL in the viewer instead.
                override fun onRejected(errorMessage: String) {
                    Toast.makeText(
                        binding.root.context,
                        R.string.downloading_failed_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                    binding.root.context.startActivity(
                        Intent(
                            binding.root.context,
                            PdfViewerActivity::class.java
                        ).apply {
                            putExtra("PARAM_DOC_URL", attachment.url)
                        })
                }

                // This callback receives a file path, and that file is opened locally.
                override fun onFailed(downloadFilePath: String) {
                    FileUtils.openFile(binding.root.context, File(downloadFilePath))
                    binding.progressBar.visibility = View.GONE
                }

                override fun onAccepted(errorMessage: String) {
                    // Retry under a unique file name, at most three times
                    if (count < 3) {
                        listener?.onFolderNameChanged(attachment.fileName)
                        val fileName = attachment.fileName
                        var fileNumbering = 0
                        // fileNumbering stays 0 without a listener; otherwise findPosition on the
                        // original fileName supplies the number passed to getUniqueFileName.
                        listener?.let {
                            fileNumbering =
                                listener.findPosition(attachment.fileName)
                        }
                        // The new name is stored on the same attachment object that the retry
                        // receives.
                        attachment.modifiedFileName =
                            PriceFormatter.getInstance().getUniqueFileName(
                                fileName,
                                fileNumbering
                            )
                        downloadAttachment(attachment, count + 1)
                    } else {
                        // Reached on the fourth onAccepted: counts 0, 1 and 2 each retried, so at
                        // most four download calls run before the viewer fallback.
                        onRejected(errorMessage)
                    }
                }

            })

        // Shown on every call, retries included, as soon as downloadBatchAttachment returns.
        Toast.makeText(
            binding.root.context,
            R.string.downloading,
            Toast.LENGTH_SHORT
        ).show()
    }
}
