package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.overview.CouponPresenter;
import app.course.overview.CourseOverviewView;
import app.data.DelegatingApiService;
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel;
import co.classplus.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The course overview's presenter and its coupon engine against the stand-in server: the
 * overview, coupons paged by 20 through GraphQL, applying and removing a coupon and deleting a live
 * class (liking, adding to the library and the offline-content report run from the course screen).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponEngineTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private final StandInServer server = env.server;
    private CouponPresenter<CourseOverviewView> presenter;

    @Before
    public void setUp() throws Exception {
        DelegatingApiService dataManager = env.dataManager;
        dataManager.setUserName("token-2");
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        presenter = new CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CourseOverviewView.class));
    }

    @Test
    public void overviewLoadsAndCouponsArePagedByTwenty() throws Exception {
        server.answer("GET", "v2/course/61", "{\"data\":{}}");
        presenter.getOnlineBatchOverview(61, true, null);
        assertNotNull(env.await("showCourseOverview")[0]);
        assertEquals("true", server.last("GET", "v2/course/61").query.get("storeEvent"));

        StringBuilder page = new StringBuilder();
        // Builds exactly 20 coupons, C0 to C19, so this is a full page while totalCount 27 says
        // more remain.
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"coupon\":{\"code\":\"C").append(i).append("\"}}");
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[" + page + "],\"totalCount\":27}}");
        // The first argument true starts from the beginning, so the query asks for offset 0.
        presenter.showBatchDetails(true, 61, false, -1, null);
        CourseCouponsModel first = (CourseCouponsModel) env.await("showCouponStatusUpdate")[1];
        assertEquals(20, first.getData().getCouponsList().size());
        // A full page of 20 leaves the presenter downloading. The one-coupon page below turns it
        // off.
        assertTrue(presenter.isDownloading());
        JsonObject vars = variables();
        assertEquals(0, vars.get("offset").getAsInt());
        assertEquals(20, vars.get("limit").getAsInt());
        assertEquals("61", vars.get("courseId").getAsString());

        // Cleared so the await below waits for the second update and does not return the first one
        // again.
        env.calls.clear();
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[{\"coupon\":{\"code\":\"C20\"}}]}}");
        presenter.showBatchDetails(false, 61, false, -1, null);
        env.await("showCouponStatusUpdate");
        // The next page starts where the first ended, 0 + 20 = 20.
        assertEquals(20, variables().get("offset").getAsInt());
        assertFalse(presenter.isDownloading());
    }

    @Test
    public void couponIsAppliedAndRemoved() throws Exception {
        server.answerGraph("redeem(", "{\"data\":{\"id\":\"red-1\"}}");
        presenter.applyCoupon("DIW10", 61, null);
        Object[] applied = env.await("showPriceDetails");
        assertEquals("DIW10", applied[0]);
        assertEquals("red-1", applied[1]);
        assertEquals("DIW10", variables().get("code").getAsString());
        // Applying sends the code only. The redemption id comes back from the server and is then
        // used to remove the coupon.
        assertFalse(variables().has("redeemId"));

        server.answerGraph("reverse(", "{\"data\":{\"id\":\"red-1\",\"state\":\"REVERSED\"}}");
        presenter.removeCoupon("DIW10", "red-1");
        assertEquals("red-1", env.await("showValidity")[1]);
        // Removal names the redemption by the id that applying returned, not by the coupon code.
        assertEquals("red-1", variables().get("redemptionId").getAsString());
    }

    @Test
    public void liveClassDeletionShowsTheServersMessage() throws Exception {
        server.answer("DELETE", "v2/live/classes/createSession/88", "{\"message\":\"Class deleted\"}");
        presenter.setAgoraStatus(1);
        presenter.deleteLiveClass(88);
        env.await("showCourseLoading");
        assertEquals("Class deleted", env.await("showError")[0]);
    }

    /**
     * Reads the latest GraphQL post, so each check sees the most recent query's variables.
     */
    private JsonObject variables() {
        return body("POST", "cams/graph-api").getAsJsonObject("variables");
    }

    private JsonObject body(String verb, String path) {
        StandInServer.Request request = server.last(verb, path);
        assertNotNull(verb + " " + path + " was not called", request);
        return JsonParser.parseString(request.body).getAsJsonObject();
    }
}
