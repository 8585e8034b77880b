/*
 * Joins the app's Socket.IO client to an in-memory Socket.IO server for Robolectric tests. The
 * constructor registers a connection handler that records each client's query and every event it
 * emits. It then installs connect as the client library's default OkHttp websocket factory, so
 * every socket the app opens afterwards gets a hand-built websocket pair instead of a network
 * connection. Client frames reach the server on toServer, and server frames reach the client on
 * toClient. goLive drives the screens from the batch page to the live room and waits for the first
 * query. close must run to clear the static factory and stop both threads.
 */
package app.liveroom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.homework.HomeworkServerEnv;
import app.homework.OpenScreens;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.livesession.ui.session.activities.LiveSessionActivity;
import co.classplus.app.ui.livesession.ui.session.activities.SessionPreviewActivity;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import io.socket.client.IO;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import v3.FragmentBatchDetailsBinding;

/**
 * The live-class socket's server for tests: a Socket.IO server (the served Java server) that the
 * app's Socket.IO client reaches through its websocket, joined in memory (the client's OkHttp
 * websocket factory hands each frame to the server and back), since the live socket is
 * websocket-only. Keeps the query each client connected with and every event it emitted.
 */
public final class LiveSocketRig implements AutoCloseable {
    /**
     * Holds one entry per connection, in order. goLive takes the first entry off, so a test
     * reading the queue later sees only later connections.
     */
    public final BlockingQueue<Map<String, String>> queries = new LinkedBlockingQueue<>();
    /** Each event the client emitted: its name, then its first argument. */
    public final BlockingQueue<Object[]> received = new LinkedBlockingQueue<>();
    /**
     * Engine.IO server with default options. connect hands each simulated server-side websocket to
     * it.
     */
    private final EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    /**
     * Each direction has its own single thread, so frames keep their send order. All client
     * listener callbacks run here.
     */
    private final ExecutorService toClient = Executors.newSingleThreadExecutor();
    /**
     * All Engine.IO handling of client frames runs on this thread, one frame at a time.
     */
    private final ExecutorService toServer = Executors.newSingleThreadExecutor();
    /**
     * Written on the toServer thread when a client connects and read by send on the test thread,
     * hence volatile. It holds only the latest connection and is null until a client has
     * connected, so send needs a connection first.
     */
    private volatile SocketIoSocket socket;
    /** The query the room joined with, once {@link #goLive} has opened it. */
    public Map<String, String> joined;
    /** The screens of the env that went live: closed before the socket's server. */
    private OpenScreens screens;

    /**
     * The factory is static, so building the rig installs it for every socket created until close
     * resets it. The rig must therefore exist before the app opens its socket.
     */
    public LiveSocketRig() {
        new SocketIoServer(engine).namespace("/").on("connection", args -> {
            socket = (SocketIoSocket) args[0];
            queries.add(socket.getInitialQuery());
            // Stores each event name with its first argument, or null when the event carried no
            // arguments, so next can match by name alone.
            socket.registerAllEventListener((event, a) -> received.add(new Object[]{event, a.length > 0 ? a[0] : null}));
        });
        IO.setDefaultOkHttpWebSocketFactory(this::connect);
    }

    /** Sends an event to the connected client. */
    public void send(String event, Object data) {
        // Always emits on the most recent connection only.
        socket.send(event, data);
    }

