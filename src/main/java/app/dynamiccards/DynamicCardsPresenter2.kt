/*
 * Declares the actions a dynamic cards presenter offers: one tap handler per card kind, two
 * tracking calls, fetches that fill common and schedule cards, and calls that show a message or a
 * dialog. Most of them take the same query, position and cache key, so one card's identity passes
 * unchanged from a tap to whichever handler is picked. The type parameter ties an implementation
 * to a DynamicCardsView subtype through MvpView<V>.
 */
package app.dynamiccards

import app.mvp.MvpView
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.courseIn.SubCategoryModel
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardResponseModel

/**
 * Card interaction contract for dynamic cards; most handlers take the card's query, its list
 * position and its cache key.
 */
interface DynamicCardsPresenter2<V : DynamicCardsView> : MvpView<V> {
    fun onVideoCardClick(query: String?, position: Int, cacheKey: String?)
    fun onFeedbackClick(query: String?, position: Int, cacheKey: String?)
    fun onCarouselClick(query: String?, position: Int, cacheKey: String?)
    fun onLinkCardClick(query: String?, position: Int, cacheKey: String?)
    fun onBannerClick(query: String?, position: Int, cacheKey: String?)
    fun onShareCardClicked(query: String?, position: Int, cacheKey: String?)
    fun onShareClick(query: String?, position: Int, cacheKey: String?)
    fun onLiveClassClick(query: String?, position: Int, cacheKey: String?)
    fun onPaymentClick(query: String?, position: Int, cacheKey: String?)
    fun onStatsClick(query: String?, position: Int, cacheKey: String?)
    fun onInfoClick(query: String?, position: Int, cacheKey: String?)
    fun onEzCredClick(query: String?, position: Int, cacheKey: String?)
    /**
     * Pairs with trackCardClick, which takes the same three values, so the tracked view and the
     * tracked click of one card carry identical identifiers.
     */
    fun trackCardView(query: String?, position: Int, cacheKey: String?)
    fun onKycClick(query: String?, position: Int, cacheKey: String?)
    fun onGameClick(query: String?, position: Int, cacheKey: String?)
    /**
     * Takes the card kind the failure is tagged with as well as the query, position and cache key.
     */
    fun fetchCommonCard(apiType: String?, query: String?, position: Int, cacheKey: String?)
    /**
     * Unlike fetchScheduleItem, this returns nothing and takes no callback, so its result cannot
     * come back to the caller directly.
     */
    fun fetchMyScheduleCard(query: String?, position: Int, cacheKey: String?)
    fun onWebViewClick(query: String?, position: Int, cacheKey: String?)
    fun onTextListClick(query: String?, position: Int, cacheKey: String?)
    fun onCourseFeedbackClick(query: String?, position: Int, cacheKey: String?)
    fun trackCardClick(query: String?, position: Int, cacheKey: String?)
    fun onStaggeredClick(query: String?, position: Int, cacheKey: String?)
    fun onListingClick(query: String?, position: Int, cacheKey: String?)
    fun onCourseCardClick(query: String?, position: Int, cacheKey: String?)
    /**
     * The only card handler without the usual three values: it takes the parent card's deeplink
     * and the picked subcategory, with no query or cache key.
     */
    fun onSubCategoryClick(parentDeeplink: DeeplinkModel?, subCategory: SubCategoryModel?, position: Int)
    fun showMessage(title: String?, message: String?)
    fun onSharedClick(query: String?, position: Int, cacheKey: String?)
    fun onOnboardingClick(query: String?, position: Int, cacheKey: String?)
    fun onFeaturedClick(query: String?, position: Int, cacheKey: String?)
    fun onCarouselItemClick(query: String?, position: Int, cacheKey: String?)
    fun onStatsTileClick(query: String?, position: Int, cacheKey: String?)
    fun onContentClick(query: String?, position: Int, cacheKey: String?)
    /**
     * Result arrives through the callback rather than as a return value.
     */
    fun fetchScheduleItem(query: String, callback: (response: ItemYourScheduleCardResponseModel) -> Unit)
    /**
     * Read-only here, so implementers supply only a getter, which may still return a changing
     * value.
     */
    val position: Int
    fun onTimerClick(query: String?, position: Int, cacheKey: String?)
    fun onMyScheduleClick(query: String?, position: Int, cacheKey: String?)
    fun onInlineVideoClick(query: String?, position: Int, cacheKey: String?)
    fun onPurchaseClick(query: String?, position: Int, cacheKey: String?)
    /**
     * The query is non-null here, unlike in the handlers above, so callers must have a query
     * before they report a tab switch.
     */
    fun onTabSelected(query: String)
    fun showDialog(obtained: android.os.Bundle?, apiType: String?)
}
