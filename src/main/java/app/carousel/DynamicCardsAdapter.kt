/*
 * Feeds a RecyclerView from a list of card models and shows one banner card per entry. Each row
 * inflates its own LayoutFreeContentsBinding, and binding hands the model at the row's position to
 * BannerCardViewHolder.bind. The adapter keeps a reference to the caller's list, so changes to it
 * show only after the caller notifies the adapter.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.holders2.BannerCardViewHolder
import app.ui.binding.LayoutFreeContentsBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel

/**
 * The source argument is accepted but not stored or used.
 */
class DynamicCardsAdapter(
    private val cards: ArrayList<CardResponseModel>,
    source: String?
) : RecyclerView.Adapter<BannerCardViewHolder>() {

    override fun getItemCount(): Int {
        // Counts the caller's list as it is now, so adding to or removing from it changes the
        // count on the next layout pass.
        return cards.size
    }

    override fun onBindViewHolder(holder: BannerCardViewHolder, position: Int) {
        // Binding delegates to BannerCardViewHolder; an out-of-range position throws from the
        // list.
        holder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCardViewHolder {
        // The row is inflated with attach set to false because RecyclerView adds the row itself.
        // Every view type gets the same layout.
        return BannerCardViewHolder(LayoutFreeContentsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
