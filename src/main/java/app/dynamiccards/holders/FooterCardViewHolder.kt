/*
 * Binds a vertical card list with an optional footer link below it. bindData sets the heading, the
 * see-all link, the background color and a recently-added course adapter, then calls bindFooter.
 * bindFooter shows or hides the divider and footer text from the viewAllBottom CTA. Tapping the
 * footer opens the CTA's deeplink through DeeplinkNavigator.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import app.carousel.RecentlyAddedCourseAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.extensions.isNonEmptyString
import app.extensions.makeVisible
import app.extensions.setGone
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.app.R

class FooterCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    var callback: DeeplinkCardActions = adapterCallback
    /**
     * The divider and footer text are looked up once per holder and are null if the layout lacks
     * those ids.
     */
    var dividerLine: View? = itemView.findViewById(R.id.vw_line)
    var footerText: TextView? = itemView.findViewById(R.id.tv_footer)

    init {
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        handleSeeAll(model?.viewAll, model?.heading)
        bindFooter(model?.viewAllBottom)

        constraintRoot?.let {
            ViewUtils.setBackgroundColor(
                it,
                model?.bgColor,
                ViewUtils.getColor(context, com.otpless.R.color.white)
            )
        }

        // The adapter is replaced on every bind, even when cards is null, and gets the heading as
        // its title.
        recyclerView?.adapter = RecentlyAddedCourseAdapter(context, model?.cards, callback).apply { title = model?.heading }

    }

    /**
     * Shows the footer only when the CTA text is non-empty. Otherwise both the divider and the
     * footer text are set gone, so a recycled holder does not keep an earlier footer.
     */
    fun bindFooter(footerViewAll: CTAModel?) {
        if (footerViewAll?.text.isNonEmptyString()) {
            // Lets the compiler treat footerViewAll as non-null inside this branch.
            if (footerViewAll != null) {
                dividerLine?.makeVisible()
                footerText?.run {
                    makeVisible()
                    text = footerViewAll.text
                    setOnClickListener {
                        // A footer with text but no deeplink is still shown, but tapping it does
                        // nothing.
                        footerViewAll.deeplink?.let {
                        DeeplinkNavigator.instance.handleDeeplink(
                            this@FooterCardViewHolder.context,
                            it,
                            null
                        )
                    }  }
                }

                footerText?.let { view ->
                    if (footerViewAll.color.isNonEmptyString()) {
                        ViewUtils.setTextColor(
                            view,
                            footerViewAll.color,
                            ViewUtils.getColor(context, R.color.colorPrimary)
                        )
                    }
                    if (footerViewAll.bgColor.isNonEmptyString()) {
                        ViewUtils.setBackground(
                            ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, context),
                            view,
                            footerViewAll.bgColor,
                            ViewUtils.getColor(context, R.color.colorPrimary)
                        )
                    }
                }
            }
        } else {
            dividerLine?.setGone()
            footerText?.setGone()
        }
    }
}
