/*
 * Binds a stats-tiles card on a colored background: a two-column grid with spacing, a colored
 * heading, and a payload background color with white passed alongside it. Layout and spacing are
 * added once in init, so rebinding does not stack decorations. Each bind makes a new adapter and
 * passes it the heading.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.StatsTilesWithBgAdapter
import app.dynamiccards.CardViewHolder
import app.decoration.GridSpacingDecoration
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesData
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class StatsTilesWithBgViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    val screenName: String?,
) : CardViewHolder(itemView, position, mContext) {

    init {
        recyclerView?.layoutManager = createGridLayoutManager(mContext, 2)
        recyclerView?.addItemDecoration(GridSpacingDecoration(2, 32, false))
    }

    override fun bindData(option: DynamicCardsModel) {
        // With the safe cast, an unexpected payload type yields null rather than throwing.
        val data = option.data?.data as? StatsTilesData
        bindHeading(data?.heading, data?.headingColor)
        constraintRoot?.let {
            ViewUtils.setBackgroundColor(
                it,
                data?.bgColor,
                ViewUtils.getColorHex(context, R.color.white)
            )
        }
        val adapter =
            StatsTilesWithBgAdapter(
                context, data?.statsTilesItem, screenName,
                absoluteAdapterPosition, option.cacheKey,
            )
        adapter.setTitle(data?.heading)
        recyclerView?.adapter = adapter
    }
}
