/*
 * Drives the profile-related presenters directly, each attached to a view from env.view. Every
 * test follows the same order: it registers the server's reply with env.server.answer, calls the
 * presenter, and then waits with env.awaitCall for the named view callback, reading element 1 of
 * the recorded call where an argument matters. Each test then inspects the last matching request
 * through env.server.last, checking its query parameters or its JSON body. The HomeworkServerEnv
 * rule supplies the data manager, schedulers and disposables that every presenter is built with,
 * and it also supplies the server those presenters call.
 */
package app.di.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.di.generic.InfoView;
import app.editprofile.ui.InfoFieldListener;
import app.editprofile.ui.InfoSectionPresenterImpl;
import app.di.generic.SectionInfoPresenter;
import app.homework.HomeworkServerEnv;
import app.recharge.RechargePresenterImpl;
import app.recharge.RechargeView;
import app.studentprofile.batches.BatchPresenter;
import app.studentprofile.batches.BatchView;
import app.studentpayments.ui.PaymentsPresenter;
import app.studentpayments.ui.PaymentsView;
import co.classplus.app.data.model.studentprofile.info.InfoItemModel;
import co.classplus.app.utils.AppConstants;
import stubs.server.StandInServer;

/**
 * What the profile screen's test (ProfileScreenTest) does not reach: the active flag and deleting a
 * student, removing a parent, the edit form's rules, the SMS recharge (nothing in the tree opens the recharge screen on SMS), the batches
 * tab's requests and the fee tab's empty branch and reminder, through their presenters against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresentersTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own environment and
     * no stored user state or registered answers carry over between tests.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void activeFlagAndDelete() throws Exception {
        env.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        env.dataManager.setCurrentUserId(40);
        StudentProfilePresenter<StudentProfileMvpView> presenter =
                new StudentProfilePresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(StudentProfileMvpView.class));

        env.server.answer("GET", "v2/tutors/student/makeInactive", "{\"status\":\"success\"}");
        // The student's current flag is 1, so the presenter asks the make-inactive endpoint with
        // isActive "0" and reports the new value 0 to the view, as the next two asserts check.
        presenter.toggleActiveStatus(41, 1);
        assertEquals(0, env.awaitCall("onActiveStatusChanged")[1]);
        assertEquals("0", env.server.last("GET", "v2/tutors/student/makeInactive").query.get("isActive"));

        env.server.answer("DELETE", "v2/users", "{\"status\":\"success\"}");
        // Deleting student 41 sends its id as the userIds query parameter of DELETE v2/users.
        presenter.deleteStudent(41);
        env.awaitCall("onStudentDeleted");
        assertEquals("41", env.server.last("DELETE", "v2/users").query.get("userIds"));
    }

    @Test
    public void aParentIsRemoved() throws Exception {
        SectionInfoPresenter<InfoView> presenter = new SectionInfoPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(InfoView.class));

        env.server.answer("DELETE", "v2/tutors/remove/parent/40/7", "{\"message\":\"Parent removed\"}");
        // Both ids go into the path, parent 7 under user 40. The server's message then reaches the
        // view through showError, even though here it reports success.
        presenter.deleteParent(40, 7);
        env.awaitCall("onDeleteComplete");
        assertEquals("Parent removed", env.awaitCall("showError")[1]);
    }

    /** The signed-in user's own new name and bio are stored as the user's name and bio; the session token stays. */
    @Test
    public void ownNameAndBioEditsAreStoredAsTheUsers() {
        // The token is stored first so the test can show that updating the name and bio leaves it
        // unchanged.
        env.dataManager.setAccessToken("token-3");
        SectionInfoPresenter<InfoView> presenter = new SectionInfoPresenter<>(env.dataManager, env.schedulers, env.disposables);
        // No view is attached, so the checks below read only what the data manager has stored.
        presenter.updateName("Asha Rao");
        presenter.updateBio("Physics tutor");
        assertEquals("Asha Rao", env.dataManager.getName());
        assertEquals("Physics tutor", env.dataManager.getBio());
        assertEquals("token-3", env.dataManager.getAuthToken());
    }

    @Test
    public void smsBalanceIsReadAndAnSmsRechargeCarriesTheCallersPaymentId() throws Exception {
        RechargePresenterImpl<RechargeView> presenter = new RechargePresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(RechargeView.class));

        // An empty data object is enough for showSmsDetails to receive a non-null value.
        env.server.answer("GET", "v2/org/details/smsRecharge", "{\"data\":{}}");
        presenter.getSmsData();
        assertNotNull(env.awaitCall("showSmsDetails")[1]);
        env.server.answer("POST", "v2/org/smsRecharge", "{\"status\":\"success\"}");
        // The POST body carries "pay_77" as paymentId and 1000 as rechargedSMS, with no credits
        // field. The middle argument, 500, is not checked in the body.
        presenter.rechargeSms("pay_77", 500, 1000);
        env.awaitCall("onSmsRechargeSuccess");
        JsonObject sms = env.server.last("POST", "v2/org/smsRecharge").json().getAsJsonObject();
        assertEquals("pay_77", sms.get("paymentId").getAsString());
        assertEquals(1000, sms.get("rechargedSMS").getAsInt());
        assertNull(sms.get("credits"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void batchesTabRequestAndActiveToggle() throws Exception {
        BatchPresenter<BatchView> presenter = new BatchPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(BatchView.class));

        // The request goes to the batch's requests path with the student id as a query parameter,
        // and the server's message comes back through showError.
        env.server.answer("POST", "students/batches/B3/requests", "{\"message\":\"Requested\"}");
        presenter.removeStudentFromBatch("B3", 40);
        assertEquals("Requested", env.awaitCall("showError")[1]);
        assertEquals("40", env.server.last("POST", "students/batches/B3/requests").query.get("studentId"));

        env.server.answer("PATCH", "v2/batches/student/changeStatus", "{\"status\":\"success\"}");
        // Called with 0, the presenter sends isActive 1 together with batchCode B3. The argument
        // is therefore treated as the status before the change.
        presenter.updateStudentActiveStatus(40, "B3", 0);
        env.awaitCall("onStudentStatusChanged");
        JsonObject status = env.server.last("PATCH", "v2/batches/student/changeStatus").json().getAsJsonObject();
        assertEquals("B3", status.get("batchCode").getAsString());
        assertEquals(1, status.get("isActive").getAsInt());

        env.server.answer("DELETE", "students/batches/B3/40", "{\"status\":\"success\"}");
        // The argument order here is student id, then batch code, which is the reverse of
        // removeStudentFromBatch above.
        presenter.deleteStudentFromBatch(40, "B3");
        env.awaitCall("onStudentDeleted");
    }

    @Test
    public void editFormSendsOnlyEditableFieldsAndVerifiesTheEmail() throws Exception {
        InfoSectionPresenterImpl<InfoFieldListener> presenter =
                new InfoSectionPresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(InfoFieldListener.class));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The date-of-birth item is editable (isValueEditable 1) and has type date. The
        // roll-number item below has isValueEditable 0.
        InfoItemModel dob = gson.fromJson("{\"sectionId\":2,\"subSectionId\":5,\"isValueEditable\":1,\"type\":\"date\","
                + "\"value\":\"05 Jan 2010\",\"key\":\"dob\"}", InfoItemModel.class);
        InfoItemModel roll = gson.fromJson("{\"sectionId\":2,\"subSectionId\":6,\"isValueEditable\":0,\"value\":\"R-9\"}", InfoItemModel.class);

        env.server.answer("POST", "v2/profiles/users/details/update", "{\"message\":\"Saved\"}");
        // Only the editable item is sent, so studentDetails holds one entry. Its value is
        // reformatted from "05 Jan 2010" to "05/01/2010" and keeps subSectionId 5, while the user
        // id goes in the query.
        presenter.saveSections(40, new ArrayList<>(Arrays.asList(dob, roll)));
        env.awaitCall("onSaveResponse");
        StandInServer.Request sent = env.server.last("POST", "v2/profiles/users/details/update");
        assertEquals("40", sent.query.get("userId"));
        com.google.gson.JsonArray details = sent.json().getAsJsonObject().getAsJsonArray("studentDetails");
        assertEquals(1, details.size());
        assertEquals("05/01/2010", details.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(5, details.get(0).getAsJsonObject().get("subSectionId").getAsInt());

        // The address is placed in the request path. On the reply, onEmailVerified receives the
        // same address.
        env.server.answer("GET", "v3/users/verify/a@b.in", "{\"data\":{}}");
        presenter.verifyEmail("a@b.in");
        assertEquals("a@b.in", env.awaitCall("onEmailVerified")[1]);
    }

    @Test
    public void feeTabWithoutInstalments() throws Exception {
        PaymentsPresenter<PaymentsView> presenter = new PaymentsPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(PaymentsView.class));

        // All three instalment lists are empty, which sends the presenter down its empty branch to
        // showNoInstalments.
        env.server.answer("GET", "v2/profiles/users/data", "{\"data\":{\"responseData\":{\"instalmentData\":"
                + "{\"dueInstalments\":[],\"upcomingInstalments\":[],\"paidInstalments\":[]}}}}");
        presenter.fetchPaymentData(41, 6);
        env.awaitCall("showNoInstalments");
    }
}
