/*
 * Runs the chat window and the app's chat socket under Robolectric against the Socket.IO server
 * that ChatSocketRig keeps for the whole run. Each test starts the rig, registers a connection
 * handler keyed by the token the socket sends, and opens a screen signed in with that token. The
 * handler pushes events or records what the app emits, and the test reads the app's Rx bus, the
 * window's message list and the recorded payloads. The after-hook drops the server property and
 * the rig's handlers, so the next test's handler is the only one answering.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.homework.HomeworkServerEnv;
import app.config.ApplicationHelperFactory;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.chatV2.events.ConversationSocketEvent;
import co.classplus.app.data.model.chatV2.events.MessageSocketEvent;
import co.classplus.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.classplus.app.data.model.chatV2.events.TypingSocketEvent;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import io.socket.socketio.server.SocketIoSocket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat window of a conversation, through the app's chat socket, against a
 * Socket.IO server on this machine (the served Java Socket.IO server under Jetty), reached through
 * the app.server setting: events come in, the conversation's message and typing show, the user's
 * typing and message go out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    /**
     * Removing app.server and clearing the rig's handlers keeps one test's handler from answering
     * a later test's connection with the same token.
     */
    @After
    public void stop() {
        System.clearProperty("app.server");
        ChatSocketRig.clear();
    }

    @Test
    public void connectsReceivesEventsAndSendsMessageAndTyping() throws Exception {
        // Bounded queues are filled on the server's threads and polled here with a timeout, so a
        // missing event fails the test after 20 seconds instead of hanging.
        BlockingQueue<String> tokens = new ArrayBlockingQueue<>(4);
        BlockingQueue<JSONObject> typed = new ArrayBlockingQueue<>(4);
        BlockingQueue<JSONObject> sent = new ArrayBlockingQueue<>(4);
        // The rig's URL becomes app.server, so the app's socket address points at this machine.
        System.setProperty("app.server", ChatSocketRig.start());
        // Atomic because the handler runs on server threads, and it can run more than once for the
        // same token.
        java.util.concurrent.atomic.AtomicBoolean first = new java.util.concurrent.atomic.AtomicBoolean(true);
        ChatSocketRig.onConnect("tok-1", socket -> {
            // The listeners are attached before any event is pushed, so typing and message emits
            // from the app are caught however soon they come.
            socket.on("typing", a -> typed.add((JSONObject) a[0]));
            socket.on("message", a -> {
                // The last argument of the app's message emit is the acknowledgement callback; it
                // is answered with an add reply carrying message id m9.
                sent.add((JSONObject) a[0]);
                ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) a[a.length - 1])
                        .sendAcknowledgement(json("{\"type\":\"add\",\"_messageId\":\"m9\",\"mik\":\"k1\"}"));
            });
            // The token comes from the connection's query, the same key the rig uses to choose
            // this handler.
            tokens.add(socket.getInitialQuery().get("token"));
            // a loaded machine can drop and renew the polling connection: the events go out once
            if (!first.getAndSet(false)) return;
            // Five events in a fixed order, which the bus checks index by position: online 0,
            // delete 1, typing 2, add 3, conversation 4.
            socket.send("online", json("{\"userId\":7,\"isOnline\":true}"));
            socket.send("message", json("{\"type\":\"delete\",\"_conversationId\":\"c1\",\"messageIdList\":[\"m1\",\"m2\"]}"));
            socket.send("typing", json("{\"_conversationId\":\"c1\",\"userName\":\"Asha\"}"));
            socket.send("message", json("{\"type\":\"add\",\"_conversationId\":\"c1\",\"message\":{\"messageText\":\"Hello class\"}}"));
            socket.send("conversation", json("{\"type\":\"add\",\"_conversationId\":\"c3\"}"));
        });

        // Subscribed before the window opens so no posted socket event is missed; copy-on-write
        // because posts arrive on other threads.
        List<Object> received = new CopyOnWriteArrayList<>();
        ((ClassplusApplication) RuntimeEnvironment.getApplication()).getRxBus().toObservable().subscribe(received::add);
        ActivityController<ChatWindowActivity> controller = openWindow();
        ChatWindowActivity window = controller.get();
        // The first connection must carry tok-1, the user name that openWindow sets.
        assertEquals("tok-1", tokens.poll(20, TimeUnit.SECONDS));
        // Polls for up to 20 seconds until all five bus events have arrived, instead of sleeping a
        // fixed time.
        long end = System.currentTimeMillis() + 20000;
        while (received.size() < 5 && System.currentTimeMillis() < end) Thread.sleep(50);

        assertEquals(5, received.size());
        // Each event must come off the bus as its own class with its fields parsed: online user 7,
        // the two deleted ids, the typist's name and the new conversation c3.
        assertEquals(Integer.valueOf(7), ((OnlineOfflineSocketEvent) received.get(0)).getUserId());
        MessageSocketEvent deleted = (MessageSocketEvent) received.get(1);
        assertEquals("delete", deleted.getType());
        assertEquals(List.of("m1", "m2"), deleted.getMessageIdList());
        assertEquals("Asha", ((TypingSocketEvent) received.get(2)).getUserName());
        assertEquals("c3", ((ConversationSocketEvent) received.get(4)).get_conversationId());
        // The add event for c1, index 3 on the bus, is checked through the view instead: it must
        // become the list's only row, showing its text.
        LinearLayout shown = window.findViewById(R.id.ll_chat_messages);
        HomeworkServerEnv.await(() -> shown.getChildCount() == 1);
        assertEquals("Hello class", ((TextView) shown.getChildAt(0)).getText().toString());

        EditText input = window.findViewById(R.id.et_chat_message);
        // Typing into the input must make the app emit a typing event for the open conversation
        // c1.
        input.setText("notes");
        JSONObject typing = typed.poll(20, TimeUnit.SECONDS);
        assertNotNull(typing);
        assertEquals("c1", typing.getString("_conversationId"));

        // Send must emit an add message for c1 with the typed text; the handler acknowledges it,
        // and the text must then appear as the second row.
        window.findViewById(R.id.btn_chat_send).performClick();
        JSONObject out = sent.poll(20, TimeUnit.SECONDS);
        assertNotNull(out);
        assertEquals("add", out.getString("type"));
        assertEquals("c1", out.getString("_conversationId"));
        assertEquals("notes", out.getJSONObject("messageDetails").getString("message"));
        HomeworkServerEnv.await(() -> shown.getChildCount() == 2);
        assertEquals("notes", ((TextView) shown.getChildAt(1)).getText().toString());
        controller.destroy();
    }

    /** The window takes out the messages that the server deletes. */
    @Test
    public void deletedMessageLeavesTheWindow() throws Exception {
        // Two adds, then a delete of m1 whose type is written Delete with a capital; the window
        // must still drop m1 and keep only Bye.
        System.setProperty("app.server", ChatSocketRig.start());
        ChatSocketRig.onConnect("tok-1", socket -> {
            socket.send("message", json("{\"type\":\"add\",\"_conversationId\":\"c1\",\"_messageId\":\"m1\",\"message\":{\"messageText\":\"Hello\"}}"));
            socket.send("message", json("{\"type\":\"add\",\"_conversationId\":\"c1\",\"_messageId\":\"m2\",\"message\":{\"messageText\":\"Bye\"}}"));
            socket.send("message", json("{\"type\":\"Delete\",\"messageIdList\":[\"m1\"]}"));
        });
        ActivityController<ChatWindowActivity> controller = openWindow();
        LinearLayout shown = controller.get().findViewById(R.id.ll_chat_messages);
        long end = System.currentTimeMillis() + 20000;
        // The main looper is idled inside the loop because the socket's updates reach the views
        // through it; the loop ends once only Bye shows, or after 20 seconds.
        while (System.currentTimeMillis() < end && !(shown.getChildCount() == 1
                && "Bye".equals(((TextView) shown.getChildAt(0)).getText().toString()))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Bye", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals(1, shown.getChildCount());
        controller.destroy();
    }

    /**
     * "Talk to tutor" on a course screen opens the window with the course's tutor as participant:
     * the window finds no conversation with the tutor, creates the one-to-one conversation and
     * sends the user's message in it.
     */
    @Test
    public void talkToTutorCreatesTheConversationAndSendsInIt() throws Exception {
        // This handler only records the app's message emits; the server sends nothing in this
        // test.
        BlockingQueue<JSONObject> sent = new ArrayBlockingQueue<>(4);
        // The URL is not set as app.server here, because the chat socket's address is resolved
        // once per process and the rig serves at it.
        ChatSocketRig.start();
        ChatSocketRig.onConnect("tok-2", socket -> socket.on("message", a -> sent.add((JSONObject) a[0])));
        try (HomeworkServerEnv env = new HomeworkServerEnv()) {
            // A null check result means no conversation with the tutor exists yet; the add answer
            // gives the created one the id c7.
            env.server.answer("GET", "/v2/chats/conversations/check", "{\"data\":null}");
            env.server.answer("POST", "/v2/chats/conversations/add", "{\"data\":{\"conversationId\":\"c7\"}}");
            // The course answer names chat user 42, the tutor the window is opened for.
            env.server.answer("GET", "v2/course/11", "{\"data\":{\"overViewCourseModel\":{\"details\":{\"name\":\"Algebra\"},"
                    + "\"metadata\":{\"id\":11,\"showSignUp\":0},\"chatUser\":{\"id\":42,\"name\":\"Ravi\"}}}}");
            ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
            // The user name doubles as the socket token, so the window's connection reaches the
            // tok-2 handler.
            app.dataManager.setUserName("tok-2");
            app.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
            OnlineBatchDetailActivity course = Robolectric.buildActivity(OnlineBatchDetailActivity.class,
                    new Intent(app, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_ID", 11).putExtra("PARAM_COURSE_NAME", "Algebra")).setup().get();
            // the layout shows the chat button from the start: the course's answer gives it its click
            HomeworkServerEnv.await(() -> course.findViewById(R.id.ll_chat).hasOnClickListeners());
            course.findViewById(R.id.ll_chat).performClick();
            // The window is built from the intent that the course screen started, so its extras
            // are exactly what the chat button put in.
            ActivityController<ChatWindowActivity> controller = Robolectric.buildActivity(ChatWindowActivity.class,
                    shadowOf(course).getNextStartedActivity()).setup();
            // The add request is awaited first; its body must hold type 1, source 3 and only
            // participant 42, and the check request must have asked about 42.
            HomeworkServerEnv.await(() -> env.server.last("POST", "/v2/chats/conversations/add") != null);
            assertEquals("42", env.server.last("GET", "/v2/chats/conversations/check").query.get("participantUserId"));
            assertEquals("{\"conversationType\":1,\"conversationSource\":3,\"participantList\":[42]}",
                    env.server.last("POST", "/v2/chats/conversations/add").body);
            // The window keeps its conversation id in a private field; reflection lets the test
            // wait until the created id is stored before it sends.
            java.lang.reflect.Field id = ChatWindowActivity.class.getDeclaredField("conversationId");
            id.setAccessible(true);
            HomeworkServerEnv.await(() -> {
                try {
                    return id.get(controller.get()) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });

            ChatWindowActivity window = controller.get();
            ((EditText) window.findViewById(R.id.et_chat_message)).setText("When is the test?");
            window.findViewById(R.id.btn_chat_send).performClick();
            JSONObject out = sent.poll(20, TimeUnit.SECONDS);
            assertNotNull(out);
            // The sent message must carry the created conversation's id, c7.
            assertEquals("c7", out.getString("_conversationId"));
            controller.destroy();
        }
    }

    /** With the home's chat socket connected, the window uses it: a message comes in once. */
    @Test
    public void windowSharesTheHomesSocketSoAMessageShowsOnce() throws Exception {
        // Collects every connection made with tok-1, so a second socket opened by the window would
        // be seen.
        List<SocketIoSocket> sockets = new CopyOnWriteArrayList<>();
        ChatSocketRig.start();
        ChatSocketRig.onConnect("tok-1", socket -> {
            sockets.add(socket);
            socket.send("online", json("{\"userId\":7,\"isOnline\":true}"));
        });
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        BlockingQueue<Object> online = new ArrayBlockingQueue<>(4);
        app.getRxBus().toObservable().subscribe(online::add);
        // The application's socket manager connects first, and the online event arriving on the
        // bus shows the connection is up.
        app.getSocketManager().connect("tok-1", 0);
        assertNotNull(online.poll(20, TimeUnit.SECONDS));
        ActivityController<ChatWindowActivity> controller = openWindow();
        // Gives a second connection three seconds to appear; while only the shared socket exists,
        // the list stays at one and the loop simply times out.
        long end = System.currentTimeMillis() + 3000;
        while (sockets.size() < 2 && System.currentTimeMillis() < end) Thread.sleep(50);
        // The message goes out on every connection seen, so a window with its own socket would
        // receive it twice.
        for (SocketIoSocket socket : sockets) {
            socket.send("message", json("{\"type\":\"add\",\"_conversationId\":\"c1\",\"message\":{\"messageText\":\"Hello class\"}}"));
        }
        LinearLayout shown = controller.get().findViewById(R.id.ll_chat_messages);
        HomeworkServerEnv.await(() -> shown.getChildCount() > 0);
        // The extra second and the looper idle give any duplicate time to arrive and render before
        // the row count is checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.getChildCount());
        controller.destroy();
    }

    /** The chat window of conversation c1, signed in as tok-1, opened by its intent. */
    private static ActivityController<ChatWindowActivity> openWindow() {
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        app.dataManager.setUserName("tok-1");
        return Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent(app, ChatWindowActivity.class).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, "c1")).setup();
    }

    /**
     * Turns JSONObject's checked exception into IllegalStateException so the literals can be built
     * inside lambdas; a malformed literal fails the test.
     */
    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
