package app.wellenia.holders2

import android.content.Context
import android.view.View
import app.wellenia.CardViewHolder
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel

/**
 * The holder for a card kind the feed does not know: it shows nothing, so an unknown card takes
 * no room in the list.
 */
class EmptyCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {

    override fun bindData(option: WelleNiaModel) {
        // GONE rather than INVISIBLE, so an unknown card takes no height in the list.
        itemView.visibility = View.GONE
    }
}
