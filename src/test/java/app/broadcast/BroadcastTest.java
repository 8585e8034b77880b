package app.broadcast;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.notification.NoticesEnv;
import co.classplus.app.data.model.chat.Message;
import co.classplus.app.data.model.chatV2.ChatUser;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;

/** Sending a broadcast to a chat conversation: the request the server gets, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    private NoticesEnv env;

    @Before
    public void setUp() throws Exception {
        env = new NoticesEnv();
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void broadcastIsSentAndScreenCloses() throws Exception {
        BroadcastPresenter<BroadcastView> presenter =
                new BroadcastPresenter<>(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(BroadcastView.class));
        env.server.answer("POST", "v2/chats/conversations/add", "{\"status\":\"success\"}");
        ChatUser picked = new ChatUser();
        picked.setUserId(31);
        ChatUser left = new ChatUser();
        left.setUserId(32);
        Message message = new Message();
        message.setMessageType(2);
        message.setMessage("Holiday tomorrow");
        message.setAttachmentUrl("https://files/h.png");

        presenter.sendBroadcast(new ArrayList<>(Arrays.asList(4)), new ArrayList<>(Arrays.asList(8, 9)), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(Arrays.asList(picked)), new ArrayList<>(Arrays.asList(left)),
                false, message, "image");

        env.await("closeScreen");
        JsonObject body = env.server.last("POST", "v2/chats/conversations/add").json().getAsJsonObject();
        assertEquals(3, body.get("conversationType").getAsInt());
        assertEquals(31, body.getAsJsonArray("participantList").get(0).getAsInt());
        assertEquals(32, body.getAsJsonArray("unSelectedIds").get(0).getAsInt());
        assertEquals(2, body.getAsJsonArray("batchIds").size());
        assertEquals(0, body.get("isAllSelected").getAsInt());
        JsonObject details = body.getAsJsonObject("messageDetails");
        assertEquals("image", details.get("attachmentType").getAsString());
        assertEquals("Holiday tomorrow", details.get("message").getAsString());
        assertEquals("token-14", env.server.last("POST", "v2/chats/conversations/add").header("x-access-token"));
    }
}
