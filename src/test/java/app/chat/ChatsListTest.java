package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.rios.aeqhq.R;

/**
 * The chats list as the tutor home's chats tab lists the user's conversations from the
 * server, and a tap opens the conversation's chat window.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsListTest {
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    private HomeActivity home() {
        // A single chats tab, so the chats list is the only tab the home builds.
        env.server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"chats\",\"title\":\"Chats\"}]}}");
        return Robolectric.buildActivity(HomeActivity.class, new Intent(env.app, HomeActivity.class)).setup().get();
    }

    private static RecyclerView list(HomeActivity home) throws InterruptedException {
        // The fragment may be added and inflated after setup returns, so the lookup is repeated
        // until both the fragment and its view exist.
        HomeworkServerEnv.await(() -> chats(home) != null && chats(home).getView() != null);
        return chats(home).requireView().findViewById(R.id.rv_chats);
    }

    private static Fragment chats(HomeActivity home) {
        // Finds the fragment by class among the home's fragments; returns null while it has not
        // been added yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ChatsListFragment) return f;
        return null;
    }

    @Test
    public void chatsTabListsTheConversationsAndATapOpensTheChatWindow() throws Exception {
        env.server.answer("GET", "v2/chats/conversationList/get", "{\"data\":{\"conversationList\":["
                + "{\"conversationId\":\"c1\",\"conversationName\":\"Asha\"},{\"conversationId\":\"c2\",\"conversationName\":\"Physics doubts\"}]}}");
        HomeActivity home = home();
        RecyclerView list = list(home);

        // Waits until both conversations from the answer are bound; the request must carry the
        // tutor's token.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("tutor-token", env.server.last("GET", "v2/chats/conversationList/get").header("x-access-token"));
        // An explicit 480 by 800 measure and layout makes the list create its row views, so child
        // 1 can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("Physics doubts", second.getText().toString());
        second.performClick();
        // The tap must start the chat window with the tapped row's conversation id, c2.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c2", opened.getStringExtra(ChatWindowActivity.PARAM_CONVERSATION_ID));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // A 400 status with a failure body; the screen must show that body's message as a toast.
        env.server.answer("GET", "v2/chats/conversationList/get", 400, "{\"status\":\"failure\",\"message\":\"Chats are off\"}");
        list(home());
        HomeworkServerEnv.await(() -> "Chats are off".equals(ShadowToast.getTextOfLatestToast()));
    }
}
