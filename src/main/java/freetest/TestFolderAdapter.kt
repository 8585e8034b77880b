/*
 * Feeds a mixed list of tests and folders to a RecyclerView. Each entry's type string picks a
 * folder or test view holder. Both holders get the same TestFolderListener, which reports clicks
 * and supplies display settings such as option visibility and the search query. The backing list
 * is mutated in place by addItems and clearItems, and each change redraws the whole list.
 */
package freetest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeTestBinding
import app.ui.binding.StudyMaterialBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem

class TestFolderAdapter(private val testsFoldersList: MutableList<TestFolderListItem>, val listener: TestFolderListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only entries whose type is exactly "folder" become folder rows. Any other value is treated
     * as a test.
     */
    override fun getItemViewType(position: Int): Int =
        when (testsFoldersList[position].type != TYPE_FOLDER) {
            true -> VIEW_TYPE_TEST
            false -> VIEW_TYPE_FOLDER
        }

    override fun getItemCount(): Int =
        testsFoldersList.size


    /**
     * New items are appended after existing ones. Call clearItems first to replace the list.
     */
    fun addItems(items: ArrayList<TestFolderListItem>) {
        testsFoldersList.addAll(items)
        // A full data-set refresh rebinds every visible row, not only the new ones.
        notifyDataSetChanged()
    }

    fun clearItems() {
        testsFoldersList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Both holder types bind the item at the same position with the shared listener.
        when (holder) {
            is TestViewHolder -> {
                holder.bind(testsFoldersList[position], listener)
            }
            is FolderViewHolder -> {
                holder.bind(testsFoldersList[position], listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_FOLDER -> FolderViewHolder(StudyMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_TEST -> TestViewHolder(FreeTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw Exception("Invalid ViewType")
        }

    /**
     * Callbacks and display settings shared by folder and test rows. A null search query turns off
     * name highlighting.
     */
    interface TestFolderListener {
        fun onFolderClicked(item: TestFolderListItem)
        fun onDeleteFolder(item: TestFolderListItem)
        fun onEditFolder(item: TestFolderListItem)
        fun onTestClicked(item: TestFolderListItem)
        fun onAttemptClicked(item: TestFolderListItem)
        fun onStartClicked(item: TestFolderListItem)
        fun onViewTestStats(item: TestFolderListItem)
        fun onEditTest(item: TestFolderListItem)
        fun onRemoveTest(item: TestFolderListItem)
        /**
         * When true, folder rows show the edit/delete options icon.
         */
        fun showFolderOptions(): Boolean
        fun showTestOptions(): Boolean
        fun getSearchQuery(): String?
        fun showAttemptOptions(): Boolean
    }

    companion object {
        /**
         * Compared by exact string equality against each item's type.
         */
        private const val TYPE_FOLDER = "folder"
        private const val VIEW_TYPE_FOLDER = 0
        private const val VIEW_TYPE_TEST = 1
    }
}
