/*
 * Builds the batch tests view model on the test environment and checks that fetching a test's
 * attempt link returns the server's URL together with the very test object passed in. The helper
 * waits on a LiveData until it holds a result that is no longer loading and returns it, so the
 * assertions read only a finished success or failure.
 */
package app.batch.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * A test's link to attempt it (the attempt button shows for a student only, and
 * no student's screen hosts the tests tab; the tab's list, paging and search are in BatchTestsTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDetailsTestsViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private BatchDetailsTestsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The view model gets the environment's data manager, disposables, schedulers and
        // delegate, so its calls go to the test server.
        viewModel = new BatchDetailsTestsViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
    }

    /**
     * A lambda cannot assign a local variable, so the last value seen is kept in a one-element
     * array; the wait ends at the first non-null value whose status is not LOADING, and that value
     * is cast back to the caller's type.
     */
    private static <T> Resource<T> finished(androidx.lifecycle.LiveData<Resource<T>> live) throws InterruptedException {
        Resource<?>[] out = new Resource<?>[1];
        HomeworkServerEnv.await(() -> {
            Resource<T> v = live.getValue();
            out[0] = v;
            return v != null && v.getStatus() != ResourceStatus.LOADING;
        });
        @SuppressWarnings("unchecked") Resource<T> r = (Resource<T>) out[0];
        return r;
    }

    @Test
    public void aTestsLinkIsFetchedToAttemptIt() throws Exception {
        // The path holds the batch test id, 5, set on the test below.
        env.server.answer("GET", "students/tests/5/appear", "{\"data\":{\"url\":\"https://tests.example/5\"}}");
        co.classplus.app.data.model.base.TestBaseModel test = new co.classplus.app.data.model.base.TestBaseModel();
        test.setBatchTestId(5);

        viewModel.fetchTestLink(test);

        TestLinkFetched link = finished(viewModel.getTestLinkLiveData()).getData();
        assertEquals("https://tests.example/5", link.getTestLink().getUrl());
        // The result carries the same test instance, compared by reference rather than by equals.
        assertTrue(link.getTest() == test);
    }
}
