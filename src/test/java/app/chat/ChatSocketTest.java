package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.chat.listeners.SocketManager;
import app.config.ApplicationHelperFactory;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.events.MessageSocketEvent;
import co.classplus.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.classplus.app.data.model.chatV2.events.TypingSocketEvent;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 of the chat: the app's chat socket against a Socket.IO server on this machine (the
 * served Java Socket.IO server under Jetty), reached through the app.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    private Server jetty;

    @After
    public void stop() throws Exception {
        System.clearProperty("app.server");
        if (jetty != null) jetty.stop();
    }

    @Test
    public void connectsReceivesEventsAndSendsMessageAndTyping() throws Exception {
        BlockingQueue<String> tokens = new ArrayBlockingQueue<>(4);
        BlockingQueue<JSONObject> typed = new ArrayBlockingQueue<>(4);
        BlockingQueue<JSONObject> sent = new ArrayBlockingQueue<>(4);
        EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
        SocketIoServer io = new SocketIoServer(engine);
        io.namespace("/").on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            socket.on("typing", a -> typed.add((JSONObject) a[0]));
            socket.on("message", a -> {
                sent.add((JSONObject) a[0]);
                ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) a[a.length - 1])
                        .sendAcknowledgement(json("{\"type\":\"add\",\"_messageId\":\"m9\",\"mik\":\"k1\"}"));
            });
            tokens.add(socket.getInitialQuery().get("token"));
            socket.send("online", json("{\"userId\":7,\"isOnline\":true}"));
            socket.send("message", json("{\"type\":\"delete\",\"_conversationId\":\"c1\",\"messageIdList\":[\"m1\",\"m2\"]}"));
            socket.send("typing", json("{\"_conversationId\":\"c1\",\"userName\":\"Asha\"}"));
        });
        jetty = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engine.handleRequest(request, response);
            }
        });
        holder.setAsyncSupported(true);
        context.addServlet(holder, "/socket.io/*");
        jetty.setHandler(context);
        jetty.start();
        int port = ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
        System.setProperty("app.server", "http://127.0.0.1:" + port + "/");

        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        List<Object> received = new CopyOnWriteArrayList<>();
        app.getRxBus().toObservable().subscribe(received::add);

        SocketManager socketManager = new SocketManager(app);
        socketManager.connect("tok-1", 0);
        assertEquals("tok-1", tokens.poll(20, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 20000;
        while (received.size() < 3 && System.currentTimeMillis() < end) Thread.sleep(50);

        assertEquals(3, received.size());
        assertEquals(Integer.valueOf(7), ((OnlineOfflineSocketEvent) received.get(0)).getUserId());
        MessageSocketEvent deleted = (MessageSocketEvent) received.get(1);
        assertEquals("delete", deleted.getType());
        assertEquals(List.of("m1", "m2"), deleted.getMessageIdList());
        assertEquals("Asha", ((TypingSocketEvent) received.get(2)).getUserName());

        socketManager.emitTyping("c1", "Ravi");
        JSONObject typing = typed.poll(20, TimeUnit.SECONDS);
        assertNotNull(typing);
        assertEquals("c1", typing.getString("_conversationId"));
        assertEquals("Ravi", typing.getString("userName"));

        MessageV2 message = new MessageV2();
        message.setConversationId("c1");
        message.setMessageIdentifierKey("k1");
        message.setMessageType(2);
        message.setMessageText("notes");
        message.setMessageAttachmentUrl("https://files.example/n.pdf");
        message.setMessageAttachmentType(".pdf");
        BlockingQueue<MessageSocketEvent> acks = new ArrayBlockingQueue<>(2);
        socketManager.sendMessage(message, acks::add);
        JSONObject out = sent.poll(20, TimeUnit.SECONDS);
        assertNotNull(out);
        assertEquals("add", out.getString("type"));
        assertEquals("c1", out.getString("_conversationId"));
        assertEquals("k1", out.getString("mik"));
        JSONObject details = out.getJSONObject("messageDetails");
        assertEquals("notes", details.getString("message"));
        assertEquals("pdf", details.getString("attachmentType"));
        MessageSocketEvent ack = acks.poll(20, TimeUnit.SECONDS);
        assertNotNull(ack);
        assertEquals("m9", ack.get_messageId());
        socketManager.disconnect();
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
