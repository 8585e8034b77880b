package app.injection.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;

/** Issue 12, job 7: a course test's stats as the store's test-stats screen loads them. */
@RunWith(RobolectricTestRunner.class)
public class TestStatsPresenterTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void courseTestStatsReachTheScreen() throws Exception {
        TestStatsPresenterImpl<TestStatsView> presenter = new TestStatsPresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(TestStatsView.class));
        env.server.answer("GET", "v2/course/content/testStats/12/t-7/33", "{\"status\":\"success\",\"data\":{}}");

        presenter.fetchTestStats(12, "t-7", 33);

        assertNotNull(env.awaitCall("showTestStats")[1]);
        assertEquals("tutor-token", env.server.last("GET", "v2/course/content/testStats/12/t-7/33").header("x-access-token"));
    }
}
