/*
 * Shows each MyBottomSheetDTO as a text row with its optional icon drawn at the start, and passes
 * the tapped row's adapter position to the listener lambda.
 */
package app.ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.rios.aeqhq.R

class BottomSheetAdapter(private val data: ArrayList<MyBottomSheetDTO>,
                         private val listener: (Int) -> Unit) :
  RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder>() {

  override fun getItemCount(): Int = data.size

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    with(data[position]) {
      holder.titleView.text = title
      // A null icon leaves the view's drawables as they are. A non-null one is placed on the left
      // at its intrinsic size.
      icon?.let { holder.titleView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_bottom_sheet, parent, false)
    return ItemViewHolder(view)
  }

  inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)

    init {
      // The position is read at tap time, so a row moved since binding reports its current index.
      titleView.setOnClickListener { listener(adapterPosition) }
    }
  }
}
