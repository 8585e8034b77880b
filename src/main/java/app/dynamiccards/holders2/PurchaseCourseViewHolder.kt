/*
 * Binds a purchase-course card: a title, a view-all link, a heading, an optional description and
 * an optional background image above a paged list of course cards with dots. The dots are linked
 * to the pager once, in init. Each bind styles the texts, then builds a fresh
 * PurchaseCardPagerAdapter and gives it the title before attaching it.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View

import app.dynamiccards.CardViewHolder
import app.carousel.PurchaseCardPagerAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class PurchaseCourseViewHolder(itemView: View, viewType: Int, mContext: Context) : CardViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {

        // This cast throws if the payload has another non-null type. A null payload leaves the
        // fields empty and the pager with no cards.
        val model = option.data?.data as PurchaseCourseDataModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        description?.text = model?.description
        description?.visibility = booleanToVisibilityOrGone(model?.description?.isNonEmptyString())

        heading?.let { ViewUtils.setTextColor(it, model?.headingColor, ViewUtils.getColor(context, R.color.colorPrimaryText)) }
        description?.let { ViewUtils.setTextColor(it, model?.descriptionColor, ViewUtils.getColor(context, R.color.colorSecondaryText)) }
        // The background view is shown only when bgImage is non-empty, so an image is loaded only
        // into a visible view.
        clBackground?.visibility = booleanToVisibilityOrGone(model?.bgImage?.isNonEmptyString())

        model?.bgImage?.let {
            ViewUtils.loadImage(clBackground, it, R.drawable.course_placeholder)
        }

        description?.text = model?.description
        val adapter = PurchaseCardPagerAdapter(context, model?.cards, option.cacheKey, absoluteAdapterPosition)
        // The title is passed to the adapter before it is attached to the pager.
        adapter.onSourceUpdated(model?.title)
        // A null card list gives zero pages for the dot indicator.
        updateDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter


    }
}
