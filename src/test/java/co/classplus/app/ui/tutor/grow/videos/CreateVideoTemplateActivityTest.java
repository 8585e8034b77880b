/*
 * Walks the video template form from its intent to the created video, with every server answer set
 * up front: the course list for the picked type, the template form for t9 and the create call. The
 * test picks a course from the list dialog, then checks the form request and its fields. It
 * returns a picked image from the scenes screen as an activity result, then presses create and
 * reads the posted body. The form's text and images reach the request only through the screen's
 * own views and its result handling.
 */
package co.classplus.app.ui.tutor.grow.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import co.rios.aeqhq.R;

/**
 * A video template's form for a picked course: its text fields, its scenes' images
 * picked in the scenes screen, and the created video shown in my videos.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoTemplateActivityTest extends GrowTestServer {

    /**
     * Path of template t9's form; the picked course is sent as its courseId query.
     */
    private static final String FORM = "v3/marketingVideoCollateral/template/t9";

    @Test
    public void formForAPickedCourseCreatesTheVideo() throws Exception {
        // One course whose value, 12, becomes the form's courseId.
        server.answer("GET", "v2/notifications/receivers/data", "{\"data\":[{\"name\":\"Maths course\",\"value\":12}]}");
        // The form has one editable text variable, heading, prefilled with Join now. It also has
        // one scene element, logo, which the scenes screen is asked to fill.
        server.answer("GET", FORM, "{\"status\":\"success\",\"data\":{\"templateId\":\"t9\",\"themeId\":\"th1\",\"title\":\"Admissions\","
                + "\"variables\":[{\"variableName\":\"heading\",\"fieldTitle\":\"Heading\",\"preFilledText\":\"Join now\",\"editable\":true}],"
                + "\"scenes\":[{\"sceneElements\":[{\"variableName\":\"logo\",\"height\":100,\"width\":100}]}]}}");
        // The create call answers with a video id and status 0.
        server.answer("POST", "v3/marketingVideoCollateral/video/create", "{\"status\":\"success\",\"data\":{\"videoId\":\"v5\",\"status\":0}}");
        CreateVideoTemplateActivity activity = Robolectric.buildActivity(CreateVideoTemplateActivity.class,
                CreateVideoTemplateActivity.createIntent(RuntimeEnvironment.getApplication(), "t9", "course")).setup().get();

        // the form shows its loading dialog from the start: the courses come as the list dialog
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The course list is requested with the type passed in the intent, course.
        assertEquals("course", server.last("GET", "v2/notifications/receivers/data").query.get("type"));
        AlertDialog courses = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is Maths course, value 12.
        courses.getListView().performItemClick(null, 0, 0);
        RecyclerView fields = activity.findViewById(R.id.rv_text_inputs);
        HomeworkServerEnv.await(() -> fields.getAdapter() != null);
        assertEquals("12", server.last("GET", FORM).query.get("courseId"));
        assertEquals("Admissions", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The fields list is measured and laid out so its first row exists as a child view.
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 800);
        assertEquals("Heading", ((TextView) fields.getChildAt(0).findViewById(R.id.fieldHeading)).getText().toString());

        activity.findViewById(R.id.iv_camera).performClick();
        ShadowActivity.IntentForResult scenes = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GrowScenesActivity.class.getName(), scenes.intent.getComponent().getClassName());
        // The scenes extra carries the scene elements, so it names logo.
        assertTrue(scenes.intent.getStringExtra(GrowScenesActivity.PARAM_SCENES).contains("logo"));
        // The result maps each variable name to its picked image Uri, and the form reads it back
        // from PARAM_SCENE_URIS.
        Bundle picked = new Bundle();
        picked.putParcelable("logo", Uri.parse("file:///logo.png"));
        shadowOf(activity).receiveResult(scenes.intent, Activity.RESULT_OK,
                new Intent().putExtra(GrowScenesActivity.PARAM_SCENE_URIS, picked));
        // One picked image gives one selected-image row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_selected_images)).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_create_video).performClick();
        // Create posts the form and finishes the screen; the wait ends once it is finishing.
        HomeworkServerEnv.await(activity::isFinishing);
        JsonObject body = server.last("POST", "v3/marketingVideoCollateral/video/create").json().getAsJsonObject();
        assertEquals("t9", body.get("templateId").getAsString());
        assertEquals("th1", body.get("themeId").getAsString());
        // The heading was never edited, so its prefilled text is what is sent under
        // templateVariables.
        assertEquals("Join now", body.getAsJsonObject("templateVariables").get("heading").getAsString());
        assertEquals("token-1", server.last("POST", "v3/marketingVideoCollateral/video/create").header("x-access-token"));
        // After creating, the screen starts my videos.
        assertEquals(MyVideosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
