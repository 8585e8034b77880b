/*
 * Tests of the tutor's batch details screen run in Robolectric against a scripted HTTP server held
 * by the HomeworkServerEnv rule. Each test first calls openLiveTab, which registers the first page
 * of the live-classes list, selects the live classes tab and returns its LiveStreamFragment once
 * the list has been requested. The test then clicks rows or buttons in the fragment's
 * RecyclerView. It checks the requests the server recorded (query fields and bodies) or what the
 * clicks start: activities, dialogs, sheets or queued downloads. An answer for a later call is
 * always registered before the click that sends it, so the call finds its reply.
 */
package app.liveclass.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.classplus.app.ui.common.youtube.player.views.YouTubePlayerView;
import co.classplus.app.ui.common.youtube.ui.views.YouTubePlayerSeekBar;
import co.rios.aeqhq.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServer;

/**
 * A tutor's batch screen lists the batch's live classes in its live tab a page at a time; the
 * list is searched, a recording plays by its source or is downloaded, and one is deleted after a confirmation; a course recording
 * shows its details sheet. Going live with the credits used up asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTabTest {
    /**
     * The list endpoint path serves two purposes: openLiveTab answers it with the first page, and
     * the asserts look up the recorded requests under it. The paging test appends "?offset=20" to
     * it to answer the second page separately.
     */
    private static final String LIST = "v2/live/classes/list/videos";
    /**
     * The tutor environment's server field is what every test scripts with answer and inspects
     * with last.
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    /**
     * The page is the JSON body answered for the list's GET. It is registered before the activity
     * is built, so the first load finds it. The tab is chosen by matching its title, not its
     * position, so the helper works wherever the live tab sits.
     */
    private LiveStreamFragment openLiveTab(String page) throws Exception {
        env.server.answer("GET", LIST, page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity activity = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        // Tab titles come back as CharSequence, which is why the loop compares them with
        // contentEquals rather than equals.
        androidx.viewpager.widget.PagerAdapter tabs = activity.binding.viewPager.getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            if (activity.getString(R.string.live_classes).contentEquals(tabs.getPageTitle(i))) activity.binding.viewPager.setCurrentItem(i);
        }
        // Selecting the tab only starts the fragment's load. The wait makes sure the list request
        // really went out before the fragment is searched for and its requests are asserted.
        HomeworkServerEnv.until(() -> env.server.last("GET", LIST) != null, "the live classes were not asked for");
        // The live tab's fragment is taken from the activity's fragment manager. The first
        // LiveStreamFragment found is returned.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveStreamFragment) return (LiveStreamFragment) f;
        }
        // Reached only when no attached fragment is a LiveStreamFragment.
        throw new AssertionError("no live tab");
    }

    /**
     * The first page has two rows, and the second row alone carries isDeletable 1. That row is the
     * one whose delete icon is used below.
     */
    @Test
    public void listsPlaysAndDeletesLiveClasses() throws Exception {
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":2,\"totalStudents\":5,\"canGoLive\":1,\"list\":["
                + "{\"id\":71,\"isLocked\":0,\"name\":\"Optics\",\"contentType\":5,\"videoType\":3,\"url\":\"https://media.example/71.m3u8\"},"
                + "{\"id\":72,\"isLocked\":0,\"name\":\"Waves\",\"contentType\":5,\"videoType\":3,\"isDeletable\":1,\"isAgora\":0,\"url\":\"https://media.example/72.m3u8\"}]}}");
        // The first request must carry type 1, the batch id 31 from PARAM_BATCH_ID as entityId,
        // and offset 0 for the first page.
        StandInServer.Request asked = env.server.last("GET", LIST);
        assertEquals("1", asked.query.get("type"));
        assertEquals("31", asked.query.get("entityId"));
        assertEquals("0", asked.query.get("offset"));
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        // The rows are awaited because they are bound after the answer arrives. The total label is
        // expected to show the page's totalCount of 2.
        HomeworkServerEnv.await(() -> list.getChildCount() == 2);
        assertEquals("Total: 2", ((TextView) tab.requireView().findViewById(R.id.tv_total_count)).getText().toString());
        ((androidx.appcompat.widget.SearchView) tab.requireView().findViewById(R.id.search_view)).setQuery("optics", false);
        // Setting the query without submitting it is still expected to send a new list request
        // whose search field holds the text.
        HomeworkServerEnv.until(() -> "optics".equals(env.server.last("GET", LIST).query.get("search")), "the search was not sent");

        // Row 0 has videoType 3 and an m3u8 URL. Clicking it is expected to start the online
        // ExoPlayer activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent played = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(OnlineExoPlayerActivity.class.getName(), played.getComponent().getClassName());

        // The delete answer is registered before the click. Its path ends in 72, the id of the
        // second row.
        env.server.answer("DELETE", "v2/live/video/delete/72", "{\"status\":\"success\"}");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        // The confirmation is a DialogFragment tagged "DD" in the tab's child fragment manager.
        // Its view is awaited separately because the confirm button exists only after the view is
        // created.
        HomeworkServerEnv.await(() -> tab.getChildFragmentManager().findFragmentByTag("DD") != null);
        DialogFragment confirm = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("DD");
        HomeworkServerEnv.await(() -> confirm.getView() != null);
        // The right-hand option confirms the delete.
        confirm.requireView().findViewById(R.id.b_option_right).performClick();
        HomeworkServerEnv.until(() -> env.server.last("DELETE", "v2/live/video/delete/72") != null, "the delete did not reach the server");
        // The delete body echoes the row's isAgora value of 0.
        assertEquals(0, env.server.last("DELETE", "v2/live/video/delete/72").json().getAsJsonObject().get("isAgora").getAsInt());
    }

    /** A recording of the Agora source plays in the app's player, streamed from its URL. */
    @Test
    public void anAgoraRecordingPlaysItsUrlInThePlayer() throws Exception {
        // The intent the click starts is passed to buildActivity, so the player screen really
        // runs. Its current media item must then be the row's URL.
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":1,\"list\":[{\"id\":75,\"isLocked\":0,\"name\":\"Doubts\","
                + "\"contentType\":5,\"videoType\":6,\"url\":\"https://media.example/75.m3u8\"}]}}");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<ExoPlayerActivity> player = Robolectric.buildActivity(ExoPlayerActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        assertEquals("https://media.example/75.m3u8", player.get().player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The controller is destroyed so the player is released before the next test.
        player.destroy();
    }

    /**
     * A YouTube recording opens the YouTube player on the video its link names, which plays it under the app's controls
     * (pause, fullscreen, ten seconds on and back) and on leaving tells the server how long it was watched.
     */
    @Test
    public void aYouTubeRecordingPlaysInTheYouTubePlayer() throws Exception {
        // A row with videoType 1 and a YouTube watch URL is expected to open PlayVideoActivity.
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":1,\"list\":[{\"id\":76,\"isLocked\":0,\"name\":\"Revision\","
                + "\"contentType\":5,\"videoType\":1,\"url\":\"https://www.youtube.com/watch?v=dQw4w9WgXcQ\"}]}}");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<PlayVideoActivity> youTube = Robolectric.buildActivity(PlayVideoActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        PlayVideoActivity screen = youTube.get();
        // The view's player is expected to have loaded the video id from the link and to be
        // playing as soon as the screen is set up.
        YouTubePlayerView.Player played = screen.youTubePlayerView.getPlayer();
        assertEquals("dQw4w9WgXcQ", played.getVideoId());
        assertEquals(player.PlayerState.PLAYING, played.getState());

        // A duration of 600 seconds is sent to every registered listener, which gives the seek bar
        // a range to move within. The listeners are iterated over a copy, so a listener that
        // registers or removes another during the callback cannot break the loop.
        for (youtube.listener.YouTubePlayerListener l : new ArrayList<>(played.getListeners())) l.onVideoDuration(played, 600f);
        // Each forward or rewind press moves ten seconds: 0 + 10 + 10 - 10 leaves the seek bar at
        // 10.
        screen.findViewById(R.id.exo_ffwd).performClick();
        screen.findViewById(R.id.exo_ffwd).performClick();
        screen.findViewById(R.id.exo_rew).performClick();
        assertEquals(10, ((YouTubePlayerSeekBar) screen.findViewById(R.id.youtube_player_seekbar)).getSeekBar().getProgress());
        // The main looper is advanced by 20 seconds. That is the watch time later expected as
        // "duration":"20" in the activity report.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        // The play/pause button toggles the playing player to PAUSED.
        screen.findViewById(R.id.play_pause_button).performClick();
        assertEquals(player.PlayerState.PAUSED, played.getState());
        // Fullscreen mode switches the state label to the exit_fullscreen string.
        screen.findViewById(R.id.iv_fullscreen).performClick();
        assertTrue(screen.youTubePlayerView.isFullScreen());
        assertEquals(screen.getString(R.string.exit_fullscreen), ((TextView) screen.findViewById(R.id.tv_fullscreen_state)).getText().toString());

        // The watch-time answer is registered before the screen is torn down, because pausing,
        // stopping and destroying it is what sends the report.
        env.server.answer("POST", "v2/users/youtube/subscriberActivity", "{\"status\":\"success\"}");
        youTube.pause().stop().destroy();
        HomeworkServerEnv.until(() -> env.server.last("POST", "v2/users/youtube/subscriberActivity") != null, "the watch time did not reach the server");
        String watched = env.server.last("POST", "v2/users/youtube/subscriberActivity").body;
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(watched, watched.contains("\"duration\":\"20\"") && watched.contains("dQw4w9WgXcQ"));
    }

    @Test
    public void aFullPageAsksForTheNextAtTheListsEnd() throws Exception {
        // Twenty rows with ids 100 to 119 form one full page, with a comma before every row but
        // the first. The totalCount of 21 leaves one row for a second page.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"isLocked\":0,\"name\":\"Class\",\"contentType\":5}");
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":21,\"list\":[" + page + "]}}");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        // The second page is answered at offset 20, just past the 20 rows shown, and holds the
        // single row with id 120.
        env.server.answer("GET", LIST + "?offset=20", "{\"data\":{\"totalCount\":21,\"list\":[{\"id\":120,\"isLocked\":0,\"name\":\"Last\",\"contentType\":5}]}}");
        // Scrolling alone does not reach the end. The explicit measure and layout lay the list out
        // so the last row is bound and the end of the list is detected.
        list.scrollToPosition(19);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Twenty rows plus the one from the second page make 21.
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 21, "the next page never showed");
    }

    @Test
    public void aRecordedLiveClassIsDownloadedFromItsRow() throws Exception {
        // The row has isDownloadable 1, so its download icon applies.
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":1,\"canGoLive\":1,\"list\":[{\"id\":74,\"isLocked\":0,"
                + "\"name\":\"Optics\",\"contentType\":5,\"videoType\":3,\"isDownloadable\":1,\"url\":\"https://media.example/74.m3u8\"}]}}");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The progress bar must show as soon as the icon is tapped, before the download is queued.
        row.findViewById(R.id.iv_download).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.pb_downloading).getVisibility());
        // Queuing happens asynchronously in the application's ExoPlayer DownloadManager, so the
        // test waits until it lists a download.
        DownloadManager downloads = ((ClassplusApplication) tab.requireActivity().getApplication()).getDownloadManager();
        HomeworkServerEnv.until(() -> !downloads.getCurrentDownloads().isEmpty(), "the download was not queued");
        Download queued = downloads.getCurrentDownloads().get(0);
        // The queued request holds the row's URL, and its custom data bytes hold the row id 74 as
        // text.
        assertEquals("https://media.example/74.m3u8", queued.request.uri.toString());
        assertEquals("74", new String(queued.request.data));
    }

    @Test
    public void aCourseLiveClassesDetailsSheetShowsWhatTheServerSends() throws Exception {
        // The courseLiveVideos flag of 1 marks a course recording. Its details come from a
        // separate course call, answered here before the row is used.
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalCount\":1,\"canGoLive\":1,\"list\":[{\"id\":73,\"isLocked\":0,"
                + "\"name\":\"Optics\",\"contentType\":5,\"courseLiveVideos\":1,\"isDeletable\":1,\"isAgora\":0}]}}");
        env.server.answer("GET", "v2/course/live/videos", "{\"data\":{\"classTitle\":\"Optics, part 2\",\"studentsEnrolledMessage\":\"5 enrolled\"}}");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        // The row's menu opens a dialog. Its first option opens the details sheet, which is
        // awaited because it fills in only after the course call returns.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_menu_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1).performClick();
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_class_name) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Optics, part 2", ((TextView) sheet.findViewById(R.id.tv_live_class_name)).getText().toString());
        assertEquals("5 enrolled", ((TextView) sheet.findViewById(R.id.tv_student_info_text)).getText().toString());
        // The details call sends the row's id 73 as courseId.
        assertEquals("73", env.server.last("GET", "v2/course/live/videos").query.get("courseId"));
    }

    @Test
    public void goingLiveWithCreditsUsedUpAsksFirst() throws Exception {
        // The list is empty and the live card's call to action carries a creditsExhaustedPrompt.
        // The go-live button of the empty state is expected to show that prompt, titled from the
        // JSON, instead of going live.
        LiveStreamFragment tab = openLiveTab("{\"data\":{\"totalStudents\":5,\"canGoLive\":1,\"list\":[],\"liveCard\":{"
                + "\"isLiveClassEligible\":1,\"cta\":{\"deeplink\":{\"screen\":\"RECHARGE\"},"
                + "\"creditsExhaustedPrompt\":{\"title\":\"Credits used up\",\"message\":\"Recharge to go live\",\"buttonText\":\"Recharge\"}}}}}");
        View goLive = tab.requireView().findViewById(R.id.btn_go_live_empty_state);
        HomeworkServerEnv.await(() -> goLive.getVisibility() == View.VISIBLE);
        goLive.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertEquals("Credits used up", ((TextView) prompt.findViewById(R.id.tv_dialog_title)).getText().toString());
    }
}
