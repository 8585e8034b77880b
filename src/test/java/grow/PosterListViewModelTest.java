package grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import co.classplus.app.data.model.grow.posters.PostersModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StandInServer;

/** Issue 18, job 1: the poster screen's tag strip and its posters, 20 a page. */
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

    private static String posters(int count) {
        StringBuilder b = new StringBuilder("{\"status\":\"success\",\"data\":[");
        for (int i = 0; i < count; i++) b.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"templateImage\":\"p").append(i).append(".png\"}");
        return b.append("]}").toString();
    }

    @Test
    public void loadsTagsThenPagesPostersTwentyAtATime() throws Exception {
        server.answer("GET", "v3/posterTemplateCategories",
                "{\"status\":\"success\",\"data\":[{\"id\":4,\"name\":\"Festivals\"},{\"id\":9,\"name\":\"Results\"}]}");
        viewModel.fetchFilterTags();
        assertEquals(9, await(viewModel.getFilterTags()).getData().getMarketingFilterTags().get(1).getId());

        server.answer("GET", "v3/marketingCollateral", posters(20));
        viewModel.fetchPosters(9, true);
        Resource<PostersModel> first = await(viewModel.getPosters());
        assertEquals(20, first.getData().getData().size());
        assertTrue(first.getData().getToClear());
        assertTrue(viewModel.hasMore());
        StandInServer.Request call = server.last("GET", "v3/marketingCollateral");
        assertEquals("9", call.query.get("categoryId"));
        assertEquals("0", call.query.get("offset"));

        server.answer("GET", "v3/marketingCollateral", posters(3));
        viewModel.fetchPosters(9, false);
        Resource<PostersModel> next = await(viewModel.getPosters());
        assertFalse(next.getData().getToClear());
        assertEquals("20", server.last("GET", "v3/marketingCollateral").query.get("offset"));
        assertFalse(viewModel.hasMore());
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
