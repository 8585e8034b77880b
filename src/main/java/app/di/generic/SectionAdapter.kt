/*
 * Shows profile sections as numbered, expandable cards in a RecyclerView, one card per entry of
 * options. Binding a card sets its number, title, expand state and edit action, then hands the
 * section's sub-items to SectionViewHolder.bindSubSections, which builds the nested field list.
 * Clicks are forwarded to the InfoView listener together with the bound position.
 */
package app.di.generic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.utils.AppConstants
import co.rios.app.R
import java.util.Locale

class SectionAdapter(
        val editable: Boolean,
        val addable: Boolean,
        val removable: Boolean,
        val options: ArrayList<InfoAdapterModel>,
        val listener: InfoView
) : RecyclerView.Adapter<SectionViewHolder>() {

    override fun getItemCount() = options.size

    fun onSectionClick(position: Int) {
        listener.onSectionClicked(options[position], position)
    }


    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = options[position]

        // Numbering is 1-based, so the item at position 0 shows "1".
        holder.orderText.text = "${position + 1}"
        holder.sectionName.text = item.sectionNameToShow
        holder.recyclerView.visibility = if (item.isExpended) View.VISIBLE else View.GONE
        // The expand icon is turned upside down while the section is open.
        holder.iconView.rotation = if(item.isExpended) 180f else 0f
        holder.headerLayout.setOnClickListener {
            // The position passed here is the one captured when this row was bound.
            listener.onEditSectionClicked(position)
        }
        // The edit action shows only for an open section whose isValueEditable equals the YES flag
        // value, and every other case hides it.
        if (item.isValueEditable == AppConstants.YesNoFlag.YES.value && item.isExpended) {
            if (item.sectionId == 2) {
                // Section 2 hides its edit action when the name is missing or mentions "parent"
                val sectionName = item.sectionName?.lowercase(Locale.getDefault())
                if (sectionName?.contains("parent") != false) {
                    holder.editLayout.visibility = View.GONE
                } else holder.editLayout.visibility = View.VISIBLE
            } else holder.editLayout.visibility = View.VISIBLE
        } else
            holder.editLayout.visibility = View.GONE
        holder.editLayout.setOnClickListener {
            listener.onSectionClicked(item, position)
        }


        // When subSections is null, the nested list is not rebound and keeps whatever adapter it
        // last had.
        item.subSections?.let {
            holder.bindSubSections(
                    editable,
                    addable,
                    removable,
                    item.sectionId,
                    it,
                    listener,
                    item.sectionFooter
            )
        }

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_info_basic_info,parent, false)
        )
    }
}
