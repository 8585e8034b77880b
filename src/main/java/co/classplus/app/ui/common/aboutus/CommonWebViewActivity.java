package co.classplus.app.ui.common.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.basepresenter.CustomWebViewClient;
import app.di.aboutus.CardPresenterContract;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * A web page in the app (ErrorLogger.openWebPage: the URL under PARAM_URL). Web links open in the
 * page itself; any other link (mail, phone, an app's scheme) goes to the app that opens it.
 */
public class CommonWebViewActivity extends BaseActivity implements CustomWebViewClient.WebViewListener {
    public static final String PARAM_URL = "PARAM_URL";

    @Inject
    public CardPresenterContract<Object> androidInjector;

    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_common_web_view);
        progress = findViewById(R.id.progress_common);
        WebView webView = findViewById(R.id.web_view_common);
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
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.error_loading));
        }
    }
}
