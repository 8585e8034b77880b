/*
 * Supplies a RecyclerView with one CourseCarouselViewHolder per CardResponseModel in cards,
 * inflating PopularCourseCardBinding for each row and passing adapterCallback and tag to every
 * holder. On each bind the holder first gets the resolved layout style as its source and then its
 * card, so setLayoutStyle must be called before rows are bound for the style to reach them.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.DeeplinkCardActions
import app.dynamiccards.holders2.CourseCarouselViewHolder
import app.ui.binding.PopularCourseCardBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.AppConstants

class CourseCardAdapter(
    private val cards: ArrayList<CardResponseModel>,
    private val adapterCallback: DeeplinkCardActions,
    private val tag: String?
) : RecyclerView.Adapter<CourseCarouselViewHolder>() {

    private var layoutStyle: String? = null

    /**
     * Returns the stored style, or the name of COURSE_IMAGE_CAROUSEL_V2 when it is null or empty;
     * for example, setLayoutStyle("") gives the V2 name.
     */
    fun resolveLayoutStyle(): String {
        return layoutStyle?.takeIf { it.isNotEmpty() }
            ?: AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_V2.name
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CourseCarouselViewHolder, position: Int) {
        // source is assigned before bind, so it is already in place when bind runs.
        holder.source = resolveLayoutStyle()
        holder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseCarouselViewHolder {
        return CourseCarouselViewHolder(
            PopularCourseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            adapterCallback,
            tag
        )
    }

    /**
     * Stores the style without notifying the adapter, so rows already on screen keep their old
     * source until they are rebound.
     */
    fun setLayoutStyle(style: String?) {
        layoutStyle = style
    }
}
