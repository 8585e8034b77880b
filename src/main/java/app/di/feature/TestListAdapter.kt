/*
 * Shows one list that mixes folder rows and test rows and keeps a single selected position across
 * both kinds. Each holder reports radio taps back through setSelectedPosition, which rebinds every
 * row so that only the row at the new position shows as checked. getSelectedItem then returns that
 * item. Items are appended page by page through addItems and removed through clearItems, which
 * also clears the selection.
 */
package app.di.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeTestBinding
import app.ui.binding.TestFolderItemBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem

class TestListAdapter(
    private var testListItems: ArrayList<TestFolderListItem>,
    private var adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition: Int = -1

    companion object {
        const val VIEW_TYPE_FOLDER_ITEM = 0
        const val VIEW_TYPE_TEST_ITEM = 1
    }

    interface AdapterListener {
        fun onItemClick(item: TestFolderListItem)
        fun isSelectable(): Boolean
    }

    override fun getItemCount() = testListItems.size

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive, so any other type, including "Folder" or null,
        // gets the test row layout.
        return if (testListItems[position].type == "folder") VIEW_TYPE_FOLDER_ITEM else VIEW_TYPE_TEST_ITEM
    }

    fun addItems(items: ArrayList<TestFolderListItem>) {
        testListItems.addAll(items)
        // The appended rows are announced as inserted after the rows already shown.
        notifyItemRangeInserted(testListItems.size - items.size, items.size)
    }

    fun clearItems() {
        // The selection is reset before clearing so that getSelectedItem cannot index into the
        // emptied list.
        selectedPosition = -1
        val size = testListItems.size
        testListItems.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun getSelectedItem(): TestFolderListItem? {
        return if (selectedPosition != -1) {
            return testListItems[selectedPosition]
        } else
            null
    }

    /**
     * Every row is rebound, not just the old and new ones, so the previously checked radio is
     * cleared as well. Picking the row that is already selected does nothing.
     */
    private fun setSelectedPosition(position: Int) {
        if (this.selectedPosition != position) {
            this.selectedPosition = position
            notifyItemRangeChanged(0, testListItems.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TestItemViewHolder -> {
                // The selected position goes in as the second argument, and each holder compares
                // it with its own adapter position.
                holder.bind(testListItems[position], selectedPosition)
            }

            is FolderItemViewHolder -> {
                holder.bind(testListItems[position], selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOLDER_ITEM -> {
                val binding = TestFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Only folder rows get the listener, so only they forward row taps to onItemClick.
                FolderItemViewHolder(
                    binding,
                    adapterListener,
                    onRadioClick = { i ->
                        setSelectedPosition(i)
                    }
                )
            }

            VIEW_TYPE_TEST_ITEM -> {
                val binding = FreeTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TestItemViewHolder(
                    binding,
                    onRadioClick = { i ->
                        setSelectedPosition(i)
                    }
                )
            }

            else -> {
                throw Exception("Invalid ViewType")
            }
        }
    }
}
