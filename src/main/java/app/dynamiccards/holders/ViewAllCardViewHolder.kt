/*
 * Binds a vertical list of dynamic cards with a view-all link and a heading. Unlike the other card
 * holders, it takes no action callback.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.DynamicCardsAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel

class ViewAllCardViewHolder(itemView: View, viewType: Int, mContext: Context) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindViewAll(model?.viewAll)
        bindHeading(model?.heading, model?.headingColor)
        // With no model or no cards, the adapter is set to null, which empties the list.
        recyclerView?.adapter = model?.cards?.let { DynamicCardsAdapter(it, model.contentType) }

    }
}
