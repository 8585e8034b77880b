/*
 * Loads network-fetched cards for a card screen and routes each outcome back to a
 * DynamicCardsView. Three kinds of request start here: onTabSelected loads the card list itself,
 * the many per-card methods each load one card's content by query and cache key, and
 * onSubCategoryClick, fetchScheduleItem and showMessage send side requests that never fill a card
 * slot. Every request is added to the one shared CompositeDisposable, and its body is built from
 * the user name and student id that the injected data manager holds at that moment. A failed card
 * load writes its arguments into a Bundle and names a type tag, and showDialog later reads that
 * Bundle and tag to call a fetch method again, so each error tag and its showDialog branch must
 * change together.
 */
package app.dynamiccards

import android.os.Bundle

import app.data.DelegatingApiService

import schedulers.SchedulerProvider

import app.util.SafetyNetUtil

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Continue.ContinueBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Info.InfoBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextBaseResponseModel
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.dynamiccards.courseIn.SubCategoryModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardResposeModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesNewResponseModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicScheduleCardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardResponseModel
import co.classplus.app.data.model.dynamiccards.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewBaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Presenter for the dynamic cards screen. Each card type has a fetch method that runs its request
 * on the io scheduler, delivers on the ui scheduler, and registers the subscription in
 * compositeDisposable. A success hands the card data to the view at the same adapter position, or
 * removes the card when data is null. A failure removes the card and, while the view is attached,
 * reports the error with a bundle that showDialog can use to repeat the same request.
 */
class DynamicCardsPresenter<V : DynamicCardsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), app.dynamiccards.DynamicCardsPresenter2<V> {

