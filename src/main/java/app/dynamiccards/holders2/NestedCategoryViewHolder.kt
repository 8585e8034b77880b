/*
 * Binds a category card whose payload holds a heading, an optional call-to-action, a background
 * colour and a list of nested cards. Each bind builds an analytics property map from the cache
 * key, heading, adapter position and CTA deeplink fields. That one map object goes both to the
 * SubcategoryAdapter and to the CTA click handler, which adds the CTA text and forwards the
 * deeplink to adapterCallback. The nested list gets an extra trailing item when the card has a
 * view-all action.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.carousel.SubcategoryAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class NestedCategoryViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val screenName: String?,
    private val adapterCallback: DeeplinkCardActions
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val rawCard = option.data?.data

        // A payload of any other type becomes null instead of throwing, so the card binds with a
        // hidden emblem and no nested items.
        val card = if (rawCard is DynamicCardCommonDataModel) {
            rawCard
        } else {
            null
        }

        bindHeading(card?.heading, card?.headingColor)

        // The map is built fresh on each bind, so vertical_position is the position at bind time,
        // not at tap time.
        val props = HashMap<String, Any?>().apply {
            option.cacheKey?.let { put("cache_key", it) }
            card?.heading?.let { put("heading_text", it) }
            put("vertical_position", absoluteAdapterPosition)
            card?.cta?.deeplink?.let { deeplink ->
                deeplink.paramOne?.let { put("category_deeplink_param_one", it) }
                deeplink.paramTwo?.let { put("category_deeplink_param_two", it) }
                deeplink.screen?.let { put("category_deeplink_screen", it) }
                deeplink.paramThree?.let { put("category_deeplink_param_three", it) }
            }
        }

        // The emblem row shows whenever a CTA exists, even if its text and icon are empty.
        emblemLayout?.visibility = (card?.cta != null).booleanToVisibilityOrGone()
        emblemText?.text          = card?.cta?.text
        // The text colour changes only for a non-empty CTA colour; otherwise the view keeps its
        // current colour.
        emblemText?.let { if (card?.cta?.color.isNonEmptyString()) ViewUtils.setTextColor(it, card?.cta?.color, ViewUtils.getColor(context, R.color.colorPrimary)) }
        image?.visibility         = (card?.cta?.icon != null).booleanToVisibilityOrGone()
        // Visibility above tests only for null, so an empty icon string shows the image view but
        // loads nothing; the arrow drawable is the placeholder passed to loadImage.
        card?.cta?.icon.takeIf { it.isNonEmptyString() }?.let { image?.let { img -> ViewUtils.loadImage(img, it, R.drawable.ic_baseline_keyboard_arrow_down_24) } }
        // The handler writes into the same props map the adapter holds, so after a tap
        // "category_text" is present in that map too.
        emblemLayout?.setOnClickListener { onCategoryClick(card, props, this, it) }

        val margin8dp = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        // This cast requires linearRoot to exist and to sit inside a LinearLayout, otherwise it
        // throws.
        val params = linearRoot?.layoutParams as LinearLayout.LayoutParams
        // Only the store screen gets top and bottom margins of the _8sdp size; other screens keep
        // their params unchanged.
        if (screenName == "SCREEN_STORE") {
            params.setMargins(
                0,
                if (screenName == "SCREEN_STORE") margin8dp else 0,
                0, margin8dp
            )
        }
        linearRoot?.layoutParams = params
        linearRoot?.let {
            // Falls back to white when bgColor is null.
            ViewUtils.setBackgroundColor(it, card?.bgColor ?: null, ViewUtils.getColor(context, com.otpless.R.color.white))
        }

        val nestedCardList = arrayListOf<CardResponseModel>()
        card?.cards?.let { nestedCardList.addAll(it) }

        // A trailing card carries the "view all" action
        card?.viewAll?.let {
            // For example, three nested cards plus a viewAll give the adapter four items, the last
            // carrying only the viewAll.
            nestedCardList.add(CardResponseModel().apply { viewAll = it })
        }

        recyclerView?.adapter = SubcategoryAdapter(
            context,
            nestedCardList,
            adapterCallback,
            option.cacheKey,
            props
        )
    }

    companion object {
        private fun onCategoryClick(
            card: DynamicCardCommonDataModel?,
            props: HashMap<String, Any?>,
            holder: NestedCategoryViewHolder,
            v: View
        ) {
            card?.cta?.text?.let { props["category_text"] = it }
            // Without a CTA deeplink, a tap only adds the CTA text to props and opens nothing.
            card?.cta?.deeplink?.let { deeplink ->
                holder.adapterCallback.openDeeplinkWithParams(deeplink,props)
            }
        }
    }
}
