/*
 * Shows a list of selected files in a RecyclerView, where an entry whose path is the literal
 * "ACTION_SELECT_MORE" is drawn as a "select more" tile and every other entry as an image
 * thumbnail. Thumbnails are read on the IO dispatcher, reusing a bitmap the entry already holds or
 * else decoding its path with Exif rotation, and are then scaled and set on the main thread.
 * Clicks act only while the listener reports STATE_IDLE. selectedPosition and each entry's
 * selected flag are kept in step by setSelectedPosition and removeAt.
 */
package app.doodle

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.xprep.library.doodle.R
import com.xprep.library.doodle.SelectionState
import com.xprep.library.doodle.models.SelectedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An adapter to hold the list of selected file.
 */
class SelectedImagesAdapter(
    private val selectedFiles: ArrayList<SelectedFile>,
    private val listener: SelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the highlighted image.
    private var selectedPosition = selectedFiles.size - 2

    /**
     * Callbacks to the host, whose getSelectionState decides whether taps on any tile are handled
     * at all.
     */
    interface SelectionListener {
        fun onSelectMoreClicked()
        fun onItemClicked(position: Int)
        fun getSelectionState(): SelectionState
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ACTION_TYPE) {
            MoreActionViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_select_more_action, parent, false)
            )
        } else {
            SelectedImageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_selected_image, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The marker is compared with the path string, so only that exact value gives the action
        // tile.
        return if (selectedFiles[position].getPath() == "ACTION_SELECT_MORE") {
            ACTION_TYPE
        } else {
            IMAGE_TYPE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is SelectedImageViewHolder) {
            // The background is set on every bind in both branches, because a recycled view would
            // otherwise keep the previous item's highlight.
            if (selectedFiles[holder.adapterPosition].isSelected()) {
                holder.container.setBackgroundResource(R.drawable.bg_shape_rounded_corner_blue)
            } else {
                holder.container.setBackgroundResource(R.drawable.bg_shape_rounded_corner_white)
            }

            val selectedFile = selectedFiles[position]
            // A bitmap stored through setImageBitmap wins over decoding the file, and the decode
            // is sampled to the view's current size.
            CoroutineScope(Dispatchers.IO).launch {
                /**
                 * A bitmap file saved from the camera can carry its rotation
                 * in the Orientation metadata, so it is loaded already rotated.
                 *
                 * @see {@link ImageUtils#loadOrientedBitmap(String, int, int)}
                 */
                val bitmap = selectedFile.getBitmap() ?: ImageUtils.loadOrientedBitmap(
                    selectedFile.getPath(),
                    holder.imageView.width,
                    holder.imageView.height
                )
                // Views are touched only on the main thread; each side is floored at 100, so a
                // 60-pixel-wide view scales the bitmap to fit 100.
                withContext(Dispatchers.Main) {
                    bitmap?.let {
                        holder.imageView.setImageBitmap(
                            ImageUtils.scaleToFit(
                                bitmap,
                                if (holder.imageView.width < 100) 100 else holder.imageView.width,
                                if (holder.imageView.height < 100) 100 else holder.imageView.height
                            )
                        )
                    }
                }
            }

            // adapterPosition is read at click time rather than using the bound position, which
            // can be stale after removals shift items.
            holder.itemView.setOnClickListener {
                if (isSelectionIdle()) {
                    setSelectedPosition(holder.adapterPosition)

                    listener.onItemClicked(holder.adapterPosition)
                }
            }
        } else if (holder is MoreActionViewHolder) {
            holder.itemView.setOnClickListener {
                if (isSelectionIdle()) {
                    listener.onSelectMoreClicked()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return selectedFiles.size
    }

    /**
     * After removal, position names the entry to highlight: with [a, b, c, MORE], removing c
     * (index 2, lastIndex - 1) selects b, while removing a keeps index 0, which now holds b.
     */
    fun removeAt(index: Int) {
        var position = index
        // Removing the last image selects the one before it.
        if (index == selectedFiles.lastIndex - 1) {
            position = index - 1
        }

        // The highlighted image, if it is not the one removed, loses its highlight.
        if (selectedPosition != index && selectedPosition in selectedFiles.indices) {
            selectedFiles[selectedPosition].setSelected(false)
            notifyItemChanged(selectedPosition)
        }

        selectedFiles.removeAt(index)
        notifyItemRemoved(index)

        // Removing the only image from [a, MORE] gives -1, so nothing new is highlighted.
        if (position >= 0) {
            selectedFiles[position].setSelected(true)
            notifyItemChanged(position)
            selectedPosition = position
        }
    }

    /**
     * The path comes from the Uri's path, so a null Uri leaves the entry with a null path.
     */
    fun setImageUri(index: Int, uri: Uri?) {
        selectedFiles[index].setPath(uri?.path)
        selectedFiles[index].setUri(uri)
        notifyItemChanged(index)
    }

    /**
     * A null bitmap changes nothing and triggers no rebind.
     */
    fun setImageBitmap(index: Int, bitmap: Bitmap?) {
        if (bitmap != null) {
            selectedFiles[index].setBitmap(bitmap)
            notifyItemChanged(index)
        }
    }

    /**
     * selectedPosition must still be a valid index here, since its entry is cleared before being
     * redrawn.
     */
    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            selectedFiles[position].setSelected(true)
            selectedFiles[selectedPosition].setSelected(false)

            notifyItemChanged(selectedPosition)
            notifyItemChanged(position)

            selectedPosition = position
        }
    }

    fun isSelectionIdle(): Boolean {
        return listener.getSelectionState() == SelectionState.STATE_IDLE
    }

    inner class SelectedImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
        val container: LinearLayout = itemView.findViewById(R.id.llImageContainer)
    }

    inner class MoreActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val ACTION_TYPE = 1
        private const val IMAGE_TYPE = 0
    }
}