    /**
     * Loads the card list for one tab. The query parameter is a non-null String, unlike in the
     * per-card methods, and nothing here stops an empty string from being sent as the query.
     */
    override fun onTabSelected(query: String) {
        // hideShimmer runs before subscribing, so it is called whether the fetch later succeeds or
        // fails, and even if the fetch never answers.
        mvpView!!.hideShimmer()
        // The body comes from buildQueryParams, so the auth variables travel with the query.
        // Results are observed on the ui scheduler, which is the thread the view calls below run
        // on.
        compositeDisposable.add(dataManager.fetchCards(buildQueryParams(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ fetchCardsResponseModel ->
                if (isViewAttached()) {
                    mvpView!!.showError()
                    // Either argument may be null when the response or its nested data is missing.
                    // The view receives the nulls as they are.
                    mvpView!!.onCardsUpdated(fetchCardsResponseModel?.data?.withAuth?.cards, fetchCardsResponseModel?.data?.isFromRenderedData)
                }
            }) { throwable ->
                if (isViewAttached()) {
                    mvpView!!.showError()
                    // The query is saved so that showDialog can repeat this fetch under
                    // FETCH_HOME_CARDS_API.
                    val bundle = Bundle()
                    // Only FETCH_HOME_QUERY is written. QUERY, CACHE_KEY and POSITION are absent,
                    // and the FETCH_HOME_CARDS_API branch of showDialog reads none of them.
                    bundle.putString("FETCH_HOME_QUERY", query)
                    // A throwable that is not a RetrofitException reaches handleError as null,
                    // while the bundle and the tag are still passed as usual.
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "FETCH_HOME_CARDS_API"
                    )
                }
            })
    }

    // The callback gets response status 0 on success and 1 on failure.
    override fun fetchScheduleItem(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit) {
        // Unlike the card fetches, this one has no query or cache-key guard and never removes a
        // card. Its only outputs are the callback and, on failure, handleError.
        compositeDisposable.add(dataManager.fetchItemScheduleCards(buildQueryParams(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ itemYourScheduleCardResponseModel ->
                if (isViewAttached()) {
                    // The status is written onto the received model before it is handed on, so
                    // callers tell the two outcomes apart by this field alone.
                    itemYourScheduleCardResponseModel.responseStatus = 0
                    // If the view has detached by the time the answer arrives, the callback is
                    // never invoked for this request, so a caller waiting on it hears neither
                    // status 0 nor status 1.
                    callback(itemYourScheduleCardResponseModel)
                }
            }) { throwable ->
                if (isViewAttached()) {
                    // A new empty model is used because the failed request produced no response.
                    val errorModel = ItemYourScheduleCardResponseModel()
                    errorModel.responseStatus = 1
                    // The callback is invoked before handleError, so the caller learns of the
                    // failure first.
                    callback(errorModel)

                    // Failures here are tagged with the home cards api type, so retrying through
                    // showDialog calls onTabSelected with the saved query, not fetchScheduleItem.
                    val bundle = Bundle()
                    bundle.putString("FETCH_HOME_QUERY", query)
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "FETCH_HOME_CARDS_API"
                    )
                }
            })
    }

    /**
     * Builds the request body. For example, query "q" gives
     * {"query":"q","variables":{"token":<userName>}}, and studentId is added to variables only
     * when the mobile number is verified.
     */
    fun buildQueryParams(query: String): JsonObject {
        val jsonObject = JsonObject()
        // The query is sent exactly as given; nothing here checks or trims it, so an empty query
        // from onTabSelected goes out as an empty string.
        jsonObject.addProperty("query", query)
        // The variables object is rebuilt on every call, so a change in the user name or the
        // verification state between two requests shows up in the second one.
        jsonObject.add("variables", buildAuthParams())
        return jsonObject
    }
    /**
     * Both values are read from the data manager at call time, and the presenter caches neither of
     * them.
     */
    fun buildAuthParams(): JsonObject {
        val jsonObject = JsonObject()
        // A null user name is written as a JSON null under token rather than leaving the key out,
        // because Gson's addProperty turns a null value into JsonNull.
        jsonObject.addProperty("token", dataManager.userName)
        // studentId is present only for verified users, so requests from unverified users carry
        // just the token.
        if (isMobileVerified) {
            // The id is sent as a string, so a numeric id 42 appears in the body as "42".
            jsonObject.addProperty("studentId", dataManager.getStudentId().toString())
        }
        return jsonObject
    }

    // Repeats the request that failed for the given api type, with the arguments kept in the bundle.
    override fun showDialog(obtained: Bundle?, apiType: String?) {
        // Without both an api type and the saved arguments there is nothing to repeat, so the call
        // is ignored.
        apiType ?: return
        obtained ?: return

        // These keys match the ones every card error handler writes. getInt returns 0 when
        // POSITION is absent, so a bundle without it retries against position 0.
        val query = obtained.getString("QUERY")
        // Example: a bundle with QUERY q, CACHE_KEY k and POSITION 3 under the FIXED tag leads to
        // onLinkCardClick(q, 3, k), which fetches the fixed card again and reports its result at
        // index 3.
        val adaptiverPos = obtained.getInt("POSITION")
        // A missing QUERY or CACHE_KEY reads as null, and every card fetch method then removes the
        // card at the saved position instead of sending a request.
        val cacheKey = obtained.getString("CACHE_KEY")

        // Each branch is keyed by the type tag that one of the error handlers below passes to
        // handleError, and calls the method that issued that handler's fetch. For example,
        // onTextListError tags TEXT_LIST, and TEXT_LIST routes to onTimerClick, which calls
        // fetchTextListCards. If you rename a fetch method or change an error tag, update both
        // sides together, or the retry will request a different card type. A tag with no branch
        // here does nothing. The tags UPCOMING_LIVE_CLASSES, LIVE, JW_INLINE_LIST and
        // PURCHASE_COURSE_DESIGN_CARD fall into that case.
        when (apiType) {
            "FETCH_HOME_CARDS_API" -> {
                // The home fetch stores its query under its own key, not QUERY. The empty default
                // only applies when the key is missing.
                onTabSelected(obtained.getString("FETCH_HOME_QUERY", ""))
            }
            // On success the reloaded text list reaches the view through onTextListClicked at the
            // saved index.
            AppConstants.CardEventType.TEXT_LIST.name -> {
                onTimerClick(query, adaptiverPos, cacheKey)
            }
            // Staggered text retry: onGameClick issues fetchStaggeredTextCards, and a result with
            // data goes to onStaggeredTextClicked.
            AppConstants.CardEventType.STAGGERED_TEXT.name -> {
                onGameClick(query, adaptiverPos, cacheKey)
            }
            // Info retry: onShareClick issues fetchInfoCards, and a result with data goes to
            // onInfoCardClicked.
            AppConstants.CardEventType.INFO_1.name -> {
                onShareClick(query, adaptiverPos, cacheKey)
            }
            // Content rating retry: trackCardClick issues fetchCourseFeedbackCards and tracks
            // nothing itself; a result with data goes to onCourseFeedbackClicked.
            AppConstants.CardEventType.FEEDBACK_CONTENT_RATING.name -> {
                trackCardClick(query, adaptiverPos, cacheKey)
            }
            // Star feedback retry: onListingClick issues fetchFeedbackCards, and a result with
            // data goes to onFeedbackCardClicked.
            AppConstants.CardEventType.FEEDBACK_STAR.name -> {
                onListingClick(query, adaptiverPos, cacheKey)
            }
            // Course listing retry: onEzCredClick issues fetchCourseListingCards, and a result
            // with data goes to onCourseListingClicked.
            AppConstants.CardEventType.COURSE_LISTING_FILTER_SORT_1.name -> {
                onEzCredClick(query, adaptiverPos, cacheKey)
            }
            // Continue retry: onCourseFeedbackClick issues fetchContinueCards, and a result with
            // data goes to onContinueLearningClicked.
            AppConstants.CardEventType.CONTINUE.name -> {
                onCourseFeedbackClick(query, adaptiverPos, cacheKey)
            }
            // Fixed card retry: onLinkCardClick issues fetchFixedCards, and a result with data
            // goes to onFixedCardClicked.
            AppConstants.CardEventType.FIXED.name -> {
                onLinkCardClick(query, adaptiverPos, cacheKey)
            }
            // Share retry: onCarouselItemClick issues fetchShareCardsTwo, and a result with data
            // goes to onShareCardTapped. The other two share fetches answer to different tags.
            AppConstants.CardEventType.SHARE.name -> {
                onCarouselItemClick(query, adaptiverPos, cacheKey)
            }
            // Focus content retry: onBannerClick issues fetchFocusCards, and a result with data
            // goes to onFocusContentClicked.
            AppConstants.CardEventType.FOCUS_CONTENT.name -> {
                onBannerClick(query, adaptiverPos, cacheKey)
            }
            // Featured carousel retry: onMyScheduleClick issues fetchCarouselFeaturedBase, and a
            // result with data goes to onFeaturedCardClicked. The schedule card itself is loaded
            // by fetchMyScheduleCard, which has no branch here.
            AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.name -> {
                onMyScheduleClick(query, adaptiverPos, cacheKey)
            }
            // Listing retry: onStaggeredClick issues fetchListingCards, and a result with data
            // goes to onListingCardClicked.
            AppConstants.CardEventType.LISTING_WITHOUT_FILTER_SORT.name -> {
                onStaggeredClick(query, adaptiverPos, cacheKey)
            }
            // Carousel with text retry: onContentClick issues fetchCarouselCardsText, and a result
            // with data goes to onCarouselWithTextClicked.
            AppConstants.CardEventType.CAROUSEL_CARDS_WITH_TEXT_1.name ->{
                onContentClick(query, adaptiverPos, cacheKey)
            }
            // Payment carousel retry: trackCardView issues fetchPaymentCarousel and records no
            // view event itself; a result with data goes to onPaymentCardClicked.
            AppConstants.CardEventType.PAYMENT_CAROUSEL_CARDS.name -> {
                trackCardView(query, adaptiverPos, cacheKey)
            }
            // Empty resource retry: onTextListClick issues fetchEmptyResourceCards, not the text
            // list fetch, and a result with data goes to onCardResponseClicked.
            AppConstants.CardEventType.EMPTY_RESOURCE.name -> {
                onTextListClick(query, adaptiverPos, cacheKey)
            }
            // Stats retry: onSharedClick issues fetchStatsCards, and a result with data goes to
            // onStatsCardClicked.
            AppConstants.CardEventType.STATS.name -> {
                onSharedClick(query, adaptiverPos, cacheKey)
            }
            // Action carousel retry: onStatsClick issues fetchActionCarousel, and a result with
            // data goes to onActionCarouselClicked.
            AppConstants.CardEventType.ACTION_CAROUSEL.name -> {
                onStatsClick(query, adaptiverPos, cacheKey)
            }
            // Carousel events retry: onInlineVideoClick issues fetchCarouselEvents. Inline videos
            // are loaded by onPaymentClick, which has no branch here.
            AppConstants.CardEventType.CAROUSEL_EVENTS.name -> {
                onInlineVideoClick(query, adaptiverPos, cacheKey)
            }
            // Banner carousel retry: onPurchaseClick issues fetchContentCarousel, and a result
            // with data goes to onContentCarouselClicked.
            AppConstants.CardEventType.BANNER_CAROUSEL.name -> {
                onPurchaseClick(query, adaptiverPos, cacheKey)
            }
            // Web view retry: onKycClick issues fetchWebViewCards, and a result with data goes to
            // onWebViewCardClicked. Kyc videos are loaded by onStatsTileClick instead.
            AppConstants.CardEventType.WEB_VIEW.name -> {
                onKycClick(query, adaptiverPos, cacheKey)
            }
            // Ez credit retry: onFeaturedClick issues fetchEzCredCards, and a result with data
            // goes to onEzCredCardClicked.
            AppConstants.CardEventType.EZ_CREDIT.name -> {
                onFeaturedClick(query, adaptiverPos, cacheKey)
            }
            // Onboarding retry: onOnboardingClick issues fetchOnboardingCards, and a result with
            // data goes to onOnboardingClicked.
            AppConstants.CardEventType.ONBOARDING_PROGESS.name -> {
                onOnboardingClick(query, adaptiverPos, cacheKey)
            }
            // New share retry: onVideoCardClick issues fetchShareCardsV2, and a result with data
            // goes to onShareCardOpened.
            AppConstants.CardEventType.SHARE_APP_NEW.name -> {
                onVideoCardClick(query, adaptiverPos, cacheKey)
            }
            // Games retry: onWebViewClick issues fetchGamesCards, and a result with data goes to
            // onGamesClicked.
            AppConstants.CardEventType.GAMES_LISTING.name -> {
                onWebViewClick(query, adaptiverPos, cacheKey)
            }
            // Simple heading retry: onShareCardClicked issues fetchShareCards, the first of the
            // three share fetches, and a result with data goes to the view's onShareCardClicked.
            AppConstants.CardEventType.SIMPLE_CTA_HEADING.name -> {
                onShareCardClicked(query, adaptiverPos, cacheKey)
            }
            // Listing videos retry: onStatsTileClick issues fetchKycVideoCards, and a result with
            // data goes to onKycVideoClicked.
            AppConstants.CardEventType.LISTING_VIDEOS.name -> {
                onStatsTileClick(query, adaptiverPos, cacheKey)
            }
            // New course carousel retry: onInfoClick issues fetchCarouselCardsNew, and a result
            // with data goes to onCarouselNewClicked.
            AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_NEW.name -> {
                onInfoClick(query, adaptiverPos, cacheKey)
            }
            // Stats tiles retry: onCarouselClick issues fetchStatsTiles, and a result with data
            // goes to onStatsTilesClicked.
            AppConstants.CardEventType.STATS_TILES_CARD.name -> {
                onCarouselClick(query, adaptiverPos, cacheKey)
            }
        }
    }

    /**
     * Reads tutorCount from the data manager on every access; nothing is cached here.
     */
    override val position: Int
        get() = dataManager.tutorCount

    /**
     * Loads the onboarding progress card for the card at position. The answer is handled by
     * onOnboardingSuccess or onOnboardingError in the companion.
     */
    override fun onOnboardingClick(query: String?, position: Int, cacheKey: String?) {
        // A card without a query or cache key cannot be fetched, so it is removed from the list at
        // once and no request is made. Every card fetch method below starts with this same guard.
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            // The card leaves the list at once. No error is reported and no bundle is saved for
            // showDialog, so this removal offers no retry.
            mvpView!!.removeCard(position)
            return
        }

        // After the guard, the isNullOrEmpty contract lets Kotlin treat query and cacheKey as
        // non-null Strings, which buildQueryParams and the fetch need. The cache key goes to the
        // data manager as its own argument, outside the JSON body.
        compositeDisposable.add(dataManager.fetchOnboardingCards(buildQueryParams(query), cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onOnboardingSuccess(this, position, response)
            }, { throwable ->
                onOnboardingError(this, position, query, cacheKey, throwable)
            }))
    }

    /**
     * Loads the ez cred card; a result with data reaches the view as onEzCredCardClicked.
     */
    override fun onFeaturedClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }

        // The lambdas capture position as it was at call time, and the handlers report against
        // that same index when the answer arrives, even if other cards have been removed in the
        // meantime.
        compositeDisposable.add(dataManager.fetchEzCredCards(buildQueryParams(query), cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onEzCredSuccess(this, position, response)
            }, { throwable ->
                onEzCredError(this, position, query, cacheKey, throwable)
            }))
    }

    /**
     * Loads the empty resource card, not a text list; a result with data reaches the view as
     * onCardResponseClicked.
     */
    override fun onTextListClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }

        compositeDisposable.add(dataManager.fetchEmptyResourceCards(buildQueryParams(query), cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onEmptyResourceSuccess(this, position, response)
            }, { throwable ->
                onEmptyResourceError(this, position, query, cacheKey, throwable)
            }))
    }

    /**
     * Loads the action carousel card; a result with data reaches the view as
     * onActionCarouselClicked together with the response's newPosition.
     */
    override fun onStatsClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }

        compositeDisposable.add(dataManager.fetchActionCarousel(buildQueryParams(query), cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onActionCarouselSuccess(this, position, response)
            }, { throwable ->
                onActionCarouselError(this, position, query, cacheKey, throwable)
            }))
    }

    /**
     * Loads the kyc video card through fetchKycVideoCards; a result with data reaches the view as
     * onKycVideoClicked.
     */
    override fun onStatsTileClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }

        compositeDisposable.add(dataManager.fetchKycVideoCards(buildQueryParams(query), cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onKycVideosSuccess(this, position, response)
            }, { throwable ->
                onKycVideosError(this, position, query, cacheKey, throwable)
            }))
    }

    /**
     * Loads the stats card through fetchStatsCards; a result with data reaches the view as
     * onStatsCardClicked.
     */
    override fun onSharedClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStatsCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStatsCardSuccess(this, position, response)
                }, { throwable ->
                    onStatsCardError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the carousel events card; a result with data reaches the view as
     * onCarouselEventsClicked.
     */
    override fun onInlineVideoClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselEvents(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselEventsSuccess(this, position, response)
                }, { throwable ->
                    onCarouselEventsError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the content carousel card, whose failures carry the BANNER_CAROUSEL tag; a result with
     * data reaches the view as onContentCarouselClicked.
     */
    override fun onPurchaseClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchContentCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onBannerCarouselSuccess(this, position, response)
                }, { throwable ->
                    onBannerCarouselError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the web view card through fetchWebViewCards; a result with data reaches the view as
     * onWebViewCardClicked.
     */
    override fun onKycClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchWebViewCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onWebViewSuccess(this, position, response)
                }, { throwable ->
                    onWebViewError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the text list card through fetchTextListCards; a result with data reaches the view as
     * onTextListClicked.
     */
    override fun onTimerClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchTextListCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onTextListSuccess(this, position, response)
                }, { throwable ->
                    onTextListError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the staggered text card; a result with data reaches the view as
     * onStaggeredTextClicked.
     */
    override fun onGameClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStaggeredTextCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStaggeredTextSuccess(this, position, response)
                }, { throwable ->
                    onStaggeredTextError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the featured carousel card through fetchCarouselFeaturedBase; a result with data
     * reaches the view as onFeaturedCardClicked.
     */
    override fun onMyScheduleClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselFeaturedBase(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCourseImageCarouselSuccess(this, position, response)
                }, { throwable ->
                    onCourseImageCarouselError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Failures are tagged UPCOMING_LIVE_CLASSES, which has no branch in showDialog, so a retry
     * from this card does nothing.
     */
    override fun onCourseCardClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // fetchLiveClassesNew answers through onLiveClassesNewSuccess, which calls the view's
        // onLiveClassesNewClicked when data is present.
        compositeDisposable.add(
            dataManager.fetchLiveClassesNew(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onLiveClassesNewSuccess(this, position, response)
                }, { throwable ->
                    onUpcomingLiveClassesError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the share card through fetchShareCardsV2; a result with data reaches the view as
     * onShareCardOpened.
     */
    override fun onVideoCardClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchShareCardsV2(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onShareAppNewSuccess(this, position, response)
                }, { throwable ->
                    onShareAppNewError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Failures are tagged LIVE, which has no branch in showDialog.
     */
    override fun onFeedbackClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // fetchLiveClassesMain answers through onLiveClassesSuccess, which calls the view's
        // onLiveClassesClicked when data is present.
        compositeDisposable.add(
            dataManager.fetchLiveClassesMain(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onLiveClassesSuccess(this, position, response)
                }, { throwable ->
                    onLiveClassesError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the stats tiles card; a result with data reaches the view as onStatsTilesClicked.
     */
    override fun onCarouselClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStatsTiles(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStatsTilesSuccess(this, position, response)
                }, { throwable ->
                    onStatsTilesError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the star feedback card through fetchFeedbackCards; a result with data reaches the view
     * as onFeedbackCardClicked.
     */
    override fun onListingClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFeedbackCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFeedbackStarSuccess(this, position, response)
                }, { throwable ->
                    onFeedbackStarError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the course listing card through fetchCourseListingCards; a result with data reaches
     * the view as onCourseListingClicked.
     */
    override fun onEzCredClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCourseListingCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCourseListingSuccess(this, position, response)
                }, { throwable ->
                    onCourseListingFilterSortError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the continue card through fetchContinueCards; a result with data reaches the view as
     * onContinueLearningClicked.
     */
    override fun onCourseFeedbackClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchContinueCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onContinueSuccess(this, position, response)
                }, { throwable ->
                    onContinueError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Fetches the course feedback card; no click is tracked in this method. A result with data
     * reaches the view as onCourseFeedbackClicked.
     */
    override fun trackCardClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCourseFeedbackCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFeedbackContentRatingSuccess(this, position, response)
                }, { throwable ->
                    onFeedbackContentRatingError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Fetches the payment carousel card; no view event is tracked in this method. A result with
     * data reaches the view as onPaymentCardClicked.
     */
    override fun trackCardView(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchPaymentCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onPaymentCarouselSuccess(this, position, response)
                }, { throwable ->
                    onPaymentCarouselError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the info card through fetchInfoCards; a result with data reaches the view as
     * onInfoCardClicked.
     */
    override fun onShareClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchInfoCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onInfoSuccess(this, position, response)
                }, { throwable ->
                    onInfoError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Failures are tagged PURCHASE_COURSE_DESIGN_CARD, which has no branch in showDialog.
     */
    override fun onLiveClassClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // fetchPurchaseCards answers through onPurchaseCourseSuccess, which calls the view's
        // onPurchaseCourseClicked when data is present.
        compositeDisposable.add(
            dataManager.fetchPurchaseCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onPurchaseCourseSuccess(this, position, response)
                }, { throwable ->
                    onPurchaseCourseError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Failures are tagged JW_INLINE_LIST, which has no branch in showDialog.
     */
    override fun onPaymentClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // fetchInlineVideos answers through onInlineVideoSuccess, which calls the view's
        // onInlineVideoCardClicked when data is present.
        compositeDisposable.add(
            dataManager.fetchInlineVideos(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onInlineVideoSuccess(this, position, response)
                }, { throwable ->
                    onJwInlineListError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the fixed card through fetchFixedCards; a result with data reaches the view as
     * onFixedCardClicked.
     */
    override fun onLinkCardClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFixedCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFixedSuccess(this, position, response)
                }, { throwable ->
                    onFixedError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the focus content card through fetchFocusCards; a result with data reaches the view as
     * onFocusContentClicked.
     */
    override fun onBannerClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFocusCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFocusContentSuccess(this, position, response)
                }, { throwable ->
                    onFocusContentError(this, position, query, cacheKey, throwable)
                }))
    }


    /**
     * Loads the games card through fetchGamesCards; a result with data reaches the view as
     * onGamesClicked.
     */
    override fun onWebViewClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchGamesCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onGamesListingSuccess(this, position, response)
                }, { throwable ->
                    onGamesListingError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * The position parameter is named adaptiverPos here. It has the same meaning as position in
     * the other fetch methods.
     */
    override fun onShareCardClicked(query: String?, adaptiverPos: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(adaptiverPos)
            return
        }
        // fetchShareCards is the first of three share fetches. Its answer goes to the view's
        // onShareCardClicked, while the other two share fetches end in onShareCardTapped and
        // onShareCardOpened.
        compositeDisposable.add(
            dataManager.fetchShareCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ shareCardBaseResponseModel ->
                    onSimpleCtaHeadingSuccess(this, adaptiverPos, shareCardBaseResponseModel)
                }) { throwable ->
                    onSimpleCtaHeadingError(this, adaptiverPos, query, cacheKey, throwable)
                }
        )
    }

    /**
     * Loads the second share card through fetchShareCardsTwo; a result with data reaches the view
     * as onShareCardTapped. The position parameter is named adaptiverPos here as well.
     */
    override fun onCarouselItemClick(query: String?, adaptiverPos: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(adaptiverPos)
            return
        }
        compositeDisposable.add(
            dataManager.fetchShareCardsTwo(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ shareCardBaseResponseModel ->
                    onShareSuccess(this, adaptiverPos, shareCardBaseResponseModel)
                }) { throwable ->
                    onShareError(this, adaptiverPos, query, cacheKey, throwable)
                }
        )
    }

    /**
     * Loads the carousel with text card; a result with data reaches the view as
     * onCarouselWithTextClicked.
     */
    override fun onContentClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselCardsText(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselCardsWithTextSuccess(this, position, response)
                }, { throwable ->
                    onCarouselCardsWithTextError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Sends a category update. adaptiverPos is not used as a list index here: buildCategoryParams
     * writes it as the isSelected value of every item. No card is added or removed; both outcomes
     * only switch the view to its empty state.
     */
    override fun onSubCategoryClick(
        deepLinkModel: DeeplinkModel?,
        subCategoryModel: SubCategoryModel?,
        adaptiverPos: Int
    ) {
        // The PUT uses the user name and the deeplink's paramOne. When deepLinkModel is null,
        // paramOne is sent as null.
        compositeDisposable.add(
            dataManager.putUrlRequest(
                dataManager.userName,
                deepLinkModel?.paramOne,
                buildCategoryParams(subCategoryModel, adaptiverPos)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCategoryUpdateSuccess(this, response)

                }, { throwable ->
                    onCategoryUpdateError(this, throwable)
                })
        )
    }

    /**
     * Fetches the integrity configuration with the executed message as the query. A response with
     * data is stored on the application and starts the device check in onSafetyNetSuccess.
     */
    override fun showMessage(jsExecutedMesage: String?, jsExecutionNonce: String?) {
        // Both the message and the nonce are required. When either is null or empty, no request is
        // made and no error is shown.
        if (jsExecutedMesage.isNullOrEmpty() || jsExecutionNonce.isNullOrEmpty()) return

        // The nonce goes in the cache-key argument of the same fetch signature the card requests
        // use.
        compositeDisposable.add(
            dataManager.fetchSafetyNetCards(buildQueryParams(jsExecutedMesage), jsExecutionNonce)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onSafetyNetSuccess(this, response)
                }, { throwable ->
                    onSafetyNetError(this, throwable)
                })
        )
    }

    /**
     * Builds the category update body. With a model holding two sub-categories and adaptiverPos 1,
     * it produces
     * {"addCategory":..,"addSubCategory":..,"editScreenName":..,"subCategoryList":[{"id":..,"parentId":..,"isSelected":1},{..,"isSelected":1}]}.
     */
    fun buildCategoryParams(
        subCategoryModel: SubCategoryModel?,
        adaptiverPos: Int
    ): JsonObject {
        // Example with a null model: the body becomes
        // {"addCategory":null,"addSubCategory":null,"editScreenName":null} and carries no
        // subCategoryList key.
        val mainJsonObject = JsonObject()

        // When the model is null, these three properties are still added, each as a JSON null,
        // because addProperty accepts null values.
        mainJsonObject.addProperty("addCategory", subCategoryModel?.addCategory)
        mainJsonObject.addProperty("addSubCategory", subCategoryModel?.addSubCategory)

        mainJsonObject.addProperty("editScreenName", subCategoryModel?.editScreenName)

        // The array is filled only from the model's list, and its size decides at the end whether
        // the key is written at all.
        val subCategoryListArray = JsonArray()

        // A null model or a null list skips the loop, leaving the array empty.
        subCategoryModel?.subCategoryList?.let {

            // Items keep their list order in the array, one JSON object per item.
            for (categoryItem in it) {
                val categoryItemObject = JsonObject()

                // A null id or parentId is written as JSON null, so each item always has both
                // keys.
                categoryItemObject.addProperty("id", categoryItem.id)
                categoryItemObject.addProperty("parentId", categoryItem.parentId)
                // Every item gets the same isSelected value, namely the adaptiverPos argument; it
                // is not computed per item.
                categoryItemObject.addProperty("isSelected", adaptiverPos)

                subCategoryListArray.add(categoryItemObject)
            }
        }
        // A null or empty sub-category list leaves the key out entirely rather than sending an
        // empty array.
        if (subCategoryListArray.size() > 0) {
            mainJsonObject.add("subCategoryList", subCategoryListArray)
        }
        return mainJsonObject
    }

    /**
     * Loads the listing card through fetchListingCards; a result with data reaches the view as
     * onListingCardClicked.
     */
    override fun onStaggeredClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchListingCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onListingWithoutFilterSuccess(this, position, response)
                }, { throwable ->
                    onListingWithoutFilterError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * Loads the new course carousel card through fetchCarouselCardsNew; a result with data reaches
     * the view as onCarouselNewClicked.
     */
    override fun onInfoClick(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselCardsNew(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselCardNewSuccess(this, position, response)
                }, { throwable ->
                    onCarouselCardNewError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * The caller supplies apiType, and the error path forwards it to handleError. A retry
     * therefore routes by the caller's type, not by a fixed tag.
     */
    override fun fetchCommonCard(apiType: String?, query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // A result with data reaches the view as onLinkCardTapped. On failure the caller's apiType
        // picks the retry: for example, apiType FIXED makes a later retry call onLinkCardClick and
        // issue fetchFixedCards rather than fetchDynamicCommonCards, and a null or unlisted
        // apiType makes the retry do nothing.
        compositeDisposable.add(
            dataManager.fetchDynamicCommonCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDynamicCardCommonSuccess(this, position, response)
                }, { throwable ->
                    onDynamicCardCommonError(this, position, query, cacheKey, apiType, throwable)
                }))
    }

    /**
     * Failures are tagged UPCOMING_LIVE_CLASSES, the same tag used by onCourseCardClick, and it
     * has no branch in showDialog.
     */
    override fun fetchMyScheduleCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView!!.removeCard(position)
            return
        }
        // fetchMyScheduleCards answers through onDynamicScheduleSuccess, which calls the view's
        // onMyScheduleCardClicked when data is present.
        compositeDisposable.add(
            dataManager.fetchMyScheduleCards(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDynamicScheduleSuccess(this, position, response)
                }, { throwable ->
                    onDynamicScheduleError(this, position, query, cacheKey, throwable)
                }))
    }

    /**
     * The handlers are static and take the presenter explicitly, so the lambdas above pass `this`.
     * Success handlers do nothing once the view is detached. Error handlers remove the card first,
     * then report the error only while attached.
     */
    companion object {
        /**
         * Receives the action carousel response for the card at adaptiverPos, which is the same
         * index the fetch method was given.
         */
        private fun onActionCarouselSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            actionCarouselBaseResponseModel: ActionCarouselBaseResponseModel
        ) {
            // A late response after the view detaches is dropped without touching the view.
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            // newPosition from the response is passed along with the original adapter position, so
            // the view can move the card. A null data field removes the card instead.
            if (actionCarouselBaseResponseModel.data != null) {
                // The !! relies on the null check just above. newPosition is passed through
                // without any check here, so the view receives whatever value the response holds.
                presenter.mvpView!!.onActionCarouselClicked(
                    actionCarouselBaseResponseModel.data!!,
                    adaptiverPos, actionCarouselBaseResponseModel.newPosition
                )
            } else {
                // An answer without data is handled like an empty card: it is removed at the
                // original index, and nothing is saved for a retry.
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        private fun onActionCarouselError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            // The card is removed before the attach check, so it is removed even when the error is
            // not reported.
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            // QUERY, CACHE_KEY and POSITION are the keys showDialog reads back to repeat this
            // request.
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            // POSITION keeps the card's index from the original call; a retry hands that same
            // index to the fetch method and, on success, to the view.
            bundle.putInt("POSITION", position)
            // The type tag must match a showDialog branch that calls onStatsClick, which issues
            // the action carousel fetch, for a retry to repeat this request.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.ACTION_CAROUSEL.name
            )
        }

        /**
         * Onboarding response handler; it follows the same attach and null-data rules as the
         * action carousel handler.
         */
        private fun onOnboardingSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            onboardingProcessModel: OnboardingProcessModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (onboardingProcessModel.data != null) {
                // The view gets the onboarding data, the original index and the newPosition from
                // the response.
                presenter.mvpView!!.onOnboardingClicked(
                    onboardingProcessModel.data!!,
                    adaptiverPos, onboardingProcessModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged ONBOARDING_PROGESS, spelled as the constant is named, which showDialog routes
         * back to onOnboardingClick.
         */
        private fun onOnboardingError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            // A new Bundle is made for each failure, so several cards failing at once each keep
            // their own retry arguments.
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.ONBOARDING_PROGESS.name
            )
        }

        /**
         * Content carousel response handler for the request made by onPurchaseClick.
         */
        private fun onBannerCarouselSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            contentCarouselBaseResponseModel: ContentCarouselBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (contentCarouselBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onContentCarouselClicked.
                presenter.mvpView!!.onContentCarouselClicked(
                    contentCarouselBaseResponseModel.data!!, adaptiverPos,contentCarouselBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged BANNER_CAROUSEL, which showDialog routes to onPurchaseClick, the method that
         * issues the content carousel fetch.
         */
        private fun onBannerCarouselError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.BANNER_CAROUSEL.name
            )
        }

        /**
         * The response body is not read. Any success only updates the view state.
         */
        private fun onCategoryUpdateSuccess(
            presenter: DynamicCardsPresenter<*>,
            baseResponseModel: BaseResponseModel?
        ) {
            // The empty state is set first and loading is hidden second. The error path below sets
            // only the empty state and leaves loading as it was.
            presenter.mvpView!!.showEmptyState4()
            presenter.mvpView!!.hideLoading4()
        }

        /**
         * A failed category update is reported through showRetrofitError with no bundle, not
         * through handleError, so showDialog is never given anything to repeat for it.
         */
        private fun onCategoryUpdateError(
            presenter: DynamicCardsPresenter<*>,
            throwable: Throwable
        ) {
            // A failure that is not a RetrofitException reaches showRetrofitError as null.
            presenter.mvpView!!.showEmptyState4()
            presenter.showRetrofitError(throwable as? RetrofitException, null)
        }

        /**
         * Handler for the live classes response requested by onCourseCardClick.
         */
        private fun onLiveClassesNewSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            liveClassesNewResponseModel: LiveClassesNewResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (liveClassesNewResponseModel.data != null) {
                // Data, the original index and newPosition go to onLiveClassesNewClicked.
                presenter.mvpView!!.onLiveClassesNewClicked(
                    liveClassesNewResponseModel.data!!,
                    adaptiverPos, liveClassesNewResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged UPCOMING_LIVE_CLASSES, which has no showDialog branch, so a retry is a no-op.
         */
        private fun onUpcomingLiveClassesError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // QUERY, CACHE_KEY and POSITION are saved as for other cards, but showDialog ignores
            // them under this tag, so the card stays removed.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.UPCOMING_LIVE_CLASSES.name
            )
        }

        /**
         * Handles the response of onVideoCardClick, which showDialog reaches under SHARE_APP_NEW.
         */
        private fun onShareAppNewSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            shareCardBaseResponseModel: ShareCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (shareCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onShareCardOpened; the other two
                // share handlers call different view methods.
                presenter.mvpView!!.onShareCardOpened(
                    shareCardBaseResponseModel.data!!,
                    adaptiverPos, shareCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged SHARE_APP_NEW, which showDialog routes to onVideoCardClick, the method that
         * issues the share v2 fetch.
         */
        private fun onShareAppNewError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry under SHARE_APP_NEW repeats fetchShareCardsV2 with the saved query, cache
            // key and index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.SHARE_APP_NEW.name
            )
        }

        /**
         * Handler for the live classes response requested by onFeedbackClick.
         */
        private fun onLiveClassesSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            liveClassesMainResponseModel: LiveClassesMainResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (liveClassesMainResponseModel.data != null) {
                // Data, the original index and newPosition go to onLiveClassesClicked.
                presenter.mvpView!!.onLiveClassesClicked(
                    liveClassesMainResponseModel.data!!,
                    adaptiverPos, liveClassesMainResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged LIVE, which has no showDialog branch, so a retry is a no-op.
         */
        private fun onLiveClassesError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // The arguments are saved, but showDialog does nothing under LIVE, so the live classes
            // card is not requested again.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.LIVE.name
            )
        }

        /**
         * Handler for the carousel with text response requested by onContentClick.
         */
        private fun onCarouselCardsWithTextSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            contentModel: CarouselCardsWithTextBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (contentModel.data != null) {
                // Data, the original index and newPosition go to onCarouselWithTextClicked.
                presenter.mvpView!!.onCarouselWithTextClicked(
                    contentModel.data!!,
                    adaptiverPos, contentModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handles the response of onCarouselItemClick, which showDialog reaches under SHARE.
         */
        private fun onShareSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            shareCardBaseResponseModel: ShareCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (shareCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onShareCardTapped.
                presenter.mvpView!!.onShareCardTapped(
                    shareCardBaseResponseModel.data!!,
                    adaptiverPos, shareCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged CAROUSEL_CARDS_WITH_TEXT_1, which showDialog routes to onContentClick.
         */
        private fun onCarouselCardsWithTextError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCarouselCardsText for the same index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.CAROUSEL_CARDS_WITH_TEXT_1.name
            )
        }

        /**
         * Tagged SHARE, which showDialog routes to onCarouselItemClick, the method that issues the
         * second share fetch.
         */
        private fun onShareError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchShareCardsTwo, not the first or the V2 share fetch.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.SHARE.name
            )
        }

        /**
         * Handler for the staggered text response requested by onGameClick.
         */
        private fun onStaggeredTextSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            staggeredTextBaseResponseModel: StaggeredTextBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (staggeredTextBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onStaggeredTextClicked.
                presenter.mvpView!!.onStaggeredTextClicked(
                    staggeredTextBaseResponseModel.data!!,
                    adaptiverPos, staggeredTextBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the text list response requested by onTimerClick.
         */
        private fun onTextListSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            textListBaseResponseModel: TextListBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (textListBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onTextListClicked.
                presenter.mvpView!!.onTextListClicked(
                    textListBaseResponseModel.data!!,
                    adaptiverPos, textListBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged STAGGERED_TEXT, which showDialog routes to onGameClick, the method that issues
         * the staggered text fetch.
         */
        private fun onStaggeredTextError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchStaggeredTextCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.STAGGERED_TEXT.name
            )
        }

        /**
         * Tagged TEXT_LIST, which showDialog routes to onTimerClick, the method that issues the
         * text list fetch.
         */
        private fun onTextListError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchTextListCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.TEXT_LIST.name
            )
        }

        /**
         * Handler for the carousel events response requested by onInlineVideoClick.
         */
        private fun onCarouselEventsSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            carouselEventsBaseResponseModel: CarouselEventsBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (carouselEventsBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onCarouselEventsClicked.
                presenter.mvpView!!.onCarouselEventsClicked(
                    carouselEventsBaseResponseModel.data!!,
                    adaptiverPos, carouselEventsBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged CAROUSEL_EVENTS, which showDialog routes to onInlineVideoClick, the method that
         * issues the carousel events fetch.
         */
        private fun onCarouselEventsError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCarouselEvents at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.CAROUSEL_EVENTS.name
            )
        }

        /**
         * Handler for the continue response requested by onCourseFeedbackClick.
         */
        private fun onContinueSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            continueBaseResponseModel: ContinueBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (continueBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onContinueLearningClicked.
                presenter.mvpView!!.onContinueLearningClicked(
                    continueBaseResponseModel.data!!,
                    adaptiverPos, continueBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the stats response requested by onSharedClick.
         */
        private fun onStatsCardSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            statsCardBaseResponseModel: StatsCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (statsCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onStatsCardClicked.
                presenter.mvpView!!.onStatsCardClicked(
                    statsCardBaseResponseModel.data!!,
                    adaptiverPos, statsCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the kyc video response requested by onStatsTileClick.
         */
        private fun onKycVideosSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            kycVideoCardResposeModel: KycVideoCardResposeModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (kycVideoCardResposeModel.data != null) {
                // Data, the original index and newPosition go to onKycVideoClicked.
                presenter.mvpView!!.onKycVideoClicked(
                    kycVideoCardResposeModel.data!!,
                    adaptiverPos, kycVideoCardResposeModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged STATS, which showDialog routes to onSharedClick, the method that issues the stats
         * card fetch.
         */
        private fun onStatsCardError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchStatsCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.STATS.name
            )
        }

        /**
         * Tagged CONTINUE, which showDialog routes to onCourseFeedbackClick, the method that
         * issues the continue fetch.
         */
        private fun onContinueError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchContinueCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.CONTINUE.name
            )
        }

        /**
         * Handler for the stats tiles response requested by onCarouselClick.
         */
        private fun onStatsTilesSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            statsTilesResponseModel: StatsTilesResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (statsTilesResponseModel.data != null) {
                // Data, the original index and newPosition go to onStatsTilesClicked.
                presenter.mvpView!!.onStatsTilesClicked(
                    statsTilesResponseModel.data!!,
                    adaptiverPos, statsTilesResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the course feedback response requested by trackCardClick.
         */
        private fun onFeedbackContentRatingSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            courseFeedbackBaseResponseModel: CourseFeedbackBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (courseFeedbackBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onCourseFeedbackClicked.
                presenter.mvpView!!.onCourseFeedbackClicked(
                    courseFeedbackBaseResponseModel.data!!,
                    adaptiverPos, courseFeedbackBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the payment carousel response requested by trackCardView.
         */
        private fun onPaymentCarouselSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            paymentCarouselBaseResponseModel: PaymentCarouselBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (paymentCarouselBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onPaymentCardClicked.
                presenter.mvpView!!.onPaymentCardClicked(
                    paymentCarouselBaseResponseModel.data!!,
                    adaptiverPos, paymentCarouselBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged FEEDBACK_CONTENT_RATING, which showDialog routes to trackCardClick, the method
         * that issues the course feedback fetch.
         */
        private fun onFeedbackContentRatingError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCourseFeedbackCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.FEEDBACK_CONTENT_RATING.name
            )
        }

        /**
         * Tagged PAYMENT_CAROUSEL_CARDS, which showDialog routes to trackCardView, the method that
         * issues the payment carousel fetch.
         */
        private fun onPaymentCarouselError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchPaymentCarousel at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.PAYMENT_CAROUSEL_CARDS.name
            )
        }

        /**
         * Tagged STATS_TILES_CARD, which showDialog routes to onCarouselClick, the method that
         * issues the stats tiles fetch.
         */
        private fun onStatsTilesError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchStatsTiles at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.STATS_TILES_CARD.name
            )
        }

        /**
         * Handler for the listing response requested by onStaggeredClick.
         */
        private fun onListingWithoutFilterSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            listingWithoutFilterBaseResponseModel: ListingWithoutFilterBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (listingWithoutFilterBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onListingCardClicked.
                presenter.mvpView!!.onListingCardClicked(
                    listingWithoutFilterBaseResponseModel.data!!,
                    adaptiverPos, listingWithoutFilterBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged LISTING_WITHOUT_FILTER_SORT, which showDialog routes to onStaggeredClick, the
         * method that issues the listing fetch.
         */
        private fun onListingWithoutFilterError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchListingCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.LISTING_WITHOUT_FILTER_SORT.name
            )
        }

        /**
         * Handles the response of onInfoClick, which is reached from showDialog under
         * COURSE_IMAGE_CAROUSEL_NEW, the same tag its error handler writes.
         */
        private fun onCarouselCardNewSuccess(
            presenter: DynamicCardsPresenter<*>, adaptiverPos: Int,
            carouselCardNewResponse: CarouselCardNewResponse
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (carouselCardNewResponse.data != null) {
                // Data, the original index and newPosition go to onCarouselNewClicked.
                presenter.mvpView!!.onCarouselNewClicked(
                    carouselCardNewResponse.data!!,
                    adaptiverPos, carouselCardNewResponse.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }
        /**
         * Tagged COURSE_IMAGE_CAROUSEL_NEW, which showDialog routes to onInfoClick, the method
         * that issues the new carousel fetch.
         */
        private fun onCarouselCardNewError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCarouselCardsNew at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_NEW.name
            )
        }
        /**
         * Handler for the ez cred response requested by onFeaturedClick.
         */
        private fun onEzCredSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            ezCredCardResposeModel: EzCredCardResposeModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (ezCredCardResposeModel.data != null) {
                // Data, the original index and newPosition go to onEzCredCardClicked.
                presenter.mvpView!!.onEzCredCardClicked(
                    ezCredCardResposeModel.data!!,
                    adaptiverPos, ezCredCardResposeModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged EZ_CREDIT, which showDialog routes to onFeaturedClick, the method that issues the
         * ez cred fetch.
         */
        private fun onEzCredError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchEzCredCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.EZ_CREDIT.name
            )
        }

        /**
         * Handler for the fixed card response requested by onLinkCardClick.
         */
        private fun onFixedSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            fixedBaseResponseModel: FixedBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (fixedBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onFixedCardClicked.
                presenter.mvpView!!.onFixedCardClicked(
                    fixedBaseResponseModel.data!!,
                    adaptiverPos, fixedBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged FIXED, which showDialog routes to onLinkCardClick, the method that issues the
         * fixed card fetch.
         */
        private fun onFixedError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchFixedCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.FIXED.name
            )
        }

        /**
         * Handler for the star feedback response requested by onListingClick.
         */
        private fun onFeedbackStarSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            feedbackBaseResponseModel: FeedbackBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (feedbackBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onFeedbackCardClicked.
                presenter.mvpView!!.onFeedbackCardClicked(
                    feedbackBaseResponseModel.data!!,
                    adaptiverPos, feedbackBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged FEEDBACK_STAR, which showDialog routes to onListingClick, the method that issues
         * the feedback fetch.
         */
        private fun onFeedbackStarError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchFeedbackCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardEventType.FEEDBACK_STAR.name
            )
        }

        /**
         * Handler for the course listing response requested by onEzCredClick.
         */
        private fun onCourseListingSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            courseListingCardBaseResponseModel: CourseListingCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (courseListingCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onCourseListingClicked.
                presenter.mvpView!!.onCourseListingClicked(
                    courseListingCardBaseResponseModel.data!!,
                    adaptiverPos, courseListingCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }
        /**
         * Handler for the web view response requested by onKycClick.
         */
        private fun onWebViewSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            webViewBaseResponseModel: WebViewBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (webViewBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onWebViewCardClicked.
                presenter.mvpView!!.onWebViewCardClicked(
                    webViewBaseResponseModel.data!!,
                    adaptiverPos, webViewBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }
        /**
         * Tagged COURSE_LISTING_FILTER_SORT_1, which showDialog routes back to onEzCredClick, the
         * method that issues the course listing fetch.
         */
        private fun onCourseListingFilterSortError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCourseListingCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.COURSE_LISTING_FILTER_SORT_1.name
            )
        }

        /**
         * Tagged WEB_VIEW, which showDialog routes to onKycClick, the method that issues the web
         * view fetch.
         */
        private fun onWebViewError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchWebViewCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.WEB_VIEW.name
            )
        }

        /**
         * Handler for the focus content response requested by onBannerClick.
         */
        private fun onFocusContentSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            focusContentBaseResponseModel: FocusContentBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (focusContentBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onFocusContentClicked.
                presenter.mvpView!!.onFocusContentClicked(
                    focusContentBaseResponseModel.data!!,
                    adaptiverPos, focusContentBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged FOCUS_CONTENT, which showDialog routes to onBannerClick, the method that issues
         * the focus card fetch.
         */
        private fun onFocusContentError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchFocusCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.FOCUS_CONTENT.name
            )
        }

        /**
         * Handles the featured carousel response of onMyScheduleClick, which showDialog reaches
         * under COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.
         */
        private fun onCourseImageCarouselSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            carouselFeaturedCardBaseResponseModel: CarouselFeaturedCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (carouselFeaturedCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onFeaturedCardClicked.
                presenter.mvpView!!.onFeaturedCardClicked(
                    carouselFeaturedCardBaseResponseModel.data!!,
                    adaptiverPos, carouselFeaturedCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handler for the games response requested by onWebViewClick.
         */
        private fun onGamesListingSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            gamesCardResposeModel: GamesCardResposeModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (gamesCardResposeModel.data != null) {
                // Data, the original index and newPosition go to onGamesClicked.
                presenter.mvpView!!.onGamesClicked(
                    gamesCardResposeModel.data!!, adaptiverPos, gamesCardResposeModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which showDialog routes to
         * onMyScheduleClick, the method that issues the featured carousel fetch.
         */
        private fun onCourseImageCarouselError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchCarouselFeaturedBase at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.name
            )
        }

        /**
         * Tagged GAMES_LISTING, which showDialog routes to onWebViewClick, the method that issues
         * the games fetch.
         */
        private fun onGamesListingError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchGamesCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.GAMES_LISTING.name
            )
        }

        /**
         * Handler for the info response requested by onShareClick.
         */
        private fun onInfoSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            infoBaseResponseModel: InfoBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (infoBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onInfoCardClicked.
                presenter.mvpView!!.onInfoCardClicked(
                    infoBaseResponseModel.data!!,
                    adaptiverPos, infoBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged JW_INLINE_LIST, which has no showDialog branch, so a retry is a no-op.
         */
        private fun onJwInlineListError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // The arguments are saved, but showDialog does nothing under JW_INLINE_LIST, so the
            // inline video card is not requested again.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.JW_INLINE_LIST.name
            )
        }

        /**
         * Handler for the inline video response requested by onPaymentClick.
         */
        private fun onInlineVideoSuccess(
            presenter: DynamicCardsPresenter<*>, adaptiverPos: Int,
            inlineVideoResponseModel: InlineVideoResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (inlineVideoResponseModel.data != null) {
                // Data, the original index and newPosition go to onInlineVideoCardClicked.
                presenter.mvpView!!.onInlineVideoCardClicked(
                    inlineVideoResponseModel.data!!, adaptiverPos, inlineVideoResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Unlike the card handlers, this takes no position and never removes a card.
         */
        private fun onSafetyNetSuccess(
            presenter: DynamicCardsPresenter<*>,
            response: SafetyNetBaseResponseModel
        ) {
            // A late response is dropped here, so neither the stored configuration nor the device
            // check changes once the view has detached.
            if (!presenter.isViewAttached()) return

            presenter.mvpView!!.showError()
            // When data is null, nothing is stored and no integrity check runs.
            val safetyNetResponse = response.data
            if (safetyNetResponse != null) {
                // The response is stored on the application before the check starts, so other code
                // reading safetyNetResponse sees the new config as soon as the check begins.
                ClassplusApplication.getInstance().safetyNetResponse = safetyNetResponse
                // Missing string fields are passed as empty strings, so the check always receives
                // non-null arguments.
                SafetyNetUtil.checkForDeviceIntegrity(
                    presenter.dataManager,
                    safetyNetResponse.apiKey ?: "",
                    safetyNetResponse.nonce ?: "",
                    safetyNetResponse.isPlayIntegrityOn,
                    safetyNetResponse.projectId ?: ""
                )
            }
        }

        // A failed integrity config request is ignored.
        private fun onSafetyNetError(
            presenter: DynamicCardsPresenter<*>,
            throwable: Throwable
        ) {
            // The result is not used, and nothing is shown or retried.
            presenter.isViewAttached()
        }

        /**
         * Tagged LISTING_VIDEOS, which showDialog routes back to onStatsTileClick, the method that
         * issues the kyc video fetch.
         */
        private fun onKycVideosError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchKycVideoCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.LISTING_VIDEOS.name
            )
        }
        /**
         * Handles the response of onShareCardClicked, which showDialog reaches under
         * SIMPLE_CTA_HEADING.
         */
        private fun onSimpleCtaHeadingSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            shareCardBaseResponseModel: ShareCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (shareCardBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to the view's onShareCardClicked,
                // whose name matches the presenter method that made the request.
                presenter.mvpView!!.onShareCardClicked(
                    shareCardBaseResponseModel.data!!,
                    adaptiverPos, shareCardBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged SIMPLE_CTA_HEADING, which showDialog routes to onShareCardClicked.
         */
        private fun onSimpleCtaHeadingError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchShareCards, the first share fetch, at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.SIMPLE_CTA_HEADING.name
            )
        }
        /**
         * Tagged INFO_1, which showDialog routes to onShareClick, the method that issues the info
         * fetch.
         */
        private fun onInfoError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchInfoCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.INFO_1.name
            )
        }

        /**
         * Handler for the purchase course response requested by onLiveClassClick.
         */
        private fun onPurchaseCourseSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            purchaseCourseResponseModel: PurchaseCourseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (purchaseCourseResponseModel.data != null) {
                // Data, the original index and newPosition go to onPurchaseCourseClicked.
                presenter.mvpView!!.onPurchaseCourseClicked(
                    purchaseCourseResponseModel.data!!,
                    adaptiverPos, purchaseCourseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged PURCHASE_COURSE_DESIGN_CARD, which has no showDialog branch, so a retry is a
         * no-op.
         */
        private fun onPurchaseCourseError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // The arguments are saved, but showDialog does nothing under this tag, so the purchase
            // card is not requested again.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.PURCHASE_COURSE_DESIGN_CARD.name
            )
        }

        /**
         * Handler for the common card response requested by fetchCommonCard; the apiType the
         * caller gave plays no part in the success path.
         */
        private fun onDynamicCardCommonSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            dynamicCardCommonResponseModel: DynamicCardCommonResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (dynamicCardCommonResponseModel.data != null) {
                // Data, the original index and newPosition go to onLinkCardTapped.
                presenter.mvpView!!.onLinkCardTapped(
                    dynamicCardCommonResponseModel.data!!,
                    adaptiverPos, dynamicCardCommonResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        private fun onDynamicCardCommonError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?,
            apiCardsEventType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // Unlike the other handlers, the tag here is whatever the caller passed, so it may be
            // null or a type that showDialog has no branch for.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                apiCardsEventType
            )
        }

        /**
         * Handler for the empty resource response requested by onTextListClick.
         */
        private fun onEmptyResourceSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            emptyResourceBaseResponseModel: EmptyResourceBaseResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (emptyResourceBaseResponseModel.data != null) {
                // Data, the original index and newPosition go to onCardResponseClicked.
                presenter.mvpView!!.onCardResponseClicked(
                    emptyResourceBaseResponseModel.data!!,
                    adaptiverPos, emptyResourceBaseResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Handles the response of fetchMyScheduleCard. A null data field removes the card.
         */
        private fun onDynamicScheduleSuccess(
            presenter: DynamicCardsPresenter<*>,
            adaptiverPos: Int,
            dynamicScheduleCardResponseModel: DynamicScheduleCardResponseModel
        ) {
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            if (dynamicScheduleCardResponseModel.data != null) {
                // Data, the original index and newPosition go to onMyScheduleCardClicked.
                presenter.mvpView!!.onMyScheduleCardClicked(
                    dynamicScheduleCardResponseModel.data!!,
                    adaptiverPos, dynamicScheduleCardResponseModel.newPosition
                )
            } else {
                presenter.mvpView!!.removeCard(adaptiverPos)
            }
        }

        /**
         * Tagged EMPTY_RESOURCE, which showDialog routes to onTextListClick, the method that
         * issues the empty resource fetch.
         */
        private fun onEmptyResourceError(
            presenter: DynamicCardsPresenter<*>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // A retry repeats fetchEmptyResourceCards at the saved index.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.EMPTY_RESOURCE.name
            )
        }

        /**
         * Shares the UPCOMING_LIVE_CLASSES tag with onUpcomingLiveClassesError. Neither has a
         * showDialog branch.
         */
        private fun onDynamicScheduleError(
            presenter: DynamicCardsPresenter<*>, position: Int,
            query: String?,
            cacheKey: String?, throwable: Throwable
        ) {
            presenter.mvpView!!.removeCard(position)
            if (!presenter.isViewAttached()) return
            presenter.mvpView!!.showError()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // The saved arguments are ignored by showDialog under this tag, so the schedule card
            // is not requested again.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardEventType.UPCOMING_LIVE_CLASSES.name
            )
        }
    }
}
