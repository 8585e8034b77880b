package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DelegatingApiService;
import app.mvp.Resource;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.base.ResourceStatus;
import kotlin.Pair;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Test-bank access: the server's answer for a test decides whether the content opens. */
@RunWith(RobolectricTestRunner.class)
public class TbTestUtilTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.untouchedContent());
    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        env.prefs.setAccessToken("token-1");
        dataManager = env.dataManager;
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

    @Test
    public void anAnswerThatCannotBeReadGivesAnError() throws Exception {
        ContentBaseModel content = new ContentBaseModel();
        content.setId(7);
        content.setTestId("t-3");
        server.answer("GET", "v2/course/tb/subscribed-test/tb-access?testId=t-3&courseId=12&contentId=7", 200, "");
        Resource<?> result = check(content);
        assertEquals(ResourceStatus.ERROR, result == null ? null : result.getStatus());
    }
}
