package grow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mvp.Resource;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StandInServer;

/**
 * Issue 18, job 1: the poster list's tag call refuses an empty tag list (the screen itself runs in
 * co.classplus.app.ui.tutor.grow.MarketingCollateralActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PosterListViewModelTest {

    private StandInServer server;
    private PosterListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        app.dataManager.setAccessToken("token-1");
        CompositeDisposable disposables = new CompositeDisposable();
        viewModel = new PosterListViewModel(app.dataManager, disposables, app.schedulerProvider,
                new BaseDelegate(app.dataManager, app.schedulerProvider, (Application) app, null, disposables));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void emptyTagListIsAnError() throws Exception {
        server.answer("GET", "v3/posterTemplateCategories", "{\"status\":\"success\",\"data\":[]}");
        viewModel.fetchFilterTags();
        assertEquals(ResourceStatus.ERROR, await(viewModel.getFilterTags()).getStatus());
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = live.getValue();
            if (value != null && value.getStatus() != ResourceStatus.LOADING) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the screen");
    }
}
