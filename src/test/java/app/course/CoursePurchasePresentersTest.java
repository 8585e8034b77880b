/*
 * Builds each presenter directly on the rule's data manager and attaches a view made by env. What
 * the presenter told that view is read through env.await, which returns the arguments of the named
 * view call. Requests are checked afterwards by taking the last one recorded for a verb and path
 * and parsing its JSON body. Answers are registered before the call that needs them. Failures are
 * set with answerOnce, and a plain answer is registered again before any retry that must succeed.
 */
package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import app.course.overview2.CourseOverviewMvpView;
import app.course.overview2.CourseOverviewPresenter;
import app.courseoverview.OverviewPresenterImpl;
import app.courseoverview.OverviewView;
import app.courseplan.CoursePlanPresenter;
import app.courseplan.CoursePlanView;
import app.data.DelegatingApiService;
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel;
import co.classplus.app.data.model.videostore.course.MultipleValidityModel;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The course purchase presenters on the app's own data manager against the stand-in server: the
 * recommended bundle, its cart and the payment check, the course detail's refusal and the
 * course's purchase, and the validity-plan editor (CourseHostScreensTest opens the course detail
 * and the recommendation screens themselves).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchasePresentersTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * These initializers read env, so env must stay declared above them; Java runs field
     * initializers in textual order.
     */
    private final StandInServer server = env.server;
    private final DelegatingApiService dataManager = env.dataManager;

    @Before
    public void setUp() throws Exception {
        // JUnit makes a new instance for every test, so this runs against a fresh rule and data
        // manager each time.
        dataManager.setUserName("token-9");
    }

    @Test
    public void bundleIsRecommendedCartMadeAndPaymentStaysUnpaidUntilTheServerConfirms() throws Exception {
        OverviewPresenterImpl<OverviewView> presenter =
                new OverviewPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(OverviewView.class));
        server.answer("GET", "v2/course/recommended/courses", "{\"data\":{\"keys\":[[{\"id\":12,\"name\":\"Physics\"}]]}}");

        presenter.fetchBundleCourse("11");

        // The bundle is the first argument of showBundle, and its keys are a list of lists, so
        // get(0).get(0) is Physics.
        BaseBundleModel bundle = (BaseBundleModel) env.await("showBundle")[0];
        assertEquals("Physics", bundle.getData().getKeys().get(0).get(0).getName());
        // The course id given to fetchBundleCourse is sent as the courseId query parameter.
        assertEquals("11", server.last("GET", "v2/course/recommended/courses").query.get("courseId"));

        server.answer("POST", "v2/course/cart/addNew", "{\"status\":\"success\",\"data\":{\"orderId\":\"ord-1\"}}");
        // The two ids in the set become the two entries of courseList, and the coupon is sent
        // unchanged.
        presenter.addToCart(new HashSet<>(Arrays.asList(11, 12)), null, "r-5", 49900L, "DIW10", 1);
        Object[] order = env.await("showOrderStatus");
        // showOrderStatus receives the order id and then the status, both taken from the cart
        // answer.
        assertEquals("ord-1", order[0]);
        assertEquals("success", order[1]);
        JsonObject cart = body("POST", "v2/course/cart/addNew");
        assertEquals(2, cart.getAsJsonArray("courseList").size());
        assertEquals("DIW10", cart.get("couponCode").getAsString());

        // no answer from the server: the purchase is not confirmed
        presenter.verifyPayment("ord-1", "pay-7", 49900L, "Delhi", 1, "r-5", "DIW10");
        env.await("showError");
        assertFalse(called("onSubscribeSuccess"));
        // The unanswered subscribe request is still recorded, so its body can be checked even
        // though the call failed.
        assertEquals("pay-7", body("POST", "v2/course/cart/subscribe").get("paymentTransactionId").getAsString());

        server.answer("POST", "v2/course/cart/subscribe", "{\"status\":\"success\"}");
        // Repeating the same arguments once the server answers shows the earlier failure left
        // nothing that blocks a second try.
        presenter.verifyPayment("ord-1", "pay-7", 49900L, "Delhi", 1, "r-5", "DIW10");
        env.await("onSubscribeSuccess");
    }

    @Test
    public void courseDetailRefusedWithTheServersMessageAndCourseIsPurchased() throws Exception {
        CourseOverviewPresenter<CourseOverviewMvpView> presenter =
                new CourseOverviewPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CourseOverviewMvpView.class));
        server.answerOnce("GET", "v2/course/21", 406, "{\"message\":\"Course is unpublished\"}");
        presenter.getCourseDetail(21);
        // The refusal's server message is passed as the first argument of showError5.
        assertEquals("Course is unpublished", env.await("showError5")[0]);
        // called idles the main looper first, so a late showCourseDetail would already be
        // recorded.
        assertFalse(called("showCourseDetail"));

        server.answer("POST", "v2/course/cart/subscribe", "{\"status\":\"success\"}");
        // The course id 21 and the amount 19900 reappear in the subscribe body as courseId and
        // totalAmount.
        presenter.purchaseCourse(21, "pay-9", 19900L);
        env.await("showPurchaseSuccess");
        JsonObject sent = body("POST", "v2/course/cart/subscribe");
        assertEquals(21, sent.get("courseId").getAsInt());
        assertEquals(19900L, sent.get("totalAmount").getAsLong());
    }

    @Test
    public void planEditorKeepsAtMostFourPlansWithOnePromotedThenSavesAndDeletesTheInstalment() throws Exception {
        CoursePlanPresenter<CoursePlanView> presenter =
                new CoursePlanPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CoursePlanView.class));
        // A freshly attached plan presenter already holds two plans.
        assertEquals(2, presenter.getPlans().size());

        presenter.editPlan(new MultipleValidityModel("12 months", 900F, 0F, 12, 2, 1, 1F, 0, 0));
        presenter.editPlan(new MultipleValidityModel("24 months", 1500F, 0F, 24, 2, 1, 1F, 0, 0));
        // Two edits take the count from two to four.
        assertEquals(4, presenter.getPlans().size());
        assertEquals(4, presenter.getUpdatedPlans().size()); // no "add plan" row once four are in
        int promoted = 0;
        // isPromoted returns a number, so the sum counts the promoted plans, and exactly one must
        // be promoted.
        for (MultipleValidityModel plan : presenter.getPlans()) promoted += plan.isPromoted();
        assertEquals(1, promoted);
        // The fourth plan cannot be deleted.
        assertTrue(presenter.getPlans().get(3).getDeleteDisabled());

        server.answer("PUT", "v2/course/edit", "{\"status\":\"success\",\"message\":\"Saved\"}");
        server.answer("POST", "v2/course/installment/delete", "{\"status\":\"success\",\"message\":\"Instalment removed\"}");
        JsonObject update = new JsonObject();
        update.addProperty("courseId", 41);
        // Both the edit and the instalment delete go out, and the message shown is the delete's;
        // courseId 41 and activeInstallmentId 7 end up in the two bodies.
        presenter.showDurationPicker(update, 41, 7);

        assertEquals("Instalment removed", env.await("showMessage")[0]);
        assertEquals(41, body("PUT", "v2/course/edit").get("courseId").getAsInt());
        assertEquals(7, body("POST", "v2/course/installment/delete").get("activeInstallmentId").getAsInt());
    }

    @Test
    public void aPromotionRetriedAfterAFailureAsksAgainToPromote() throws Exception {
        CoursePlanPresenter<CoursePlanView> presenter =
                new CoursePlanPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CoursePlanView.class));
        server.answerOnce("GET", "v2/course/46", 500, "{\"message\":\"Try again\"}");
        presenter.setPlanPromoted(46, true);
        Object[] error = env.await("showError");
        // Asking to promote with true is sent as storeEvent=true.
        assertEquals("true", server.last("GET", "v2/course/46").query.get("storeEvent"));

        server.answer("GET", "v2/course/46", "{\"data\":{}}");
        // The second and third arguments of showError are handed back so the same promotion runs
        // again.
        presenter.showDialog((android.os.Bundle) error[1], (String) error[2]); // the error's retry
        env.await("showOverview");
        // The retry keeps storeEvent=true, so it promotes again instead of falling back to a plain
        // fetch.
        assertEquals("true", server.last("GET", "v2/course/46").query.get("storeEvent"));
    }

    /**
     * Fails with the verb and path in the message when no such request was made, and otherwise
     * parses the body of the last one.
     */
    private JsonObject body(String verb, String path) {
        StandInServer.Request request = server.last(verb, path);
        assertNotNull(verb + " " + path + " was not called", request);
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    /**
     * Idles the main looper so that queued callbacks reach the view before the recorded call names
     * are checked.
     */
    private boolean called(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        return env.names().contains(method);
    }
}
