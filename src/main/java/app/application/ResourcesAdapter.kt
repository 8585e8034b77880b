/*
 * Shows folders and resources in one RecyclerView. All folders come first, followed by all
 * resources. Each position maps to one of the two lists by subtracting the folder count, and the
 * view type follows the same split. Bulk changes refresh the whole list, while a rename refreshes
 * a single row. Row actions go out through ResourceActionListener.
 */
package app.application

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.resources.ResourceItem
import app.ui.binding.ResourceItemBinding
import app.ui.binding.StudyMaterialBinding

/**
 * Both lists are kept as passed in and changed in place, so the caller's lists change too.
 */
class ResourcesAdapter(
    private val foldersList: MutableList<FolderModel>,
    private val resourcesList: MutableList<ResourceItem>,
    private val listener: ResourceActionListener,
    private val isRestricted: Boolean,
    private val canDelete: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_FOLDER: Int = 0
        const val TYPE_RESOURCE: Int = 1
    }

    override fun getItemCount(): Int {
        // For example, 3 folders and 5 resources give 8 rows.
        return foldersList.size + resourcesList.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 folders, positions 0 to 2 are folders and positions 3 to 7 are resources.
        return if (position < foldersList.size) TYPE_FOLDER else TYPE_RESOURCE
    }

    /**
     * Adding folders shifts every resource's position, so the whole list is refreshed.
     */
    fun addFolders(folders: ArrayList<FolderModel>) {
        foldersList.addAll(folders)
        notifyDataSetChanged()
    }

    fun addResources(videoList: ArrayList<ResourceItem>) {
        resourcesList.addAll(videoList)
        notifyDataSetChanged()
    }

    fun clear() {
        foldersList.clear()
        resourcesList.clear()
        notifyDataSetChanged()
    }

    fun renameResource(updatedName: String, position: Int) {
        // The position is the adapter position. With 3 folders, position 4 renames
        // resourcesList[1]. The position must point at a resource row.
        resourcesList[position - foldersList.size].title = updatedName
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderViewHolder -> {
                // Safe only because getItemViewType sent positions below the folder count to
                // folder holders.
                holder.bind(foldersList[position], listener, isRestricted, canDelete)
            }

            is ResourceViewHolder -> {
                // Position 4 with 3 folders binds resourcesList[1].
                holder.bind(resourcesList[position - foldersList.size], listener, isRestricted, canDelete)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOLDER -> {
                val binding =
                    StudyMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FolderViewHolder(binding)
            }

            TYPE_RESOURCE -> {
                val binding =
                    ResourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ResourceViewHolder(binding)
            }

            else -> {
                // Only the two view types from getItemViewType are expected. Anything else fails
                // when the holder is created.
                throw Exception("Invalid ViewType")
            }
        }
    }

    /**
     * Supplies the rows with permission checks, search and select-mode state, duration formatting,
     * and handlers for clicks and menu actions.
     */
    interface ResourceActionListener {
        fun isSelectMode(): Boolean
        fun onResourceClick(item: ResourceItem)
        fun getSearchQuery(): String?
        fun onFolderClick(item: FolderModel)
        fun onResourceDelete(item: ResourceItem)
        fun formatDuration(duration: String): String
        fun onResourceEdit(item: ResourceItem)
        fun isRestricted(): Boolean
        fun onResourceMove(item: ResourceItem, absoluteAdapterPosition: Int)
        fun onFolderDelete(model: FolderModel)
        fun onFolderEdit(model: FolderModel)
        fun onResourceVisibilityChanged(item: ResourceItem)
        fun canManageFolders(): Boolean
        fun canDeleteFolders(): Boolean
        fun canManageResources(): Boolean
    }
}
