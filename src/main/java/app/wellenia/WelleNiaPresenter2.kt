package app.wellenia

import app.mvp.MvpView
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * Card interaction contract for dynamic cards; most handlers take the card id, its list position
 * and the card type string.
 */
interface WelleNiaPresenter2<V : WelleNiaView> : MvpView<V> {
    fun onVideoCardClick(id: String, position: Int, type: String)
    fun onFeedbackClick(id: String, position: Int, type: String)
    fun onCarouselClick(id: String, position: Int, type: String)
    fun onLinkCardClick(id: String, position: Int, type: String)
    fun onBannerClick(id: String, position: Int, type: String)
    fun onCardViewed(id: String, position: Int, type: String)
    fun onShareClick(id: String, position: Int, type: String)
    fun onLiveClassClick(id: String, position: Int, type: String)
    fun onPaymentClick(id: String, position: Int, type: String)
    fun onStatsClick(id: String, position: Int, type: String)
    fun onInfoClick(id: String, position: Int, type: String)
    fun onEzCredClick(id: String, position: Int, type: String)
    fun trackCardView(id: String, position: Int, type: String)
    fun onKycClick(id: String, position: Int, type: String)
    fun onGameClick(id: String, position: Int, type: String)
    /**
     * Takes the shown display text as well as the id, position and type.
     */
    fun onDeeplinkCardClick(id: String, displayText: String, position: Int, type: String)
    fun onFocusClick(id: String, position: Int, type: String)
    fun onWebViewClick(id: String, position: Int, type: String)
    fun onTextListClick(id: String, position: Int, type: String)
    fun onCourseFeedbackClick(id: String, position: Int, type: String)
    fun trackCardClick(id: String, position: Int, type: String)
    fun onStaggeredClick(id: String, position: Int, type: String)
    fun onListingClick(id: String, position: Int, type: String)
    /**
     * Argument order differs from the other handlers: the model string comes first and the id
     * comes last.
     */
    fun onCourseCardClick(model: String, position: Int, id: String)
    fun onSubCategoryClick(parentDeeplink: DeeplinkModel, subCategory: SubCategoryModel, position: Int)
    fun showMessage(title: String, message: String)
    fun onSharedClick(id: String, position: Int, type: String)
    fun onOnboardingClick(id: String, position: Int, type: String)
    fun onFeaturedClick(id: String, position: Int, type: String)
    fun onCarouselItemClick(id: String, position: Int, type: String)
    fun onStatsTileClick(id: String, position: Int, type: String)
    fun onContentClick(id: String, position: Int, type: String)
    /**
     * Result arrives through the callback rather than as a return value.
     */
    fun fetchScheduleItem(itemId: String, callback: (response: ItemYourScheduleCardResponseModel) -> Unit)
    fun getPosition(): Int
    fun onTimerClick(id: String, position: Int, type: String)
    fun onMyScheduleClick(id: String, position: Int, type: String)
    fun onInlineVideoClick(id: String, position: Int, type: String)
    fun onPurchaseClick(id: String, position: Int, type: String)
    fun onTabSelected(id: String)
}
