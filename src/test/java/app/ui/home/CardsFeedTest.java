/*
 * Checks each kind of home-feed card as the student home screen shows it, with the home tabs GET
 * and every GraphQL query answered ahead of time on the rig's server. showCard serves a feed with
 * a single card, opens StudentHomeActivity through the rig's open, and waits until the card's
 * texts appear in the DynamicCardsFragment's rv_cards list. showAndOpen does the same for several
 * cards in one feed and checks each card's tap. tap, find and texts search the view tree by
 * visible text. opened takes the next started activity's deeplink extra; because that pops the
 * intent, each tap that starts a screen is followed by its own opened call.
 */
package app.ui.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import dynamiccards.DynamicCardsFragment;

/**
 * The cards of the home feed, each served by the stand-in server to the student home screen as
 * login opens it: what each card shows and what its taps do.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsFeedTest extends StudentHomeRig {

    /**
     * Set by each showCard, showAndOpen or open call. opened and the resource lookups read it, so
     * they only work after a screen has been opened.
     */
    private StudentHomeActivity activity;

    @Test
    public void infoCardShowsHeadingAndItsEmblemOpensTheDeeplink() throws Exception {
        // The heading, the subheading and the emblem's text must all show. The emblem carries the
        // deeplink whose screen is FEES.
        showCard("INFO_1", "{\"heading\":\"Fees due\",\"subHeading\":\"Pay by Friday\","
                + "\"emblem\":{\"text\":\"Pay now\",\"deeplink\":{\"screen\":\"FEES\"}}}", "Fees due", "Pay by Friday", "Pay now");
        tap("Pay now");
        // opened returns the deeplink as a JSON string, so the screen name is matched as a
        // substring.
        assertTrue(opened().contains("FEES"));
    }

    @Test
    public void shareCardShowsItsInviteAndOpensItsDeeplink() throws Exception {
        // A share card takes its button from emblem1 rather than emblem.
        showCard("SHARE", "{\"heading\":\"Invite friends\",\"subHeading\":\"Share the app\","
                + "\"emblem1\":{\"text\":\"WhatsApp\",\"deeplink\":{\"screen\":\"SHARE_APP\"}}}", "Invite friends", "Share the app", "WhatsApp");
        tap("WhatsApp");
        assertTrue(opened().contains("SHARE_APP"));
    }

    /** A share-the-app button with a word but no background colour of its own keeps the button's colour. */
    @Test
    public void shareAppCardWithoutAButtonColourShowsItsButton() throws Exception {
        // emblem1 has no bgColor here. The same card type in infoShareAndLinkCardsOpenTheirLinks
        // gives one, so both cases are covered.
        showCard("SHARE_APP_NEW", "{\"heading\":\"Share us\",\"emblem1\":{\"text\":\"Share\",\"deeplink\":{\"screen\":\"SHARE_APP\"}}}",
                "Share us", "Share");
        tap("Share");
        assertTrue(opened().contains("SHARE_APP"));
    }

    @Test
    public void onboardingCardShowsItsProgressAndOpensItsNextStep() throws Exception {
        // The type and the keys are spelled as the card's model reads them. The progress value 66
        // must reach pb_onboard_progress.
        View card = showCard("ONBOARDING_PROGESS", "{\"heading\":\"Finish your profile\",\"emblem\":{\"text\":\"2 of 3\"},\"progess\":66,"
                + "\"viewAll\":{\"text\":\"Continue\",\"deeplink\":{\"screen\":\"PROFILE\"}}}", "Finish your profile", "2 of 3", "Continue");
        // a bar 66% along (mended: its layout drew a spinner, which shows no progress)
        org.junit.Assert.assertEquals(66, ((android.widget.ProgressBar) card.findViewById(co.rios.aeqhq.R.id.pb_onboard_progress)).getProgress());
        // The viewAll entry carries this card's deeplink, to PROFILE.
        tap("Continue");
        assertTrue(opened().contains("PROFILE"));
    }

    @Test
    public void fixedCardShowsItsNoticeAndOpensRenewal() throws Exception {
        // Only a heading and an emblem. The emblem's deeplink leads to RENEW.
        showCard("FIXED", "{\"heading\":\"Subscription ends soon\",\"emblem\":{\"text\":\"Renew\",\"deeplink\":{\"screen\":\"RENEW\"}}}",
                "Subscription ends soon", "Renew");
        tap("Renew");
        assertTrue(opened().contains("RENEW"));
    }

    @Test
    public void emptyCardShowsItsCallToActionAndOpensIt() throws Exception {
        // The empty-resource card takes its action from cta, not from an emblem.
        showCard("EMPTY_RESOURCE", "{\"heading\":\"No notes yet\",\"cta\":{\"text\":\"Add notes\",\"deeplink\":{\"screen\":\"ADD_NOTES\"}}}",
                "No notes yet", "Add notes");
        tap("Add notes");
        assertTrue(opened().contains("ADD_NOTES"));
    }

    @Test
    public void ctaCardShowsHeadingAndItsActionOpensTheDeeplink() throws Exception {
        // The button comes from emblem1, and tapping its text must start the KYC deeplink.
        showCard("SIMPLE_CTA_HEADING", "{\"heading\":\"Complete KYC\",\"emblem1\":{\"text\":\"Change\",\"deeplink\":{\"screen\":\"KYC\"}}}",
                "Complete KYC", "Change");
        tap("Change");
        assertTrue(opened().contains("KYC"));
    }

    /** Mended: the option rows' layout lacked the text view they look up, so the card could not be shown. */
    @Test
    public void optionsFeedbackSendsThePickedOptionWithItsDeeplink() throws Exception {
        // maxSelection 1 with two options, ids 3 and 4. The card-level deeplink is sent on submit.
        showCard("FEEDBACK_OPTIONS", "{\"heading\":\"What could be better?\",\"maxSelection\":1,\"deeplink\":{\"screen\":\"FEEDBACK_THANKS\"},"
                + "\"options\":[{\"id\":3,\"text\":\"Pace\"},{\"id\":4,\"text\":\"Notes\"}]}", "What could be better?", "Pace", "Notes");
        // Picking "Notes" selects option id 4.
        tap("Notes");
        // The submit button's text is waited for, since it shows only after an option has been
        // picked.
        HomeworkServerEnv.await(() -> texts(feed().getView()).contains(activity.getString(co.rios.aeqhq.R.string.submit)));
        // Once the one allowed pick is made, the other option's row is disabled. That row is the
        // parent of the text "Pace".
        assertTrue("one pick at most", !((View) find(feed().getView(), "Pace").getParent()).isEnabled());
        tap(activity.getString(co.rios.aeqhq.R.string.submit));
        String deeplink = opened();
        // The picked option's id, not its text, travels as "value": "4".
        assertTrue(deeplink, deeplink.contains("FEEDBACK_THANKS") && deeplink.contains("\"value\":\"4\""));
    }

    /** Mended: the card's layout lacked its heading, answer box and submit button. */
    @Test
    public void textFeedbackSendsTheTypedAnswerWithItsDeeplink() throws Exception {
        // A free-text card. Its input box is filled directly instead of through key events.
        View card = showCard("FEEDBACK_INPUT", "{\"heading\":\"Tell us more\",\"deeplink\":{\"screen\":\"FEEDBACK_THANKS\"}}", "Tell us more");
        ((android.widget.EditText) card.findViewById(co.rios.aeqhq.R.id.edit_feedback_input)).setText("More examples");
        tap(activity.getString(co.rios.aeqhq.R.string.submit));
        String deeplink = opened();
        // The typed text travels as the value next to the card's own deeplink.
        assertTrue(deeplink, deeplink.contains("FEEDBACK_THANKS") && deeplink.contains("\"value\":\"More examples\""));
        // After submitting, the input is disabled. The holder is looked up again because the row
        // may have been bound anew.
        HomeworkServerEnv.await(() -> !cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.edit_feedback_input).isEnabled());
    }

    /** Mended: the card's layout lacked the web view its holder looks up, so the card could not be made. */
    @Test
    public void webCardLoadsItsPage() throws Exception {
        // The title is the only text waited for. The page's address must end up in the card's
        // webView.
        View card = showCard("WEB_VIEW", "{\"title\":\"Puzzle\",\"url\":\"https://quiz.example.org/puzzle\",\"height\":200}", "Puzzle");
        // Robolectric's WebView loads nothing, so the shadow's last loaded URL shows what the card
        // asked it to load.
        assertTrue("https://quiz.example.org/puzzle".equals(org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) card.findViewById(co.rios.aeqhq.R.id.webView)).getLastLoadedUrl()));
    }

    /** Mended: the tile's layout lacked the views its holder looks up, so the card could not be shown. */
    @Test
    public void horizontalStatsTilesShowTheirFigures() throws Exception {
        // A single tile with a figure and a label. The test passes once all three texts are shown.
        showCard("STATS_TILES_HORIZONTAL", "{\"heading\":\"This month\",\"statsTilesItem\":[{\"heading\":\"8\",\"subHeading\":\"Tests taken\"}]}",
                "This month", "8", "Tests taken");
    }

    /** Mended: the course image was laid out as a plain view, which the card casts to its rounded image (the card failed). */
    @Test
    public void buyNowCardShowsThePricesAndBuyNowOpensTheCourseThenItsCheckout() throws Exception {
        // A purchase card with prices and offers. emblem4, the original price, is struck through;
        // cta leads to course details and cta2 to the checkout.
        showCard("BUY_NOW_PAYMENT_CARD", "{\"heading\":\"Finish your purchase\",\"cards\":[{\"heading\":\"Physics\","
                + "\"emblem1\":{\"text\":\"Extra 10% off\"},\"emblem5\":{\"text\":\"50% off\"},\"emblem6\":{\"text\":\"SAVE10 applied\"},"
                + "\"emblem3\":{\"text\":\"Rs 499\"},\"emblem4\":{\"text\":\"Rs 999\",\"isTextStrike\":1},"
                + "\"cta\":{\"deeplink\":{\"screen\":\"COURSE_DETAILS\",\"paramOne\":\"42\"}},"
                + "\"cta2\":{\"text\":\"Buy now\",\"deeplink\":{\"screen\":\"PAYMENT_CHECKOUT\"}}}]}",
                "Finish your purchase", "Physics", "Rs 499", "Rs 999", "Buy now", "Extra 10% off", "50% off", "SAVE10 applied");
        // "Buy now" is cta2's text. Tapping it must start the screens checked below.
        tap("Buy now");
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The started intent opens the course details from cta, with paramOne 42.
        assertTrue(next.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK).contains("COURSE_DETAILS"));
        // The same intent must also carry a PARAM_DEEPLINK_MODEL extra, which the assertion
        // message ties to the checkout.
        assertTrue("the checkout follows", next.hasExtra("PARAM_DEEPLINK_MODEL"));
    }

    /** Mended: the stat rows' layout had plain views where the card sets texts and icons (the card failed). */
    @Test
    public void statsCardShowsItsFigures() throws Exception {
        // Stats rows take heading and subHeading under the card's title.
        showCard("STATS", "{\"title\":\"Attendance\",\"cards\":[{\"heading\":\"92%\",\"subHeading\":\"Present\"}]}", "Attendance", "92%", "Present");
    }

    /** Mended: the card got the featured-carousel holder, which cast its data to another model (the card failed). */
    @Test
    public void newCoursesCarouselShowsItsCourses() throws Exception {
        // This carousel reads its courses from content, not from cards.
        showCard("COURSE_IMAGE_CAROUSEL_NEW", "{\"title\":\"New courses\",\"content\":[{\"heading\":\"Chemistry\"}]}", "New courses", "Chemistry");
    }

    @Test
    public void textCarouselShowsItsCards() throws Exception {
        // Title and heading both show, above each card's heading and subheading.
        showCard("CAROUSEL_CARDS_WITH_TEXT_1", "{\"title\":\"Highlights\",\"heading\":\"This week\",\"cards\":["
                + "{\"heading\":\"Science fair\",\"subHeading\":\"Friday in the hall\"}]}",
                "Highlights", "This week", "Science fair", "Friday in the hall");
    }

    @Test
    public void invitationAcceptedSendsItsAnswerAndShowsAccepted() throws Exception {
        // One invitation whose cta deeplink targets RSVP. The accept and reject buttons sit in its
        // row.
        showCard("CAROUSEL_CARDS_WITH_TEXT_3", "{\"title\":\"Invitations\",\"cards\":[{\"heading\":\"Join batch A\","
                + "\"subHeading\":\"From Ravi\",\"cta\":{\"deeplink\":{\"screen\":\"RSVP\"}}}]}", "Invitations", "Join batch A", "From Ravi");
        // The card hosts its own inner recyclerView. Row 0 of it is the invitation.
        View row = ((RecyclerView) cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView;
        // Rejecting starts the RSVP deeplink with "input": false.
        row.findViewById(co.rios.aeqhq.R.id.iv_reject).performClick();
        String deeplink = opened();
        assertTrue(deeplink, deeplink.contains("RSVP") && deeplink.contains("\"input\":false"));
        // The answered row shows the rejected string and hides the accept/reject row as a whole.
        assertTrue(texts(row).contains(activity.getString(co.rios.aeqhq.R.string.rejected)));
        assertTrue(row.findViewById(co.rios.aeqhq.R.id.ll_accept_reject).getVisibility() == View.GONE);
        // isShown is false when the view or any of its parents is hidden, so a reject button
        // inside the gone row passes too.
        assertTrue("the answered invitation still shows its reject button", !row.findViewById(co.rios.aeqhq.R.id.iv_reject).isShown());
    }

    @Test
    public void announcementCarouselShowsItsAnnouncements() throws Exception {
        // An announcement shows its description, its batch (emblem1) and its author (emblem3).
        showCard("CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT", "{\"heading\":\"Announcements\",\"cards\":[{\"description\":\"School closed on Monday\","
                + "\"emblem1\":{\"text\":\"Batch A\"},\"emblem3\":{\"text\":\"Mrs Rao\"}}]}",
                "Announcements", "School closed on Monday", "Batch A", "Mrs Rao");
    }

    @Test
    public void eventsCarouselShowsEachEventsStatus() throws Exception {
        // The card's startDate and endDate strings are written with this pattern in the default
        // locale.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault());
        long now = System.currentTimeMillis();
        // 86_400_000 ms is one day. The past event runs from 10 to 9 days ago, and the future one
        // from 10 to 11 days ahead.
        String past = day.format(new java.util.Date(now - 10 * 86_400_000L)), pastEnd = day.format(new java.util.Date(now - 9 * 86_400_000L));
        String future = day.format(new java.util.Date(now + 10 * 86_400_000L)), futureEnd = day.format(new java.util.Date(now + 11 * 86_400_000L));
        String today = day.format(new java.util.Date(now));
        // The framework's "today" reads Robolectric's clock: set it to the wall clock.
        android.os.SystemClock.setCurrentTimeMillis(now);
        // Four events. Quiz spans all of today and must read "Ongoing"; Fair ended and reads
        // "Completed"; Camp lies ahead and reads "On <date>"; Talk is of TEXT type and shows its
        // statusText.
        showCard("CAROUSEL_EVENTS", "{\"title\":\"Events\",\"cards\":["
                + "{\"heading\":\"Quiz\",\"footer\":{\"heading\":\"Hall 2\",\"deeplink\":{\"screen\":\"EVENT_VENUE\"}},\"threeDotMenu\":[],\"statusType\":\"TIMESERIES\",\"startDate\":\"" + today + "\",\"startTime\":\"12:00 AM\",\"endDate\":\"" + today + "\",\"endTime\":\"11:59 PM\"},"
                + "{\"heading\":\"Fair\",\"threeDotMenu\":[],\"statusType\":\"TIMESERIES\",\"startDate\":\"" + past + "\",\"startTime\":\"10:00 AM\",\"endDate\":\"" + pastEnd + "\",\"endTime\":\"10:00 AM\"},"
                + "{\"heading\":\"Camp\",\"threeDotMenu\":[],\"statusType\":\"TIMESERIES\",\"startDate\":\"" + future + "\",\"startTime\":\"10:00 AM\",\"endDate\":\"" + futureEnd + "\",\"endTime\":\"10:00 AM\"},"
                + "{\"heading\":\"Talk\",\"threeDotMenu\":[],\"statusType\":\"TEXT\",\"statusText\":\"Seats left\"}]}",
                "Events", "Quiz", "Ongoing");
        RecyclerView events = cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        // The inner carousel only lays out the rows it has room for. Each position is scrolled
        // into view and awaited before its texts are collected.
        for (int i = 0; i < 4; i++) {
            events.scrollToPosition(i);
            // A final copy of i for the lambda, which cannot capture the loop variable.
            int at = i;
            HomeworkServerEnv.await(() -> events.findViewHolderForAdapterPosition(at) != null);
            shown.addAll(texts(events.findViewHolderForAdapterPosition(i).itemView));
        }
        // The failure message lists all the texts collected from the four rows.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Completed", "On " + future, "Seats left")));
        // Scrolls back so that row 0 is bound again before its venue is tapped.
        events.scrollToPosition(0);
        HomeworkServerEnv.await(() -> events.findViewHolderForAdapterPosition(0) != null);
        tap(events.findViewHolderForAdapterPosition(0).itemView, "Hall 2"); // mended: the venue row was laid out empty, its text outside
        assertTrue(opened().contains("EVENT_VENUE"));
    }

    /** Mended: a card without a menu crashed the feed, and an event with only a start showed completed before it began. */
    @Test
    public void anEventWithOnlyAStartAndNoMenuShowsItsDateUntilItBegins() throws Exception {
        // Ten days ahead, in the same pattern as the card's dates.
        String future = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault())
                .format(new java.util.Date(System.currentTimeMillis() + 10 * 86_400_000L));
        // A start with neither end nor threeDotMenu must still show "On <date>".
        showCard("CAROUSEL_EVENTS", "{\"title\":\"Events\",\"cards\":[{\"heading\":\"Camp\",\"statusType\":\"TIMESERIES\","
                + "\"startDate\":\"" + future + "\",\"startTime\":\"10:00 AM\"}]}", "Events", "Camp", "On " + future);
    }

    @Test
    public void scheduleCardShowsEachDaysClassesBeforeOrAfterTheirTime() throws Exception {
        // timeStamp1 values are epoch milliseconds. 3_600_000 is one hour and 86_400_000 one day.
        long now = System.currentTimeMillis();
        // Today holds Algebra, an hour ahead, which shows its before-text and "Join", and
        // Geometry, an hour past, which shows "Geometry over". Tomorrow holds only Optics.
        showCard("MYSCHEDULE_CARD", "{\"title\":\"Your schedule\",\"cards\":[{\"emblem\":{\"text\":\"Today\"},\"items\":["
                + "{\"timeStamp1\":\"" + (now + 3_600_000) + "\",\"beforeTimeStamp1\":{\"heading\":\"Algebra\",\"cta\":{\"text\":\"Join\"}},\"afterTimeStamp1\":{\"heading\":\"Algebra over\"}},"
                + "{\"timeStamp1\":\"" + (now - 3_600_000) + "\",\"beforeTimeStamp1\":{\"heading\":\"Geometry\"},\"afterTimeStamp1\":{\"heading\":\"Geometry over\"}}]},"
                + "{\"emblem\":{\"text\":\"Tomorrow\"},\"items\":[{\"timeStamp1\":\"" + (now + 86_400_000) + "\",\"beforeTimeStamp1\":{\"heading\":\"Optics\"}}]}]}",
                "Your schedule", "Today", "Tomorrow", "Algebra", "Join", "Geometry over");
        // Each item shows only one of its before and after texts.
        assertTrue(!texts(feed().getView()).contains("Algebra over") && !texts(feed().getView()).contains("Geometry"));
        // Picking the "Tomorrow" tab swaps the listed classes to that day.
        tap("Tomorrow");
        HomeworkServerEnv.await(() -> texts(feed().getView()).contains("Optics") && !texts(feed().getView()).contains("Algebra"));
        tap("Today"); // mended: the tabs kept the first day highlighted, so it could not be picked again
        // Back on "Today", Algebra returns and Optics is gone.
        HomeworkServerEnv.await(() -> texts(feed().getView()).contains("Algebra") && !texts(feed().getView()).contains("Optics"));
    }

    @Test
    public void liveClassCardShowsTheTrialClassAndOpensIt() throws Exception {
        // A trial class with two badges whose background colours are given. The item's own
        // deeplink is LIVE_SESSION.
        showCard("LIVE", "{\"title\":\"Live classes\",\"contents\":[{\"heading\":\"Trial: Physics\",\"emblem1\":{\"text\":\"Live now\",\"bgColor\":\"#FF0000\"},"
                + "\"emblem2\":{\"text\":\"Free\",\"bgColor\":\"#EEEEEE\"},\"deeplink\":{\"screen\":\"LIVE_SESSION\"}}]}", "Live classes", "Trial: Physics", "Live now", "Free");
        // tap climbs from the heading to the nearest clickable parent, here the class item.
        tap("Trial: Physics");
        assertTrue(opened().contains("LIVE_SESSION"));
    }

    @Test
    public void statsTilesShowTheirFigures() throws Exception {
        // The stats-tiles card reads its tiles from statsTilesItem.
        showCard("STATS_TILES_CARD", "{\"title\":\"Your progress\",\"statsTilesItem\":[{\"heading\":\"12\",\"subHeading\":\"Classes attended\"}]}",
                "Your progress", "12", "Classes attended");
    }

    @Test
    public void actionCarouselOpensTheActionsDeeplink() throws Exception {
        // The action's deeplink sits in the card item's cta, and tapping the heading must reach
        // it.
        showCard("ACTION_CAROUSEL", "{\"title\":\"Quick actions\",\"cards\":[{\"heading\":\"Pay fees\",\"cta\":{\"deeplink\":{\"screen\":\"FEES\"}}}]}",
                "Quick actions", "Pay fees");
        tap("Pay fees");
        assertTrue(opened().contains("FEES"));
    }

    @Test
    public void bannerCarouselScrollsOnByItself() throws Exception {
        // autoScroll 1 with two banners. Only the first, with its cta text, is waited for at
        // first.
        showCard("BANNER_CAROUSEL", "{\"title\":\"Offers\",\"autoScroll\":1,\"images\":[{\"heading\":\"Diwali sale\",\"cta\":{\"text\":\"Grab it\"}},"
                + "{\"heading\":\"New batch\"}]}", "Offers", "Diwali sale", "Grab it");
        // Advancing the main looper by ten seconds lets the carousel's delayed scroll run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // The second banner's heading shows only once the carousel has moved on.
        HomeworkServerEnv.await(() -> texts(feed().getView()).contains("New batch"));
    }

    @Test
    public void staggeredTagsShowEachTag() throws Exception {
        // Each item's heading appears as a tag.
        showCard("STAGGERED_TEXT", "{\"title\":\"Topics\",\"items\":[{\"heading\":\"Algebra\"},{\"heading\":\"Optics\"}]}",
                "Topics", "Algebra", "Optics");
    }

    @Test
    public void textListShowsItsItems() throws Exception {
        // Each item's heading appears as a row under the title.
        showCard("TEXT_LIST", "{\"title\":\"To do\",\"items\":[{\"heading\":\"Revise chapter 3\"}]}", "To do", "Revise chapter 3");
    }

    @Test
    public void enquiryListShowsEachEnquiry() throws Exception {
        // Each enquiry shows its heading, subheading and status text.
        showCard("LISTING_WITHOUT_FILTER_SORT", "{\"title\":\"Enquiries\",\"items\":[{\"heading\":\"Meena\",\"subHeading\":\"Class 9 maths\","
                + "\"status\":{\"text\":\"Open\"}}]}", "Enquiries", "Meena", "Class 9 maths", "Open");
    }

    /** Mended: the header's change chip and the action row were laid out empty, their texts outside (a tap on them did nothing); the video rows lacked the views their holder looks up. */
    @Test
    public void kycVideosShowTheirHeaderAndItsLinksOpen() throws Exception {
        // showHeader 1 turns on the header. The header has a change chip (emblem1) and an action
        // (cta), and each video has its own deeplink.
        showCard("LISTING_VIDEOS", "{\"title\":\"How to\",\"showHeader\":1,\"heading\":\"Verify your account\",\"subHeading\":\"Two steps\","
                + "\"emblem1\":{\"text\":\"Change\",\"deeplink\":{\"screen\":\"KYC_EDIT\"}},\"cta\":{\"text\":\"Start\",\"deeplink\":{\"screen\":\"KYC_START\"}},"
                + "\"contents\":[{\"title\":\"Upload your ID\",\"emblem1\":{\"text\":\"2 min\",\"bgColor\":\"#2E7D32\"},\"deeplink\":{\"screen\":\"KYC_VIDEO\"}}]}",
                "How to", "Verify your account", "Two steps", "Change", "Start", "Upload your ID", "2 min");
        // Three taps follow, each with its own opened call, so every check reads the intent of its
        // own tap.
        tap("Upload your ID");
        assertTrue(opened().contains("KYC_VIDEO"));
        tap("Change");
        assertTrue(opened().contains("KYC_EDIT"));
        tap("Start");
        assertTrue(opened().contains("KYC_START"));
    }

    /** Mended: the Play button was laid out empty with its label outside it (a tap on Play did nothing). */
    @Test
    public void gamesCardShowsTheCentredGameAndPlayOpensIt() throws Exception {
        // One game. Its cta text "Play" must be tappable and open WORD_HUNT.
        showCard("GAMES_LISTING", "{\"title\":\"Games\",\"heading\":\"Play and learn\",\"contents\":[{\"title\":\"Word hunt\","
                + "\"description\":\"Find the words\",\"cta\":{\"text\":\"Play\",\"deeplink\":{\"screen\":\"WORD_HUNT\"}}}]}",
                "Games", "Play and learn", "Word hunt", "Find the words", "Play");
        tap("Play");
        assertTrue(opened().contains("WORD_HUNT"));
    }

    /** Mended: a games card with no games read a centred game from the empty list, and the feed crashed. */
    @Test
    public void gamesCardWithNoGamesShowsItsHeadingsWithoutPlay() throws Exception {
        // With no games, the headings still show and the Play row ll_play is GONE.
        View card = showCard("GAMES_LISTING", "{\"title\":\"Games\",\"heading\":\"Play and learn\",\"contents\":[]}", "Games", "Play and learn");
        org.junit.Assert.assertEquals(View.GONE, card.findViewById(co.rios.aeqhq.R.id.ll_play).getVisibility());
    }

    @Test
    public void continueLearningShowsWhereTheStudentLeftOff() throws Exception {
        // The item's progress, 40, must reach pb_view_progress.
        View card = showCard("CONTINUE", "{\"title\":\"Continue learning\",\"contents\":[{\"heading\":\"Optics part 2\",\"subHeading\":\"12 min left\",\"progress\":40}]}",
                "Continue learning", "Optics part 2", "12 min left");
        // a bar 40% along (mended: its layout drew a spinner, which shows no progress)
        org.junit.Assert.assertEquals(40, ((android.widget.ProgressBar) card.findViewById(co.rios.aeqhq.R.id.pb_view_progress)).getProgress());
    }

    @Test
    public void inlineVideoCardShowsItsPlaylist() throws Exception {
        showCard("JW_INLINE_LIST", "{\"title\":\"Watch\",\"contents\":[{\"title\":\"Intro\"}]}", "Watch");
        // The playlist is the card's inner recyclerView, with one video.
        RecyclerView videos = cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView);
        assertTrue(videos.getAdapter().getItemCount() == 1);
    }

    /** The playlist's subscription to the app-wide bus, which would keep the closed screen, ends with the screen. */
    @Test
    public void inlineVideoCardLeavesTheAppBusWhenItsScreenCloses() throws Exception {
        showCard("JW_INLINE_LIST", "{\"title\":\"Watch\",\"contents\":[{\"title\":\"Intro\"}]}", "Watch");
        RecyclerView videos = cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView);
        // Reads the adapter's private "subscription" field by reflection before the screen closes.
        io.reactivex.disposables.Disposable onBus = org.robolectric.util.ReflectionHelpers.getField(videos.getAdapter(), "subscription");
        // Closes the home screen that the rig keeps.
        env.screens.close();
        // The subscription must be disposed once the screen is gone.
        assertTrue(onBus.isDisposed());
    }

    /** Mended: the playlist's players, which hold decoders and connections, were only paused when the screen closed. */
    @Test
    public void inlineVideoCardReleasesItsPlayersWhenItsScreenCloses() throws Exception {
        showCard("JW_INLINE_LIST", "{\"title\":\"Watch\",\"contents\":[{\"title\":\"Intro\"}]}", "Watch");
        RecyclerView videos = cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView);
        // Waits until the video row is bound, because its player view is set during binding.
        HomeworkServerEnv.await(() -> videos.findViewHolderForAdapterPosition(0) != null);
        // Keeps the player object so that its state can still be read after the screen has closed.
        Object player = ((app.carousel.VideoPlaylistAdapter.VideoViewHolder) videos.findViewHolderForAdapterPosition(0)).getPlayerView().getPlayer();
        env.screens.close();
        // The player's private playerReleased field must be true after the close.
        assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(player, "playerReleased"));
    }

    @Test
    public void webCardLoadsItsPageAndItsBridgeOpensDeeplinks() throws Exception {
        // No texts are waited for. The URL check below is the readiness signal.
        showCard("WEBVIEW_V2", "{\"title\":\"Quiz\",\"url\":\"https://quiz.example.org/today\",\"height\":200}");
        android.webkit.WebView[] page = new android.webkit.WebView[1]; // the card's holder comes before its data
        // The lambda stores each web view it finds in page[0], so the one that matched is kept
        // once the wait ends.
        HomeworkServerEnv.await(() -> "https://quiz.example.org/today".equals(org.robolectric.Shadows.shadowOf(page[0] =
                cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.webView)).getLastLoadedUrl()));
        android.webkit.WebView web = page[0];
        org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
        // The page start is signalled by hand, since Robolectric's WebView runs no page.
        shadow.getWebViewClient().onPageStarted(web, "https://quiz.example.org/today", null);
        // The bridge object is the JavaScript interface registered under the name "mobile".
        Object bridge = shadow.getJavascriptInterface("mobile");
        // Called by reflection with the method name as the bridge declares it, passing a deeplink
        // JSON.
        bridge.getClass().getMethod("exceuteDeeplink", String.class).invoke(bridge, "{\"screen\":\"QUIZ_RESULT\"}");
        // Runs whatever the bridge posted to the main looper, so the navigation has happened
        // before opened is called.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(opened().contains("QUIZ_RESULT"));
    }

    /** Mended: the height a card's page reports reached the list on the web view's own thread, which may not touch views. */
    @Test
    public void webCardTakesTheHeightItsPageReportsFromTheWebViewsThread() throws Exception {
        showCard("WEBVIEW_V2", "{\"title\":\"Quiz\",\"url\":\"https://quiz.example.org/today\",\"height\":200}");
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        HomeworkServerEnv.await(() -> "https://quiz.example.org/today".equals(org.robolectric.Shadows.shadowOf(page[0] =
                cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.webView)).getLastLoadedUrl()));
        // Fetches the bridge after the page has loaded, in the same way as the previous test.
        Object bridge = org.robolectric.Shadows.shadowOf(page[0]).getJavascriptInterface("mobile");
        Throwable[] failed = new Throwable[1];
        Thread bridgeThread = new Thread(() -> { // a page's calls come on the web view's bridge thread, not the main one
            // Reflection wraps the bridge's own exception, so the cause is kept when there is one.
            try { bridge.getClass().getMethod("updateHeight", String.class).invoke(bridge, "350"); } catch (Throwable t) { failed[0] = t.getCause() != null ? t.getCause() : t; }
        });
        bridgeThread.start();
        // join makes the thread's outcome visible in failed before it is read.
        bridgeThread.join();
        // String.valueOf shows the caught throwable, or "null", as the failure message.
        assertTrue(String.valueOf(failed[0]), failed[0] == null);
        // The reported 350 is in dp. The web view's layout height must become
        // ViewUtils.dpToPx(350).
        HomeworkServerEnv.await(() -> cards().findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.webView)
                .getLayoutParams().height == co.classplus.app.utils.ViewUtils.dpToPx(350));
    }

    @Test
    public void categoryChipTapSavesTheChoiceAndReloadsTheFeed() throws Exception {
        // The chip's PUT goes to the path that the chip's deeplink names in paramOne.
        server.answer("PUT", "v2/categories/preference", "{\"message\":\"saved\"}");
        // JEE is unselected (isSelected 0). Its paramThree is the body template with subcategory 7
        // under parent 2. NEET has no link, and viewAll adds a third item.
        View card = showCard("CAROUSEL_CATEGORIES_CARD", "{\"heading\":\"Categories\",\"cards\":[{\"text\":\"JEE\",\"isSelected\":0,"
                + "\"deeplink\":{\"paramOne\":\"v2/categories/preference\",\"paramThree\":\"{\\\"subCategoryList\\\":[{\\\"id\\\":7,\\\"parentId\\\":2}]}\"}},"
                + "{\"text\":\"NEET\"}],\"viewAll\":{\"text\":\"All\"}}", "Categories", "JEE");
        // Three adapter items: two chips plus the view-all entry.
        assertTrue("two chips and the view-all", ((RecyclerView) card.findViewById(co.rios.aeqhq.R.id.recyclerView)).getAdapter().getItemCount() == 3);
        tap("JEE");
        HomeworkServerEnv.await(() -> server.last("PUT", "v2/categories/preference") != null);
        String body = server.last("PUT", "v2/categories/preference").body;
        // The sent body is the template's subcategory with isSelected set to 1, the toggled state.
        assertTrue(body, body.contains("{\"id\":7,\"parentId\":2,\"isSelected\":1}"));
        // Two requests whose body names oneCard: the first load and the reload after saving. The
        // reloaded card must be shown again.
        HomeworkServerEnv.await(() -> server.requests().stream().filter(r -> r.body != null && r.body.contains("oneCard")).count() == 2
                && texts(feed().getView()).contains("JEE"));
        assertTrue("the reloaded list replaces the cards", cards().getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedCardListAndAFailedCardAreEachOfferedAgainAndRetryShowsThem() throws Exception {
        // The home tabs are answered but homeCards is not, so the card list fails and the feed
        // offers a retry.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        activity = open();
        // Passing null accepts any retry dialog that is showing.
        androidx.appcompat.app.AlertDialog list = retryOffered(null);
        // Now the list answers with one card, but that card's query oneCard is still unanswered,
        // so after the retry the card itself fails.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"TEXT_LIST\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        list.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The card's retry must be a different dialog from the one already used for the list.
        androidx.appcompat.app.AlertDialog card = retryOffered(list);
        server.answerGraph("oneCard", "{\"data\":{\"title\":\"To do\",\"items\":[{\"heading\":\"Revise chapter 3\"}]}}");
        card.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After both retries the card's title and item are shown.
        HomeworkServerEnv.await(() -> texts(feed().getView()).containsAll(Arrays.asList("To do", "Revise chapter 3")));
    }

    @Test
    public void aTabWithNoCardsSaysSo() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        // An empty card list makes the feed show the no_cards string.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");
        activity = open();
        // feed() is checked first because it stays null until the fragment has a view.
        HomeworkServerEnv.await(() -> feed() != null && texts(feed().getView()).contains(activity.getString(co.rios.aeqhq.R.string.no_cards)));
    }

    /** Mended: the popular and purchased courses' layouts lacked the "see all" link their holders show. */
    @Test
    public void courseAndPaymentCardsShowTheirCoursesAndOpenThem() throws Exception {
        // Each array is {type, data, tap text, screen, texts shown}. The screens are matched as
        // quoted JSON values.
        showAndOpen(
                new String[]{"CAROUSEL_PURCHASE_CARD_V2", "{\"heading\":\"Your courses\",\"cta\":{\"text\":\"My courses\",\"deeplink\":{\"screen\":\"MY_COURSES\"}},"
                        + "\"cards\":[{\"heading\":\"Physics\",\"cta\":{\"text\":\"Open\",\"deeplink\":{\"screen\":\"COURSE_PHYSICS\"}}}]}", "Open", "COURSE_PHYSICS", "Your courses", "Physics", "My courses"},
                new String[]{"COURSE_IMAGE_CAROUSEL_V2", "{\"heading\":\"Popular\",\"viewAll\":{\"text\":\"See all\",\"deeplink\":{\"screen\":\"STORE\"}},"
                        + "\"cards\":[{\"heading\":\"Art\",\"cta\":{\"deeplink\":{\"screen\":\"COURSE_ART\"}}}]}", "See all", "STORE", "Popular", "Art"},
                new String[]{"PURCHASE_COURSE_DESIGN_CARD_NEW", "{\"heading\":\"Buy\",\"description\":\"Best sellers\",\"cards\":[{\"heading\":\"Chemistry\","
                        + "\"cta\":{\"text\":\"Get it\",\"deeplink\":{\"screen\":\"COURSE_CHEM\"}}}]}", "Get it", "COURSE_CHEM", "Buy", "Best sellers", "Chemistry"},
                new String[]{"RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW", "{\"heading\":\"Recently added\",\"viewAllBottom\":{\"text\":\"All recent\",\"deeplink\":{\"screen\":\"RECENT\"}},"
                        + "\"cards\":[{\"heading\":\"Geography\"}]}", "All recent", "RECENT", "Recently added", "Geography"},
                new String[]{"PURCHASE_COURSE_DESIGN_CARD", "{\"title\":\"Purchased\",\"heading\":\"Keep going\",\"cards\":[{\"heading\":\"Biology\","
                        + "\"emblem\":{\"deeplink\":{\"screen\":\"COURSE_BIO\"}}}]}", "Biology", "COURSE_BIO", "Purchased", "Keep going"},
                new String[]{"PAYMENT_CAROUSEL_CARDS", "{\"title\":\"Payments\",\"cta\":{\"text\":\"Pay all\",\"deeplink\":{\"screen\":\"PAY_ALL\"}},"
                        + "\"items\":[{\"heading\":\"Term fee\",\"subHeading\":\"Due Friday\"}]}", "Pay all", "PAY_ALL", "Payments", "Term fee", "Due Friday"});
    }

    /** Mended: a popular-course row recycled from a tagged course kept its tags. */
    @Test
    public void popularCourseRowsShowOnlyTheirOwnTagsAfterScrolling() throws Exception {
        // Twelve courses, with only C0 tagged. The tag shows in upper case, as "BESTSELLER".
        StringBuilder courses = new StringBuilder("{\"heading\":\"C0\",\"tagsArray\":[{\"text\":\"Bestseller\"}]}");
        for (int i = 1; i < 12; i++) courses.append(",{\"heading\":\"C").append(i).append("\"}");
        RecyclerView list = showCard("COURSE_IMAGE_CAROUSEL_V2", "{\"heading\":\"Popular\",\"cards\":[" + courses + "]}", "C0", "BESTSELLER")
                .findViewById(co.rios.aeqhq.R.id.recyclerView);
        // Scrolling row by row lets rows that were bound to C0 be reused for later courses. None
        // of those may still show its tag.
        for (int i = 1; i < 12; i++) {
            int at = i;
            list.scrollToPosition(i);
            HomeworkServerEnv.await(() -> list.findViewHolderForAdapterPosition(at) != null);
            List<String> shown = texts(list.findViewHolderForAdapterPosition(i).itemView);
            assertTrue(shown.toString(), shown.contains("C" + i) && !shown.contains("BESTSELLER"));
        }
    }

    /** Mended: a share card without a background picture, on a row recycled from one with a picture, showed that picture. */
    @Test
    public void shareCardRowsShowOnlyTheirOwnBackgroundAfterScrolling() throws Exception {
        // Share cards carry their text under heading and their picture under bgImageUrl, shown in
        // the image view.
        assertReusedRowsShowNoPictureOfTheFirst("SHARE", "heading", "S", "bgImageUrl", "", co.rios.aeqhq.R.id.image);
    }

    /** Mended: an action carousel without a background picture, on a row recycled from one with a picture, showed that picture. */
    @Test
    public void actionCarouselRowsShowOnlyTheirOwnBackgroundAfterScrolling() throws Exception {
        // Action carousels carry their text under title and their picture under imageUrl, shown in
        // bgimage. Each adds one action card.
        assertReusedRowsShowNoPictureOfTheFirst("ACTION_CAROUSEL", "title", "A", "imageUrl", ",\"cards\":[{\"heading\":\"Pay fees\"}]", co.rios.aeqhq.R.id.bgimage);
    }

    /** Twelve cards of one type, the first with a background picture: scrolled through, no other row shows one. */
    private void assertReusedRowsShowNoPictureOfTheFirst(String type, String textKey, String text, String pictureKey, String rest, int pictureId) throws Exception {
        StringBuilder list = new StringBuilder();
        // Each of the twelve cards gets its own query, card0 to card11, and its own cacheKey, so
        // each is fetched and answered separately.
        for (int i = 0; i < 12; i++) {
            list.append(i == 0 ? "" : ",").append("{\"type\":\"" + type + "\",\"query\":\"query card").append(i).append(" {x}\",\"cacheKey\":\"card").append(i).append("\"}");
            // The key keeps the trailing " {", so "card1 {" does not occur in card10's query text,
            // while a bare "card1" would. Only card 0 gets the picture, as an inline data URI.
            server.answerGraph("card" + i + " {", "{\"data\":{\"" + textKey + "\":\"" + text + i + "\"" + (i > 0 ? "" : ",\"" + pictureKey + "\":"
                    + "\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==\"") + rest + "}}");
        }
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[" + list + "]}}}");
        activity = open();
        // Waits until card 0's picture is drawn, so that later rows can be reused from a row that
        // held it.
        HomeworkServerEnv.await(() -> feed() != null && cards().findViewHolderForAdapterPosition(0) != null
                && ((android.widget.ImageView) cards().findViewHolderForAdapterPosition(0).itemView.findViewById(pictureId)).getDrawable() != null);
        for (int i = 1; i < 12; i++) {
            int at = i;
            cards().scrollToPosition(i);
            // A row counts as ready when it shows its own text, such as "S3" for i = 3, which
            // proves it was bound to that card.
            HomeworkServerEnv.await(() -> cards().findViewHolderForAdapterPosition(at) != null
                    && texts(cards().findViewHolderForAdapterPosition(at).itemView).contains(text + at));
            View row = cards().findViewHolderForAdapterPosition(i).itemView;
            // Any drawable on a later row would be a picture that the row did not get from its own
            // data.
            assertTrue(text + i, ((android.widget.ImageView) row.findViewById(pictureId)).getDrawable() == null);
        }
    }

    @Test
    public void carouselAndListCardsShowTheirItemsAndOpenThem() throws Exception {
        // Carousels and lists of several kinds, each checked for its texts and for the screen its
        // tap opens.
        showAndOpen(
                new String[]{"CAROUSEL_CARDS_WITH_TEXT_2", "{\"title\":\"News\",\"heading\":\"Latest\",\"cards\":[{\"heading\":\"Holiday\",\"subHeading\":\"Monday\","
                        + "\"deeplink\":{\"screen\":\"NEWS\"}}]}", "Holiday", "NEWS", "News", "Latest", "Monday"},
                new String[]{"COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG", "{\"title\":\"Featured\",\"images\":[{\"tag\":{\"heading\":\"Hot\"},\"footer\":{\"heading\":\"Botany\"},"
                        + "\"deeplink\":{\"screen\":\"FEATURED\"}}]}", "Botany", "FEATURED", "Featured", "Hot"},
                new String[]{"IMAGE_CAROUSEL_TITLE_TAG", "{\"title\":\"Recommended\",\"images\":[{\"tag\":{\"heading\":\"Top\"},\"footer\":{\"heading\":\"History\"},"
                        + "\"deeplink\":{\"screen\":\"RECOMMENDED\"}}]}", "History", "RECOMMENDED", "Recommended", "Top"},
                new String[]{"COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2", "{\"heading\":\"Free content\",\"cta\":{\"text\":\"See all\",\"deeplink\":{\"screen\":\"FREE\"}},"
                        + "\"cards\":[{\"heading\":\"Notes 1\"}]}", "See all", "FREE", "Free content", "Notes 1"},
                new String[]{"CONTENT_LISTING", "{\"heading\":\"Videos\",\"viewAll\":{\"text\":\"More\",\"deeplink\":{\"screen\":\"VIDEOS\"}},\"cards\":[{\"heading\":\"Lesson 1\"}]}",
                        "More", "VIDEOS", "Videos", "Lesson 1"},
                new String[]{"ACTION_CAROUSEL_V2", "{\"heading\":\"Do more\",\"cards\":[{\"heading\":\"Attendance\",\"cta\":{\"deeplink\":{\"screen\":\"ATTENDANCE\"}}}]}",
                        "Attendance", "ATTENDANCE", "Do more"},
                new String[]{"STATS_TILES_CARD_V2", "{\"heading\":\"Stats\",\"statsTilesItem\":[{\"heading\":\"7 tests\",\"deeplink\":{\"screen\":\"TESTS\"}}]}",
                        "7 tests", "TESTS", "Stats"});
    }

    @Test
    public void infoShareAndLinkCardsOpenTheirLinks() throws Exception {
        // FOCUS_CONTENT has no text to tap, so "#rl_thumbnail" names the view id to click instead.
        showAndOpen(
                new String[]{"INFO_2", "{\"title\":\"Tips\",\"heading\":\"Exam tips\",\"emblem\":{\"text\":\"Read\",\"deeplink\":{\"screen\":\"TIPS\"}}}", "Read", "TIPS", "Tips", "Exam tips"},
                new String[]{"EZ_CREDIT", "{\"title\":\"Loans\",\"heading\":\"Pay later\",\"emblem\":{\"text\":\"Apply\",\"deeplink\":{\"screen\":\"LOAN\"}}}", "Apply", "LOAN", "Loans", "Pay later"},
                new String[]{"FOCUS_CONTENT", "{\"heading\":\"Watch this\",\"subHeading\":\"5 min\",\"deeplink\":{\"screen\":\"FOCUS\"}}", "#rl_thumbnail", "FOCUS", "Watch this", "5 min"},
                new String[]{"SHARE_APP_NEW", "{\"heading\":\"Share us\",\"emblem1\":{\"text\":\"Share\",\"bgColor\":\"#00AA00\",\"deeplink\":{\"screen\":\"SHARE_APP\"}}}", "Share", "SHARE_APP", "Share us"},
                new String[]{"SHARE_APP_NEW_V2", "{\"heading\":\"Invite\",\"emblem1\":{\"text\":\"Invite now\",\"deeplink\":{\"screen\":\"INVITE\"}}}", "Invite now", "INVITE", "Invite"},
                new String[]{"MY_DOWNLOADS", "{\"title\":\"Downloads\",\"description\":\"3 files\",\"cta\":{\"deeplink\":{\"screen\":\"DOWNLOADS\"}}}", "Downloads", "DOWNLOADS", "3 files"},
                new String[]{"FEEDBACK_CONTENT_RATING", "{\"heading\":\"Liked the course?\",\"cta\":{\"text\":\"Yes\",\"deeplink\":{\"screen\":\"RATE\"}}}", "Yes", "RATE", "Liked the course?"});
    }

    /** Mended: a card with nothing to fetch (no query, or a kind the app does not know) is taken out as it binds; that broke the list. */
    @Test
    public void cardsWithNothingToFetchAreLeftOutAndTheOthersShown() throws Exception {
        // Three cards: an unknown type with a query, a known type without one, and a known type
        // with one.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"SOMETHING_NEW\",\"query\":\"query newCard {x}\",\"cacheKey\":\"new\"},"
                + "{\"type\":\"TEXT_LIST\",\"cacheKey\":\"noQuery\"},{\"type\":\"TEXT_LIST\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        server.answerGraph("oneCard", "{\"data\":{\"title\":\"To do\",\"items\":[{\"heading\":\"Revise chapter 3\"}]}}");
        // Only the last card can be shown. The others have to be left out without breaking the
        // list.
        activity = open();
        HomeworkServerEnv.await(() -> feed() != null && texts(feed().getView()).containsAll(Arrays.asList("To do", "Revise chapter 3")));
        // No request may have been sent for the unknown card's query.
        assertTrue(server.requests().stream().noneMatch(r -> r.body != null && r.body.contains("newCard")));
    }

    /**
     * Serves the cards in one feed, each given as {type, data, text (or #id) to tap, screen the tap opens, texts shown}:
     * each card shows its texts and its tap opens its screen.
     */
    private void showAndOpen(String[]... feed) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < feed.length; i++) {
            // Builds the home list's JSON: one entry per card, with query cardN and cacheKey
            // cardN.
            list.append(i == 0 ? "" : ",").append("{\"type\":\"").append(feed[i][0]).append("\",\"query\":\"query card").append(i)
                    .append(" {x}\",\"cacheKey\":\"card").append(i).append("\"}");
            // Each card's data is served wrapped as {"data": ...}, keyed like the helper above so
            // that card1 does not match card10.
            server.answerGraph("card" + i + " {", "{\"data\":" + feed[i][1] + "}");
        }
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[" + list + "]}}}");
        activity = open();
        // Waits until the adapter has one item per card, so the scroll positions below exist.
        HomeworkServerEnv.await(() -> feed() != null && cards().getAdapter().getItemCount() == feed.length);
        for (int i = 0; i < feed.length; i++) {
            int at = i;
            // Entries from index 4 on are the texts that the card must show.
            List<String> shown = Arrays.asList(feed[i]).subList(4, feed[i].length);
            // Scrolls the card into view, since a row is only bound, and so only found, while it
            // is laid out.
            cards().scrollToPosition(i);
            try {
                HomeworkServerEnv.await(() -> cards().findViewHolderForAdapterPosition(at) != null
                        && texts(cards().findViewHolderForAdapterPosition(at).itemView).containsAll(shown));
            } catch (Throwable t) {
                // The failure names the card type and lists every text in the feed.
                throw new AssertionError(feed[i][0] + " shows " + texts(feed().getView()), t);
            }
            View card = cards().findViewHolderForAdapterPosition(i).itemView;
            // "#" selects the view by id name, resolved in the app's package. Otherwise the text
            // is tapped.
            if (feed[i][2].startsWith("#")) card.findViewById(activity.getResources().getIdentifier(feed[i][2].substring(1), "id", activity.getPackageName())).performClick();
            else tap(card, feed[i][2]);
            // The intent can be null when the tap started nothing, which then fails the assertion
            // below.
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            String deeplink = next == null ? null : next.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
            // The screen is matched in quotes, as a whole JSON value.
            assertTrue(feed[i][0] + " opened " + deeplink, deeplink != null && deeplink.contains("\"" + feed[i][3] + "\""));
        }
    }

    /**
     * The feed's retry dialog shown after the one given: the home's failed start-up calls offer
     * their own retry dialogs, which may come before or after the feed's.
     */
    private androidx.appcompat.app.AlertDialog retryOffered(android.app.Dialog after) throws Exception {
        // The feed's retry dialog is held in a private field, which is read by reflection.
        java.lang.reflect.Field retry = DynamicCardsFragment.class.getDeclaredField("retryDialog");
        retry.setAccessible(true);
        androidx.appcompat.app.AlertDialog[] shown = new androidx.appcompat.app.AlertDialog[1];
        HomeworkServerEnv.await(() -> {
            try {
                // feed() is null until the fragment has a view. The poll then keeps waiting.
                shown[0] = feed() == null ? null : (androidx.appcompat.app.AlertDialog) retry.get(feed());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // Passes only for a dialog that is showing and is not the one given, so that a dialog
            // already used is skipped.
            return shown[0] != null && shown[0] != after && shown[0].isShowing();
        });
        return shown[0];
    }

    @Test
    public void unselectingACategoryTheServerRefusesShowsItsMessageAndKeepsTheFeed() throws Exception {
        // The server refuses with status 400 and a message.
        server.answer("PUT", "v2/categories/preference", 400, "{\"message\":\"Keep one category\"}");
        // JEE starts selected, so tapping it asks to unselect it.
        showCard("CAROUSEL_CATEGORIES_CARD", "{\"heading\":\"Categories\",\"cards\":[{\"text\":\"JEE\",\"isSelected\":1,"
                + "\"deeplink\":{\"paramOne\":\"v2/categories/preference\",\"paramThree\":\"{\\\"subCategoryList\\\":[{\\\"id\\\":7,\\\"parentId\\\":2}]}\"}}]}", "Categories", "JEE");
        tap("JEE");
        // The server's message is shown as a toast.
        HomeworkServerEnv.await(() -> org.robolectric.shadows.ShadowToast.showedToast("Keep one category"));
        // The PUT asked for isSelected 0.
        assertTrue(server.last("PUT", "v2/categories/preference").body.contains("{\"id\":7,\"parentId\":2,\"isSelected\":0}"));
        // homeCards was requested only once, so the refusal did not reload the feed.
        assertTrue(server.requests().stream().filter(r -> r.body != null && r.body.contains("homeCards")).count() == 1);
    }

    @Test
    public void categoryCardsActionOpensTheSubjectPickerAndSavingReloadsTheFeed() throws Exception {
        // Saving from the picker goes to paramTwo's path.
        server.answer("PUT", "v2/categories/save", "{\"message\":\"saved\"}");
        View picker = openSubjectPicker("{\"id\":3,\"parentId\":1,\"name\":\"Physics\",\"isSelected\":0}");
        // Tapping the unselected subject selects it before saving.
        tap(picker, "Physics");
        picker.findViewById(co.rios.aeqhq.R.id.btn_save).performClick();
        HomeworkServerEnv.await(() -> server.last("PUT", "v2/categories/save") != null);
        String body = server.last("PUT", "v2/categories/save").body;
        // The body merges paramThree's "addCategory": 1 with the picked subject, now isSelected 1.
        assertTrue(body, body.contains("\"addCategory\":1") && body.contains("{\"id\":3,\"parentId\":1,\"isSelected\":1}"));
        // A second homeCards request shows the feed was reloaded after the save.
        HomeworkServerEnv.await(() -> server.requests().stream().filter(r -> r.body != null && r.body.contains("homeCards")).count() == 2);
    }

    @Test
    public void subjectPickerRefusesAnEleventhSubject() throws Exception {
        // Ten selected subjects plus one unselected one, "Extra".
        StringBuilder subjects = new StringBuilder("{\"id\":11,\"name\":\"Extra\",\"isSelected\":0}");
        for (int i = 1; i <= 10; i++) subjects.append(",{\"id\":").append(i).append(",\"name\":\"S").append(i).append("\",\"isSelected\":1}");
        View picker = openSubjectPicker(subjects.toString());
        tap(picker, "Extra");
        // Picking an eleventh subject shows the max_selection_reached toast.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(activity.getString(co.rios.aeqhq.R.string.max_selection_reached)));
    }

    /** Opens the category card's action, whose link lists the subjects served here; returns the picker's view. */
    private View openSubjectPicker(String subjects) throws Exception {
        // The picker's list endpoint serves the given subjects, with a charLimit of 20.
        server.answer("GET", "v2/categories/list", "{\"data\":{\"charLimit\":20,\"categoryList\":[" + subjects + "]}}");
        // The cta deeplink names the list path (paramOne), the save path (paramTwo) and extra body
        // fields (paramThree). The card has no chips.
        showCard("CAROUSEL_CATEGORIES_CARD", "{\"heading\":\"Categories\",\"cta\":{\"text\":\"Edit\",\"deeplink\":{\"paramOne\":"
                + "\"v2/categories/list\",\"paramTwo\":\"v2/categories/save\",\"paramThree\":\"{\\\"addCategory\\\":1}\"}},\"cards\":[]}", "Categories", "Edit");
        tap("Edit");
        View[] picker = new View[1];
        HomeworkServerEnv.await(() -> {
            // The picker is a ChooseSubjectDialog among the feed's child fragments, taken once its
            // list has rows.
            for (Fragment f : feed().getChildFragmentManager().getFragments()) {
                RecyclerView list = f instanceof app.subject.ChooseSubjectDialog && f.getView() != null ? f.getView().findViewById(co.rios.aeqhq.R.id.rv_categories) : null;
                if (list != null && list.getChildCount() > 0) picker[0] = f.getView();
            }
            return picker[0] != null;
        });
        return picker[0];
    }

    /** Taps the view that shows the text (or the nearest clickable parent). */
    private void tap(String text) {
        // Searches only within the feed's view.
        tap(feed().getView(), text);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals also compares styled text, which equals() on a CharSequence would not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A depth-first search returns the first match in child order, so duplicate texts
                // resolve to the earliest view.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The deeplink of the screen the last tap opened. */
    private String opened() {
        // Pops the intent, so calling this twice for one tap fails.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing opened", next != null);
        // String.valueOf turns a missing extra into "null", so the callers' contains checks fail
        // instead of throwing.
        return String.valueOf(next.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK));
    }

    /** Opens the student home with one card of the type, answered with the data; waits for the texts. */
    private View showCard(String type, String data, String... shown) throws Exception {
        // One home tab whose query asks for homeCards.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        // The home list has one card of the given type, with query oneCard.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"" + type + "\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        // The card's data is served wrapped as {"data": ...}.
        server.answerGraph("oneCard", "{\"data\":" + data + "}");
        activity = open();
        List<String> expected = Arrays.asList(shown);
        try {
            // Waits for the texts and for row 0's holder, which the caller gets back.
            HomeworkServerEnv.await(() -> feed() != null && texts(feed().getView()).containsAll(expected)
                    && cards().findViewHolderForAdapterPosition(0) != null);
        } catch (Throwable t) {
            // The failure lists what the feed did show, or null if it never appeared.
            throw new AssertionError("shown: " + (feed() == null ? null : texts(feed().getView())), t);
        }
        // The card's row is returned for id-based checks.
        return cards().findViewHolderForAdapterPosition(0).itemView;
    }

    private DynamicCardsFragment feed() {
        // The first DynamicCardsFragment with a view. Null while none exists, which the waits rely
        // on.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicCardsFragment && f.getView() != null) return (DynamicCardsFragment) f;
        }
        return null;
    }

    private RecyclerView cards() {
        // The feed's card list. It assumes feed() is not null.
        return feed().getView().findViewById(co.rios.aeqhq.R.id.rv_cards);
    }

    /** The texts shown under the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are not visible contribute nothing, nor does anything under them, so the list
        // holds only what is shown.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
