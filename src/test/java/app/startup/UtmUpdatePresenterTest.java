/*
 * Checks that the UTM upload survives an expired session. The tracking POST is stubbed to fail
 * with 401 and the token-refresh POST to return a new token. sendUtmData is then called once, and
 * the test reads what the server recorded and what the data manager now holds.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import app.ui.utm.UtmUpdatePresenter;
import co.classplus.app.data.model.utm.UtmModel;

/** The UTM upload, and its 401 handled by renewing the session. */
@RunWith(RobolectricTestRunner.class)
public class UtmUpdatePresenterTest {

    @Rule
    public final LoginServerEnv env = new LoginServerEnv();

    @Test
    public void expiredTokenIsRenewedAndTheUtmDataKept() {
        UtmModel utm = new UtmModel();
        utm.setUtm_source("ads");
        // The UTM model and a referral string are saved first, so the tracking body can be checked
        // for both.
        env.dataManager.saveUtmSource(utm, "ref-1");
        env.dataManager.setAccessToken("old-token");
        env.server.answer("POST", "v2/users/userTrack", 401, "{\"status\":\"failure\",\"message\":\"expired\"}");
        env.server.answer("POST", "users/refreshAccessToken",
                "{\"status\":\"success\",\"data\":{\"token\":\"new-token\",\"tokenExpiryTime\":\"2030-01-01\"}}");

        new UtmUpdatePresenter(env.dataManager, env.schedulers, env.disposables).sendUtmData();

        JsonObject sent = env.server.last("POST", "v2/users/userTrack").json().getAsJsonObject();
        assertEquals("ads", sent.get("utmSource").getAsString());
        assertEquals("ref-1", sent.get("referStr").getAsString());
        // The last recorded tracking call still carries the old token. The data manager, by
        // contrast, now holds the refreshed one and keeps the saved UTM source.
        assertEquals("old-token", env.server.last("POST", "v2/users/userTrack").header("x-access-token"));
        assertEquals("new-token", env.dataManager.getAccessToken());
        assertEquals("ads", env.dataManager.getUtmModel().getUtm_source());
    }
}
