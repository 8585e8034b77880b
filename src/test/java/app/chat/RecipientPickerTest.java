package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.remote.ApiClientImpl;
import app.chat.recipients.ChatUsersPresenter;
import app.chat.recipients.ChatUsersView;
import app.config.ApplicationHelperFactory;
import app.data.ContextBoundFactory;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.data.storage.FileStore;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** Job 2: the recipient picker asks the server for users with its filters and shows the page. */
@RunWith(RobolectricTestRunner.class)
public class RecipientPickerTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void filtersGoOutAndThePageReachesTheView() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        android.app.Application context = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(context);
        FileStore files = (FileStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FileStore.class}, (p, m, a) -> null);
        ContentHelper content = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        InjectedPresenter dataManager = ContextBoundFactory.newInstance(context,
                new AppPreferences(context, "classplus_pref_app", "classplus_pref_app_kept"),
                new ApiClientImpl(new NetworkSingleton()), files, content);
        dataManager.setUserName("token-3");
        server.answer("GET", "v2/chats/users/get", "{\"status\":\"success\",\"data\":{\"users\":["
                + "{\"userId\":11,\"name\":\"Asha\",\"userType\":1},{\"userId\":12,\"name\":\"Ravi\",\"userType\":2}],"
                + "\"offset\":2,\"totalCount\":2,\"recipientAllowed\":50}}");

        List<Object[]> loaded = new CopyOnWriteArrayList<>();
        ChatUsersView view = (ChatUsersView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatUsersView.class}, (p, m, a) -> {
                    if (m.getName().equals("onUsersLoaded")) loaded.add(a);
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                });
        ChatUsersPresenter<ChatUsersView> presenter = new ChatUsersPresenter<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);

        presenter.fetchUsers(null, true, "as", new HashSet<>(Arrays.asList(3, 5)), new HashSet<>(),
                new HashSet<>(), new HashSet<>(Arrays.asList(2)), true);
        long end = System.currentTimeMillis() + 10000;
        while (loaded.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        StandInServer.Request sent = server.last("GET", "v2/chats/users/get");
        assertEquals("token-3", sent.header("x-access-token"));
        assertEquals("as", sent.query.get("search"));
        assertEquals("[3,5]", sent.query.get("batchId"));
        assertEquals("[2]", sent.query.get("userType"));
        assertEquals("0", sent.query.get("filterNonAddedUser"));
        assertEquals(1, loaded.size());
        Object[] page = loaded.get(0);
        assertEquals(false, page[0]);
        ArrayList<ChatUser> users = (ArrayList<ChatUser>) page[1];
        assertEquals("Ravi", users.get(1).getName());
        assertEquals(50, page[3]);
        assertEquals(true, page[4]);
        assertFalse(presenter.hasMoreUsers());
        assertFalse(presenter.isLoading());
    }
}
