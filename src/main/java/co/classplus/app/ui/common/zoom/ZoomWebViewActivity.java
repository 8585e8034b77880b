package co.classplus.app.ui.common.zoom;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.data.DelegatingApiService;
import app.di.zoom.ZoomViewModel;
import app.di.zoom.ZoomViewModelFactory;
import co.classplus.app.ui.common.aboutus.WebPageActivity;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Zoom's pages in a web view: the tutor signs in there, and the meeting link the page hands out
 * (a link the web view does not open itself) is saved to the tutor's profile; the server's
 * message is shown and the screen closes, or its error is shown.
 */
public class ZoomWebViewActivity extends WebPageActivity {
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
    @Inject
    public CompositeDisposable appExecutors;

    public ZoomViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before the view model is built, because its factory takes the injected fields.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_zoom_web_view);
        viewModel = new ViewModelProvider(this, new ZoomViewModelFactory(dataManager, appExecutors, schedulerProvider))
                .get(ZoomViewModel.class);
        viewModel.getResponseLiveData().observe(this, response -> {
            // Every response ends the screen with RESULT_OK after showing the server's message.
            setLoading(false);
            showMessage(response.getMessage());
            setResult(RESULT_OK);
            finish();
        });
        // On error the screen stays open and the page can still hand out a link.
        viewModel.getErrorLiveData().observe(this, error -> {
            setLoading(false);
            showError(error);
        });
        loadPage(R.id.web_view_zoom, R.id.progress_zoom);
    }

    @Override
    public void onUrlClicked(@NonNull String url) {
        // The spinner stays until the response or error observer turns it off.
        setLoading(true);
        viewModel.fetchZoomDetails(url);
    }
}
