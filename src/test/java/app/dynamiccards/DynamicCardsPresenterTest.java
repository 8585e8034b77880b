package app.dynamiccards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.data.DelegatingApiService;
import app.util.SafetyNetUtil;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The cards feed's presenter on the app's own data manager: a card with no query is taken out
 * without a request. (The feed itself, a card's fetch and an empty card's removal run from the home
 * screen in app.ui.home.HomeScreenTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicCardsPresenterTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private DynamicCardsPresenter<DynamicCardsView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        DelegatingApiService dataManager = env.dataManager;
        dataManager.setUserName("token-8");
        presenter = new DynamicCardsPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(DynamicCardsView.class));
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        env.close();
    }

    @Test
    public void cardWithoutQueryIsTakenOutWithoutARequest() throws Exception {
        presenter.onTimerClick(null, 5, "notes");

        assertEquals(5, env.await("removeCard")[0]);
        assertNull(server.last("POST", "cams/graph-api"));
    }

    /** A student whose mobile number is verified: the cards request names the student by the student's own id. */
    @Test
    public void verifiedStudentsCardsRequestCarriesTheStudentsId() throws Exception {
        env.dataManager.setCurrentUserType(co.classplus.app.utils.AppConstants.UserType.STUDENT.getValue());
        env.dataManager.setCurrentUserMobile("9876543210");
        env.dataManager.setStudentId(41);
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");

        presenter.onTabSelected("query homeCards {x}");

        HomeworkServerEnv.await(() -> server.last("POST", "cams/graph-api") != null);
        assertEquals("41", server.last("POST", "cams/graph-api").json().getAsJsonObject()
                .getAsJsonObject("variables").get("studentId").getAsString());
    }

    /** The integrity settings it fetches start the device check (nothing in the tree calls showMessage). */
    @Test
    public void integritySettingsFetchedStartTheDeviceCheck() throws Exception {
        server.answerGraph("deviceCheck", "{\"data\":{\"apiKey\":\"key\",\"nonce\":\"n-1\",\"projectId\":\"1\",\"isPlayIntegrityOn\":1}}");
        server.answer("POST", "v3/verifyDevice", "{\"status\":\"success\",\"data\":{\"isDeviceVerified\":0}}");

        SafetyNetUtil.INSTANCE.getAttestationData().setValue(null);
        presenter.showMessage("query deviceCheck {x}", "integrity");

        HomeworkServerEnv.await(() -> server.last("POST", "v3/verifyDevice") != null);
        // The check ends when its verdict is published: awaited, so that it does not land in a later test.
        HomeworkServerEnv.await(() -> SafetyNetUtil.INSTANCE.getAttestationData().getValue() != null);
        assertEquals("integrity", server.last("POST", "cams/graph-api").query.get("cacheKey"));
        assertEquals("n-1", co.classplus.app.ClassplusApplication.getInstance().safetyNetResponse.getNonce());
    }
}
