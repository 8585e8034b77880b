/*
 * Runs once per notification tap and shows no layout of its own. onCreate flattens every intent
 * extra into a JSON object of string values and hands it to the tracking presenter. It then parses
 * the "deeplink" extra with Gson into a DeeplinkModel, passes that to DeeplinkNavigator and
 * finishes.
 */
package co.classplus.app.ui.common.deeplink;

import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.BaseView;
import app.presenter.notification.NotificationTrackingPresenter;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.base.BaseActivity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Opened from a push notification: reports the click to the server's event tracking with the
 * message's metadata, follows the message's deeplink, and closes.
 */
public class NotificationLandingActivity extends BaseActivity {

    @Inject
    public NotificationTrackingPresenter<BaseView> trackingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        Bundle extras = getIntent().getExtras();
        // Tracking is skipped when the intent has no extras or the presenter was not injected; the
        // deeplink is still followed.
        if (extras != null && trackingPresenter != null) {
            JSONObject payload = new JSONObject();
            for (String key : extras.keySet()) {
                try {
                    // String.valueOf turns every value, null included, into text, so an int extra
                    // of 5 is sent as "5".
                    payload.put(key, String.valueOf(extras.get(key)));
                } catch (JSONException ignored) {
                    // keys are plain strings
                }
            }
            trackingPresenter.trackNotificationClick(payload.toString());
        }
        String deeplink = getIntent().getStringExtra("deeplink");
        // A missing or empty deeplink skips navigation, but the activity still closes.
        if (!TextUtils.isEmpty(deeplink)) {
            DeeplinkNavigator.INSTANCE.handleDeeplink(this, new Gson().fromJson(deeplink, DeeplinkModel.class), null);
        }
        finish();
    }
}
