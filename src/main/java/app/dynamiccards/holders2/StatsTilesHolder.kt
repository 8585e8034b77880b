/*
 * Renders a row of stat tiles in a horizontal RecyclerView under a coloured heading. The layout
 * manager is set once in init. Each bind reads the StatsTilesData payload, applies the heading,
 * heading colour and background, and installs a new HorizontalStatsTilesAdapter with the tile
 * items, cache key and position.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.HorizontalStatsTilesAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesData
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class StatsTilesHolder(itemView: View, viewType: Int, mContext: Context) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        // This is a safe cast: a payload of another type gives null instead of throwing, and every
        // field below then reads as null.
        val model = option.data?.data as? StatsTilesData
        bindHeading(model?.heading, model?.headingColor)

        // Skipped when the layout has no constraintRoot. Otherwise white is passed as the fallback
        // colour for a missing bgColor.
        constraintRoot?.let {
            ViewUtils.setBackgroundColor(
                it,
                model?.bgColor,
                ViewUtils.getColor(context, R.color.white),
            )
        }

        val statsTileAdapter = HorizontalStatsTilesAdapter(
            context, model?.statsTilesItem, option.cacheKey, absoluteAdapterPosition
        )
        // The heading also serves as the adapter's source label.
        statsTileAdapter.source = model?.heading
        recyclerView?.adapter = statsTileAdapter

    }
}