    /** The next event the client emitted under that name (others are skipped). */
    public Object next(String event) throws InterruptedException {
        // One 20-second budget covers the whole search, because each poll waits only for the time
        // left. For example, if an unmatched event arrives after 15 s, the next poll waits at most
        // 5 s.
        long end = System.currentTimeMillis() + 20000;
        // Events with other names are taken off the queue and dropped. poll returns null once the
        // budget is spent, which ends the loop.
        for (Object[] e; (e = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (event.equals(e[0])) return e[1];
        }
        throw new AssertionError("no " + event + " from the client");
    }

    /**
     * Goes live from the start as the env's signed-in user, a tutor or a student: the batch screen of B1 (the tutor's
     * BatchDetailsActivity, the student's StudentBatchDetailsActivity), whose overview's live card links hms session 7;
     * its button opens the link (DeepLinkActivity), which opens the session preview; start joins the session on the
     * stand-in server, and the room is built from the intent the preview started. Returns once the room has joined.
     */
    public ActivityController<LiveSessionActivity> goLive(HomeworkServerEnv env, boolean tutor) throws InterruptedException {
        // Set before any screen is built. The same flag also chooses which batch activity is built
        // below.
        env.dataManager.setCurrentUserType((tutor ? AppConstants.UserType.TUTOR : AppConstants.UserType.STUDENT).getValue());
        env.prefs.setNewLiveServiceEnabled(1);
        env.prefs.setAppVersionCode(1);
        // The live card's deeplink carries sessionId 7, entityName "Algebra 9", stackType hms and
        // rejoin true. The tests check the join request and the socket query against these values.
        env.server.answer("GET", "v2/batches/B1/overview", "{\"data\":{\"batchCode\":\"B1\",\"name\":\"Algebra 9\",\"createdDate\":\"2026-01-05T09:00:00.000Z\",\"currentStudentsCount\":2,"
                + "\"liveCard\":{\"text1\":\"Live now\",\"cta\":{\"text\":\"GO LIVE\",\"deeplink\":{\"screen\":\"MM_LIVE\",\"paramList\":"
                + "{\"sessionId\":7,\"entityName\":\"Algebra 9\",\"stackType\":\"hms\",\"rejoin\":true}}}}}}");
        // A single active Overview tab, so the first fragment the batch screen shows is the
        // overview bound below.
        env.server.answer("GET", "v2/batch/tabs/B1", "{\"data\":{\"tabs\":[{\"id\":1,\"label\":\"Overview\",\"isActive\":1}]}}");
        env.server.answer("POST", "v3/mm/session/join", "{\"data\":{}}");
        // Kept so that close can close these screens before the rig's threads stop.
        screens = env.screens;
        AppCompatActivity batch = tutor
                ? Robolectric.buildActivity(BatchDetailsActivity.class, new Intent(env.app, BatchDetailsActivity.class)
                        .putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "B1").putExtra(BatchDetailsActivity.PARAM_BATCH_ID, 1)).setup().get()
                : Robolectric.buildActivity(StudentBatchDetailsActivity.class, new Intent(env.app, StudentBatchDetailsActivity.class)
                        .putExtra(StudentBatchDetailsActivity.PARAM_BATCH_CODE, "B1")).setup().get();
        // A one-element array lets the lambda hand the binding out, since lambdas only capture
        // effectively final locals.
        FragmentBatchDetailsBinding[] overview = new FragmentBatchDetailsBinding[1];
        // Polls until the first fragment has a view and its live card's CTA is shown, which means
        // the overview response has been bound.
        HomeworkServerEnv.await(() -> {
            List<Fragment> shown = batch.getSupportFragmentManager().getFragments();
            if (shown.isEmpty() || shown.get(0).getView() == null) return false;
            overview[0] = FragmentBatchDetailsBinding.bind(shown.get(0).requireView());
            return overview[0].llLiveStream.tvCta.isShown();
        });
        // Each getNextStartedActivity call removes that intent from the shadow's queue. So each
        // hop (batch to link, link to preview) reads its started intent exactly once.
        overview[0].llLiveStream.tvCta.performClick();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, shadowOf(batch).getNextStartedActivity()).setup().get();
        SessionPreviewActivity preview = Robolectric.buildActivity(SessionPreviewActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.startSession).performClick();
        // The preview starts the room only after the join request returns. peek leaves the intent
        // queued, so polling with it does not consume the intent that get takes next.
        HomeworkServerEnv.await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // setup takes the room through create, start and resume. The socket the room opens comes
        // through connect, because of the factory installed in the constructor.
        ActivityController<LiveSessionActivity> room = Robolectric.buildActivity(LiveSessionActivity.class, shadowOf(preview).getNextStartedActivity()).setup();
        // Waits up to 20 s for the first connection's query. joined stays null if none arrives,
        // and the room is returned either way.
        joined = queries.poll(20, TimeUnit.SECONDS);
        return room;
    }

    /**
     * Builds a linked pair for one connection: a server-side EngineIoWebSocket and a client-side
     * OkHttp WebSocket. Each pushes into the other's handler through the executors and returns at
     * once.
     */
    private WebSocket connect(Request request, WebSocketListener listener) {
        Map<String, String> query = new HashMap<>();
        // The URL's query parameters become the Engine.IO query that the connection handler
        // records. For a repeated name, queryParameter gives the first value.
        for (String name : request.url().queryParameterNames()) query.put(name, request.url().queryParameter(name));
        // The server's writers need the client object, which is created after them, so they reach
        // it through this array.
        WebSocket[] client = new WebSocket[1];
        EngineIoWebSocket server = new EngineIoWebSocket() {
            @Override public Map<String, String> getQuery() { return query; }
            @Override public Map<String, List<String>> getConnectionHeaders() { return Collections.emptyMap(); }
            // Server writes are delivered to the app's listener on toClient, never on the caller's
            // thread.
            @Override public void write(String text) { toClient.execute(() -> listener.onMessage(client[0], text)); }
            @Override public void write(byte[] bytes) { toClient.execute(() -> listener.onMessage(client[0], ByteString.of(bytes))); }
            // A close from the server reaches the client as a normal closure with code 1000 and an
            // empty reason.
            @Override public void close() { toClient.execute(() -> listener.onClosed(client[0], 1000, "")); }
        };
        client[0] = new WebSocket() {
            @Override public Request request() { return request; }
            // Frames are handed off immediately, so nothing is ever reported as queued.
            @Override public long queueSize() { return 0; }
            // Each client frame becomes a "message" event on the server socket, run on toServer.
            // send always reports success.
            @Override public boolean send(String text) { toServer.execute(() -> server.emit("message", text)); return true; }
            @Override public boolean send(ByteString bytes) { toServer.execute(() -> server.emit("message", bytes.toByteArray())); return true; }
            // A client close becomes the server socket's "close" event. The code and reason are
            // not passed on.
            @Override public boolean close(int code, String reason) { toServer.execute(() -> server.emit("close")); return true; }
            @Override public void cancel() { close(1000, ""); }
        };
        // A built 101 response lets the client's listener treat the websocket as upgraded.
        Response opened = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101).message("Switching Protocols").build();
        // Both steps are queued rather than run, so connect returns the client websocket before
        // either happens.
        toClient.execute(() -> listener.onOpen(client[0], opened));
        toServer.execute(() -> engine.handleWebSocket(server));
        return client[0];
    }

    @Override
    public void close() {
        // Null when goLive never ran. Otherwise the screens close while both threads can still
        // deliver frames.
        if (screens != null) screens.close();
        // Clearing the static factory keeps sockets opened later from reaching this rig's stopped
        // executors.
        IO.setDefaultOkHttpWebSocketFactory(null);
        // shutdownNow interrupts running deliveries and drops queued frames.
        toClient.shutdownNow();
        toServer.shutdownNow();
    }
}
