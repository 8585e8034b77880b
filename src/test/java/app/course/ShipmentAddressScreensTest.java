package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddAddressActivity;
import co.classplus.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * The shipment-address screens as the course overview opens them (issue 9, job 4), over the app's
 * data manager and the stand-in server: the form with its searchable state picker, and the saved
 * addresses with edit, delete and pick.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipmentAddressScreensTest {
    private static final String STATES = "[{\"key\":\"KA\",\"name\":\"Karnataka\"},{\"key\":\"KL\",\"name\":\"Kerala\"}]";

    private StandInServer server;
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        ((ClassplusApplication) RuntimeEnvironment.getApplication()).dataManager.setAccessToken("token-4");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void addressIsEnteredWithASearchedStateAndItsIdGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("STATE_ADDRESS", STATES).putExtra("IS_BUY_PROCESS", true);
        ActivityController<AddAddressActivity> c = Robolectric.buildActivity(AddAddressActivity.class, intent);
        controller = c;
        AddAddressActivity activity = c.setup().get();
        ((EditText) activity.findViewById(R.id.etFullName)).setText("Ana");
        ((EditText) activity.findViewById(R.id.etCityDistrict)).setText("Goa");

        activity.findViewById(R.id.llState).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_states).getRootView();
        ((EditText) sheet.findViewById(R.id.et_search)).setText("ker");
        RecyclerView states = sheet.findViewById(R.id.rv_states);
        await(() -> states.getAdapter().getItemCount() == 1);
        states.measure(0, 0);
        states.layout(0, 0, 500, 500);
        states.getChildAt(0).findViewById(R.id.rb_option_select).performClick();
        assertEquals("Kerala", ((TextView) activity.findViewById(R.id.tvStateSelection)).getText().toString());

        server.answer("POST", "v2/course/student/address", "{\"data\":{\"id\":5,\"recipientName\":\"Ana\"}}");
        activity.findViewById(R.id.save_button).performClick();
        await(activity::isFinishing);
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("ADDRESS_ID", -1));
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/course/student/address").body).getAsJsonObject();
        assertEquals("Ana", sent.get("recipientName").getAsString());
        assertEquals("Kerala", sent.get("state").getAsString());
    }

    @Test
    public void savedAddressesAreListedEditedDeletedAndPicked() throws Exception {
        server.answer("GET", "v2/course/student/address", "{\"data\":{\"studentAddress\":["
                + "{\"id\":3,\"recipientName\":\"Ria\",\"city\":\"Pune\",\"defaultStatus\":1},"
                + "{\"id\":4,\"recipientName\":\"Om\",\"city\":\"Agra\",\"defaultStatus\":0}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeleteAddressActivity.class)
                .putExtra("STATE_ADDRESS", STATES);
        ActivityController<EditDeleteAddressActivity> c = Robolectric.buildActivity(EditDeleteAddressActivity.class, intent);
        controller = c;
        EditDeleteAddressActivity activity = c.setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_addresses);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);

        list.getChildAt(1).findViewById(R.id.tv_shipment_edit).performClick();
        Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(form.getStringExtra("PARAM_ADDRESS").contains("Agra"));
        ActivityController<AddAddressActivity> edit = Robolectric.buildActivity(AddAddressActivity.class, form).setup();
        assertEquals("Agra", ((EditText) edit.get().findViewById(R.id.etCityDistrict)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.etCityDistrict)).setText("Delhi");
        server.answer("PUT", "v2/course/student/address/4", "{\"data\":{\"id\":4,\"city\":\"Delhi\"}}");
        edit.get().findViewById(R.id.save_button).performClick();
        await(edit.get()::isFinishing);
        assertEquals("Delhi", JsonParser.parseString(server.last("PUT", "v2/course/student/address/4").body)
                .getAsJsonObject().get("city").getAsString());
        edit.destroy();

        server.answer("DELETE", "v2/course/student/address/3", "{\"status\":\"success\",\"message\":\"Address deleted\"}");
        list.getChildAt(0).findViewById(R.id.tv_address_delete).performClick();
        await(() -> server.last("DELETE", "v2/course/student/address/3") != null);

        list.getChildAt(1).findViewById(R.id.rb_select_address).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("ADDRESS_ID", -1));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the screen never showed it");
    }
}
