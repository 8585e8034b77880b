package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.filter.FilterDataView;
import app.filter.FilterPresenter;
import app.ui.coupon.CouponCoursesPresenter;
import app.ui.coupon.CouponCoursesView;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;
import coupon.redemption.CouponUsagePresenter;
import coupon.redemption.CouponUsageView;
import app.coupon.listing.CouponListPresenter;
import app.coupon.listing.CouponListView;
import app.data.DelegatingApiService;
import co.classplus.app.data.model.coupon.CouponCreateModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import coupon.DeleteCouponResponse;
import coupon2.CouponDataResponse;
import coupon2.CouponStudentsPresenter;
import coupon2.CouponStudentsView;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The coupon presenters on the app's own data manager, against the stand-in server's GraphQL
 * endpoint: the coupon list (search, activate, delete), creating a coupon and picking its students,
 * the server's amount check, looking a coupon up by code, and the start-time rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPresentersTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private DelegatingApiService dataManager;
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        dataManager = env.dataManager;
        dataManager.setUserName("token-16");
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void couponListSearchesTogglesAndDeletes() throws Exception {
        CouponListPresenter<CouponListView> presenter =
                new CouponListPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view(CouponListView.class));
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[{\"name\":\"Diwali\",\"amount\":\"10%\","
                + "\"code\":{\"label\":\"Code\",\"code\":\"DIW10\"},\"status\":{\"name\":\"Active\"}}],\"totalCount\":1}}");

        presenter.loadCoupons(true, "Diw");

        Object[] args = await("showCoupons");
        CouponListingBaseModel page = (CouponListingBaseModel) args[1];
        assertEquals("DIW10", page.getData().getCoupons().get(0).getCode().getCode());
        assertEquals("Diw", args[2]);
        assertFalse(presenter.isHasMore());
        JsonObject vars = variables();
        assertEquals("Diw", vars.get("search").getAsString());
        assertEquals(0, vars.get("offset").getAsInt());
        assertEquals("token-16", vars.get("token").getAsString());

        server.answerGraph("update(isActive", "{\"data\":{\"id\":\"7\"}}");
        presenter.toggleCouponStatus("DIW10", false);
        args = await("onStatusUpdated");
        assertEquals(false, args[1]);
        assertFalse(variables().get("isActive").getAsBoolean());

        calls.clear();
        server.answerGraph("deleteCoupon", "{\"errors\":[{\"message\":\"Coupon already redeemed\"}]}");
        presenter.deleteCoupon("DIW10");
        assertEquals("Coupon already redeemed", await("showError")[0]);
        assertEquals("DIW10", variables().get("code").getAsString());
    }

    @Test
    public void couponIsCreatedAndStudentsArePickedTwentyAPage() throws Exception {
        CouponStudentsPresenter<CouponStudentsView> presenter =
                new CouponStudentsPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view(CouponStudentsView.class));
        server.answerGraph("fabricate", "{\"data\":{\"coupon\":{\"id\":\"c1\",\"name\":\"Diwali\",\"code\":\"DIW10\"}}}");
        CouponCreateModel model = new Gson().fromJson("{\"name\":\"Diwali\",\"code\":\"DIW10\",\"amount\":10,"
                + "\"discountType\":\"PERCENTAGE\",\"couponType\":\"ALL\",\"isActive\":true}", CouponCreateModel.class);

        presenter.showCouponCreated(model, false);

        CouponBaseModel saved = (CouponBaseModel) await("onCouponSaved")[0];
        assertEquals("DIW10", saved.getData().getCoupon().getCode());
        JsonObject vars = variables();
        assertEquals("PERCENTAGE", vars.get("discountType").getAsString());
        assertEquals(10f, vars.get("amount").getAsFloat(), 0f);
        assertTrue(vars.get("isActive").getAsBoolean());

        StringBuilder students = new StringBuilder();
        for (int i = 0; i < 20; i++) students.append(i == 0 ? "" : ",").append("{\"user\":{\"id\":\"").append(i).append("\"}}");
        server.answerGraph("students(limit", "{\"data\":{\"list\":[" + students + "]}}");
        HashMap<String, String> filters = new HashMap<>();
        filters.put("batchId", "[4,5]");
        presenter.showStudentList(true, "Ria", filters);

        CouponDataResponse page = (CouponDataResponse) await("onStudentsLoaded")[1];
        assertEquals(20, page.getData().getList().size());
        assertTrue(presenter.isSelectionEnabled());
        assertEquals(20, presenter.getOffset());
        vars = variables();
        assertEquals(20, vars.get("limit").getAsInt());
        assertEquals("Ria", vars.get("search").getAsString());
        assertEquals("5", vars.getAsJsonArray("batches").get(1).getAsString());
    }

    @Test
    public void amountIsCheckedByTheServerAndACouponIsLookedUpByCode() throws Exception {
        coupon5.CouponPresenter<coupon5.CouponView> presenter =
                new coupon5.CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view(coupon5.CouponView.class));
        server.answerGraph("couponAmount", "{\"errors\":[{\"message\":\"At most 100%\"}]}");

        presenter.fetchCouponAmount(150);

        assertEquals("At most 100%", await("showMessage3")[0]);
        assertEquals(150, variables().get("amount").getAsInt());

        server.answerGraph("coupon(code", "{\"data\":{\"coupon\":{\"code\":\"DIW10\",\"name\":\"Diwali\"}}}");
        presenter.fetchCoupon("DIW10");
        CouponBaseModel found = (CouponBaseModel) await("showCoupon")[0];
        assertEquals("Diwali", found.getData().getCoupon().getName());
        assertEquals("DIW10", variables().get("code").getAsString());
    }

    @Test
    public void startTimeInThePastIsRefused() {
        coupon5.CouponPresenter<coupon5.CouponView> presenter =
                new coupon5.CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        Calendar today = Calendar.getInstance();
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        assertTrue(presenter.isDateTimeInPast(hourAgo, hourAgo.get(Calendar.HOUR_OF_DAY), hourAgo.get(Calendar.MINUTE)));
        assertFalse(presenter.isDateTimeInPast(tomorrow, 0, 0));
        // an end on the start's own minute or before it is refused
        assertTrue(presenter.isDateTimeBeforeOrAt(tomorrow, tomorrow, tomorrow.get(Calendar.HOUR_OF_DAY) - 1, 0));
        assertFalse(presenter.isDateTimeBeforeOrAt(tomorrow, today, 23, 59));
    }

    @Test
    public void detailsChangeALimitAndShowRedemptionsAndStudents() throws Exception {
        coupon3.CouponPresenter<coupon3.CouponView> details =
                new coupon3.CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        details.attachView(view(coupon3.CouponView.class));
        server.answerGraph("update(totalLimit", "{\"data\":{\"id\":\"7\"}}");

        details.updateTotalLimit("DIW10", 50);

        assertEquals(1, await("onCouponLimitUpdated")[1]);
        assertEquals(50, variables().get("totalLimit").getAsInt());

        CouponUsagePresenter<CouponUsageView> usage =
                new CouponUsagePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        usage.attachView(view(CouponUsageView.class));
        server.answerGraph("redeems(couponCode", "{\"data\":{\"redeems\":[{\"discountedAmount\":450,"
                + "\"redeemedAt\":\"1700000000000\",\"user\":{\"name\":\"Ria\"},\"courses\":[{\"name\":\"Physics\"}]}]}}");
        usage.fetchRedemptions(true, "DIW10");
        CouponRedemptionBaseModel redeemed = (CouponRedemptionBaseModel) await("onCouponsLoaded")[1];
        assertEquals("Ria", redeemed.getData().getRedeems().get(0).getUser().getName());
        assertEquals("Physics", redeemed.getData().getRedeems().get(0).getCourses().get(0).getName());
        assertFalse(usage.hasMorePages());
        assertEquals("DIW10", variables().get("couponCode").getAsString());

        CouponStudentPresenter<CouponStudentListView> students =
                new CouponStudentPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        students.attachView(view(CouponStudentListView.class));
        server.answerGraph("users(limit", "{\"data\":{\"coupon\":{\"userCount\":1,\"users\":[{\"id\":\"9\",\"name\":\"Ria\"}]}}}");
        students.fetchStudents(true, "DIW10");
        CouponStudentBaseModel used = (CouponStudentBaseModel) await("showStudents")[1];
        assertEquals("Ria", used.getData().getCoupon().getUsers().get(0).getName());
    }

    @Test
    public void coursesUnderACouponComeTwentyAPage() throws Exception {
        CouponCoursesPresenter<CouponCoursesView> presenter =
                new CouponCoursesPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view(CouponCoursesView.class));
        StringBuilder courses = new StringBuilder();
        for (int i = 0; i < 20; i++) courses.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"price\":500}");
        server.answerGraph("courses(limit", "{\"data\":{\"coupon\":{\"courses\":[" + courses + "]}}}");

        presenter.loadCoupons(true, "DIW10");
        await("showCoupons");
        assertTrue(presenter.hasMoreData());
        assertEquals(0, variables().get("offset").getAsInt());

        calls.clear();
        presenter.loadCoupons(false, "DIW10");
        await("showCoupons");
        assertEquals(20, variables().get("offset").getAsInt());
        assertEquals(20, variables().get("limit").getAsInt());
    }

    @Test
    public void filterValuesArePaged() throws Exception {
        FilterPresenter<FilterDataView> presenter =
                new FilterPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(view(FilterDataView.class));
        server.answer("GET", "v2/course/filters", "{\"data\":{\"list\":[{\"name\":\"Subject\",\"type\":\"check\","
                + "\"list\":[{\"id\":3,\"name\":\"Physics\"}]}]}}");

        presenter.loadFilters(true, "phy", 4);

        @SuppressWarnings("unchecked")
        ArrayList<NameId> values = (ArrayList<NameId>) await("showFilters")[1];
        assertEquals("Physics", values.get(0).getName());
        StandInServer.Request sent = server.last("GET", "v2/course/filters");
        assertEquals("4", sent.query.get("typeId"));
        assertEquals("phy", sent.query.get("search"));
        assertEquals("50", sent.query.get("limit"));
        assertEquals("token-16", sent.header("x-access-token"));
    }

    private JsonObject variables() {
        return server.last("POST", "cams/graph-api").json().getAsJsonObject().getAsJsonObject("variables");
    }

    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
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
