package co.classplus.app.ui.common.zoom;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.basepresenter.CustomWebViewClient;
import app.data.DelegatingApiService;
import app.di.zoom.ZoomViewModel;
import app.di.zoom.ZoomViewModelFactory;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Zoom's pages in a web view: the tutor signs in there, and the meeting link the page hands out
 * (a link the web view does not open itself) is saved to the tutor's profile; the server's
 * message is shown and the screen closes, or its error is shown.
 */
public class ZoomWebViewActivity extends BaseActivity implements CustomWebViewClient.WebViewListener {
    public static final String PARAM_URL = "PARAM_URL";

    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
    @Inject
    public CompositeDisposable appExecutors;

    public ZoomViewModel viewModel;
    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_zoom_web_view);
        progress = findViewById(R.id.progress_zoom);
        viewModel = new ViewModelProvider(this, new ZoomViewModelFactory(dataManager, appExecutors, schedulerProvider))
                .get(ZoomViewModel.class);
        viewModel.getResponseLiveData().observe(this, response -> {
            setLoading(false);
            showMessage(response.getMessage());
            setResult(RESULT_OK);
            finish();
        });
        viewModel.getErrorLiveData().observe(this, error -> {
            setLoading(false);
            showError(error);
        });
        WebView webView = findViewById(R.id.web_view_zoom);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        String url = getIntent().getStringExtra(PARAM_URL);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onLoadError() {
        showNetworkError();
    }

    @Override
    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUrlClicked(@NonNull String url) {
        setLoading(true);
        viewModel.fetchZoomDetails(url);
    }
}
