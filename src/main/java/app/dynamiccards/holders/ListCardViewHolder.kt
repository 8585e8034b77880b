/*
 * Binds a horizontal row of free-content cards. The CTA feeds the view-all link, the heading is
 * set, and the cards go to a FreeContentsAdapter along with their content type.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.FreeContentsAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel

class ListCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindViewAll(model?.cta)
        bindHeading(model?.heading, model?.headingColor)
        // With no model or no cards, the adapter becomes null, which clears any list left from an
        // earlier bind.
        recyclerView?.adapter = model?.cards?.let { FreeContentsAdapter(it, model.contentType, callback) }

    }
}
