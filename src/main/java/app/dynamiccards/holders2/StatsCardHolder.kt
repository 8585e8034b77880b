/*
 * Binds a stats card as a horizontal list with fixed spacing between items. Each bind builds a new
 * StatsCardAdapter from the model's cards and the holder's view type, cache key and position. It
 * then sets the card title as the adapter's tracking source.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.StatsCardAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class StatsCardHolder(itemView: View, viewType: Int, context: Context)
    : CardViewHolder(itemView, viewType, context) {

    init {
        val spacingDecoration = ListSpacingDecoration(context.resources.getDimension(R.dimen.ayp_8dp).toInt(),0)
        recyclerView?.addItemDecoration(spacingDecoration)
        recyclerView?.layoutManager = createHorizontalLayoutManager(context)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as StatsCardModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // A null model yields a null card list, which is passed to the adapter unchanged.
        val adapter = StatsCardAdapter(context, model?.cards, viewType, option.cacheKey, absoluteAdapterPosition)

        recyclerView?.adapter = adapter

        adapter.trackingSource = model?.title
    }

}
