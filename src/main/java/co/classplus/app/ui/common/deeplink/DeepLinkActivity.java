package co.classplus.app.ui.common.deeplink;

import android.os.Bundle;

import com.google.gson.Gson;

import app.di.binding.VideoStoreFragment;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

/**
 * Opens the screen a deep link names (DeeplinkNavigator.PARAM_DEEPLINK, the link as JSON). The
 * store (SCREEN_STORE) is shown here: its tabs of courses (VideoStoreFragment, which loads them).
 */
public class DeepLinkActivity extends BaseActivity {

    public static final String SCREEN_STORE = "SCREEN_STORE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeeplinkModel deeplink = new Gson().fromJson(getIntent().getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK), DeeplinkModel.class);
        if (deeplink == null || !SCREEN_STORE.equals(deeplink.getScreen())) {
            return;
        }
        setContentView(R.layout.activity_global_folder);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, VideoStoreFragment.Companion.newInstanceForApiWork(true))
                    .commit();
        }
    }
}
