/*
 * Shows each palette colour as a square image view padded by a sixth of its size, and keeps the
 * chosen swatch marked. Selection lives in the isSelected flag of the shared ColorItem objects. A
 * tap clears every other flagged item and redraws it, then flags and redraws the tapped one, then
 * reports the colour of the swatch drawable's paint to the listener.
 */
package app.doodle

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.xprep.library.doodle.R
import palette.ColorItem

/** The doodle palette: one swatch a colour; a tap makes it the chosen one and reports its colour. */
class ColorAdapter(
    private val colors: List<ColorItem>,
    private val listener: ColorSelectListener
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    interface ColorSelectListener {
        fun onColorSelected(color: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.doodle_color_size)
        return ColorViewHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setPadding(size / 6, size / 6, size / 6, size / 6)
        })
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = colors[position]
        holder.imageView.setImageDrawable(item.drawable)
        // Background resource 0 removes any background, so only flagged items show the highlight
        // drawable.
        holder.imageView.setBackgroundResource(if (item.isSelected) R.drawable.bg_shape_rounded_corner_blue else 0)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, so a swatch that has moved since
            // binding still selects the right item.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            colors.forEachIndexed { i, color ->
                if (color.isSelected && i != index) {
                    color.isSelected = false
                    notifyItemChanged(i)
                }
            }
            colors[index].isSelected = true
            notifyItemChanged(index)
            listener.onColorSelected(colors[index].drawable.paint.color)
        }
    }

    override fun getItemCount() = colors.size

    class ColorViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
