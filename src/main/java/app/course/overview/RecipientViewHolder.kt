/*
 * Binds a RestrictionContent to a row that has a description, a check icon and a numbered position
 * label, and picks the styling from contentPosition. A value of -1 gives a 16 sp black
 * description, and any other value gives 14 sp dark grey text for both the description and the
 * position. create inflates the row, using item_recipients_item by default.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isInvalidInteger
import app.extensions.isValidInteger
import co.classplus.app.R

class RecipientViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  fun bind(restrictionsContent: RestrictionContent?) {
    // A null content leaves the row exactly as it was last bound.
    if (restrictionsContent != null) {
      itemView.findViewById<TextView>(R.id.tv_content_desc).text = restrictionsContent.content
      // The check icon's visibility comes from isInvalidInteger(contentPosition) and the number's
      // visibility from isValidInteger(), each mapped through booleanToVisibilityOrGone.
      itemView.findViewById<ImageView>(R.id.iv_check).visibility = isInvalidInteger(restrictionsContent.contentPosition)
        .booleanToVisibilityOrGone()

      itemView.findViewById<TextView>(R.id.tv_content_position).visibility =
        restrictionsContent.contentPosition.isValidInteger().booleanToVisibilityOrGone()
      // The text is set even when the view is hidden. A contentPosition of 3 gives "3.".
      itemView.findViewById<TextView>(R.id.tv_content_position).text = "${restrictionsContent.contentPosition}."

      if (restrictionsContent.contentPosition != -1){
        itemView.findViewById<TextView>(R.id.tv_content_desc).textSize=14F
        itemView.findViewById<TextView>(R.id.tv_content_position).textSize=14F
        itemView.findViewById<TextView>(R.id.tv_content_desc).setTextColor(ContextCompat.getColor(itemView.context,co.rios.aeqhq.R.color.color_DE333333))
        itemView.findViewById<TextView>(R.id.tv_content_position).setTextColor(ContextCompat.getColor(itemView.context,co.rios.aeqhq.R.color.color_DE333333))
      }else {
        itemView.findViewById<TextView>(R.id.tv_content_desc).textSize=16F
        itemView.findViewById<TextView>(R.id.tv_content_desc).setTextColor(ContextCompat.getColor(itemView.context, com.otpless.R.color.black))
      }
    }
  }

  companion object {

    fun create(parent: ViewGroup, resId: Int = co.rios.aeqhq.R.layout.item_recipients_item): RecipientViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
      return RecipientViewHolder(view)
    }
  }
}
