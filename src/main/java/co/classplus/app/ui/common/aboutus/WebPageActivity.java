package co.classplus.app.ui.common.aboutus;

import android.view.View;
import android.webkit.WebView;

import app.basepresenter.CustomWebViewClient;
import co.classplus.app.ui.base.BaseActivity;

/**
 * A screen that shows the page under PARAM_URL in its web view, with a progress view while a page
 * loads and the network error when one fails offline (CommonWebViewActivity, ZoomWebViewActivity).
 */
public abstract class WebPageActivity extends BaseActivity implements CustomWebViewClient.WebViewListener {
    public static final String PARAM_URL = "PARAM_URL";

    private View progress;

    protected void loadPage(int webViewId, int progressId) {
        // Must run before any page loads: setLoading uses progress, which is null until this line.
        progress = findViewById(progressId);
        WebView webView = findViewById(webViewId);
        // JavaScript is on for every page loaded through this screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        String url = getIntent().getStringExtra(PARAM_URL);
        // Without PARAM_URL nothing loads and the web view stays empty.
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
}
