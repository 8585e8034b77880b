package app.chat;

import app.chat.listeners.SocketManager;
import app.homework.OpenScreens;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

/**
 * The chat socket's server for the tests: one Socket.IO server (the served Java server under Jetty)
 * for the whole run, at the address the app's chat socket resolved. That address is resolved once
 * per process (SocketManager.socketUrl), so every test that connects the chat socket (the chat
 * window, the home screens) reaches this one server; each connection goes to the handler a test
 * registered for its token, and sockets of earlier tests stay connected instead of retrying.
 */
public final class ChatSocketRig {
    /**
     * Keyed by the token the client sends in its connection query; reads come from the server's
     * threads while tests write, hence the concurrent map.
     */
    private static final Map<String, Consumer<SocketIoSocket>> handlers = new ConcurrentHashMap<>();
    private static Server jetty;
    /** The screens of the test that started the server: destroyed when its handlers are cleared. */
    private static OpenScreens screens;

    private ChatSocketRig() {
    }

    /** Starts the server once, at the chat socket's address (resolved to it if not resolved yet); its URL. */
    public static synchronized String start() throws Exception {
        // Each call starts a fresh set of screens for the calling test; clear() closes them.
        screens = new OpenScreens();
        if (jetty == null) {
            // Port 0 lets the system pick a free port, which the chat socket's address can then be
            // resolved against.
            jetty = serve(0);
            // The app.server setting is pointed at this server only while the socket URL is
            // resolved, then put back as it was, or removed if it was unset.
            String server = System.getProperty("app.server");
            System.setProperty("app.server", "http://127.0.0.1:" + port() + "/");
            int resolved = URI.create(SocketManager.Companion.getSocketUrl()).getPort();
            if (server == null) System.clearProperty("app.server");
            else System.setProperty("app.server", server);
            // If an earlier test already fixed the socket address, that port wins, because the app
            // will not resolve it again. The server moves there.
            if (resolved != port()) {
                jetty.stop();
                jetty = serve(resolved);
            }
        }
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The next connections that carry this token go to the handler. */
    public static void onConnect(String token, Consumer<SocketIoSocket> handler) {
        // A later handler for the same token replaces the earlier one. Handlers stay until
        // clear().
        handlers.put(token, handler);
    }

    /**
     * Only handlers and screens are dropped; the server keeps running for the next test.
     */
    public static void clear() {
        if (screens != null) screens.close();
        screens = null;
        handlers.clear();
    }

    private static int port() {
        // After serve(0) this is the port the system picked, not 0.
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    private static Server serve(int port) throws Exception {
        EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
        new SocketIoServer(engine).namespace("/").on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            // A connection without a token looks up "null". A connection with no handler stays
            // open with no listeners.
            Consumer<SocketIoSocket> handler = handlers.get(String.valueOf(socket.getInitialQuery().get("token")));
            if (handler != null) handler.accept(socket);
        });
        QueuedThreadPool threads = new QueuedThreadPool();
        // The server is never stopped, so daemon threads keep it from holding the JVM open after
        // the run.
        threads.setDaemon(true);
        Server server = new Server(threads);
        ServerConnector connector = new ServerConnector(server);
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engine.handleRequest(request, response);
            }
        });
        // Lets the Engine.IO handler run the request in the servlet's async mode.
        holder.setAsyncSupported(true);
        // Socket.IO clients use the /socket.io/ path unless told otherwise.
        context.addServlet(holder, "/socket.io/*");
        server.setHandler(context);
        server.start();
        return server;
    }
}
