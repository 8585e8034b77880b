package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.genericfilters.GenericFiltersDialog;
import co.classplus.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.dialog.DatePickerDialogFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.rios.aeqhq.R;

/**
 * The coupon list screen and the coupon presenters on the app's own data manager, against the
 * stand-in server's GraphQL endpoint: the coupon list (search, activate, delete), creating a coupon and picking its students,
 * the server's amount check, looking a coupon up by code, and the start-time rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPresentersTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        dataManager = env.dataManager;
        // The list test later finds this name posted as the token variable of the coupon query.
        dataManager.setUserName("token-16");
    }

    @Test
    public void couponListSearchesTogglesAndDeletesFromItsScreen() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // Matched on the query text "coupons(limit": one coupon that is active, so its menu's
        // first entry is expected to read Deactivate.
        server.answerGraph("coupons(limit", "{\"data\":{\"coupons\":[{\"name\":\"Diwali\",\"amount\":\"10%\","
                + "\"code\":{\"label\":\"Code\",\"code\":\"DIW10\"},\"status\":{\"name\":\"Active\"},\"isActive\":true}],"
                + "\"totalCount\":1}}");
        CouponListing screen = Robolectric.buildActivity(CouponListing.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_coupons);
        // Rows bind only once the response reaches the main thread, so the test waits for exactly
        // one child instead of asserting right after setup.
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        assertEquals("DIW10", ((TextView) list.getChildAt(0).findViewById(R.id.couponCode)).getText().toString());
        // At this point the last post is the first list load, so variables() reads its token.
        assertEquals("token-16", variables().get("token").getAsString());

        EditText search = screen.findViewById(R.id.et_search_coupon);
        search.setText("Diw");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait skips past the first load, whose search variable is absent or null, until the
        // search request itself has been posted.
        HomeworkServerEnv.await(() -> variables().has("search") && !variables().get("search").isJsonNull());
        assertEquals("Diw", variables().get("search").getAsString());
        // A search restarts paging, so its request goes out at offset 0.
        assertEquals(0, variables().get("offset").getAsInt());

        // The answer is registered before the menu click so that the toggle's post finds it.
        server.answerGraph("update(isActive", "{\"data\":{\"id\":\"7\"}}");
        list.getChildAt(0).findViewById(R.id.imgThreeDots).performClick();
        // The three-dots click shows a popup; in it, item 0 toggles the coupon and item 1 deletes
        // it.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Deactivate", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // sent() searches the whole log, because a reload of the list may follow the toggle and
        // become the last post.
        HomeworkServerEnv.await(() -> sent("isActive") != null);
        // The coupon was active, so the toggle is expected to post isActive false.
        assertFalse(sent("isActive").get("isActive").getAsBoolean());

        // The failure comes as a GraphQL errors array inside a normal response, and the screen is
        // expected to show its message as a toast.
        server.answerGraph("deleteCoupon", "{\"errors\":[{\"message\":\"Coupon already redeemed\"}]}");
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        HomeworkServerEnv.await(() -> "Coupon already redeemed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DIW10", variables("deleteCoupon").get("code").getAsString()); // the toggle's reload may come after it
    }

    /**
     * Walks the whole creation flow: the code screen, then the discount screen, then the student
     * picker, whose save posts the create mutation carrying the values gathered on all three.
     */
    @Test
    public void aCouponIsCreatedFromItsScreenWithItsRulesAndStudentsTwentyAPage() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // A null code opens the screen for a new coupon; the update test passes a code instead.
        CreateCoupon screen = Robolectric.buildActivity(CreateCoupon.class, CreateCoupon.createIntent(env.app, null)).setup().get();
        // With the code field still empty, Next is expected to show the empty-code toast and start
        // no screen.
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(screen.getString(R.string.coupon_code_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_coupon_code)).setText("DIW10");
        ((RadioButton) screen.findViewById(R.id.rb_flat)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_total_limit)).setText("50");
        screen.findViewById(R.id.btn_next).performClick();
        // The shadow hands out each started intent once, so it is kept here for the later
        // receiveResult.
        Intent discountOpened = shadowOf(screen).getNextStartedActivity();
        CouponCreateDiscountType discount = Robolectric.buildActivity(CouponCreateDiscountType.class, discountOpened).setup().get();
        ((EditText) discount.findViewById(R.id.et_coupon_name)).setText("Diwali");
        ((EditText) discount.findViewById(R.id.et_coupon_amount)).setText("20");
        // One day back at 10:00 is a start in the past, so Done is refused with a toast and no
        // server call.
        pick(discount, R.id.tv_start_date, -1, 10);
        discount.findViewById(R.id.btn_done).performClick();
        assertEquals(discount.getString(R.string.coupon_start_in_past), ShadowToast.getTextOfLatestToast());
        // Tomorrow 10:00 to the day after at 09:00: the end's hour is earlier, but its date is
        // later, so the end falls after the start.
        pick(discount, R.id.tv_start_date, 1, 10);
        pick(discount, R.id.tv_end_date, 2, 9);
        // The amount check is primed only now; a true validator lets the Done click finish the
        // screen.
        server.answerGraph("couponAmount", "{\"data\":{\"validator\":{\"couponAmount\":true}}}");
        discount.findViewById(R.id.btn_done).performClick();
        HomeworkServerEnv.await(discount::isFinishing);
        // Robolectric does not pass results between activities, so the discount screen's result
        // intent is delivered by hand, after which the creation screen starts the student picker.
        shadowOf(screen).receiveResult(discountOpened, android.app.Activity.RESULT_OK, shadowOf(discount).getResultIntent());

        StringBuilder students = new StringBuilder();
        // Builds 20 students with ids "0" to "19", a full page, so reaching the end of the list
        // asks for another.
        for (int i = 0; i < 20; i++) students.append(i == 0 ? "" : ",").append("{\"user\":{\"id\":\"").append(i).append("\"}}");
        // Every students query gets this same answer, so the second page also brings 20 rows and
        // the count reaches 40.
        server.answerGraph("students(limit", "{\"data\":{\"list\":[" + students + "]}}");
        Intent studentsOpened = shadowOf(screen).getNextStartedActivity();
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class, studentsOpened).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        // Row index 19 is the last row, and reaching it is expected to ask for offset 20 with
        // limit 20.
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 40);
        assertEquals(20, variables().get("offset").getAsInt());
        assertEquals(20, variables().get("limit").getAsInt());

        // "fabricate" matches the create mutation's query text.
        server.answerGraph("fabricate", "{\"data\":{\"coupon\":{\"id\":\"c1\",\"code\":\"DIW10\"}}}");
        // Select all is what makes isApplicableToAllStudents true in the posted variables.
        picker.findViewById(R.id.cb_select_all).performClick();
        picker.findViewById(R.id.btn_save).performClick();
        HomeworkServerEnv.await(picker::isFinishing);
        // The picker finishes only after the create call answers, so the last post here is that
        // call.
        JsonObject vars = variables();
        assertEquals("DIW10", vars.get("code").getAsString());
        assertEquals("Diwali", vars.get("name").getAsString());
        // The flat radio maps to FLAT, the amount 20 comes from the discount screen and the limit
        // 50 from the code screen.
        assertEquals("FLAT", vars.get("discountType").getAsString());
        assertEquals(20f, vars.get("amount").getAsFloat(), 0f);
        assertEquals(50, vars.get("totalLimit").getAsInt());
        assertTrue(vars.get("isApplicableToAllStudents").getAsBoolean());
        // Start and end are posted as numeric strings; parsed as longs, the end, a day later, must
        // be the greater of the two.
        assertTrue(Long.parseLong(vars.get("endDateTime").getAsString()) > Long.parseLong(vars.get("startDateTime").getAsString()));
        // The picker's OK result is expected to finish the creation screen as well.
        shadowOf(screen).receiveResult(studentsOpened, android.app.Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCouponOpenedByCodeIsLoadedAndSavedAsAnUpdate() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // Primed before the build, because the lookup by code goes out during setup.
        server.answerGraph("coupon(code", "{\"data\":{\"coupon\":{\"code\":\"DIW10\",\"discountType\":\"FLAT\"}}}");
        CreateCoupon screen = Robolectric.buildActivity(CreateCoupon.class, CreateCoupon.createIntent(env.app, "DIW10")).setup().get();
        EditText code = screen.findViewById(R.id.et_coupon_code);
        // Once the lookup has filled the code, the field is disabled, so an existing coupon's code
        // cannot be edited.
        HomeworkServerEnv.await(() -> "DIW10".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_flat)).isChecked());

        screen.findViewById(R.id.btn_next).performClick();
        Intent discountOpened = shadowOf(screen).getNextStartedActivity();
        // The code travels to the discount screen as PARAM_COUPON_CODE.
        assertEquals("DIW10", discountOpened.getStringExtra(CouponCreateDiscountType.PARAM_COUPON_CODE));
        // Instead of running the discount screen, its result is handed back directly with a name
        // and the amount 15.
        shadowOf(screen).receiveResult(discountOpened, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(CouponCreateDiscountType.PARAM_NAME, "Diwali").putExtra(CouponCreateDiscountType.PARAM_AMOUNT, 15));
        // With a code given, saving is expected to post an update mutation, matched on
        // "update(name", rather than the create one.
        server.answerGraph("update(name", "{\"data\":{\"coupon\":{\"code\":\"DIW10\"}}}");
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.btn_save).performClick();
        HomeworkServerEnv.await(picker::isFinishing);
        // The query text is checked to confirm that the update, not the create, was sent.
        assertTrue(server.last("POST", "cams/graph-api").json().getAsJsonObject().get("query").getAsString().contains("update(name"));
        assertEquals(15f, variables().get("amount").getAsFloat(), 0f);
        // Select all was never ticked, so the coupon is not applied to all students.
        assertFalse(variables().get("isApplicableToAllStudents").getAsBoolean());
    }

    @Test
    public void aCouponThatFailsToSaveSaysSoAndStaysOpen() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // An empty page is enough, since this test only exercises saving.
        server.answerGraph("students(limit", "{\"data\":{\"list\":[]}}");
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class,
                CouponStudentSelection.createIntent(env.app, "{\"code\":\"DIW10\"}", false)).setup().get();
        // Waiting for the picker's first students post keeps the one-shot 500 below from being
        // used up by that load.
        HomeworkServerEnv.await(() -> server.count("POST", "cams/graph-api") == 1);
        // answerOnce fails only the next post, which is the save.
        server.answerOnce("POST", "cams/graph-api", 500, "{}");
        picker.findViewById(R.id.btn_save).performClick();
        // Any toast counts; its text is not checked.
        HomeworkServerEnv.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed post was the create call, matched on "fabricate".
        assertTrue(server.last("POST", "cams/graph-api").body.contains("fabricate"));
        // On failure the picker must stay open so the user can retry.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void studentsPickedOneByOneAreSavedWithTheCoupon() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // Three students with ids 1, 2 and 3.
        server.answerGraph("students(limit", "{\"data\":{\"list\":[{\"user\":{\"id\":\"1\"}},{\"user\":{\"id\":\"2\"}},{\"user\":{\"id\":\"3\"}}]}}");
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class,
                CouponStudentSelection.createIntent(env.app, "{\"code\":\"DIW10\"}", false)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> list.getChildCount() == 3);
        // Ticks the first and third rows, ids 1 and 3.
        list.getChildAt(0).findViewById(R.id.chkSelected).performClick();
        list.getChildAt(2).findViewById(R.id.chkSelected).performClick();
        server.answerGraph("fabricate", "{\"data\":{\"coupon\":{\"code\":\"DIW10\"}}}");
        picker.findViewById(R.id.btn_save).performClick();
        HomeworkServerEnv.await(picker::isFinishing);
        assertFalse(variables().get("isApplicableToAllStudents").getAsBoolean());
        // userIds holds the ticked ids as strings in row order: rows 0 and 2 give ["1","3"].
        assertEquals("[\"1\",\"3\"]", String.valueOf(variables().get("userIds")));
    }

    @Test
    public void aCouponIsLookedUpByCodeAndItsAmountCheckedByTheServer() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // Both answers are primed up front: the lookup fills the fields, and the amount check
        // refuses with an error message.
        server.answerGraph("coupon(code", "{\"data\":{\"coupon\":{\"code\":\"DIW10\",\"name\":\"Diwali\",\"amount\":10}}}");
        server.answerGraph("couponAmount", "{\"errors\":[{\"message\":\"At most 100%\"}]}");
        CouponCreateDiscountType screen = Robolectric.buildActivity(CouponCreateDiscountType.class,
                CouponCreateDiscountType.createIntent(env.app, "DIW10")).setup().get();
        EditText name = screen.findViewById(R.id.et_coupon_name);
        EditText amount = screen.findViewById(R.id.et_coupon_amount);
        // The numeric amount 10 is expected to appear as the text "10".
        HomeworkServerEnv.await(() -> "Diwali".equals(name.getText().toString()));
        assertEquals("10", amount.getText().toString());
        // The lookup posts the code passed in the intent.
        assertEquals("DIW10", variables().get("code").getAsString());

        amount.setText("150");
        screen.findViewById(R.id.btn_done).performClick();
        HomeworkServerEnv.await(() -> "At most 100%".equals(ShadowToast.getTextOfLatestToast()));
        // The amount is posted as entered, 150, and the server's refusal is what is shown.
        assertEquals(150, variables().get("amount").getAsInt());

        // A start that has passed, and an end at or before the start, are refused before the server is asked.
        pick(screen, R.id.tv_start_date, -1, 10);
        screen.findViewById(R.id.btn_done).performClick();
        assertEquals(screen.getString(R.string.coupon_start_in_past), ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.tv_start_date, 1, 10);
        // Start tomorrow 10:00 and end tomorrow 09:00: same day, an earlier hour, so the end comes
        // before the start.
        pick(screen, R.id.tv_end_date, 1, 9);
        screen.findViewById(R.id.btn_done).performClick();
        assertEquals(screen.getString(R.string.coupon_end_before_start), ShadowToast.getTextOfLatestToast());
        // The last post is still the refused 150 check, which shows the date refusals sent nothing
        // to the server.
        assertEquals(150, variables().get("amount").getAsInt());

        pick(screen, R.id.tv_end_date, 2, 9);
        // The check is answered again, now with true, so this Done is expected to pass and finish
        // the screen.
        server.answerGraph("couponAmount", "{\"data\":{\"validator\":{\"couponAmount\":true}}}");
        amount.setText("20");
        screen.findViewById(R.id.btn_done).performClick();
        HomeworkServerEnv.await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        // The result carries the amount as an int extra, and start and end as long extras, with
        // the end after the start.
        assertEquals(20, result.getIntExtra(CouponCreateDiscountType.PARAM_AMOUNT, 0));
        assertTrue(result.getLongExtra(CouponCreateDiscountType.PARAM_END, 0) > result.getLongExtra(CouponCreateDiscountType.PARAM_START, 0));
    }

    /** Picks a day (days from today) and an hour with the screen's date and time pickers. */
    private static void pick(CouponCreateDiscountType screen, int field, int days, int hour) {
        // The click opens the date picker fragment; idling the main looper runs its transaction so
        // that findFragmentByTag can see it.
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Today moved by days; Calendar's zero-based month is passed to setDate exactly as read.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialogFragment dates = (DatePickerDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.TAG);
        dates.setDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens a time picker, which is then the latest dialog.
        dates.okButton.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute is always 0, so picks differ only by day and hour.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the picked time reach the field before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startTimeInThePastIsRefused() {
        // Built directly with no view attached; the date checks tested here make no server call.
        coupon5.CouponPresenter<coupon5.CouponView> presenter =
                new coupon5.CouponPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        Calendar today = Calendar.getInstance();
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        // An hour ago, at its own hour and minute, counts as past.
        assertTrue(presenter.isDateTimeInPast(hourAgo, hourAgo.get(Calendar.HOUR_OF_DAY), hourAgo.get(Calendar.MINUTE)));
        // Tomorrow at 00:00 still lies ahead of now, so it is not past.
        assertFalse(presenter.isDateTimeInPast(tomorrow, 0, 0));
        // an end on the start's own minute or before it is refused
        assertTrue(presenter.isDateTimeBeforeOrAt(tomorrow, tomorrow, tomorrow.get(Calendar.HOUR_OF_DAY) - 1, 0));
        assertFalse(presenter.isDateTimeBeforeOrAt(tomorrow, today, 23, 59));
    }

    @Test
    public void detailsToggleLimitAndDeleteAndOpenRedemptionsAndStudents() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        // The details answer carries the coupon's fields straight under data.
        server.answerGraph("coupon(code", "{\"data\":{\"name\":\"Diwali\",\"code\":{\"code\":\"DIW10\"},"
                + "\"status\":{\"name\":\"Active\"},\"isActive\":true}}");
        // Both updates are primed before the screen is built, each matched on its own query
        // prefix.
        server.answerGraph("update(isActive", "{\"data\":{\"id\":\"7\"}}");
        server.answerGraph("update(totalLimit", "{\"data\":{\"id\":\"7\"}}");
        CouponDetails details = Robolectric.buildActivity(CouponDetails.class,
                CouponDetails.createIntent(env.app, "DIW10")).setup().get();
        HomeworkServerEnv.await(() -> "Diwali".equals(((TextView) details.findViewById(R.id.tv_coupon_name)).getText().toString()));
        SwitchCompat active = details.findViewById(R.id.switch_active);
        assertTrue(active.isChecked());

        // The switch was on, so the click is expected to post isActive false.
        active.performClick();
        HomeworkServerEnv.await(() -> sent("isActive") != null);
        assertFalse(sent("isActive").get("isActive").getAsBoolean());

        ((EditText) details.findViewById(R.id.et_total_limit)).setText("50");
        // The limit text "50" is posted as the integer totalLimit.
        details.findViewById(R.id.btn_save_total_limit).performClick();
        HomeworkServerEnv.await(() -> sent("totalLimit") != null);
        assertEquals(50, sent("totalLimit").get("totalLimit").getAsInt());

        // Both sub-screen intents are captured now and built only after delete has finished the
        // details screen.
        details.findViewById(R.id.btn_redemptions).performClick();
        Intent redemptions = shadowOf(details).getNextStartedActivity();
        details.findViewById(R.id.btn_students).performClick();
        Intent studentsOpened = shadowOf(details).getNextStartedActivity();
        server.answerGraph("deleteCoupon", "{\"data\":{}}");
        details.findViewById(R.id.btn_delete_coupon).performClick();
        // An empty data object counts as a successful delete and finishes the screen.
        HomeworkServerEnv.await(details::isFinishing);

        server.answerGraph("redeems(couponCode", "{\"data\":{\"redeems\":[{\"discountedAmount\":450,"
                + "\"redeemedAt\":\"1700000000000\",\"user\":{\"name\":\"Ria\"},\"courses\":[{\"name\":\"Physics\"}]}]}}");
        CouponUsageDetails usage = Robolectric.buildActivity(CouponUsageDetails.class, redemptions).setup().get();
        RecyclerView redeemed = usage.findViewById(R.id.rv_redemptions);
        HomeworkServerEnv.await(() -> redeemed.getChildCount() == 1);
        assertEquals("Ria", ((TextView) redeemed.getChildAt(0).findViewById(R.id.studentName)).getText().toString());
        assertEquals("Physics", ((TextView) redeemed.getChildAt(0).findViewById(R.id.courseName)).getText().toString());
        // The usage screen sends the coupon code from its intent as couponCode.
        assertEquals("DIW10", variables("redeems(couponCode").get("couponCode").getAsString());

        // Users come nested under coupon, along with a count.
        server.answerGraph("users(limit", "{\"data\":{\"coupon\":{\"userCount\":1,\"users\":[{\"id\":\"9\",\"name\":\"Ria\"}]}}}");
        CouponStudentDetails students = Robolectric.buildActivity(CouponStudentDetails.class, studentsOpened).setup().get();
        RecyclerView used = students.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> used.getChildCount() == 1);
        assertEquals("Ria", ((TextView) used.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void coursesUnderACouponComeTwentyAPage() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        CouponSelectedCourses screen = openCoursesPage();
        RecyclerView list = screen.findViewById(R.id.rv_courses);
        // The first page asks from offset 0.
        assertEquals(0, variables().get("offset").getAsInt());

        // Reaching the end of the list asks for the next 20.
        list.scrollToPosition(19);
        // Scrolling to row 19 reaches the end and brings a second page of 20, for 40 rows.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 40);
        assertEquals(20, variables().get("offset").getAsInt());
        assertEquals(20, variables().get("limit").getAsInt());
    }

    @Test
    public void aCoursesPageThatFailedIsAskedForAgainAtTheListsEnd() throws Exception {
        CouponSelectedCourses screen = openCoursesPage();
        RecyclerView list = screen.findViewById(R.id.rv_courses);

        // The second page fails once; scrolled to the end again, the list asks for it again.
        server.answerOnce("POST", "cams/graph-api", 500, "{}");
        // With the one-shot 500 queued, reaching the end fails the second page.
        list.scrollToPosition(19);
        SwipeRefreshLayout spinner = screen.findViewById(R.id.swipe_refresh_layout);
        // Two posts means the first page plus the failed second; the wait also holds until the
        // spinner stops before scrolling again.
        HomeworkServerEnv.await(() -> server.count("POST", "cams/graph-api") == 2 && !spinner.isRefreshing());
        // Scrolling back to the top and waiting for row 0 to bind makes the next scroll to 19 a
        // fresh arrival at the list's end.
        list.scrollToPosition(0);
        HomeworkServerEnv.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 40);
        // The retry asks for offset 20 again, the page that failed.
        assertEquals(20, variables().get("offset").getAsInt());
    }

    /** Opens the courses under coupon DIW10, every page answered with 20 courses, and waits for the first page. */
    private CouponSelectedCourses openCoursesPage() throws Exception {
        StringBuilder courses = new StringBuilder();
        // Twenty courses with ids "0" to "19", a full page.
        for (int i = 0; i < 20; i++) courses.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"price\":500}");
        // Every courses page gets this same answer, so each page adds 20 rows.
        server.answerGraph("courses(limit", "{\"data\":{\"coupon\":{\"courses\":[" + courses + "]}}}");
        CouponSelectedCourses screen = Robolectric.buildActivity(CouponSelectedCourses.class,
                CouponSelectedCourses.createIntent(env.app, "DIW10")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_courses);
        // Waits for the first page before any test scrolls.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        return screen;
    }

    @Test
    public void studentFiltersSheetChecksPicksSeesAllClearsAndApplies() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        server.answerGraph("students(limit", "{\"data\":{\"list\":[{\"user\":{\"id\":\"1\",\"name\":\"Ria\"}}]}}");
        // Batch lists a single value though its count is 60, and the sheet is expected to show its
        // see-all link; Downloads is a radio section with two values.
        server.answer("GET", "v2/course/filters", "{\"data\":{\"list\":[{\"name\":\"Batch\",\"type\":\"check\","
                + "\"returnKey\":\"batchId\",\"typeId\":4,\"count\":60,\"list\":[{\"id\":3,\"name\":\"Morning\"}]},"
                + "{\"name\":\"Downloads\",\"type\":\"radio\",\"returnKey\":\"appDownloadId\",\"count\":2,"
                + "\"list\":[{\"id\":1,\"name\":\"All\"},{\"id\":2,\"name\":\"New\"}]}]}}");
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class,
                CouponStudentSelection.createIntent(env.app, "{}", false)).setup().get();
        GenericFiltersDialog sheet = openFilters(picker);
        RecyclerView sections = sheet.requireView().findViewById(R.id.rvGenericFilters);
        assertEquals("Batch", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_header)).getText().toString());
        // Ticking Morning and then clearing is expected to untick it.
        tick(sections, 0, 0, R.id.cbItem);
        sheet.requireView().findViewById(R.id.clear_filters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) row(sections, 0, 0).findViewById(R.id.cbItem)).isChecked());
        // Ticks Morning again and picks Downloads' second option, New.
        tick(sections, 0, 0, R.id.cbItem);
        tick(sections, 1, 1, R.id.rb_option_select);

        // See all: the batch values come 50 a page and a ticked one comes back to the sheet.
        StringBuilder values = new StringBuilder();
        // Fifty batch values with ids 100 to 149, a full page of 50, so reaching the end asks for
        // more.
        for (int i = 0; i < 50; i++) values.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"name\":\"B").append(i).append("\"}");
        // The second page is matched on its query with offset=50 and holds one more value, id 150.
        server.answer("GET", "v2/course/filters?typeId=4", "{\"data\":{\"list\":[{\"list\":[" + values + "]}]}}");
        server.answer("GET", "v2/course/filters?typeId=4&offset=50", "{\"data\":{\"list\":[{\"list\":[{\"id\":150,\"name\":\"B50\"}]}]}}");
        TextView seeAll = sections.getChildAt(0).findViewById(R.id.tv_option_header_right);
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        seeAll.performClick();
        Intent opened = shadowOf(picker).getNextStartedActivity();
        AllFiltersActivity all = Robolectric.buildActivity(AllFiltersActivity.class, opened).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_filters);
        HomeworkServerEnv.await(() -> list.getChildCount() > 0);
        // The see-all screen pages 50 at a time.
        assertEquals("50", server.last("GET", "v2/course/filters").query.get("limit"));
        // Ticks the first value, id 100.
        list.getChildAt(0).findViewById(R.id.cbItem).performClick();
        list.scrollToPosition(49);
        // Reaching row 49 loads the second page: 50 plus 1 gives 51 rows.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 51);
        assertEquals("50", server.last("GET", "v2/course/filters").query.get("offset"));
        all.findViewById(R.id.btn_done).performClick();
        // Handing the see-all result back lets the sheet add the ticked value to its Batch
        // section.
        shadowOf(picker).receiveResult(opened, android.app.Activity.RESULT_OK, shadowOf(all).getResultIntent());

        sheet.requireView().findViewById(R.id.btn_apply_filter).performClick();
        // Batches hold Morning and the value ticked on see-all, two ids, posted as strings.
        HomeworkServerEnv.await(() -> variables().getAsJsonArray("batches").size() == 2);
        assertTrue(variables().getAsJsonArray("batches").toString().contains("\"100\""));
        // Downloads' New option is posted as NEW_APP_DOWNLOADS.
        assertEquals("NEW_APP_DOWNLOADS", variables().get("appDownloads").getAsString());
    }

    /** The student picker's filters sheet, opened with its filter button. */
    private static GenericFiltersDialog openFilters(CouponStudentSelection picker) throws Exception {
        // The sheet is added by a fragment transaction; idling after it appears makes its view
        // available for requireView.
        picker.findViewById(R.id.btn_filter).performClick();
        HomeworkServerEnv.await(() -> picker.getSupportFragmentManager().findFragmentByTag("GenericFiltersDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (GenericFiltersDialog) picker.getSupportFragmentManager().findFragmentByTag("GenericFiltersDialog");
    }

    @Test
    public void aSectionValueTickedOnSeeAllShowsOnceInTheSheet() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("token-16");
        server.answerGraph("students(limit", "{\"data\":{\"list\":[]}}");
        // Batch shows one value out of a count of 2, so see-all is offered.
        server.answer("GET", "v2/course/filters", "{\"data\":{\"list\":[{\"name\":\"Batch\",\"type\":\"check\","
                + "\"returnKey\":\"batchId\",\"typeId\":4,\"count\":2,\"list\":[{\"id\":3,\"name\":\"Morning\"}]}]}}");
        // See-all lists Morning, already in the sheet, together with Evening.
        server.answer("GET", "v2/course/filters?typeId=4", "{\"data\":{\"list\":[{\"list\":[{\"id\":3,\"name\":\"Morning\"},{\"id\":5,\"name\":\"Evening\"}]}]}}");
        CouponStudentSelection picker = Robolectric.buildActivity(CouponStudentSelection.class,
                CouponStudentSelection.createIntent(env.app, "{}", false)).setup().get();
        GenericFiltersDialog sheet = openFilters(picker);
        RecyclerView sections = sheet.requireView().findViewById(R.id.rvGenericFilters);
        sections.getChildAt(0).findViewById(R.id.tv_option_header_right).performClick();
        Intent opened = shadowOf(picker).getNextStartedActivity();
        AllFiltersActivity all = Robolectric.buildActivity(AllFiltersActivity.class, opened).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_filters);
        HomeworkServerEnv.await(() -> list.getChildCount() == 2);
        // Ticks Morning, which the sheet already lists.
        list.getChildAt(0).findViewById(R.id.cbItem).performClick();
        all.findViewById(R.id.btn_done).performClick();
        shadowOf(picker).receiveResult(opened, android.app.Activity.RESULT_OK, shadowOf(all).getResultIntent());
        // Lets the sheet apply the returned selection before its rows are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = sections.getChildAt(0).findViewById(R.id.rv_filters);
        // Merging must not add a value the section already holds, so Morning stays a single row.
        assertEquals("Morning is listed once", 1, rows.getAdapter().getItemCount());
    }

    /** The row of a section of the filter sheet. */
    private static View row(RecyclerView sections, int section, int row) {
        // Each section holds its own nested list, so only rows already laid out can be reached.
        return ((RecyclerView) sections.getChildAt(section).findViewById(R.id.rv_filters)).getChildAt(row);
    }

    /**
     * Clicks the given box in a section's row, then idles so the sheet's state updates before the
     * next step.
     */
    private static void tick(RecyclerView sections, int section, int row, int box) {
        row(sections, section, row).findViewById(box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The variables of the last GraphQL post that carried {@code key}, or null. */
    private JsonObject sent(String key) {
        // Walks the whole log and keeps the last GraphQL post whose variables hold key, so a later
        // reload without that key does not hide it.
        JsonObject found = null;
        for (StandInServer.Request r : server.requests()) {
            // Skips every request whose path does not end in graph-api.
            if (!r.path.endsWith("graph-api")) continue;
            JsonObject vars = r.json().getAsJsonObject().getAsJsonObject("variables");
            if (vars != null && vars.has(key)) found = vars;
        }
        return found;
    }

    private JsonObject variables() {
        // Unlike sent(), this takes the last post to cams/graph-api, whichever call it was.
        return server.last("POST", "cams/graph-api").json().getAsJsonObject().getAsJsonObject("variables");
    }

    /** The variables of the last GraphQL call whose query holds the text (other screens may call after it). */
    private JsonObject variables(String query) {
        JsonObject found = null;
        for (StandInServer.Request r : server.requests()) {
            // The body holds the query text, so matching on it finds the call's own request even
            // after later posts.
            if (r.path.equals("cams/graph-api") && r.body.contains(query)) found = r.json().getAsJsonObject().getAsJsonObject("variables");
        }
        return found;
    }
}
