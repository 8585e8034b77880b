/*
 * Shows live classes as pages in a ViewPager with a dot indicator that is linked once in init.
 * Each bind sets the title and view-all and builds a LiveClassPagerAdapter from the contents, the
 * DynamicCardsView callback, the cache key and the position. It then updates dot visibility from
 * the content count, which is zero when the list is null, before attaching the adapter.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.LiveClassPagerAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DynamicCardsView
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModel

class LiveClassTabsHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val callback: DynamicCardsView?
) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as LiveClassesModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        val adapterLiveTabs = LiveClassPagerAdapter(
            context,
            model?.contents,
            callback,
            option.cacheKey,
            absoluteAdapterPosition
        )
        // update dots visibility
        updateDotsVisibility(model?.contents?.size ?: 0)
        viewPager?.adapter = adapterLiveTabs
        adapterLiveTabs.emptyHook(model?.title)
    }
}
