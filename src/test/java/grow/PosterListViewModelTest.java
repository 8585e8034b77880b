/*
 * Builds the poster list view model by hand, with the application's data manager and scheduler
 * provider, and checks that a successful server reply carrying an empty tag array still ends in an
 * error.
 */
package grow;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The poster list's tag call refuses an empty tag list (the screen itself runs in
 * co.classplus.app.ui.tutor.grow.MarketingCollateralActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PosterListViewModelTest extends GrowTestServer {

    private PosterListViewModel viewModel;

    @Before
    public void setUp() {
        ClassplusApplication app = app();
        // One disposable container is shared by the view model and its delegate.
        CompositeDisposable disposables = new CompositeDisposable();
        viewModel = new PosterListViewModel(app.dataManager, disposables, app.schedulerProvider,
                new BaseDelegate(app.dataManager, app.schedulerProvider, (Application) app, null, disposables));
    }

    @Test
    public void emptyTagListIsAnError() throws Exception {
        server.answer("GET", "v3/posterTemplateCategories", "{\"status\":\"success\",\"data\":[]}");
        viewModel.fetchFilterTags();
        // The awaited live data value's status must be ERROR, even though the reply itself
        // reported success.
        assertEquals(ResourceStatus.ERROR, HomeworkServerEnv.await(viewModel.getFilterTags()).getStatus());
    }
}
