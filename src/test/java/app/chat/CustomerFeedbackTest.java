package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import co.classplus.app.ui.base.ResourceStatus;
import chat.conversations.FeedbackViewModel;
import co.classplus.app.data.model.feedback.CustomerFeedbackModel;
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel;
import co.classplus.app.ui.base.BaseDelegate;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** The customer-feedback questionnaire loads its question and sends the picked answers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFeedbackTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.noContent());

    /**
     * Returns the live data's value once its status matches, or after ten seconds; on timeout the
     * value may be null or carry another status, and the caller's asserts then fail.
     */
    private static <T> Resource<T> await(LiveData<Resource<T>> data, ResourceStatus status) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((data.getValue() == null || data.getValue().getStatus() != status) && System.currentTimeMillis() < end) {
            // Idling the main looper lets posted live-data updates land between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void questionLoadsAndPickedAnswersAreSent() throws Exception {
        StandInServer server = env.server;
        Application app = env.app;
        InjectedPresenter dataManager = (InjectedPresenter) env.dataManager;
        // The value set through setRegion is the one the request must carry as its access token,
        // as the header check below shows.
        dataManager.setRegion("token-8");
        // Question 7 with two options, where only option 5 has a child question, 9.
        server.answer("GET", "v3/customerFeedback/question/chat", "{\"status\":\"success\",\"data\":{\"id\":7,"
                + "\"heading\":\"How was the chat?\",\"isMultiselect\":1,\"options\":[{\"id\":3,\"name\":\"Quick\"},"
                + "{\"id\":5,\"name\":\"Clear\",\"childQuestionId\":9}]}}");
        server.answer("POST", "v3/customerFeedback/answer", "{\"status\":\"success\",\"message\":\"thanks\"}");
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        // The view model and its delegate share the same data manager and schedulers, while each
        // gets its own disposable container.
        FeedbackViewModel feedback = new FeedbackViewModel(dataManager, new CompositeDisposable(), schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable()), app);

        feedback.fetchFeedback("chat");
        // The heading and each option's child question id come back parsed, with the options in
        // order.
        Resource<CustomerFeedbackResponseModel> loaded = await(feedback.getFeedbackLiveData(), ResourceStatus.SUCCESS);
        CustomerFeedbackModel question = loaded.getData().getCustomerFeedbackModel();
        assertEquals("How was the chat?", question.getHeading());
        assertEquals(Integer.valueOf(9), question.getOptions().get(1).getChildQuestionId());
        assertEquals("token-8", server.last("GET", "v3/customerFeedback/question/chat").header("x-access-token"));

        // Root and answered question are both 7 here, a single-level answer.
        feedback.setRootQuestionId(question.getId());
        // subList(1, 2) keeps only the second option, id 5, so the answer's option list holds that
        // one id.
        feedback.buildAnswerPayload(question.getId(), new HashSet<>(question.getOptions().subList(1, 2)));
        feedback.submitFeedback();
        assertEquals("thanks", await(feedback.getSubmitLiveData(), ResourceStatus.SUCCESS).getData().getMessage());
        JsonObject sent = server.last("POST", "v3/customerFeedback/answer").json().getAsJsonObject();
        // The posted body holds the root id beside an answers array, each entry naming its
        // question and its picked option ids.
        assertEquals(7, sent.get("rootFeedBackQuestionId").getAsInt());
        JsonObject answer = sent.getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals(7, answer.get("questionId").getAsInt());
        assertEquals(5, answer.getAsJsonArray("optionIds").get(0).getAsInt());
    }
}
