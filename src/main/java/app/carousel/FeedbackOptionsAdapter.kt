/*
 * Shows feedback options as text chips, each with a rounded drawable whose look follows the
 * option's selection state and the selection limit. A tap flips the model's isSelected, reports
 * the click with the option text to trackCardClick, and passes the position and model to
 * updateModel. The adapter calls no notify method itself, so new colours appear only after the
 * caller rebinds. selectedCount, maxCount and disabled are fixed at construction, so a changed
 * count takes effect only through a new adapter instance.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds

class FeedbackOptionsAdapter(private val mContext: Context,
                             private val items: ArrayList<FeedbackOptionsModel>?,
                             val updateModel: (Int, FeedbackOptionsModel) -> Unit,
                             private val selectedCount: Int,
                             private val maxCount: Int,
                             private val disabled: Boolean,
                             private val source: String?,
                             private val entityId: Int
) : RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackOptionViewHolder>()
{

    /**
     * Assigned in the init block from mContext, before any holder is created.
     */
    private val inflater: LayoutInflater

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items == null) {
            0
        } else items.size
    }

    fun createBackground(setStroke: Boolean, color: Int): ShapeDrawable {
        val shapeDrawable = ShapeDrawable()
        // Eight values, an x and y radius for each corner, all 4 px.
        val radii = floatArrayOf(
            4f, 4f, // Top-left corner
            4f, 4f, // Top-right corner
            4f, 4f, // Bottom-right corner
            4f, 4f  // Bottom-left corner
        )
        shapeDrawable.shape = RoundRectShape(radii, null, null)
        shapeDrawable.paint.color = color
        shapeDrawable.paint.strokeWidth = 3f
        // Without STROKE the default fill style paints the whole shape in color, and the 3f width
        // has no visible effect.
        if(setStroke){
            shapeDrawable.paint.style = Paint.Style.STROKE
        }
        return shapeDrawable
    }

    inner class FeedbackOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<TextView>(ViewIds.tv_help_text)


        init {
            view.setOnClickListener {
                // absoluteAdapterPosition is -1 when the holder is no longer bound; getOrNull then
                // returns null, so the click is still tracked but nothing is toggled.
                val model : FeedbackOptionsModel? = items?.getOrNull(absoluteAdapterPosition)
                // The map holds "text" only when both the model and its text are non-null;
                // otherwise an empty map is sent.
                val map = HashMap<String, Any>()
                model?.let {
                    it.text?.let {text ->
                                map["text"] = text
                            }
                }
                WebEngageCentralizedEvents.trackCardClick(mContext, absoluteAdapterPosition, entityId, "feedback_options_card", null, null, null, null, source, map)
                if (model != null) {
                    // The shared list item is changed in place, so the caller's list already holds
                    // the new state when updateModel runs.
                    model.isSelected = !model.isSelected
                    updateModel(absoluteAdapterPosition, model)
                }
            }
        }
    }

    /**
     * Three looks: selected gives a filled #008DEA chip with white text; unselected while
     * selectedCount >= maxCount gives a grayE5 outline and a disabled row; otherwise an #008DEA
     * outline with model.color and #008DEA passed for the text. For example, with maxCount 3 and
     * selectedCount 3, unselected rows are disabled while selected ones stay enabled and can still
     * be deselected.
     */
    override fun onBindViewHolder(holder: FeedbackOptionViewHolder, position: Int) {
        val model: FeedbackOptionsModel? = items?.get(position)
        if (model != null) {
            holder.textView.text = model.text
            if(model.isSelected){
                holder.itemView.isEnabled = true
                holder.textView.background = createBackground(false, Color.parseColor("#008DEA"))
                ViewUtils.setTextColor(holder.textView,"#FFFFFF","#FFFFFF")
            }
            else{
                if(selectedCount >= maxCount){
                    holder.itemView.isEnabled = false
                    holder.textView.background = createBackground(true, mContext.resources.getColor(R.color.grayE5))
                    ViewUtils.setTextColor(holder.textView,"#E5E5E5","#E5E5E5")
                }
                else{
                    holder.itemView.isEnabled = true
                    holder.textView.background = createBackground(true, Color.parseColor("#008DEA"))
                    ViewUtils.setTextColor(holder.textView,model.color, "#008DEA")
                }
            }
            // Applied last, so disabled overrides every enabled state set above; a disabled item
            // view does not run its click listener on a tap.
            if(disabled){
                holder.itemView.isEnabled = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackOptionViewHolder {
        val view = inflater.inflate(R.layout.item_feedbackoptions, parent, false)
        return FeedbackOptionViewHolder(view)
    }

    init {
        inflater = LayoutInflater.from(mContext)
    }
}
