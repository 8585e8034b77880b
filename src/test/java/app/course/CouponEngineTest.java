package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.course.overview.CouponPresenter;
import app.course.overview.CourseOverviewView;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.utils.AppConstants;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The course overview's presenter and its coupon engine against the stand-in server: the
 * overview, coupons paged by 20 through GraphQL, applying and removing a coupon, liking the
 * course, adding it to the library, deleting a live class and the offline-content report.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponEngineTest {

    private StandInServer server;
    private CouponPresenter<CourseOverviewView> presenter;
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-2");
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        presenter = new CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void overviewLoadsAndCouponsArePagedByTwenty() throws Exception {
        server.answer("GET", "v2/course/61", "{\"data\":{}}");
        presenter.getOnlineBatchOverview(61, true, null);
        assertNotNull(await("showCourseOverview")[0]);
        assertEquals("true", server.last("GET", "v2/course/61").query.get("storeEvent"));

        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"coupon\":{\"code\":\"C").append(i).append("\"}}");
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[" + page + "],\"totalCount\":27}}");
        presenter.showBatchDetails(true, 61, false, -1, null);
        CourseCouponsModel first = (CourseCouponsModel) await("showCouponStatusUpdate")[1];
        assertEquals(20, first.getData().getCouponsList().size());
        assertTrue(presenter.isDownloading());
        JsonObject vars = variables();
        assertEquals(0, vars.get("offset").getAsInt());
        assertEquals(20, vars.get("limit").getAsInt());
        assertEquals("61", vars.get("courseId").getAsString());

        calls.clear();
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[{\"coupon\":{\"code\":\"C20\"}}]}}");
        presenter.showBatchDetails(false, 61, false, -1, null);
        await("showCouponStatusUpdate");
        assertEquals(20, variables().get("offset").getAsInt());
        assertFalse(presenter.isDownloading());
    }

    @Test
    public void couponIsAppliedAndRemovedAndTheServerRefusalShown() throws Exception {
        server.answerGraph("redeem(", "{\"data\":{\"id\":\"red-1\"}}");
        presenter.applyCoupon("DIW10", 61, null);
        Object[] applied = await("showPriceDetails");
        assertEquals("DIW10", applied[0]);
        assertEquals("red-1", applied[1]);
        assertEquals("DIW10", variables().get("code").getAsString());
        assertFalse(variables().has("redeemId"));

        server.answerGraph("reverse(", "{\"data\":{\"id\":\"red-1\",\"state\":\"REVERSED\"}}");
        presenter.removeCoupon("DIW10", "red-1");
        assertEquals("red-1", await("showValidity")[1]);
        assertEquals("red-1", variables().get("redemptionId").getAsString());

        calls.clear();
        server.answerGraph("redeem(", "{\"errors\":[{\"message\":\"Coupon expired\"}]}");
        presenter.applyCoupon("OLD", 61, "red-1");
        assertEquals("Coupon expired", await("showError")[0]);
        assertFalse(called("showPriceDetails"));
    }

    @Test
    public void likeLibraryLiveDeletionAndOfflineReportReachTheServer() throws Exception {
        server.answer("POST", "v2/course/like/update", "{\"data\":{\"status\":1}}");
        presenter.likeCourse(61, 1);
        assertEquals(1, await("showCourseError")[0]);
        assertEquals(1, body("POST", "v2/course/like/update").get("status").getAsInt());

        server.answer("POST", "v2/course/shared/addCourseToLibrary", "{\"status\":\"success\"}");
        presenter.importCourse(61);
        await("onBackPressed");
        assertEquals(61, body("POST", "v2/course/shared/addCourseToLibrary").get("courseId").getAsInt());

        calls.clear();
        server.answer("DELETE", "v2/live/classes/createSession/88", "{\"message\":\"Class deleted\"}");
        presenter.setAgoraStatus(1);
        presenter.deleteLiveClass(88);
        await("showCourseLoading");
        assertEquals("Class deleted", await("showError")[0]);

        server.answer("POST", "v2/course/content/device/offline", "{\"status\":\"success\"}");
        presenter.showBatchProgress(61, 501, 2);
        for (int i = 0; i < 200 && server.last("POST", "v2/course/content/device/offline") == null; i++) Thread.sleep(10);
        JsonObject report = body("POST", "v2/course/content/device/offline");
        assertEquals(501, report.get("contentId").getAsInt());
        assertEquals(2, report.get("contentType").getAsInt());
    }

    private JsonObject variables() {
        return body("POST", "cams/graph-api").getAsJsonObject("variables");
    }

    private JsonObject body(String verb, String path) {
        StandInServer.Request request = server.last(verb, path);
        assertNotNull(verb + " " + path + " was not called", request);
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    private boolean called(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (calls) {
            for (Object[] c : calls) if (c[0].equals(method)) return true;
        }
        return false;
    }

    private CourseOverviewView view() {
        return (CourseOverviewView) Proxy.newProxyInstance(CourseOverviewView.class.getClassLoader(),
                new Class<?>[]{CourseOverviewView.class}, (p, m, a) -> {
                    synchronized (calls) {
                        calls.add(new Object[]{m.getName(), a});
                    }
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                });
    }

    /** Runs the main looper until the view got this call; gives the call's arguments. */
    private Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] c : calls) {
                    if (c[0].equals(method)) return (Object[]) c[1];
                }
            }
            Thread.sleep(10);
        }
        List<String> names = new ArrayList<>();
        synchronized (calls) {
            for (Object[] c : calls) names.add((String) c[0]);
        }
        throw new AssertionError("the view never got " + method + "; it got " + names);
    }
}
