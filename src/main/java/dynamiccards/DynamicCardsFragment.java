/*
 * Drives one tab's card feed in two stages. loadCards asks the presenter for the tab's card list,
 * and onCardsUpdated resets the list, the set of fetched positions and the empty view. As the
 * adapter reports a card coming into view, onPositionChanged sends that card's own fetch once
 * through fetchCard. The presenter answers either through one of the typed callbacks, which all
 * end in showCard, or through onFetchingFailed, which ends in removeCard. Answers find their card
 * by its position in cards. The DeeplinkCardActions methods open links, save category picks and
 * reload the feed.
 */
package dynamiccards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import app.di.AppComponent;
import app.mvp.PermissionFragment;
import app.mvp.ViewModelFactory;
import app.subject.ChooseSubjectDialog;
import app.util.DeeplinkNavigator;
import app.dynamiccards.CardsAdapter;
import app.dynamiccards.DeeplinkCardActions;
import app.dynamiccards.DynamicCardsPresenter2;
import app.dynamiccards.DynamicCardsView;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel;
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsModel;
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel;
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel;
import co.classplus.app.data.model.dynamiccards.Continue.ContinueLearningModel;
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel;
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel;
import co.classplus.app.data.model.dynamiccards.Fixed.FixedModel;
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentModel;
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel;
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterModel;
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselCardModel;
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel;
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextModel;
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardModel;
import co.classplus.app.data.model.dynamiccards.TextList.TextListModel;
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardData;
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel;
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNew;
import co.classplus.app.data.model.dynamiccards.courseIn.SubCategoryModel;
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel;
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardModel;
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel;
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoModel;
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel;
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModel;
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModelNew;
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel;
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseDataModel;
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel;
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel;
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel;
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesData;
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel;
import co.classplus.app.utils.AppConstants.CardEventType;
import co.classplus.app.utils.AppConstants.YesNoFlag;
import co.rios.aeqhq.R;

/**
 * The home feed of one tab: the tab's query brings the list of cards (DynamicCardsPresenter), each card
 * shows its loading state until its own query, run when the card first comes into view, brings its
 * content; a card whose fetch fails or brings nothing is taken out of view.
 */
public class DynamicCardsFragment extends PermissionFragment implements DynamicCardsView, DeeplinkCardActions {

    /**
     * Argument keys: the query that fetches the tab's card list, and the source handed to the
     * adapter.
     */
    public static final String PARAM_QUERY = "PARAM_QUERY";
    public static final String PARAM_SOURCE = "PARAM_SOURCE";

    @Inject
    DynamicCardsPresenter2<DynamicCardsView> presenter8;
    @Inject
    ViewModelFactory vmFactory;

    /**
     * The list the adapter was built on. Fetches and their answers find their card here by
     * position.
     */
    private final ArrayList<DynamicCardsModel> cards = new ArrayList<>();
    /** The cards whose fetch has been sent, so that a card scrolled over again is not fetched twice. */
    private final Set<Integer> requested = new HashSet<>();
    private CardsAdapter adapter;
    private RecyclerView rvCards;
    private ProgressBar progressCards;
    private TextView tvNoCards;
    /**
     * Last values a card reported through updateTimerState.
     */
    private long timerTotalDuration;
    private boolean isTimerRunning;
    /**
     * Kept so that a new error closes the previous dialog instead of stacking another on it.
     */
    private AlertDialog retryDialog;

    /**
     * Arguments survive the fragment being recreated, which plain fields would not.
     */
    public static DynamicCardsFragment newInstance(String query, String source) {
        DynamicCardsFragment fragment = new DynamicCardsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_QUERY, query);
        args.putString(PARAM_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component, nothing is injected and no presenter is attached.
        AppComponent component = buildActivityComponent();
        if (component != null) {
            component.inject(this);
            // The presenter keeps this fragment as its view until onDestroy detaches it.
            presenter8.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welle_nia, container, false);
    }

