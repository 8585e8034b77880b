package app.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbackrequest.CallbackRequestViewModel;
import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import app.telvedex.SurveyViewModel;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.data.model.videostore.overview.faculty.UpdateFacultyModel;
import app.ui.enquiry.EnquiryStatusAdapter;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;
import ui.payment.batchfilter.BatchFilterAdapter;

/**
 * Issue 17, jobs 6 and 8: a course's faculty (tutors added from contacts, the paged list,
 * activation), the survey sheet, the callback request sheet, the enquiry status spinner and the
 * payments' batch filter, through their view models on the
 * app's data manager against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacultySurveyCallbackTest {

    private HomeworkServerEnv env;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
    }

    @After
    public void tearDown() {
        env.close();
    }

    private static <T> Resource<T> done(androidx.lifecycle.LiveData<Resource<T>> live) throws InterruptedException {
        HomeworkServerEnv.await(() -> live.getValue() != null && live.getValue().getStatus() != ResourceStatus.LOADING);
        return live.getValue();
    }

    @Test
    public void tutorsAddedFromContactsListedAndDeactivated() throws Exception {
        FacultyViewModel faculty = new FacultyViewModel(env.delegate(), env.dataManager);

        ContactModel contact = new ContactModel();
        contact.setName("O'Neil, J.");
        contact.setMobile("+91 98-76");
        env.server.answer("POST", "v2/course/coowner/9", "{\"data\":{}}");
        faculty.addFaculties(9, new ArrayList<>(Arrays.asList(contact)));
        assertEquals(ResourceStatus.SUCCESS, done(faculty.getAddFacultyLiveData()).getStatus());
        JsonObject sent = env.server.last("POST", "v2/course/coowner/9").json().getAsJsonObject()
                .getAsJsonArray("tutorContacts").get(0).getAsJsonObject();
        assertEquals("ONeil J", sent.get("name").getAsString());
        assertEquals("919876", sent.get("mobile").getAsString());

        env.server.answer("GET", "v2/course/coowner/9", "{\"data\":{\"faculties\":{\"list\":[{\"id\":5}]}}}");
        faculty.fetchAllFaculties(true, 9);
        assertEquals(1, done(faculty.getAllFacultiesLiveData()).getData().getSecond()
                .getFacultiesModel().getFacultiesInfoList().size());
        assertFalse(faculty.getHasMore());
        assertEquals("0", env.server.last("GET", "v2/course/coowner/9").query.get("offset"));

        env.server.answer("PUT", "v2/course/coowner/9", "{\"message\":\"Updated\"}");
        faculty.updateFaculties(9, new ArrayList<>(Arrays.asList(new UpdateFacultyModel(5, 0))));
        assertEquals("Updated", done(faculty.getUpdateFacultyLiveData()).getData());
        JsonArray ids = env.server.last("PUT", "v2/course/coowner/9").json().getAsJsonObject().getAsJsonArray("userIds");
        assertEquals(5, ids.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, ids.get(0).getAsJsonObject().get("active").getAsInt());
    }

    @Test
    public void surveyLoadsAndSubmitsChoiceAndTextAnswers() throws Exception {
        SurveyViewModel survey = new SurveyViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        env.server.answer("GET", "survey/S1/start", "{\"data\":{}}");
        survey.fetchSurvey("S1");
        assertNotNull(done(survey.getSurveyLiveData()).getData());

        HashMap<String, HashSet<String>> chosen = new HashMap<>();
        chosen.put("q1", new HashSet<>(Arrays.asList("o2")));
        chosen.put("q2", new HashSet<>(Arrays.asList("o3", "o4")));
        chosen.put("q3", new HashSet<>());
        HashMap<String, String> typed = new HashMap<>();
        typed.put("q3", "More live classes");
        env.server.answer("POST", "survey/S1/submit", "{\"status\":\"success\"}");
        survey.submitSurvey(chosen, typed, "S1");
        assertEquals(ResourceStatus.SUCCESS, done(survey.getSurveySubmitLiveData()).getStatus());

        JsonArray questions = env.server.last("POST", "survey/S1/submit").json().getAsJsonObject().getAsJsonArray("questions");
        assertEquals(3, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            String id = q.get("_id").getAsString();
            if (id.equals("q3")) assertEquals("More live classes", q.get("answerText").getAsString());
            else assertEquals(id.equals("q1") ? 1 : 2, q.getAsJsonArray("selectedOptions").size());
        }
    }

    @Test
    public void callbackIsRequestedForTheTypedNumber() throws Exception {
        CallbackRequestViewModel callback = new CallbackRequestViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        callback.setPhoneNo("9876543210");
        env.server.answer("POST", "v3/receiveCallBack", "{\"data\":{\"headingText\":\"We will call you\"}}");
        callback.requestCallback();
        assertEquals("We will call you", done(callback.getCallbackResult()).getData().getHeadingText());
        assertEquals("9876543210", env.server.last("POST", "v3/receiveCallBack").json().getAsJsonObject().get("phoneNo").getAsString());
    }

    @Test
    public void enquiryStatusRowsAndPaymentsBatchFilter() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        ArrayList<EnquiryStatus> statuses = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"name\":\"Hot\",\"colorCode\":\"#E53935\"}", EnquiryStatus.class)));
        FrameLayout parent = new FrameLayout(env.app);
        View row = new EnquiryStatusAdapter(env.app, statuses).getDropDownView(0, null, parent);
        assertEquals("Hot", ((TextView) row.findViewById(R.id.tv_option)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.iv_option)).getColorFilter());

        BatchFilterAdapter filter = new BatchFilterAdapter();
        int[] counts = new int[1];
        boolean[] all = new boolean[1];
        filter.setListener(new BatchFilterAdapter.BatchFilterListener() {
            @Override public void onAllCheckedChanged(boolean a) { all[0] = a; }
            @Override public void onCountChanged(int count) { counts[0] = count; }
        });
        ArrayList<BatchList> batches = new ArrayList<>();
        for (String b : new String[]{"{\"batchId\":1,\"name\":\"beta\"}", "{\"batchId\":2,\"name\":\"Alpha\"}",
                "{\"batchId\":3,\"name\":\"Gamma\"}"}) batches.add(gson.fromJson(b, BatchList.class));
        filter.setBatches(batches);
        filter.setSelectedBatches(new HashSet<>(Arrays.asList(3)));
        assertEquals(1, counts[0]);
        assertFalse(all[0]);

        BatchFilterAdapter.BatchViewHolder first = filter.createViewHolder(parent, 0);
        filter.bindViewHolder(first, 0);
        assertEquals("Gamma", first.getNameView().getText().toString());
        assertEquals(true, first.getCheckBox().isChecked());
        BatchFilterAdapter.BatchViewHolder second = filter.createViewHolder(parent, 0);
        filter.bindViewHolder(second, 1);
        assertEquals("Alpha", second.getNameView().getText().toString());
        second.getCheckBox().setChecked(true);
        assertEquals(2, counts[0]);
        filter.selectAll();
        assertEquals(true, all[0]);
    }
}
