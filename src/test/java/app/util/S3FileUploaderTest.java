package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.misc.AttachmentCallback;
import app.data.DelegatingApiService;
import app.prefs.AppPreferences;
import co.classplus.app.data.model.notices.history.Attachment;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Signed-URL upload: the file is PUT to the signed URL, and only a 200 answer counts as done. */
@RunWith(RobolectricTestRunner.class)
public class S3FileUploaderTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.untouchedContent());
    private StandInServer server;
    private AppPreferences prefs;
    private DelegatingApiService dataManager;
    private File file;
    private Attachment loaded;
    private Exception error;

    private final AttachmentCallback listener = new AttachmentCallback() {
        @Override public void onError(Exception e) { error = e; }
        @Override public void onAttachmentLoaded(Attachment attachment) { loaded = attachment; }
        @Override public void onIdLoaded(Long id) { }
    };

    @Before
    public void setUp() throws Exception {
        server = env.server;
        prefs = env.prefs;
        dataManager = env.dataManager;
        file = new File(env.app.getCacheDir(), "notes.pdf");
        // The upload sends these exact bytes, and they are compared with the PUT body below.
        Files.write(file.toPath(), "pdf bytes".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void fileIsPutToTheSignedUrlAndOnly200Counts() throws Exception {
        String signedUrl = server.url() + "bucket/notes.pdf?signature=abc";
        // The answer is matched on path alone, so the signed URL's query still reaches this
        // handler.
        server.answer("PUT", "bucket/notes.pdf", 200, "");
        S3FileUploader uploader = new S3FileUploader(file, signedUrl, "https://files/notes.pdf",
                "application/pdf", dataManager);
        uploader.setListener(listener);

        uploader.uploadFile();

        assertNull(error);
        assertEquals("https://files/notes.pdf", loaded.getUrl());
        assertEquals("notes.pdf", loaded.getFileName());
        StandInServer.Request put = server.last("PUT", "bucket/notes.pdf");
        // The query string of the signed URL is passed through unchanged.
        assertEquals("abc", put.query.get("signature"));
        assertArrayEquals("pdf bytes".getBytes(StandardCharsets.UTF_8), put.body.getBytes(StandardCharsets.UTF_8));

        // Clearing the result shows the second upload delivers nothing to onAttachmentLoaded.
        loaded = null;
        // 204 is a success in HTTP, but the uploader accepts only 200. It reports an error whose
        // message carries the code.
        server.answer("PUT", "bucket/notes.pdf", 204, "");
        uploader.uploadFile();

        assertNull(loaded);
        assertTrue(error.getMessage().contains("204"));
    }

    @Test
    public void imageUploadFetchesASignedUrlWithTheTokenThenPutsTheFile() {
        // The token is read from the preferences and sent as the x-access-token of the signed-URL
        // request.
        prefs.setAccessToken("token-1");
        String signedUrl = server.url() + "bucket/k1.pdf";
        server.answer("POST", "v2/users/getS3SignedUrl",
                "{\"status\":\"success\",\"data\":[{\"uploadSignedUrl\":\"" + signedUrl + "\",\"key\":\"k1\"}]}");
        server.answer("PUT", "bucket/k1.pdf", 200, "");
        ImageUploadTask task = new ImageUploadTask(file, dataManager);
        task.setListener(listener);

        // doInBackground is called directly, so the signed-URL request and the PUT both run on the
        // test thread before it returns.
        HashMap result = task.doInBackground();

        assertEquals("k1", result.get("s3_key"));
        assertEquals(signedUrl, result.get("s3_url"));
        assertEquals("token-1", server.last("POST", "v2/users/getS3SignedUrl").header("x-access-token"));
        assertEquals("pdf bytes", server.last("PUT", "bucket/k1.pdf").body);
        task.onPostExecute(result);
        // The attachment handed on carries the key "k1" as its URL, not the signed URL.
        assertEquals("k1", loaded.getUrl());
    }
}
