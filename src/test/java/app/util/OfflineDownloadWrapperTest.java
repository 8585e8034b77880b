package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import content.DownloadEntity;
import stubs.server.StandInServer;

/**
 * The offline activity sync as the app runs it: when the home opens, the watch activity of
 * the offline downloads goes to the server, and what the server revokes leaves the store.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadWrapperTest {

    private static final String PATH = "v2/course/content/activity/offline";

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private ActivityController<StudentHomeActivity> home;

    @After
    public void closeHome() {
        if (home != null) home.destroy();
    }

    @Test
    public void theHomeSendsTheWatchedDownloadsAndRemovesWhatTheServerRevokes() throws Exception {
        env.dataManager.setUserName("student-token");
        // This is the same content store the running app uses, so the sync on opening the home
        // reads this record.
        ContentHelper store = ((ClassplusApplication) env.app).getApplicationComponent().contentHelper();
        DownloadEntity video = new DownloadEntity("Lesson 1", "Physics", null, 1, "https://img/p.png",
                "C9", 0, "video/mp4", 100L, "https://files/a1.mp4", 600L, 0, 0L, 1);
        video.setAssetId("A1");
        video.setEncryptionType(0);
        // These watch figures are what the sync reports: lastSeek goes out as lastSeek and
        // numOfflineView as viewCount.
        video.lastSeek = 42L;
        video.numOfflineView = 2;
        video.numOfflineDuration = 300;
        store.saveContentItem(video);
        // The answer marks A1 with toRemove 1. That tells the app to delete the record whose url
        // matches.
        env.server.answer("POST", PATH, "{\"status\":\"success\",\"data\":[{\"outputData\":"
                + "{\"contentId\":\"A1\",\"toRemove\":1,\"url\":\"https://files/a1.mp4\"}}]}");

        // Opening the home screen is what starts the sync; the test makes no direct call.
        home = Robolectric.buildActivity(StudentHomeActivity.class, new Intent(env.app, StudentHomeActivity.class)).setup();

        // The request is read only after the record has gone, so the sync has finished by then.
        HomeworkServerEnv.until(() -> store.getLocalRecord("A1") == null, "the revoked download stayed in the store");
        StandInServer.Request sent = env.server.last("POST", PATH);
        assertNotNull(sent);
        assertEquals("student-token", sent.header("x-access-token"));
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        // One stored video gives a videosCount of 1.
        assertEquals(1, body.get("videosCount").getAsInt());
        JsonObject item = body.getAsJsonArray("offlineContents").get(0).getAsJsonObject();
        assertEquals("A1", item.get("contentId").getAsString());
        assertEquals(42, item.get("lastSeek").getAsInt());
        assertEquals(2, item.get("viewCount").getAsInt());
    }
}
