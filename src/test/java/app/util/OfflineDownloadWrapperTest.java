package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.DelegatingApiService;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager;
import content.ContentRepository;
import content.DownloadEntity;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Watch activity of offline downloads goes to the server, and what the server revokes leaves the store. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadWrapperTest {

    private static final String PATH = "v2/course/content/activity/offline";

    private HomeworkServerEnv env;
    private StandInServer server;
    private ContentRepository store;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        store = new ContentRepository(RuntimeEnvironment.getApplication());
        env = new HomeworkServerEnv(store);
        server = env.server;
        dataManager = env.dataManager;
        dataManager.setUserName("student-token");
    }

    @After
    public void tearDown() {
        store.database.close();
        env.close();
    }

    @Test
    public void syncSendsTheWatchedContentAndRemovesWhatTheServerRevokes() throws Exception {
        DownloadEntity video = new DownloadEntity("Lesson 1", "Physics", null, 1, "https://img/p.png",
                "C9", 0, "video/mp4", 100L, "https://files/a1.mp4", 600L, 0, 0L, 1);
        video.setAssetId("A1");
        video.setEncryptionType(0);
        video.lastSeek = 42L;
        video.numOfflineView = 2;
        video.numOfflineDuration = 300;
        store.insert(video);
        server.answer("POST", PATH, "{\"status\":\"success\",\"data\":[{\"outputData\":"
                + "{\"contentId\":\"A1\",\"toRemove\":1,\"url\":\"https://files/a1.mp4\"}}]}");
        AtomicReference<List<? extends DownloadEntity>> synced = new AtomicReference<>();
        long syncedAt = dataManager.getLastSyncTime2();

        OfflineDownloadWrapper.performSync(dataManager, new OfflineDownloadManager(store),
                java.util.Collections.singletonList(video), true, new OfflineDownloadWrapper.SyncCallback() {
                    @Override
                    public void onContentsSynced(List<? extends DownloadEntity> contents) {
                        synced.set(contents);
                    }

                    @Override
                    public void onSyncFailed(RetrofitException error) {
                        throw new AssertionError("sync failed");
                    }
                });
        for (int i = 0; i < 500 && (synced.get() == null || dataManager.getLastSyncTime2() == syncedAt); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull("the sync never answered", synced.get());
        // The local updates end by storing the sync time.
        assertNotEquals(syncedAt, dataManager.getLastSyncTime2());
        StandInServer.Request sent = server.last("POST", PATH);
        assertEquals("student-token", sent.header("x-access-token"));
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(1, body.get("videosCount").getAsInt());
        JsonObject item = body.getAsJsonArray("offlineContents").get(0).getAsJsonObject();
        assertEquals("A1", item.get("contentId").getAsString());
        assertEquals(42, item.get("lastSeek").getAsInt());
        assertEquals(2, item.get("viewCount").getAsInt());
        assertNull("the revoked download stays in the store", store.getContent("A1"));
    }
}
