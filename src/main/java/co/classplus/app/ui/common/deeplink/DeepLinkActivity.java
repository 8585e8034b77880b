package co.classplus.app.ui.common.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import app.di.binding.VideoStoreFragment;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.rios.aeqhq.R;

/**
 * Opens the screen a deep link names (DeeplinkNavigator.PARAM_DEEPLINK, the link as JSON). The
 * store (SCREEN_STORE) is shown here: its tabs of courses (VideoStoreFragment, which loads them); a
 * course (COURSE_DETAILS: its id and name) opens the course screen.
 */
public class DeepLinkActivity extends BaseActivity {

    public static final String SCREEN_STORE = "SCREEN_STORE";
    public static final String COURSE_DETAILS = "COURSE_DETAILS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeeplinkModel deeplink = new Gson().fromJson(getIntent().getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK), DeeplinkModel.class);
        if (deeplink != null && COURSE_DETAILS.equals(deeplink.getScreen())) {
            startActivity(new Intent(this, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_NAME", deeplink.getParamTwo())
                    .putExtra("PARAM_COURSE_ID", Integer.parseInt(deeplink.getParamOne())));
            finish();
            return;
        }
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
