/*
 * A fallback holder that hides its row whenever it is bound.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

/**
 * The holder for a card kind the feed does not know: it shows nothing, so an unknown card takes
 * no room in the list.
 */
class EmptyCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {

    override fun bindData(option: DynamicCardsModel) {
        // Nothing here sets the row back to visible, so it stays gone for as long as this holder
        // lives.
        itemView.visibility = View.GONE
    }
}
