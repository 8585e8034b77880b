/*
 * Declares what the dynamic cards view must do: show or hide loading placeholders and empty
 * states, accept card list changes, drop single cards, and receive one click callback for each
 * card model type. Each callback takes the tapped model, the card's list index and an optional
 * inner position, so an implementation can route a tap without searching the list. Removal comes
 * in two forms, and failures are reported through onFetchingFailed with an optional error code.
 * Because it extends BaseView, an implementer also owes every member that BaseView declares.
 */
package app.dynamiccards

import app.mvp.BaseView
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsModel
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.Continue.ContinueLearningModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.Fixed.FixedModel
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentModel
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterModel
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselCardModel
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextModel
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardModel
import co.classplus.app.data.model.dynamiccards.TextList.TextListModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNew
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModelNew
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesData
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import java.util.ArrayList

/**
 * View side of the dynamic cards screen: shimmer and empty-state toggles, card list updates and
 * one click callback per card model type.
 */
interface DynamicCardsView : BaseView {

    /**
     * Pairs with showShimmer on the next line; the interface fixes no order between the two calls.
     */
    fun hideShimmer()
    fun showShimmer()
    /**
     * Position is nullable, so callers may update the list without giving a position.
     */
    fun onCardsUpdated(items: ArrayList<DynamicCardsModel>?, position: Int?)
    /**
     * Takes the same kind of list index as removeCard, but the two are separate members, so an
     * implementer must provide each one.
     */
    fun onCardRemoved(index: Int)
    /** Takes out the card at this place in the list: its fetch failed or brought no data. */
    fun removeCard(position: Int)
    /** Ends the loading state a fetch began; every fetch calls it when it answers or fails. */
    fun showError()
    /** The category preference update answered or failed: the picker's progress ends. */
    fun showEmptyState4()
    /** The category preference update was saved. */
    fun hideLoading4()
    /**
     * In the click callbacks, index is the card's place in the list and itemPosition is an
     * optional position inside that card; null means no inner item.
     */
    fun onFeedbackCardClicked(girdPosition: FeedbackModel, index: Int, itemPosition: Int?)
    /**
     * There are two live class callbacks, one for LiveClassesModel and one for
     * LiveClassesModelNew, so each model type reaches its own handler.
     */
    fun onLiveClassesClicked(girdPosition: LiveClassesModel, index: Int, itemPosition: Int?)
    fun onLiveClassesNewClicked(girdPosition: LiveClassesModelNew, index: Int, itemPosition: Int?)
    fun onCarouselWithTextClicked(girdPosition: CarouselCardsWithTextModel, index: Int, itemPosition: Int?)
    fun onContentCarouselClicked(girdPosition: ContentCarouselModel, index: Int, itemPosition: Int?)
    fun onActionCarouselClicked(girdPosition: ActionCarouselModel, index: Int, itemPosition: Int?)
    fun onPaymentCardClicked(girdPosition: PaymentCarouselCardModel, index: Int, itemPosition: Int?)
    fun onFeaturedCardClicked(girdPosition: CarouselFeaturedCardModel, index: Int, itemPosition: Int?)
    /**
     * Separate from onFeaturedCardClicked because CarouselCardNew and CarouselFeaturedCardModel
     * are different types, so each one needs its own callback.
     */
    fun onCarouselNewClicked(girdPosition: CarouselCardNew, index: Int, itemPosition: Int?)
    fun onWebViewCardClicked(girdPosition: WebViewModel, index: Int, itemPosition: Int?)
    fun onOnboardingClicked(girdPosition: OnboardingModel, index: Int, itemPosition: Int?)
    /**
     * Receives the whole schedule card model; no single day's data is passed on its own.
     */
    fun onMyScheduleCardClicked(girdPosition: DynamicMyScheduleCardDataModel, index: Int, itemPosition: Int?)
    fun onCardResponseClicked(girdPosition: CardResponseModel, index: Int, itemPosition: Int?)
    /**
     * Same shape as the other callbacks: the model, then the card position, then an optional inner
     * position. It takes DynamicCardCommonDataModel rather than a model specific to one card.
     */
    fun onLinkCardTapped(item: DynamicCardCommonDataModel, positionCard: Int, dataPosition: Int?)
    fun onCarouselEventsClicked(girdPosition: CarouselEventsModel, index: Int, itemPosition: Int?)
    fun onFixedCardClicked(girdPosition: FixedModel, index: Int, itemPosition: Int?)
    /**
     * Gets only a list index and no model, so an implementation that needs the card has to look it
     * up itself.
     */
    fun onPositionChanged(index: Int)
    fun onStaggeredTextClicked(girdPosition: StaggeredTextModel, index: Int, itemPosition: Int?)
    /**
     * Error code defaults to null, so failures can be reported with only the card index.
     */
    fun onFetchingFailed(index: Int, errorCode: Int? = null)
    fun onContinueLearningClicked(girdPosition: ContinueLearningModel, index: Int, itemPosition: Int?)
    fun onFocusContentClicked(girdPosition: FocusContentModel, index: Int, itemPosition: Int?)
    fun onTextListClicked(girdPosition: TextListModel, index: Int, itemPosition: Int?)
    fun onCourseFeedbackClicked(girdPosition: CourseFeedbackModel, index: Int, itemPosition: Int?)
    /**
     * Distinct from onCourseListingClicked further down, which takes a CourseListingCardModel
     * instead of a ListingWithoutFilterModel.
     */
    fun onListingCardClicked(girdPosition: ListingWithoutFilterModel, index: Int, itemPosition: Int?)
    fun onGamesClicked(girdPosition: GamesModel, index: Int, itemPosition: Int?)
    fun onPurchaseCourseClicked(girdPosition: PurchaseCourseDataModel, index: Int, itemPosition: Int?)
    /**
     * ShareCardModel has three callbacks with the same parameters: onShareCardTapped,
     * onShareCardOpened and onShareCardClicked. Since they are distinct members, each must be
     * implemented, and the caller decides which one fires.
     */
    fun onShareCardTapped(girdPosition: ShareCardModel, index: Int, itemPosition: Int?)
    fun onInfoCardClicked(girdPosition: InfoTwoModel, index: Int, itemPosition: Int?)
    fun onStatsCardClicked(girdPosition: StatsCardModel, index: Int, itemPosition: Int?)
    fun onEzCredCardClicked(girdPosition: EzCredCardModel, index: Int, itemPosition: Int?)
    fun onKycVideoClicked(girdPosition: KycVideoModel, index: Int, itemPosition: Int?)
    fun onStatsTilesClicked(girdPosition: StatsTilesData, index: Int, itemPosition: Int?)
    fun onShareCardOpened(girdPosition: ShareCardModel, index: Int, itemPosition: Int?)
    fun hideEmptyState()
    /**
     * Redeclared from BaseView without a body, so every implementation of this interface must
     * define it, alongside hideEmptyState above.
     */
    override fun showEmptyState()
    fun onCourseListingClicked(girdPosition: CourseListingCardModel, index: Int, itemPosition: Int?)
    fun onInlineVideoCardClicked(girdPosition: InlineVideoModel, index: Int, itemPosition: Int?)
    /**
     * This view callback takes the model, while the presenter's onShareCardClicked of the same
     * name takes a query, a position and a cache key, so the types keep the two apart.
     */
    fun onShareCardClicked(girdPosition: ShareCardModel, index: Int, itemPosition: Int?)

}
