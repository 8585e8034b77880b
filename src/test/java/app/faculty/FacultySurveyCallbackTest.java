/*
 * Covers unrelated screens' logic under Robolectric with the HomeworkServerEnv rule. These are
 * FacultyViewModel paging, a SurveyViewModel fetch and submit answered through
 * SurveyQuestionsAdapter, and CallbackRequestDialog hosted in a BaseActivity subclass.
 * EnquiryStatusAdapter's dropdown row and BatchFilterAdapter's selection callbacks are covered
 * too. View-model checks go through done, which waits for a LiveData to hold a settled Resource,
 * and list checks call row, which forces a layout before reading a view holder.
 */
package app.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbackrequest.CallbackRequestDialog;
import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import app.survey.AnswerCallback;
import app.survey.SurveyQuestionsAdapter;
import app.survey.SurveyViewModel;
import co.classplus.app.data.model.survey.SurveyQuestionModel;
import co.classplus.app.ui.base.BaseActivity;
import app.ui.enquiry.EnquiryStatusAdapter;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;
import ui.payment.batchfilter.BatchFilterAdapter;

/**
 * A course's faculty (the short page that ends the paging; FacultyScreenTest
 * runs the list and the add from contacts), the survey's question list, the callback request sheet, the enquiry status spinner and the
 * payments' batch filter, through their view models on the
 * app's data manager against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacultySurveyCallbackTest {

    /**
     * A new environment per test, so canned answers and the request log start empty.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    /**
     * Waits until the LiveData holds a value other than LOADING and returns it, SUCCESS or ERROR,
     * so the caller can check the status itself.
     */
    private static <T> Resource<T> done(androidx.lifecycle.LiveData<Resource<T>> live) throws InterruptedException {
        HomeworkServerEnv.await(() -> live.getValue() != null && live.getValue().getStatus() != ResourceStatus.LOADING);
        return live.getValue();
    }

    @Test
    public void aShortPageEndsTheFacultyPaging() throws Exception {
        FacultyViewModel faculty = new FacultyViewModel(env.delegate(), env.dataManager);
        // The answer holds a single faculty, fewer than a full page.
        env.server.answer("GET", "v2/course/coowner/9", "{\"data\":{\"faculties\":{\"list\":[{\"id\":5}]}}}");
        faculty.fetchAllFaculties(true, 9);
        // The one entry is read from the pair's second element, under its faculties model.
        assertEquals(1, done(faculty.getAllFacultiesLiveData()).getData().getSecond()
                .getFacultiesModel().getFacultiesInfoList().size());
        // A page this short is expected to clear hasMore, and this first fetch to ask for offset
        // 0.
        assertFalse(faculty.getHasMore());
        assertEquals("0", env.server.last("GET", "v2/course/coowner/9").query.get("offset"));
    }

    @Test
    public void surveyAnsweredInItsQuestionListIsSubmitted() throws Exception {
        SurveyViewModel survey = new SurveyViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        // Three questions: q1 a required single select with o1 and o2, q2 a multi select with o3
        // and o4, and q3 a free-text input.
        env.server.answer("GET", "survey/S1/start", "{\"data\":{\"questions\":["
                + "{\"_id\":\"q1\",\"name\":\"Level\",\"type\":\"single_select\",\"isRequired\":true,"
                + "\"options\":[{\"_id\":\"o1\",\"name\":\"Easy\"},{\"_id\":\"o2\",\"name\":\"Hard\"}]},"
                + "{\"_id\":\"q2\",\"name\":\"Topics\",\"type\":\"multi_select\","
                + "\"options\":[{\"_id\":\"o3\",\"name\":\"Maths\"},{\"_id\":\"o4\",\"name\":\"Physics\"}]},"
                + "{\"_id\":\"q3\",\"name\":\"Wishes\",\"type\":\"input\"}]}}");
        survey.fetchSurvey("S1");
        ArrayList<SurveyQuestionModel> questions = done(survey.getSurveyLiveData()).getData().getQuestions();
        // The map is seeded with empty sets for both select questions and is shared with the
        // adapter; the callback replaces a question's entry with its current selection.
        HashMap<String, HashSet<String>> chosen = new HashMap<>();
        chosen.put("q1", new HashSet<>());
        chosen.put("q2", new HashSet<>());
        HashMap<String, String> typed = new HashMap<>();
        // A non-null text marks an input answer, stored in typed; otherwise the selection set is
        // stored in chosen.
        AnswerCallback answers = (id, selected, text) -> {
            if (text != null) typed.put(id, text); else chosen.put(id, selected);
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SurveyQuestionsAdapter(activity, questions, answers, chosen, new HashMap<>()));
        // Setting the list as content attaches it to a window, so it can bind and respond to
        // clicks.
        activity.setContentView(list);
        // A required question's title is expected to carry a trailing asterisk.
        assertEquals("Level*", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        RecyclerView level = row(list, 0).findViewById(R.id.rv_questions);
        // On a single select, clicking o1 and then o2 leaves only o2 chosen.
        row(level, 0).findViewById(R.id.rb_option).performClick();
        row(level, 1).findViewById(R.id.rb_option).performClick();
        RecyclerView topics = row(list, 1).findViewById(R.id.rv_questions);
        // On the multi select, o3 is clicked on, o4 on, then o3 off again, leaving only o4.
        row(topics, 0).performClick();
        row(topics, 1).performClick();
        row(topics, 0).performClick();
        ((EditText) row(list, 2).findViewById(R.id.et_option)).setText("  More live classes ");
        env.server.answer("POST", "survey/S1/submit", "{\"status\":\"success\"}");
        // Submits with the same maps the list filled in, so the body reflects the clicks above.
        survey.submitSurvey(chosen, typed, "S1");
        assertEquals(ResourceStatus.SUCCESS, done(survey.getSurveySubmitLiveData()).getStatus());

        JsonArray sent = env.server.last("POST", "survey/S1/submit").json().getAsJsonObject().getAsJsonArray("questions");
        // Collected into a TreeMap keyed by id, so the check below does not depend on the sent
        // order; each value is the answerText if present, otherwise the selectedOptions, as JSON
        // text.
        TreeMap<String, String> byId = new TreeMap<>();
        for (int i = 0; i < sent.size(); i++) {
            JsonObject q = sent.get(i).getAsJsonObject();
            byId.put(q.get("_id").getAsString(), String.valueOf(q.has("answerText") ? q.get("answerText") : q.get("selectedOptions")));
        }
        // The leading and trailing spaces of the typed text are expected to be trimmed before
        // sending.
        assertEquals("{q1=[\"o2\"], q2=[\"o4\"], q3=\"More live classes\"}", byId.toString());
    }

    /**
     * Measures and lays the list out at a fixed 480 by 1600 on every call, so holders for rows
     * within that area are bound; before layout the lookup yields null and this method would fail.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A screen of the app: BaseActivity builds the activity graph the sheet injects itself from. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void callbackSheetRequestsACallForTheTypedNumberAgainAfterA401() throws Exception {
        // A lasting success answer plus a one-time 401; the test expects two calls, the first
        // answered 401 and the retry answered with success.
        env.server.answer("POST", "v3/receiveCallBack", "{\"data\":{\"headingText\":\"We will call you\"}}");
        env.server.answerOnce("POST", "v3/receiveCallBack", 401, "{\"message\":\"expired\"}");
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        CallbackRequestDialog sheet = CallbackRequestDialog.Companion.newInstance();
        sheet.show(activity.getSupportFragmentManager(), "callback");
        // requireView is only used once the sheet is resumed and its view exists.
        HomeworkServerEnv.await(sheet::isResumed);
        View view = sheet.requireView();
        ((EditText) view.findViewById(R.id.etMobile)).setText("9876543210");
        // Continue sends the typed number.
        view.findViewById(R.id.btn_continue).performClick();
        TextView heading = view.findViewById(R.id.tvReceivedHeader);
        // The heading from the success answer appears only after the retry succeeds.
        HomeworkServerEnv.until(() -> "We will call you".equals(heading.getText().toString()), "the call was never booked");
        // Once the call is booked, the button is expected to read Okay.
        assertEquals("Okay", ((TextView) view.findViewById(R.id.btn_continue)).getText().toString());
        // Counts the calls to the callback path: the rejected one and its retry.
        assertEquals(2, env.server.requests().stream().filter(r -> r.path.endsWith("v3/receiveCallBack")).count());
        assertEquals("9876543210", env.server.last("POST", "v3/receiveCallBack").json().getAsJsonObject().get("phoneNo").getAsString());
    }

    @Test
    public void enquiryStatusRowsAndPaymentsBatchFilter() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // One status with a name and a colour code.
        ArrayList<EnquiryStatus> statuses = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"name\":\"Hot\",\"colorCode\":\"#E53935\"}", EnquiryStatus.class)));
        FrameLayout parent = new FrameLayout(env.app);
        // A null convertView makes the adapter inflate a new row.
        View row = new EnquiryStatusAdapter(env.app, statuses).getDropDownView(0, null, parent);
        assertEquals("Hot", ((TextView) row.findViewById(R.id.tv_option)).getText().toString());
        // A colour filter on the icon is expected, presumably taken from the status's colour code.
        assertNotNull(((ImageView) row.findViewById(R.id.iv_option)).getColorFilter());

        BatchFilterAdapter filter = new BatchFilterAdapter();
        // Single-element arrays let the anonymous listener record values, since captured locals
        // must be effectively final.
        int[] counts = new int[1];
        boolean[] all = new boolean[1];
        filter.setListener(new BatchFilterAdapter.BatchFilterListener() {
            @Override public void onAllCheckedChanged(boolean a) { all[0] = a; }
            @Override public void onCountChanged(int count) { counts[0] = count; }
        });
        ArrayList<BatchList> batches = new ArrayList<>();
        // Batches go in as beta (1), Alpha (2) and Gamma (3).
        for (String b : new String[]{"{\"batchId\":1,\"name\":\"beta\"}", "{\"batchId\":2,\"name\":\"Alpha\"}",
                "{\"batchId\":3,\"name\":\"Gamma\"}"}) batches.add(gson.fromJson(b, BatchList.class));
        filter.setBatches(batches);
        // Selecting id 3 alone is expected to report a count of 1 and not all selected.
        filter.setSelectedBatches(new HashSet<>(Arrays.asList(3)));
        assertEquals(1, counts[0]);
        assertFalse(all[0]);

        BatchFilterAdapter.BatchViewHolder first = filter.createViewHolder(parent, 0);
        // Position 0 is expected to be the selected Gamma, checked, and position 1 Alpha, so the
        // bound order is not the input order.
        filter.bindViewHolder(first, 0);
        assertEquals("Gamma", first.getNameView().getText().toString());
        assertEquals(true, first.getCheckBox().isChecked());
        BatchFilterAdapter.BatchViewHolder second = filter.createViewHolder(parent, 0);
        filter.bindViewHolder(second, 1);
        assertEquals("Alpha", second.getNameView().getText().toString());
        // Checking Alpha raises the reported count from 1 to 2.
        second.getCheckBox().setChecked(true);
        assertEquals(2, counts[0]);
        // selectAll is expected to report every batch as selected.
        filter.selectAll();
        assertEquals(true, all[0]);
    }
}
