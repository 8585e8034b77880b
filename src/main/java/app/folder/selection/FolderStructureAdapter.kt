/*
 * Shows folders as single-choice rows, each with a radio button, a name and an arrow that appears
 * only for folders with subfolders. Tapping the radio button or the name moves the selection,
 * rebinds every row so only one stays checked, and reports the folder to the listener. Tapping the
 * arrow asks the listener for subfolders. The selection lives in selectedPosition, which all view
 * holders share. A folder id given at construction picks the starting row when that row is first
 * bound.
 */
package app.folder.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isYesInteger
import app.ui.binding.ItemGlobalFolderBinding
import co.classplus.app.data.model.liveClasses.FolderDetailsResult

class FolderStructureAdapter(
    private var folderDetailsResultList: ArrayList<FolderDetailsResult>,
    private var folderStructureAdapterListener: FolderStructureAdapterListener,
    private var selectedFolderId: Int?
) : RecyclerView.Adapter<FolderStructureAdapter.FolderViewHolder>() {

    /**
     * Adapter index of the checked row, or -1 when no row is checked.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return folderDetailsResultList.size
    }

    fun addFolders(folderDetailsResultList: ArrayList<FolderDetailsResult>) {
        // With 5 rows shown and 3 added, the list grows to 8 and the insert is reported at index 5
        // for 3 rows. The parameter shadows the field, so this. refers to the stored list.
        this.folderDetailsResultList.addAll(folderDetailsResultList)
        // The appended folders are announced as inserted after the rows already shown.
        notifyItemRangeInserted(this.folderDetailsResultList.size - folderDetailsResultList.size, folderDetailsResultList.size)
    }

    fun clearFolders() {
        // The picked row goes with the rows it was picked from.
        selectedPosition = -1
        // Size is read before clear, since afterwards it is 0 and the removal notice would cover
        // no rows.
        val size = folderDetailsResultList.size
        folderDetailsResultList.clear()
        notifyItemRangeRemoved(0,size)
    }

    /**
     * Reads the row at selectedPosition, so it must be called only after a row is picked; at -1
     * the list lookup throws.
     */
    fun getSelectedFolder() = folderDetailsResultList[selectedPosition]

    fun getSelectedFolderPosition(): Int = selectedPosition

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(folderDetailsResultList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view = ItemGlobalFolderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(view)
    }

    inner class FolderViewHolder(var globalFolderBinding: ItemGlobalFolderBinding) :
        RecyclerView.ViewHolder(globalFolderBinding.root) {

        fun bind(folderDetailsResult: FolderDetailsResult) {
            globalFolderBinding.tvGlobalFolderName.text = folderDetailsResult.folderName
            // Checked state is recomputed on every bind, so a recycled view never carries over
            // another row's tick.
            globalFolderBinding.rbGlobalFolder.isChecked = absoluteAdapterPosition == selectedPosition
            globalFolderBinding.apply {
                ivNextFolder.visibility = folderDetailsResult.hasSubFolders.isYesInteger().booleanToVisibilityOrGone()
                rbGlobalFolder.setOnClickListener(View.OnClickListener {
                    // Tapping the row already picked changes nothing and does not notify the
                    // listener again.
                    if (selectedPosition == absoluteAdapterPosition) return@OnClickListener
                    selectedPosition = absoluteAdapterPosition
                    // All rows are rebound so the previously checked radio button is cleared.
                    notifyItemRangeChanged(0, folderDetailsResultList.size)
                    folderStructureAdapterListener.onFolderSelected(folderDetailsResult)
                });
                tvGlobalFolderName.setOnClickListener(View.OnClickListener {
                    if (selectedPosition == absoluteAdapterPosition) return@OnClickListener
                    selectedPosition = absoluteAdapterPosition
                    notifyItemRangeChanged(0, folderDetailsResultList.size)
                    folderStructureAdapterListener.onFolderSelected(folderDetailsResult)
                })

                ivNextFolder.setOnClickListener(View.OnClickListener {
                    if (folderDetailsResult.hasSubFolders.isYesInteger()) {
                        folderStructureAdapterListener.onSubFoldersRequested(folderDetailsResult)
                    }
                });

                // The preset id selects the matching row once and is then set to -1, so later binds
                // follow selectedPosition.
                if (selectedFolderId != -1 && !rbGlobalFolder.isChecked && selectedFolderId == folderDetailsResult.folderId) {
                    rbGlobalFolder.isChecked = true
                    selectedPosition = absoluteAdapterPosition
                    selectedFolderId = -1
                }
            }
        }
    }

    /**
     * onFolderSelected fires only when the selection moves to a new row, and onSubFoldersRequested
     * only for folders whose hasSubFolders is yes.
     */
    interface FolderStructureAdapterListener {
        fun onSubFoldersRequested(folder: FolderDetailsResult)
        fun onFolderSelected(folder: FolderDetailsResult)
    }
}
