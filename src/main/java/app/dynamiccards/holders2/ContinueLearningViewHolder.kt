/*
 * Binds a paged "continue learning" card. The dots indicator is linked to the pager once in init.
 * Each bindData fills the title and view-all, sizes the dots from the contents count, and then
 * attaches a new ContinueLearningPagerAdapter.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.ContinueLearningPagerAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.Continue.ContinueLearningModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

class ContinueLearningViewHolder(itemView : View, viewType: Int, mContext: Context) : CardViewHolder(itemView,viewType,mContext) {

    init {
        // The link is made during construction, before any adapter exists, and later adapters are
        // attached to the same pager.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val continueLearningData: ContinueLearningModel? = option.data?.data as ContinueLearningModel?

        bindTitle(continueLearningData?.title)
        bindViewAll(continueLearningData?.viewAll)

        val adapter: ContinueLearningPagerAdapter = ContinueLearningPagerAdapter(context, continueLearningData?.contents, option.cacheKey, absoluteAdapterPosition)
        // A null contents list is treated as zero pages for the dots. This call runs before the
        // pager gets its adapter.
        updateDotsVisibility(continueLearningData?.contents?.size ?: 0)
        viewPager?.adapter = adapter
        adapter.onSourceChanged(continueLearningData?.title)
    }

}
