/*
 * Binds a horizontal list of text carousel cards, sets the title, view-all, heading and
 * description, and builds a fresh adapter on every bind. The adapter reports the chosen card
 * through updateUserResponse, which stores it in selectedIndex. The next bind passes that index
 * back in, so the holder, not the adapter, keeps the selection across rebinds.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CarouselTextAdapter
import app.dynamiccards.CardViewHolder
import app.decoration.ListSpacingDecoration
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class CarouselCardsRecyclerHolder(itemView: View, viewType: Int, mContext: Context) : CardViewHolder(itemView, viewType, mContext) {
    /**
     * Starts at 0, so the first card is the selected one until the adapter reports another index.
     */
    private var selectedIndex = 0

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacingInPixels = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val edgeSpacing = ListSpacingDecoration(spacingInPixels, 0)
        recyclerView?.addItemDecoration(edgeSpacing)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as CarouselCardsWithTextModel?

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading
        description?.text = model?.description
        val adapter = CarouselTextAdapter(
            context, model?.cards, ::updateUserResponse,
            selectedIndex, option.cacheKey, absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.onTextUpdate(model?.title)
    }

    private fun updateUserResponse(index: Int?) {
        // A null index leaves the last selection in place.
        index?.let { selectedIndex = it }
    }
}
