/*
 * Shows one heading per StaggeredTextItemModel in a RecyclerView, coloured from the model or black
 * when the model gives no colour. Each view holder registers its click listener once, in init. The
 * listener reports the click with widget, source and section, then opens the item's deeplink.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextItemModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class StaggeredTextAdapter(
    private val context: Context,
    private val items: ArrayList<StaggeredTextItemModel>?,
    private val source: String?,
    private val section: String?,
    private val widgetId: Int
) : RecyclerView.Adapter<StaggeredTextAdapter.StaggeredTextViewHolder>() {

    /**
     * Created once from the context and reused for every view holder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredTextViewHolder {
        val item = inflater.inflate(R.layout.staggered_item, parent, false)
        return StaggeredTextViewHolder(item)
    }

    override fun onBindViewHolder(holder: StaggeredTextViewHolder, position: Int) {
        // A null entry returns early without setting text or colour on the holder.
        val model = items?.get(position) ?: return

        holder.heading.text = model.heading
        ViewUtils.setTextColor(holder.heading, model.color, "#000000")
    }

    /**
     * A null list gives zero items.
     */
    override fun getItemCount(): Int = items?.count() ?: 0

    // Intentionally empty.
    fun updateText(text: String?) {}

    inner class StaggeredTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val heading: TextView = view.findViewById(R.id.heading)

        init {
            // The listener reads absoluteAdapterPosition when tapped, so it reflects the holder's
            // current item.
            view.setOnClickListener {
                try {
                    // get throws for an index outside the list, such as NO_POSITION (-1). The
                    // catch below logs that exception, so navigation is still attempted.
                    val model = items?.get(absoluteAdapterPosition)
                    WebEngageCentralizedEvents.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        widgetId,
                        "staggered_text_card",
                        null,
                        model?.deeplink,
                        source,
                        model?.heading,
                        section,
                        hashMapOf()
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // getOrNull returns null for an out-of-range index, so with -1 navigation is
                // skipped rather than throwing.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.handleDeeplink(context, deeplink)
                }
            }
        }
    }
}
