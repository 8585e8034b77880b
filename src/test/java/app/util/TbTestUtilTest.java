package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.ContextBoundFactory;
import app.data.DelegatingApiService;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import kotlin.Pair;
import stubs.server.StandInServer;

/** Test-bank access: the server's answer for a test decides whether the content opens. */
@RunWith(RobolectricTestRunner.class)
public class TbTestUtilTest {

    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        AppPreferences prefs = new AppPreferences(app, "classplus_pref", "classplus_pref_app");
        prefs.setAccessToken("token-1");
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> {
                    throw new UnsupportedOperationException(m.getName());
                });
        dataManager = ContextBoundFactory.newInstance(app, prefs, new ApiClientImpl(new NetworkSingleton()),
                new FileStoreImpl(app), noContent);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    private Resource<?> check(ContentBaseModel content) throws Exception {
        BlockingQueue<Resource<?>> results = new ArrayBlockingQueue<>(4);
        TbTestUtil.INSTANCE.checkTBTestAccess(dataManager, 12, content, r -> {
            results.add(r);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(ResourceStatus.LOADING, results.poll(5, TimeUnit.SECONDS).getStatus());
        return results.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void accessGrantedOrRefusedByTheServer() throws Exception {
        ContentBaseModel content = new ContentBaseModel();
        content.setId(7);
        content.setTestId("t-1");

        server.answer("GET", "v2/course/tb/subscribed-test/tb-access?testId=t-1&courseId=12&contentId=7",
                "{\"status\":\"success\",\"message\":\"ok\"}");
        Resource<?> granted = check(content);
        assertEquals(ResourceStatus.SUCCESS, granted.getStatus());
        assertSame(content, ((Pair<?, ?>) granted.getData()).getSecond());
        assertEquals("token-1", server.last("GET", "v2/course/tb/subscribed-test/tb-access").header("x-access-token"));

        content.setTestId("t-2");
        assertEquals(ResourceStatus.ERROR, check(content).getStatus());
    }
}
