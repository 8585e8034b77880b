package app.liveroom;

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

/**
 * The live-class socket's server for tests: a Socket.IO server (the served Java server) that the
 * app's Socket.IO client reaches through its websocket, joined in memory (the client's OkHttp
 * websocket factory hands each frame to the server and back), since the live socket is
 * websocket-only. Keeps the query each client connected with and every event it emitted.
 */
public final class LiveSocketRig implements AutoCloseable {
    public final BlockingQueue<Map<String, String>> queries = new LinkedBlockingQueue<>();
    /** Each event the client emitted: its name, then its first argument. */
    public final BlockingQueue<Object[]> received = new LinkedBlockingQueue<>();
    private final EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    private final ExecutorService toClient = Executors.newSingleThreadExecutor();
    private final ExecutorService toServer = Executors.newSingleThreadExecutor();
    private volatile SocketIoSocket socket;

    public LiveSocketRig() {
        new SocketIoServer(engine).namespace("/").on("connection", args -> {
            socket = (SocketIoSocket) args[0];
            queries.add(socket.getInitialQuery());
            socket.registerAllEventListener((event, a) -> received.add(new Object[]{event, a.length > 0 ? a[0] : null}));
        });
        IO.setDefaultOkHttpWebSocketFactory(this::connect);
    }

    /** Sends an event to the connected client. */
    public void send(String event, Object data) {
        socket.send(event, data);
    }

    /** The next event the client emitted under that name (others are skipped). */
    public Object next(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        for (Object[] e; (e = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (event.equals(e[0])) return e[1];
        }
        throw new AssertionError("no " + event + " from the client");
    }

    private WebSocket connect(Request request, WebSocketListener listener) {
        Map<String, String> query = new HashMap<>();
        for (String name : request.url().queryParameterNames()) query.put(name, request.url().queryParameter(name));
        WebSocket[] client = new WebSocket[1];
        EngineIoWebSocket server = new EngineIoWebSocket() {
            @Override public Map<String, String> getQuery() { return query; }
            @Override public Map<String, List<String>> getConnectionHeaders() { return Collections.emptyMap(); }
            @Override public void write(String text) { toClient.execute(() -> listener.onMessage(client[0], text)); }
            @Override public void write(byte[] bytes) { toClient.execute(() -> listener.onMessage(client[0], ByteString.of(bytes))); }
            @Override public void close() { toClient.execute(() -> listener.onClosed(client[0], 1000, "")); }
        };
        client[0] = new WebSocket() {
            @Override public Request request() { return request; }
            @Override public long queueSize() { return 0; }
            @Override public boolean send(String text) { toServer.execute(() -> server.emit("message", text)); return true; }
            @Override public boolean send(ByteString bytes) { toServer.execute(() -> server.emit("message", bytes.toByteArray())); return true; }
            @Override public boolean close(int code, String reason) { toServer.execute(() -> server.emit("close")); return true; }
            @Override public void cancel() { close(1000, ""); }
        };
        Response opened = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101).message("Switching Protocols").build();
        toClient.execute(() -> listener.onOpen(client[0], opened));
        toServer.execute(() -> engine.handleWebSocket(server));
        return client[0];
    }

    @Override
    public void close() {
        IO.setDefaultOkHttpWebSocketFactory(null);
        toClient.shutdownNow();
        toServer.shutdownNow();
    }
}
