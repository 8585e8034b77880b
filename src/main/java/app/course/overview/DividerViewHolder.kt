/*
 * Inflates a divider layout, pads its ll_container by 10 dp at the top and bottom, and returns it
 * wrapped in a RecipientViewHolder.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import co.rios.aeqhq.R

class DividerViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view) {
  companion object{
    /**
     * resId defaults to R.layout.divider. Any other layout passed here must contain an
     * ll_container view for the padding call to work.
     */
    fun create(parent: ViewGroup, resId:Int = R.layout.divider): RecipientViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
      view.findViewById<LinearLayout>(co.classplus.app.R.id.ll_container)
          .setPadding(0, dpToPx(10,view.context), 0, dpToPx(10,view.context))
      return RecipientViewHolder(view)
    }
  }
}
