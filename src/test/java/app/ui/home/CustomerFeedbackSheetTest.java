package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.HomeworkServerEnv;
import app.util.DeeplinkNavigator;
import chat.conversations.FeedbackBottomSheet;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen asks the customer-feedback question; the user answers it and its follow-up in
 * the sheet, and the answers of both reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFeedbackSheetTest extends StudentHomeRig {

    @Test
    public void questionAndFollowUpAreAnsweredInTheSheet() throws Exception {
        // Option 5 links to child question 9, so picking it leads to the follow-up; option 3 has
        // no child.
        server.answer("GET", "v3/customerFeedback/question/", "{\"data\":{\"id\":7,\"heading\":\"How was the class?\","
                + "\"isMultiselect\":0,\"options\":[{\"id\":3,\"name\":\"Good\"},{\"id\":5,\"name\":\"Could be better\",\"childQuestionId\":9}]}}");
        server.answer("GET", "v3/customerFeedback/question/9", "{\"data\":{\"id\":9,\"heading\":\"What went wrong?\","
                + "\"isMultiselect\":1,\"options\":[{\"id\":11,\"name\":\"Audio\"},{\"id\":12,\"name\":\"Video\"}]}}");
        server.answer("POST", "v3/customerFeedback/answer", "{\"status\":\"success\"}");
        StudentHomeActivity home = open();
        HomeworkServerEnv.await(() -> home.getSupportFragmentManager().findFragmentByTag("FEEDBACK_SHEET") != null);
        FeedbackBottomSheet sheet = (FeedbackBottomSheet) home.getSupportFragmentManager().findFragmentByTag("FEEDBACK_SHEET");
        HomeworkServerEnv.await(() -> sheet.getView() != null);
        TextView title = sheet.requireView().findViewById(R.id.title);
        RecyclerView options = sheet.requireView().findViewById(R.id.rvCategories);
        TextView next = sheet.requireView().findViewById(R.id.btn_apply_filter);
        assertEquals("How was the class?", title.getText().toString());
        assertEquals("NEXT", next.getText().toString());

        HomeworkServerEnv.await(() -> options.getChildCount() == 2);
        // Position 1 is "Could be better", the option with a child question.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        next.performClick();
        HomeworkServerEnv.await(() -> "What went wrong?".equals(title.getText().toString()));
        assertEquals("DONE", next.getText().toString());
        // The follow-up's rows are bound anew, so the test waits for position 1 to exist again
        // before tapping the second option.
        HomeworkServerEnv.await(() -> options.findViewHolderForAdapterPosition(1) != null);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        next.performClick();

        // Polls for the recorded POST before reading its body.
        HomeworkServerEnv.until(() -> server.last("POST", "v3/customerFeedback/answer") != null, "the answers did not reach the server");
        JsonObject sent = server.last("POST", "v3/customerFeedback/answer").json().getAsJsonObject();
        // The body names root question 7 and lists answers per question. The follow-up's answer
        // sits at index 1, with question 9 and option 12.
        assertEquals(7, sent.get("rootFeedBackQuestionId").getAsInt());
        JsonArray answers = sent.getAsJsonArray("answers");
        assertEquals(9, answers.get(1).getAsJsonObject().get("questionId").getAsInt());
        assertEquals(12, answers.get(1).getAsJsonObject().getAsJsonArray("optionIds").get(0).getAsInt());
    }

    /** Mended: the last answer's link was handed to the home and dropped; done, the home follows it. */
    @Test
    public void theLastAnswersLinkOpensOnceTheQuestionIsDone() throws Exception {
        // A single option carrying a deeplink model for the RATE_APP screen and no child question,
        // so submitting it finishes the questionnaire.
        server.answer("GET", "v3/customerFeedback/question/", "{\"data\":{\"id\":7,\"heading\":\"Rate us?\",\"isMultiselect\":0,"
                + "\"options\":[{\"id\":3,\"name\":\"Sure\",\"deeplinkModel\":{\"screen\":\"RATE_APP\"}}]}}");
        server.answer("POST", "v3/customerFeedback/answer", "{\"status\":\"success\"}");
        StudentHomeActivity home = open();
        HomeworkServerEnv.await(() -> home.getSupportFragmentManager().findFragmentByTag("FEEDBACK_SHEET") != null);
        FeedbackBottomSheet sheet = (FeedbackBottomSheet) home.getSupportFragmentManager().findFragmentByTag("FEEDBACK_SHEET");
        HomeworkServerEnv.await(() -> sheet.getView() != null && ((RecyclerView) sheet.requireView().findViewById(R.id.rvCategories)).getChildCount() == 1);
        ((RecyclerView) sheet.requireView().findViewById(R.id.rvCategories)).findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.requireView().findViewById(R.id.btn_apply_filter).performClick();
        // Every started activity is drained and their deeplink extras are concatenated, so the
        // check passes whichever started intent carries RATE_APP.
        String opened = "";
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) opened += next.getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK);
        // The collected text doubles as the failure message.
        assertTrue(opened, opened.contains("RATE_APP"));
    }
}
