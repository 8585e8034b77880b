/*
 * Binds a card showing a grid of staggered text items with an optional view-all link. The
 * constructor sets the grid layout and a view-all listener that tracks the click and opens the
 * deeplink found through optionsList. bindData creates a new StaggeredTextAdapter for the card's
 * items. When a view-all is present, bindData also installs a listener that opens the bound
 * model's deeplink directly.
 */
package app.dynamiccards.holders2

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.View
import app.carousel.StaggeredTextAdapter
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

class StaggeredTextCardHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    optionsList: ArrayList<DynamicCardsModel>,
    private val screenName: String?
) : CardViewHolder(itemView, viewType, context) {

    init {
        recyclerView?.layoutManager = createDefaultGridLayoutManager()
        viewAll?.setOnClickListener {
            trackAndOpenViewAll(optionsList, this@StaggeredTextCardHolder, context, it)
        }
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as StaggeredTextModel?
        bindTitle(model?.title)

        if (model?.viewAll != null) {
            viewAll?.text = model.viewAll?.text
            viewAll?.visibility = View.VISIBLE
            // setOnClickListener replaces the listener from the constructor, so after this bind
            // the click goes to openViewAllDeeplink with the model captured here.
            viewAll?.setOnClickListener { view -> openViewAllDeeplink(model, this@StaggeredTextCardHolder, view) }
        } else {
            viewAll?.visibility = View.GONE
        }

        // Built anew on each bind; a null item list is passed through to the adapter unchanged.
        val adapter = StaggeredTextAdapter(context, model?.items, screenName, option.cacheKey, absoluteAdapterPosition)
        recyclerView?.adapter = adapter

        adapter.updateText(model?.title)
    }

    companion object {
        private fun trackAndOpenViewAll(optionsList: ArrayList<DynamicCardsModel>, holder: StaggeredTextCardHolder, context: Context, view: View) {
            // Looks up the model by absoluteAdapterPosition at click time; a NO_POSITION (-1)
            // value returns early.
            if (holder.absoluteAdapterPosition < 0) return
            val model = optionsList[holder.absoluteAdapterPosition].data?.data as StaggeredTextModel?

            WebEngageCentralizedEvents.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "staggered_text_card",
                null,
                model?.viewAll?.deeplink,
                holder.screenName,
                model?.title,
                optionsList[holder.absoluteAdapterPosition].cacheKey,
                HashMap<String, Any>()
            )

            model?.viewAll?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context, it)
            }
        }

        private fun openViewAllDeeplink(model: StaggeredTextModel, holder: StaggeredTextCardHolder, view: View) {
            model.viewAll?.deeplink?.let {
                // Only a category-listing deeplink opened from the store screen gets a click
                // source. The change is made on the model's deeplink object, so it persists for
                // later clicks.
                if (it.screen != null && it.screen == "SCREEN_CATEGORY_LISTING" && holder.screenName == "SCREEN_STORE") {
                    it.clickSource = "Store_Screen_Category_Listing"
                }
                DeeplinkNavigator.handleDeeplink(holder.context, it, null)
            }
        }
    }
}
