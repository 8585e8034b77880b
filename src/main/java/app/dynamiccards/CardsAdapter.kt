/*
 * Turns a list of DynamicCardsModel entries into RecyclerView rows, with one holder class chosen
 * per card type. getItemViewType maps each card's type name to a CardEventType integer, and
 * onCreateViewHolder decodes that integer to pick a layout and holder. onBindViewHolder then sets
 * shimmer, content and error visibility from the model's flags before passing the model to the
 * holder. The adapter's mutable cards list is handed by reference to many holders, and several
 * holders receive wrapper objects built around this adapter. dynamicCardsView and loadingState are
 * set through setters and read at create or bind time, so they only affect rows created or bound
 * after they are set.
 */
package app.dynamiccards

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardData
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.classplus.app.utils.AppConstants.CardEventType
import co.classplus.app.utils.AppConstants.YesNoFlag
import co.classplus.app.utils.ViewUtils
import app.dynamiccards.holders.BackgroundCardViewHolder
import app.dynamiccards.holders.FooterCardViewHolder
import app.dynamiccards.holders.ImageTabCardViewHolder
import app.dynamiccards.holders.ListCardViewHolder
import app.dynamiccards.holders.TabbedCardViewHolder
import app.dynamiccards.holders.TabbedImageCardViewHolder
import app.dynamiccards.holders.ViewAllCardViewHolder
import app.dynamiccards.holders2.ActionCarouselHolder
import app.dynamiccards.holders2.ActionCarouselViewHolder
import app.dynamiccards.holders2.AutoScrollCarouselHolder
import app.dynamiccards.holders2.CardPagerViewHolder
import app.dynamiccards.holders2.CarouselCardViewHolder
import app.dynamiccards.holders2.CarouselCardNewViewHolder
import app.dynamiccards.holders2.CarouselCardViewHolder2
import app.dynamiccards.holders2.CarouselCardsRecyclerHolder
import app.dynamiccards.holders2.CarouselCardsWithTextHolder
import app.dynamiccards.holders2.CarouselEventsViewHolder
import app.dynamiccards.holders2.CarouselFeaturedCardViewHolder
import app.dynamiccards.holders2.ContentCarouselViewHolder
import app.dynamiccards.holders2.ContinueLearningViewHolder
import app.dynamiccards.holders2.CourseFeedbackViewHolder
import app.dynamiccards.holders2.CourseListingViewHolder
import app.dynamiccards.holders2.CtaCardViewHolder
import app.dynamiccards.holders2.EmptyCardViewHolder
import app.dynamiccards.holders2.EmptyResourceViewHolder
import app.dynamiccards.holders2.EzCredCardViewHolder
import app.dynamiccards.holders2.FeedbackCardHolder
import app.dynamiccards.holders2.FeedbackInputViewHolder
import app.dynamiccards.holders2.FeedbackOptionsViewHolder
import app.dynamiccards.holders2.FixedCardViewHolder
import app.dynamiccards.holders2.FocusContentHolder
import app.dynamiccards.holders2.GamesCardViewHolder
import app.dynamiccards.holders2.InfoCardViewHolder
import app.dynamiccards.holders2.InfoTwoCardViewHolder
import app.dynamiccards.holders2.InlineVideoCardViewHolder
import app.dynamiccards.holders2.KycVideoViewHolder
import app.dynamiccards.holders2.LiveClassTabsHolder
import app.dynamiccards.holders2.ListingWithoutFilterViewHolder
import app.dynamiccards.holders2.NestedCategoryViewHolder
import app.dynamiccards.holders2.OnboardingCardViewHolder
import app.dynamiccards.holders2.PaymentCarouselViewHolder
import app.dynamiccards.holders2.PurchaseCourseViewHolder
import app.dynamiccards.holders2.ShareCardViewHolder
import app.dynamiccards.holders2.ShareCardViewHolder2
import app.dynamiccards.holders2.ShareCardViewHolder3
import app.dynamiccards.holders2.ShareCardViewHolder4
import app.dynamiccards.holders2.StaggeredTextCardHolder
import app.dynamiccards.holders2.StatsCardHolder
import app.dynamiccards.holders2.StatsTilesHolder
import app.dynamiccards.holders2.StatsTilesViewHolder
import app.dynamiccards.holders2.StatsTilesWithBgViewHolder
import app.dynamiccards.holders2.TextListViewHolder
import app.dynamiccards.holders2.UpcomingLiveHolder
import app.dynamiccards.holders2.WebViewCardViewHolder
import app.dynamiccards.holders2.WebViewHolder
import app.dynamiccards.holders2.YourScheduleViewHolder
import co.rios.aeqhq.R

