/*
 * Opens the student and parent home screens through the rig's open and checks what the server's
 * answers bring to them. The checks use awaits on view state, the server's request log and started
 * intents. Each test sets the answers it needs before calling open, so they are in place for the
 * screen's first calls. texts collects visible text depth-first, shown finds the first visible
 * view with a given text, feed finds the cards page once it has a view, and picker finds the
 * parent's child chooser. dataManager is read to check what the screen stored.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dynamiccards.CardViewHolder;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.parent.home.ParentHomeActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;
import dynamiccards.DynamicCardsFragment;

/**
 * The student's home screen as login opens it, its view model handed in the way the DI graph
 * injects it, against the stand-in server: the user's and the organisation's details bring the
 * toolbar items, the org name and the drawer's options (an option opens its deeplink; a parent's drawer picks the child to view),
 * the bottom tabs come in, the toolbar's notification icon opens the notification centre, and a toolbar
 * item whose deeplink names an HTTP verb makes that call and shows the server's message (a GRAPH
 * one runs its query and opens the screen the answer names), the batches tab's materials open the study material, and a
 * tab's page is its cards feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends StudentHomeRig {

    @Test
    public void startUpShowsToolbarItemsOrgAndTabs() throws Exception {
        // Gives one toolbar item, two drawer options of which only the second is highlighted and
        // has a deeplink, and two tabs, each with its own graph query.
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgId\":9,\"orgName\":\"Bright Minds\","
                + "\"toolbarItems\":[{\"title\":\"Fees\",\"deeplink\":{\"screen\":\"FEES\"}}],"
                + "\"drawerOptions\":[{\"displayName\":\"Attendance\",\"drawerActionHighlight\":0},"
                + "{\"displayName\":\"Test series\",\"drawerActionHighlight\":1,\"deeplink\":{\"screen\":\"SCREEN_STORE\"}}]}}}");
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"isReviewer\":0,\"tabs\":["
                + "{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"},"
                + "{\"id\":\"store\",\"title\":\"Store\",\"query\":\"query storeCards {x}\"}]}}");

        StudentHomeActivity activity = open();

        // Waits on the toolbar and the tabs together, since they come from different calls.
        HomeworkServerEnv.await(() -> activity.binding.dynamicIcon.getChildCount() == 1 && activity.binding.tabLayoutHome.getTabCount() == 2);
        assertEquals("Fees", ((TextView) activity.binding.dynamicIcon.getChildAt(0)).getText().toString());
        assertEquals("Store", activity.binding.tabLayoutHome.getTabAt(1).getText().toString());
        // String.valueOf turns a title that is not yet set into the text null, so the wait keeps
        // polling instead of throwing.
        HomeworkServerEnv.await(() -> "Bright Minds".contentEquals(String.valueOf(activity.binding.toolbarHome.getTitle())));
        // The org id from the details answer has been stored.
        assertEquals(9, dataManager.getOrgId());
        activity.binding.drawer.openDrawer(androidx.core.view.GravityCompat.START, false); // the drawer shows its options once opened
        // Lets the drawer's list bind after it opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> drawer = texts(activity.binding.llCommonDrawer.getRoot());
        assertTrue(drawer.toString(), drawer.containsAll(Arrays.asList("Attendance", "Test series")));
        // Only the option with drawerActionHighlight 1 carries the NEW badge, so NEW appears
        // exactly once.
        assertEquals("only the highlighted option is badged", 1, Collections.frequency(drawer, "NEW"));
        // The details request carried the signed-in token in the x-access-token header.
        assertEquals("token-7", server.last("GET", "v2/org/details").header("x-access-token"));

        // Position 1 is the highlighted option, whose deeplink screen is SCREEN_STORE.
        activity.drawer().rvDrawerOptions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the read after the toolbar
        // click sees only that click's start.
        String deeplink = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        assertTrue(deeplink, deeplink.contains("SCREEN_STORE"));
        activity.binding.dynamicIcon.getChildAt(0).performClick();
        deeplink = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        assertTrue(deeplink, deeplink.contains("FEES"));
        // Moving to page 1 loads the store tab, whose graph query is then found in a request body.
        activity.binding.viewPagerHome.setCurrentItem(1);
        HomeworkServerEnv.await(() -> server.requests().stream().anyMatch(r -> r.body != null && r.body.contains("query storeCards")));
    }

    @Test
    public void parentPicksAChildInTheDrawerAndTheHomeLoadsAgainForThatChild() throws Exception {
        // A parent user of type 2 with two children. The second child's studentId, 32, is what
        // picking row 1 should store.
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":8,\"type\":2,\"name\":\"Ravi\"},"
                + "\"children\":[{\"studentId\":31,\"name\":\"Meera\"},{\"studentId\":32,\"name\":\"Kabir\"}]}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\"}}}");

        ParentHomeActivity activity = open(ParentHomeActivity.class, new Intent());
        // The change-student row shows once the details have loaded.
        HomeworkServerEnv.await(() -> activity.drawer().llChangeStudent.getVisibility() == View.VISIBLE);
        activity.drawer().llChangeStudent.performClick();
        // Waits for the chooser and both children's names before picking row 1.
        HomeworkServerEnv.await(() -> picker(activity) != null && texts(picker(activity)).containsAll(Arrays.asList("Meera", "Kabir")));
        ((RecyclerView) picker(activity).findViewById(co.rios.aeqhq.R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();

        // A second details request shows that the home reloaded for the picked child.
        HomeworkServerEnv.await(() -> server.requests().stream().filter(r -> r.path.endsWith("v2/users/details")).count() == 2);
        assertEquals(32, dataManager.getSelectedProfileId());
    }

    @Test
    public void batchesTabMaterialsButtonOpensTheStudyMaterial() throws Exception {
        // Only the batches tab, so the first page is the batch list with its materials button.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"}]}}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> activity.currentPage() != null && activity.currentPage().getView() != null);
        activity.currentPage().getView().findViewById(co.rios.aeqhq.R.id.materials_button).performClick();

        Intent link = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The materials button starts a deeplink screen. Building that screen shows which activity
        // the deeplink leads to.
        DeepLinkActivity screen = org.robolectric.Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(FreeResourcesActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedStartUpCallsAreOfferedAgainAndRetryAsksForThemOnce() throws Exception {
        // The tabs call fails with 500 and a message.
        server.answer("GET", "v2/org/home/tabs", 500, "{\"message\":\"Try again later\"}");

        StudentHomeActivity activity = open();
        // The tabs' failure has reached the screen (not just the server), so the retry offered holds them.
        assertEquals(co.classplus.app.ui.base.ResourceStatus.ERROR, HomeworkServerEnv.await(activity.viewModel.getBottomTabsLiveData()).getStatus());
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Only one request so far: the failure is offered for retry, not retried on its own.
        assertEquals(1, server.count("GET", "v2/org/home/tabs"));
        // Replaced before the retry is clicked, so the second request succeeds.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"}]}}");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Reaching the batch list page proves the retry's answer was used.
        HomeworkServerEnv.await(() -> activity.currentPage() instanceof batch2.BatchListFragment);
        // Exactly two requests, so the retry asked only once.
        assertEquals(2, server.count("GET", "v2/org/home/tabs"));
    }

    @Test
    public void notificationIconOpensTheNotificationCentreAndClearsTheCount() throws Exception {
        // Details carry a notification count of 4.
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"},\"notificationCount\":4}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\"}}}");

        StudentHomeActivity activity = open();
        // The count is stored before the icon is clicked, so the 0 checked later comes from the
        // click.
        HomeworkServerEnv.await(() -> dataManager.getNotificationCount() == 4);
        activity.binding.ivNotificationPanel.performClick();

        assertEquals(co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, dataManager.getNotificationCount());
    }

    private static View picker(ParentHomeActivity activity) {
        // Null until the chooser is shown, and also until its view is created.
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag(app.ui.list.StudentDialogFragment.Companion.getTAG());
        return picker == null ? null : picker.getView();
    }

    @Test
    public void httpDeeplinkReachesTheServerAndShowsItsMessage() throws Exception {
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        // A toolbar item whose deeplink screen is API: paramOne names the HTTP verb and paramTwo
        // the path to call.
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\","
                + "\"toolbarItems\":[{\"title\":\"Remind\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"PUT\","
                + "\"paramTwo\":\"v2/reminders/fees\"}}]}}}");
        server.answer("PUT", "v2/reminders/fees", "{\"status\":\"success\",\"message\":\"Reminder sent\"}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> activity.binding.dynamicIcon.getChildCount() == 1);
        View remind = activity.binding.dynamicIcon.getChildAt(0);
        remind.performClick();

        // The toast shows the message from the server's answer.
        HomeworkServerEnv.await(() -> "Reminder sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.last("PUT", "v2/reminders/fees") != null);
    }

    @Test
    public void httpDeeplinkTheServerRefusesTakesItsProgressAway() throws Exception {
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\","
                + "\"toolbarItems\":[{\"title\":\"Clear\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"DELETE\","
                + "\"paramTwo\":\"v2/reminders/7\"}}]}}}");
        // The server refuses the delete with 500.
        server.answer("DELETE", "v2/reminders/7", 500, "{\"message\":\"failed\"}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> activity.binding.dynamicIcon.getChildCount() == 1);
        // Counts the dialogs shown before the click, so the wait below looks only at those shown
        // after it.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.binding.dynamicIcon.getChildAt(0).performClick();

        // the click's progress, not the latest dialog: a failed start-up call's retry dialog may come after it
        HomeworkServerEnv.await(() -> server.last("DELETE", "v2/reminders/7") != null
                && ShadowDialog.getShownDialogs().stream().skip(shown).anyMatch(d -> d instanceof android.app.ProgressDialog)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void getPostAndDeleteDeeplinksReachTheServerAndShowTheirMessages() throws Exception {
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        // Three items in this order; dynamicIcon's children follow it, indexes 0 to 2.
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\",\"toolbarItems\":["
                + "{\"title\":\"Check\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"GET\",\"paramTwo\":\"v2/reminders/due\"}},"
                + "{\"title\":\"Send\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"POST\",\"paramTwo\":\"v2/reminders/send\"}},"
                + "{\"title\":\"Clear\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"DELETE\",\"paramTwo\":\"v2/reminders/7\"}}]}}}");
        server.answer("GET", "v2/reminders/due", "{\"status\":\"success\",\"message\":\"No reminders due\"}");
        server.answer("POST", "v2/reminders/send", "{\"status\":\"success\",\"message\":\"Reminders sent\"}");
        server.answer("DELETE", "v2/reminders/7", "{\"status\":\"success\",\"message\":\"Reminder removed\"}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> activity.binding.dynamicIcon.getChildCount() == 3);
        activity.binding.dynamicIcon.getChildAt(0).performClick();
        // Each click waits for its own toast before the next, since only the latest toast is
        // compared.
        HomeworkServerEnv.await(() -> "No reminders due".equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.dynamicIcon.getChildAt(1).performClick();
        HomeworkServerEnv.await(() -> "Reminders sent".equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.dynamicIcon.getChildAt(2).performClick();
        HomeworkServerEnv.await(() -> "Reminder removed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void graphDeeplinkRunsItsQueryAndOpensTheScreenItNames() throws Exception {
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\","
                + "\"toolbarItems\":[{\"title\":\"Offers\",\"deeplink\":{\"screen\":\"API\",\"paramOne\":\"GRAPH\","
                + "\"paramTwo\":\"query offerScreen {x}\"}}]}}}");
        // A graph answer keyed by the query's name; it returns a deeplink to open.
        server.answerGraph("offerScreen", "{\"data\":{\"deeplink\":{\"screen\":\"SCREEN_STORE\"}}}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> activity.binding.dynamicIcon.getChildCount() == 1);
        activity.binding.dynamicIcon.getChildAt(0).performClick();

        HomeworkServerEnv.await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        String deeplink = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        assertTrue(deeplink, deeplink.contains("SCREEN_STORE"));
        // The graph call is a POST that carries the token in its variables.
        assertEquals("token-7", server.last("POST", "cams/graph-api").json().getAsJsonObject()
                .getAsJsonObject("variables").get("token").getAsString());
    }

    @Test
    public void forcedUpdateAndLostSessionAreShownAndOkEndsTheSession() throws Exception {
        // This org code makes the forced-update path orgs/lp/forceUpdate.
        dataManager.setOrgCode("lp");
        server.answer("GET", "orgs/lp/forceUpdate", "{\"data\":{\"isForceUpdate\":1,\"message\":\"Please update the app\"}}");
        // Details are refused with 401, and the tabs are answered empty.
        server.answer("GET", "v2/users/details", 401, "{\"message\":\"expired\"}");
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[]}}");

        StudentHomeActivity activity = open();

        // Two dialogs are expected: the update message and the session expiry.
        HomeworkServerEnv.await(() -> ShadowDialog.getShownDialogs().size() == 2);
        List<String> messages = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            messages.addAll(texts(d.getWindow().getDecorView()));
        }
        assertTrue(messages.toString(), messages.contains("Please update the app"));
        assertTrue(messages.toString(), messages.contains(activity.getString(co.rios.aeqhq.R.string.session_expired)));

        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only the session dialog's OK is clicked; the update dialog is left alone.
            if (texts(d.getWindow().getDecorView()).contains(activity.getString(co.rios.aeqhq.R.string.session_expired))) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // OK finishes the home screen.
        HomeworkServerEnv.await(activity::isFinishing);
        assertTrue("the session is cleared", !"token-7".equals(dataManager.getUserName()));
        // May be null if nothing started; the assertion then reports null against the expected
        // splash class.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("OK opens the launcher to sign in again", co.classplus.app.ui.common.splash.KSplashActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsItsCardsFeed() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        // Two cards: notesList answers with a title, emptyList with null data.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"TEXT_LIST\",\"query\":\"query notesList {x}\",\"cacheKey\":\"notes\"},"
                + "{\"type\":\"TEXT_LIST\",\"query\":\"query emptyList {x}\",\"cacheKey\":\"empty\"}]}}}");
        server.answerGraph("notesList", "{\"data\":{\"title\":\"Notes for today\",\"items\":[]}}");
        server.answerGraph("emptyList", "{\"data\":null}");

        // The stand-in answers nothing while the test holds it, so the home opens with its calls unanswered; then
        // one main-loop task at a time: the card's answer comes back in a later task than its bind, which shows it loading.
        StudentHomeActivity activity;
        // Only the opening runs under the lock. Answers flow again once the lock is released,
        // while the loop below runs one main-loop task at a time.
        synchronized (server) {
            activity = open();
        }
        CardViewHolder loading = null;
        // Runs single tasks for up to five seconds, sleeping 1 ms between them, and stops as soon
        // as card 0 has a holder, which is then still loading.
        for (long end = System.currentTimeMillis() + 5000; loading == null && System.currentTimeMillis() < end; Thread.sleep(1)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            if (feed(activity) != null) {
                loading = (CardViewHolder) ((RecyclerView) feed(activity).getView().findViewById(co.rios.aeqhq.R.id.rv_cards)).findViewHolderForAdapterPosition(0);
            }
        }
        assertTrue("the card was never bound", loading != null);
        // Loading means the shimmer is shown and the content hidden.
        assertEquals(View.VISIBLE, loading.getShimmerContainer().getVisibility());
        assertEquals(View.GONE, loading.getContent().getVisibility());
        // Then the first card's title arrives.
        HomeworkServerEnv.await(() -> feed(activity) != null && texts(feed(activity).getView()).contains("Notes for today"));
        RecyclerView cards = feed(activity).getView().findViewById(co.rios.aeqhq.R.id.rv_cards);
        HomeworkServerEnv.await(() -> {
            // The card whose data is null hides both its content and its shimmer.
            CardViewHolder empty = (CardViewHolder) cards.findViewHolderForAdapterPosition(1);
            return empty != null && empty.getContent() != null && empty.getContent().getVisibility() == View.GONE
                    && empty.getShimmerContainer().getVisibility() == View.GONE;
        });
        List<String> asked = new ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            // Collects the cacheKey query parameter of every request whose body names notesList.
            if (r.body != null && r.body.contains("notesList")) asked.add(r.query.get("cacheKey"));
        }
        // Exactly one request: the notes card was fetched once, with its own cache key.
        assertEquals(Collections.singletonList("notes"), asked);
    }

    @Test
    public void upcomingLiveCardShowsGoLiveOnlyOnceAClassHasStartedAndItOpensTheClass() throws Exception {
        // Schedule times are set around now: one a minute past, the other two hours ahead.
        long now = System.currentTimeMillis();
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"UPCOMING_LIVE_CLASSES\",\"query\":\"query liveClasses {x}\",\"cacheKey\":\"upcoming\"}]}}}");
        server.answerGraph("liveClasses", "{\"data\":{\"heading\":\"Live classes\",\"liveClasses\":["
                + "{\"title\":\"Algebra\",\"scheduleTime\":" + (now - 60_000) + ",\"liveCard\":{\"cta\":{\"text\":\"Join now\",\"deeplink\":{\"screen\":\"LIVE_SESSION\"}}}},"
                + "{\"title\":\"Geometry\",\"scheduleTime\":" + (now + 7_200_000) + ",\"liveCard\":{\"cta\":{\"text\":\"Join now\"}},"
                + "\"emblem2\":{\"text\":\"Starts in 2 hours\"}}]}}");

        StudentHomeActivity activity = open();

        HomeworkServerEnv.await(() -> feed(activity) != null && texts(feed(activity).getView()).containsAll(
                Arrays.asList("Live classes", "Algebra", "Geometry", "Join now", "Starts in 2 hours")));
        // Only one visible Join now, though both classes carry a cta with that text.
        assertEquals("only the class that has started can be joined", 1,
                Collections.frequency(texts(feed(activity).getView()), "Join now"));
        // shown returns the first visible match in child order, here the started class's button.
        shown(feed(activity).getView(), "Join now").performClick();
        String deeplink = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        assertTrue(deeplink, deeplink.contains("LIVE_SESSION"));
    }

    /** The shown view with the text. */
    private static View shown(View view, String text) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void starFeedbackIsStoredAndItsDeeplinkOpensWithTheRating() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"FEEDBACK_STAR\",\"query\":\"query rateClass {x}\",\"cacheKey\":\"rate\"}]}}}");
        server.answerGraph("rateClass", "{\"data\":{\"heading\":\"How was your class?\","
                + "\"deeplink\":{\"screen\":\"FEEDBACK_THANKS\"}}}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> feed(activity) != null && texts(feed(activity).getView()).contains("How was your class?"));
        RecyclerView cards = feed(activity).getView().findViewById(co.rios.aeqhq.R.id.rv_cards);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        ((android.widget.RatingBar) card.findViewById(co.rios.aeqhq.R.id.ratingBar)).setRating(4f);
        // Four stars must reveal the submit button before it is clicked.
        HomeworkServerEnv.await(() -> cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(co.rios.aeqhq.R.id.tv_submit_feedback).getVisibility() == View.VISIBLE);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.tv_submit_feedback).performClick();

        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        String deeplink = opened.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        // The deeplink carries the rating as the string 4.0.
        assertTrue(deeplink, deeplink.contains("FEEDBACK_THANKS") && deeplink.contains("\"value\":\"4.0\""));
        // After submitting, the card shows the submitted text.
        HomeworkServerEnv.await(() -> texts(feed(activity).getView()).contains(activity.getString(co.rios.aeqhq.R.string.submitted)));
    }

    @Test
    public void courseCardShowsPricesAndDiscountAndOpensTheCourse() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"COURSE_LISTING_FILTER_SORT_1\",\"query\":\"query popularCourses {x}\",\"cacheKey\":\"courses\"}]}}}");
        server.answerGraph("popularCourses", "{\"data\":{\"title\":\"Popular courses\",\"items\":[{\"heading\":\"Physics\","
                + "\"priceText\":\"Rs 499\",\"strikeThroughPriceText\":\"Rs 999\",\"percentageText\":\"50% off\","
                + "\"emblem\":{\"text\":\"Bestseller\",\"color\":\"#FF5454\"},"
                + "\"deeplink\":{\"screen\":\"COURSE_DETAILS\",\"paramOne\":\"42\"}}]}}");

        StudentHomeActivity activity = open();
        HomeworkServerEnv.await(() -> feed(activity) != null && texts(feed(activity).getView()).containsAll(
                Arrays.asList("Popular courses", "Physics", "Rs 499", "Rs 999", "50% off", "Bestseller")));
        TextView strike = feed(activity).getView().findViewById(co.rios.aeqhq.R.id.tv_striked_price_text);
        // The struck price has STRIKE_THRU_TEXT_FLAG in its paint flags.
        assertTrue((strike.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        RecyclerView cards = feed(activity).getView().findViewById(co.rios.aeqhq.R.id.rv_cards);
        // The courses sit in their own RecyclerView inside card 0.
        RecyclerView courses = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.recyclerView);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        String deeplink = opened.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK);
        // Opening the course passes paramOne 42 in the deeplink.
        assertTrue(deeplink, deeplink.contains("COURSE_DETAILS") && deeplink.contains("\"paramOne\":\"42\""));
    }

    private static DynamicCardsFragment feed(StudentHomeActivity activity) {
        // The first cards page among the activity's fragments that has a view. It stays null until
        // then, which the awaits rely on.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicCardsFragment && f.getView() != null) return (DynamicCardsFragment) f;
        }
        return null;
    }

    /** The texts shown under the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view's subtree adds nothing.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Any TextView subclass counts, buttons and edit fields included, and texts are collected
        // depth-first.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