    @Override
    public void bindViews(View view) {
        rvCards = view.findViewById(R.id.rv_cards);
        progressCards = view.findViewById(R.id.progress_cards);
        tvNoCards = view.findViewById(R.id.tv_no_cards);
        String source = getArguments() == null ? null : getArguments().getString(PARAM_SOURCE);
        // The fragment receives both the card actions and the DynamicCardsView callbacks; the
        // adapter works on the same cards list.
        adapter = new CardsAdapter(requireContext(), cards, source, this);
        adapter.setDynamicCardsView(this);
        rvCards.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCards.setAdapter(adapter);
        // Called last, so the adapter and views exist before the presenter can answer.
        loadCards();
    }

    /** Fetches the tab's card list again from the start. */
    private void loadCards() {
        String query = getArguments() == null ? null : getArguments().getString(PARAM_QUERY);
        // With no presenter or no query nothing can be fetched, so the empty view shows and no
        // progress is left spinning.
        if (presenter8 == null || query == null || query.isEmpty()) {
            showEmptyState();
            return;
        }
        showShimmer();
        // The list arrives later, in onCardsUpdated.
        presenter8.onTabSelected(query);
    }

    @Override
    public void onDestroy() {
        if (presenter8 != null) presenter8.onDetach();
        super.onDestroy();
    }

    @Override
    public void hideShimmer() {
        // These views are null until bindViews runs, and a call before then changes nothing.
        if (progressCards != null) progressCards.setVisibility(View.GONE);
    }