/**
 * The cards list is mutated in place by addCards, clearCards and the update methods, so the
 * caller's ArrayList and every holder given `cards` refer to the same changing object. context,
 * sourceName and cardCallback are forwarded unchanged to the holders that take them.
 */
class CardsAdapter(
    private val context: Context,
    private val cards: ArrayList<DynamicCardsModel>,
    private val sourceName: String?,
    private val cardCallback: DeeplinkCardActions
) :
    RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Stays null until setDynamicCardsView is called, and each `?.` call on it is skipped while
     * null. It is passed as is, possibly null, to FeedbackInputViewHolder and LiveClassTabsHolder.
     */
    private var dynamicCardsView: DynamicCardsView? = null

    /**
     * Starts at YesNoFlag.INVALID's value and is copied into each holder's viewType on every bind.
     */
    private var loadingState: Int = YesNoFlag.INVALID.value

    override fun getItemViewType(position: Int): Int {
        // Because `type` may be null, valueOfType can receive a null name for an untyped card. The
        // integer returned here is what onCreateViewHolder later receives and turns back into a
        // CardEventType with getInstance.
        return CardEventType.valueOfType(cards[position].type?.name)
    }

    /**
     * Counts every model, including those in error or loading state, so each one gets a row.
     */
    override fun getItemCount() = cards.size

    /**
     * Binding runs in a fixed order: reset shared visual state, choose error, loading or content
     * mode, then delegate to the holder.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Reapplied on every bind rather than once at creation, and before bindData, so a holder's
        // bindData can still override it.
        holder.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        val model = cards[position]
        // The holder's viewType field is overwritten with the adapter's loading state, not with
        // the RecyclerView view type used in onCreateViewHolder.
        holder.viewType = loadingState
        // Hidden first so that a recycled CourseListingViewHolder that showed the message for an
        // earlier card does not keep it. Only the error branch turns it back on.
        holder.facultyNotAddedText?.visibility = View.GONE
        // hasError is tested before isLoading, so a model with both flags set is shown in error
        // mode.
        when {
            model.hasError -> {
                holder.shimmerContainer?.visibility = View.GONE
                holder.content?.visibility = View.GONE
                if (holder is CourseListingViewHolder) {
                    // The message appears only for a CourseListingViewHolder whose cacheKey
                    // matches this text ignoring case. For example, "COOWNER_MY_COURSES" also
                    // matches.
                    if (model.cacheKey.equals("coowner_my_courses", true)) {
                        holder.facultyNotAddedText?.visibility = View.VISIBLE
                    }
                }
                // The early return skips bindData, so an errored card shows neither the
                // placeholder nor any data.
                return
            }
            model.isLoading -> {
                holder.shimmerContainer?.visibility = View.VISIBLE
                holder.content?.visibility = View.GONE
                // setPadding takes whole pixels, so the dpToPx result is truncated with toInt().
                // The same 8 dp is applied to the top and the bottom.
                holder.shimmerContainer?.setPadding(
                    0,
                    ViewUtils.dpToPx(8f).toInt(),
                    0,
                    ViewUtils.dpToPx(8f).toInt()
                )
                holder.shimmerContainer?.startShimmer()
                // Tells dynamicCardsView which position is being bound while loading. Unlike the
                // error branch, this branch does not return, so bindData still runs with the
                // loading model.
                dynamicCardsView?.onPositionChanged(position)
            }
            else -> {
                // Stopping the shimmer, and not just hiding it, ends any animation that a recycled
                // holder started while it showed a loading card.
                holder.shimmerContainer?.stopShimmer()
                holder.shimmerContainer?.visibility = View.GONE
                holder.content?.visibility = View.VISIBLE
            }
        }

        // Reached only in loading and content modes.
        holder.bindData(model)
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the item view
     * itself, and returns the holder directly from inside the branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any CardEventType without a branch here falls through to the else branch at the end.
        return when (CardEventType.getInstance(viewType)) {
            CardEventType.PAYMENT_CAROUSEL_CARDS -> {
                val view = layoutInflater.inflate(R.layout.payment_cards, parent, false)
                // The holder receives the same cards list object that this adapter later appends
                // to and clears.
                return PaymentCarouselViewHolder(view, viewType, context, cards)
            }
            CardEventType.ACTION_CAROUSEL -> {
                val view = layoutInflater.inflate(R.layout.major_actions_cards, parent, false)
                return ActionCarouselHolder(view, viewType, context, sourceName)
            }
            CardEventType.BANNER_CAROUSEL -> {
                val view = layoutInflater.inflate(R.layout.advertisement_cards, parent, false)
                // The banner carousel holder also receives cardCallback, the DeeplinkCardActions
                // passed to this adapter.
                return AutoScrollCarouselHolder(
                    view,
                    viewType,
                    context,
                    sourceName,
                    cardCallback
                )
            }
            CardEventType.CAROUSEL_EVENTS -> {
                val view = layoutInflater.inflate(R.layout.upcoming_events_cards, parent, false)
                return CarouselEventsViewHolder(view, viewType, context)
            }
            CardEventType.CONTENT_CAROUSEL -> {
                val view = layoutInflater.inflate(R.layout.content_carousel_cards, parent, false)
                return ContentCarouselViewHolder(view, viewType, context)
            }
            CardEventType.CONTINUE -> {
                val view = layoutInflater.inflate(R.layout.continue_learning_cards, parent, false)
                return ContinueLearningViewHolder(view, viewType, context)
            }
            CardEventType.EMPTY_RESOURCE -> {
                val view = layoutInflater.inflate(R.layout.empty_card, parent, false)
                return EmptyResourceViewHolder(view, viewType, context)
            }
            CardEventType.FEEDBACK_STAR -> {
                val view = layoutInflater.inflate(R.layout.feedback_starrating_cards, parent, false)
                // The holder reaches back into this adapter through the Ref wrapper so it can
                // store its result with `updateFeedbackModel`.
                return FeedbackCardHolder(view, viewType, context, UpdateFeedbackRef(this), cards)
            }
            CardEventType.FEEDBACK_INPUT -> {
                val view = layoutInflater.inflate(R.layout.feedback_input_card, parent, false)
                // dynamicCardsView is passed as its value at creation time. If setDynamicCardsView
                // has not run yet this holder gets null, and a later call does not change what it
                // was given.
                return FeedbackInputViewHolder(view, viewType, context, dynamicCardsView, UpdateFeedbackRef2(this))
            }
            CardEventType.FEEDBACK_OPTIONS -> {
                val view = layoutInflater.inflate(R.layout.feedback_options_cards, parent, false)
                // Each feedback holder gets its own wrapper type built around this adapter,
                // alongside the shared cards list.
                return FeedbackOptionsViewHolder(view, viewType, context, UpdateFeedbackRef3(this), cards)
            }
            CardEventType.FEEDBACK_CONTENT_RATING -> {
                val view =
                    layoutInflater.inflate(R.layout.feedback_content_rating_cards, parent, false)
                return CourseFeedbackViewHolder(
                    view,
                    viewType,
                    context,
                    cards,
                    UpdateCourseFeedbackRef(this)
                )
            }

            CardEventType.FIXED -> {
                val view = layoutInflater.inflate(R.layout.subscription_end_card, parent, false)
                return FixedCardViewHolder(view, viewType, context)
            }

            CardEventType.GAMES_LISTING -> {
                val view = layoutInflater.inflate(R.layout.games_cards, parent, false)
                return GamesCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.INFO_1 -> {
                val view = layoutInflater.inflate(R.layout.info_one_layout, parent, false)
                return InfoCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.INFO_2 -> {
                val view = layoutInflater.inflate(R.layout.info_two_layout, parent, false)
                return InfoTwoCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.EZ_CREDIT -> {
                val view = layoutInflater.inflate(R.layout.layout_ez_cred_card, parent, false)
                return EzCredCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.ONBOARDING_PROGESS -> {
                val view = layoutInflater.inflate(R.layout.progress_cards, parent, false)
                return OnboardingCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.FOCUS_CONTENT -> {
                val view = layoutInflater.inflate(R.layout.focus_content_card, parent, false)
                return FocusContentHolder(view, viewType, context, cards)
            }
            CardEventType.STAGGERED_TEXT -> {
                val view = layoutInflater.inflate(R.layout.staggered_cards, parent, false)
                return StaggeredTextCardHolder(view, viewType, context, cards, sourceName)
            }
            CardEventType.JW_INLINE_LIST -> {
                val view =
                    layoutInflater.inflate(R.layout.content_carousel_inline_jw, parent, false)
                return InlineVideoCardViewHolder(view, viewType, context)
            }
            CardEventType.LISTING_WITHOUT_FILTER_SORT -> {
                val view = layoutInflater.inflate(R.layout.enquiries_cards, parent, false)
                return ListingWithoutFilterViewHolder(view, viewType, context, cards)
            }
            CardEventType.CAROUSEL_CARDS_WITH_TEXT_1 -> {
                val view = layoutInflater.inflate(R.layout.carousel_text_1, parent, false)
                return CarouselCardsWithTextHolder(view, viewType, context)
            }
            CardEventType.CAROUSEL_CARDS_WITH_TEXT_2 -> {
                val view = layoutInflater.inflate(R.layout.carousel_text_2, parent, false)
                // CAROUSEL_CARDS_WITH_TEXT_2 maps to CarouselCardViewHolder, while _1 and _3 use
                // differently named holders. Each pairs with its own carousel_text layout.
                return CarouselCardViewHolder(view, viewType, context)
            }
            CardEventType.CAROUSEL_CARDS_WITH_TEXT_3 -> {
                val view = layoutInflater.inflate(R.layout.carousel_text_3, parent, false)
                return CarouselCardsRecyclerHolder(view, viewType, context)
            }
            CardEventType.LISTING_VIDEOS -> {
                val view = layoutInflater.inflate(R.layout.kyc_video_cards, parent, false)
                return KycVideoViewHolder(view, viewType, context, cards)
            }
            CardEventType.LIVE -> {
                val view = layoutInflater.inflate(R.layout.item_live_classes_container, parent, false)
                // This holder has the same creation-time capture of dynamicCardsView as
                // FeedbackInputViewHolder.
                return LiveClassTabsHolder(view, viewType, context, dynamicCardsView)
            }
            CardEventType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG -> {
                // This layout is also inflated for COURSE_IMAGE_CAROUSEL_NEW, where a different
                // holder class binds it.
                val view = layoutInflater.inflate(R.layout.content_carousel_image_description, parent, false)
                return CarouselFeaturedCardViewHolder(view, viewType, context, sourceName, cardCallback)
            }
            CardEventType.IMAGE_CAROUSEL_TITLE_TAG -> {
                val view = layoutInflater.inflate(R.layout.content_carousel_title_tag, parent, false)
                return CarouselCardViewHolder2(view, viewType, context, sourceName, cardCallback)
            }
            CardEventType.SHARE -> {
                val view = layoutInflater.inflate(R.layout.share_app_cards, parent, false)
                // SHARE and SIMPLE_CTA_HEADING use ShareCardViewHolder3 and ShareCardViewHolder4.
                // SHARE_APP_NEW and SHARE_APP_NEW_V2 further down use ShareCardViewHolder and
                // ShareCardViewHolder2.
                return ShareCardViewHolder3(view, viewType, context, cards)
            }
            CardEventType.SIMPLE_CTA_HEADING -> {
                val view = layoutInflater.inflate(R.layout.kyc_change_card, parent, false)
                return ShareCardViewHolder4(view, viewType, context, cards)
            }
            CardEventType.STATS -> {
                val view = layoutInflater.inflate(R.layout.stat_cards, parent, false)
                return StatsCardHolder(view, viewType, context)
            }
            CardEventType.WEB_VIEW -> {
                val view = layoutInflater.inflate(R.layout.card_web_view, parent, false)
                // The web view holder reports its measured height back through this Ref into
                // `updateWebViewHeight`.
                return WebViewHolder(view, viewType, context, UpdateWebViewHeightRef(this))
            }
            CardEventType.UPCOMING_LIVE_CLASSES -> {
                val view = layoutInflater.inflate(
                    R.layout.item_home_upcoming_live_classes_container,
                    parent,
                    false
                )
                return UpcomingLiveHolder(view, viewType, context)
            }
            CardEventType.STATS_TILES_CARD -> {
                val view = layoutInflater.inflate(R.layout.stats_tiles_cards, parent, false)
                return StatsTilesViewHolder(view, viewType, context, sourceName)
            }
            CardEventType.COURSE_LISTING_FILTER_SORT_1 -> {
                val view = layoutInflater.inflate(R.layout.carousel_featured_cards, parent, false)
                // This is the only holder type that onBindViewHolder's error branch checks when
                // deciding whether to show facultyNotAddedText.
                return CourseListingViewHolder(view, viewType, context, sourceName, cardCallback)
            }
            CardEventType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT -> {
                val view = layoutInflater.inflate(
                    R.layout.dynamic_card_root_announcements,
                    parent,
                    false
                )
                return CardPagerViewHolder(view, viewType, context)
            }
            CardEventType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2 -> {
                val view = layoutInflater.inflate(R.layout.layout_free_contents_header, parent, false)
                return ListCardViewHolder(view, viewType, context, cardCallback)
            }
            CardEventType.CONTENT_LISTING -> {
                val view = layoutInflater.inflate(R.layout.layout_free_contents_footer, parent, false)
                return ViewAllCardViewHolder(view, viewType, context)
            }
            CardEventType.STATS_TILES_HORIZONTAL -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_free_content, parent, false)
                return StatsTilesHolder(view, viewType, context)
            }
            CardEventType.TEXT_LIST -> {
                val view = layoutInflater.inflate(R.layout.text_list, parent, false)
                return TextListViewHolder(view, viewType, context)
            }
            CardEventType.MYSCHEDULE_CARD -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_your_schedule_card, parent, false)
                return YourScheduleViewHolder(view, viewType, context, cardCallback)
            }
            CardEventType.COURSE_IMAGE_CAROUSEL_NEW -> {
                val view = layoutInflater.inflate(R.layout.content_carousel_image_description, parent, false)
                return CarouselCardNewViewHolder(view, viewType, context, sourceName)
            }
            CardEventType.CAROUSEL_CATEGORIES_CARD -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_course_categories, parent, false)
                return NestedCategoryViewHolder(view, viewType, context, sourceName, cardCallback)
            }

            CardEventType.CAROUSEL_PURCHASE_CARD_V2 -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_purchased_courses, parent, false)
                return TabbedCardViewHolder(view, viewType, context, cardCallback)
            }

            CardEventType.COURSE_IMAGE_CAROUSEL_V2 -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_popular_courses, parent, false)
                return BackgroundCardViewHolder(view, viewType, context, cardCallback)
            }

            CardEventType.ACTION_CAROUSEL_V2 -> {
                val view = layoutInflater.inflate(R.layout.major_actions_cards_v2, parent, false)
                return ActionCarouselViewHolder(view, viewType, context, sourceName)
            }
            CardEventType.SHARE_APP_NEW -> {
                val view = layoutInflater.inflate(R.layout.share_app_cards_new, parent, false)
                return ShareCardViewHolder(view, viewType, context, cards)
            }
            CardEventType.STATS_TILES_CARD_V2 -> {
                val view = layoutInflater.inflate(R.layout.stats_tiles_cards_v2, parent, false)
                return StatsTilesWithBgViewHolder(view, viewType, context, sourceName)
            }
            CardEventType.WEBVIEW_V2 -> {
                val view = layoutInflater.inflate(R.layout.card_web_view_v2, parent, false)
                // WEBVIEW_V2 passes heights through a second wrapper, UpdateWebViewHeightRef2,
                // built around this adapter like the WEB_VIEW one.
                return WebViewCardViewHolder(view, viewType, context, UpdateWebViewHeightRef2(this))
            }
            CardEventType.PURCHASE_COURSE_DESIGN_CARD_NEW -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false)
                return ImageTabCardViewHolder(view, viewType, context, cardCallback)
            }
            CardEventType.BUY_NOW_PAYMENT_CARD -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false)
                // BUY_NOW_PAYMENT_CARD inflates the same layout resource as
                // PURCHASE_COURSE_DESIGN_CARD_NEW, but a different holder binds it.
                return TabbedImageCardViewHolder(view, viewType, context, cardCallback)
            }
            CardEventType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_recently_added_course, parent, false)
                return FooterCardViewHolder(view, viewType, context, cardCallback)
            }
            CardEventType.SHARE_APP_NEW_V2 -> {
                val view = layoutInflater.inflate(R.layout.share_app_cards_new_v2, parent, false)
                return ShareCardViewHolder2(view, viewType, context)
            }
            CardEventType.MY_DOWNLOADS -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_my_downloads, parent, false)
                return CtaCardViewHolder(view, viewType, context)
            }

            CardEventType.PURCHASE_COURSE_DESIGN_CARD -> {
                val view = layoutInflater.inflate(R.layout.dynamic_card_root_purchase_course, parent, false)
                return PurchaseCourseViewHolder(view, viewType, context)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.none_card, parent, false)
                // Unmatched types get a placeholder holder whose viewType argument is -1 rather
                // than the incoming value.
                return EmptyCardViewHolder(view, -1, context)
            }
        }
    }

    fun addCards(optionsList: ArrayList<DynamicCardsModel>) {
        // New cards are appended after any existing ones. The change is then reported as a range
        // inserted starting at the previous size.
        val oldSize = cards.size
        cards.addAll(optionsList)
        // For example, with 3 existing cards and 2 new ones, positions 3 and 4 are reported as
        // inserted. An empty list reports a range of size zero. The model objects are added by
        // reference and not copied.
        notifyItemRangeInserted(oldSize, optionsList.size)
    }

    fun clearCards() {
        cards.clear()
        // Every position disappears at once, so the whole-set notification is used instead of a
        // removed range.
        notifyDataSetChanged()
    }

    /**
     * Replaces the card's data with a new DynamicCardData around the rating model, which may be
     * null. It then reports the position to dynamicCardsView through onCardRemoved. The adapter
     * sends no notify call of its own here. position must index into cards, or the lookup throws
     * IndexOutOfBoundsException.
     */
    internal fun updateCourseFeedbackModel(position: Int, model: CourseFeedbackModel?) {
        val cardModel = cards[position]
        cardModel.data = DynamicCardData(model)
        dynamicCardsView?.onCardRemoved(position)
    }

    /**
     * Follows the same replace-then-report steps as updateCourseFeedbackModel, but for a non-null
     * FeedbackModel.
     */
    internal fun updateFeedbackModel(position: Int, model: FeedbackModel) {
        val cardModel = cards[position]
        cardModel.data = DynamicCardData(model)
        dynamicCardsView?.onCardRemoved(position)
    }

    internal fun updateWebViewHeight(position: Int, height: Int) {
        val cardModel = cards[position]
        // The nullable cast yields null when data or its inner data is null, and throws
        // ClassCastException if the inner data is some other non-null type. With a null model the
        // height is dropped and the card's data becomes DynamicCardData(null). Otherwise the Int
        // height is stored as a Float, so 480 becomes 480.0.
        val webDataModel = cardModel.data?.data as WebViewModel?
        webDataModel?.height = height.toFloat()
        cardModel.data = DynamicCardData(webDataModel)
        dynamicCardsView?.onCardRemoved(position)
    }

    /**
     * Makes no notify call, so rows already on screen keep the previous value until they are bound
     * again.
     */
    fun setLoadingState(state: Int) {
        loadingState = state
    }

    /**
     * Holders created before this call keep the value they were given at creation, which may be
     * null.
     */
    fun setDynamicCardsView(dynamicCardsView: DynamicCardsView) {
        this.dynamicCardsView = dynamicCardsView
    }
}
