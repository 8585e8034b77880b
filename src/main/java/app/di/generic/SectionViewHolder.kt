/*
 * Holds the views of one section card and fills its nested field list. Views are looked up once
 * when the holder is created. bindSubSections filters the section's sub-items and gives the nested
 * RecyclerView a fresh InfoFieldAdapter on every bind, along with this row's position.
 */
package app.di.generic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isYesInteger
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.rios.app.R

class SectionViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    val editIcon: ImageView = root.findViewById(R.id.iv_edit)
    val addIcon: ImageView = root.findViewById(R.id.iv_add)
    val editTV: TextView = root.findViewById(R.id.tv_edit)
    val editLayout = root.findViewById<LinearLayoutCompat>(R.id.editLayout)
    val headerLayout = root.findViewById<LinearLayoutCompat>(R.id.layout_header)

    val sectionName = itemView.findViewById<AppCompatTextView>(R.id.sectionName)
    val orderText = itemView.findViewById<AppCompatTextView>(R.id.order)
    val iconView = itemView.findViewById<AppCompatImageView>(R.id.icon)


    init {
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // one.
        recyclerView.isNestedScrollingEnabled = false
    }

    fun bindSubSections(
            editable: Boolean,
            addable: Boolean,
            removable: Boolean,
            sectionId: Int,
            subSections: ArrayList<InfoItemModel>,
            listener: InfoView,
            sectionFooter: SectionFooterData?
    ) {
        // Items whose showOnlyOnEdit counts as yes by isYesInteger are left out, so three
        // sub-items with one flagged show two rows. subSections itself is not changed.
        val list = ArrayList<InfoItemModel>()
        subSections.forEach {
            val showEdit = it.showOnlyOnEdit.isYesInteger()
            if (!showEdit) list.add(it)
        }
        recyclerView.adapter = InfoFieldAdapter(
                editable,
                addable,
                removable,
                sectionId,
                absoluteAdapterPosition,
                list,
                listener,
                sectionFooter
        )


    }
}
