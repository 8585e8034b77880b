/*
 * Binds a horizontally scrolling card row. It reads the common card model from the item and sets
 * the heading, the see-all link and the background color. It then hands the card list to a course
 * card adapter, styled by the heading.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.CourseCardAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class BackgroundCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        // A payload of any other type gives a null model, so each later bind call receives nulls.
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        handleSeeAll(model?.viewAll, model?.heading)

        constraintRoot?.let {
            ViewUtils.setBackgroundColor(it, model?.bgColor, ViewUtils.getColor(context, R.color.white))
        }
        model?.let {
            // When cards is null, no adapter is assigned and the list keeps whatever it held
            // before.
            it.cards?.let { cards ->
                recyclerView?.adapter = CourseCardAdapter(cards, callback, option.cacheKey).also { adapter -> adapter.setLayoutStyle(model.heading) }
            }
        }

    }
}
