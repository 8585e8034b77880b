/*
 * Tests GradingPresenter with the environment's data layer and a proxy view from env.view that
 * records each call it gets. Each test attaches that view, registers the server's answer and calls
 * the presenter. It then waits for the named view call with awaitCall and checks what reached the
 * server. An answer registered later for the same request replaces the earlier one.
 */
package app.grading;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.gradingSetting.GradingSetting;

/** Custom grading, fetched from the server and saved back. */
@RunWith(RobolectricTestRunner.class)
public class GradingPresenterTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void gradesAreFetchedAndTheEditedOnesSaved() throws Exception {
        GradingPresenter<GradingView> presenter = new GradingPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(GradingView.class));
        env.server.answer("GET", "v2/batches/tests/grades/stats",
                "{\"status\":\"success\",\"data\":{\"grades\":[{\"grade\":\"A\",\"min\":80,\"max\":100},{\"grade\":\"B\",\"min\":60,\"max\":79}]}}");

        presenter.fetchGrades();

        // awaitCall gives the method name first, so index 1 holds the first argument.
        GradingSetting setting = (GradingSetting) env.awaitCall("showGrades")[1];
        assertEquals(2, setting.getGrades().size());
        assertEquals("B", setting.getGrades().get(1).getGrade());
        // The user name the default environment sets is sent as the access-token header.
        assertEquals("tutor-token", env.server.last("GET", "v2/batches/tests/grades/stats").header("x-access-token"));

        env.server.answer("PATCH", "v2/batches/tests/grades/update/stats", "{\"status\":\"success\"}");
        JsonObject edited = JsonParser.parseString("{\"grades\":[{\"grade\":\"A+\",\"min\":90,\"max\":100}]}").getAsJsonObject();
        presenter.updateGrades(edited);

        env.awaitCall("onGradesUpdated");
        // The PATCH body is parsed back and equals the edited object field for field.
        assertEquals(edited, env.server.last("PATCH", "v2/batches/tests/grades/update/stats").json());
    }

    @Test
    public void aFailedSaveIsRetriedWithTheSameGrades() throws Exception {
        GradingPresenter<GradingView> presenter = new GradingPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(GradingView.class));
        // A 500 answer makes the save fail, and the view gets showError.
        env.server.answer("PATCH", "v2/batches/tests/grades/update/stats", 500, "{\"status\":\"failure\",\"message\":\"down\"}");
        JsonObject edited = JsonParser.parseString("{\"grades\":[{\"grade\":\"C\",\"min\":40,\"max\":59}]}").getAsJsonObject();
        presenter.updateGrades(edited);
        env.awaitCall("showError");

        env.server.answer("PATCH", "v2/batches/tests/grades/update/stats", "{\"status\":\"success\"}");
        // The retry gets the grades again from the bundle as a JSON string under PARAM_JSON_OBJ.
        // With API_UPDATE_GRADES, showDialog resends them, and the body must match the first
        // attempt.
        android.os.Bundle saved = new android.os.Bundle();
        saved.putString(GradingPresenter.PARAM_JSON_OBJ, edited.toString());
        presenter.showDialog(saved, GradingPresenter.API_UPDATE_GRADES);

        env.awaitCall("onGradesUpdated");
        assertEquals(edited, env.server.last("PATCH", "v2/batches/tests/grades/update/stats").json());
    }
}
