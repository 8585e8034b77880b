package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.misc.StringCallback;
import co.classplus.app.data.model.notices.history.Attachment;
import stubs.server.StandInServer;

/** Attachment download: the file lands at its cache or batch path, named from the attachment. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentFilesTest {

    private StandInServer server;
    private String savedPath;
    private String rejected;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private final StringCallback callback = new StringCallback() {
        @Override public void onAccepted(String str) { rejected = str; }
        @Override public void onRejected(String message) { rejected = message; }
        @Override public void onFailed(String path) { savedPath = path; }
    };

    private Attachment notes() {
        server.answer("GET", "files/abc.pdf", "pdf bytes");
        Attachment attachment = new Attachment();
        attachment.setId(7);
        attachment.setFileName("Notes.pdf");
        attachment.setUrl(server.url() + "files/abc.pdf");
        return attachment;
    }

    /** Waits for the download to end; gives the saved file, checked to hold what the server sent. */
    private File saved() throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (savedPath == null && rejected == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(savedPath);
        File saved = new File(savedPath);
        assertEquals("pdf bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        return saved;
    }

    @Test
    public void downloadSavesTheFileUnderItsCacheName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Download type 0 is "not into the course folder": the app's cache.
        AttachmentFiles.INSTANCE.downloadAttachment(app, notes(), 0, callback);

        File saved = saved();
        assertEquals(app.getCacheDir(), saved.getParentFile());
        assertTrue(saved.getName().startsWith("Notes_7_") && saved.getName().endsWith(".pdf"));
    }

    @Test
    public void batchAttachmentLandsInTheBatchFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The notices' attachment list downloads under the batch code.
        AttachmentFiles.INSTANCE.downloadBatchAttachment(app, notes(), "B12", callback);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Classplus/B12");
        assertEquals(new File(folder, "Notes_7.pdf"), saved());
    }

    @Test
    public void aCourseFileDownloadedEarlierIsFoundLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Attachment notes = notes();
        // Download type 1 saves into the course folder, where the content list looks for it again.
        AttachmentFiles.INSTANCE.downloadAttachment(app, notes, 1, callback);
        File saved = saved();

        // An hour on by the clock (here by the device's time zone), the file is still the one found.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 3600000, "later"));
        try {
            assertTrue(AttachmentFiles.INSTANCE.isAttachmentDownloaded(app, notes));
            assertEquals(saved, AttachmentFiles.INSTANCE.getCourseFile(app, notes));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
