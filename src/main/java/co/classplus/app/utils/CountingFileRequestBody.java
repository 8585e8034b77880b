/*
 * Streams a file into an OkHttp request in reads of at most 8192 bytes. After each read it posts
 * the bytes sent so far and the file length to the main thread as a ProgressNotifier, which hands
 * them to the AttachmentCallback.
 */
package co.classplus.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import app.callbacks.misc.AttachmentCallback;
import app.util.ProgressNotifier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A file upload body that reports the share sent so far, in percent, to the listener on the main thread. */
public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 8192;

    private final File file;
    private final String contentType;
    private final AttachmentCallback listener;

    public CountingFileRequestBody(File file, String contentType, AttachmentCallback listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Handler main = new Handler(Looper.getMainLooper());
        long total = contentLength();
        long sent = 0;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                sent += read;
                // Flushing before posting makes the count track bytes written out, not bytes held
                // in the buffer. Each writeTo call counts again from zero.
                sink.flush();
                main.post(new ProgressNotifier(sent, total, listener));
            }
        }
    }
}
