package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import app.mvp.Resource;
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.tabs.BottomTabsResponse;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;

/** The data the splash screen loads at start. */
@RunWith(RobolectricTestRunner.class)
public class StartupViewModelTest {

    /**
     * JUnit builds a new test instance per test method, so this field, and the server and data
     * manager it holds, are fresh for every test.
     */
    @Rule
    public final LoginServerEnv env = new LoginServerEnv();
    private StartupViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Runs after the rule has started, so the view model receives collaborators that are
        // already set up.
        viewModel = new StartupViewModel(env.dataManager, env.disposables, env.schedulers, env.base, env.app);
    }

    @Test
    public void loadsOrgDetailsSettingsUserAndTabs() throws Exception {
        // Set before fetching so the org-details request can be checked for this value as its
        // x-access-token header.
        env.dataManager.setAccessToken("token-1");
        env.server.answer("GET", "v2/org/details",
                "{\"status\":\"success\",\"data\":{\"orgDetails\":{\"orgId\":7,\"orgCode\":\"clp\",\"orgName\":\"Test Org\"}}}");
        env.server.answer("GET", "v2/org/settings/login",
                "{\"status\":\"success\",\"data\":{\"countryISO\":\"91\",\"timeFormat\":\"hh:mm a\",\"isEmailRequired\":0}}");
        env.server.answer("GET", "v2/users/details",
                "{\"status\":\"success\",\"data\":{\"user\":{\"id\":5,\"name\":\"Asha\",\"type\":1},\"token\":\"token-1\"}}");
        env.server.answer("GET", "v2/org/home/tabs", "{\"status\":\"success\",\"data\":{\"isReviewer\":1}}");

        // All four fetches start before any await. Each result is read later from its own
        // LiveData, so the order in which they complete does not matter.
        viewModel.fetchOrgDetails();
        viewModel.fetchOrgSettings(env.app, 7, "clp");
        viewModel.fetchUserDetails();
        viewModel.fetchBottomTabs();

        Resource<OrgDetailsResponse> org = LoginServerEnv.await(viewModel.getOrgDetailsLiveData());
        assertEquals("Test Org", org.getData().getOrgDetailsData().getOrganizationDetails().getOrgName());
        assertEquals("token-1", env.server.last("GET", "v2/org/details").header("x-access-token"));

        Resource<OrgSettingsResponse.OrgSettings> settings = LoginServerEnv.await(viewModel.getOrgSettingsLiveData());
        assertEquals("91", settings.getData().getCountryISO());
        StandInServer.Request settingsCall = env.server.last("GET", "v2/org/settings/login");
        // The settings call carries the default time zone id and the org code passed to
        // fetchOrgSettings. The country code is only checked for presence, not value.
        assertEquals(TimeZone.getDefault().getID(), settingsCall.query.get("appTimeZone"));
        assertEquals("clp", settingsCall.query.get("orgCode"));
        assertNotNull(settingsCall.query.get("appCountryCode"));

        // Only the status is checked here; the user payload itself is not compared.
        assertEquals(ResourceStatus.SUCCESS, LoginServerEnv.await(viewModel.getUserDetailsLiveData()).getStatus());

        Resource<BottomTabsResponse> tabs = LoginServerEnv.await(viewModel.getBottomTabsLiveData());
        assertEquals(ResourceStatus.SUCCESS, tabs.getStatus());
        assertEquals(Integer.valueOf(1), tabs.getData().getData().isReviewer());
    }

    @Test
    public void userDetailsWithoutAUserAreAnError() throws Exception {
        // A success envelope whose data object has no user in it.
        env.server.answer("GET", "v2/users/details", "{\"status\":\"success\",\"data\":{}}");

        viewModel.fetchUserDetails();

        // Although the server answers with success, the view model reports ERROR with null data
        // when the user is absent.
        Resource<String> details = LoginServerEnv.await(viewModel.getUserDetailsLiveData());
        assertEquals(ResourceStatus.ERROR, details.getStatus());
        assertNull(details.getData());
    }
}
