/*
 * Shows course items as a title line, a second line and an icon. A tap logs a card-click event and
 * then opens the item's deeplink. The second line is built from a date when the item carries one,
 * and from the subheading otherwise.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.util.ErrorLogger
import app.util.DateFormatter
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.CourseListingItemModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class TextListAdapter(
    private val mContext: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val sourceTag: String?,
    private val sourceType: Int
) : RecyclerView.Adapter<TextListAdapter.TextListViewHolder>() {
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: TextListViewHolder, position: Int) {
        val item = items?.get(position)
        holder.title.text = item?.heading

        // An epoch of -1 means no date. Example: with text1 "Due ", text2 null and a real epoch,
        // the line reads "Due " followed by the formatted date, because null parts become empty
        // strings. Without a date the subheading is shown, and a null item sets the text to null.
        holder.assignee.text = if (item != null && item.epoch != -1L){
            (item.text1 ?: "") + DateFormatter.formatMillis(item.epoch) + (item.text2 ?: "")
        } else
            item?.subHeading

        ViewUtils.loadImage(holder.quoteIcon, item?.imageUrl, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_text_list, parent, false)
        return TextListViewHolder(itemView)
    }

    inner class TextListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_test_name)
        val assignee: TextView = itemView.findViewById(R.id.tv_assignee_name)
        val quoteIcon: ImageView = itemView.findViewById(R.id.imgDoubleQuotes)

        init {
            itemView.setOnClickListener {
                // getOrNull makes a holder with no position yield null. The event then carries
                // only nulls and an empty map, and nothing is opened.
                val model = items?.getOrNull(absoluteAdapterPosition)
                // Exceptions from building or sending the event are only logged, so the tap still
                // navigates.
                try {
                    var argsMap = HashMap<String,Any>()
                    model?.heading?.let { argsMap.put("heading", it) }
                    model?.subHeading?.let { argsMap.put("sub_heading", it) }
                    model?.subHeadingIcon?.let { argsMap.put("sub_heading_ICON", it) }
                    model?.imageUrl?.let { argsMap.put("image_url", it) }
                    model?.emblem?.text?.let { argsMap.put("text", it) }
                    // The event reports the emblem's deeplink and text, while the navigation below
                    // uses the item's own deeplink.
                    WebEngageCentralizedEvents.trackCardClick(mContext,
                        absoluteAdapterPosition,
                        sourceType,
                        "text_list_card",
                        null,
                        model?.emblem?.deeplink,
                        null,
                        null,
                        sourceTag,
                        argsMap)
                } catch (e: Exception){
                    ErrorLogger.logException(e)
                }
                model?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it, null) }
            }
        }
    }

    fun onTextUpdate(text: String?) {

    }
}