    @Override
    public void showShimmer() {
        if (progressCards != null) progressCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCardsUpdated(ArrayList<DynamicCardsModel> items, Integer position) {
        hideShimmer();
        // Positions now refer to the new list, so every one must be fetchable again. Example: if
        // card 2 of the old list was fetched, card 2 of the new list would otherwise never be.
        requested.clear();
        // The old cards go whatever the answer holds, so an empty answer leaves no old cards
        // behind.
        adapter.clearCards();
        if (items == null || items.isEmpty()) {
            showEmptyState();
            return;
        }
        hideEmptyState();
        adapter.addCards(items);
    }

    /** A card comes into view still loading: its own query is sent once. */
    @Override
    public void onPositionChanged(int index) {
        // Out-of-range positions are ignored. Set.add returns false for a position already sent,
        // so scrolling back over a card sends nothing.
        if (index < 0 || index >= cards.size() || !requested.add(index)) return;
        fetchCard(cards.get(index), index);
    }

    /** Sends the card's query through the presenter's fetch for its kind. */
    private void fetchCard(DynamicCardsModel card, int index) {
        String query = card.getQuery();
        String cacheKey = card.getCacheKey();
        CardEventType type = card.getType();
        // A card with no type cannot be fetched and is flagged at once.
        if (type == null) {
            removeCard(index);
            return;
        }
        // Each listed type has its own presenter call, all taking the same three arguments. The
        // index comes back with the answer so it can find its card. A type with no case sends its
        // enum name to fetchCommonCard instead.
        switch (type) {
            case TEXT_LIST: presenter8.onTimerClick(query, index, cacheKey); break;
            case STAGGERED_TEXT: presenter8.onGameClick(query, index, cacheKey); break;
            case INFO_1:
            case INFO_2: presenter8.onShareClick(query, index, cacheKey); break;
            case FEEDBACK_CONTENT_RATING: presenter8.trackCardClick(query, index, cacheKey); break;
            case FEEDBACK_STAR:
            case FEEDBACK_INPUT:
            case FEEDBACK_OPTIONS: presenter8.onListingClick(query, index, cacheKey); break;
            case COURSE_LISTING_FILTER_SORT_1: presenter8.onEzCredClick(query, index, cacheKey); break;
            case CONTINUE: presenter8.onCourseFeedbackClick(query, index, cacheKey); break;
            case FIXED: presenter8.onLinkCardClick(query, index, cacheKey); break;
            case SHARE: presenter8.onCarouselItemClick(query, index, cacheKey); break;
            case FOCUS_CONTENT: presenter8.onBannerClick(query, index, cacheKey); break;
            case COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG:
            case IMAGE_CAROUSEL_TITLE_TAG: presenter8.onMyScheduleClick(query, index, cacheKey); break;
            case LISTING_WITHOUT_FILTER_SORT: presenter8.onStaggeredClick(query, index, cacheKey); break;
            case CAROUSEL_CARDS_WITH_TEXT_1:
            case CAROUSEL_CARDS_WITH_TEXT_2:
            case CAROUSEL_CARDS_WITH_TEXT_3: presenter8.onContentClick(query, index, cacheKey); break;
            case PAYMENT_CAROUSEL_CARDS: presenter8.trackCardView(query, index, cacheKey); break;
            case EMPTY_RESOURCE: presenter8.onTextListClick(query, index, cacheKey); break;
            case STATS: presenter8.onSharedClick(query, index, cacheKey); break;
            case ACTION_CAROUSEL:
            case ACTION_CAROUSEL_V2: presenter8.onStatsClick(query, index, cacheKey); break;
            case CAROUSEL_EVENTS: presenter8.onInlineVideoClick(query, index, cacheKey); break;
            case BANNER_CAROUSEL:
            case CONTENT_CAROUSEL: presenter8.onPurchaseClick(query, index, cacheKey); break;
            case WEB_VIEW:
            case WEBVIEW_V2: presenter8.onKycClick(query, index, cacheKey); break;
            case EZ_CREDIT: presenter8.onFeaturedClick(query, index, cacheKey); break;
            case ONBOARDING_PROGESS: presenter8.onOnboardingClick(query, index, cacheKey); break;
            case SHARE_APP_NEW:
            case SHARE_APP_NEW_V2: presenter8.onVideoCardClick(query, index, cacheKey); break;
            case GAMES_LISTING: presenter8.onWebViewClick(query, index, cacheKey); break;
            case SIMPLE_CTA_HEADING: presenter8.onShareCardClicked(query, index, cacheKey); break;
            case LISTING_VIDEOS: presenter8.onStatsTileClick(query, index, cacheKey); break;
            case COURSE_IMAGE_CAROUSEL_NEW: presenter8.onInfoClick(query, index, cacheKey); break;
            case STATS_TILES_CARD:
            case STATS_TILES_CARD_V2:
            case STATS_TILES_HORIZONTAL: presenter8.onCarouselClick(query, index, cacheKey); break;
            case LIVE: presenter8.onFeedbackClick(query, index, cacheKey); break;
            case UPCOMING_LIVE_CLASSES: presenter8.onCourseCardClick(query, index, cacheKey); break;
            case JW_INLINE_LIST: presenter8.onPaymentClick(query, index, cacheKey); break;
            case PURCHASE_COURSE_DESIGN_CARD: presenter8.onLiveClassClick(query, index, cacheKey); break;
            case MYSCHEDULE_CARD: presenter8.fetchMyScheduleCard(query, index, cacheKey); break;
            default: presenter8.fetchCommonCard(type.name(), query, index, cacheKey); break;
        }
    }

    /** Puts a card's fetched content in its place and shows it. */
    private void showCard(Object content, int index) {
        // An answer whose position falls outside the current list, as after a reload to fewer
        // cards, is dropped.
        if (index < 0 || index >= cards.size()) return;
        DynamicCardsModel card = cards.get(index);
        // Every typed answer is wrapped the same way, and the adapter reads it from the card.
        card.setData(new DynamicCardData(content));
        card.setLoading(false);
        // Both flags are cleared, so a card that failed earlier shows content when a later answer
        // arrives.
        card.setHasError(false);
        adapter.notifyItemChanged(index);
    }

    /**
     * The card stays in the list, so that the places the other cards' fetches answer to keep
     * pointing at their cards; the adapter shows nothing for a card in error.
     */
    @Override
    public void removeCard(int position) {
        if (position < 0 || position >= cards.size()) return;
        // The flag is set before the list is told, so the bind that follows sees it.
        cards.get(position).setHasError(true);
        // A card with nothing to fetch is taken out as it binds, when the list cannot be told yet.
        if (rvCards != null && rvCards.isComputingLayout()) rvCards.post(() -> adapter.notifyItemChanged(position));
        else adapter.notifyItemChanged(position);
    }

    /**
     * A card's stored answer changed: the card is bound again. A change made while the list binds
     * (a holder restoring its rating) needs no second bind: that bind already shows the stored data.
     * A web card's page reports its height on the web view's own thread: the list is told on the main one.
     */
    @Override
    public void onCardRemoved(int index) {
        // View.post runs the call again on the main thread, where the checks below then apply.
        if (rvCards != null && Looper.myLooper() != Looper.getMainLooper()) { rvCards.post(() -> onCardRemoved(index)); return; }
        if (rvCards != null && rvCards.isComputingLayout()) return;
        if (index >= 0 && index < cards.size()) adapter.notifyItemChanged(index);
    }

    @Override
    public void onFetchingFailed(int index, Integer errorCode) {
        // Any failed fetch flags the card, whatever the error code.
        removeCard(index);
    }

    @Override
    public void showError() {
        // Only the progress is hidden; the list stays as it was.
        hideShimmer();
    }

    /** A fetch failed: the error is shown with a retry, which the presenter repeats by the tag. */
    @Override
    public void showError(String message, Bundle bundle, String tag) {
        // Without a presenter, a tag or a context there is nothing to retry or no window for a
        // dialog, so the message goes to the plain form of showError.
        if (presenter8 == null || tag == null || getContext() == null) {
            showError(message);
            return;
        }
        if (retryDialog != null) retryDialog.dismiss();
        // A null message falls back to the generic error text. Retry hands the bundle back to the
        // presenter along with the tag.
        retryDialog = new AlertDialog.Builder(requireContext())
                .setMessage(message != null ? message : getString(R.string.error_occurred_please_try_again))
                .setPositiveButton(R.string.retry, (dialog, which) -> presenter8.showDialog(bundle, tag))
                .show();
    }

    @Override
    public void showEmptyState4() {
        hideProgress();
    }

    /** The picked categories were saved: the feed is fetched again for them. */
    @Override
    public void hideLoading4() {
        loadCards();
    }

    @Override
    public void hideEmptyState() {
        if (tvNoCards != null) tvNoCards.setVisibility(View.GONE);
        if (rvCards != null) rvCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // The shimmer is hidden first, so progress does not stay beside the empty text.
        hideShimmer();
        if (tvNoCards != null) tvNoCards.setVisibility(View.VISIBLE);
        if (rvCards != null) rvCards.setVisibility(View.GONE);
    }

    /**
     * Every typed answer ends here the same way: the model becomes the data of the card at index,
     * and the item position is not used.
     */
    @Override public void onFeedbackCardClicked(FeedbackModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onLiveClassesClicked(LiveClassesModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onLiveClassesNewClicked(LiveClassesModelNew model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onCarouselWithTextClicked(CarouselCardsWithTextModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onContentCarouselClicked(ContentCarouselModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onActionCarouselClicked(ActionCarouselModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onPaymentCardClicked(PaymentCarouselCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onFeaturedCardClicked(CarouselFeaturedCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onCarouselNewClicked(CarouselCardNew model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onWebViewCardClicked(WebViewModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onOnboardingClicked(OnboardingModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onMyScheduleCardClicked(DynamicMyScheduleCardDataModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onCardResponseClicked(CardResponseModel model, int index, Integer itemPosition) { showCard(model, index); }
    /**
     * Named differently from the others, but positionCard is the card's index.
     */
    @Override public void onLinkCardTapped(DynamicCardCommonDataModel item, int positionCard, Integer dataPosition) { showCard(item, positionCard); }
    @Override public void onCarouselEventsClicked(CarouselEventsModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onFixedCardClicked(FixedModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onStaggeredTextClicked(StaggeredTextModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onContinueLearningClicked(ContinueLearningModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onFocusContentClicked(FocusContentModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onTextListClicked(TextListModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onCourseFeedbackClicked(CourseFeedbackModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onListingCardClicked(ListingWithoutFilterModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onGamesClicked(GamesModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onPurchaseCourseClicked(PurchaseCourseDataModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onShareCardTapped(ShareCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onInfoCardClicked(InfoTwoModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onStatsCardClicked(StatsCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onEzCredCardClicked(EzCredCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onKycVideoClicked(KycVideoModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onStatsTilesClicked(StatsTilesData model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onShareCardOpened(ShareCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onCourseListingClicked(CourseListingCardModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onInlineVideoCardClicked(InlineVideoModel model, int index, Integer itemPosition) { showCard(model, index); }
    @Override public void onShareCardClicked(ShareCardModel model, int index, Integer itemPosition) { showCard(model, index); }

    // DeeplinkCardActions: what the cards ask of the screen that holds them.

    @Override
    public void hideProgress7() {
        hideProgress();
    }

    @Override
    public DelegatingApiService getDataStore() {
        // Null when nothing was injected.
        return presenter8 == null ? null : presenter8.getDataManager();
    }

    /** The schedule card shows the picked day itself; nothing else on the screen follows it. */
    @Override
    public void onScheduleCardUpdated(int position, YourScheduleCardsDataModel updatedCard) {
    }

    /** The cards report their own clicks to analytics; the screen has nothing to add. */
    @Override
    public void onLinkClicked(String linkTitle, String url) {
    }

    @Override
    public void openDeeplink(DeeplinkModel deeplink) {
        // A null link is ignored.
        if (deeplink != null) DeeplinkNavigator.handleDeeplink(requireContext(), deeplink);
    }

    @Override
    public void updateTimerState(long timerTotalDuration, boolean isTimerRunning) {
        this.timerTotalDuration = timerTotalDuration;
        this.isTimerRunning = isTimerRunning;
    }

    @Override
    public void onBackPressed() {
        // Passes the card's back request to the activity's own back handling.
        requireActivity().onBackPressed();
    }

    /**
     * A category chip was tapped (the flag: it was selected). A link whose paramThree carries a
     * category update saves the chip's new state, and the feed reloads; any other link opens.
     */
    @Override
    public void openDeeplinkWithFlag(DeeplinkModel model, boolean finish) {
        // Only a value that begins with a brace, leading spaces aside, is read as a category;
        // anything else opens as a link.
        String update = model == null ? null : model.getParamThree();
        if (presenter8 != null && update != null && update.trim().startsWith("{")) {
            // The chip's state is flipped: a chip that was selected sends NO, and one that was not
            // sends YES.
            presenter8.onSubCategoryClick(model, new com.google.gson.Gson().fromJson(update, SubCategoryModel.class),
                    (finish ? YesNoFlag.NO : YesNoFlag.YES).getValue());
            // In this case the link itself does not open, and the activity stays.
            return;
        }
        openDeeplink(model);
        // Outside the category case, the flag also closes the activity after the link opens.
        if (finish) requireActivity().finish();
    }

    /**
     * The extra values go into the link's parameter list before it opens. A category card's action
     * whose paramThree carries the category flags opens the subject picker on its link instead
     * (paramOne lists the categories, paramTwo saves the picks); the feed reloads once they are saved.
     */
    @Override
    public void openDeeplinkWithParams(DeeplinkModel deeplinkModel, HashMap<String, Object> paramsMap) {
        String flags = deeplinkModel.getParamThree();
        // The same brace test as openDeeplinkWithFlag picks out category links; without vmFactory
        // they open as plain links.
        if (vmFactory != null && flags != null && flags.trim().startsWith("{")) {
            // Shown in the child fragment manager, so the picker is tied to this fragment's
            // lifecycle.
            new ChooseSubjectDialog(deeplinkModel, vmFactory, this::loadCards).show(getChildFragmentManager(), "ChooseSubjectDialog");
            return;
        }
        // The link's own parameters are kept and extended, and a link without any gets a new
        // object.
        com.google.gson.JsonObject params = deeplinkModel.getParamList() == null
                ? new com.google.gson.JsonObject() : deeplinkModel.getParamList();
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // Each value is stored in its string form, replacing any key of the same name:
            // courseId 12 is stored as the string 12. A null value is stored as JSON null.
            params.addProperty(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        deeplinkModel.setParamList(params);
        openDeeplink(deeplinkModel);
    }

    /** Opens the first link; the screen it opens follows on to the second (the checkout after a course). */
    @Override
    public void openDeeplinkPair(DeeplinkModel first, DeeplinkModel second) {
        Intent intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), first);
        // If the first link leads to no screen, only the second opens.
        if (intent == null) {
            openDeeplink(second);
            return;
        }
        // The second link rides on the first screen's intent under PARAM_DEEPLINK_MODEL; a null
        // second just opens the first.
        if (second != null) intent.putExtra("PARAM_DEEPLINK_MODEL", second);
        startActivity(intent);
    }
}
