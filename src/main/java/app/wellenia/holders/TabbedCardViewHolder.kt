package app.wellenia.holders

import android.content.Context
import android.view.View
import app.carousel.PurchaseCarouselAdapter
import app.wellenia.CardViewHolder
import app.wellenia.DeeplinkCardActions
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class TabbedCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback
    init {
        // Bound once in init so each bind only swaps the pager adapter.
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(model?.heading, model?.headingColor)
        // This card's see-all link comes from cta, not viewAll.
        handleSeeAll(model?.cta)

        constraintRoot?.let {
            ViewUtils.setBackgroundColor(it, model?.bgColor, ViewUtils.getColor(context, R.color.white))
        }
        // The adapter is built even for null cards; the card count below treats null as zero.
        val cardAdapter = PurchaseCarouselAdapter(context, model?.cards, callback, option.cacheKey, absoluteAdapterPosition).apply {
            trackingSource = model?.heading
        }
        updateDotsNewVisibility(model?.cards?.size ?: 0)

        viewPager?.adapter = cardAdapter

    }
}
