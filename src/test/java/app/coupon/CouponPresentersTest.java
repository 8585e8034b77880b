package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.filter.FilterDataView;
import app.filter.FilterPresenter;
import co.classplus.app.data.model.base.NameId;
import app.data.DelegatingApiService;
import co.classplus.app.data.model.coupon.CouponCreateModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import coupon2.CouponDataResponse;
import coupon2.CouponStudentsPresenter;
import coupon2.CouponStudentsView;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.rios.aeqhq.R;

/**
 * The coupon list screen and the coupon presenters on the app's own data manager, against the
 * stand-in server's GraphQL endpoint: the coupon list (search, activate, delete), creating a coupon and picking its students,
 * the server's amount check, looking a coupon up by code, and the start-time rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPresentersTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private DelegatingApiService dataManager;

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
    public void couponListSearchesTogglesAndDeletesFromItsScreen() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[{\"name\":\"Diwali\",\"amount\":\"10%\","
                + "\"code\":{\"label\":\"Code\",\"code\":\"DIW10\"},\"status\":{\"name\":\"Active\"},\"isActive\":true}],"
                + "\"totalCount\":1}}");
        CouponListing screen = Robolectric.buildActivity(CouponListing.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_coupons);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        assertEquals("DIW10", ((TextView) list.getChildAt(0).findViewById(R.id.couponCode)).getText().toString());
        assertEquals("token-16", variables().get("token").getAsString());

        EditText search = screen.findViewById(R.id.et_search_coupon);
        search.setText("Diw");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeworkServerEnv.await(() -> variables().has("search") && !variables().get("search").isJsonNull());
        assertEquals("Diw", variables().get("search").getAsString());
        assertEquals(0, variables().get("offset").getAsInt());

        server.answerGraph("update(isActive", "{\"data\":{\"id\":\"7\"}}");
        list.getChildAt(0).findViewById(R.id.imgThreeDots).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Deactivate", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        HomeworkServerEnv.await(() -> sent("isActive") != null);
        assertFalse(sent("isActive").get("isActive").getAsBoolean());

        server.answerGraph("deleteCoupon", "{\"errors\":[{\"message\":\"Coupon already redeemed\"}]}");
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        HomeworkServerEnv.await(() -> "Coupon already redeemed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DIW10", variables().get("code").getAsString());
    }

    @Test
    public void couponIsCreatedAndStudentsArePickedTwentyAPage() throws Exception {
        CouponStudentsPresenter<CouponStudentsView> presenter =
                new CouponStudentsPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CouponStudentsView.class));
        server.answerGraph("fabricate", "{\"data\":{\"coupon\":{\"id\":\"c1\",\"name\":\"Diwali\",\"code\":\"DIW10\"}}}");
        CouponCreateModel model = new Gson().fromJson("{\"name\":\"Diwali\",\"code\":\"DIW10\",\"amount\":10,"
                + "\"discountType\":\"PERCENTAGE\",\"couponType\":\"ALL\",\"isActive\":true}", CouponCreateModel.class);

        presenter.showCouponCreated(model, false);

        CouponBaseModel saved = (CouponBaseModel) env.await("onCouponSaved")[0];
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

        CouponDataResponse page = (CouponDataResponse) env.await("onStudentsLoaded")[1];
        assertEquals(20, page.getData().getList().size());
        assertTrue(presenter.isSelectionEnabled());
        assertEquals(20, presenter.getOffset());
        vars = variables();
        assertEquals(20, vars.get("limit").getAsInt());
        assertEquals("Ria", vars.get("search").getAsString());
        assertEquals("5", vars.getAsJsonArray("batches").get(1).getAsString());
    }

    @Test
    public void aCouponIsLookedUpByCodeAndItsAmountCheckedByTheServer() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        server.answerGraph("coupon(code", "{\"data\":{\"coupon\":{\"code\":\"DIW10\",\"name\":\"Diwali\",\"amount\":10}}}");
        server.answerGraph("couponAmount", "{\"errors\":[{\"message\":\"At most 100%\"}]}");
        CouponCreateDiscountType screen = Robolectric.buildActivity(CouponCreateDiscountType.class,
                CouponCreateDiscountType.createIntent(env.app, "DIW10")).setup().get();
        EditText name = screen.findViewById(R.id.et_coupon_name);
        EditText amount = screen.findViewById(R.id.et_coupon_amount);
        HomeworkServerEnv.await(() -> "Diwali".equals(name.getText().toString()));
        assertEquals("10", amount.getText().toString());
        assertEquals("DIW10", variables().get("code").getAsString());

        amount.setText("150");
        screen.findViewById(R.id.btn_done).performClick();
        HomeworkServerEnv.await(() -> "At most 100%".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(150, variables().get("amount").getAsInt());

        server.answerGraph("couponAmount", "{\"data\":{\"validator\":{\"couponAmount\":true}}}");
        amount.setText("20");
        screen.findViewById(R.id.btn_done).performClick();
        HomeworkServerEnv.await(screen::isFinishing);
        assertEquals(20, shadowOf(screen).getResultIntent().getIntExtra(CouponCreateDiscountType.PARAM_AMOUNT, 0));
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
    public void detailsToggleLimitAndDeleteAndOpenRedemptionsAndStudents() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        server.answerGraph("coupon(code", "{\"data\":{\"name\":\"Diwali\",\"code\":{\"code\":\"DIW10\"},"
                + "\"status\":{\"name\":\"Active\"},\"isActive\":true}}");
        server.answerGraph("update(isActive", "{\"data\":{\"id\":\"7\"}}");
        server.answerGraph("update(totalLimit", "{\"data\":{\"id\":\"7\"}}");
        CouponDetails details = Robolectric.buildActivity(CouponDetails.class,
                CouponDetails.createIntent(env.app, "DIW10")).setup().get();
        HomeworkServerEnv.await(() -> "Diwali".equals(((TextView) details.findViewById(R.id.tv_coupon_name)).getText().toString()));
        SwitchCompat active = details.findViewById(R.id.switch_active);
        assertTrue(active.isChecked());

        active.performClick();
        HomeworkServerEnv.await(() -> sent("isActive") != null);
        assertFalse(sent("isActive").get("isActive").getAsBoolean());

        ((EditText) details.findViewById(R.id.et_total_limit)).setText("50");
        details.findViewById(R.id.btn_save_total_limit).performClick();
        HomeworkServerEnv.await(() -> sent("totalLimit") != null);
        assertEquals(50, sent("totalLimit").get("totalLimit").getAsInt());

        details.findViewById(R.id.btn_redemptions).performClick();
        Intent redemptions = shadowOf(details).getNextStartedActivity();
        details.findViewById(R.id.btn_students).performClick();
        Intent studentsOpened = shadowOf(details).getNextStartedActivity();
        server.answerGraph("deleteCoupon", "{\"data\":{}}");
        details.findViewById(R.id.btn_delete_coupon).performClick();
        HomeworkServerEnv.await(details::isFinishing);

        server.answerGraph("redeems(couponCode", "{\"data\":{\"redeems\":[{\"discountedAmount\":450,"
                + "\"redeemedAt\":\"1700000000000\",\"user\":{\"name\":\"Ria\"},\"courses\":[{\"name\":\"Physics\"}]}]}}");
        CouponUsageDetails usage = Robolectric.buildActivity(CouponUsageDetails.class, redemptions).setup().get();
        RecyclerView redeemed = usage.findViewById(R.id.rv_redemptions);
        HomeworkServerEnv.await(() -> redeemed.getChildCount() == 1);
        assertEquals("Ria", ((TextView) redeemed.getChildAt(0).findViewById(R.id.studentName)).getText().toString());
        assertEquals("Physics", ((TextView) redeemed.getChildAt(0).findViewById(R.id.courseName)).getText().toString());
        assertEquals("DIW10", variables().get("couponCode").getAsString());

        server.answerGraph("users(limit", "{\"data\":{\"coupon\":{\"userCount\":1,\"users\":[{\"id\":\"9\",\"name\":\"Ria\"}]}}}");
        CouponStudentDetails students = Robolectric.buildActivity(CouponStudentDetails.class, studentsOpened).setup().get();
        RecyclerView used = students.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> used.getChildCount() == 1);
        assertEquals("Ria", ((TextView) used.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void coursesUnderACouponComeTwentyAPage() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        StringBuilder courses = new StringBuilder();
        for (int i = 0; i < 20; i++) courses.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"price\":500}");
        server.answerGraph("courses(limit", "{\"data\":{\"coupon\":{\"courses\":[" + courses + "]}}}");
        CouponSelectedCourses screen = Robolectric.buildActivity(CouponSelectedCourses.class,
                CouponSelectedCourses.createIntent(env.app, "DIW10")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_courses);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(0, variables().get("offset").getAsInt());

        // Reaching the end of the list asks for the next 20.
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 40);
        assertEquals(20, variables().get("offset").getAsInt());
        assertEquals(20, variables().get("limit").getAsInt());
    }

    @Test
    public void filterValuesArePaged() throws Exception {
        FilterPresenter<FilterDataView> presenter =
                new FilterPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(FilterDataView.class));
        server.answer("GET", "v2/course/filters", "{\"data\":{\"list\":[{\"name\":\"Subject\",\"type\":\"check\","
                + "\"list\":[{\"id\":3,\"name\":\"Physics\"}]}]}}");

        presenter.loadFilters(true, "phy", 4);

        @SuppressWarnings("unchecked")
        ArrayList<NameId> values = (ArrayList<NameId>) env.await("showFilters")[1];
        assertEquals("Physics", values.get(0).getName());
        StandInServer.Request sent = server.last("GET", "v2/course/filters");
        assertEquals("4", sent.query.get("typeId"));
        assertEquals("phy", sent.query.get("search"));
        assertEquals("50", sent.query.get("limit"));
        assertEquals("token-16", sent.header("x-access-token"));
    }

    /** The variables of the last GraphQL post that carried {@code key}, or null. */
    private JsonObject sent(String key) {
        JsonObject found = null;
        for (StandInServer.Request r : server.requests()) {
            if (!r.path.endsWith("graph-api")) continue;
            JsonObject vars = r.json().getAsJsonObject().getAsJsonObject("variables");
            if (vars != null && vars.has(key)) found = vars;
        }
        return found;
    }

    private JsonObject variables() {
        return server.last("POST", "cams/graph-api").json().getAsJsonObject().getAsJsonObject("variables");
    }
}
