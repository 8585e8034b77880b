package co.classplus.app.ui.common.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.di.aboutus.CardPresenterContract;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * A web page in the app (ErrorLogger.openWebPage: the URL under PARAM_URL). Web links open in the
 * page itself; any other link (mail, phone, an app's scheme) goes to the app that opens it.
 */
public class CommonWebViewActivity extends WebPageActivity {
    @Inject
    public CardPresenterContract<Object> androidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected right after super.onCreate, so the field is set before the page starts loading.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_common_web_view);
        loadPage(R.id.web_view_common, R.id.progress_common);
    }

    @Override
    public void onUrlClicked(@NonNull String url) {
        try {
            // ACTION_VIEW on the parsed link lets the system pick the app that handles its scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.error_loading));
        }
    }
}
