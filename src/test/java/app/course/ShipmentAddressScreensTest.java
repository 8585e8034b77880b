package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.classplus.app.ui.common.videostore.batchdetail.overview.AddAddressActivity;
import co.classplus.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity;
import co.rios.aeqhq.R;

/**
 * The shipment-address screens as the course overview opens them, over the app's
 * data manager and the stand-in server: the form with its searchable state picker, and the saved
 * addresses with edit, delete and pick.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipmentAddressScreensTest extends CourseScreenRig {
    /**
     * This state list goes to both screens as a JSON string extra, and the search text "ker"
     * matches only Kerala.
     */
    private static final String STATES = "[{\"key\":\"KA\",\"name\":\"Karnataka\"},{\"key\":\"KL\",\"name\":\"Kerala\"}]";

    /**
     * Signs in with token-4 instead of the rig's default token.
     */
    public ShipmentAddressScreensTest() {
        super("token-4");
    }

    @Test
    public void addressIsEnteredWithASearchedStateAndItsIdGoesBack() throws Exception {
        AddAddressActivity activity = open(AddAddressActivity.class, new Intent()
                .putExtra("STATE_ADDRESS", STATES).putExtra("IS_BUY_PROCESS", true));
        ((EditText) activity.findViewById(R.id.etFullName)).setText("Ana");
        ((EditText) activity.findViewById(R.id.etCityDistrict)).setText("Goa");

        // Tapping the state row opens a dialog. The dialog's root is reached through rv_states, so
        // later lookups search the whole sheet.
        activity.findViewById(R.id.llState).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_states).getRootView();
        ((EditText) sheet.findViewById(R.id.et_search)).setText("ker");
        RecyclerView states = sheet.findViewById(R.id.rv_states);
        // The filtered result reaches the list through the main looper, so await idles it until
        // only the one match is left.
        await(() -> states.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list by hand makes it create the row that getChildAt(0)
        // returns.
        states.measure(0, 0);
        states.layout(0, 0, 500, 500);
        states.getChildAt(0).findViewById(R.id.rb_option_select).performClick();
        assertEquals("Kerala", ((TextView) activity.findViewById(R.id.tvStateSelection)).getText().toString());
        // The chosen state's label must sit directly inside the tappable llState row.
        assertEquals(activity.findViewById(R.id.llState), activity.findViewById(R.id.tvStateSelection).getParent());

        // The reply is registered before the click, so the save request gets id 5 back.
        server.answer("POST", "v2/course/student/address", "{\"data\":{\"id\":5,\"recipientName\":\"Ana\"}}");
        activity.findViewById(R.id.save_button).performClick();
        // Saving finishes the screen once the reply arrives, and the result carries the reply's
        // id. A -1 here would mean no ADDRESS_ID extra was set.
        await(activity::isFinishing);
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("ADDRESS_ID", -1));
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/course/student/address").body).getAsJsonObject();
        assertEquals("Ana", sent.get("recipientName").getAsString());
        // The body carries the picked state's name, Kerala, and not its key KL.
        assertEquals("Kerala", sent.get("state").getAsString());
    }

    /** An address the server refuses to save shows the server's message. */
    @Test
    public void aRefusedAddressShowsTheServersMessage() throws Exception {
        AddAddressActivity activity = open(AddAddressActivity.class, new Intent()
                .putExtra("STATE_ADDRESS", STATES).putExtra("IS_BUY_PROCESS", true));
        ((EditText) activity.findViewById(R.id.etFullName)).setText("Ana");
        // A 422 reply with a message body is expected to surface that message as a toast.
        server.answer("POST", "v2/course/student/address", 422, "{\"message\":\"We do not deliver there\"}");
        activity.findViewById(R.id.save_button).performClick();
        await(() -> "We do not deliver there".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A list of addresses the server refuses shows the server's message. */
    @Test
    public void aRefusedAddressListShowsTheServersMessage() throws Exception {
        // The reply is set before open because this screen requests its list as it starts.
        server.answer("GET", "v2/course/student/address", 500, "{\"message\":\"Addresses are unavailable\"}");
        open(EditDeleteAddressActivity.class, new Intent().putExtra("STATE_ADDRESS", STATES));
        await(() -> "Addresses are unavailable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savedAddressesAreListedEditedDeletedAndPicked() throws Exception {
        server.answer("GET", "v2/course/student/address", "{\"data\":{\"studentAddress\":["
                + "{\"id\":3,\"recipientName\":\"Ria\",\"city\":\"Pune\",\"defaultStatus\":1},"
                + "{\"id\":4,\"recipientName\":\"Om\",\"city\":\"Agra\",\"defaultStatus\":0}]}}");
        EditDeleteAddressActivity activity = open(EditDeleteAddressActivity.class, new Intent()
                .putExtra("STATE_ADDRESS", STATES));
        RecyclerView list = activity.findViewById(R.id.rv_addresses);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);

        // Edit on the second row (Om, Agra) only records a started-for-result intent. The test
        // opens that intent itself to get the form.
        list.getChildAt(1).findViewById(R.id.tv_shipment_edit).performClick();
        Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(form.getStringExtra("PARAM_ADDRESS").contains("Agra"));
        AddAddressActivity edit = open(AddAddressActivity.class, form);
        assertEquals("Agra", ((EditText) edit.findViewById(R.id.etCityDistrict)).getText().toString());
        ((EditText) edit.findViewById(R.id.etCityDistrict)).setText("Delhi");
        // The edit is sent as a PUT to a path that ends in the address id, 4.
        server.answer("PUT", "v2/course/student/address/4", "{\"data\":{\"id\":4,\"city\":\"Delhi\"}}");
        edit.findViewById(R.id.save_button).performClick();
        await(edit::isFinishing);
        assertEquals("Delhi", JsonParser.parseString(server.last("PUT", "v2/course/student/address/4").body)
                .getAsJsonObject().get("city").getAsString());

        server.answer("DELETE", "v2/course/student/address/3", "{\"status\":\"success\",\"message\":\"Address deleted\"}");
        // Delete on row 0 targets id 3. The wait ends once the server has recorded that DELETE.
        list.getChildAt(0).findViewById(R.id.tv_address_delete).performClick();
        await(() -> server.last("DELETE", "v2/course/student/address/3") != null);

        list.getChildAt(1).findViewById(R.id.rb_select_address).performClick();
        // Picking an address finishes the screen at once, with no wait, and returns id 4 as its
        // result.
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("ADDRESS_ID", -1));
    }
}
