package app.wellenia.holders2

import android.content.Context
import android.view.View
import app.carousel.LiveClassPagerAdapter
import app.wellenia.CardViewHolder
import app.wellenia.WelleNiaView
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesModel

/**
 * Pager of live classes with page dots. The callback is handed to the page adapter.
 */
class LiveClassTabsHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val callback: WelleNiaView?
) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: WelleNiaModel) {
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
        // Called only after the adapter is attached to the pager.
        adapterLiveTabs.emptyHook(model?.title)
    }
}
